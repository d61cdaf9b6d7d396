package app.core;

/**
 * The main screen as the other screens reach it (ScripState.instance): it switches to the screen
 * an action number names (6 the order page, 7 the positions ...), for the scrip in the state.
 */
public interface ActivityHandle {
    void handleAction(short action, ScripState state);
}
