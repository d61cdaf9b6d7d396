/*
 * Handles two clicks on the DP transfer screen, chosen by the action code given at construction:
 * action 0 is the select-all checkbox and any other value is the submit button. Both paths read
 * and write state owned by the activity. This state is the rowControls list, a backing list and
 * initialCount, the number of selected rows; the backing list is holdings when binding.dpLabelView
 * is checked, otherwise dpHoldings. Select-all ticks or clears every row and copies the full
 * quantity into each input. Submit validates the selected rows, then builds and shows a
 * confirmation dialog whose buttons report to DpConfirmListener.
 */
package dp.margin;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.reports.activity.DpToMarginOrEMFActivity;

import account.CustomerSession;

import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;

import app.dialog.DialogLayoutListener;
import app.dialog.DialogManager;
import app.dialog.PositiveButtonClickListener;
import app.dialog.NegativeButtonClickListener;

import app.model.FormInputPair;

import app.resources2.ColorRes;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;

import java.util.ArrayList;

import network.NetworkUtils;

public final class DpActionClickListener implements View.OnClickListener {
    /**
     * A value of 0 runs the select-all behaviour; every other value runs the submit behaviour.
     */
    public final int action;
    public final DpToMarginOrEMFActivity activity;

    public DpActionClickListener(DpToMarginOrEMFActivity dpToMarginOrEMFActivity, int i) {
        this.action = i;
        this.activity = dpToMarginOrEMFActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Set true when a validation loop stops at a bad row, so submit returns before any dialog
        // is built.
        boolean invalidRow;
        // Confirmation message for the dialog, chosen per mode once validation passes.
        String note;
        switch (this.action) {
            case 0:
                DpToMarginOrEMFActivity dpToMarginOrEMFActivity = activity;
                ArrayList<FormInputPair> arrayList = dpToMarginOrEMFActivity.rowControls;
                // A null or empty row list means there is nothing to toggle, so the click falls
                // through to the return.
                if (arrayList != null && arrayList.size() > 0) {
                    // The clicked view is the select-all checkbox itself, so its new checked state
                    // decides between selecting and clearing every row.
                    if (((CheckBox) view).isChecked()) {
                        // initialCount becomes the row total, so later decrements in
                        // DpRowCheckListener and the zero check on submit see every row as
                        // selected.
                        dpToMarginOrEMFActivity.initialCount = dpToMarginOrEMFActivity.rowControls.size();
                        // With dpLabelView checked, rows are backed by holdings (AmountRecord);
                        // otherwise by dpHoldings. Index i addresses rowControls and the backing
                        // list together, so both must be in the same order, and the backing list
                        // must be at least as long.
                        if (dpToMarginOrEMFActivity.binding.dpLabelView.isChecked()) {
                            for (int i = 0; i < dpToMarginOrEMFActivity.initialCount; i++) {
                                // Rows already ticked are left alone, which keeps any quantity the
                                // user has typed.
                                if (!dpToMarginOrEMFActivity.rowControls.get(i).checkbox.isChecked()) {
                                    dpToMarginOrEMFActivity.rowControls.get(i).checkbox.setChecked(true);
                                    dpToMarginOrEMFActivity.rowControls.get(i).input.setEnabled(true);
                                    dpToMarginOrEMFActivity.holdings.get(i).valid = true;
                                    // The default transfer amount is the full quantity, stored as
                                    // text: a quantity of 150 gives note "150", and the input
                                    // shows 150.
                                    dpToMarginOrEMFActivity.holdings.get(i).note = String.valueOf(dpToMarginOrEMFActivity.holdings.get(i).quantity);
                                    dpToMarginOrEMFActivity.rowControls.get(i).input.setText(String.valueOf(dpToMarginOrEMFActivity.holdings.get(i).note));
                                }
                            }
                            return;
                        }
                        for (int i2 = 0; i2 < dpToMarginOrEMFActivity.rowControls.size(); i2++) {
                            if (!dpToMarginOrEMFActivity.rowControls.get(i2).checkbox.isChecked()) {
                                dpToMarginOrEMFActivity.rowControls.get(i2).checkbox.setChecked(true);
                                dpToMarginOrEMFActivity.rowControls.get(i2).input.setEnabled(true);
                                dpToMarginOrEMFActivity.dpHoldings.get(i2).isPledged = true;
                                // In this mode the default is the pledged quantity: a pledgedQty
                                // of 40 gives transferQty "40".
                                dpToMarginOrEMFActivity.dpHoldings.get(i2).transferQty = String.valueOf(dpToMarginOrEMFActivity.dpHoldings.get(i2).pledgedQty);
                                dpToMarginOrEMFActivity.rowControls.get(i2).input.setText(String.valueOf(dpToMarginOrEMFActivity.dpHoldings.get(i2).transferQty));
                            }
                        }
                        return;
                    }
                    // Unticking select-all clears every row, including rows ticked one by one, so
                    // the selected count goes back to zero.
                    dpToMarginOrEMFActivity.initialCount = 0;
                    if (dpToMarginOrEMFActivity.binding.dpLabelView.isChecked()) {
                        for (int i3 = 0; i3 < dpToMarginOrEMFActivity.rowControls.size(); i3++) {
                            dpToMarginOrEMFActivity.rowControls.get(i3).checkbox.setChecked(false);
                            dpToMarginOrEMFActivity.rowControls.get(i3).input.setEnabled(false);
                            // Empty input text and an empty note keep the view and the model in
                            // agreement, and the submit checks read only the model.
                            dpToMarginOrEMFActivity.rowControls.get(i3).input.setText("");
                            dpToMarginOrEMFActivity.holdings.get(i3).valid = false;
                            dpToMarginOrEMFActivity.holdings.get(i3).note = "";
                        }
                        return;
                    }
                    for (int i4 = 0; i4 < dpToMarginOrEMFActivity.rowControls.size(); i4++) {
                        dpToMarginOrEMFActivity.rowControls.get(i4).checkbox.setChecked(false);
                        dpToMarginOrEMFActivity.rowControls.get(i4).input.setEnabled(false);
                        dpToMarginOrEMFActivity.rowControls.get(i4).input.setText("");
                        dpToMarginOrEMFActivity.dpHoldings.get(i4).isPledged = false;
                        dpToMarginOrEMFActivity.dpHoldings.get(i4).transferQty = "";
                    }
                    return;
                }
                return;
            // Submit path.
            default:
                DpToMarginOrEMFActivity dpToMarginOrEMFActivity2 = activity;
                // With nothing selected, the user is asked for a transfer quantity and the submit
                // stops. This check depends on initialCount being kept in step by the select-all
                // and row listeners.
                if (dpToMarginOrEMFActivity2.initialCount == 0) {
                    AppUtils.getInstance().showToast(dpToMarginOrEMFActivity2.activity, Toast.LENGTH_SHORT, dpToMarginOrEMFActivity2.getResources().getString(R.string.enter_transf_qnt));
                    return;
                }
                if (dpToMarginOrEMFActivity2.binding.dpLabelView.isChecked()) {
                    // When the session's edisPoa flag is set, this mode is refused with a message
                    // and no validation runs.
                    if (CustomerSession.getInstance().edisPoa) {
                        AppUtils.getInstance().showToast(dpToMarginOrEMFActivity2.activity, Toast.LENGTH_SHORT, dpToMarginOrEMFActivity2.getResources().getString(R.string.dp_to_pledge_not_allowed));
                        return;
                    }
                    // Validate every selected row has a non-empty, non-zero quantity
                    int i5 = 0;
                    // Scans the selected rows in order and stops at the first bad one. An empty
                    // note asks for a quantity; a note of exactly "0" reports that the quantity
                    // cannot be zero.
                    while (true) {
                        if (i5 >= dpToMarginOrEMFActivity2.holdings.size()) {
                            invalidRow = false;
                            break;
                        }
                        if (dpToMarginOrEMFActivity2.holdings.get(i5).valid) {
                            if (dpToMarginOrEMFActivity2.holdings.get(i5).note.isEmpty()) {
                                // Focus moves to the offending input so the user lands on the row
                                // to correct.
                                dpToMarginOrEMFActivity2.rowControls.get(i5).input.requestFocusFromTouch();
                                dpToMarginOrEMFActivity2.rowControls.get(i5).input.requestFocus();
                                AppUtils.getInstance().showToast(dpToMarginOrEMFActivity2.activity, Toast.LENGTH_SHORT, dpToMarginOrEMFActivity2.getResources().getString(R.string.enter_transf_qnt));
                                invalidRow = true;
                                break;
                            } else if (dpToMarginOrEMFActivity2.holdings.get(i5).note.equals("0")) {
                                dpToMarginOrEMFActivity2.rowControls.get(i5).input.requestFocusFromTouch();
                                dpToMarginOrEMFActivity2.rowControls.get(i5).input.requestFocus();
                                // Places the cursor after the single "0" character, ready for the
                                // user to overwrite it.
                                dpToMarginOrEMFActivity2.rowControls.get(i5).input.setSelection(1);
                                AppUtils.getInstance().showToast(dpToMarginOrEMFActivity2.activity, Toast.LENGTH_SHORT, dpToMarginOrEMFActivity2.getResources().getString(R.string.transefer_qnt_notzero));
                                invalidRow = true;
                                break;
                            }
                        }
                        i5++;
                    }
                    if (invalidRow) {
                        return;
                    }
                    note = dpToMarginOrEMFActivity2.getResources().getString(R.string.dpToPledge_note);
                } else {
                    // Same scan for the other mode, over the dpHoldings rows marked isPledged and
                    // their transferQty text.
                    int i7 = 0;
                    while (true) {
                        if (i7 >= dpToMarginOrEMFActivity2.dpHoldings.size()) {
                            invalidRow = false;
                            break;
                        }
                        if (dpToMarginOrEMFActivity2.dpHoldings.get(i7).isPledged) {
                            if (dpToMarginOrEMFActivity2.dpHoldings.get(i7).transferQty.isEmpty()) {
                                dpToMarginOrEMFActivity2.rowControls.get(i7).input.requestFocusFromTouch();
                                dpToMarginOrEMFActivity2.rowControls.get(i7).input.requestFocus();
                                AppUtils.getInstance().showToast(dpToMarginOrEMFActivity2.activity, Toast.LENGTH_SHORT, dpToMarginOrEMFActivity2.getResources().getString(R.string.enter_transf_qnt));
                                invalidRow = true;
                                break;
                            } else if (dpToMarginOrEMFActivity2.dpHoldings.get(i7).transferQty.equals("0")) {
                                dpToMarginOrEMFActivity2.rowControls.get(i7).input.requestFocusFromTouch();
                                dpToMarginOrEMFActivity2.rowControls.get(i7).input.requestFocus();
                                dpToMarginOrEMFActivity2.rowControls.get(i7).input.setSelection(1);
                                AppUtils.getInstance().showToast(dpToMarginOrEMFActivity2.activity, Toast.LENGTH_SHORT, dpToMarginOrEMFActivity2.getResources().getString(R.string.transefer_qnt_notzero));
                                invalidRow = true;
                                break;
                            }
                        }
                        i7++;
                    }
                    if (invalidRow) {
                        return;
                    }
                    note = dpToMarginOrEMFActivity2.getResources().getString(R.string.pledgeToDp_note);
                }
                // The dialog is offered only when a network is available; otherwise the shared
                // no-network alert appears and nothing is sent.
                if (NetworkUtils.isNetworkAvailable(dpToMarginOrEMFActivity2.activity)) {
                    DialogManager instance = DialogManager.getInstance(dpToMarginOrEMFActivity2.activity);
                    // OK and Cancel both report to this callback.
                    DpConfirmListener dpConfirmListener = new DpConfirmListener(dpToMarginOrEMFActivity2);
                    // DialogManager holds its context through a reference. If that context is gone
                    // there is nothing to build the dialog on, so the submit is dropped with no
                    // message.
                    if (instance.contextRef.get() == null) {
                        return;
                    }
                    Dialog dialog = new Dialog(instance.contextRef.get());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(LayoutRes2.dialog_alert_dp_pledge_dp);
                    ((TextView) dialog.findViewById(IdRes.msgTextView)).setText(note);
                    TextView okButton = (TextView) dialog.findViewById(IdRes.okBtn);
                    TextView cancelButton = (TextView) dialog.findViewById(IdRes.cancelBtn);
                    AppUtils appUtils = AppUtils.getInstance();
                    // A corner radius of 5 dp, converted to pixels for the device density.
                    int radiusPx = appUtils.dpToPx(instance.contextRef.get().getResources(), 5);
                    ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(instance.contextRef.get());
                    shapeDrawableBuilder.setStrokeColorRes(ColorRes.aluminium);
                    float radius = radiusPx;
                    // Four equal values, one radius for every corner of the button shape.
                    shapeDrawableBuilder.cornerRadii = new float[]{radius, radius, radius, radius};
                    shapeDrawableBuilder.applyDrawable(okButton);
                    shapeDrawableBuilder.applyDrawable(cancelButton);
                    dialog.setCancelable(true);
                    dialog.getWindow().setDimAmount(0.75f);
                    // The transparent window background lets the layout's own shape show, while a
                    // dim of 0.75 darkens the screen behind the dialog.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new DialogLayoutListener(instance, dialog));
                    okButton.setOnClickListener(new PositiveButtonClickListener(instance, dpConfirmListener, dialog));
                    cancelButton.setOnClickListener(new NegativeButtonClickListener(instance, dpConfirmListener, dialog));
                    // Recorded as the manager's current dialog before it is shown.
                    instance.currentDialog = dialog;
                    // When the activity is finishing, the dialog is built and recorded but not
                    // shown.
                    if (!((Activity) instance.contextRef.get()).isFinishing()) {
                        dialog.show();
                    }
                } else {
                    DialogManager.getInstance(dpToMarginOrEMFActivity2.activity).showNoNetworkAlert();
                }
                return;
        }
    }
}
