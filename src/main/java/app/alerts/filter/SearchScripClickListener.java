/*
 * Opens SearchActivity in set-alert mode from the history fragment with request code 101, so the
 * selection comes back through the fragment's onActivityResult under that code.
 */
package app.alerts.filter;

import android.content.Intent;
import android.view.View;

import com.renbevel.espressomobile.calreTro.SearchActivity;

public final class SearchScripClickListener implements View.OnClickListener
{
    public final PriceAlertHistoryFragment fragment;

    public SearchScripClickListener(PriceAlertHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Disabling the button blocks further taps; this class never enables it again.
        fragment.binding.searchScrip.setEnabled(false);
        Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
        intent.putExtra("isSetAlert", true);
        fragment.startActivityForResult(intent, 101);
    }
}
