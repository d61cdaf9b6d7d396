/*
 * Models a bracket order with book-profit, stop-loss and limit-loss legs on top of
 * AbstractAdvancedOrder. A caller loads it with populate, checks tick alignment with
 * validateTickPrice, then calls toRequestMap. toRequestMap rewrites the side and the legs for
 * sells and for BIGTRADEPLUS modifications before the parent builds the map. It is parceled with
 * the parent's layout only, and the constructors fix the type to Bracket.
 */
package com.renbevel.espressomobile.orders.orderengine.orders;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.core.AppUtils;
import app.instrument.Segment;
import app.order.OrderAction;
import app.order.OrderCallback;
import app.order.OrderFieldType;
import app.order.OrderSide;
import app.order.OrderStatus;
import app.order.OrderType;
import app.order.OrderValidity;
import app.order.PriceType;
import app.order.ProductType;
import app.order.Triple;

import com.renbevel.espressomobile.orders.orderengine.FeedOrder;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.Locale;

public class BracketOrder extends AbstractAdvancedOrder {
    /**
     * Set by BracketPlusTsl.initTrailing and read by its stop-loss validation. It is not written
     * to the parcel, so an instance rebuilt from a Parcel has it null.
     */
    public PriceType triggerType;

    public BracketOrder(Context context) {
        super(context);
    }

    /**
     * Checks tick alignment, with tickSize in hundredths of a price unit, truncated to a whole
     * number. The price is reparsed as a BigDecimal, scaled by 100 and rounded. For tickSize 5,
     * 101.25 gives 10125, leaves remainder 0 and passes, while 101.23 leaves remainder 3 and
     * fails.
     */
    public static boolean isValidTick(Double value, float tickSize) {
        String priceText = value.toString();
        boolean valid = true;
        try {
            DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            numberFormat.setParseBigDecimal(true);
            BigDecimal bigDecimal = (BigDecimal) numberFormat.parse(priceText);
            Double price = bigDecimal.doubleValue();
            long output = Math.round(price * 100);
            Long remainder = output % ((long) tickSize);

            if (remainder != 0) {
                valid = false;
            }
        } catch (Exception ex) {

        }

        return valid;
    }

    @Override
    public final void init(Context activity, OrderCallback callback) {
        this.digitCount = 38;
        super.init(activity, callback);
    }

