/*
 * Turns a tap on the report's filter button into an ACTION_FILTER_DOWNLOAD_CALLBACK local
 * broadcast that carries the fragment's current filter and download options.
 */
package app.eod;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class DownloadZeroClickListener implements View.OnClickListener {
    public final EodReportsFragment eodFragment;

    public DownloadZeroClickListener(EodReportsFragment eodFragment) {
        this.eodFragment = eodFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("ACTION_FILTER_DOWNLOAD_CALLBACK");
        intent.putExtra("KEY_FILTER_OPTION", eodFragment.filterOption);
        intent.putExtra("KEY_DOWNLOAD_OPTION", eodFragment.downloadOption);
        // KEY_CLICKED_ITEM 0 marks the filter button. The download button's listener sends 1 on
        // the same action, so this value is the only difference between the two broadcasts.
        intent.putExtra("KEY_CLICKED_ITEM", 0);
        LocalBroadcastManager.getInstance(eodFragment.getActivity()).sendBroadcast(intent);
    }
}
