/*
 * Reapplies the positions search on every text change, with fetchInProgress set for the whole
 * update.
 */
package app.reports;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.Locale;

public final class PortfolioSearchWatcher implements TextWatcher {
    public final PositionReportFragment owner;

    public PortfolioSearchWatcher(PositionReportFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        PositionReportFragment parent = owner;
        parent.fetchInProgress = true;
        // applyFilters runs first, so each change starts from the filtered result. The search
        // narrows it only when text is present, and totals are recomputed only in that case.
        parent.applyFilters();
        if (s.toString().isEmpty()) {
            parent.binding.actionButton.setVisibility(View.GONE);
        } else {
            parent.binding.actionButton.setVisibility(View.VISIBLE);
            parent.filterBySearch(s.toString().toLowerCase(Locale.US));
            parent.updateTotals();
        }
        // Counts, the list and the scrip keys are refreshed for both empty and non-empty text.
        parent.updateCounts();
        parent.refreshList();
        parent.collectScripKeys();
        parent.fetchInProgress = false;
    }
}
