/*
 * Holds one blank-final int, set in the static block, so readers fetch it at run time rather than
 * inlining it.
 */
package app.resources2;

public final class MenuRes {

    public static final int main_menu;

    static {
        main_menu = 2131623938;
    }
}
