/*
 * Applies a segment chosen from the popup: closes it, marks the row selected, shows its name as
 * the title and updates the fragment's values.
 */
package app.eod;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {

    public final EodDashboardFragment fragment;

    public DropdownItemClickListener(EodDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        this.fragment.segmentPopup.dismiss();
        this.fragment.adapter.setSelectedPosition(index);
        // The same index is used for the adapter and segments, so both must list segments in the
        // same order.
        this.fragment.binding.titleText.setText(this.fragment.segments.get(index));
        EodDashboardFragment.updatePositionValues(this.fragment, index);
    }
}
