/*
 * Lists scrip search suggestions and, when checkboxes are enabled for exchange NC, BC or NONE,
 * lets the user pick several of them. Checking or unchecking a row updates the item's active flag,
 * the comma-separated selectedKeys string and the selectedIds list. It then passes the whole key
 * string to selectionCallback.onKeysChanged. Tapping the name area goes through
 * ScripNameClickListener, which clicks the checkbox, so both touch targets share one path. The
 * exchange label under each name depends on whether the adapter's exchange is NONE.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.scrip.ScripSummary;

import java.util.ArrayList;

public final class ScripAutocompleteAdapter extends BaseAdapter {
    public ArrayList<ScripSummary> items;
    public ScripAutoCompleteAdapter.SelectionListener selectionCallback;
    // comma-separated keys of the checked scrips
    public StringBuilder selectedKeys = new StringBuilder();
    /**
     * Distinct quantity values of the checked items; a value stays while any checked item still
     * has it.
     */
    public ArrayList<Integer> selectedIds;
    public Exchanges exchange;
    public boolean showCheckboxes;

    public ScripAutocompleteAdapter(ArrayList<ScripSummary> items, boolean showCheckboxes, Exchanges exchange, ScripAutoCompleteAdapter.SelectionListener selectionCallback) {
        this.items = items;
        this.showCheckboxes = showCheckboxes;
        this.exchange = exchange;
        this.selectionCallback = selectionCallback;
        this.selectedIds = new ArrayList<>();
    }

    @Override
    public final ScripSummary getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AutocompleteRowHolder rowHolder;

        if (convertView == null) {
            rowHolder = new AutocompleteRowHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_autocomplete_item, parent, false);
            rowHolder.checkBox = convertView.findViewById(R.id.chkScrip);
            rowHolder.nameText = convertView.findViewById(R.id.txtScripName);
            rowHolder.exchangeText = convertView.findViewById(R.id.txtExchange);
            rowHolder.ltpText = convertView.findViewById(R.id.txtLtpView);
            rowHolder.nameContainer = convertView.findViewById(R.id.scripNameContainer);
            convertView.setTag(rowHolder);
        } else {
            rowHolder = (AutocompleteRowHolder) convertView.getTag();
        }

        ScripSummary summary = this.items.get(position);
        rowHolder.nameText.setText(summary.tradingSymbol);
        // The tag is the row's current position; the click handler reads it back so a recycled
        // checkbox acts on the item it now shows.
        rowHolder.checkBox.setTag(Integer.valueOf(position));

        if (this.showCheckboxes) {
            if (this.exchange == Exchanges.NC || this.exchange == Exchanges.BC || this.exchange == Exchanges.NONE) {
                rowHolder.checkBox.setVisibility(View.VISIBLE);
                AutocompleteRowHolder holder = rowHolder;
                // A new listener replaces the previous one on every bind, so it captures this
                // bind's summary and holder.
                rowHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int quantity = getItem(((Integer)holder.checkBox.getTag()).intValue()).quantity;

                        if (holder.checkBox.isChecked()) {
                            getItem(((Integer)holder.checkBox.getTag()).intValue()).active = true;

                            // Built by string concatenation, so lotSize 1 and quantity 22 give
                            // "122@0000"; the same text is rebuilt on uncheck to find and remove
                            // the entry.
                            String keyValue = summary.lotSize + String.valueOf(summary.quantity) + "@0000";

                            // No comma goes before the first key, so keys accumulate as "A", then
                            // "A,B".
                            if (selectedKeys.length() == 0) {
                                selectedKeys.append(keyValue);
                            } else {
                                selectedKeys.append(",").append(keyValue);
                            }

                            String keys = selectedKeys.toString();
                            int lotSize = summary.lotSize;
                            String.valueOf(quantity);
                            selectionCallback.onKeysChanged(keys);

                            if (!selectedIds.contains(quantity)) {
                                selectedIds.add(Integer.valueOf(quantity));
                            }
                        } else {
                            // Looks for another active item with the same quantity; two checked
                            // rows with quantity 5 keep 5 in selectedIds until both are unchecked.
                            ScripSummary current = getItem(((Integer)holder.checkBox.getTag()).intValue());
                            boolean stillUsed = false;
                            for (ScripSummary other : items) {
                                if (other != current && other.active && other.quantity == quantity) {
                                    stillUsed = true;
                                }
                            }
                            if (!stillUsed) {
                                // Integer.valueOf makes this remove the value, not the element at
                                // index quantity.
                                selectedIds.remove(Integer.valueOf(quantity));
                            }
                            getItem(((Integer)holder.checkBox.getTag()).intValue()).active = false;

                            String keyValue = summary.lotSize + String.valueOf(summary.quantity) + "@0000";
                            int keyIdx = selectedKeys.indexOf(keyValue);
                            // Skips matches that begin inside another key, so only a match at the
                            // start or right after a comma counts; the loop ends at -1 when no
                            // such match exists.
                            while (keyIdx > 0 && selectedKeys.charAt(keyIdx - 1) != ',') {
                                keyIdx = selectedKeys.indexOf(keyValue, keyIdx + 1);
                            }

                            if (keyIdx != -1) {
                                // A later key is removed along with its preceding comma. Removing
                                // B from "A,B,C" finds keyIdx 2 and deletes 1..3, leaving "A,C".
                                // Removing A finds keyIdx 0, endIdx grows from 1 to 2, and "B,C"
                                // is left. Removing the only key "A" deletes 0..1 and leaves "".
                                int startIdx = keyIdx > 0 ? keyIdx - 1 : keyIdx;
                                int endIdx = keyValue.length() + keyIdx;
                                // the first key takes its trailing comma with it
                                if (keyIdx == 0 && endIdx < selectedKeys.length()) {
                                    endIdx++;
                                }
                                selectedKeys.delete(startIdx, endIdx);

                                // Collapses a lone comma into an empty string so the next key is
                                // appended without a separator.
                                if (selectedKeys.toString().equals(",")) {
                                    selectedKeys.setLength(0);
                                }
                            }

                            String keys = selectedKeys.toString();
                            int lotSize = summary.lotSize;
                            String.valueOf(quantity);
                            selectionCallback.onKeysChanged(keys);
                        }
                    }
                });

                // setChecked doesn't fire the click listener, so restoring the state here leaves
                // selectedKeys and selectedIds unchanged.
                if (summary.active) {
                    rowHolder.checkBox.setChecked(true);
                } else {
                    rowHolder.checkBox.setChecked(false);
                    this.items.get(position).active = false;
                }

                // Clears any checked-change listener on the recycled checkbox, so selection
                // changes flow only through the click listener.
                rowHolder.checkBox.setOnCheckedChangeListener(null);
                rowHolder.nameContainer.setOnClickListener(new ScripNameClickListener(rowHolder));
            } else {
                rowHolder.checkBox.setVisibility(View.GONE);
            }
        } else {
            // Without checkboxes the LTP view is hidden too; with checkboxes its visibility is not
            // changed here.
            rowHolder.checkBox.setVisibility(View.GONE);
            rowHolder.ltpText.setVisibility(View.GONE);
        }

        // With exchange NONE, every row shows the order string for its lotSize, plus
        // summary.exchange for the NC, BC, NF and BF codes. With a specific exchange, only those
        // four codes get a label, and it is summary.exchange alone.
        if (this.exchange == Exchanges.NONE) {
            if (summary.lotSize == Exchanges.NC.getValue() || summary.lotSize == Exchanges.BC.getValue() || summary.lotSize == Exchanges.NF.getValue() || summary.lotSize == Exchanges.BF.getValue()) {
                rowHolder.exchangeText.setText(Exchanges.getOrderString(summary.lotSize) + " " + summary.exchange);
            } else {
                rowHolder.exchangeText.setText(Exchanges.getOrderString(summary.lotSize));
            }
        } else {
            if (summary.lotSize == Exchanges.NC.getValue() || summary.lotSize == Exchanges.BC.getValue() || summary.lotSize == Exchanges.NF.getValue() || summary.lotSize == Exchanges.BF.getValue()) {
                rowHolder.exchangeText.setText(summary.exchange);
            }
        }

        return convertView;
    }

    public final class AutocompleteRowHolder {
        public CustomCheckbox checkBox;
        public CustomTextView nameText;
        public CustomTextView exchangeText;
        public CustomTextView ltpText;
        public LinearLayout nameContainer;
    }
}
