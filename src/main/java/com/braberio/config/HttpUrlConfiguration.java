/*
 * Three constants, DEBUG, PRE and RELEASE, with no fields or methods.
 */
package com.braberio.config;

public enum HttpUrlConfiguration {
    DEBUG, PRE, RELEASE
}
