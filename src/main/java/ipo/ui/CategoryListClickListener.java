/*
 * Handles a pick in the category popup. It records the index as pendingIndex, shows a notice for
 * categories coded EMP or SHA and hides it for any other, then writes the chosen text into the
 * category field, marks the row selected and closes the popup.
 */
package ipo.ui;

import android.view.View;
import android.widget.AdapterView;

import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;

import java.util.ArrayList;

public final class CategoryListClickListener implements AdapterView.OnItemClickListener {

    public final ArrayList categories;
    public final IpoApplicationFormActivity activity;

    public CategoryListClickListener(IpoApplicationFormActivity activity, ArrayList arrayList) {
        this.activity = activity;
        categories = arrayList;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.pendingIndex = position;
        // The code is matched case-insensitively against activity.categories. When that list is
        // null the notice is simply hidden.
        if (null != activity.categories && activity.categories.get(position).code.equalsIgnoreCase("EMP")) {
            activity.categoryLabel.setVisibility(View.VISIBLE);
            activity.categoryLabel.setText("Only employee of the company can apply in this category.");
        } else if (null != activity.categories &&
                activity.categories.get(position).code.equalsIgnoreCase("SHA")) {
            activity.categoryLabel.setVisibility(View.VISIBLE);
            activity.categoryLabel.setText("Only shareholder of the company can apply in this category.");
        } else {
            activity.categoryLabel.setVisibility(View.GONE);
        }
        // The displayed text comes from the list given to the constructor, so it must line up
        // index for index with activity.categories.
        activity.categoryField.setText((CharSequence) categories.get(position));
        activity.categoryPopup.setSelection(position);
        activity.companyAdapter.setSelectedPosition(position);
        activity.categoryPopup.dismiss();
    }
}
