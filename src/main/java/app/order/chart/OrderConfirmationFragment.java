/*
 * Shows an order for confirmation before it is sent. onCreateView takes the order from the
 * arguments or from a static saved bundle, embeds an LTP child fragment for the scrip, and fills
 * the labels for normal and bracket orders. The confirm button asks for the exchange status with
 * this fragment as the listener. If trading is allowed, order init starts with this fragment as
 * the order callback; if not, a market-closed alert is shown. onOrderUpdate builds a message, and
 * finishWithMessage clears the saved bundle, navigates back and passes the message on through the
 * callback.
 */
package app.order.chart;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.binding.ScriptDetailBinding;

import app.core.AppUtils;

import app.dialog.DialogManager;

import app.actions.DispatchClickListener;
import app.actions.MultiActionClickListener;

import util.ParamReader;

import app.instrument.Segment;

import marketdepth.LtpFragment;

import app.order.OrderAction;
import app.order.OrderCallback;
import app.order.OrderSide;
import app.order.OrderType;
import app.order.ProductType;

import app.scripmaster.ScripQueries;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.controller.MarketStatusFetcher;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.espressomobile.orders.orderengine.orders.BracketOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.IEquityOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.NormalOrder;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import ipo.ui.StringHelper;

import java.util.Locale;

/**
 * Acts as both the status listener and the order callback, so every step of the confirm flow
 * reports back to this one instance.
 */
public class OrderConfirmationFragment extends Fragment implements MarketStatusFetcher.StatusActionListener, OrderCallback {

	public ScriptDetailBinding binding;
	/**
	 * Cast to NormalOrder or BracketOrder according to getOrderType, so the order's class must
	 * match its reported type.
	 */
	public IEquityOrder order;
	/**
	 * Static, so it outlives any one instance. It is set when the arguments carry an order,
	 * rebuilt in onDestroyView, and set to null in finishWithMessage, which stops later views from
	 * reloading the order.
	 */
	public static Bundle savedArgs;
	/**
	 * Shared by the icon and the three dividers; the constructor chooses which listener it is.
	 */
	public View.OnClickListener clickListener;
	
	/**
	 * The fragment held by this callback receives the final message; it stays null when the
	 * no-argument constructor is used.
	 */
	public ChartOrderFragment.ConfirmCallback callback;

	/**
	 * With no callback, finishWithMessage only navigates back.
	 */
	public OrderConfirmationFragment() {
		clickListener = new MultiActionClickListener(this, 6);
	}

	public OrderConfirmationFragment(final ChartOrderFragment.ConfirmCallback callback) {
		clickListener = new DispatchClickListener(this, 5);
		this.callback = callback;
	}

	@Override
	public final void onTradingAllowed() {
		// order must already have been set by onCreateView; this fragment is passed in as the
		// OrderCallback.
		order.init(getActivity(), this);
	}

	/**
	 * Builds the scrip array for the LTP fragment. A non-cash scrip gives two entries: the order's
	 * scrip, then the scrip found on the matching cash exchange by the same trading symbol. A cash
	 * scrip gives only the order's scrip. The result is null when there is no order.
	 */
	public final Parcelable[] buildOrderParcelables() {
		final Parcelable[] parcels;
		if (order != null) {
			if (Segment.getSegment(order.getScrip().getExchange()) != Segment.CASH) {
                final ScripQueries scripQueries = ScripQueries.getInstance();
                final Context context = getContext();
                final int exchangeValue = Exchanges.getCashExchangeValue(order.getScrip().getExchange()).getValue();
                final IScrip scripInfo = ScripQueries.getScripInfo3(context, exchangeValue, order.getScrip().getTradingSymbol());

				parcels = new Parcelable[2];
                parcels[0] = order.getScrip();
                parcels[1] = scripInfo;
			} else {
                parcels = new Parcelable[]{order.getScrip()};
			}
		} else {
            parcels = null;
		}
		return parcels;
	}

	/**
	 * savedArgs is cleared before navigating back, so onDestroyView will not save the order again.
	 * The message reaches the chart fragment only when a callback was given.
	 */
	public final void finishWithMessage(final String message) {
        savedArgs = null;
		if (getActivity() != null) {
			getActivity().onBackPressed();
		}

		if (callback != null) {
			ChartOrderFragment fragment = ((ChartOrderFragment.ConfirmCallback) callback).fragment;
			fragment.showOrderConfirmation(message);
		}
	}

