/*
 * Supplies bank suggestions for an auto-complete field by querying a remote bank endpoint as the
 * user types. The Filter's performFiltering runs findItems off the UI thread. findItems checks
 * connectivity, builds a $filter query for up to 10 banks whose name contains the text, and
 * fetches Bank objects through NetworkRepository. publishResults then swaps the list into mData on
 * the UI thread. getCount and getItem read only mData, so the list kept by the ArrayAdapter base
 * class stays empty.
 */
package com.cynolin.uao.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Toast;

import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.model.Bank;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class BankAdapter extends ArrayAdapter<Bank> {
    private Context mContext;
    /**
     * The current suggestions. publishResults replaces this list as a whole; no shown code edits
     * it in place.
     */
    private List<Bank> mData = new ArrayList<>();

    public BankAdapter(Context context, int resource) {
        super(context, resource);
        mContext = context;
    }

    /**
     * Returns null after a toast when offline. Otherwise it returns the fetched list, which may
     * itself be null, or the empty list created below if any step throws.
     */
    private List<Bank> findItems(String searchString) {

        if (!InternetUtils.getInstance(mContext).available()) {
            Toast.makeText(mContext, "No internet connection.", Toast.LENGTH_LONG).show();
            return null;
        }
        final String searchUriTemplate = "gateway/Bank?$filter=contains(Name,'~filterText~') &$top=10";
        String queryString = searchUriTemplate;
        List<Bank> banks = new ArrayList<>();
        try {
            // Lowercasing happens before encoding, so every query sends the lowercase form of the
            // typed text.
            if (searchString != null && searchString.length() > 0)
                searchString = searchString.toLowerCase();

            if (searchString != null) {
                // Quotes are doubled for the filter's string literal and then URL-encoded.
                // URLEncoder writes spaces as '+', and those become %20. Example: "St. Mary's"
                // becomes "st.%20mary%27%27s". The outer replace also turns the space before &$top
                // in the template into %20.
                queryString = searchUriTemplate.replace("~filterText~",
                        URLEncoder.encode(searchString.replace("'", "''"), "UTF-8").replace("+", "%20")).replace(" ", "%20");
                queryString = queryString.replaceAll("\\+", "%2B");
            }
            final String fullQuery = DIYConfig.API_END_POINT + queryString;
            NetworkRepository repository = NetworkRepository.getInstance(mContext);
            NetworkResponse<List<Bank>, String> result = repository.getAll(Bank.class, fullQuery);
            banks = result.getResponse();

        } catch (Exception ex) {

        }
        return banks;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    List<Bank> found = null;
                    try {
                        // The new list is built here on the filtering thread and only assigned
                        // to mData in publishResults, on the UI thread.
                        found = findItems(constraint.toString());
                    } catch (Exception ex) {
                        Log.e("myException", ex.toString());
                    }
                    // Assign the data to the FilterResults
                    filterResults.values = found;

                    // A null list from findItems, such as when offline, is reported as zero
                    // results.
                    filterResults.count = found != null?found.size():0;
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Null values come from an offline search or a null constraint. In that case the
                // previous suggestions stay in mData and only the notification runs.
                if (results != null && results.values != null) {
                    mData = (List<Bank>) results.values;
                }
                // Zero results invalidate the list, so the dropdown treats its data as gone
                // instead of merely changed.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public Bank getItem(int position) {
        return mData.get(position);
    }
}
