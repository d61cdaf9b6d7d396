/*
 * Stand-in for the com.mobiliteam networkrepo library, which is not served: the answer to one
 * request made through NetworkRepository.
 */
package com.mobiliteam.networkrepo;

/**
 * T is the type of the answer (a String body, or what the body was read into), Q the type of the
 * request it answers.
 */
public class NetworkResponse<T, Q> {

    private final boolean success;
    private final int statusCode;
    private final T response;
    private final String errorMsg;

    NetworkResponse(boolean success, int statusCode, T response, String errorMsg) {
        this.success = success;
        this.statusCode = statusCode;
        this.response = response;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * The HTTP status, or 0 when no answer came (no connection, timeout).
     */
    public int getStatusCode() {
        return statusCode;
    }

    public T getResponse() {
        return response;
    }

    /**
     * The body of an error answer, or what went wrong when there was none.
     */
    public String getErrorMsg() {
        return errorMsg;
    }
}
