/*
 * Filters the history adapter on every edit of the search box. It keeps the clear button and the
 * fragment's searchActive flag in step with whether any text remains.
 */
package app.alerts.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class SearchTextWatcher2 implements TextWatcher
{
    public final PriceAlertHistoryFragment fragment;

    public SearchTextWatcher2(PriceAlertHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The filter receives every value, the empty one included; Android's Filter runs it off
        // the main thread and publishes the result later.
        fragment.adapter.getFilter().filter(charSequence);
        if (charSequence.length() == 0) {
            fragment.binding.clearSearch.setVisibility(View.GONE);
            fragment.searchActive = false;
            return;
        }
        fragment.searchActive = true;
        if (fragment.binding.clearSearch.getVisibility() == View.GONE) {
            fragment.binding.clearSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
