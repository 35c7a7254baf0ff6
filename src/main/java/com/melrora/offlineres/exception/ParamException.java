/*
 * Checked exception that carries only a message text.
 */
package com.melrora.offlineres.exception;

public class ParamException extends Exception {
    public ParamException(String s) {
        super(s);
    }
}
