/*
 * Holds the quote figures for one put option, keyed by token and series, and renders last price
 * against close price as a signed change string. Its fields, formatting and parcel layout mirror
 * CallListModel, so both sides of a chain row format and travel between Android components alike.
 */
package com.renbevel.espressomobile.detailquote.model.optionchain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class PutListModel implements Parcelable {
    public float lastPrice = 0, closePrice = 0;
    public int token, series;
    public long volume = 0, openInterest = 0, timestamp;
    public double impliedVolatility = 0, bidPrice = 0, askPrice = 0,
            highPrice = 0, lowPrice = 0, openPrice = 0;
    /**
     * Starts at 0 here, whereas the call side starts prevOpenInterest at -1.
     */
    public long prevOpenInterest = 0;
    public float delta = -1;
    public boolean traded = false;
    public boolean selected = false;
    /**
     * Example: lastPrice 48 and closePrice 50 give -2; series 23 (23 % 10 is 3) yields "-2.0000",
     * other series yield "-2.00". Only a positive change gets a leading plus, zero prints bare,
     * and Locale.US fixes the dot as decimal mark.
     */
    public String formatChange(){
        float change = lastPrice - closePrice;
        StringBuilder sb = new StringBuilder();
        if(change > 0)
            sb.append("+");
        int type = series % 10;
        if(type == 3){
            sb.append(String.format(Locale.US,"%.4f", change));
        }else{
            sb.append(String.format(Locale.US,"%.2f", change));
        }
        return sb.toString();
    }
    public PutListModel(int token, int series){
        this.token = token;
        this.series = series;
    }

    public PutListModel(Parcel in) {
        token = in.readInt();
        series = in.readInt();
        lastPrice = in.readFloat();
        volume = in.readLong();
        closePrice = in.readFloat();
        openInterest = in.readLong();
        prevOpenInterest = in.readLong();
        timestamp = in.readLong();
        impliedVolatility = in.readDouble();
        delta = in.readFloat();
        bidPrice = in.readDouble();
        askPrice = in.readDouble();
        highPrice = in.readDouble();
        lowPrice = in.readDouble();
        openPrice = in.readDouble();
    }

    public static final Creator<PutListModel> CREATOR = new Creator<PutListModel>() {
        @Override
        public PutListModel createFromParcel(Parcel in) {
            return new PutListModel(in);
        }

        @Override
        public PutListModel[] newArray(int size) {
            return new PutListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fifteen fields in exactly the order the Parcel constructor reads them; traded and
        // selected are not carried, so a rebuilt copy starts both at false.
        dest.writeInt(token);
        dest.writeInt(series);
        dest.writeFloat(lastPrice);
        dest.writeLong(volume);
        dest.writeFloat(closePrice);
        dest.writeLong(openInterest);
        dest.writeLong(prevOpenInterest);
        dest.writeLong(timestamp);
        dest.writeDouble(impliedVolatility);
        dest.writeFloat(delta);
        dest.writeDouble(bidPrice);
        dest.writeDouble(askPrice);
        dest.writeDouble(highPrice);
        dest.writeDouble(lowPrice);
        dest.writeDouble(openPrice);
    }
}
