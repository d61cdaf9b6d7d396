/*
 * Holds one basket order and moves it three ways: as Gson JSON through toJsonString, as a Parcel
 * between Android components, and as public fields that callers fill in directly. The field-taking
 * constructor derives the scrip code, name, exchange and product codes from an IScrip. The Parcel
 * constructor reads back exactly what writeToParcel writes, in the same order. With a Gson that
 * keeps only @Expose fields, the annotated fields form the JSON keys and childTrailStartAt is
 * added by hand; the other fields serve the screens and the parcel.
 */
package com.renbevel.espressomobile.melneTor.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.orders.orderengine.orders.IEquityOrder;
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.order.OrderFieldType;
import app.order.OrderHelper;
import app.order.OrderSide;
import app.order.OrderStatus;
import app.order.OrderType;
import app.order.ProductType;
import app.order.Triple;

public class BasketOrder implements Parcelable {
    /**
     * Android builds instances from a Parcel through this static CREATOR field, which delegates to
     * the Parcel constructor.
     */
    public static final Creator<BasketOrder> CREATOR = new BasketOrderCreator();
    /**
     * Short code for orderType, set from OrderType.toOrderTypeForEnum and sent in the JSON as
     * AdvOrderType.
     */
    @Expose
    @SerializedName("AdvOrderType")
    public short advOrderType;
    @Expose
    @SerializedName("BuySell")
    public short buySell;
    @Expose
    @SerializedName("ProductType")
    public short productType;
    /**
     * Product type as an enum, resolved from the basket product code and the scrip's price
     * segment.
     */
    public ProductType actionType;
    public float averagePrice;
    public short basketOrderPositionId;
    public int basketPosition;
    public long basketInfoId;
    public OrderSide buySellType;
    @Expose
    @SerializedName("ChildBookProfit")
    public double childBookProfit;
    @Expose
    @SerializedName("ChildLimitLoss")
    public double childLimitLoss;
    @Expose
    @SerializedName("ChildStopLoss")
    public double childStopLoss;
    public String childTrailStartAt;
    @Expose
    @SerializedName("CustomerID")
    public long customerId;
    @Expose
    @SerializedName("DisclosedQty")
    public long disclosedQty;
    @Expose
    @SerializedName("Exchange")
    public short exchange;
    @Expose
    @SerializedName("GTDDate")
    public long gtdDate;
    public IEquityOrder equityOrder;
    public boolean isActive;
    public boolean isSelected;
    public float lastPrice;
    public OrderType orderType;
    @Expose
    @SerializedName("OrderPrice")
    public double orderPrice;
    public String orderId;
    public int orderCount;
    @Expose
    @SerializedName("S2kID")
    public String s2kId;
    /**
     * Written with writeValue, so a null status survives the parcel round trip as null.
     */
    public OrderStatus payload;
    public short pushButton;
    @Expose
    @SerializedName("Quantity")
    public long quantity;
    public Triple<Boolean, String, OrderFieldType> result;
    @Expose
    @SerializedName("ScripCode")
    public String scripCode;
    public IScrip scrip;
    @Expose
    @SerializedName("ScripName")
    public String scripName;
    public int sequence;
    public short statusCode;
    public String statusText;
    @Expose
    @SerializedName("TriggerPrice")
    public double triggerPrice;
    @Expose
    @SerializedName("TSLStatergy")
    public short trailingStopLossStrategy;
    @Expose
    @SerializedName("Validity")
    public short validity;
    public long timestamp;
    public ReportOrderBookModel reportModel;

    /**
     * newArray returns an array of the given size whose slots are all null.
     */
    static class BasketOrderCreator implements Creator<BasketOrder> {
        BasketOrderCreator() {
        }

        @Override
        public final BasketOrder createFromParcel(Parcel parcel) {
            return new BasketOrder(parcel);
        }

        @Override
        public final BasketOrder[] newArray(int size) {
            return new BasketOrder[size];
        }
    }

