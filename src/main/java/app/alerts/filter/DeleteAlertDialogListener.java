/*
 * Acts on the answer to a delete-confirmation dialog for one alert row. Confirming calls
 * AlertService.deleteAlert with the fragment's activity and, on success, reloads the list through
 * fetchAlertHistory. Failures and cancelling do nothing.
 */
package app.alerts.filter;

import java.util.ArrayList;

import com.renbevel.espressomobile.pricealert.model.AlertListModel;

import app.dialog.DialogManager;

public final class DeleteAlertDialogListener implements DialogManager.ConfirmDialogCallback
{
    public final PriceAlertHistoryFragment fragment;
    public final AlertListModel model;

    public DeleteAlertDialogListener(PriceAlertHistoryFragment fragment, AlertListModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final void onPositiveButtonClicked() {
        // onAlertsLoaded and onFailure can stay empty because DeleteAlertCallback2 only ever calls
        // onSuccess on this callback.
        AlertService.deleteAlert(fragment.activity, model.symbol, new AlertService.AlertCallback() {
            @Override
            public final void onAlertsLoaded(ArrayList<AlertListModel> alerts) {

            }

            @Override
            public final void onSuccess() {
                fragment.fetchAlertHistory();
            }

            @Override
            public final void onFailure(int errorCode) {

            }
        });
    }

    @Override
    public final void onNegativeButtonClicked() {
        // No action needed
    }
}
