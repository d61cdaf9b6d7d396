package app.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Item listener of the from-quarter dropdown in the download dialog: stores the picked quarter in
 * the owner, marks it in the list and the label, and moves the to quarter up to it when it lay
 * before, so the range never runs backwards.
 */
public final class FromQuarterItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogManager owner;
    public final ListPopupWindow popup;
    public final OptionListAdapter fromAdapter;
    public final TextView fromLabel;
    public final OptionListAdapter toAdapter;
    public final TextView toLabel;

    public FromQuarterItemClickListener(DialogManager owner, ListPopupWindow popup, OptionListAdapter fromAdapter,
                                        TextView fromLabel, OptionListAdapter toAdapter, TextView toLabel) {
        this.owner = owner;
        this.popup = popup;
        this.fromAdapter = fromAdapter;
        this.fromLabel = fromLabel;
        this.toAdapter = toAdapter;
        this.toLabel = toLabel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.fromQuarterIndex = position;
        fromAdapter.selectedPosition = position;
        fromAdapter.notifyDataSetChanged();
        fromLabel.setText((CharSequence) owner.fromQuarterLabels.get(position));
        if (owner.toQuarterIndex < position) {
            owner.toQuarterIndex = position;
            toAdapter.selectedPosition = position;
            toAdapter.notifyDataSetChanged();
            toLabel.setText((CharSequence) owner.toQuarterLabels.get(position));
        }
        popup.dismiss();
    }
}
