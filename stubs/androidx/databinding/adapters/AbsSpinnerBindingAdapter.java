// Stand-in for the data-binding runtime (androidx.databinding.adapters, not served by Maven): how
// generated bindings fill a spinner with entries.
package androidx.databinding.adapters;

import android.widget.AbsSpinner;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import java.util.List;

public class AbsSpinnerBindingAdapter {

    private AbsSpinnerBindingAdapter() {
    }

    /** Shows the entries (their toString) unless the spinner already shows the same ones. */
    public static <T> void setEntries(AbsSpinner view, List<T> entries) {
        if (entries == null) {
            view.setAdapter(null);
            return;
        }
        SpinnerAdapter current = view.getAdapter();
        if (current != null && current.getCount() == entries.size()) {
            boolean same = true;
            for (int i = 0; i < entries.size() && same; i++) {
                same = current.getItem(i) == entries.get(i);
            }
            if (same) {
                return;
            }
        }
        ArrayAdapter<T> adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item, entries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        view.setAdapter(adapter);
    }
}
