/*
 * Carries a price-alert notification's display data between components as a Parcelable. Only
 * condition, segment and seven text and price fields are parceled, in the order writeToParcel
 * uses. alertId and scrip keep their defaults in a copy rebuilt from a parcel.
 */
package com.renbevel.espressomobile.pricealert.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

public class PriceAlertNotificationModel implements Parcelable {
    public int alertId;
    public String companyName, message, alertValue, exchange, date, extraInfo;
    public int segment;
    public IScrip scrip;
    public long targetPrice;
    public int condition;


    public PriceAlertNotificationModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(condition);
        dest.writeInt(segment);
        dest.writeString(companyName);
        dest.writeLong(targetPrice);
        dest.writeString(message);
        dest.writeString(alertValue);
        dest.writeString(exchange);
        dest.writeString(date);
        dest.writeString(extraInfo);
    }

    /**
     * Reads must follow the exact order and types of writeToParcel; adding a field to one side
     * only shifts every later value.
     */
    public PriceAlertNotificationModel(Parcel in) {

        condition = in.readInt();
        segment = in.readInt();
        companyName = in.readString();
        targetPrice = in.readLong();
        message = in.readString();
        alertValue = in.readString();
        exchange = in.readString();
        date = in.readString();
        extraInfo = in.readString();

    }

    public static final Creator<PriceAlertNotificationModel> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new PriceAlertNotificationModel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new PriceAlertNotificationModel[size];
        }
    };
}
