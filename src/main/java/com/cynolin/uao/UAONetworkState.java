package com.cynolin.uao;

/**
 * Loading state of a page of applications: running, done, or failed with the server's message.
 */
public class UAONetworkState {

    public enum Status {
        RUNNING,
        SUCCESS,
        FAILED
    }

    public static final UAONetworkState LOADED = new UAONetworkState(Status.SUCCESS, null);
    public static final UAONetworkState LOADING = new UAONetworkState(Status.RUNNING, null);

    private final Status status;
    private final String msg;

    public UAONetworkState(Status status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public Status getStatus() {
        return status;
    }
}
