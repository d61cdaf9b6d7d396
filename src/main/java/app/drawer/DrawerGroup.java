package app.drawer;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * One top-level drawer entry: a fixed item with an icon (and fixed children), or a group of the
 * hamburger menu master, ordered by its position, that opens its URL when it has one.
 */
public final class DrawerGroup implements Comparable<DrawerGroup> {
    public final String title;
    public final int iconRes;
    public final String icon;
    public final int groupId;
    public final String url;
    public final int position;
    /** 2 opens the URL outside the app; anything else in the app's web view. */
    public final int type;
    public final boolean hasDirectAction;
    public ArrayList<DrawerChild> children;

    public DrawerGroup(String title, int iconRes, ArrayList<DrawerChild> children) {
        this.title = title;
        this.iconRes = iconRes;
        this.icon = "";
        this.groupId = 0;
        this.url = "";
        this.position = 0;
        this.type = 0;
        this.hasDirectAction = false;
        this.children = children;
    }

    public DrawerGroup(String title, String icon, int groupId, String url, int position, int type) {
        this.title = title;
        this.iconRes = 0;
        this.icon = icon;
        this.groupId = groupId;
        this.url = url;
        this.position = position;
        this.type = type;
        this.hasDirectAction = !TextUtils.isEmpty(url);
        this.children = null;
    }

    @Override
    public int compareTo(DrawerGroup other) {
        return Integer.compare(position, other.position);
    }
}
