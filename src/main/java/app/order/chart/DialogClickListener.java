/*
 * Opens a market depth bottom sheet for the chart order's scrip and copies a picked price into the
 * price field. A tap is ignored if it comes within one second of the last accepted tap, using a
 * timestamp stored on the fragment. The sheet is recorded on the dialog manager singleton, and its
 * selection callback is set after it is shown.
 */
package app.order.chart;

import android.os.SystemClock;
import android.view.View;

import app.dialog.DialogManager;

import marketdepth.MarketDepthBottomSheet;

public final class DialogClickListener implements View.OnClickListener {

    public final ChartOrderFragment fragment;

    public DialogClickListener(final ChartOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect the debounce;
        // for example, a tap 400 ms after the last accepted one returns here.
        if (SystemClock.elapsedRealtime() - fragment.timestamp < 1000) {
            return;
        }
        fragment.timestamp = SystemClock.elapsedRealtime();

        final MarketDepthBottomSheet bottomSheet = new MarketDepthBottomSheet(fragment.scrip, true, "", new EmptyDialogCallback(), null);
        bottomSheet.show(fragment.getActivity().getSupportFragmentManager(), bottomSheet.getTag());
        DialogManager.getInstance(fragment.getActivity().getApplicationContext()).colorPickerFragment = bottomSheet;

        bottomSheet.listener = new MarketDepthBottomSheet.SelectionCallback() {

            @Override
            public void onSelected(String text) {
                // A selection of "N/A" (in any case) or an empty string leaves the price
                // unchanged, but the sheet is dismissed either way.
                if (!text.equalsIgnoreCase("N/A") && !text.isEmpty()) {
                    fragment.binding.edPrice.setText(text);
                }
                bottomSheet.dismiss();
            }
        };
    }
}
