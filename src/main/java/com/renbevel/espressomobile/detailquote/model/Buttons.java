/*
 * Holds one button entry, a text value and a nullable visibility flag, which Gson fills from the
 * JSON keys Value and isVisible and which can pass between Android components as a Parcelable.
 */
package com.renbevel.espressomobile.detailquote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Buttons implements Parcelable {

    @Expose
    @SerializedName("Value")
    public String value;

    @Expose
    @SerializedName("isVisible")
    public Boolean visible;

    public static final Creator<Buttons> CREATOR = new Creator<Buttons>() {
        @Override
        public Buttons createFromParcel(Parcel source) {
            return new Buttons(source);
        }

        @Override
        public Buttons[] newArray(int size) {
            return new Buttons[size];
        }
    };

    public Buttons(){}
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads value and then visible, so this order must match;
        // writeValue keeps a null Boolean distinct from false.
        dest.writeString(this.value);
        dest.writeValue(this.visible);
    }

    public Buttons(Parcel in) {
        this.value = in.readString();
        this.visible = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }
}
