/*
 * Carries a push message's action number and eighteen text fields through an Android Parcel.
 * writeToParcel writes the int and then the strings in field order. The protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * change together.
 */
package com.renbevel.espressomobile.pushnotification.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The category part of a push message: the action number (what the tap opens) and the
 * '|'-separated fields that follow it, by position.
 */
public class NotificationCustomFieldModel implements Parcelable {
    /**
     * Zero when the object is built with the no-argument constructor and the field is never set.
     */
    public int action;
    /**
     * All eighteen fields start as null. writeString and readString carry null through a parcel
     * unchanged, so code that reads these fields must still check for null.
     */
    public String customField1;
    public String customField2;
    public String customField3;
    public String customField4;
    public String customField5;
    public String customField6;
    public String customField7;
    public String customField8;
    public String customField9;
    public String customField10;
    public String customField11;
    public String customField12;
    public String customField13;
    public String customField14;
    public String customField15;
    public String customField16;
    public String customField17;
    public String customField18;

    public NotificationCustomFieldModel() {
    }

    /**
     * Reads one int and then eighteen strings. The order must match writeToParcel exactly, because
     * a parcel holds no field names and a shift of one slot puts every later value in the wrong
     * field.
     */
    protected NotificationCustomFieldModel(Parcel in) {
        action = in.readInt();
        customField1 = in.readString();
        customField2 = in.readString();
        customField3 = in.readString();
        customField4 = in.readString();
        customField5 = in.readString();
        customField6 = in.readString();
        customField7 = in.readString();
        customField8 = in.readString();
        customField9 = in.readString();
        customField10 = in.readString();
        customField11 = in.readString();
        customField12 = in.readString();
        customField13 = in.readString();
        customField14 = in.readString();
        customField15 = in.readString();
        customField16 = in.readString();
        customField17 = in.readString();
        customField18 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(action);
        dest.writeString(customField1);
        dest.writeString(customField2);
        dest.writeString(customField3);
        dest.writeString(customField4);
        dest.writeString(customField5);
        dest.writeString(customField6);
        dest.writeString(customField7);
        dest.writeString(customField8);
        dest.writeString(customField9);
        dest.writeString(customField10);
        dest.writeString(customField11);
        dest.writeString(customField12);
        dest.writeString(customField13);
        dest.writeString(customField14);
        dest.writeString(customField15);
        dest.writeString(customField16);
        dest.writeString(customField17);
        dest.writeString(customField18);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds instances from a
     * parcel.
     */
    public static final Creator<NotificationCustomFieldModel> CREATOR = new Creator<NotificationCustomFieldModel>() {
        @Override
        public NotificationCustomFieldModel createFromParcel(Parcel in) {
            return new NotificationCustomFieldModel(in);
        }

        @Override
        public NotificationCustomFieldModel[] newArray(int size) {
            // Returns a typed array of the requested size with every slot null.
            return new NotificationCustomFieldModel[size];
        }
    };
}
