/*
 * Wraps one int code that travels through an Android Parcel as a single int: writeToParcel writes
 * it, and CREATOR rebuilds instances through the Parcel constructor, which reads it back.
 * normalizeCode is separate and static, passing listed codes through unchanged and mapping every
 * other value to 1000.
 */
package com.renbevel.genericmodule.scripmaster;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for a single int code; the parcel layout is exactly one int.
 */
public class Masters implements Parcelable
{
    /**
     * Set only by the Parcel constructor, so every instance comes from a parcel.
     */
    public final int code;


    public Masters(Parcel parcel)
    {
        // Reads the one int writeToParcel writes; any added field needs the same order on both
        // sides.
        code = parcel.readInt();
    }


    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(code);
    }

    @Override
    public final int describeContents()
    {
        // Zero means no file descriptors are among the parcelled contents.
        return 0;
    }

    /**
     * Rebuilds instances by reading the int written in writeToParcel.
     */
    public static final Creator<Masters> CREATOR = new Creator<Masters>()
    {
        @Override
        public Masters createFromParcel(Parcel source)
        {
            return new Masters(source);
        }

        @Override
        public Masters[] newArray(int size)
        {
            // Array entries start null until filled.
            return new Masters[size];
        }
    };

    // Known codes map to themselves, anything else to 1000
    public static int normalizeCode(int code) {
        // For example, 14 is not listed and returns 1000, while 3016 returns itself; 1000 reaches
        // default and also returns 1000.
        switch (code) {
            case 11:   return 11;
            case 12:   return 12;
            case 13:   return 13;

            case 21:   return 21;
            case 22:   return 22;

            case 32:   return 32;
            case 33:   return 33;

            case 42:   return 42;

            case 51:   return 51;
            case 52:   return 52;
            case 53:   return 53;
            case 56:   return 56;

            case 61:   return 61;
            case 91:   return 91;

            case 100:  return 100;
            case 105:  return 105;
            case 122:  return 122;
            case 132:  return 132;

            case 222:  return 222;
            case 322:  return 322;

            case 3016: return 3016;
            default: return 1000;
        }
    }
}
