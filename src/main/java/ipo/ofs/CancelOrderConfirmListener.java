/*
 * Runs after the user confirms an OFS cancellation. It copies the chosen report into an IpoModel
 * and gathers order details and the scrip's exchanges into a Bundle. It then opens an
 * OfsConfirmationSheet whose listener is the list fragment. The fragment and report come from the
 * CancelOrderClickListener that created this callback.
 */
package ipo.ofs;

import android.os.Bundle;

import com.renbevel.espressomobile.ipo.model.IpoModel;
import com.renbevel.espressomobile.ipo.model.IpoReportModel;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.core.AppUtils;
import app.dialog.DialogManager;
import app.ipo.IpoDataRepository;
import app.scripmaster.ScripQueries;

public final class CancelOrderConfirmListener implements DialogManager.ConfirmDialogCallback {
    public final CancelOrderClickListener clickListener;

    public CancelOrderConfirmListener(CancelOrderClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onPositiveButtonClicked() {
        OfsListFragment fragment = clickListener.adapter.fragment;
        IpoReportModel model = clickListener.model;

        // Nothing is shown unless the repository grants access rights for this activity; without
        // them the tap ends here.
        if (IpoDataRepository.getInstance().checkAccessRights(fragment.getActivity())) {
            IpoModel ipoOfsManageModel = new IpoModel();
            ipoOfsManageModel.triggerPrice = String.valueOf(model.triggerPrice);
            ipoOfsManageModel.orderId = model.orderId;
            ipoOfsManageModel.note = model.note;
            ipoOfsManageModel.updatedTime = String.valueOf(model.updatedTime);
            // Start and end dates are both formatted as dd/MM/yyyy from the same expiryDate.
            // Unlike the modify path in OfsListFragment, lotCount and multiplier are not copied.
            ipoOfsManageModel.startDate = AppUtils.getInstance().formatTimestamp(model.expiryDate, "dd/MM/yyyy");
            ipoOfsManageModel.endDate = AppUtils.getInstance().formatTimestamp(model.expiryDate, "dd/MM/yyyy");
            ipoOfsManageModel.margin = String.valueOf(model.margin);
            ipoOfsManageModel.ratio = String.valueOf(model.ratio);

            // Show the cancel confirmation sheet with ipoOfsManageModel under the key "ofsData"
            Bundle ofsData = new Bundle();
            // These flags mark the sheet as a cancellation rather than a modification. The modify
            // button sends the same keys as Intent extras with the opposite values.
            ofsData.putLong("bidId", model.lotSize);
            ofsData.putBoolean("isCancel", true);
            ofsData.putBoolean("isModify", false);
            ofsData.putShort("apiCat", model.flag);

            // List every exchange on which the scrip is found
            String symbol = model.orderId;
            IScrip ncScrip = ScripQueries.getInstance().getScripInfo3(fragment.getActivity(), Exchanges.NC.getValue(), symbol);
            IScrip bcScrip = ScripQueries.getInstance().getScripInfo3(fragment.getActivity(), Exchanges.BC.getValue(), symbol);
            // The scrip is looked up by the report's orderId. If it is found in both NC and BC,
            // the result is the NC display string, then " | ", then the BC one. If it is found in
            // one, the result is just that string; if in neither, an empty string.
            String exchangeString;
            if (ncScrip != null) {
                exchangeString = Exchanges.getExchangeString(ncScrip.getExchange().getValue());
                if (bcScrip != null) {
                    exchangeString = exchangeString + " | " + Exchanges.getExchangeString(bcScrip.getExchange().getValue());
                }
            } else if (bcScrip != null) {
                exchangeString = Exchanges.getExchangeString(bcScrip.getExchange().getValue());
            } else {
                exchangeString = "";
            }
            ofsData.putString("exchange", exchangeString);
            ofsData.putString("bidPrice", AppUtils.getInstance().formatFloatDigits(model.price, 2));
            ofsData.putParcelable("ofsData", ipoOfsManageModel);

            OfsConfirmationSheet ofsConfirmationSheet = new OfsConfirmationSheet();
            ofsConfirmationSheet.listener = fragment;
            ofsConfirmationSheet.setArguments(ofsData);
            // The sheet is shown only while the fragment is attached to an activity. It is then
            // also recorded in DialogManager's colorPickerFragment field.
            if (fragment.getActivity() != null) {
                ofsConfirmationSheet.show(fragment.getActivity().getSupportFragmentManager(), ofsConfirmationSheet.getTag());
                DialogManager.getInstance(fragment.getActivity()).colorPickerFragment = ofsConfirmationSheet;
            }
        }
    }

    /**
     * Declining the prompt does nothing, so the order list is left as it was.
     */
    @Override
    public final void onNegativeButtonClicked() {
    }
}
