/*
 * Supplies city suggestions as FilterCityModel objects from a customer city-search endpoint,
 * starting at the third typed character. The Filter's worker-thread step calls findItems, which
 * fetches the response as JSON text and parses it into a typed list. publishResults then installs
 * that list into mData, which getCount and getItem read.
 */
package com.cynolin.uao.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Toast;

import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.model.FilterCityModel;
import com.cynolin.uao.util.InternetUtils;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FilterCityAdapter extends ArrayAdapter<FilterCityModel> {
    private Context mContext;
    private List<FilterCityModel> mData = new ArrayList<>();

    public FilterCityAdapter(Context context, int resource) {
        super(context, resource);
        mContext = context;
    }


    /**
     * Returns null after a toast when offline. A null body or any exception returns the empty list
     * created below, and nothing is logged.
     */
    private List<FilterCityModel> findItems(String searchString) {

        if (!InternetUtils.getInstance(mContext).available()) {
            Toast.makeText(mContext, "No internet connection.", Toast.LENGTH_LONG).show();
            return null;
        }
        // The text goes into q, and take limits the reply to 10 cities.
        final String searchUriTemplate = "api/Customer/SearchCity?q=~filterText~&take=10";
        String queryString = searchUriTemplate;
        List<FilterCityModel> cities = new ArrayList<>();
        try {
            if (searchString != null && searchString.length() > 0)
                searchString = searchString.toLowerCase();

            if (searchString != null) {
                // Uri.encode turns spaces into %20 and escapes '&' and '+'. Example: "St Paul"
                // becomes q=st%20paul.
                queryString = searchUriTemplate.replace("~filterText~", Uri.encode(searchString));
                queryString = queryString.replaceAll("\\+", "%2B");
            }

            final String fullQuery = DIYConfig.API_END_POINT + queryString;
            NetworkRepository repository = NetworkRepository.getInstance(mContext);
            // The body is fetched as text so it can be parsed into a generic list type.
            NetworkResponse<String, String> response = repository.get(fullQuery);
            if (response.getResponse() != null) {
                String json = response.getResponse().toString();
                // The anonymous subclass keeps the ArrayList<FilterCityModel> type argument at
                // runtime, which a class literal cannot express.
                Type collectionType = new TypeToken<ArrayList<FilterCityModel>>() {
                }.getType();
                cities = repository.getGson().fromJson(collectionType, json);
            }

        } catch (Exception ex) {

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
                // Fewer than three characters produce empty results with null values, so
                // publishResults keeps mData and invalidates the list.
                if (constraint != null && constraint.length() > 2) {
                    List<FilterCityModel> items = null;
                    try {
                        items = findItems(constraint.toString());
                    } catch (Exception ex) {
                        Log.e("myException", ex.toString());
                    }
                    // Assign the data to the FilterResults
                    filterResults.values = items;

                    filterResults.count = items != null ? items.size() : 0;
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Null values, when offline or from short input, keep the previous cities.
                if (results != null && results.values != null) {
                    mData = (List<FilterCityModel>) results.values;
                }
                // Zero results invalidate the dropdown.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public FilterCityModel getItem(int position) {
        return mData.get(position);
    }
}
