/*
 * Builds the security setup from two hooks: configureGlobal feeds the authentication manager a
 * JDBC user store that checks passwords with the BCrypt bean, and configure sets the HTTP filter
 * chain. Method security then uses that manager whenever a @Secured method is called.
 */
package eu.selsaria.config;

import javax.inject.Inject;
import javax.sql.DataSource;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;

/**
 * Every request is open; the resources' @Secured methods ask for HTTP Basic credentials of a user
 * stored in the T_USER and T_AUTHORITY tables.
 */
@Configuration
@EnableWebSecurity
@EnableGlobalMethodSecurity(securedEnabled = true)
public class SecurityConfiguration extends WebSecurityConfigurerAdapter {

    @Inject
    private DataSource dataSource;

    @Bean
    public PasswordEncoder passwordEncoder() {
        // BCrypt hashes hold their own salt and cost, so the password column must store BCrypt
        // hashes for logins to match.
        return new BCryptPasswordEncoder();
    }

    @Inject
    public void configureGlobal(AuthenticationManagerBuilder auth) throws Exception {
        // The users query returns the literal true as the enabled column, so every stored user
        // counts as enabled. The authorities query yields one row per role name for the login. In
        // a @Configuration class, calling passwordEncoder() here returns the container's bean.
        auth.jdbcAuthentication()
            .dataSource(dataSource)
            .passwordEncoder(passwordEncoder())
            .usersByUsernameQuery("select login, password, true from T_USER where login = ?")
            .authoritiesByUsernameQuery("select u.login, ua.authority_name from T_USER u " +
                "join T_USER_AUTHORITY ua on ua.user_id = u.id where u.login = ?");
    }

    @Override
    protected void configure(HttpSecurity http) throws Exception {
        // With CSRF off, clients can POST without a token. With permitAll on every URL, an
        // anonymous request reaches the controller and is challenged with HTTP Basic only when it
        // calls a @Secured method.
        http
            .csrf().disable()
            .httpBasic()
        .and()
            .authorizeRequests()
            .anyRequest().permitAll();
    }
}
