package app.stickyheader;

/**
 * Gives the sticky header code the list's layout manager.
 */
public interface LayoutManagerCallback {
}
