/*
 * Holds a session token together with a logged-in flag.
 */
package app.session;

public final class SessionState {
    public String token;
    public boolean loggedIn;
}
