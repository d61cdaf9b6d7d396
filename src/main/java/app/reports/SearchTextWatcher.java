/*
 * Text watcher for the order search box that rebuilds the fragment's visible list after each edit.
 * It re-applies the exchange filter, applies the lowercased search text when the text is
 * non-empty, and then updates status tabs, status filter, empty state and scrip ids in that order.
 */
package app.reports;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.Locale;

/**
 * Re-filters the order list whenever the search text changes.
 */
public final class SearchTextWatcher implements TextWatcher {

    public final OrderReportFragment fragment;

    public SearchTextWatcher(OrderReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // isFetching is raised for the whole pass and lowered only after every step has run.
        fragment.isFetching = true;
        // Runs before the search, so the search step works on whatever applyExchangeFilter leaves.
        fragment.applyExchangeFilter();
        if (s.toString().isEmpty()) {
            fragment.binding.infoButton.setVisibility(View.GONE);
        } else {
            fragment.binding.infoButton.setVisibility(View.VISIBLE);
            // Lowercased with Locale.US, so "ABC" becomes "abc" whatever the device locale is.
            fragment.applySearch(s.toString().toLowerCase(Locale.US));
        }
        fragment.updateStatusTabs();
        fragment.applyStatusFilter();
        fragment.updateEmptyState();
        fragment.updateScripIds();
        fragment.isFetching = false;
    }
}
