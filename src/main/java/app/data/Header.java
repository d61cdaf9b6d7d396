/*
 * Plain holder of a count, a title and an enabled flag.
 */
package app.data;

public final class Header {
    public int count;
    public String title;
    public boolean enabled;
}
