package com.melrora.offlineres.exception;

/**
 * Why handling an offline resource failed; the message becomes the HandleException's message.
 */
public enum ErrorType {
    PARAMS_ERROR("params error"),
    DOWNLOAD_ERROR("download failed"),
    UNZIP_ERROR("unzip failed");

    private final String msg;

    ErrorType(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
