/*
 * Serves as one click listener for many unrelated screens: actionId picks the behavior, and target
 * is cast to the type that case expects, so an id paired with the wrong target throws
 * ClassCastException on click. Most cases close something, such as a review activity with a result
 * code, a dialog or a bottom sheet. Others open a file picker, toggle a collapsible section, swap
 * a market-depth fragment in and out, or open a limit dialog for a tapped report row. Cases that
 * show list popups first register them with DialogManager, and any id above 18 is handled as a
 * TradeReportFragment segment-popup click.
 */
package app.actions;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.basket.report.BasketOrderConfirmationDialog;
import app.dialog.DialogManager;
import app.reports.ColumnFilterFragment;
import app.reports.LimitStmtReportFragment;
import app.reports.PositionFilterFragment;
import app.reports.TradeReportFragment;
import app.instrument.Segment;
import app.order.chart.OrderConfirmationFragment;
import app.orders.report.DpHoldingReportSheet;
import app.orders.report.EmfExcessShortfallDialog;
import app.orders.report.IntradayUtilizedDialog;
import app.orders.report.IntradayUtilizedDialog2;
import app.orders.report.OrderActionSheet;
import app.orders.report.PositionReportDialog;
import app.orders.report.SettlementLimitDialog;

import co.belrabex.hypersnapsdk.activities.HVQuaroLiaActivity;
import co.belrabex.hypersnapsdk.activities.HVDocsActivity;
import co.belrabex.hypersnapsdk.activities.HVRetakeActivity;
import co.belrabex.hypersnapsdk.analytics.SdkEventTracker;
import co.belrabex.hypersnapsdk.face.AppContext;

import com.cynolin.uao.fragment.ProfilePictureDialog;
import com.cynolin.uao.fragment.UploadDocumentFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.controller.OrderMainActivity;
import com.renbevel.espressomobile.reports.activity.StockSqOffActivity;

import marketdepth.IscripDepthFragment;

import models.DocumentCaptureResult;

import network.NetworkUtils;

