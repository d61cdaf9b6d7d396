/*
 * Holds the quote figures for one call option, keyed by token and series, and renders last price
 * against close price as a signed change string. Callers set the public fields directly; the
 * Parcelable methods copy fifteen of them in a fixed order so an instance can be handed between
 * Android components.
 */
package com.renbevel.espressomobile.detailquote.model.optionchain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class CallListModel implements Parcelable {

    public float lastPrice = 0, closePrice = 0;
    public int token, series;
    /**
     * prevOpenInterest starts at -1, unlike volume and openInterest, which start at 0.
     */
    public long volume = 0, openInterest = 0, prevOpenInterest = -1 , timestamp;
    public double impliedVolatility = 0, bidPrice = 0, askPrice = 0,
            highPrice = 0, lowPrice = 0, openPrice = 0;
    public float delta = -1;
    public boolean traded = false;
    public boolean selected = false;

    /**
     * Example: lastPrice 101.5 and closePrice 100 give 1.5; series 13 (13 % 10 is 3) yields
     * "+1.5000", series 12 yields "+1.50". Zero gets no sign, a negative change gets only the
     * minus from String.format, and Locale.US keeps a dot as the decimal mark.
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

    public CallListModel(int token, int series){
        this.token = token;
        this.series = series;
    }

    public CallListModel(Parcel in) {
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

    public static final Creator<CallListModel> CREATOR = new Creator<CallListModel>() {
        @Override
        public CallListModel createFromParcel(Parcel in) {
            return new CallListModel(in);
        }

        @Override
        public CallListModel[] newArray(int size) {
            return new CallListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor field for field; traded and selected are
        // not written, so a rebuilt copy has both false.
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