    @Override
    public final int describeContents() {
        // 0 tells Android the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Leaves scrip and all enum fields null; callers fill the public fields before sending or
     * parcelling the order.
     */
    public BasketOrder() {
        this.pushButton = (short) 0;
        // A new order starts as valid: the result is true, with no message and no failing field.
        this.result = new Triple(Boolean.valueOf(true), null, OrderFieldType.NONE);
    }

    // Serializes the order and adds the trail start value as a number when it is set.
    public final String toJsonString(Gson gson) {
        try {
            // The tree is built with the caller's Gson, so which fields appear depends on its
            // exclusion settings; a failure here lands in the outer catch.
            JsonElement toJsonTree = gson.toJsonTree(this);
            try {
                // The trail start value is kept as text but sent as a JSON number. Text that does
                // not parse leaves the field out, and the rest of the JSON is still returned.
                if (!TextUtils.isEmpty(this.childTrailStartAt)) {
                    // ChildTrailStartAt is added after the main tree, so it follows the annotated
                    // keys; add replaces any earlier member of that name.
                    JsonObject jsonObject = toJsonTree.getAsJsonObject();
                    Float valueOf = Float.valueOf(Float.parseFloat(this.childTrailStartAt));
                    jsonObject.add("ChildTrailStartAt", valueOf == null ? JsonNull.INSTANCE : new JsonPrimitive(valueOf));
                }
            } catch (Exception e) {
            }
            return toJsonTree.toString();
        } catch (Exception e2) {
            // Any serialization failure gives an empty string rather than an exception.
            return "";
        }
    }

    /**
     * Requires a non-null scrip: the lot size, description, exchange and price segment are all
     * read from it, and the description uses the application instance as its context.
     */
    public BasketOrder(IScrip iScrip, long quantity, long disclosedQty, double orderPrice, OrderType orderType, ProductType productType, OrderSide orderSide, short validity) {
        this.pushButton = (short) 0;
        this.result = new Triple(Boolean.valueOf(true), null, OrderFieldType.NONE);
        this.scrip = iScrip;
        // scripCode is filled from the scrip's lot size, and the same value forms the option keys
        // in BasketManager.saveBasketDetails.
        this.scripCode = String.valueOf(iScrip.getLotSize());
        this.scripName = iScrip.getDescription(Myapplication.getInstance());
        this.exchange = (short) iScrip.getExchange().getValue();
        this.orderPrice = orderPrice;
        this.quantity = quantity;
        this.disclosedQty = disclosedQty;
        this.orderType = orderType;
        // advOrderType and buySell store the numeric forms of orderType and orderSide next to the
        // enums, for the JSON.
        this.advOrderType = OrderType.toOrderTypeForEnum(orderType);
        this.buySellType = orderSide;
        this.buySell = (short) orderSide.value;
        // The product type is mapped to its basket form first. The stored code and the actionType
        // are both derived from that mapped value.
        short productTypeForBasket = ProductType.getProductTypeForBasket(productType);
        this.actionType = ProductType.fromValueForBasket(productTypeForBasket, iScrip.getPriceInfo());
        // productType keeps the mapped basket code, not the raw code of the productType argument.
        this.productType = productTypeForBasket;
        this.validity = validity;
    }

    public BasketOrder(Parcel parcel) {
        // The local flag defaults to false and becomes true only when the isActive byte read below
        // is non-zero.
        boolean active = false;
        this.pushButton = (short) 0;
        this.result = new Triple(Boolean.valueOf(true), null, OrderFieldType.NONE);
        // Fields must be read in exactly the order writeToParcel writes them. Adding, removing or
        // reordering one on either side corrupts every field after it.
        this.scrip = (IScrip) parcel.readParcelable(IScrip.class.getClassLoader());
        this.basketInfoId = parcel.readLong();
        this.orderCount = parcel.readInt();
        // Booleans travel as one byte: 1 for true, 0 for false, as writeToParcel encodes them.
        this.isSelected = parcel.readByte() != (byte) 0;
        this.s2kId = parcel.readString();
        this.customerId = parcel.readLong();
        this.scripCode = parcel.readString();
        this.scripName = parcel.readString();
        // Short fields travel as ints and are cast back here.
        this.exchange = (short) parcel.readInt();
        this.quantity = parcel.readLong();
        this.orderPrice = parcel.readDouble();
        this.triggerPrice = parcel.readDouble();
        this.disclosedQty = parcel.readLong();
        this.validity = (short) parcel.readInt();
        this.gtdDate = parcel.readLong();
        this.childTrailStartAt = parcel.readString();
        this.trailingStopLossStrategy = (short) parcel.readInt();
        this.childBookProfit = parcel.readDouble();
        this.childLimitLoss = parcel.readDouble();
        this.childStopLoss = parcel.readDouble();
        this.basketOrderPositionId = (short) parcel.readInt();
        // OrderStatus is read with readValue because it was written with writeValue, which tags
        // the value type.
        this.payload = (OrderStatus) parcel.readValue(OrderStatus.class.getClassLoader());
        this.statusText = parcel.readString();
        this.orderId = parcel.readString();
        // Side and action type travel as their toString text and are mapped back by name.
        this.buySellType = OrderHelper.toOrderSide(parcel.readString());
        this.actionType = ProductType.getSProductTypeFromLActionType(parcel.readString());
        // orderType is sent as its getValue int and rebuilt with OrderType.fromValue.
        this.orderType = OrderType.fromValue(parcel.readInt());
        this.pushButton = (short) parcel.readInt();
        if (parcel.readByte() != (byte) 0) {
            active = true;
        }
        this.isActive = active;
        this.basketPosition = parcel.readInt();
        this.timestamp = parcel.readLong();
        // reportModel may be null; writeParcelable records the null and readParcelable returns it.
        this.reportModel = (ReportOrderBookModel) parcel.readParcelable(ReportOrderBookModel.class.getClassLoader());
        this.sequence = parcel.readInt();
    }

    /**
     * Skips advOrderType, buySell, productType, statusCode, averagePrice, lastPrice, equityOrder
     * and result. A copy read back has those at their defaults, with result reset to true by the
     * constructor.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.scrip, flags);
        parcel.writeLong(this.basketInfoId);
        parcel.writeInt(this.orderCount);
        parcel.writeByte((byte) (this.isSelected ? 1 : 0));
        parcel.writeString(this.s2kId);
        parcel.writeLong(this.customerId);
        parcel.writeString(this.scripCode);
        parcel.writeString(this.scripName);
        parcel.writeInt(this.exchange);
        parcel.writeLong(this.quantity);
        parcel.writeDouble(this.orderPrice);
        parcel.writeDouble(this.triggerPrice);
        parcel.writeLong(this.disclosedQty);
        parcel.writeInt(this.validity);
        parcel.writeLong(this.gtdDate);
        parcel.writeString(this.childTrailStartAt);
        parcel.writeInt(this.trailingStopLossStrategy);
        parcel.writeDouble(this.childBookProfit);
        parcel.writeDouble(this.childLimitLoss);
        parcel.writeDouble(this.childStopLoss);
        parcel.writeInt(this.basketOrderPositionId);
        parcel.writeValue(this.payload);
        parcel.writeString(this.statusText);
        parcel.writeString(this.orderId);
        // buySellType, actionType and orderType must be non-null when writing, or the parcel write
        // throws. Orders made with the no-argument constructor leave them null.
        parcel.writeString(this.buySellType.toString());
        parcel.writeString(this.actionType.toString());
        parcel.writeInt(this.orderType.getValue());
        parcel.writeInt(this.pushButton);
        parcel.writeByte((byte) (this.isActive ? 1 : 0));
        parcel.writeInt(this.basketPosition);
        parcel.writeLong(this.timestamp);
        parcel.writeParcelable(this.reportModel, flags);
        parcel.writeInt(this.sequence);
    }
}
