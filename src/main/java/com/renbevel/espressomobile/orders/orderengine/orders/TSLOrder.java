/*
 * Models a trailing stop-loss order on top of AbstractAdvancedOrder. populate copies the order
 * fields from an OrderDetail and a FeedOrder and turns the trailing start price into a trailing
 * distance. validateTickPrice and validateStopLossAgainstMarket check the prices against the tick
 * size and the last traded price held in feedOrder. toRequestMap adds the trailing and target
 * values to the parent's map. For Parcelable support, the parcel constructor reads two doubles
 * after the parent's data, in the same order writeToParcel writes them.
 */
package com.renbevel.espressomobile.orders.orderengine.orders;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.orders.orderengine.FeedOrder;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.core.AppUtils;

import app.order.OrderCallback;
import app.order.OrderFieldType;
import app.order.OrderStatus;
import app.order.OrderType;
import app.order.PriceType;
import app.order.Triple;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.Locale;

/** Trailing stop loss orders are created with this class **/
public class TSLOrder extends AbstractAdvancedOrder {

    /**
     * Set only by populate; only PriceType.PriceReach turns on the trailing start checks in
     * validateStopLossAgainstMarket.
     */
    public PriceType priceType;

    public TSLOrder(Context context) {
        super(context);
        digitCount = 38;
        // The same order type is set by the detail constructor, but populate later overwrites it
        // with orderDetail.orderType.
        orderType = OrderType.TSL;
    }

    /** Initialise the order **/
    @Override
    public void init(Context context, OrderCallback callback) {
        super.init(context, callback);
    }

