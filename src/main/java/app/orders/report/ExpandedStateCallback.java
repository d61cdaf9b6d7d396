/*
 * Bottom sheet state callback for SettlementLimitDialog that works through that dialog's list
 * binding and bottomSheetBehavior.
 */
package app.orders.report;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Keeps the sheet expanded while the list is scrolled and dismisses it when hidden.
public final class ExpandedStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final SettlementLimitDialog dialog;

    public ExpandedStateCallback(SettlementLimitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(View view, int newState) {
        try {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                // A drag that starts while the list is scrolled past its first row is turned back
                // into the expanded state, so the sheet stays put.
                if (dialog.binding.list.getFirstVisiblePosition() > 0) {
                    dialog.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                // Hiding the sheet also dismisses the fragment.
                dialog.dismiss();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onSlide(View view, float slideOffset) {

    }
}
