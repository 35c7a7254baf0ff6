package com.smart.makemoney.net;

/**
 * Environment choices. The constants carry no URL or other data of their own.
 */
public enum HttpUrlConfiguration {

    // All available configurations
    DEBUG,
    PRE,
    RELEASE,
}