	/**
	 * A status of exactly "Connection timeout, please try again" (in any case) only dismisses the
	 * progress indicator. Success needs a non-empty otp and a status of "TRUE" or "NO_ERROR" in
	 * any case. Every other result shows the server message, or a generic text when that message
	 * is empty or says null.
	 */
	@Override
	public final void onOrderUpdate(final String status, final String message, final String otp) {
        AppUtils.getInstance().dismissProgress();
		AppUtils.getInstance().dismissProgress();
		// script stays empty when there is no order or scrip, so the message then starts with " :
		// ".
		String script = "";
		if (status.equalsIgnoreCase("Connection timeout, please try again")) {
			// A timed-out request leaves the screen as it is
		} else {
			IScrip scrip = null;
			OrderDetail detail = null;
			if (order != null) {
				scrip = order.getScrip();
				detail = order.getDetail();
			}

			if (scrip != null) {
				script = scrip.getInstrumentName();
			}

			String msg;
			// The success wording follows the detail's status: cancelled, modified (or submitted
			// when afterMarket is set), or submitted for any other status or a missing detail. For
			// example, MODIFY with afterMarket false gives "<instrument> : Order has been Modified
			// Successfully."
			if (!otp.isEmpty() && (status.toUpperCase(Locale.US).equalsIgnoreCase("TRUE") || status.toUpperCase(Locale.US).equalsIgnoreCase("NO_ERROR"))) {
				if (detail != null && detail.orderStatus == OrderAction.CANCEL) {
					msg = StringHelper.concat(script, " : Order has been Cancelled Successfully. \nPlease Check Order Status in Order Book.");
				} else if (detail != null && detail.orderStatus == OrderAction.MODIFY) {
					if (detail.afterMarket) {
						msg = StringHelper.concat(script, " : Order has been Submitted Successfully. \nPlease Check Order Status in Order Book.");
					} else {
						msg = StringHelper.concat(script, " : Order has been Modified Successfully. \nPlease Check Order Status in Order Book.");
					}
				} else {
					msg = StringHelper.concat(script, " : Order has been Submitted Successfully. \nPlease Check Order Status in Order Book.");
				}
				finishWithMessage(msg);
			} else {
				// An empty message, or "null" or "null^" in any case, is replaced by the generic
				// message.
				if ((message.isEmpty() && message.equals("")) || (message.equalsIgnoreCase("null") || message.equalsIgnoreCase("null^"))) {
					msg = "We are facing some issue in placing this order, please review your order book.";
				} else {
					msg = message;
				}
				finishWithMessage(msg);
			}
		}
    }

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		int newOrientation = newConfig.orientation;
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * The order is taken from the arguments when they carry one; those arguments are then kept in
	 * savedArgs.
	 */
	@Override
	public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
		binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_chart_order_confirmation, viewGroup, false, null);

		final Bundle arguments = this.getArguments();
		if (arguments != null) {
			order = arguments.getParcelable("OrderObj");
			if (order != null) {
				savedArgs = getArguments();
			}
		}

        // When the arguments had no order, a savedArgs left by an earlier view supplies it. When
        // they did, this reads the same bundle again.
        final Bundle bundle1 = this.savedArgs;
        if (bundle1 != null) {
			order = bundle1.getParcelable("OrderObj");
		}

        getActivity();

		// Each view gets its own confirm listener. The null checks cover layouts that lack the
		// dividers.
		binding.actionButton.setOnClickListener(new ConfirmClickListener(this));
		binding.iconImage.setOnClickListener(clickListener);

		if (binding.dividerFirst != null) {
			binding.dividerFirst.setOnClickListener(clickListener);
		}
		if (binding.dividerSecond != null) {
			binding.dividerSecond.setOnClickListener(clickListener);
        }
		if (binding.dividerThird != null) {
			binding.dividerThird.setOnClickListener(clickListener);
		}

		// The LTP child gets the scrip type, the array from buildOrderParcelables and a flag that
		// marks it as opened from confirmation. It is added to ltpContainer with its class name as
		// the tag. Any exception here is swallowed, so the container stays empty while the rest of
		// the view is still set up.
		try {
			if (order != null) {
				final Bundle bundle2 = new Bundle();

				final ScripQueries scripQueries = ScripQueries.getInstance();
				final Context context = getContext();
				final int exchangeValue = order.getScrip().getExchange().getValue();
				final int lotSize = order.getScrip().getLotSize();
                final String tradingSymbol = order.getScrip().getTradingSymbol();
				final int scripType = ScripQueries.getScripType2(exchangeValue, lotSize, context, tradingSymbol);

				bundle2.putInt("SCRIP_TYPE", scripType);
				bundle2.putParcelableArray("ISCRIP_OBJECT_ARRAY", buildOrderParcelables());
				bundle2.putBoolean("IS_FROM_ORDER_CONFIRMATION", true);

				final LtpFragment ltpFragment = new LtpFragment();
				ltpFragment.fromSearch = true;
				ltpFragment.setArguments(bundle2);

				final FragmentManager childFragmentManager = getChildFragmentManager();
				final FragmentTransaction openTransaction = childFragmentManager.beginTransaction();
				openTransaction.add(R.id.ltpContainer, ltpFragment, LtpFragment.class.getName());
				openTransaction.commit();
			}
		} catch (Exception e) {
		}

		if (order != null) {
			final OrderType orderType = order.getOrderType();

			// Normal and bracket orders fill the same set of labels; any other order type leaves
			// them as the layout defines them.
			switch (orderType) {
				case Normal:
					final NormalOrder normalOrder = (NormalOrder) order;

					final OrderAction orderAction = normalOrder.orderCategory;
					// Only cancel and square-off change the button text; every other action keeps
					// the layout's text.
					if (orderAction == OrderAction.CANCEL) {
						binding.actionButton.setText("CANCEL ORDER");
					} else if (orderAction == OrderAction.SQUARE_OFF) {
						binding.actionButton.setText("SQUARE OFF ORDER");
					}

					String tradeType = normalOrder.transactionType.toString();
					// Capitalises the side name; for example, a side whose toString is BUY shows
					// "Buy Order". An empty toString would throw here.
					tradeType = tradeType.substring(0, 1).toUpperCase() + tradeType.substring(1).toLowerCase();

					binding.labelSecond.setText(tradeType + " Order");

					if (normalOrder.transactionType == OrderSide.BUY) {
						binding.actionButton.setBackgroundColor(getResources().getColor(R.color.mountain_meadow));
					} else {
						binding.actionButton.setBackgroundColor(getResources().getColor(R.color.red));
					}

					binding.layoutInfo.setVisibility(View.GONE);
					binding.labelTwelfth.setText(ProductType.getProductTypeForLeap(normalOrder.productType, normalOrder.orderType, normalOrder.scrip.getPriceInfo()));

					// Currency scrips show quantity and disclosed quantity times the lot size,
					// with prices to 4 decimals; for example, quantity 3 with lot size 1000 shows
					// 3000. Other segments show the raw values with 2 decimals.
					if (normalOrder.scrip.getPriceInfo() == Segment.CURRENCY) {
						binding.labelNinth.setText(String.valueOf(normalOrder.quantity * ((DerivativesScripInfo) normalOrder.scrip).fetchLotSize(getActivity(), false)));
						ParamReader.setPriceText(AppUtils.getInstance(), normalOrder.price, 4, binding.labelEighth);
						ParamReader.setPriceText(AppUtils.getInstance(), normalOrder.triggerPrice, 4, binding.labelFourteenth);
						binding.labelSixth.setText(String.valueOf(normalOrder.disclosedQuantity * ((DerivativesScripInfo) normalOrder.scrip).fetchLotSize(getActivity(), false)));
					} else {
						binding.labelNinth.setText(String.valueOf(normalOrder.quantity));
						ParamReader.setPriceText(AppUtils.getInstance(), normalOrder.price, 2, binding.labelEighth);
						ParamReader.setPriceText(AppUtils.getInstance(), normalOrder.triggerPrice, 2, binding.labelFourteenth);
						binding.labelSixth.setText(String.valueOf(normalOrder.disclosedQuantity));
					}

					// Non-cash scrips show the middle and bottom rows. In those rows a currency
					// scrip shows the raw quantity, while other segments divide by the lot size;
					// for example, 150 / 50 shows 3.
					if (normalOrder.scrip.getPriceInfo() != Segment.CASH) {
						binding.layoutBottom.setVisibility(View.VISIBLE);
						binding.layoutMiddle.setVisibility(View.VISIBLE);

						if (normalOrder.scrip.getPriceInfo() == Segment.CURRENCY) {
							binding.labelTenth.setText(String.valueOf(normalOrder.quantity));
							binding.labelSeventh.setText(String.valueOf(normalOrder.disclosedQuantity));
						} else {
							binding.labelTenth.setText(String.valueOf(normalOrder.quantity / ((DerivativesScripInfo) normalOrder.scrip).fetchLotSize(getActivity(), false)));
							binding.labelSeventh.setText(String.valueOf(normalOrder.disclosedQuantity / ((DerivativesScripInfo) normalOrder.scrip).fetchLotSize(getActivity(), false)));
						}
					} else {
						binding.layoutBottom.setVisibility(View.GONE);
						binding.layoutMiddle.setVisibility(View.GONE);
					}

					binding.labelFifteenth.setText(normalOrder.validity.toString());
					// A price of zero is labelled as a market order; any other price is labelled
					// as a limit order.
					if (normalOrder.price == 0) {
						binding.labelEleventh.setText(R.string.label_market);
					} else {
						binding.labelEleventh.setText(R.string.label_limit);
					}

					// This check runs after the rows are shown, so an FNO order with no disclosed
					// quantity always ends with the top and middle rows hidden.
					if (normalOrder.disclosedQuantity == 0 && normalOrder.scrip.getPriceInfo() == Segment.FNO) {
						binding.layoutTop.setVisibility(View.GONE);
						binding.layoutMiddle.setVisibility(View.GONE);
					}
					break;
				case Bracket:
					final BracketOrder bracketOrder = (BracketOrder) order;

					final OrderAction orderAction1 = bracketOrder.orderCategory;
					if (orderAction1 == OrderAction.CANCEL) {
						binding.actionButton.setText("CANCEL ORDER");
					} else if (orderAction1 == OrderAction.SQUARE_OFF) {
						binding.actionButton.setText("SQUARE OFF ORDER");
					}

					String tradeType1 = bracketOrder.transactionType.toString();
					tradeType1 = tradeType1.substring(0, 1).toUpperCase() + tradeType1.substring(1).toLowerCase();

					// The two legs are labelled with the order's side and then the opposite side;
					// for example, Buy then Sell.
					binding.labelSecond.setText(getString(R.string.action_leg1, tradeType1));
					if (bracketOrder.transactionType == OrderSide.BUY) {
						binding.labelThird.setText(getString(R.string.action_leg2, "Sell"));
						binding.actionButton.setBackgroundColor(getResources().getColor(R.color.mountain_meadow));
					} else {
						binding.labelThird.setText(getString(R.string.action_leg2, "Buy"));
						binding.actionButton.setBackgroundColor(getResources().getColor(R.color.red));
					}

					// Uses the same lot-size rule as normal orders, but labelNinth below always
					// shows the raw quantity, whatever the segment.
					if (bracketOrder.scrip.getPriceInfo() != Segment.CASH) {
						binding.layoutBottom.setVisibility(View.VISIBLE);
						binding.labelTenth.setText(String.valueOf(bracketOrder.scrip.getPriceInfo() == Segment.CURRENCY ? bracketOrder.quantity : bracketOrder.quantity / ((DerivativesScripInfo) bracketOrder.scrip).fetchLotSize(getActivity(), false)));
						binding.layoutMiddle.setVisibility(View.VISIBLE);
						binding.labelSeventh.setText(String.valueOf(bracketOrder.scrip.getPriceInfo() == Segment.CURRENCY ? bracketOrder.disclosedQuantity : bracketOrder.disclosedQuantity / ((DerivativesScripInfo) bracketOrder.scrip).fetchLotSize(getActivity(), false)));
					} else {
						binding.layoutBottom.setVisibility(View.GONE);
						binding.layoutMiddle.setVisibility(View.GONE);
					}

					binding.layoutInfo.setVisibility(View.VISIBLE);
					binding.labelNinth.setText(String.valueOf(bracketOrder.quantity));
					binding.labelTwelfth.setText(ProductType.getProductTypeForLeap(bracketOrder.productType, bracketOrder.orderType, bracketOrder.scrip.getPriceInfo()));

					// A bracket order being cancelled that has an order detail shows the detail's
					// low and market prices in the fifth and thirteenth labels and sets the
					// disclosed-quantity caption. Otherwise those two labels show the book profit
					// and stop loss prices.
					if (bracketOrder.orderCategory == OrderAction.CANCEL && bracketOrder.orderDetail != null) {
						if (bracketOrder.scrip.getPriceInfo() == Segment.CURRENCY) {
							ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.price, 4, binding.labelEighth);
							ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.triggerPrice, 4, binding.labelFourteenth);
							binding.labelFirst.setText(R.string.trade_txt_DisclosedQty_currency);
							binding.labelSixth.setText(String.valueOf(bracketOrder.disclosedQuantity));
							OrderViewHelper.setFormattedText(AppUtils.getInstance(), bracketOrder.orderDetail.lowPrice, 4, binding.labelFifth);
							OrderViewHelper.setFormattedText(AppUtils.getInstance(), bracketOrder.orderDetail.marketPrice, 4, binding.labelThirteenth);
						} else {
							ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.price, 2, binding.labelEighth);
							ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.triggerPrice, 2, binding.labelFourteenth);
							binding.labelFirst.setText(R.string.label_disclosed_qty);
							binding.labelSixth.setText(String.valueOf(bracketOrder.disclosedQuantity));
							OrderViewHelper.setFormattedText(AppUtils.getInstance(), bracketOrder.orderDetail.lowPrice, 2, binding.labelFifth);
							OrderViewHelper.setFormattedText(AppUtils.getInstance(), bracketOrder.orderDetail.marketPrice, 2, binding.labelThirteenth);
						}
					} else {
						if (bracketOrder.scrip.getPriceInfo() == Segment.CURRENCY) {
							ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.price, 4, binding.labelEighth);
							ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.triggerPrice, 4, binding.labelFourteenth);
							binding.labelSixth.setText(String.valueOf(bracketOrder.disclosedQuantity));
							ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.bookProfitPrice, 4, binding.labelFifth);
							ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.stopLossPrice, 4, binding.labelThirteenth);
						} else {
							ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.price, 2, binding.labelEighth);
							ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.triggerPrice, 2, binding.labelFourteenth);
							binding.labelSixth.setText(String.valueOf(bracketOrder.disclosedQuantity));
							ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.bookProfitPrice, 2, binding.labelFifth);
							ParamReader.setPriceText(AppUtils.getInstance(), bracketOrder.stopLossPrice, 2, binding.labelThirteenth);
						}
					}

					binding.labelFifteenth.setText(bracketOrder.validity.toString());
					if (bracketOrder.price == 0) {
						binding.labelEleventh.setText(R.string.label_market);
					} else {
						binding.labelEleventh.setText(R.string.label_limit);
					}

					if (bracketOrder.disclosedQuantity == 0 && bracketOrder.scrip.getPriceInfo() == Segment.FNO) {
						binding.layoutTop.setVisibility(View.GONE);
						binding.layoutMiddle.setVisibility(View.GONE);
					}
					break;
				default:
					break;
			}
		}

		// labelFourth is hidden for every order type.
		binding.labelFourth.setVisibility(View.GONE);
		try {
			if (order.getDetail().exchange == OrderSide.BUY) {
				if (order.getStrategy() == ProductType.CNC) {
					// Lookups whose results are not used
					ScripQueries.getInstance();
					getActivity();
					order.getScrip().getExchange().getValue();
					order.getScrip().getTradingSymbol();
				}
			}
		} catch (Exception e) {
		}
		return binding.getRoot();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();

        // Keep the order for the next time the view is created, unless it was cleared on finish
        if (savedArgs != null) {
            // A new bundle is built rather than reusing the arguments. It holds only the order,
            // under the "OrderObj" key that onCreateView reads.
            savedArgs = new Bundle();
            savedArgs.putParcelable("OrderObj", order);
        }
    }

	@Override
	public final void onTradingBlocked() {
        // Closes the progress indicator that the confirm tap opened before showing the alert.
        AppUtils.getInstance().dismissProgress();

        DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert", "Market is closed", "Ok", -1, true, null);
	}
}
