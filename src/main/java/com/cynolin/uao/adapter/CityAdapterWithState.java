/*
 * Provides city suggestions, each with its parent geography expanded, queried from an odata
 * Geography endpoint as the user types. findItems escapes the text by hand into the filter and
 * checks with a plain GET that the query returns a body. It then fetches typed Geography objects
 * with getAll. The Filter runs findItems off the UI thread, and publishResults swaps the result
 * into mData for getCount and getItem.
 */
package com.cynolin.uao.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Toast;

import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.model.Geography;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.util.ArrayList;
import java.util.List;

public class CityAdapterWithState extends ArrayAdapter<Geography> {
    private Context mContext;
    private List<Geography> mData = new ArrayList<>();

    public CityAdapterWithState(Context context, int resource) {
        super(context, resource);
        mContext = context;
    }

    /**
     * Returns null after a toast when offline. Otherwise it returns the typed list, or the empty
     * list below when the first body is null or something throws, in which case the failure is
     * logged.
     */
    private List<Geography> findItems(String searchString) {

        if (!InternetUtils.getInstance(mContext).available()) {
            Toast.makeText(mContext, "No internet connection.", Toast.LENGTH_LONG).show();
            return null;
        }
        // The spaces in this template, around eq and and, become %20 in the step below.
        final String searchUriTemplate = "odata/Geography?$expand=Parent&$filter=Type eq 'City' and contains(Name,'~filterText~')&$top=10";
        String queryString = searchUriTemplate;
        List<Geography> geographies = new ArrayList<>();
        try {
            if (searchString != null && searchString.length() > 0)
                searchString = searchString.toLowerCase();

            if (searchString != null) {
                // '%' must be escaped first, or the %26 and %23 added for & and # would turn into
                // %2526 and %2523. Example: "a&b's" becomes "a%26b''s".
                searchString = searchString.replace("%", "%25").replace("'", "''").replace("&", "%26").replace("#", "%23");
                queryString = searchUriTemplate.replace("~filterText~", searchString).replace(" ", "%20");
                queryString = queryString.replaceAll("\\+", "%2B");
            }


            final String fullQuery = DIYConfig.API_END_POINT + queryString;
            NetworkRepository repository = NetworkRepository.getInstance(mContext);
            // This raw GET only checks that the server returns a body. If it does, the same URL is
            // requested again through getAll for typed objects, so a search that gets a reply
            // sends two requests.
            NetworkResponse<String, String> response = repository.get(fullQuery);
            if (response.getResponse() != null) {
                NetworkResponse<List<Geography>, String> result = repository.getAll(Geography.class, fullQuery);
                geographies = result.getResponse();
            }
        } catch (Exception ex) {
            Log.e("myException", "City search failed", ex);
        }
        return geographies;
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
                    // Starts as mData, so if findItems throws, the current list is published again
                    // instead of nothing.
                    List<Geography> found = mData;
                    try {
                        found = findItems(constraint.toString());
                    } catch (Exception ex) {
                        Log.e("myException", ex.toString());
                    }
                    // Assign the data to the FilterResults
                    filterResults.values = found;

                    filterResults.count = found != null ? found.size() : 0;
                }
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void publishResults(CharSequence constraint, FilterResults results) {
                // A null list, when offline or from a null getAll response, keeps mData unchanged.
                if (results != null && results.values != null) {
                    mData = (List<Geography>) results.values;
                }
                // A count of zero invalidates the dropdown.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public Geography getItem(int position) {
        return mData.get(position);
    }
}
