/*
 * Applies the column chooser's select-all checkbox to every column. Each Header in owner.columns
 * gets enabled set to the new checked state, and then the adapter is told to redraw all rows.
 */
package app.marketwatch2;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.data.Header;

import java.util.Iterator;

public final class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final ColumnChooserFragment owner;

    public SelectAllListener(ColumnChooserFragment columnChooserFragment) {
        this.owner = columnChooserFragment;}

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        Iterator<Header> it = owner.columns.iterator();
        while (it.hasNext()) {
            it.next().enabled = checked;}
        // If the adapter has not been created yet, the columns still change but nothing is
        // redrawn.
        RecyclerView.Adapter columnAdapter = owner.adapter;
        if (columnAdapter != null) {
            columnAdapter.notifyDataSetChanged();}
    }
}
