/*
 * Holds a single tab label that Gson fills from the JSON key Value and that travels between
 * Android components as a one-string Parcelable.
 */
package com.renbevel.espressomobile.detailquote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tab implements Parcelable {

    @Expose
    @SerializedName("Value")
    public String value;

    public static final Creator<Tab> CREATOR = new Creator<Tab>() {
        @Override
        public Tab createFromParcel(Parcel source) {
            return new Tab(source);
        }

        @Override
        public Tab[] newArray(int size) {
            return new Tab[size];
        }
    };

    public Tab(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back only this string, so any new field must be written and
        // read at the same position in both.
        dest.writeString(this.value);
    }

    public Tab(Parcel in) {
        this.value = in.readString();
    }
}