    @Override
    public Triple<Boolean, String, OrderFieldType> validateTickPrice(float tickSize) {
        try {

            // The parent's checks run first and a failure from them is returned unchanged, so the
            // bracket legs are checked only on an otherwise valid order.
            Triple<Boolean, String, OrderFieldType> returnData = super.validateTickPrice(tickSize);

            if (!returnData.first) {
                return returnData;
            } else {

                //Book Profit Price
                Double bookProfitPriceLocal = Double.parseDouble(AppUtils.getInstance().formatDouble(this.bookProfitPrice, 2));
                //Stop Loss Price
                Double stopLossPriceLocal = Double.parseDouble(AppUtils.getInstance().formatDouble(this.stopLossPrice, 2));
                //Limit Loss Price
                Double limitLossPriceLocal = Double.parseDouble(AppUtils.getInstance().formatDouble(this.limitLossPrice, 2));

                // Legs are checked in this order and the first misaligned one is returned. Its
                // message is empty, so only the field type names the leg.
                if (!isValidTick(bookProfitPriceLocal, tickSize)) {
                    return new Triple(false, "", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                }
                if (!isValidTick(stopLossPriceLocal, tickSize)) {
                    return new Triple(false, "", OrderFieldType.STOP_LOSS_PRICE);
                }
                if (!isValidTick(limitLossPriceLocal, tickSize)) {
                    return new Triple(false, "", OrderFieldType.LIMIT_LOSS);
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
            // Any exception in the block, such as a formatted string that does not parse, is
            // reported as a generic failure tied to no field.
            return new Triple(false, "Error: Tick Validation..", OrderFieldType.NONE);
        }

        return new Triple(true, "", OrderFieldType.NONE);
    }

    /**
     * Copies the order identity from orderDetail and the entered prices into this object; the
     * trailingStopPrice argument is stored as limitLossPrice. New orders get the order number
     * "ANY", while any other state reuses the existing number from orderDetail.
     */
    public final void populate(long quantity, long disclosedQuantity, Double price, Double triggerPrice, Double bookProfitPrice, Double stopLossPrice, Double trailingStopPrice, FeedOrder feedOrder, OrderDetail orderDetail) {
        this.orderDetail = orderDetail;

        this.scrip = orderDetail.scrip;
        this.orderType = orderDetail.orderType;
        this.orderCategory = orderDetail.orderStatus;
        this.transactionType = orderDetail.exchange;
        this.productType = orderDetail.productType;
        this.validity = orderDetail.validity;
        this.quantity = quantity;
        this.disclosedQuantity = disclosedQuantity;
        this.price = price;
        this.triggerPrice = triggerPrice;
        this.bookProfitPrice = bookProfitPrice;
        this.limitLossPrice = trailingStopPrice;
        this.stopLossPrice = stopLossPrice;
        this.orderId = 0;
        this.feedOrder = feedOrder;

        if (orderDetail.orderState != OrderStatus.NewOrder) {
            this.orderNumber = orderDetail.orderNumber;
        } else {
            this.orderNumber = "ANY";
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            super.writeToParcel(dest, flags);
        } catch (Exception ex) {
        }
    }

    /**
     * Runs after the parent has read its fields, so digitCount and orderType are set to 38 and
     * Bracket over anything the parent read.
     */
    public BracketOrder(Parcel in) {
        super(in);
        this.digitCount = 38;
        this.orderType = OrderType.Bracket;
    }

    public BracketOrder(Context context, OrderDetail orderDetail) {
        super(context, orderDetail);
        this.orderDetail = orderDetail;
        this.digitCount = 38;
        this.orderType = OrderType.Bracket;
    }

    public static final Parcelable.Creator<BracketOrder> CREATOR = new Parcelable.Creator<BracketOrder>() {
        @Override
        public BracketOrder createFromParcel(Parcel in) {
            return new BracketOrder(in);
        }

        @Override
        public BracketOrder[] newArray(int size) {
            return new BracketOrder[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public LinkedHashMap toRequestMap() {

        // validity
        if (orderDetail.afterMarket) {
            validity = OrderValidity.GFD;
        }
        
        /*
        * If the original transaction type is Sell, swap the book profit and limit loss prices.
        */
        if (this.transactionType.toString().toUpperCase(Locale.US).startsWith("S")) {
            // Any side whose string form starts with S, in any case, takes this swap. It changes
            // the fields themselves, so each call of toRequestMap on the same object flips them
            // again.
            Double temp = this.bookProfitPrice;
            this.bookProfitPrice = this.limitLossPrice;
            this.limitLossPrice = temp;
        }

        if ((scrip.getExchange() == Exchanges.NF) || (scrip.getExchange() == Exchanges.BF)) {
            // For a BIGTRADEPLUS modification of a fully executed NF or BF order, price and
            // trigger take the stop loss and the side is reversed, while the legs are left as they
            // are.
            if (this.productType.equals(ProductType.BIGTRADEPLUS) && this.orderCategory == OrderAction.MODIFY && this.orderDetail.orderState == OrderStatus.FullyExecuted) {
                // copy stop loss price to trigger price and price
                this.triggerPrice = this.price = this.stopLossPrice;


                if (this.transactionType == OrderSide.BUY) {
                    this.transactionType = OrderSide.SELL;
                } else {
                    this.transactionType = OrderSide.BUY;
                }
            }

        } else if (scrip.getPriceInfo() == Segment.CASH && this.productType.equals(ProductType.BIGTRADEPLUS)) {
            if (this.orderCategory == OrderAction.MODIFY && this.orderDetail.orderState == OrderStatus.FullyExecuted) {
                // modify action for big trade

                // copy stop loss price to trigger price and price
                this.triggerPrice = this.price = this.stopLossPrice;
                // change price side

                if (this.transactionType == OrderSide.BUY) {
                    this.transactionType = OrderSide.SELL;
                    this.trailingProfitPrice = this.bookProfitPrice;
                } else {
                    this.transactionType = OrderSide.BUY;
                    // For BUY this field takes bookProfitPrice. A side swapped above already holds
                    // the original book profit in limitLossPrice, so a swapped SELL entered with
                    // book profit 110 and limit loss 90 also sends 110.
                    this.trailingProfitPrice = this.limitLossPrice;
                }
                // clear book profit and stop loss prices

                this.bookProfitPrice = 0.0d;
                // Both legs are zeroed only after trailingProfitPrice has read them, so the parent
                // builds the map with zeros in them.
                this.stopLossPrice = 0.0d;

            }
        }

        return super.toRequestMap();
    }
}
