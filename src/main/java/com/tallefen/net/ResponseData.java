/*
 * Generic envelope of an int code, a msg and a Serializable data payload; isSuccess is true only
 * for code 200.
 */
package com.tallefen.net;

import java.io.Serializable;

public class ResponseData<T extends Serializable> implements Serializable {

    public static final int CODE_SUCCESS = 200;

    public boolean isSuccess(){
        return code == CODE_SUCCESS;
    }

    public int code;
    public String msg;
    public T data;
}
