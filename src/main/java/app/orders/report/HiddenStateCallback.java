/*
 * Holds the CorporateActionDialog it closes. STATE_COLLAPSED is the only state it acts on, so
 * hiding, dragging or expanding leave the dialog open, and slide offsets are ignored.
 */
package app.orders.report;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

// Dismisses the dialog once the bottom sheet is collapsed.
public final class HiddenStateCallback extends BottomSheetBehavior.BottomSheetCallback {

        public final CorporateActionDialog dialog;

        public HiddenStateCallback(CorporateActionDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onStateChanged(View view, int newState) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                dialog.dismiss();
            }
        }

        @Override
        public void onSlide(View view, float slideOffset) {

        }
    }
