/*
 * Carries the details of an order that arrive with a notification, and lets them travel between
 * Android components as a Parcelable. The three string setters turn raw text into a typed order
 * type, product type and quantity, and they fall back to a default when the text is empty.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, with
 * enums passed as ordinals.
 */
package com.renbevel.espressomobile.orders.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.order.OrderSide;
import app.order.OrderType;
import app.order.ProductType;

public class OrderDataFromNotification implements Parcelable {
    public int quantity;
    public IScrip scrip;
    public OrderSide exchange;
    public String orderId;
    public String clientId;
    public String limitPrice;
    public String triggerPrice;
    public String remarks;
    public String accountCode;
    public String validity, disclosedQuantity, exchangeOrderId;
    public OrderType orderType;
    public ProductType productType;
    public boolean pending = false;

    /**
     * A null or empty string gives Normal. Otherwise the text is parsed as an integer and mapped
     * by OrderType.fromValue, so "2" becomes fromValue(2), and non-numeric text throws
     * NumberFormatException.
     */
    public final void setOrderType(String orderType) {
        if (TextUtils.isEmpty(orderType))
            this.orderType = OrderType.Normal;
        else
            this.orderType = OrderType.fromValue(Integer.parseInt(orderType));
    }

    /**
     * Works like setOrderType: empty text defaults to CNC, and anything else must parse as an
     * integer for ProductType.fromValue.
     */
    public final void setProductType(String productType) {
        if (TextUtils.isEmpty(productType))
            this.productType = ProductType.CNC;
        else
            this.productType = ProductType.fromValue(Integer.parseInt(productType));
    }

    /**
     * Empty text gives 0. Other text must be a valid int, or Integer.parseInt throws.
     */
    public final void setQuantity(String quantity) {
        if (TextUtils.isEmpty(quantity))
            this.quantity = 0;
        else
            this.quantity = Integer.parseInt(quantity);
    }

    public OrderDataFromNotification() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * exchange, orderType and productType must be non-null here, because their ordinals are
     * written and later used as indexes into values().
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.quantity);
        dest.writeParcelable(this.scrip, flags);
        dest.writeInt(this.exchange.ordinal());
        dest.writeString(this.orderId);
        dest.writeString(this.clientId);
        dest.writeString(this.limitPrice);
        dest.writeString(this.triggerPrice);
        dest.writeString(this.remarks);
        dest.writeString(this.accountCode);
        dest.writeString(this.validity);
        dest.writeString(this.disclosedQuantity);
        dest.writeString(this.exchangeOrderId);
        dest.writeInt(this.orderType.ordinal());
        dest.writeInt(this.productType.ordinal());
        dest.writeByte((byte) (this.pending ? 1 : 0));
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each enum is rebuilt by indexing
     * values() with the stored ordinal, so the constant order must be the same on both sides.
     */
    public OrderDataFromNotification(Parcel in) {
        this.quantity = in.readInt();
        this.scrip = in.readParcelable(IScrip.class.getClassLoader());
        this.exchange = OrderSide.values()[in.readInt()];
        this.orderId = in.readString();
        this.clientId = in.readString();
        this.limitPrice = in.readString();
        this.triggerPrice = in.readString();
        this.remarks = in.readString();
        this.accountCode = in.readString();
        this.validity = in.readString();
        this.disclosedQuantity = in.readString();
        this.exchangeOrderId = in.readString();
        this.orderType = OrderType.values()[in.readInt()];
        this.productType = ProductType.values()[in.readInt()];
        this.pending = in.readByte() != 0;
    }

    public static final Parcelable.Creator<OrderDataFromNotification> CREATOR = new Parcelable.Creator<OrderDataFromNotification>() {
        @Override
        public OrderDataFromNotification createFromParcel(Parcel source) {
            return new OrderDataFromNotification(source);
        }

        @Override
        public OrderDataFromNotification[] newArray(int size) {
            return new OrderDataFromNotification[size];
        }
    };
}
