/*
 * Empties the report search box on tap; the change reaches SearchTextWatcher, which hides the
 * clear button and broadcasts an empty search.
 */
package app.eod;

import android.view.View;

public final class ClearSearchListener implements View.OnClickListener {
    public final EodReportsFragment eodFragment;

    public ClearSearchListener(EodReportsFragment eodFragment) {
        this.eodFragment = eodFragment;
    }

    @Override
    public void onClick(View view) {
        eodFragment.binding.searchEditText.setText("");
    }
}
