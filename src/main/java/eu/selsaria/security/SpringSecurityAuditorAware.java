package eu.selsaria.security;

import org.springframework.data.domain.AuditorAware;
import org.springframework.stereotype.Component;

/**
 * Bean used by the spring Data to retrieve the currently logged user
 */
@Component
public class SpringSecurityAuditorAware implements AuditorAware<String> {

	@Override
	public String getCurrentAuditor() {
		// Writes made with no logged-in user are recorded as "system".
		String userName = SecurityUtils.getCurrentLogin();
		return (userName != null ? userName : "system");
	}
}
