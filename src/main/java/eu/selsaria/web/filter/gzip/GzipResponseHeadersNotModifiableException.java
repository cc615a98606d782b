package eu.selsaria.web.filter.gzip;

import javax.servlet.ServletException;

/**
 * Custom implementation of ServletException
 */
public class GzipResponseHeadersNotModifiableException extends ServletException {

	/**
	 * 
	 * Creates a GzipResponseHeadersNotModifiableException with the given message.
	 * 
	 * @param message
	 *            the detail message
	 */
	public GzipResponseHeadersNotModifiableException(String message) {
		super(message);
	}

}
