package com.melrora.component.login.config;

/**
 * Login settings passed to LoginConfigCallback as they are prepared, changed, saved or cleared.
 */
public class LoginConfig {
}
