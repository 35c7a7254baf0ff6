/*
 * Unchecked exception for video conversion failures. It carries an integer error code, such as
 * ERROR_COMMON, ERROR_MERGE or ERROR_DSV, along with either a cause or a message.
 */
package com.melrora.siplayer.utils;

public class ConvertVideoException extends RuntimeException {

    public final static int ERROR_COMMON = 1;
    public final static int ERROR_MERGE = 2;
    public final static int ERROR_DSV = 3;

    private int errorCode;

    public ConvertVideoException(int errorCode, Throwable throwable) {
        super(throwable);
        this.errorCode = errorCode;
    }

    public ConvertVideoException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
