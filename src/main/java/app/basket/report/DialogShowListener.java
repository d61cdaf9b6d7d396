/*
 * Show listener shared by several bottom sheet fragments, with kind selecting the owner type and
 * how its sheet is set up. Every kind sets the window dim to 0.75 and gives the
 * design_bottom_sheet container the rounded background drawable, though kinds 0 and 4 skip the
 * background when the owner's activity is null. Kinds 0, 1, 3, 5, 6 and the default expand the
 * sheet, kind 4 sets a peek height instead, and kind 2 leaves its state alone. Kinds 1, 3 and 5
 * store the behavior on the owner and register a state callback. Only kinds 0, 1, 3 and 4 swallow
 * exceptions; the rest let a missing view or null activity throw out of onShow.
 */
package app.basket.report;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import app.core.AppUtils;
import app.orders.report.CallToActionDialog;
import app.orders.report.EmfExcessShortfallDialog;
import app.orders.report.ExpandedStateCallback;
import app.orders.report.IntradayUtilizedDialog;
import app.orders.report.OrderActionSheet;
import app.orders.report.SettlementLimitDialog;
import app.orders.report.SheetStateCallback;
import app.orders.report.SheetStateCallback2;
import app.orders.report.SquareOffAllDialog;
import app.orders.report.SquareOffDialog;

import compat.ColorResolver;

import com.cynolin.uao.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    /**
     * Fixed at construction; it must match the concrete type of owner.
     */
    public final int kind;

    /**
     * Cast to the type that kind selects, so a mismatch throws ClassCastException.
     */
    public final BottomSheetDialogFragment owner;

    public DialogShowListener(final BottomSheetDialogFragment owner_, final int kind_) {
        kind = kind_;
        owner = owner_;
    }

    @Override
    public final void onShow(DialogInterface dialog1) {
        // Any kind not listed is treated as a SquareOffAllDialog owner.
        switch (kind) {
            // Unlike most kinds, a null activity still lets the sheet expand, only without the
            // rounded background.
            case 0x00000000: {
                final BasketOrderReportSheet sheet = (BasketOrderReportSheet) owner;
                try {
                    // This cast is inside the try, so a dialog of another type is ignored rather
                    // than crashing.
                    final BottomSheetDialog dialog = (BottomSheetDialog) dialog1;
                    dialog.getWindow().setDimAmount(0.75F);
                    final FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                    final Context context = sheet.activity;
                    if (context != null) {
                        bottomSheet.setBackground(context.getDrawable(com.renbevel.espressomobile.R.drawable.round_rect_bottom_sheet_bkg));
                    }
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                } catch (Exception e) {
                }
                break;
            }
            case 0x00000001: {
                final IntradayUtilizedDialog sheet = (IntradayUtilizedDialog) owner;
                // Failures are swallowed, so a missing view or a detached activity leaves the sheet
                // unstyled without a crash.
                try {
                    final BottomSheetDialog dialog = (BottomSheetDialog) dialog1;
                    dialog.getWindow().setDimAmount(0.75F);
                    final FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                    bottomSheet.setBackground(sheet.activity.getDrawable(com.renbevel.espressomobile.R.drawable.round_rect_bottom_sheet_bkg));
                    (sheet.behavior = BottomSheetBehavior.from(bottomSheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
                    // The stored behavior can be reached through the owner after this call; the
                    // state callback is added only after the expand request.
                    sheet.behavior.addBottomSheetCallback(new SheetStateCallback(sheet));
                } catch (Exception e) {
                }
                break;
            }
            // No try and no expand: the sheet keeps its initial state, and a null activity or
            // missing container throws from here.
            case 0x00000002: {
                final EmfExcessShortfallDialog sheet = (EmfExcessShortfallDialog) owner;
                final BottomSheetDialog dialog = (BottomSheetDialog) dialog1;
                dialog.getWindow().setDimAmount(0.75F);
                ((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet))
                        .setBackground(sheet.activity.getDrawable(com.renbevel.espressomobile.R.drawable.round_rect_bottom_sheet_bkg));
                break;
            }
            // Same steps as kind 1, but stored in sheetBehavior with SheetStateCallback2.
            case 0x00000003: {
                final SquareOffDialog sheet = (SquareOffDialog) owner;
                try {
                    final BottomSheetDialog dialog = (BottomSheetDialog) dialog1;
                    dialog.getWindow().setDimAmount(0.75F);
                    final FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                    bottomSheet.setBackground(sheet.activity.getDrawable(com.renbevel.espressomobile.R.drawable.round_rect_bottom_sheet_bkg));
                    (sheet.sheetBehavior = BottomSheetBehavior.from(bottomSheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
                    // The callback is tied to this owner, so it must be registered after
                    // sheetBehavior is assigned.
                    sheet.sheetBehavior.addBottomSheetCallback(new SheetStateCallback2(sheet));
                } catch (Exception e) {
                }
                break;
            }
            // Sets a peek height rather than expanding, so the sheet first opens at that height
            // instead of fully expanded.
            case 0x00000004: {
                final OrderActionSheet sheet = (OrderActionSheet) owner;
                try {
                    final BottomSheetDialog dialog = (BottomSheetDialog) dialog1;
                    dialog.getWindow().setDimAmount(0.75F);
                    final FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                    final Context context = sheet.activity;
                    if (context != null) {
                        bottomSheet.setBackground(context.getDrawable(com.renbevel.espressomobile.R.drawable.round_rect_bottom_sheet_bkg));
                    }
                    final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                    // 440 is converted with dpToPx against the owner's resources, which needs the
                    // fragment to be attached.
                    behavior.setPeekHeight(AppUtils.getInstance().dpToPx(sheet.getResources(), 440));
                } catch (Exception e) {
                }
                break;
            }
            // Unprotected: any failure here, including a null activity, propagates to the caller
            // of onShow.
            case 0x00000005: {
                final SettlementLimitDialog sheet = (SettlementLimitDialog) owner;
                final BottomSheetDialog dialog = (BottomSheetDialog) dialog1;
                dialog.getWindow().setDimAmount(0.75F);
                final FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackground(sheet.activity.getDrawable(com.renbevel.espressomobile.R.drawable.round_rect_bottom_sheet_bkg));
                (sheet.bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
                // The callback is registered on the behavior just stored on the owner, after the
                // expand request.
                sheet.bottomSheetBehavior.addBottomSheetCallback(new ExpandedStateCallback(sheet));
                break;
            }
            case 0x00000006: {
                // Expanded without storing the behavior or registering a callback.
                final CallToActionDialog sheet = (CallToActionDialog) owner;
                final BottomSheetDialog dialog = (BottomSheetDialog) dialog1;
                dialog.getWindow().setDimAmount(0.75F);
                final FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackground(sheet.activity.getDrawable(com.renbevel.espressomobile.R.drawable.round_rect_bottom_sheet_bkg));
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            }
            default: {
                final SquareOffAllDialog sheet = (SquareOffAllDialog) owner;
                final BottomSheetDialog dialog = (BottomSheetDialog) dialog1;
                dialog.getWindow().setDimAmount(0.75F);
                final FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                // Loads the background through ColorResolver.DrawableAccess rather than the
                // activity's own getDrawable.
                final Activity activity = sheet.activity;
                bottomSheet.setBackground(ColorResolver.DrawableAccess.getDrawable(activity,
                        com.renbevel.espressomobile.R.drawable.round_rect_bottom_sheet_bkg));
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            }
        }

    }

}
