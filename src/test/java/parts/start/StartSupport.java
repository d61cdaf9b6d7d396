package parts.start;

import android.widget.ExpandableListView;

import androidx.core.view.GravityCompat;

import org.robolectric.fakes.RoboMenuItem;

import app.drawer.DrawerGroup;
import com.renbevel.espressomobile.MainActivity;
import start.Launch;

/** For the start tests: each test is a new install, whose process holds none of an earlier test's singletons. */
final class StartSupport {
    private StartSupport() {
    }

    /**
     * Opens the drawer from the toolbar's menu button, scrolls to the group with the title and
     * taps it, then the child with the given title under it (none: null).
     */
    static void drawerItem(MainActivity main, String group, String child) {
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        ExpandableListView list = main.drawerFragment.expandableList;
        // The drawer slides in as frames are drawn (DrawerLayout.computeScroll); Robolectric draws none.
        Launch.waitFor("the drawer", () -> {
            main.drawerLayout.computeScroll();
            return main.drawerLayout.isDrawerOpen(GravityCompat.START) && list.getChildCount() > 0;
        });
        int position = 0; // every group is closed, so a group's row is its index
        while (!group.equals(((DrawerGroup) list.getExpandableListAdapter().getGroup(position)).title)) {
            position++;
        }
        tapRow(list, position);
        if (child != null) {
            int index = 0;
            while (!child.equals(((app.drawer.DrawerChild) list.getExpandableListAdapter().getChild(position, index)).title)) {
                index++;
            }
            tapRow(list, position + 1 + index);
        }
    }

    /** Scrolls the list to the row, as a user's swipe does, and taps it. */
    private static void tapRow(ExpandableListView list, int row) {
        list.setSelection(row);
        Launch.waitFor("row " + row + " of the drawer", () -> !list.isLayoutRequested() && list.getFirstVisiblePosition() <= row && row <= list.getLastVisiblePosition());
        Launch.tap(list.getChildAt(row - list.getFirstVisiblePosition()));
    }
}
