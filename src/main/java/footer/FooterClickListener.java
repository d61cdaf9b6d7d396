/*
 * Handles a tap on one footer row. It does nothing while the adapter is locked. Otherwise it
 * stores the row's position as the selection, tells the item listener, and rebinds all rows only
 * when capsule or rounded styling makes the selection visible.
 */
package footer;

import android.view.View;

public final class FooterClickListener implements View.OnClickListener {
    public final FooterAdapter adapter;
    public final int position;

    public FooterClickListener(FooterAdapter footerAdapter, int position) {
        this.adapter = footerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FooterAdapter footerAdapter = this.adapter;
        if (footerAdapter.locked) {
            return;
        }
        // The new position is stored before the callback runs, so the listener sees the adapter
        // already updated. Repeat taps on the same row still fire the callback.
        int selected = footerAdapter.selectedPosition = this.position;
        FooterAdapter.OnItemSelectedListener onItemSelectedListener = footerAdapter.itemSelectedListener;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selected);
        }
        if (footerAdapter.capsuleMode || footerAdapter.styled) {
            footerAdapter.notifyDataSetChanged();
        }
    }
}
