/*
 * Feeds an ExpandableListView from a list of DrawerGroup entries: each group row shows its title
 * and resource icon, each child row its title. Rows are recycled through convertView, and ids are
 * plain positions, which is why hasStableIds reports false.
 */
package app.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbevel.espressomobile.R;

import java.util.List;

/**
 * The drawer's menu: its groups with their icons and titles, and each group's children.
 */
public final class DrawerAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final List<DrawerGroup> groups;

    public DrawerAdapter(Context context, List<DrawerGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group built from the menu master has null children, which counts here as zero children
        // instead of failing.
        return groups.get(groupPosition).children == null ? 0 : groups.get(groupPosition).children.size();
    }

    @Override
    public DrawerGroup getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public DrawerChild getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount this does not guard against null children; it relies on being
        // asked only for positions below that count.
        return groups.get(groupPosition).children.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the position within its group, so children of different groups share ids, in
        // line with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.row_drawer_group, parent, false);
        DrawerGroup group = groups.get(groupPosition);
        ((TextView) view.findViewById(R.id.drawerGroupTitle)).setText(group.title);
        ImageView icon = view.findViewById(R.id.drawerGroupIcon);
        // An iconRes of 0 marks a group whose icon is held as a String, so no resource is set and
        // the icon is made INVISIBLE, keeping its space in the row.
        if (group.iconRes != 0) {
            // Visibility is set in both branches because a recycled view may come from a row of
            // the other kind.
            icon.setImageResource(group.iconRes);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.row_drawer_child, parent, false);
        ((TextView) view.findViewById(R.id.drawerChildTitle)).setText(getChild(groupPosition, childPosition).title);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child accepts taps, so the list's child click handling reaches each entry.
        return true;
    }
}
