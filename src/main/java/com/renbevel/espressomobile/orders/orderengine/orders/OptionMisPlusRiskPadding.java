/*
 * Risk padding bands: each band covers a stop-loss range and holds a buy and a sell padding
 * percentage. parseList reads the bands from JSON and getRiskPadding picks the percentage for a
 * price and side. The object round-trips through a Parcel as four doubles in field order.
 */
package com.renbevel.espressomobile.orders.orderengine.orders;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.order.OrderSide;

import com.google.gson.reflect.TypeToken;

import json.JsonParser;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class OptionMisPlusRiskPadding implements Parcelable {

    /**
     * Each field accepts both the capitalized and the camel-case JSON key, and a missing key
     * leaves 0.
     */
    @Expose
    @SerializedName(value = "FromStopLoss", alternate = "fromStopLoss")
    public double fromStopLoss = 0;

    @Expose
    @SerializedName(value = "ToStopLoss", alternate = "toStopLoss")
    public double toStopLoss = 0;

    @Expose
    @SerializedName(value = "BuyRiskPaddingPercentage", alternate = "buyRiskPaddingPercentage")
    public double buyRiskPaddingPercentage = 0;

    @Expose
    @SerializedName(value = "SellRiskPaddingPercentage", alternate = "sellRiskPaddingPercentage")
    public double sellRiskPaddingPercentage = 0;

    /**
     * Reads in the same order writeToParcel writes: from, to, buy, sell.
     */
    public OptionMisPlusRiskPadding(Parcel in) {
        this.fromStopLoss = in.readDouble();
        this.toStopLoss = in.readDouble();
        this.buyRiskPaddingPercentage = in.readDouble();
        this.sellRiskPaddingPercentage = in.readDouble();
    }

    public static ArrayList<OptionMisPlusRiskPadding> parseList(String data) {
        ArrayList<OptionMisPlusRiskPadding> riskPaddingList = new ArrayList<>();

        // Null or empty input returns an empty list without calling the parser.
        if (!TextUtils.isEmpty(data)) {
            JsonParser jsonParser = new JsonParser();
            Type type = new TypeToken<ArrayList<OptionMisPlusRiskPadding>>() {
            }.getType();
            riskPaddingList = (ArrayList<OptionMisPlusRiskPadding>) jsonParser.fromJson(type, data);
        }
        return riskPaddingList;
    }

    public static double getRiskPadding(ArrayList<OptionMisPlusRiskPadding> riskPaddings, OrderSide transactionType, double price) {

        double riskPadding = 0;
        // The first band with fromStopLoss <= price <= toStopLoss wins, both ends inclusive, so a
        // price on a shared boundary takes the earlier band. BUY uses the buy percentage and every
        // other side the sell one. With bands 0 to 50 (buy 2) and 50 to 100 (buy 4), price 50 as
        // BUY gives 2. No match or an empty list gives 0, and a null list throws
        // NullPointerException.
        for (OptionMisPlusRiskPadding riskPaddingItem : riskPaddings) {
            if (price >= riskPaddingItem.fromStopLoss && price <= riskPaddingItem.toStopLoss) {
                if (transactionType == OrderSide.BUY) {
                    riskPadding = riskPaddingItem.buyRiskPaddingPercentage;
                } else {
                    riskPadding = riskPaddingItem.sellRiskPaddingPercentage;
                }
                break;
            }
        }

        return riskPadding;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.fromStopLoss);
        dest.writeDouble(this.toStopLoss);
        dest.writeDouble(this.buyRiskPaddingPercentage);
        dest.writeDouble(this.sellRiskPaddingPercentage);
    }

    public static final Parcelable.Creator<OptionMisPlusRiskPadding> CREATOR = new Parcelable.Creator<OptionMisPlusRiskPadding>() {
        @Override
        public OptionMisPlusRiskPadding createFromParcel(Parcel source) {
            return new OptionMisPlusRiskPadding(source);
        }

        @Override
        public OptionMisPlusRiskPadding[] newArray(int size) {
            return new OptionMisPlusRiskPadding[size];
        }
    };
}
