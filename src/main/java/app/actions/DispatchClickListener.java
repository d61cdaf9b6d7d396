/*
 * Routes one view click to one behaviour, chosen by an integer action code and a target screen
 * object that are both fixed at construction. Each case casts the target to the concrete activity,
 * fragment or dialog type it expects and then works directly on that object's fields and views.
 * The code and the target's type must therefore be paired correctly, or the click throws
 * ClassCastException. Several cases switch a screen between two states using a flag stored on the
 * target. Examples are a market depth panel shown through a child fragment back stack, and a
 * search bar shown in place of a header. Most cases that change fragment state catch exceptions
 * and return silently.
 */
package app.actions;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.alerts.filter.SetAlertFragment;
import app.basket.report.BasketOrderConfirmationDialog;
import app.basket.report.BasketOrderReportSheet;
import app.core.AppUtils;
import app.dialog.DialogManager;
import app.reports.ColumnFilterFragment;
import app.reports.DpHoldingReportFragment;
import app.reports.HoldingReportFragment;
import app.reports.OrderReportFragment;
import app.reports.PositionFilterFragment;
import app.reports.PositionReportFragment;
import results.FaceCaptureResult;
import ipo.ui.StringHelper;
import marketdepth.IscripDepthFragment;
import app.openaccount.OpenAccountFragment;
import app.order.chart.OrderConfirmationFragment;
import app.orders.report.CallToActionDialog;
import app.orders.report.DpHoldingReportSheet;
import app.orders.report.OrderActionSheet;
import app.orders.report.PositionReportDialog;
import app.orders.report.SettlementLimitDialog;
import app.orders.report.SquareOffAllDialog;
import texture.TextureFragment;

import co.belrabex.hypersnapsdk.activities.HVQuaroLiaActivity;
import co.belrabex.hypersnapsdk.face.AppContext;

