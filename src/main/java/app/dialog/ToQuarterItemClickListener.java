package app.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Item listener of the to-quarter dropdown in the download dialog: stores the picked quarter in
 * the owner, marks it in the list and the label, and closes the dropdown.
 */
public final class ToQuarterItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogManager owner;
    public final ListPopupWindow popup;
    public final OptionListAdapter adapter;
    public final TextView label;

    public ToQuarterItemClickListener(DialogManager owner, ListPopupWindow popup, OptionListAdapter adapter,
                                      TextView label) {
        this.owner = owner;
        this.popup = popup;
        this.adapter = adapter;
        this.label = label;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.toQuarterIndex = position;
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        label.setText((CharSequence) owner.toQuarterLabels.get(position));
        popup.dismiss();
    }
}
