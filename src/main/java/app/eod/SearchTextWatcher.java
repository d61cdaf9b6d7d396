/*
 * Watches the report search box, showing the clear button only while it holds text, and broadcasts
 * every change on ACTION_EOD_TEXT_CHANGE_CALLBACK.
 */
package app.eod;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class SearchTextWatcher implements TextWatcher {
    public final EodReportsFragment eodFragment;

    public SearchTextWatcher(EodReportsFragment eodFragment) {
        this.eodFragment = eodFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable.toString().isEmpty()) {
            eodFragment.binding.clearSearchButton.setVisibility(View.GONE);
        } else {
            eodFragment.binding.clearSearchButton.setVisibility(View.VISIBLE);
        }
        // The full current text is sent after each edit, not just the changed part: typing a then
        // b sends "a" and then "ab". Clears from ClearSearchListener, SearchToggleListener and
        // FilterReceiver send the empty string.
        Intent intent = new Intent();
        intent.setAction("ACTION_EOD_TEXT_CHANGE_CALLBACK");
        intent.putExtra("KEY_EOD_SEARCHED_TEXT", editable.toString());
        LocalBroadcastManager.getInstance(eodFragment.getActivity()).sendBroadcast(intent);
    }
}
