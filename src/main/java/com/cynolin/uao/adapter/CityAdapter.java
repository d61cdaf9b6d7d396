/*
 * Provides city suggestions for an auto-complete field from a customer location-search endpoint,
 * once at least three characters are typed. The filter thread calls findItems, which fetches the
 * raw JSON text and parses it into Geography objects with the repository's parser. publishResults
 * then puts the list into mData on the UI thread, where getCount and getItem read it.
 */
package com.cynolin.uao.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Toast;

import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.model.Geography;
import com.cynolin.uao.util.InternetUtils;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends ArrayAdapter<Geography> {
    private Context mContext;
    private List<Geography> mData = new ArrayList<>();

    public CityAdapter(Context context, int resource) {
        super(context, resource);
        mContext = context;
    }


    /**
     * Returns null when offline. Otherwise it returns the parsed list, or an empty list when the
     * body is null or anything throws; exceptions are logged.
     */
    private List<Geography> findItems(String searchString) {

        if (!InternetUtils.getInstance(mContext).available()) {
            Toast.makeText(mContext, "No internet connection.", Toast.LENGTH_LONG).show();
            return null;
        }
        // The text goes into the s parameter, and take caps the reply at 10 locations.
        final String searchUriTemplate = "api/Customer/GetLocations?type=City&s=~filterText~&take=10";
        String queryString = searchUriTemplate;
        List<Geography> cities = new ArrayList<>();
        try {
            if (searchString != null && searchString.length() > 0)
                searchString = searchString.toLowerCase();

            if (searchString != null) {
                // Uri.encode escapes spaces, ampersands and plus signs. Example: "New Delhi"
                // becomes s=new%20delhi.
                queryString = searchUriTemplate.replace("~filterText~", Uri.encode(searchString));
                queryString = queryString.replaceAll("\\+", "%2B");
            }

            final String fullQuery = DIYConfig.API_END_POINT + queryString;
            NetworkRepository repository = NetworkRepository.getInstance(mContext);
            // The body is fetched as a plain string and parsed below, because the element type is
            // described with a TypeToken rather than a class.
            NetworkResponse<String, String> response = repository.get(fullQuery);
            if (response.getResponse() != null) {
                String json = response.getResponse().toString();
                // The anonymous TypeToken subclass keeps the ArrayList<Geography> element type,
                // which a plain class literal would lose to erasure.
                Type collectionType = new TypeToken<ArrayList<Geography>>() {
                }.getType();
                cities = repository.getGson().fromJson(collectionType, json);
            }

        } catch (Exception ex) {
            Log.e("myException", ex.toString());
        }
        return cities;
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
                // Input of 0 to 2 characters skips the request. The empty results have null values
                // and a count of 0, so publishResults keeps mData and invalidates the list.
                if (constraint != null && constraint.length() > 2) {
                    List<Geography> found = null;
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
                // A null list, when offline or below three characters, leaves the previous cities
                // in place.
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
