/*
 * Plain order without bracket legs, built on AbstractOrder with order type Normal and digitCount
 * 31. validate and toRequestMap only delegate to the parent and are final here. populate is the
 * step that loads an order's details and entered prices before those calls.
 */
package com.renbevel.espressomobile.orders.orderengine.orders;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import app.order.OrderCallback;
import app.order.OrderStatus;
import app.order.OrderType;
import app.order.Triple;

import com.renbevel.espressomobile.orders.orderengine.FeedOrder;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;

import java.util.LinkedHashMap;

public class NormalOrder extends AbstractOrder {
    public NormalOrder(Context context) {
        super(context);
        this.orderType = OrderType.Normal;
        this.digitCount = 31;
    }

    @Override
    public final Triple validate(FragmentActivity act, OrderCallback callback) {
        return super.validate(act, callback);
    }


    @Override
    public final LinkedHashMap toRequestMap() {

        return super.toRequestMap();
    }


    /**
     * Same copying as BracketOrder.populate without the bracket prices. Order type, side and
     * product come from orderDetail, so the Normal type set by the constructor is replaced. New
     * orders get order number "ANY", while others keep orderDetail's.
     */
    public final void populate(long quantity, long disclosedQuantity, Double price, Double triggerPrice, FeedOrder feedOrder, OrderDetail orderDetail) {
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
        this.orderId = 0;
        this.feedOrder = feedOrder;

        if (orderDetail.orderState != OrderStatus.NewOrder) {
            this.orderNumber = orderDetail.orderNumber;
        } else {
            this.orderNumber = "ANY";
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public NormalOrder(Context context, OrderDetail orderDetail) {
        super(context, orderDetail);
        this.orderDetail = orderDetail;
        this.orderType = OrderType.Normal;
        this.digitCount = 31;
    }

    /**
     * Unlike the other constructors, this one sets neither orderType nor digitCount, leaving both
     * to the parent constructor.
     */
    public NormalOrder(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<NormalOrder> CREATOR = new Parcelable.Creator<NormalOrder>() {
        @Override
        public NormalOrder createFromParcel(Parcel in) {
            return new NormalOrder(in);
        }

        @Override
        public NormalOrder[] newArray(int size) {
            return new NormalOrder[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }
}
