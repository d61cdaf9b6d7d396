/*
 * Holds the full state of one order for the order screens: identity, type, side, validity and
 * product enums, quantities, market and order prices, exchange references, status stages and
 * flags. The constructor fills only the scrip and the core enums, and every other field starts at
 * its declared default. writeToParcel and the Parcel constructor must stay in lockstep, because
 * the reader pulls values back in write order. Enums use three encodings: name strings parsed back
 * by helpers, ordinals with -1 for null, and writeValue for the status and action pairs at the
 * end.
 */
package com.renbevel.espressomobile.orders.orderengine;

import android.os.Parcel;
import android.os.Parcelable;

import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import app.order.OrderAction;
import app.order.OrderHelper;
import app.order.OrderSide;
import app.order.OrderStatus;
import app.order.OrderType;
import app.order.OrderValidity;
import app.order.ProductType;

public class OrderDetail implements Parcelable {
    public OrderType orderType;
    public OrderSide exchange;
    public OrderAction orderStatus;
    public OrderValidity validity;
    public ProductType productType;
    public long createTime = 0l;

    public String orderNumber = "0";
    public float averagePrice = 0.0f;
    public long quantity = 0l;
    public long pendingQuantity = 0l;
    public long filledQuantity = 0l;
    public float openPrice = 0.0f;
    public float highPrice = 0.0f;
    public float lowPrice = 0.0f;
    public float closePrice = 0.0f;
    public float marketPrice = 0.0f;
    public float lastTradedPrice = 0.0f;
    public String remarks = "";
    public long updatedAt = 0;

    public OrderStatus orderState;
    public float tradedValue;
    public long modifiedAt;
    public float slippage;
    public boolean afterMarket = false;
    public OrderStatus orderCategory = OrderStatus.None;
    public OrderStatus orderStage = OrderStatus.None;
    public String message = "";
    public String reference = "";
    public String exchangeOrderId = "";
    public long exchangeAckTime;
    public long exchangeTime;
    public String tradingSymbol;
    public String token;
    public String note;
    public int lotCount;
    public IScrip scrip;
    public String scripName;
    public String exchangeName;
    public float lotSize;
    public boolean cancellable;
    public boolean modifiable;
    public String errorMessage;
    // Order-book values carried into the order screen for a modify, cancel, repeat or square-off.
    public float price, triggerPrice, squareOffPrice, stopLossPrice, trailingPrice, trailingStep, trailingTrigger;
    public long disclosedQuantity, tradedQuantity, gtdDate;
    public int priceType;
    public String exchangeOrderNumber = "", originalOrderNumber = "", orderSequence = "", strikePrice = "";
    public OrderStatus firstLegStatus = OrderStatus.None, secondLegStatus = OrderStatus.None,
            clientStatus = OrderStatus.None, exchangeStatus = OrderStatus.None;
    public OrderAction modifyAction = OrderAction.None, originalAction = OrderAction.None;
    public OptionType optionType;
    public boolean fromReports;

    /**
     * Sets only the scrip and six enums. Quantities, prices and strings keep their defaults, such
     * as orderNumber "0" and empty remarks.
     */
    public OrderDetail(IScrip scrip, OrderType orderType, OrderAction orderStatus, OrderSide exchange, ProductType productType, OrderValidity validity,
                       OrderStatus orderState) {
        super();
        this.scrip = scrip;
        this.orderType = orderType;
        this.orderStatus = orderStatus;
        this.exchange = exchange;
        this.productType = productType;
        this.validity = validity;
        this.orderState = orderState;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // String.valueOf writes the enum's text, or "null" for a null field. The reader parses it
        // back with OrderType.fromString and OrderHelper.toOrderSide.
        parcel.writeString(String.valueOf(orderType));
        parcel.writeString(String.valueOf(exchange));
        // -1 is the marker for null, and the reader checks for it before indexing values().
        parcel.writeInt((validity == null) ? -1 : validity.ordinal());
        parcel.writeInt((productType == null) ? -1 : productType.ordinal());
        parcel.writeLong(createTime);
        // Read back with OrderAction.fromString.
        parcel.writeString(String.valueOf(orderStatus));
        parcel.writeString(orderNumber);
        parcel.writeFloat(averagePrice);
        parcel.writeLong(quantity);
        parcel.writeLong(pendingQuantity);
        parcel.writeLong(filledQuantity);
        parcel.writeString(tradingSymbol);
        parcel.writeString(token);
        parcel.writeInt(lotCount);
        parcel.writeParcelable(scrip, flags);
        parcel.writeString(scripName);
        parcel.writeString(exchangeName);
        parcel.writeFloat(lotSize);
        parcel.writeByte((byte) (cancellable ? 1 : 0));
        parcel.writeByte((byte) (modifiable ? 1 : 0));
        parcel.writeFloat(openPrice);
        parcel.writeFloat(highPrice);
        parcel.writeFloat(lowPrice);
        parcel.writeFloat(closePrice);
        parcel.writeFloat(marketPrice);
        parcel.writeFloat(lastTradedPrice);
        parcel.writeFloat(tradedValue);
        parcel.writeString(remarks);
        parcel.writeLong(updatedAt);
        parcel.writeLong(modifiedAt);
        parcel.writeString(exchangeOrderId);
        parcel.writeLong(exchangeAckTime);
        parcel.writeLong(exchangeTime);
        parcel.writeString(message);
        parcel.writeString(reference);
        // orderState is read back through OrderHelper.parseOrderStatus. orderCategory and
        // orderStage are read with OrderStatus.valueOf, which throws IllegalArgumentException for
        // an unknown name, so those two must be non-null when written.
        parcel.writeString(String.valueOf(orderState));
        parcel.writeString(String.valueOf(orderCategory));
        parcel.writeString(String.valueOf(orderStage));
        parcel.writeFloat(slippage);
        parcel.writeByte((byte) (afterMarket ? 1 : 0));
        parcel.writeString(note);
        parcel.writeString(errorMessage);
        // Seven prices are packed into one array, and the reader takes them by index 0 to 6.
        // Adding a price means extending both the array and the index reads in the same position.
        parcel.writeFloatArray(new float[]{price, triggerPrice, squareOffPrice, stopLossPrice, trailingPrice, trailingStep, trailingTrigger});
        // Index 0 is disclosedQuantity, 1 is tradedQuantity and 2 is gtdDate, matching the reads
        // in the constructor.
        parcel.writeLongArray(new long[]{disclosedQuantity, tradedQuantity, gtdDate});
        parcel.writeInt(priceType);
        // The four strings are unpacked by index, so their order here fixes their order on read.
        parcel.writeStringArray(new String[]{exchangeOrderNumber, originalOrderNumber, orderSequence, strikePrice});
        parcel.writeByte((byte) (fromReports ? 1 : 0));
        // writeValue tags each value with its type and accepts null, so these fields may be null.
        // The reader has to pass a class loader to readValue.
        parcel.writeValue(firstLegStatus);
        parcel.writeValue(secondLegStatus);
        parcel.writeValue(clientStatus);
        parcel.writeValue(exchangeStatus);
        parcel.writeValue(modifyAction);
        parcel.writeValue(originalAction);
        parcel.writeValue(optionType);
    }

