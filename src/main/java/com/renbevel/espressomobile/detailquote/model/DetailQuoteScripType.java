/*
 * Groups a type string with lists of Buttons and Tab entries, filled by Gson from the keys type,
 * buttons and tabs and carried between Android components as a Parcelable. Both lists start empty,
 * so when Gson builds the object through the no-argument constructor, a JSON object without those
 * keys leaves them empty rather than null.
 */
package com.renbevel.espressomobile.detailquote.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DetailQuoteScripType implements Parcelable {

    @Expose
    @SerializedName("type")
    public String type;

    @Expose
    @SerializedName("buttons")
    public List<Buttons> buttons = new ArrayList<Buttons>();

    @Expose
    @SerializedName("tabs")
    public List<Tab> tabs = new ArrayList<Tab>();

    public static final Creator<DetailQuoteScripType> CREATOR = new Creator<DetailQuoteScripType>() {
        @Override
        public DetailQuoteScripType createFromParcel(Parcel source) {
            return new DetailQuoteScripType(source);
        }

        @Override
        public DetailQuoteScripType[] newArray(int size) {
            return new DetailQuoteScripType[size];
        }
    };

    public DetailQuoteScripType(){}
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeList(this.buttons);
        dest.writeList(this.tabs);
    }

    public DetailQuoteScripType(Parcel in) {
        this.type = in.readString();
        // readList appends into an existing list, so each list is created just before it is read,
        // in the order writeToParcel wrote them.
        this.buttons = new ArrayList<Buttons>();
        in.readList(this.buttons, Buttons.class.getClassLoader());
        this.tabs = new ArrayList<Tab>();
        in.readList(this.tabs, Tab.class.getClassLoader());
    }
}
