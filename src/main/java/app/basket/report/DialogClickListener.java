/*
 * Click handler shared by several popup menus, where kind picks the owning screen and how the
 * tapped label is read. Kind 0 serves a basket order report sheet, 1 the basket main fragment, 2
 * the market depth sheet, 3 the position report dialog, and any other value the position report
 * fragment. Labels are matched against the exact text of the clicked TextView, so a label change
 * silently disables its action. Each branch dismisses the menu dialog it was built with; several
 * also dismiss the owning sheet before starting the next screen or confirmation.
 */
package app.basket.report;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.ConfirmationDialogs;
import app.core.ScripState;
import app.dialog.DialogManager;
import app.reports.PositionReportFragment;
import app.order.OrderSide;
import app.orderactions.OrderActions;
import app.orders.report.ExchangeChoiceListener;
import app.orders.report.PositionReportDialog;
import app.twofa2.ActionType;

import basketorder.ui.BasketDialogCallback;
import basketorder.ui.BasketFragment;
import basketorder.ui.BasketOrderAddAction;
import basketorder.ui.BasketOrderMainFragment;

import basket.Basket;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.espressomobile.reports.model.ReportNetPositionModel;

import network.NetworkUtils;

import ipo.ui.StringHelper;

import marketdepth.MarketDepthBottomSheet;

