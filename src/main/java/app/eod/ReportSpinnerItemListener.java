/*
 * Handles a pick in the report popup. The popup is always dismissed first, and choosing the report
 * already on screen changes nothing else. Any other pick updates selectedPosition, the adapter
 * highlight and the label, then opens the report with a null segment.
 */
package app.eod;

import android.view.View;
import android.widget.AdapterView;

public final class ReportSpinnerItemListener implements AdapterView.OnItemClickListener {
    public final EodReportsFragment eodFragment;

    public ReportSpinnerItemListener(EodReportsFragment eodFragment) {
        this.eodFragment = eodFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        eodFragment.reportsPopup.dismiss();
        if (eodFragment.selectedPosition == position) {
            return;
        }
        eodFragment.selectedPosition = position;
        eodFragment.reportsAdapter.setSelectedPosition(eodFragment.selectedPosition);
        eodFragment.binding.reportNameTextView.setText(eodFragment.reportNames.get(eodFragment.selectedPosition));
        eodFragment.showReportContent(eodFragment.selectedPosition, (String) null);
    }
}
