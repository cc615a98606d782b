/*
 * Unchecked exception with no added state; each constructor only forwards an optional message and
 * cause to RuntimeException.
 */
package eu.selsaria.exceptions;

public class StationsCsvExceptions extends RuntimeException {

    public StationsCsvExceptions() {
    }

    public StationsCsvExceptions(String message) {
        super(message);
    }

    public StationsCsvExceptions(String message, Throwable cause) {
        super(message, cause);
    }
}
