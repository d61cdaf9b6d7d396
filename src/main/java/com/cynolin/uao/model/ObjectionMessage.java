/*
 * Holds a message text with a completion flag that starts false.
 */
package com.cynolin.uao.model;

public class ObjectionMessage {
    private String message;

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    private boolean isComplete = false;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
