/*
 * Supplies auto-complete suggestions of branches that belong to one bank, searched by branch name
 * on the remote gateway. performFiltering calls findItems on the filter thread. findItems combines
 * bankId with the typed text into a query for at most 10 branches, with their Bank expanded.
 * publishResults installs the result into mData on the UI thread, and getCount and getItem read
 * from there. A search that fails or runs offline is turned into an empty list, so the suggestions
 * already shown are cleared.
 */
package com.cynolin.uao.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Toast;

import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.model.BankBranch;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.util.ArrayList;
import java.util.List;

public class BankBranchAdapter extends ArrayAdapter<BankBranch> {
    private Context mContext;
    private List<BankBranch> mData = new ArrayList<>();
    /**
     * Read on every search, so assigning a new ID changes the next query without building a new
     * adapter. The value is concatenated into the filter without quotes.
     */
    public String bankId;

    public BankBranchAdapter(Context context, int resource, String bankId) {
        super(context, resource);
        mContext = context;
        this.bankId = bankId;
    }

    /**
     * Returns null after a toast when offline. Otherwise it returns the fetched list, or the empty
     * list created below when anything throws.
     */
    private List<BankBranch> findItems(String searchString) {

        if (!InternetUtils.getInstance(mContext).available()) {
            Toast.makeText(mContext, "No internet connection.", Toast.LENGTH_LONG).show();
            return null;
        }
        // Example: bankId "12" and text "Main Rd" end up as
        // $filter=BankID%20eq%2012%20and%20contains(Name,'main%20rd')&$top=10&$expand=Bank after
        // the steps below.
        final String searchUriTemplate = "/gateway/BankBranch?$filter=BankID eq " + bankId + " and contains(Name,'~filterText~')&$top=10&$expand=Bank";
        String queryString = searchUriTemplate;
        List<BankBranch> banks = new ArrayList<>();
        try {
            if (searchString != null && searchString.length() > 0)
                searchString = searchString.toLowerCase();

            if (searchString != null) {
                // Uri.encode leaves the apostrophe as is, so doubling it is what keeps the string
                // literal closed. Uri.encode already writes spaces in the text as %20, and the
                // outer replace handles the spaces in the template.
                queryString = searchUriTemplate.replace("~filterText~", Uri.encode(searchString.replace("'", "''"))).replace(" ", "%20");
                queryString = queryString.replaceAll("\\+", "%2B");
            }
            final String fullQuery = DIYConfig.API_END_POINT + queryString;
            NetworkRepository repository = NetworkRepository.getInstance(mContext);
            NetworkResponse<List<BankBranch>, String> result = repository.getAll(BankBranch.class, fullQuery);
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
                    List<BankBranch> items = null;
                    try {
                        // The list is built here on the worker thread; mData is swapped in
                        // publishResults on the UI thread.
                        items = findItems(constraint.toString());
                    } catch (Exception ex) {
                        Log.e("myException", ex.toString());
                    }
                    // Offline or failed lookups become an empty list. As a result, values is never
                    // null for a non-null constraint, and publishResults always replaces mData.
                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    // Assign the data to the FilterResults
                    filterResults.values = items;
                    filterResults.count = items.size();
                }
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Only a null constraint arrives here with null values, and then mData is kept.
                if (results != null && results.values != null) {
                    mData = (List<BankBranch>) results.values;
                }
                // An empty result invalidates the dropdown instead of just refreshing it.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public BankBranch getItem(int position) {
        return mData.get(position);
    }
}
