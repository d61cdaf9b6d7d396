/*
 * Routes one click to the screen-specific work chosen by type. Branches dismiss the dialog or
 * sheet they were given and open rename dialogs, order screens, price alerts, report sheets or
 * order modification. The cancel branch scans the order report's orders, collects the cancellable
 * ones into the fragment's ordersToCancel, and asks for confirmation, or shows a toast when there
 * are none.
 */
package basketorder.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.AppUtils;
import app.dialog.DialogManager;
import app.reports.DpHoldingReportFragment;
import app.reports.OrderDialogPositiveListener;
import app.reports.OrderReportFragment;
import network.NetworkUtils;
import app.order.OrderSide;
import app.order.OrderStatus;
import app.order.ProductType;
import app.orderactions.OrderActions;
import app.orders.report.DpHoldingReportSheet;
import app.orders.report.OrderActionSheet;

import com.renbevel.espressomobile.orders.controller.BasketOrderUtils;
import com.renbevel.espressomobile.reports.model.ReportDpHoldingModel;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import marketdepth.MarketDepthBottomSheet;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One click listener shared by several screens; type chooses the branch and fixes what owner and
 * target must be, or the casts throw ClassCastException.
 */
public final class DialogClickHandler implements View.OnClickListener {

	public final int type;
	public final Object owner;
	public final Object target;

	public DialogClickHandler(int type, Object owner, Object target) {
		this.type = type;
		this.owner = owner;
		this.target = target;

	}

