package pooling;

/**
 * Lets a pooled object tell whether it currently sits released in its pool.
 */
public final class ReleaseTracker {

    public static final class State {
        /** Set while the object is back in the pool; cleared when it is handed out again. */
        public volatile boolean released;
    }
}
