/*
 * Footer shortcut state, saved as JSON in shared preferences.
 */
package com.renbevel.espressomobile.footer;

public final class FooterItem {
    public String label;
    public boolean selected;
    public boolean locked;
    public byte position;
    public int iconRes;
}