	@Override
	public final void onClick(View v) {
		switch (this.type) {
			case 0: {

				BasketOrderMainFragment basketOrderMainFragment = (BasketOrderMainFragment) owner;
				Dialog dialog = (Dialog) target;
				dialog.dismiss();
				// The dialog is dismissed first, and the rename dialog opens only while the
				// fragment still holds its activity.
				if (basketOrderMainFragment.activity != null) {
					basketOrderMainFragment.showRenameBasketDialog();
				}

				break;
			}
			case 1: {

				MarketDepthBottomSheet marketDepthBottomSheet = (MarketDepthBottomSheet) owner;
				Dialog dialog = (Dialog) target;
				// Opens the order screen as a buy for the sheet's scrip, then dismisses both the
				// dialog and the sheet itself.
				new BasketOrderUtils().openOrderScreen(marketDepthBottomSheet.getActivity(), marketDepthBottomSheet.scrip,
						OrderSide.BUY, "", true, null, false, 999, false, true);
				dialog.dismiss();
				marketDepthBottomSheet.dismiss();
				break;
			}
			case 2: {

				OrderActionSheet orderActionSheet = (OrderActionSheet) owner;
				Dialog dialog = (Dialog) target;
				// v must be a TextView. Its label, compared case-insensitively, picks the action;
				// any other label does nothing, not even dismissing the dialog.
				String actionText = ((TextView) v).getText().toString();
				if (actionText.equalsIgnoreCase("D.QUOTE")) {
					dialog.dismiss();
					orderActionSheet.openOrderScreen();
				} else if (actionText.equalsIgnoreCase("PRICE ALERT")) {
					dialog.dismiss();
					// The dialog closes either way. The action sheet is dismissed and the price
					// alert opened only when the network is available; otherwise the sheet stays
					// open and the no-network alert is shown.
					if (NetworkUtils.isNetworkAvailable(orderActionSheet.activity)) {
						orderActionSheet.dismiss();
						OrderActions.getInstance();
						OrderActions.openPriceAlert(orderActionSheet.activity, orderActionSheet.model.scrip, false);
					} else {
						DialogManager.getInstance(orderActionSheet.activity).showNoNetworkAlert();
					}
				}
				break;
			}
			case 3: {

				DpHoldingReportFragment.ReportAdapter reportAdapter = (DpHoldingReportFragment.ReportAdapter) owner;
				ReportDpHoldingModel dpHoldingModel = (ReportDpHoldingModel) target;
				DpHoldingReportFragment reportFragment = reportAdapter.owner;
				reportFragment.hidePopupMenu();
				DpHoldingReportSheet reportSheet = new DpHoldingReportSheet();
				Bundle bundle = new Bundle();
				// The holding model goes into the sheet's arguments as a parcelable under the key
				// "model".
				bundle.putParcelable("model", dpHoldingModel);
				reportSheet.setArguments(bundle);
				// Any exception thrown during the fragment transaction is caught and ignored, so
				// the click then does nothing further.
				try {
					FragmentManager childFragmentManager = reportFragment.getChildFragmentManager();
					FragmentTransaction transaction = childFragmentManager.beginTransaction();
					// replace any report sheet that is still showing
					Fragment previous = childFragmentManager.findFragmentByTag("Dialog");
					if (previous != null) {
						transaction.remove(previous);
					}
					// The sheet is shown under the same "Dialog" tag that the lookup above uses,
					// so a later click finds and removes it. It is also stored in DialogManager's
					// colorPickerFragment field.
					reportSheet.show(transaction, "Dialog");
					DialogManager.getInstance(reportFragment.getActivity()).colorPickerFragment = reportSheet;
				} catch (Exception e) {
				}
				break;
			}
			case 4: {

				OrderReportFragment orderReportFragment = (OrderReportFragment) owner;
				Dialog dialog = (Dialog) target;
				dialog.dismiss();
				ArrayList<ReportOrderBookModel> orderList = orderReportFragment.allOrders;
				// A null or empty allOrders skips the scan and falls through to the
				// no-pending-orders toast.
				if (orderList != null && orderList.size() != 0) {
					// ordersToCancel is rebuilt on each click, so entries from an earlier click
					// don't carry over.
					orderReportFragment.ordersToCancel = new ArrayList<>();
					Iterator<ReportOrderBookModel> iterator = orderReportFragment.allOrders.iterator();
					while (iterator.hasNext()) {
						ReportOrderBookModel model = iterator.next();
						OrderActions.getInstance();
						boolean cancellable = false;
						IScrip scrip = model.scrip;
						// An order without a scrip is never cancellable.
						if (scrip != null) {
							switch (scrip.getExchange()) {
								// Cash segments: the open states Pending, PartlyExecuted,
								// Triggered and AfterHour are cancellable for the Normal, Bracket,
								// TSL and BracketTSL types.
								case NC:
								case BC:
									switch (model.orderStatus) {
										case Pending:
										case PartlyExecuted:
										case Triggered:
										case AfterHour:
											switch (model.orderType) {
												case Normal:
												case Bracket:
												case TSL:
												case BracketTSL:
													cancellable = true;
													break;
												default:
													break;
											}
											break;
										case FullyExecuted:
											switch (model.orderType) {
												case Bracket:
												case BracketTSL: {
													// clientStatus is read as the target leg and
													// exchangeStatus as the stop-loss leg. For example,
													// a FullyExecuted Bracket whose exchangeStatus is
													// Triggered is cancellable unless its product type
													// is BIGTRADEPLUS.
													OrderStatus targetLegStatus = model.clientStatus;
													OrderStatus stopLossLegStatus = model.exchangeStatus;
													// an executed bracket order stays cancellable while one of its legs is still open
													boolean legOpen = targetLegStatus == OrderStatus.InProcess
															|| targetLegStatus == OrderStatus.Pending
															|| targetLegStatus == OrderStatus.NotSentToExch
															|| targetLegStatus == OrderStatus.PartlyExecuted
															|| targetLegStatus == OrderStatus.Triggered
															|| targetLegStatus == OrderStatus.AfterHour
															|| stopLossLegStatus == OrderStatus.InProcess
															|| stopLossLegStatus == OrderStatus.Pending
															|| stopLossLegStatus == OrderStatus.NotSentToExch
															|| stopLossLegStatus == OrderStatus.PartlyExecuted
															|| stopLossLegStatus == OrderStatus.Triggered
															|| stopLossLegStatus == OrderStatus.AfterHour;
													if (legOpen && model.productType != ProductType.BIGTRADEPLUS) {
														cancellable = true;
													}
													break;
												}
												default:
													break;
											}
											break;
										default:
											break;
									}
									break;
								// Derivative segments use the same open states but allow only the
								// Normal and Bracket types.
								case NF:
								case BF:
									switch (model.orderStatus) {
										case Pending:
										case PartlyExecuted:
										case Triggered:
										case AfterHour:
											switch (model.orderType) {
												case Normal:
												case Bracket:
													cancellable = true;
													break;
												default:
													break;
											}
											break;
										default:
											break;
									}
									break;
								// Currency and commodity orders are cancellable in any open state,
								// whatever their order type.
								case RN:
								case RM:
								case MX:
									switch (model.orderStatus) {
										case Pending:
										case PartlyExecuted:
										case Triggered:
										case AfterHour:
											cancellable = true;
											break;
										default:
											break;
									}
									break;
								default:
									break;
							}
						}
						if (cancellable) {
							orderReportFragment.ordersToCancel.add(model);
						}
					}
					ArrayList<ReportOrderBookModel> cancellableOrders = orderReportFragment.ordersToCancel;
					// The message pluralises on the count, e.g. 1 gives "cancel 1 pending order?"
					// and 3 gives "cancel 3 pending orders?". OrderDialogPositiveListener receives
					// the fragment.
					if (cancellableOrders != null && cancellableOrders.size() > 0) {
						try {
							int size = orderReportFragment.ordersToCancel.size();
							DialogManager.getInstance(orderReportFragment.getActivity())
									.showTwoButtonAlert("Cancel Orders",
											"Are you sure you want to cancel " + size + " pending order"
													+ (size > 1 ? "s" : "") + "?",
											"YES", "NO", -1, true, new OrderDialogPositiveListener(orderReportFragment));
						} catch (Exception e) {
						}
						// This break sits outside the try, so even if the alert throws, the toast
						// below is reached only when nothing was cancellable or the list was
						// empty.
						break;
					}
				}
				AppUtils.getInstance();
				Context context = orderReportFragment.getContext();
				AppUtils.showToast(context, Toast.LENGTH_SHORT, "There are no pending orders to cancel.");
				break;
			}
			default: {

				// Any type not matched above lands here, so owner must be an OrderAdapter and
				// target a ReportOrderBookModel. The adapter's fragment then modifies that order
				// using its activity.
				OrderReportFragment.OrderAdapter orderAdapter = (OrderReportFragment.OrderAdapter) owner;
				ReportOrderBookModel orderBookModel = (ReportOrderBookModel) target;
				orderAdapter.fragment.modifyOrder(orderAdapter.fragment.activity, orderBookModel);
				break;
			}
		}
	}
}
