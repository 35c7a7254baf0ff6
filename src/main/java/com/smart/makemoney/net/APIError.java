/*
 * Unchecked error carrying a kind, a code and a message for network calls. httpError wraps
 * transport failures, and responseError wraps a server envelope that reports failure. checkToken
 * asks UserManager for a token refresh only on a RESPONSE error with code 401.
 */
package com.smart.makemoney.net;

import android.util.Log;

import com.tallefen.account.UserManager;
import com.game.aggregation.carousel.ZeusApplication;

import java.util.Objects;

import app.makemoney.MakeMoneyMgr;

import reward.AdHost;

import retrofit2.HttpException;

public class APIError extends RuntimeException {
    public static final int INVALID_TOKEN = 401;  //无效的token
    private static final int DEFAULT_ERROR_CODE = -1;
    private final Kind kind;
    private final int code;
    private final String message;

    public APIError(Kind kind, int code, String message, Throwable throwable) {
        super(message, throwable);
        this.kind = kind;
        this.code = code;
        this.message = message;
    }

    /**
     * A Retrofit HttpException keeps its HTTP status, so 404 gives code 404; any other cause, such
     * as an IOException, gets code -1 and the cause's own message.
     */
    public static APIError httpError(Throwable cause) {
        if (cause instanceof HttpException) {
            HttpException error = (HttpException) cause;
            return new APIError(Kind.HTTP, error.code(), error.message(), cause);
        }
        return new APIError(Kind.HTTP, DEFAULT_ERROR_CODE, cause.getMessage(), cause);
    }

    public static APIError responseError(ResponseData responseData) {
        return new APIError(Kind.RESPONSE, responseData.code, responseData.msg, new Throwable(responseData.msg));
    }

    public void checkToken() {
        if (isInvalidToken()) {
            AdHost adHost = MakeMoneyMgr.instance.callBack;
            if (adHost != null) {
                // The cast throws ClassCastException when the registered AdHost is of another
                // type; requireNonNull cannot fail here because adHost was already checked.
                Objects.requireNonNull((ZeusApplication.MakeMoneyCallback) adHost);
                Log.d("MakeMoneyMgr", "app:refreshToken() called");
                UserManager.INSTANCE.refreshToken();
            }
        }
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    /**
     * An HTTP 401 from httpError has kind HTTP and so returns false here; only an envelope code of
     * 401 counts.
     */
    public boolean isInvalidToken() {
        return kind == Kind.RESPONSE && code == INVALID_TOKEN;
    }

    public enum Kind {
        RESPONSE,    //HttpResponse返回错误
        HTTP        //没有HttpResponse的错误
    }
}
