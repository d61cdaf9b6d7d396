/*
 * Holds one price alert as public fields and lets it travel between Android components as a
 * Parcelable. Fields are written and read back in one fixed order, so writeToParcel and the Parcel
 * constructor must always change together. The scrip reference is not written, so a copy rebuilt
 * from a parcel has it null.
 */
package com.renbevel.espressomobile.pricealert.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

public class AlertListModel implements Parcelable {
    public String symbol, exchange, companyName, status, remarks, targetValue;
    public int alertId;
    public short segment, seriesType, condition, active;
    public long triggeredTime, createdTime, updatedTime;
    public IScrip scrip;

    public AlertListModel() {

    }

    /**
     * Only the value 1 counts as active; 0 or any other number reads as inactive.
     */
    public boolean isActive() {
        return active == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(symbol);
        dest.writeInt(alertId);
        dest.writeString(exchange);
        // Short fields are written as ints and cast back to short on reading, so each takes a full
        // int slot in the parcel.
        dest.writeInt(segment);
        dest.writeString(companyName);
        dest.writeInt(seriesType);
        dest.writeString(status);
        dest.writeInt(active);
        dest.writeLong(createdTime);
        // A presence byte comes before the optional trigger time. A 0 byte means nothing follows
        // and the reader restores 0; otherwise a long follows.
        if (triggeredTime == 0) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);              // if triggeredTime != 0
            dest.writeLong(triggeredTime);
        }
        dest.writeLong(updatedTime);
        dest.writeInt(condition);
        dest.writeString(targetValue);
        dest.writeString(remarks);
    }

    public AlertListModel(Parcel in) {
        symbol = in.readString();
        alertId = in.readInt();
        exchange = in.readString();
        segment = (short) in.readInt();
        companyName = in.readString();
        seriesType = (short) in.readInt();
        status = in.readString();
        active = (short) in.readInt();
        createdTime = in.readLong();
        if (in.readByte() == 0)
            triggeredTime = 0;
        else
            triggeredTime = in.readLong();
        updatedTime = in.readLong();
        condition = (short) in.readInt();
        targetValue = in.readString();
        remarks = in.readString();
    }

    public static final Parcelable.Creator<AlertListModel> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new AlertListModel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new AlertListModel[size];
        }
    };
}
