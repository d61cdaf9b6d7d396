/*
 * Supplies city names to a filterable list. As text is entered, the Filter asks ScripQueries for
 * matching city records and keeps only each record's isin string. That string is the row text and
 * is also what getItem returns, and CityItemClickListener matches it against the fragment's
 * cities.
 */
package app.openaccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.instrument.ScripRecord;
import app.scripmaster.ScripQueries;

import com.renbevel.espressomobile.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CityListAdapter extends BaseAdapter implements Filterable {

    /**
     * Holds the strings from the last filter run; it is empty until publishResults fills it and is
     * replaced in full on each run.
     */
    public final ArrayList items = new ArrayList(0);
    public final Context context;


    public CityListAdapter(Context context) {
        this.context = context;
    }

    public final class ViewHolder {
        public TextView cityLabel;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        CharSequence name;
        // Rows are inflated once and then reused, with the ViewHolder stored in the view's tag to
        // avoid repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from((Context)parent.getContext()).inflate(R.layout.simple_list_item_layout, parent, false);
            vh = new ViewHolder();
            vh.cityLabel = (TextView)convertView.findViewById(R.id.cityName);
            convertView.setTag((Object)vh);
        } else {
            Object object = convertView.getTag();
            vh = (ViewHolder)object;
        }

        name = (CharSequence)this.items.get(position);
        (vh.cityLabel).setText(name);
        return convertView;
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Filter getFilter() {
        return new Filter() {

            @Override
            public final Filter.FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                ArrayList results = new ArrayList();
                List cityRows = null;
                // Only query once more than one character has been typed
                if (constraint != null && (constraint.toString()).trim().length() > 1) {
                    cityRows = ScripQueries.getInstance().getCities(CityListAdapter.this.context, constraint.toString());
                    Iterator iterator = cityRows.iterator();
                    while (iterator.hasNext()) {
                        ScripRecord scripRecord = (ScripRecord) iterator.next();
                        results.add(scripRecord.isin);
                    }

                    filterResults.values = results;
                    filterResults.count = results.size();
                }
                return filterResults;
            }

            @Override
            public final void publishResults(CharSequence constraint, FilterResults results) {
                // Android's Filter runs performFiltering off the UI thread and this method on it,
                // so items is changed only here, followed by notifyDataSetChanged.
                items.clear();
                if (results != null && results.count > 0) {
                    items.addAll((List) results.values);
                }
                notifyDataSetChanged();
            }


        };
    }
}
