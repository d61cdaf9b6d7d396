/*
 * Turns the end of a basket request into a refresh: on success or on error it asks its
 * BasketOrderUtils owner to refetch basket info with the activity, basket name and marker it was
 * built with. The baskets, status, pilot flag and error message are not used, and the refresh
 * itself does nothing without a network.
 */
package com.renbevel.espressomobile.orders.controller;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.melneTor.BasketManager;

import basket.Basket;

import java.util.ArrayList;

public final class BasketOrderCallback
        implements BasketManager.BasketCallback {

    public final BasketOrderUtils owner;
    public final Activity activity;
    public final String basketName;
    public final BasketOrderUtils.OrderStateMarker callback;

    public BasketOrderCallback(BasketOrderUtils owner, FragmentActivity activity, String basketName, BasketOrderUtils.OrderStateMarker callback) {
        this.owner = owner;
        this.activity = activity;
        this.basketName = basketName;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(@Nullable ArrayList<Basket> baskets, short status, boolean isPilot) {
        owner.updateOptionChain(activity, basketName, callback);

    }

    @Override
    public final void onError(String message) {
        owner.updateOptionChain(activity, basketName, callback);
    }
}
