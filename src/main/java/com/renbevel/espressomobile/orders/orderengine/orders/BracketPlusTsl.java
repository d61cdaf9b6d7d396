/*
 * Bracket order that adds a trailing stop on top of BracketOrder. initTrailing fills the base
 * fields through populate, then derives secondaryPrice from the trailing price and
 * trailingStopPrice as the distance between a reference price and the stop loss. validateTickPrice
 * and validateStopLossAgainstMarket each run the parent check first and then test secondaryPrice.
 * toRequestMap lets the parent build the map before adding childTrailingPrice. The parcel form is
 * the parent's followed by trailingStopPrice.
 */
package com.renbevel.espressomobile.orders.orderengine.orders;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import app.instrument.Segment;
import app.order.OrderAction;
import app.order.OrderFieldType;
import app.order.OrderHelper;
import app.order.OrderSide;
import app.order.OrderStatus;
import app.order.OrderType;
import app.order.PriceType;
import app.order.ProductType;
import app.order.Triple;

import com.renbevel.espressomobile.orders.orderengine.FeedOrder;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;

import java.util.LinkedHashMap;

public class BracketPlusTsl extends BracketOrder {
    public BracketPlusTsl(Context context) {
        super(context);
        // BracketOrder's Context constructor sets neither digitCount nor orderType, so both are
        // fixed here.
        this.digitCount = 38;
        this.orderType = OrderType.BracketTSL;

    }