import com.cynolin.uao.fragment.ProfilePictureDialog;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.controller.AmoTermsBottomSheet;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Values 0 to 17 have their own cases, and any other
     * value, including a negative one, falls to the default, which clears the order report search
     * text.
     */
    public final int action;

    /**
     * Typed as View.OnCreateContextMenuListener because both Activity and Fragment implement that
     * interface, so one field can hold every kind of target used here. Each case downcasts it.
     */
    public final View.OnCreateContextMenuListener target;

    /**
     * Stores the pair without checking it, so a mismatched code and target fails only at onClick,
     * not here.
     */
    public DispatchClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.action = i;
        this.target = onCreateContextMenuListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Sends the value of x back to the caller as an extra. It also sends y, but only
                // when B reports that QR reading is on, and the value of e.b() as a long.
                HVQuaroLiaActivity hvQuaroLiaActivity = (HVQuaroLiaActivity) this.target;
                Intent intent = new Intent();
                intent.putExtra("imageUri", hvQuaroLiaActivity.x);
                if (hvQuaroLiaActivity.B.isShouldReadQR()) {
                    intent.putExtra("qrCodeCroppedImageUri", hvQuaroLiaActivity.y);
                }
                intent.putExtra("timeTakenToClickConfirmButton", hvQuaroLiaActivity.e.b().longValue());
                // The result must be set before finish() so that the calling activity receives
                // code 7 with this intent.
                hvQuaroLiaActivity.setResult(7, intent);
                hvQuaroLiaActivity.finish();
                return;
            case 1:
                TextureFragment textureFragment = (TextureFragment) this.target;
                int i = TextureFragment.initMarker;
                textureFragment.getClass();
                // Notifies the analytics logger only when analytics is on and a logger is set.
                if (AppContext.getInstance().analyticsEnabled && AppContext.getInstance().analyticsLogger != null) {
                    AppContext.getInstance().analyticsLogger.logCameraSwitched();
                }
                try {
                    Dialog dialog = textureFragment.progressDialog;
                    // The switch goes ahead only when no progress dialog is showing, so taps made
                    // while the camera is reopening are ignored. The dialog is created once and
                    // reused on later switches.
                    if (dialog == null || !dialog.isShowing()) {
                        if (textureFragment.progressDialog == null) {
                            textureFragment.progressDialog = new ProgressDialog(textureFragment.getActivity());
                        }
                        FaceCaptureResult faceCaptureResult = textureFragment.faceCaptureResult;
                        // Inverts the shared back-camera flag before reopening, so the flag is
                        // already flipped when reopenCamera runs. For example, false becomes true.
                        faceCaptureResult.setShouldUseBackCamera(!faceCaptureResult.getShouldUseBackCamera());
                        // Made non-cancelable so the user cannot dismiss it while the camera is
                        // reopened.
                        textureFragment.progressDialog.setCancelable(false);
                        textureFragment.progressDialog.setMessage("Please wait...");
                        textureFragment.progressDialog.show();
                        textureFragment.cameraView.cameraController.reopenCamera();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // A failed switch is passed to the error listener only when one is set.
                    if (StringHelper.logError(e, "TextureFragment").errorListener != null) {
                        AppContext.getInstance().errorListener.onError();
                        return;
                    }
                    return;
                }
            case 2:
                ProfilePictureDialog.onCaptureButtonClick((ProfilePictureDialog) this.target, view);
                return;
            case 3:
                BasketOrderConfirmationDialog basketOrderConfirmationDialog = (BasketOrderConfirmationDialog) this.target;
                // Marks the dialog confirmed first. The stored callback's positive handler runs
                // only when a callback is set, and the dialog is dismissed in either case.
                basketOrderConfirmationDialog.confirmed = true;
                DialogManager.ConfirmDialogCallback confirmDialogCallback = basketOrderConfirmationDialog.negativeCallback;
                if (confirmDialogCallback != null) {
                    confirmDialogCallback.onPositiveButtonClicked();
                }
                basketOrderConfirmationDialog.dismiss();
                return;
            case 4:
                BasketOrderReportSheet basketOrderReportSheet = (BasketOrderReportSheet) this.target;
                // With no scrip the click does nothing: the flag is not changed and the feed URL
                // is not rebuilt.
                if (basketOrderReportSheet.basketOrder.scrip != null) {
                    // Toggle between the market depth view and the details view
                    if (!basketOrderReportSheet.useOhlc) {
                        try {
                            FragmentManager childFragmentManager = basketOrderReportSheet.getChildFragmentManager();
                            childFragmentManager.getClass();
                            androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                            // The depth fragment is added into frameMktDepth rather than replacing
                            // its contents. It is also recorded on the child back stack, so the
                            // other branch can remove it with popBackStackImmediate.
                            Fragment iscripDepthFragment = new IscripDepthFragment();
                            Bundle bundle = new Bundle();
                            // The scrip is passed under the "ISCRIP_OBJECT" key, the same key the
                            // holding and order sheets use below.
                            bundle.putParcelable("ISCRIP_OBJECT", basketOrderReportSheet.basketOrder.scrip);
                            iscripDepthFragment.setArguments(bundle);
                            transaction.add(R.id.frameMktDepth, iscripDepthFragment, null);
                            transaction.addToBackStack(IscripDepthFragment.class.getName());
                            transaction.commit();
                            basketOrderReportSheet.binding.header.valueText.setText("Back");
                            basketOrderReportSheet.binding.depthContainer.setVisibility(View.VISIBLE);
                            basketOrderReportSheet.binding.detailsContainer.setVisibility(View.GONE);
                        } catch (Exception e) {
                            basketOrderReportSheet.useOhlc = false;
                        }
                    } else {
                        try {
                            // Pops synchronously so the depth fragment is gone before the details
                            // panel is shown again.
                            basketOrderReportSheet.getChildFragmentManager().popBackStackImmediate();
                            basketOrderReportSheet.binding.header.valueText.setText("Depth");
                            basketOrderReportSheet.binding.detailsContainer.setVisibility(View.VISIBLE);
                            basketOrderReportSheet.binding.depthContainer.setVisibility(View.GONE);
                        } catch (Exception e) {
                            basketOrderReportSheet.useOhlc = true;
                        }
                    }
                    // The flag is flipped after whichever branch ran. Traced from false: the depth
                    // view is added, the header reads "Back" and the flag becomes true. The next
                    // click pops the fragment, restores "Depth" and sets the flag back to false.
                    // buildFeedUrl then runs with the new value.
                    basketOrderReportSheet.useOhlc = !basketOrderReportSheet.useOhlc;
                    basketOrderReportSheet.buildFeedUrl();
                    return;
                }
                return;
            case 5:
                // Queues a pop of this fragment's back stack. If getFragmentManager returns null,
                // as it does for a detached fragment, the NullPointerException is caught and the
                // click does nothing.
                Fragment fragment = (OrderConfirmationFragment) this.target;
                Bundle bundle2 = OrderConfirmationFragment.savedArgs;
                fragment.getClass();
                try {
                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    fragmentManager.popBackStack();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 6:
                ((OpenAccountFragment) this.target).branchPopup.show();
                return;
            case 7:
                CompoundButton checkBox = ((AmoTermsBottomSheet) this.target).binding.checkbox;
                // Inverts the current checked state, so a checked box becomes unchecked and the
                // reverse.
                checkBox.setChecked(!checkBox.isChecked());
                return;
            case 8:
                ((SetAlertFragment) ((PriceAlertActivity) this.target).pagerAdapter.getFragmentAt(0)).onSaveClicked();
                return;
            case 9:
                // Same depth toggle as the basket sheet, but driven by the holding sheet's model
                // scrip, with llMktDepth and detailRows as the two panels.
                DpHoldingReportSheet dpHoldingReportSheet = (DpHoldingReportSheet) this.target;
                if (dpHoldingReportSheet.model.scrip != null) {
                    if (!dpHoldingReportSheet.useOhlc) {
                        try {
                            FragmentManager childFragmentManager2 = dpHoldingReportSheet.getChildFragmentManager();
                            childFragmentManager2.getClass();
                            androidx.fragment.app.FragmentTransaction transaction2 = childFragmentManager2.beginTransaction();
                            Fragment iscripDepthFragment2 = new IscripDepthFragment();
                            Bundle bundle3 = new Bundle();
                            bundle3.putParcelable("ISCRIP_OBJECT", dpHoldingReportSheet.model.scrip);
                            iscripDepthFragment2.setArguments(bundle3);
                            transaction2.add(R.id.frameMktDepth, iscripDepthFragment2, null);
                            transaction2.addToBackStack(IscripDepthFragment.class.getName());
                            transaction2.commit();
                            dpHoldingReportSheet.binding.header.valueText.setText("Back");
                            dpHoldingReportSheet.binding.llMktDepth.setVisibility(View.VISIBLE);
                            dpHoldingReportSheet.binding.detailRows.setVisibility(View.GONE);
                        } catch (Exception e) {
                            dpHoldingReportSheet.useOhlc = false;
                        }
                    } else {
                        try {
                            dpHoldingReportSheet.getChildFragmentManager().popBackStackImmediate();
                            dpHoldingReportSheet.binding.header.valueText.setText("Depth");
                            dpHoldingReportSheet.binding.detailRows.setVisibility(View.VISIBLE);
                            dpHoldingReportSheet.binding.llMktDepth.setVisibility(View.GONE);
                        } catch (Exception e) {
                            dpHoldingReportSheet.useOhlc = true;
                        }
                    }
                    dpHoldingReportSheet.useOhlc = !dpHoldingReportSheet.useOhlc;
                    dpHoldingReportSheet.buildFeedUrl();
                    return;
                }
                return;
            case 10:
                // Same depth toggle again, keyed on useOhlcFeed. Here chargesLayout is shown
                // alongside the depth fragment, and quantityLayout is shown when the header reads
                // "Depth".
                OrderActionSheet orderActionSheet = (OrderActionSheet) this.target;
                if (orderActionSheet.model.scrip != null) {
                    if (!orderActionSheet.useOhlcFeed) {
                        try {
                            FragmentManager childFragmentManager3 = orderActionSheet.getChildFragmentManager();
                            childFragmentManager3.getClass();
                            androidx.fragment.app.FragmentTransaction transaction3 = childFragmentManager3.beginTransaction();
                            Fragment iscripDepthFragment3 = new IscripDepthFragment();
                            Bundle bundle4 = new Bundle();
                            bundle4.putParcelable("ISCRIP_OBJECT", orderActionSheet.model.scrip);
                            iscripDepthFragment3.setArguments(bundle4);
                            transaction3.add(R.id.frameMktDepth, iscripDepthFragment3, null);
                            transaction3.addToBackStack(IscripDepthFragment.class.getName());
                            transaction3.commit();
                            orderActionSheet.binding.headerInclude.valueText.setText("Back");
                            orderActionSheet.binding.chargesLayout.setVisibility(View.VISIBLE);
                            orderActionSheet.binding.quantityLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            orderActionSheet.useOhlcFeed = false;
                        }
                    } else {
                        try {
                            orderActionSheet.getChildFragmentManager().popBackStackImmediate();
                            orderActionSheet.binding.headerInclude.valueText.setText("Depth");
                            orderActionSheet.binding.quantityLayout.setVisibility(View.VISIBLE);
                            orderActionSheet.binding.chargesLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            orderActionSheet.useOhlcFeed = true;
                        }
                    }
                    orderActionSheet.useOhlcFeed = !orderActionSheet.useOhlcFeed;
                    orderActionSheet.buildFeedUrl();
                    return;
                }
                return;
            case 11:
                ((PositionReportDialog) this.target).dismiss();
                return;
            case 12:
                ((SettlementLimitDialog) this.target).dismiss();
                return;
            case 13:
                ((CallToActionDialog) this.target).dismiss();
                return;
            case 14:
                ((SquareOffAllDialog) this.target).dismiss();
                return;
            case 15:
                PositionFilterFragment positionFilterFragment = (PositionFilterFragment) this.target;
                // Without a callback the click does nothing, and the selection is not saved
                // either.
                if (positionFilterFragment.callback != null) {
                    // Maps the radio buttons to a string. allRadio checked gives "All", otherwise
                    // openRadio checked gives "Open", otherwise the value is "Close". So with
                    // neither of the first two checked, the result is "Close".
                    positionFilterFragment.selectedPositionType = positionFilterFragment.binding.allRadio.isChecked() ? "All" : positionFilterFragment.binding.openRadio.isChecked() ? "Open" : "Close";
                    CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(positionFilterFragment.getActivity());
                    // Saved with apply(), which writes asynchronously, before the report itself is
                    // updated.
                    SharedPreferences.Editor edit = prefs.reportFilterAltPrefs.edit();
                    edit.putString("selectedPositionType", positionFilterFragment.selectedPositionType);
                    edit.apply();
                    PositionFilterFragment.PositionFilterCallback positionFilterCallback = positionFilterFragment.callback;
                    String positionType = positionFilterFragment.selectedPositionType;
                    // The callback must be a PositionReportFragment. This cast sits outside the
                    // try, so any other callback type throws out of onClick.
                    PositionReportFragment positionReportFragment = (PositionReportFragment) positionFilterCallback;
                    positionReportFragment.getClass();
                    try {
                        Activity activity = positionReportFragment.activity;
                        if (activity != null) {
                            ((MainActivity) activity).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
                            positionReportFragment.activity.onBackPressed();
                        }
                        // positionType is assigned before the refresh calls that follow. Any
                        // exception among those calls is caught, and the remaining ones are then
                        // skipped.
                        positionReportFragment.positionType = positionType;
                        positionReportFragment.applyFilters();
                        positionReportFragment.updateCounts();
                        positionReportFragment.updateTotals();
                        positionReportFragment.collectScripKeys();
                        positionReportFragment.refreshList();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    return;
                }
            case 16:
                ColumnFilterFragment columnFilterFragment = (ColumnFilterFragment) this.target;
                // Without a callback nothing is saved or applied.
                if (columnFilterFragment.callback != null) {
                    CommonSharedPrefs filterPrefs = CommonSharedPrefs.getInstance(columnFilterFragment.getActivity());
                    boolean isChecked = columnFilterFragment.binding.brokerageSelectedRadio.isChecked();
                    boolean isChecked2 = columnFilterFragment.binding.ltpSelectedRadio.isChecked();
                    boolean isChecked3 = columnFilterFragment.binding.plSelectedRadio.isChecked();
                    // The three radio states are stored in reportFilterPrefs under
                    // isWithoutBrokerage, isNSE and isTodaysPL.
                    SharedPreferences.Editor edit2 = filterPrefs.reportFilterPrefs.edit();
                    edit2.putBoolean("isWithoutBrokerage", isChecked);
                    edit2.putBoolean("isNSE", isChecked2);
                    edit2.putBoolean("isTodaysPL", isChecked3);
                    edit2.apply();
                    ColumnFilterFragment.ColumnFilterCallback columnFilterCallback = columnFilterFragment.callback;
                    // The states are read again for the callback. Nothing changes them in between,
                    // so they match the saved values.
                    boolean isChecked4 = columnFilterFragment.binding.brokerageSelectedRadio.isChecked();
                    boolean isChecked5 = columnFilterFragment.binding.ltpSelectedRadio.isChecked();
                    boolean isChecked6 = columnFilterFragment.binding.plSelectedRadio.isChecked();
                    // This cast is outside the try, so the callback must be a
                    // HoldingReportFragment.
                    HoldingReportFragment holdingReportFragment = (HoldingReportFragment) columnFilterCallback;
                    holdingReportFragment.getClass();
                    try {
                        Activity activity2 = holdingReportFragment.activity;
                        if (activity2 != null) {
                            ((MainActivity) activity2).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
                            holdingReportFragment.activity.onBackPressed();
                        }
                        holdingReportFragment.withoutBrokerage = isChecked4;
                        holdingReportFragment.nseSelected = isChecked5;
                        holdingReportFragment.todaysPL = isChecked6;
                        // The plain filter icon appears only for brokerage on, LTP off and P&L
                        // off. For example, true, false, false gives ic_filter_with_border, while
                        // true, true, false gives the selected variant.
                        if (isChecked4 && !isChecked5 && !isChecked6) {
                            holdingReportFragment.binding.filterIcon.setImageResource(R.drawable.ic_filter_with_border);
                        } else {
                            holdingReportFragment.binding.filterIcon.setImageResource(R.drawable.ic_filter_with_border_selected);
                        }
                        DpHoldingReportFragment dpHoldingReportFragment = holdingReportFragment.currentFragment;
                        // The three options reach the child DP holding report only when one is
                        // currently set.
                        if (dpHoldingReportFragment != null) {
                            dpHoldingReportFragment.setDisplayOptions(isChecked4, isChecked5, isChecked6);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        return;
                    }
                } else {
                    return;
                }
            case 17:
                HoldingReportFragment holdingReportFragment2 = (HoldingReportFragment) this.target;
                int i3 = HoldingReportFragment.defaultTab;
                holdingReportFragment2.getClass();
                try {
                    // The search text is cleared on every tap, whether search is opening or
                    // closing.
                    holdingReportFragment2.binding.searchInput.setText("");
                    // searchEnabled decides the direction. When true, the tap closes search: it
                    // restores the header, filter and note icons and the search icon, and hides
                    // the keyboard. When false, the tap opens search.
                    if (holdingReportFragment2.searchEnabled) {
                        holdingReportFragment2.binding.headerLayout.setVisibility(View.VISIBLE);
                        holdingReportFragment2.binding.searchLayout.setVisibility(View.GONE);
                        holdingReportFragment2.binding.filterIcon.setVisibility(View.VISIBLE);
                        holdingReportFragment2.binding.noteIcon.setVisibility(View.VISIBLE);
                        holdingReportFragment2.searchView.setVisibility(View.GONE);
                        holdingReportFragment2.binding.optionsButton.setImageResource(R.drawable.ic_search_with_border);
                        holdingReportFragment2.searchEnabled = false;
                        AppUtils.getInstance().hideKeyboard(holdingReportFragment2.activity);
                        return;
                    }
                    holdingReportFragment2.binding.headerLayout.setVisibility(View.GONE);
                    holdingReportFragment2.binding.searchLayout.setVisibility(View.VISIBLE);
                    // searchView stays hidden in both states; typing goes into searchInput.
                    holdingReportFragment2.searchView.setVisibility(View.GONE);
                    holdingReportFragment2.binding.filterIcon.setVisibility(View.GONE);
                    holdingReportFragment2.binding.noteIcon.setVisibility(View.GONE);
                    holdingReportFragment2.binding.searchInput.requestFocus();
                    // requestFocusFromTouch takes focus even when the device is in touch mode,
                    // where requestFocus alone may not.
                    holdingReportFragment2.binding.searchInput.requestFocusFromTouch();
                    holdingReportFragment2.binding.optionsButton.setImageResource(R.drawable.ic_cancel_new);
                    AppUtils.getInstance().showKeyboardDelayed(holdingReportFragment2.activity);
                    // The flag is set last. If any step above throws, the catch leaves
                    // searchEnabled unchanged, and the next tap tries the same direction again.
                    holdingReportFragment2.searchEnabled = true;
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                ((OrderReportFragment) this.target).binding.searchEditText.setText("");
                return;
        }
    }
}