import java.util.ArrayList;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; it decides both the branch taken and the type fragment is cast to.
     */
    public final int kind;

    public final Fragment fragment;

    public final Dialog dialog;

    /**
     * fragment must be of the type that kind expects, or onClick throws ClassCastException.
     */
    public DialogClickListener(final Fragment fragment_, final Dialog dialog_, final int kind_) {
        kind = kind_;
        fragment = fragment_;
        dialog = dialog_;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            // Labels other than "REPEAT" and "PRICE ALERT" do nothing here and leave the dialog
            // open.
            case 0x00000000: {
                final BasketOrderReportSheet sheet = (BasketOrderReportSheet) fragment;
                final String text = ((TextView) view).getText().toString();
                if (!text.equals("REPEAT")) {
                    if (text.equals("PRICE ALERT")) {
                        dialog.dismiss();
                        sheet.dismiss();
                        // Both the menu and the sheet are closed before the alert screen opens;
                        // this call passes true where the position path passes false.
                        OrderActions.getInstance().openPriceAlert(sheet.activity, sheet.basketOrder.scrip, true);
                    }
                } else {
                    dialog.dismiss();
                    sheet.dismiss();
                    // With no listener both sheets still close, but no order is re-added.
                    final BasketOrderReportSheet.OrderActionListener listener = sheet.orderActionListener;
                    if (listener != null) {
                        final BasketOrder basketOrder = sheet.basketOrder;
                        // The listener must actually be a BasketFragment for the repeat to work.
                        final BasketFragment basketFragment = (BasketFragment) listener;
                        // The re-add of the same basket order is wrapped in the confirmation flow
                        // instead of running directly.
                        ConfirmationDialogs.getInstance().runWithConfirmation(ActionType.NONE, true, 2,
                                new BasketOrderAddAction(basketFragment, basketOrder));
                    }
                }
                break;
            }
            case 0x00000001: {
                // Kind 1 clears the selected basket after asking.
                final BasketOrderMainFragment basketFragment = (BasketOrderMainFragment) fragment;
                dialog.dismiss();
                // selectedBasketPos must be a valid index into baskets, or get throws.
                final Basket basket = basketFragment.activity.baskets.get(basketFragment.selectedBasketPos);
                final ArrayList<BasketOrder> orders = basket.orders;
                // A null or empty order list shows an alert instead of the confirmation, e.g. a
                // basket with 0 orders gets "No scrips have been added in the basket."
                if (orders != null && orders.size() > 0) {
                    // The basket name goes into the question, e.g. "Are you sure you want to
                    // clear\nMy Basket?", and BasketDialogCallback handles the Yes/No answer.
                    DialogManager.getInstance(basketFragment.activity)
                            .showTwoButtonAlert("",
                            StringHelper.newStringBuilder("Are you sure you want to clear\n").append(basket.basketName).append("?").toString(),
                            "Yes", "No", -1, true, new BasketDialogCallback(basketFragment));
                } else {
                    DialogManager.getInstance(basketFragment.activity).showSingleButtonAlert("Alert", "No scrips have been added in the basket.", "Ok", -1, true, null);
                }
                break;
            }
            case 0x00000002: {
                final MarketDepthBottomSheet sheet = (MarketDepthBottomSheet) fragment;
                // Adds to the watchlist before dismissing so the sheet still has its state when it acts.
                sheet.addToWatchlist();
                dialog.dismiss();
                sheet.dismiss();
                break;
            }
            case 0x00000003: {
                final PositionReportDialog positionDialog = (PositionReportDialog) fragment;
                // The menu is dismissed before the label is checked, so an unknown label just
                // closes it.
                dialog.dismiss();
                final String text = ((TextView) view).getText().toString();
                switch (text) {
                    // Both trailing labels share one path; the label text is passed on so
                    // ExchangeChoiceListener can tell them apart.
                    case "TRAILING SQ BSE":
                    case "TRAILING SQ NSE":
                        // Without a scrip nothing can be squared off, so only the position dialog
                        // closes.
                        if (positionDialog.model.scrip == null) {
                            positionDialog.dismiss();
                            break;
                        }
                        // When offline the position dialog stays open and a no-network alert is
                        // shown.
                        if (NetworkUtils.isNetworkAvailable(positionDialog.activity)) {
                            ConfirmationDialogs.getInstance().runWithConfirmation(ActionType.NONE, true, 2,
                                    new ExchangeChoiceListener(positionDialog, text));
                            break;
                        }
                        DialogManager.getInstance(positionDialog.activity).showNoNetworkAlert();
                        break;
                    case "PRICE ALERT":
                        positionDialog.dismiss();
                        OrderActions.getInstance().openPriceAlert(positionDialog.activity, positionDialog.model.scrip, false);
                        break;
                    case "D.QUOTE": {
                        positionDialog.dismiss();
                        final ScripState scripState = new ScripState();
                        scripState.scrip = positionDialog.model.scrip;
                        scripState.fromBasket = false;
                        ((MainActivity) ScripState.instance).handleAction((short) 1, scripState);
                        // When the dialog is hosted by some other activity, that activity is
                        // finished after handing over to MainActivity.
                        if (positionDialog.getActivity() != null && !(positionDialog.getActivity() instanceof MainActivity)) {
                            positionDialog.getActivity().finish();
                        }
                        break;
                    }
                    case "CONVERT":
                        try {
                            final ReportNetPositionModel netPosition = positionDialog.model;
                            // Any bracket quantity above zero blocks conversion with an
                            // explanatory alert.
                            if (netPosition.bracketQuantity > 0L) {
                                DialogManager.getInstance(positionDialog.activity)
                                        .showSingleButtonAlert("Convert MIS",
                                        positionDialog.getString(R.string.bigtrade_to_invest_for_bracket_bigtrade), "OK", -1,
                                        true, null);
                                break;
                            }
                            final long netQuantity = netPosition.netQuantity;
                            // A negative net quantity goes through computeSquareOffQuantity with
                            // the net value truncated to long; otherwise it is used as is. The
                            // side is BUY only above zero, so net 20 gives 20 and BUY, net 0 gives
                            // 0 and SELL, and net -50 gives the computed quantity and SELL.
                            positionDialog.showConvertDialog(
                                    netQuantity < 0L ? positionDialog.computeSquareOffQuantity(netPosition.scrip, (long) netPosition.netValue, netQuantity) : netQuantity,
                                    String.valueOf(positionDialog.model.scrip.getLotSize()),
                                    (short) positionDialog.model.scrip.getExchange().getValue(),
                                    positionDialog.model.netQuantity > 0L ? OrderSide.BUY : OrderSide.SELL);
                        } catch (Exception e) {
                            // Any failure while building the conversion, such as a null scrip,
                            // ends in this generic alert.
                            DialogManager.getInstance(positionDialog.activity)
                                    .showSingleButtonAlert("Alert", "Unable to convert this position.", "Ok", -1, true, null);
                        }
                        break;
                    default:
                        break;
                }
                break;
            }
            default: {
                // Kinds other than 0 to 3 land here; positions must not be null for the size
                // check.
                final PositionReportFragment reportFragment = (PositionReportFragment) fragment;
                dialog.dismiss();
                // Square-off mode starts only when the report lists at least one position; the
                // rows are selected once it has started.
                if (reportFragment.positions.size() != 0) {
                    reportFragment.enterSquareOffMode();
                }
                break;
            }
        }
    }

}
