/*
 * Shows each ScripDetails as a dropdown row with its symbol and an exchange name derived from its
 * token. getView inflates a row only when no recycled view is given and caches its two text views
 * in a ViewHolder tag for reuse. The list is held by reference, so the caller's later changes show
 * up in getCount and getView.
 */
package ui.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import java.util.ArrayList;

import app.instrument.ScripDetails;

public final class DropdownAdapter extends BaseAdapter {
    public ArrayList<ScripDetails> items;
    public LayoutInflater inflater;

    public DropdownAdapter(FragmentActivity activity, ArrayList<ScripDetails> items) {
        this.items = items;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder viewHolder;
            // A recycled view already carries its ViewHolder as the plain tag, so only new rows
            // are inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.single_dropdown_item_layout, parent, false);
                viewHolder.symbol = convertView.findViewById(R.id.dropDownSymbol);
                viewHolder.company = convertView.findViewById(R.id.dropdownCompany);
                convertView.setTag(viewHolder);
                // These keyed tags hold the same views again; getView reads only the plain tag.
                convertView.setTag(R.id.dropDownSymbol, viewHolder.symbol);
                convertView.setTag(R.id.dropdownCompany, viewHolder.company);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.symbol.setText(items.get(position).symbol);
            // The second line is the exchange name for the item's token, mapped through
            // Exchanges.fromInteger, not a company field.
            viewHolder.company.setText(Exchanges.getExchangeName(Exchanges.fromInteger(items.get(position).token)));
        } catch (Exception e) {
        }
        // Any exception while inflating or binding is dropped. The view comes back as far as it
        // got, or null if inflation itself failed.
        return convertView;
    }

    public final class ViewHolder {
        public TextView symbol;
        public TextView company;
    }
}
