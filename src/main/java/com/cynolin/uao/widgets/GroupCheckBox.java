/*
 * Shows one check box per entry of a string-to-boolean map and keeps that map in step with the
 * boxes. setItems stores the caller's map as the shared state and rebuilds the boxes in the map's
 * insertion order. Each box's tag holds its key, which the toggle handler and resetItem use to
 * find the matching entry. A toggle writes the new state into the map and passes the whole live
 * map to the single registered listener, if one is set.
 */
package com.cynolin.uao.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.cynolin.uao.DIY;
import com.cynolin.uao.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class GroupCheckBox extends LinearLayout {
    private LinkedHashMap<String, Boolean> mItems = new LinkedHashMap<>();
    private OnItemsChangedListener itemsChangedListener;

    public interface OnItemsChangedListener {
        void onItemsChanged(LinkedHashMap<String, Boolean> mItems);
    }

    public GroupCheckBox(Context context) {
        super(context);
        inflateView(context);
    }

    public GroupCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public GroupCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    private void inflateView(Context ctx) {
    }

    /**
     * Replaces the boxes with one set for the current items.
     */
    private void loadViews() {
        removeAllViews();
        // Only children created here are in the layout, because removeAllViews runs first. A null
        // value in the map throws a NullPointerException when setChecked unboxes it.
        for (Map.Entry<String, Boolean> entry : mItems.entrySet()) {
            CheckBox checkBox = new CheckBox(getContext());
            String key = entry.getKey();
            checkBox.setText(key);
            checkBox.setChecked(entry.getValue());
            // The tag lets the shared handler recover the key from the CompoundButton it is given.
            checkBox.setTag(key);
            checkBox.setPadding(20, 20, 20, 20);
            checkBox.setButtonDrawable(getResources()
                    .getDrawable(DIY.getInstance().isEspresso() ? R.drawable.espresso_check_uncheck :
                            R.drawable.sk_check_uncheck));
            // The listener is attached after setChecked, so building the boxes does not report a
            // change.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    String key = compoundButton.getTag().toString();
                    // Putting an existing key keeps its place in the LinkedHashMap, so box order
                    // and map order stay aligned.
                    mItems.put(key, isChecked);
                    notifyItemsChanged();
                }
            });
            this.addView(checkBox);
        }
    }

    private void notifyItemsChanged() {
        if (itemsChangedListener != null) {
            // The listener receives mItems itself, so any changes it makes to the map also change
            // this view's state.
            itemsChangedListener.onItemsChanged(mItems);
        }
    }

    public LinkedHashMap<String, Boolean> getItems() {
        return mItems;
    }

    public boolean isItemsChecked() {
        for (Map.Entry<String, Boolean> entry : mItems.entrySet()) {
            // Null values count as unchecked. An empty map returns false.
            if (entry.getValue() != null && entry.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the given checked states to the check boxes.
     */
    public void resetItem(LinkedHashMap<String, Boolean> items) {
        // Each box takes the value of the entry whose key is its tag; a box with no entry is
        // left unchanged.
        for (int childCount = 0; childCount < this.getChildCount(); childCount++) {
            View view = this.getChildAt(childCount);
            if (view instanceof CheckBox) {
                final CheckBox checkBox = (CheckBox) view;
                for (Map.Entry<String, Boolean> entry : items.entrySet()) {
                    // getTag returns an Object, so equals compares the key string against the
                    // stored tag. Map keys are unique, so at most one entry matches a box.
                    if (entry.getKey().equals(checkBox.getTag())) {
                        // setChecked runs the box's listener only when the state actually flips.
                        // In that case mItems is updated and the listener is notified once for
                        // each flipped box.
                        checkBox.setChecked(entry.getValue());
                    }
                }
            }
        }
    }

    public void setItems(LinkedHashMap<String, Boolean> items) {
        // The map is stored by reference, not copied, so later toggles write into the caller's
        // map.
        this.mItems = items;
        loadViews();
    }

    public void setOnItemsChangedListener(OnItemsChangedListener itemsChangedListener) {
        this.itemsChangedListener = itemsChangedListener;
    }
}
