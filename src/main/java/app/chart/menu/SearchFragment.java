/*
 * Shows a search box over a list whose ArrayAdapter is backed directly by the results field.
 * search rewrites that list in place and then notifies the adapter. Each text edit runs search. A
 * tapped result that is an IScrip goes to the listener's onScripSelected, followed by refresh,
 * while the back view calls refresh alone. The listener is set from outside; while it is null,
 * taps and back do nothing.
 */
package app.chart.menu;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.ArrayList;

import app.scripmaster.ScripQueries;

/**
 * Scrip search over the trading view chart: typed text (two letters or more) is looked up in the
 * scrip master and a picked scrip is handed to the listener; back closes the search.
 */
public class SearchFragment extends Fragment {
    /**
     * Public and null-checked at each use, so it may be assigned after the view is created.
     */
    public ScripSelectionListener listener;
    private final ArrayList<Object> results = new ArrayList<>();
    private ArrayAdapter<Object> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_chart_search, container, false);
        final EditText searchText = root.findViewById(R.id.searchEditText);
        ListView list = root.findViewById(R.id.searchResultList);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, results);
        list.setAdapter(adapter);
        Bundle args = getArguments();
        // A ScripName argument only sets the hint; the box starts empty and no search runs until
        // the user types.
        if (args != null && args.getString("ScripName") != null) {
            searchText.setHint(args.getString("ScripName"));
        }
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, with surrounding spaces removed.
                search(s.toString().trim());
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The search result is a raw list, so entries are checked with instanceof before
                // being handed on as scrips.
                Object picked = results.get(position);
                if (listener != null && picked instanceof IScrip) {
                    listener.onScripSelected((IScrip) picked);
                    listener.refresh();
                }
            }
        });
        root.findViewById(R.id.searchBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.refresh();
                }
            }
        });
        return root;
    }

    void search(String text) {
        results.clear();
        // Fewer than two characters leaves the list empty. For example, typing "r" clears it, and
        // typing "re" queries the scrip master for "RE", with Exchanges.NONE and an empty string
        // as the other arguments.
        if (text.length() >= 2) {
            ArrayList found = ScripQueries.searchScrips(requireContext(), text.toUpperCase(), Exchanges.NONE, "");
            if (found != null) {
                results.addAll(found);
            }
        }
        // Notified in every case, so an emptied list is also shown.
        adapter.notifyDataSetChanged();
    }
}
