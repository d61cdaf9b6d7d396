/*
 * Reacts to one column checkbox. It stores the box's state in the Header at its fixed position and
 * hands the whole list to the ColumnChooserFragment, which must be the adapter's listener. It then
 * checks "select all" only when every Header is enabled.
 */
package app.marketwatch;

import android.widget.CompoundButton;

import app.data.Header;
import app.marketwatch2.ColumnChooserFragment;
import app.marketwatch2.SelectAllListener;

import java.util.ArrayList;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckableColumnAdapter adapter;
    public final int position;

    public ItemCheckListener(CheckableColumnAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.items.get(position).enabled = isChecked;
        CheckableColumnAdapter.SelectionListener listener = adapter.listener;
        ArrayList<Header> items = adapter.items;
        ColumnChooserFragment fragment = (ColumnChooserFragment) listener;
        fragment.columns = items;
        int size = items.size();
        int checkedCount = 0;
        for (Header header : items) {
            if (header.enabled) {
                checkedCount++;
            }
        }
        // Sync the "select all" box without re-triggering its own listener.
        fragment.binding.selectAllCheckBox.setOnCheckedChangeListener(null);
        // An empty list counts as all selected, since a size of 0 equals a checked count of 0.
        if (size == checkedCount) {
            fragment.binding.selectAllCheckBox.setChecked(true);
        } else {
            fragment.binding.selectAllCheckBox.setChecked(false);
        }
        // Clearing the listener before setChecked keeps SelectAllListener from firing and
        // rewriting every Header; a fresh one is attached only after the state is set.
        fragment.binding.selectAllCheckBox.setOnCheckedChangeListener(new SelectAllListener(fragment));
    }
}
