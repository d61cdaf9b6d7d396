/*
 * Checked exception that carries only a caller-supplied message and no cause.
 */
package com.renbevel.genericmodule.mobExceptions;

public class AuthenticationException extends Exception {

    public AuthenticationException(String message) {
        super(message);
    }
}
