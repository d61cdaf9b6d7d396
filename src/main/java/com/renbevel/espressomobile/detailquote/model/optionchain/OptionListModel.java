/*
 * Pairs the call and put rows for one symbol in an option chain and acts as a set or map key by
 * symbol alone. Two instances are equal when their symbols match ignoring case, whatever their
 * call and put hold. The Parcelable methods carry the symbol and then both sides.
 */
package com.renbevel.espressomobile.detailquote.model.optionchain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class OptionListModel implements Parcelable {

    public CallListModel call;
    public PutListModel put;
    public String symbol = "0.0";

    public OptionListModel(String symbol,
                           CallListModel call, PutListModel put){
        this.symbol = symbol;
        this.call = call;
        this.put = put;
    }

    public OptionListModel(Parcel in) {
        symbol = in.readString();
        call = in.readParcelable(CallListModel.class.getClassLoader());
        put = in.readParcelable(PutListModel.class.getClassLoader());
    }

    public static final Creator<OptionListModel> CREATOR = new Creator<OptionListModel>() {
        @Override
        public OptionListModel createFromParcel(Parcel in) {
            return new OptionListModel(in);
        }

        @Override
        public OptionListModel[] newArray(int size) {
            return new OptionListModel[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OptionListModel that = (OptionListModel) o;
        // Symbols differing only in case are equal here, and hashCode folds case the same
        // way, so "ABC" and "abc" land in the same hash bucket.
        return symbol.equalsIgnoreCase(that.symbol);
    }

    @Override
    public int hashCode() {
        if (symbol == null) return Objects.hash(symbol);
        // Same recurrence as String.hashCode over case-folded characters: "Ab" gives 31 * 97 + 98
        // = 3105, and so do "AB" and "ab".
        int h = 0;
        for (int i = 0; i < symbol.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(symbol.charAt(i)));
        }
        return h;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads symbol, call and put in this same order, so the two must
        // change together.
        dest.writeString(symbol);
        dest.writeParcelable(call, flags);
        dest.writeParcelable(put, flags);
    }
}
