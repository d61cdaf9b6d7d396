/*
 * Contract for an equity order that can travel between Android components as a Parcelable. It
 * gives access to the order's scrip, strategy, action, type and detail, and has entry points for
 * init, for validation and for collecting validation errors.
 */
package com.renbevel.espressomobile.orders.orderengine.orders;

import android.content.Context;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import app.order.OrderAction;
import app.order.OrderCallback;
import app.order.OrderType;
import app.order.ProductType;
import app.order.Triple;

import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.ArrayList;

public abstract interface IEquityOrder extends Parcelable {
    IScrip getScrip();

    ProductType getStrategy();

    OrderAction getAction();
    ArrayList getValidationErrors(FragmentActivity act, OrderCallback callback);
    OrderType getOrderType();
    OrderDetail getDetail();

    void init(Context context, OrderCallback callback);

    Triple validate(FragmentActivity activity, OrderCallback callback);
}