    /** Validate trigger and target */
    @Override
    public Triple<Boolean, String, OrderFieldType> validateTickPrice(float tickSize) {
        try {
            // The parent's tick checks run first and any failure is returned unchanged, so the
            // book profit check is reached only when they pass.
            Triple<Boolean, String, OrderFieldType> response = super.validateTickPrice(tickSize);
            if (!response.first) {
                return response;
            }

            boolean isCurrencyDerivative = (scrip.getExchange() == Exchanges.RM
                    || scrip.getExchange() == Exchanges.RN);
            // The tick size is compared in scaled units: with a tick of 5, a price of 101.35
            // becomes 10135 and passes because 10135 % 5 is 0, while 101.37 becomes 10137 and
            // fails with remainder 2.
            int multiplyValue = isCurrencyDerivative ? 1000 : 100;
            // The book profit price is rounded to 3 decimals for currency derivatives and 2 for all
            // others before the tick check, so any extra digits are dropped rather than rejected.
            double profitPrice = Double.parseDouble(AppUtils.getInstance().formatDouble(trailingProfitPrice, isCurrencyDerivative ? 3 : 2));
            if (!isValidTick(profitPrice, tickSize, multiplyValue)) {
                // The failure carries an empty message and marks the book profit trigger field.
                return new Triple<>(false, "", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
            }
        } catch (Exception e) {
            e.getMessage();
            // Any exception here, such as a null scrip or an unparsable formatted string, becomes
            // a failure with field NONE.
            return new Triple<>(false, "Error: Tick Validation..", OrderFieldType.NONE);
        }
        return new Triple<>(true, "", OrderFieldType.NONE);
    }

    /** Convert to the request map */
    @Override
    public LinkedHashMap toRequestMap() {
        // Keys are added only for positive values, so a zero leaves the key absent from the
        // request. bracketTargetPrice holds the trailing distance computed in populate and is sent
        // as "trailingPrice", while trailingProfitPrice is sent as "targetPrice".
        LinkedHashMap boTsl = super.toRequestMap();

        if (bracketTargetPrice > 0)
            boTsl.put("trailingPrice", bracketTargetPrice);
        if (trailingProfitPrice > 0)
            boTsl.put("targetPrice", trailingProfitPrice);

        return boTsl;
    }

    /** Check if the scaled price is a multiple of the tick size */
    @Override
    public boolean isValidTick(Double tickPrice, float tickSize, int multiplyValue) {
        String stPrice = tickPrice.toString();
        try {
            // The price is parsed back with a US locale, so the decimal separator is always a dot
            // whatever the device locale is.
            DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            format.setParseBigDecimal(true);
            BigDecimal value = (BigDecimal) format.parse(stPrice);
            Double doubleValue = value.doubleValue();
            // The scaled price is rounded to the nearest long, so float noise such as 101.34999 ×
            // 100 still yields 10135.
            Long price = Math.round(doubleValue * multiplyValue);

            // The tick size is truncated to a long before the remainder is taken. Any exception,
            // including the division by zero when tickSize is below 1, makes the method return
            // true, so the price passes.
            if (price % (long) tickSize != 0) {
                return false;
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    /** Validations for the price fields */
    @Override
    public Triple validateStopLossAgainstMarket(FragmentActivity activity) {
        // A zero or negative trigger price is rejected before any side-specific check runs.
        if (triggerPrice <= 0) {
            String alertMessage = "The Trigger price should not be Zero. For Trailing Stop Loss Order.";
            return new Triple(false, alertMessage, OrderFieldType.TRIGGER_PRICE);
        }

        // For BUY with LTP 100, a book exit of 95 and a trailing start of 98 pass. A trailing
        // start of 102 fails the LTP check and 93 fails the book exit check, so the start must lie
        // between the book exit and the LTP. Transaction types other than BUY and SELL pass once
        // the trigger check is done.
        switch (transactionType) {
            case BUY: {
                //booktrigger  > 0 and booktrigger > ltp
                if (trailingProfitPrice > 0 && trailingProfitPrice > feedOrder.price) {
                    String alertMessage = "The Book Exit Price should be less than LTP,For Trailing Stop Loss Buy Order.";
                    return new Triple(false, alertMessage, OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                }
                // trailingStart > ltp
                if (priceType == PriceType.PriceReach && secondaryPrice > feedOrder.price) {
                    String alertMessage = "The Trailing start price should be less than LTP,For Trailing Stop Loss Buy Order.";
                    return new Triple(false, alertMessage, OrderFieldType.TRAILING_PRICE);
                }
                //trailingStart < book trigger Price
                if (priceType == PriceType.PriceReach && secondaryPrice < trailingProfitPrice) {
                    String alertMessage = "The Trailing start price should be greater than Book Exit Price, For Trailing Stop Loss Buy Order.";
                    return new Triple(false, alertMessage, OrderFieldType.TRAILING_PRICE);
                }
            }  break;
            case SELL: {
                // For SELL, the book exit checks run only when a book exit is set. With LTP 100, a
                // book exit of 110 and a start of 105 pass, because the start must lie between the
                // LTP and the book exit.
                if (trailingProfitPrice > 0) {
                    //booktrigger < ltp
                    if (trailingProfitPrice < feedOrder.price) {
                        String alertMessage = "The Book Exit Price should be greater than LTP,For Trailing Stop Loss Buy Order.";
                        return new Triple(false, alertMessage, OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                    }
                    // trailingStart > bookTrigger
                    if (priceType == PriceType.PriceReach && secondaryPrice > trailingProfitPrice) {
                        String alertMessage = "The Trailing start price should be less than Book Exit Price, For Trailing Stop Loss Buy Order.";
                        return new Triple(false, alertMessage, OrderFieldType.TRAILING_PRICE);
                    }
                }
                // trailingStart < ltp
                if (priceType == PriceType.PriceReach && secondaryPrice < feedOrder.price) {
                    String alertMessage = "The Trailing start price should be greater than ltp, For Trailing Stop Loss Sell Order.";
                    return new Triple(false, alertMessage, OrderFieldType.TRAILING_PRICE);
                }
            }  break;
        }

        // Success carries a null message rather than an empty one.
        return new Triple(true, null, OrderFieldType.NONE);
    }

    /** Populate the data */
    public void populate(long quantity,
                         long discQuantity,
                         Double price,
                         Double triggerPrice,
                         double targetPrice,
                         Double trailingPrice,
                         FeedOrder feedOrder,
                         OrderDetail orderDetail,
                         PriceType priceType) {

        this.scrip = orderDetail.scrip;
        this.orderType = orderDetail.orderType;
        this.orderCategory = orderDetail.orderStatus;
        // The transaction type is taken from orderDetail.exchange; its string form decides the
        // branch below.
        this.transactionType = orderDetail.exchange;
        this.productType = orderDetail.productType;
        this.validity = orderDetail.validity;
        this.quantity = quantity;
        this.disclosedQuantity = discQuantity;
        this.price = price;
        this.triggerPrice = triggerPrice;
        this.trailingProfitPrice = targetPrice;
        // The order id is reset to 0 on every populate.
        this.orderId = 0;
        this.feedOrder = feedOrder;

        // Existing orders keep their trading symbol as the product code, while new orders use
        // "ANY".
        if (orderDetail.orderState != OrderStatus.NewOrder) {
            this.productCode = orderDetail.tradingSymbol;
        } else {
            this.productCode = "ANY";
        }

        // The trailing price is kept twice. secondaryPrice keeps the trailing start for
        // validation, and bracketTargetPrice starts from the same value and is replaced below by a
        // distance.
        this.secondaryPrice = trailingPrice;
        this.orderDetail = orderDetail;
        this.priceType = priceType;
        this.bracketTargetPrice = this.secondaryPrice;

        // Both branches give the same absolute difference. It is measured from the trailing start
        // when that is positive, otherwise from the LTP: with trigger 95, start 0 and LTP 100 the
        // distance is 5, and with start 98 it is 3.
        if (orderDetail.exchange.toString().startsWith("S")) {
            this.bracketTargetPrice = this.bracketTargetPrice > 0 ?
                    Math.abs(this.bracketTargetPrice - triggerPrice) : Math.abs(this.feedOrder.price - triggerPrice);
        } else {
            this.bracketTargetPrice = this.bracketTargetPrice > 0 ?
                    Math.abs(triggerPrice - this.bracketTargetPrice) : Math.abs(triggerPrice - this.feedOrder.price);
        }
        this.orderDetail = orderDetail;
    }


    /** Constructor with the parcel */
    public TSLOrder(Parcel in) {
        super(in);
        // These reads must match the order of the writes in writeToParcel, after the parent's
        // fields.
        bracketTargetPrice = in.readDouble();
        trailingProfitPrice = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Write the parcelable data */
    @Override
    public void writeToParcel(Parcel writeParcel, int flags) {
        try {
            super.writeToParcel(writeParcel, flags);
            writeParcel.writeDouble(bracketTargetPrice);
            writeParcel.writeDouble(trailingProfitPrice);
        } catch (Exception e) {

        }
    }

    /** Parcel creator */
    public static final Parcelable.Creator<TSLOrder> CREATOR = new Parcelable.Creator<TSLOrder>() {
        @Override
        public TSLOrder createFromParcel(Parcel in) {
            return new TSLOrder(in);
        }

        @Override
        public TSLOrder[] newArray(int size) {
            return new TSLOrder[size];
        }
    };

    /** when the order is created from the constructor with the order detail */
    public TSLOrder(Context context, OrderDetail detail) {
        // Mirrors the Context constructor and also keeps the detail.
        super(context,detail);
        this.orderDetail = detail;
        digitCount = 38;
        orderType = OrderType.TSL;
    }
}