    @Override
    public final Triple<Boolean, String, OrderFieldType> validateTickPrice(float tickSize) {
        try {

            Triple<Boolean, String, OrderFieldType> returnData = super.validateTickPrice(tickSize);

            if (!returnData.first) {
                return returnData;
            } else {
                //Trailing Trigger Price
                final Double trailingPrice = Double.parseDouble(AppUtils.getInstance().formatDouble(this.secondaryPrice * 100, 2));
                // secondaryPrice is scaled to hundredths before formatting, and the remainder is
                // taken in floating point against tickSize as given. For tickSize 5, a trailing
                // price of 12.35 scaled to 1235 passes, while 12.37 scaled to 1237 leaves 2 and
                // fails.
                if ((trailingPrice % tickSize) != 0) {
                    return new Triple(false, "", OrderFieldType.TRAILING_PRICE);
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
            // Exceptions from the parent check or the parse end here as a generic failure with no
            // field.
            return new Triple(false, "Error: Tick Validation..", OrderFieldType.NONE);
        }

        return new Triple(true, "", OrderFieldType.NONE);
    }

    public final void initTrailing(long quantity, long disclosedQuantity, Double price, Double triggerPrice, Double bookProfitPrice, Double stopLossPrice, Double trailingStopPrice, Double trailingPrice, FeedOrder feedOrder, OrderDetail orderDetail, PriceType triggerType) {


        // populate runs first because the side test below reads the transactionType it copies from
        // orderDetail.
        populate(quantity, disclosedQuantity, price, triggerPrice, bookProfitPrice, stopLossPrice, trailingStopPrice, feedOrder, orderDetail);

        this.secondaryPrice = trailingPrice;
        this.triggerType = triggerType;


        // For a market trigger, fall back to the trigger price, the order price or the ltp


        if (triggerType == PriceType.Market) {
            // For a Market trigger the reference becomes the feed price when both trigger and
            // price are zero, and the trigger when it is set. Otherwise it becomes the entered
            // price, or the feed price again if the order is fully executed. Any other
            // combination, such as a negative trigger, keeps trailingPrice.
            if (triggerPrice == 0.0 && price == 0.0) {
                this.secondaryPrice = feedOrder.price;
            } else if (triggerPrice > 0.0) {
                this.secondaryPrice = triggerPrice;
            } else if (triggerPrice == 0.0 && price > 0.0) {
                if (orderDetail.orderState == OrderStatus.FullyExecuted) {
                    this.secondaryPrice = feedOrder.price;
                } else {
                    this.secondaryPrice = price;
                }
            }
        }

        Double modTrailingStopPrice;

        // The distance uses the raw trailingPrice argument, not the adjusted secondaryPrice,
        // falling back to the trigger, then the price, then the feed price. A buy with no trailing
        // or trigger price, price 105 and stop loss 100 gives 5.
        if (this.transactionType.toString().startsWith("B")) {
            if (trailingPrice > 0.0) {
                modTrailingStopPrice = Math.abs(trailingPrice - stopLossPrice);
            } else if (triggerPrice > 0.0) {
                modTrailingStopPrice = Math.abs(triggerPrice - stopLossPrice);
            } else {
                if (price > 0.0) {
                    modTrailingStopPrice = Math.abs(price - stopLossPrice);
                } else {
                    modTrailingStopPrice = Math.abs(feedOrder.price - stopLossPrice);
                }
            }
        } else {
            if (trailingPrice > 0.0) {
                modTrailingStopPrice = Math.abs(stopLossPrice - trailingPrice);
            } else if (triggerPrice > 0.0) {
                modTrailingStopPrice = Math.abs(stopLossPrice - triggerPrice);
            } else {
                if (price > 0.0) {
                    modTrailingStopPrice = Math.abs(stopLossPrice - price);
                } else {
                    modTrailingStopPrice = Math.abs(stopLossPrice - feedOrder.price);
                }
            }
        }


        this.orderDetail = orderDetail;
        // Replaces the orderType that populate copied from orderDetail.
        this.orderType = OrderType.BracketTSL;
        this.trailingStopPrice = modTrailingStopPrice;

    }

    @Override
    public final LinkedHashMap toRequestMap() {
        // For a BIGTRADEPLUS modification of a fully executed cash order, the trailing distance
        // moves to bracketTargetPrice and is zeroed before the parent builds the map.
        // BracketOrder.toRequestMap also reverses the side and clears the legs for this same case.
        if ((scrip.getPriceInfo() == Segment.CASH) && this.productType.equals(ProductType.BIGTRADEPLUS) && this.orderCategory == OrderAction.MODIFY && this.orderDetail.orderState == OrderStatus.FullyExecuted) {
            // modify action for big trade: move the trailing stop value to the target price

            this.bracketTargetPrice = this.trailingStopPrice;
            this.trailingStopPrice = 0;
        }

        final LinkedHashMap apiMap = super.toRequestMap();

        // Send the trailing price only when it is set
        if (this.trailingStopPrice > 0) {
            // The key appears only when a positive distance remains, so it is absent in the
            // modification case above.
            apiMap.put("childTrailingPrice", this.trailingStopPrice);
        }

        return apiMap;
    }

    public BracketPlusTsl(Parcel in) {
        super(in);
        // triggerType is not restored, so an instance rebuilt from a parcel skips the PriceReach
        // checks in validateStopLossAgainstMarket.
        this.trailingStopPrice = in.readDouble();
        this.orderType = OrderType.BracketTSL;
    }

    public static final Parcelable.Creator<BracketPlusTsl> CREATOR = new Parcelable.Creator<BracketPlusTsl>() {
        @Override
        public BracketPlusTsl createFromParcel(Parcel in) {
            return new BracketPlusTsl(in);
        }

        @Override
        public BracketPlusTsl[] newArray(int size) {
            return new BracketPlusTsl[size];
        }
    };

    @Override
    public final Triple<Boolean, String, OrderFieldType> validateStopLossAgainstMarket(final FragmentActivity activity) {

        final Triple<Boolean, String, OrderFieldType> triple = super.validateStopLossAgainstMarket(activity);
        if (!triple.first) {
            return triple;
        }


        // The side's value for this product and price info is parsed into a side and product pair.
        // Only the product half is used, so a BIGTRADE product takes the buy checks below.
        final Pair pair = OrderHelper.parseSideAndProduct(this.scrip.getPriceInfo(), String.valueOf(transactionType.getValue(productType, scrip.getPriceInfo())));

        // trailing price is checked only when the trigger type is PriceReach

        if (transactionType.equals(OrderSide.BUY) || ((ProductType) pair.second).equals(ProductType.BIGTRADE)) {
            // Only a PriceReach trigger is checked. For a buy, the trailing price must be non-zero
            // and above the stop loss, above any trigger, at least the order price when one is
            // set, and above the feed price when price is zero. With stop loss 100 and price 105,
            // 105 passes and 104 fails.
            if (triggerType == PriceType.PriceReach) {
                if (this.secondaryPrice == 0.0d) {
                    return new Triple<>(false, "Trailing Price should be greater than stop loss price.", OrderFieldType.TRAILING_PRICE);
                }

                if (secondaryPrice <= stopLossPrice) {
                    return new Triple<>(false, "Trailing Price should be greater than stop loss price.", OrderFieldType.TRAILING_PRICE);
                }
                if (this.triggerPrice != 0 && secondaryPrice <= this.triggerPrice) {
                    return new Triple<>(false, "Trailing Price should be greater than trigger price.", OrderFieldType.TRAILING_PRICE);
                }
                if (this.price != 0 && secondaryPrice < this.price) {
                    return new Triple<>(false, "Trailing Price should be greater than  equal to order price.", OrderFieldType.TRAILING_PRICE);
                }
                if (this.price == 0 && secondaryPrice <= this.feedOrder.price) {
                    return new Triple<>(false, "Trailing Price should be greater than ltp price.", OrderFieldType.TRAILING_PRICE);
                }
            }
        } else if (transactionType.equals(OrderSide.SELL) || transactionType.equals(OrderSide.SAM) || ((ProductType) pair.second).equals(ProductType.BIGTRADE)) {
            // The sell side mirrors the buy checks with each comparison reversed; sides matching
            // neither branch, and triggers other than PriceReach, pass.
            if (triggerType == PriceType.PriceReach) {
                if (this.secondaryPrice == 0.0d) {
                    return new Triple<>(false, "Trailing Price should be less than stop loss price.", OrderFieldType.TRAILING_PRICE);
                }
                if (secondaryPrice >= stopLossPrice) {
                    return new Triple<>(false, "Trailing Price should be less than stop loss price.", OrderFieldType.TRAILING_PRICE);
                }
                if (this.triggerPrice != 0 && secondaryPrice >= this.triggerPrice) {
                    return new Triple<>(false, "Trailing Price should be less than trigger price.", OrderFieldType.TRAILING_PRICE);
                }
                if (this.price != 0 && secondaryPrice > this.price) {
                    return new Triple<>(false, "Trailing Price should be less than or equal to order price.", OrderFieldType.TRAILING_PRICE);
                }
                if (this.price == 0 && secondaryPrice >= this.feedOrder.price) {
                    return new Triple<>(false, "Trailing Price should be less than ltp price.", OrderFieldType.TRAILING_PRICE);
                }
            }

        }
        // Success carries a null message, where the tick checks return an empty string.
        return new Triple<>(true, null, OrderFieldType.NONE);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        try {
            super.writeToParcel(dest, flags);
            // Written after the parent's fields; the Parcel constructor reads this value
            // back.
            dest.writeDouble(trailingStopPrice);

        } catch (Exception ex) {
        }
    }

    public BracketPlusTsl(Context context, OrderDetail orderDetail) {
        super(context, orderDetail);
        this.digitCount = 38;
        // orderType is fixed after the parent constructors run, replacing whatever they set.
        this.orderType = OrderType.BracketTSL;
    }
}
