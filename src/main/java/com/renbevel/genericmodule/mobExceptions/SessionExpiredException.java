/*
 * Checked exception whose only state is the message passed up to Exception.
 */
package com.renbevel.genericmodule.mobExceptions;

public class SessionExpiredException extends Exception {

    public SessionExpiredException(String message) {
        super(message);
    }
}
