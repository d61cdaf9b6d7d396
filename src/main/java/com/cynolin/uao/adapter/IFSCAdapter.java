/*
 * Supplies bank branch suggestions matched by IFSC code for an auto-complete field, and draws each
 * row with a data-bound layout that shows the code and the branch name. performFiltering calls
 * findItems on the filter thread to query up to 10 branches with their bank expanded.
 * publishResults swaps the result into mData on the UI thread, and getView reads rows back through
 * getItem. A binding object is kept in each row view's tag so recycled views can be refilled
 * without new inflation.
 */
package com.cynolin.uao.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.R;
import com.cynolin.uao.databinding.LayoutIfscCodeListBinding;
import com.cynolin.uao.model.BankBranch;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.util.ArrayList;
import java.util.List;

public class IFSCAdapter extends ArrayAdapter<BankBranch> {
    private Context mContext;
    private List<BankBranch> mData = new ArrayList<>();


    public IFSCAdapter(Context context, int resource) {
        super(context, resource);
        mContext = context;
    }


    /**
     * Returns null after a toast when offline. Otherwise it returns the fetched list, which may be
     * null, or the empty list below when anything throws.
     */
    private List<BankBranch> findItems(String searchString) {

        if (!InternetUtils.getInstance(mContext).available()) {
            Toast.makeText(mContext, "No internet connection.", Toast.LENGTH_LONG).show();
            return null;
        }
        // Matches branches whose IFSCCode contains the text. The space before &$top becomes %20 in
        // the step below.
        final String searchUriTemplate = "gateway/BankBranch?$filter=contains(IFSCCode,'~filterText~') &$top=10&$expand=Bank";
        String queryString = searchUriTemplate;
        List<BankBranch> branches = new ArrayList<>();
        try {
            if (searchString != null && searchString.length() > 0)
                searchString = searchString.toLowerCase();

            if (searchString != null) {
                // Quotes are doubled for the string literal, and then Uri.encode escapes the rest.
                // Example: "sbin 01" becomes contains(IFSCCode,'sbin%2001').
                queryString = searchUriTemplate.replace("~filterText~", Uri.encode(searchString.replace("'", "''"))).replace(" ", "%20");
                queryString = queryString.replaceAll("\\+", "%2B");
            }

            final String fullQuery = DIYConfig.API_END_POINT + queryString;
            NetworkRepository repository = NetworkRepository.getInstance(mContext);
            NetworkResponse<List<BankBranch>, String> result = repository.getAll(BankBranch.class, fullQuery);
            branches = result.getResponse();

        } catch (Exception ex) {

        }
        return branches;
    }

    @Override
    public int getCount() {
        // mData can be null here because publishResults assigns results.values even when it is
        // null.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    List<BankBranch> found = null;
                    try {
                        // The lookup result is kept local on the filter thread; mData is
                        // swapped in publishResults.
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
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Any non-null constraint replaces mData, even with null values when offline.
                // getCount then reports zero rows.
                if (constraint != null && results != null) {
                    mData = (List<BankBranch>) results.values;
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
    public BankBranch getItem(int position) {
        return mData.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutIfscCodeListBinding binding = null;
        // A new row is inflated through data binding. A recycled row gets its binding back from
        // the view tag set at the end of this method.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_ifsc_code_list, parent, false, null);
            convertView = binding.getRoot();
        } else {
            binding = (LayoutIfscCodeListBinding) convertView.getTag();
        }
        // getItem reads mData directly, so position must be below getCount.
        binding.ifsc.setText(getItem(position).getIFSCCode());
        binding.name.setText(getItem(position).getName());
        // Stored on every call so a recycled view always carries its binding. A convertView that
        // lacks this tag would give a null binding at the lines above.
        convertView.setTag(binding);
        return convertView;
    }

}
