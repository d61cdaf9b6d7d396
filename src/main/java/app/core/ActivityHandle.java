package app.core;

/**
 * The main screen as the other screens reach it (ScripState.instance): they cast it back to
 * MainActivity to switch its tabs and screens.
 */
public interface ActivityHandle {
}
