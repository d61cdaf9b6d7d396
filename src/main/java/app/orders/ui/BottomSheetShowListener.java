/*
 * Styles a bottom sheet dialog when it appears, using the owner fragment and type passed to the
 * constructor. Type 0 expects an AmoTermsBottomSheet, type 1 a CorporateActionDialog, and any
 * other value a PositionReportDialog; the owner is cast to that class, so a mismatched pair throws
 * ClassCastException. Every branch dims the background to 0.75 and works on the sheet frame found
 * by the design_bottom_sheet id.
 */
package app.orders.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.FrameLayout;

import compat.ColorResolver;
import app.core.AppUtils;
import app.orders.report.CorporateActionDialog;
import app.orders.report.HiddenStateCallback;
import app.orders.report.PositionReportDialog;

import com.cynolin.uao.R;
import com.renbevel.espressomobile.orders.controller.AmoTermsBottomSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int type;
    public final BottomSheetDialogFragment owner;

    public BottomSheetShowListener(BottomSheetDialogFragment owner, int type) {

        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface di) {
        switch (this.type) {
            case 0: {
                AmoTermsBottomSheet sheet = (AmoTermsBottomSheet) this.owner;
                BottomSheetDialog dialog = (BottomSheetDialog) di;
                // Type 0: rounded background drawable taken through the sheet's host activity, and
                // the sheet opens fully expanded.
                dialog.getWindow().setDimAmount(0.75F);
                FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                Activity activity = sheet.host;
                bottomSheet.setBackground(ColorResolver.DrawableHelper.getDrawable(activity,
                        com.renbevel.espressomobile.R.drawable.round_rect_bottom_sheet_bkg));
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            }
            case 1: {
                CorporateActionDialog sheet = (CorporateActionDialog) this.owner;
                BottomSheetDialog dialog = (BottomSheetDialog) di;
                dialog.getWindow().setDimAmount(0.75F);
                FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackgroundResource(android.R.color.transparent);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // Peek height 0 with an expanded start, so the sheet has no partly shown resting
                // height; a callback built from the sheet is registered on the behaviour.
                behavior.setPeekHeight(0);
                behavior.addBottomSheetCallback(new HiddenStateCallback(sheet));
                break;
            }
            default: {
                PositionReportDialog sheet = (PositionReportDialog) this.owner;
                try {
                    BottomSheetDialog dialog = (BottomSheetDialog) di;
                    dialog.getWindow().setDimAmount(0.75F);
                    FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                    Context context = sheet.activity;
                    // The rounded background is applied only when the report dialog has an
                    // activity; otherwise the frame keeps its default.
                    if (context != null) {
                        bottomSheet.setBackground(context.getDrawable(com.renbevel.espressomobile.R.drawable.round_rect_bottom_sheet_bkg));
                    }
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    Resources resources = sheet.getResources();
                    // Peek height of 445 dp in pixels, with no state set, so the behaviour keeps
                    // its default state. Any failure in this branch is swallowed and leaves the
                    // sheet as it was.
                    behavior.setPeekHeight(AppUtils.getInstance().dpToPx(resources, 445));
                } catch (Exception e) {
                }
            }
        }
    }
}
