package com.brivatix.utils;

/** The user agent that the ad requests send: the system's HTTP agent. */
public class UserAgentHelper {
    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
