/*
 * Wraps request failures in one unchecked exception tagged HTTP or RESPONSE, with an int code and
 * a message. httpError builds it from a thrown error and responseError from a ResponseData's code
 * and msg. checkToken asks UserManager to refresh the token when a RESPONSE error carries code
 * 401.
 */
package com.tallefen.net;

import com.tallefen.account.UserManager;

import retrofit2.HttpException;

public class APIError extends RuntimeException {


    private final Kind kind;
    private final int code;
    private final String message;

    private static final int INVALID_TOKEN = 401;
    private static final int DEFAULT_ERROR_CODE = -1;

    public APIError(Kind kind, int code, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
        this.code = code;
        this.message = message;
    }

    /**
     * Takes the status code and message of a retrofit2 HttpException; any other throwable gets
     * code -1 and its own message, still tagged HTTP.
     */
    public static APIError httpError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            return new APIError(Kind.HTTP, exception.code(), exception.message(), throwable);
        } else {
            return new APIError(Kind.HTTP, DEFAULT_ERROR_CODE, throwable.getMessage(), throwable);
        }
    }

    public static APIError responseError(ResponseData data) {
        return new APIError(Kind.RESPONSE, data.code, data.msg, new Throwable(data.msg));
    }

    /**
     * Only RESPONSE errors with code 401 trigger the refresh; an HTTP error with status 401 does
     * not.
     */
    public void checkToken() {
        if (isInvalidToken()) {
            UserManager.INSTANCE.refreshToken();
        }
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    public boolean isInvalidToken() {
        return kind ==Kind.RESPONSE && code == INVALID_TOKEN;
    }

    public enum Kind {
        RESPONSE,
        HTTP
    }
}
