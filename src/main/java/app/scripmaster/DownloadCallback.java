/*
 * Receives the results of ScripQueries.loadMasters for ManualDownloadFragment and writes straight
 * into its public fields. onFailure counts one master as done, and onComplete unlocks the screen,
 * clears the ticks and shows an alert if the fragment is still added.
 */
package app.scripmaster;

import app.core.AppUtils;
import app.dialog.DialogManager;

public final class DownloadCallback implements ScripQueries.ResultCallback {

    public final ManualDownloadFragment fragment;

    public DownloadCallback(ManualDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int masterId) {
        // Stored at 100 under the code's decimal string so the matching row reads as done; each
        // call moves totalCount one step toward the fragment's completedCount.
        fragment.progressByExchange.put(String.valueOf(masterId), 100);
        fragment.totalCount++;
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
        AppUtils.getInstance().dismissProgress();
        fragment.downloadButton.setEnabled(true);
        fragment.cancelButton.setEnabled(true);
        fragment.clearSelection();
        fragment.adapter.notifyDataSetChanged();
        try {
            if (fragment.isAdded()) {
                DialogManager.getInstance(fragment.getActivity()).
                        showSingleButtonAlert("Alert", "Download failed,please try again",
                                "OK", -1, true, null);
            }
        } catch (Exception e) {
        }
    }
}