    /**
     * Consumes the parcel in the same order as writeToParcel. A field added there must be read
     * here at the same position, or every later value shifts.
     */
    public OrderDetail(Parcel parcel) {
        orderType = OrderType.fromString(parcel.readString());
        exchange = OrderHelper.toOrderSide(parcel.readString());

        int flag = parcel.readInt();
        // A stored 2 becomes OrderValidity.values()[2], and -1 restores null.
        validity = (flag == -1) ? null : OrderValidity.values()[flag];
        flag = parcel.readInt();
        productType = (flag == -1) ? null : ProductType.values()[flag];

        createTime = parcel.readLong();
        orderStatus = OrderAction.fromString(parcel.readString());
        orderNumber = parcel.readString();
        averagePrice = parcel.readFloat();
        quantity = parcel.readLong();
        pendingQuantity = parcel.readLong();
        filledQuantity = parcel.readLong();
        tradingSymbol = parcel.readString();
        token = parcel.readString();
        lotCount = parcel.readInt();
        scrip = parcel.readParcelable(IScrip.class.getClassLoader());
        scripName = parcel.readString();
        exchangeName = parcel.readString();
        lotSize = parcel.readFloat();
        cancellable = (parcel.readByte() != 0);
        modifiable = (parcel.readByte() != 0);
        openPrice = parcel.readFloat();
        highPrice = parcel.readFloat();
        lowPrice = parcel.readFloat();
        closePrice = parcel.readFloat();
        marketPrice = parcel.readFloat();
        lastTradedPrice = parcel.readFloat();
        tradedValue = parcel.readFloat();
        remarks = parcel.readString();
        updatedAt = parcel.readLong();
        modifiedAt = parcel.readLong();
        exchangeOrderId = parcel.readString();
        exchangeAckTime = parcel.readLong();
        exchangeTime = parcel.readLong();
        message = parcel.readString();
        reference = parcel.readString();
        // parseOrderStatus returns a pair, and only its first element is kept as the state.
        orderState = OrderHelper.parseOrderStatus(parcel.readString()).first;
        orderCategory = OrderStatus.valueOf(parcel.readString());
        orderStage = OrderStatus.valueOf(parcel.readString());
        slippage = parcel.readFloat();
        afterMarket = (parcel.readByte() != 0);
        note = parcel.readString();
        errorMessage = parcel.readString();
        // createFloatArray returns the array written as one block, so the fixed indexes below rely
        // on its length of seven.
        float[] prices = parcel.createFloatArray();
        price = prices[0];
        triggerPrice = prices[1];
        squareOffPrice = prices[2];
        stopLossPrice = prices[3];
        trailingPrice = prices[4];
        trailingStep = prices[5];
        trailingTrigger = prices[6];
        long[] quantities = parcel.createLongArray();
        disclosedQuantity = quantities[0];
        tradedQuantity = quantities[1];
        gtdDate = quantities[2];
        priceType = parcel.readInt();
        // The strings come back as exchangeOrderNumber, originalOrderNumber, orderSequence and
        // strikePrice, in that order.
        String[] numbers = parcel.createStringArray();
        exchangeOrderNumber = numbers[0];
        originalOrderNumber = numbers[1];
        orderSequence = numbers[2];
        strikePrice = numbers[3];
        fromReports = parcel.readByte() != 0;
        // readValue returns Object, so each result is cast back to the type that was written.
        firstLegStatus = (OrderStatus) parcel.readValue(OrderStatus.class.getClassLoader());
        secondLegStatus = (OrderStatus) parcel.readValue(OrderStatus.class.getClassLoader());
        clientStatus = (OrderStatus) parcel.readValue(OrderStatus.class.getClassLoader());
        exchangeStatus = (OrderStatus) parcel.readValue(OrderStatus.class.getClassLoader());
        modifyAction = (OrderAction) parcel.readValue(OrderAction.class.getClassLoader());
        originalAction = (OrderAction) parcel.readValue(OrderAction.class.getClassLoader());
        optionType = (OptionType) parcel.readValue(OptionType.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderDetail> CREATOR = new Parcelable.Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel parcel) {
            return new OrderDetail(parcel);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };
}