import results.FaceCaptureResult;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    /**
     * Stores the id that selects the branch in onClick and the object that branch casts and acts
     * on; nothing here checks that the two belong together.
     */
    public MultiActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Both fields are final, so one listener instance takes the same branch on every click,
        // and each case does its own cast of target.
        switch (actionId) {
            case 0: {
                HVQuaroLiaActivity activity = (HVQuaroLiaActivity) target;
                int i = HVQuaroLiaActivity.D;
                // The logger runs only when analytics is on and a logger is set, so a null logger
                // is skipped rather than dereferenced.
                if (AppContext.getInstance().analyticsEnabled && AppContext.getInstance().analyticsLogger != null) {
                    AppContext.getInstance().analyticsLogger.logReviewScreenClosed();
                }
                Intent resultBundle = new Intent();
                // The result carries the long value from activity.e.b() under the key
                // timeTakenToClickRetakeButton, and the caller receives it with result code 6 once
                // the activity finishes.
                resultBundle.putExtra("timeTakenToClickRetakeButton", activity.e.b().longValue());
                activity.setResult(0x06, resultBundle);
                activity.finish();
                break;
            }
            case 1: {
                HVDocsActivity activity = (HVDocsActivity) target;
                // The value from activity.h.b() is read before the picker opens and is logged only
                // when analytics is enabled.
                long timeTakenForPdfToStart = activity.h.b();
                if (AppContext.getInstance().analyticsEnabled) {
                    SdkEventTracker.get(activity.getApplicationContext()).logPdfPickerOpened(timeTakenForPdfToStart);
                }
                Intent pdfIntent = new Intent(Intent.ACTION_GET_CONTENT);
                pdfIntent.setType("*/*");
                String[] mimeTypes = {"image/*", "application/pdf"};
                pdfIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                // Request code 1000 identifies this pick when the chosen file comes back to the
                // activity's onActivityResult.
                activity.startActivityForResult(pdfIntent, 1000);
                break;
            }
            case 2: {
                HVRetakeActivity activity = (HVRetakeActivity) target;
                long timeTakenToClickDoneButton = activity.x.b();
                // The capture type is found by substring match on activity.y, and activity.u is
                // cast to the matching result type. A y containing both Face and Doc logs both
                // events, and one containing neither logs neither.
                if (activity.y.contains("Face") && AppContext.getInstance().analyticsEnabled) {
                    SdkEventTracker.get(activity.getApplicationContext()).logFaceReviewDone((FaceCaptureResult) activity.u, timeTakenToClickDoneButton);
                }
                if (activity.y.contains("Doc") && AppContext.getInstance().analyticsEnabled) {
                    SdkEventTracker.get(activity.getApplicationContext()).logDocReviewDone((DocumentCaptureResult) activity.u, timeTakenToClickDoneButton);
                }
                // The review-closed event is logged after the done events, under the same
                // null-logger guard as case 0.
                if (AppContext.getInstance().analyticsEnabled && AppContext.getInstance().analyticsLogger != null) {
                    AppContext.getInstance().analyticsLogger.logReviewScreenClosed();
                }
                // Result code 0x15 (21) is set with no data before the activity finishes.
                activity.setResult(0x15);
                activity.finish();
                break;
            }
            case 3: {
                ProfilePictureDialog dialog = (ProfilePictureDialog) target;
                dialog.dismiss();
                break;
            }
            case 4: {
                androidx.appcompat.app.AppCompatDialog host = (androidx.appcompat.app.AppCompatDialog) target;
                // Hands the host dialog and the clicked view to the static
                // UploadDocumentFragment.onViewClick.
                UploadDocumentFragment.onViewClick(host, v);
                break;
            }
            case 5: {
                BasketOrderConfirmationDialog dialog = (BasketOrderConfirmationDialog) target;
                // confirmed is cleared before dismiss, so the flag already reads false while the
                // dialog is being dismissed.
                dialog.confirmed = false;
                dialog.dismiss();
                break;
            }
            case 6: {
                OrderConfirmationFragment fragment2 = (OrderConfirmationFragment) target;
                Bundle bundlesss = OrderConfirmationFragment.savedArgs;
                // getFragmentManager can return null once the fragment is detached. The catch
                // absorbs that and any popBackStack failure, so the click then does nothing.
                try {
                    FragmentManager manager2 = fragment2.getFragmentManager();
                    manager2.popBackStack();
                } catch (Exception ex) {
                }
                break;
            }
            case 7: {
                OrderMainActivity activity = (OrderMainActivity) target;
                int i = OrderMainActivity.DEFAULT_INDEX;
                // The popup is stored in DialogManager's listPopup before it is shown, so the
                // manager holds a reference to it while it is visible.
                DialogManager.getInstance(activity).listPopup = activity.basketPopup;
                activity.basketPopup.show();
                break;
            }
            case 8: {
                BottomSheetDialogFragment fragment = (BottomSheetDialogFragment) target;
                fragment.dismiss();
                break;
            }
            case 9: {
                StockSqOffActivity activity = (StockSqOffActivity) target;
                // hasData is the expanded flag of the view-more section. Each click inverts it and
                // sets the layout visibility, label and arrow to match. For example, collapsed
                // (GONE, viewMore, 0 degrees) becomes expanded (VISIBLE, viewLess, 180 degrees).
                if (activity.hasData) {
                    activity.hasData = false;
                    activity.binding.llViewMoreLayout.setVisibility(View.GONE);
                    activity.binding.tvViewMore.setText(activity.getString(R.string.viewMore));
                    activity.binding.ivArrow.setRotation(0.0f);
                } else {
                    activity.hasData = true;
                    activity.binding.llViewMoreLayout.setVisibility(View.VISIBLE);
                    activity.binding.tvViewMore.setText(activity.getString(R.string.viewLess));
                    activity.binding.ivArrow.setRotation(180.0f);
                }
                break;
            }
            case 10: {
                // Cases 10 to 14 only dismiss the target, each cast to its own dialog or sheet
                // class.
                IntradayUtilizedDialog dialog = (IntradayUtilizedDialog) target;
                int i = IntradayUtilizedDialog.ZERO_VALUE;
                dialog.dismiss();
                break;
            }
            case 11: {
                DpHoldingReportSheet sheet = (DpHoldingReportSheet) target;
                int i = DpHoldingReportSheet.DEFAULT_FLAGS;
                sheet.dismiss();
                break;
            }
            case 12: {
                EmfExcessShortfallDialog dialog = (EmfExcessShortfallDialog) target;
                int i = EmfExcessShortfallDialog.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            case 13: {
                IntradayUtilizedDialog2 dialog = (IntradayUtilizedDialog2) target;
                int i = IntradayUtilizedDialog2.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            case 14: {
                OrderActionSheet sheet = (OrderActionSheet) target;
                int i = OrderActionSheet.DEFAULT_VALUE;
                sheet.dismiss();
                break;
            }
            case 15: {
                PositionReportDialog dialog = (PositionReportDialog) target;
                // Nothing happens when the dialog's model has no scrip, since the depth fragment
                // receives it as the ISCRIP_OBJECT argument.
                if (dialog.model.scrip != null) {
                    // When useOhlc is false, this branch adds an IscripDepthFragment into
                    // frameMktDepth, shows sectionTwo, hides sectionOne and sets the header to
                    // Back.
                    if (!dialog.useOhlc) {
                        try {
                            FragmentManager fragmentManager = dialog.getChildFragmentManager();
                            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                            IscripDepthFragment iscripFragment = new IscripDepthFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("ISCRIP_OBJECT",dialog.model.scrip);
                            iscripFragment.setArguments(bundle);
                            transaction.add(R.id.frameMktDepth, iscripFragment, null);
                            // Adding to the back stack lets the other branch remove the fragment
                            // again with popBackStackImmediate.
                            transaction.addToBackStack(IscripDepthFragment.class.getName());
                            transaction.commit();
                            dialog.binding.header.valueText.setText("Back");
                            dialog.binding.sectionTwo.setVisibility(View.VISIBLE);
                            dialog.binding.sectionOne.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            dialog.useOhlc = false;
                        }
                    } else {
                        // When useOhlc is true, the depth fragment is popped at once, sectionOne
                        // returns and the header reads Depth.
                        try {
                            FragmentManager fragmentManager = dialog.getChildFragmentManager();
                            fragmentManager.popBackStackImmediate();
                            dialog.binding.header.valueText.setText("Depth");
                            dialog.binding.sectionOne.setVisibility(View.VISIBLE);
                            dialog.binding.sectionTwo.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            dialog.useOhlc = true;
                        }
                    }
                    // Whichever branch ran, and whether or not it threw, the flag ends up inverted
                    // here. A throw in the add branch leaves false and then true; a throw in the
                    // pop branch leaves true and then false. Clicks therefore alternate between
                    // the two views, and updateFeedUrl runs after each one.
                    dialog.useOhlc = !dialog.useOhlc;
                    dialog.updateFeedUrl();
                }
                break;
            }
            case 16: {
                PositionFilterFragment fragment = (PositionFilterFragment) target;
                int i = PositionFilterFragment.DEFAULT_INDEX;
                // The host activity is cast to MainActivity, so the fragment must be attached to
                // one. The container background is set to #00000000 (alpha zero) before
                // onBackPressed is called.
                if (fragment.getActivity() != null && ((MainActivity)fragment.getActivity()).columnChooserContainer != null){
                    ((MainActivity)fragment.getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
                    fragment.getActivity().onBackPressed();
                }
                break;
            }
            case 17: {
                ColumnFilterFragment fragment = (ColumnFilterFragment) target;
                int i = ColumnFilterFragment.DEFAULT_INDEX;
                // Same steps as case 16, for the column filter.
                if (fragment.getActivity() != null && ((MainActivity)fragment.getActivity()).columnChooserContainer != null){
                    ((MainActivity)fragment.getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
                    fragment.getActivity().onBackPressed();
                }
                break;
            }
            case 18: {
                LimitStmtReportFragment.LimitAdapter adapter = (LimitStmtReportFragment.LimitAdapter) target;
                // Without a network, the row opens nothing and a no-network alert is shown
                // instead.
                if (NetworkUtils.isNetworkAvailable(adapter.fragment.mContext)) {
                    // The row tag holds "group:child" indexes
                    String tag = v.getTag().toString();
                    // For tag "1:3", parentIndex is 1 and childIndex is 3, and the label of
                    // childData.get(1).get(3) picks the dialog. A tag without a colon, or with
                    // non-numeric parts, throws here.
                    String[] indexes = tag.split(":");
                    int parentIndex = Integer.parseInt(indexes[0]);
                    int childIndex = Integer.parseInt(indexes[1]);
                    String value = adapter.fragment.childData.get(parentIndex).get(childIndex).label;
                    Fragment fragment = adapter.fragment;
                    // Labels not listed below fall through the switch, so such rows open nothing.
                    // Each case removes any fragment already tagged Dialog in the same transaction
                    // before showing the new one, so a new dialog replaces the old one instead of
                    // stacking on it. Each case also records the shown dialog in DialogManager's
                    // colorPickerFragment.
                    switch (value) {
                        case "Intraday Limit For Cash": {
                            Fragment parent = fragment.getParentFragment();
                            IntradayUtilizedDialog2 dialog = new IntradayUtilizedDialog2();
                            // Any failure here, such as a null parent fragment, is swallowed, and
                            // the row then opens nothing.
                            try {
                                FragmentManager childFragmentManager = parent.getChildFragmentManager();
                                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                                Fragment prevDialog = childFragmentManager.findFragmentByTag("Dialog");
                                if (prevDialog != null) {
                                    transaction.remove(prevDialog);
                                }
                                dialog.show(transaction, "Dialog");
                                DialogManager.getInstance(parent.getActivity()).colorPickerFragment = dialog;
                            } catch (Exception ex) {
                            }
                            break;
                        }
                        case "Margin For Comm": {
                            IntradayUtilizedDialog bottomSheetDialog = new IntradayUtilizedDialog();
                            Bundle bundle = new Bundle();
                            // The three IntradayUtilizedDialog cases differ only in the segment
                            // string passed as the segment argument: COMMODITY here, FNO and
                            // CURRENCY below.
                            bundle.putString("segment", Segment.COMMODITY.toString());
                            bottomSheetDialog.setArguments(bundle);
                            Fragment parent = fragment.getParentFragment();
                            try {
                                FragmentManager childFragmentManager = parent.getChildFragmentManager();
                                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                                Fragment prevDialog = childFragmentManager.findFragmentByTag("Dialog");
                                if (prevDialog != null) {
                                    transaction.remove(prevDialog);
                                }
                                bottomSheetDialog.show(transaction, "Dialog");
                                DialogManager.getInstance(parent.getActivity()).colorPickerFragment = bottomSheetDialog;
                            } catch (Exception ex) {
                            }
                            break;
                        }
                        case "Prev. Settlement limit": {
                            SettlementLimitDialog dialog = new SettlementLimitDialog();
                            // Unlike the other labels, the settlement dialog is shown under this
                            // fragment's own child manager rather than its parent's.
                            Fragment parent = fragment;
                            try {
                                FragmentManager childFragmentManager = parent.getChildFragmentManager();
                                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                                Fragment prevDialog = childFragmentManager.findFragmentByTag("Dialog");
                                if (prevDialog != null) {
                                    transaction.remove(prevDialog);
                                }
                                dialog.show(transaction, "Dialog");
                                DialogManager.getInstance(parent.getActivity()).colorPickerFragment = dialog;
                            } catch (Exception ex) {
                            }
                            break;
                        }
                        case "Intraday Limit For Futures": {
                            IntradayUtilizedDialog bottomSheetDialog = new IntradayUtilizedDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("segment", Segment.FNO.toString());
                            bottomSheetDialog.setArguments(bundle);
                            Fragment parent = fragment.getParentFragment();
                            try {
                                FragmentManager childFragmentManager = parent.getChildFragmentManager();
                                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                                Fragment prevDialog = childFragmentManager.findFragmentByTag("Dialog");
                                if (prevDialog != null) {
                                    transaction.remove(prevDialog);
                                }
                                bottomSheetDialog.show(transaction, "Dialog");
                                DialogManager.getInstance(parent.getActivity()).colorPickerFragment = bottomSheetDialog;
                            } catch (Exception ex) {
                            }
                            break;
                        }
                        case "Margin For Currency": {
                            IntradayUtilizedDialog bottomSheetDialog = new IntradayUtilizedDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("segment", Segment.CURRENCY.toString());
                            bottomSheetDialog.setArguments(bundle);
                            Fragment parent = fragment.getParentFragment();
                            try {
                                FragmentManager childFragmentManager = parent.getChildFragmentManager();
                                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                                Fragment prevDialog = childFragmentManager.findFragmentByTag("Dialog");
                                if (prevDialog != null) {
                                    transaction.remove(prevDialog);
                                }
                                bottomSheetDialog.show(transaction, "Dialog");
                                DialogManager.getInstance(parent.getActivity()).colorPickerFragment = bottomSheetDialog;
                            } catch (Exception ex) {
                            }
                            break;
                        }
                    }
                } else {
                    DialogManager.getInstance(adapter.fragment.mContext).showNoNetworkAlert();
                }
                break;
            }
            default: {
                TradeReportFragment fragment = (TradeReportFragment) target;
                int i = TradeReportFragment.DEFAULT_TAB;
                // Registers segmentPopup with DialogManager before showing it, as case 7 does for
                // basketPopup.
                DialogManager.getInstance(fragment.getActivity()).listPopup = fragment.segmentPopup;
                fragment.segmentPopup.show();
                break;
            }
        }
    }
}
