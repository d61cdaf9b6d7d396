/*
 * Empties the history fragment's search box on click; any TextWatcher on that field, such as
 * SearchTextWatcher2, then sees the empty text and resets the search state.
 */
package app.alerts.filter;

import android.view.View;

public final class ClearSearchClickListener2 implements View.OnClickListener
{
    public final PriceAlertHistoryFragment fragment;

    public ClearSearchClickListener2(PriceAlertHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.searchInput.setText("");
    }
}
