package app.drawer;

import android.widget.ExpandableListView;

/**
 * Keeps one drawer group open at a time: expanding a group collapses the others.
 */
public final class DrawerGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final NavigationDrawerFragment fragment;

    public DrawerGroupExpandListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        int count = fragment.adapter.getGroupCount();
        for (int i = 0; i < count; i++) {
            if (i != groupPosition) {
                fragment.expandableList.collapseGroup(i);
            }
        }
    }
}
