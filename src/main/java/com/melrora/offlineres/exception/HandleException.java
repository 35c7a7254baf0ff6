/*
 * Checked exception carrying an ErrorType; its message comes from that type unless a separate text
 * is passed in.
 */
package com.melrora.offlineres.exception;

public class HandleException extends Exception {
    private ErrorType error;
    public HandleException(ErrorType error) {
        super(error.getMsg());
        this.error = error;
    }
    public ErrorType getErrorType() {
        return error;
    }
    public HandleException(ErrorType error, String s) {
        super(s);
        this.error = error;
    }
}
