package app.drawer;

import android.text.TextUtils;

/**
 * One entry under a drawer group: a fixed label (its action is picked by its position), or an entry
 * of the hamburger menu master with its own URL, which it opens directly.
 */
public final class DrawerChild implements Comparable<DrawerChild> {
    public final String title;
    public final int position;
    public final String url;
    /** 2 opens the URL outside the app; anything else in the app's web view. */
    public final int type;
    public final boolean direct;

    public DrawerChild(String title) {
        this(title, 0, "", 0);
    }

    public DrawerChild(String title, int position, String url, int type) {
        this.title = title;
        this.position = position;
        this.url = url;
        this.type = type;
        this.direct = !TextUtils.isEmpty(url);
    }

    @Override
    public int compareTo(DrawerChild other) {
        return Integer.compare(position, other.position);
    }
}
