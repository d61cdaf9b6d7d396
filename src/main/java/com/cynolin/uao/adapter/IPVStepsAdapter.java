/*
 * Feeds an ExpandableListView of steps. Each group header comes from list and has exactly one
 * child, which shows the listData entry at the same index. Group and child rows are inflated from
 * their own layouts and reused through convertView, and ids are simply positions.
 */
package com.cynolin.uao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cynolin.uao.R;

import java.util.List;

public class IPVStepsAdapter extends BaseExpandableListAdapter {
    private Context _context;
    private List<String> list; // header titles
    /**
     * Indexed by group position, so it must hold at least as many entries as list.
     */
    private List<String> listData; // child text, one per header


    public IPVStepsAdapter(Context context, List<String> list,
                           List<String> listData) {
        this._context = context;
        this.list = list;
        this.listData = listData;

    }

    /**
     * Returns the group index boxed as an Integer, not the child's text.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Only new rows are inflated. A recycled convertView is refilled with the text for the
        // current group.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout root's own layout parameters are not
            // applied.
            convertView = infalInflater.inflate(R.layout.ipv_steps_list_list_view, null);

        }


        TextView txtListChild = convertView.findViewById(R.id.tv_data);

        // The text is chosen by groupPosition. childPosition is always 0 because each group has
        // exactly one child.
        txtListChild.setText(listData.get(groupPosition));

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition){
        // Every group has exactly one child, the step detail.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.list.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.ipv_steps_list_group_view, null);
        }
        TextView lblListHeader = convertView
                .findViewById(R.id.tv_steps);
        lblListHeader.setText(list.get(groupPosition));

        return convertView;

    }

    /**
     * Ids are plain positions, so they are not stable when the lists change.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Child rows cannot be selected or clicked.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
