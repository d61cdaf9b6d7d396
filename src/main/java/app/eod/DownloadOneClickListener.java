/*
 * Turns a tap on the report's download button into an ACTION_FILTER_DOWNLOAD_CALLBACK local
 * broadcast that carries the fragment's current filter and download options.
 */
package app.eod;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class DownloadOneClickListener implements View.OnClickListener {
    public final EodReportsFragment eodFragment;

    public DownloadOneClickListener(EodReportsFragment eodFragment) {
        this.eodFragment = eodFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction("ACTION_FILTER_DOWNLOAD_CALLBACK");
        intent.putExtra("KEY_FILTER_OPTION", eodFragment.filterOption);
        intent.putExtra("KEY_DOWNLOAD_OPTION", eodFragment.downloadOption);
        // The value 1 marks the download button. The filter button's listener sends 0 on the same
        // action, so receivers tell the two buttons apart by this value.
        intent.putExtra("KEY_CLICKED_ITEM", 1);
        LocalBroadcastManager.getInstance(eodFragment.getActivity()).sendBroadcast(intent);
    }
}
