/*
 * Declares lifecycle controls and state queries for a request.
 */
package app.request;

public interface Request {
    void clear();

    boolean isCancelled();

    boolean isComplete();

    boolean isRunning();

    void pause();

    void recycle();
}
