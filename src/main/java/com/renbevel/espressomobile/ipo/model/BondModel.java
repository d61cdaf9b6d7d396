/*
 * Holds one bond issue's figures and carries them between Android components as a Parcelable.
 * Setters fill the fields, some under other names (setScripCode fills bondId, setMinLot fills
 * minQuantity). Two getters turn startDate and endDate into display text through AppUtils.
 * writeToParcel and the Parcel constructor walk the same sixteen values in one order, which
 * differs from the declaration order.
 */
package com.renbevel.espressomobile.ipo.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.AppUtils;

public class BondModel implements Parcelable
{
    public long bondId;
    public String bondName;
    /**
     * Stored as long although setCouponRate takes an int, which is widened on assignment.
     */
    public long couponRate;
    public long endDate;
    public long faceValue;
    public long issuePrice;
    public long minQuantity;
    public long maturityValue;
    public long maxQuantity;
    /**
     * startDate and endDate are timestamps that the display getters hand to
     * AppUtils.formatTimestamp.
     */
    public long startDate;
    public long maxPrice;
    public long minPrice;
    /**
     * tenure and couponFrequency are the only int fields and go through writeInt and readInt, so a
     * type change here must change both parcel calls.
     */
    public int tenure;
    public int couponFrequency;
    public long multipleMinLot;
    public long multipleMaxLot;

    /**
     * Leaves every number at zero and bondName null until the setters run.
     */
    public BondModel()
    {
    }

    public BondModel(Parcel parcel)
    {
        // Reads in exactly the writeToParcel order; one value out of step shifts every later read,
        // for example swapping startDate and endDate.
        this.bondId = parcel.readLong();
        this.bondName = parcel.readString();
        this.couponRate = parcel.readLong();
        this.faceValue = parcel.readLong();
        this.issuePrice = parcel.readLong();
        this.maturityValue = parcel.readLong();
        this.startDate = parcel.readLong();
        this.endDate = parcel.readLong();
        this.minQuantity = parcel.readLong();
        this.maxQuantity = parcel.readLong();
        this.maxPrice = parcel.readLong();
        this.minPrice = parcel.readLong();
        this.tenure = parcel.readInt();
        this.couponFrequency = parcel.readInt();
        this.multipleMinLot = parcel.readLong();
        this.multipleMaxLot = parcel.readLong();
    }

    public final void setScripCode(long scripCode)
    {
        this.bondId = scripCode;
    }

    public final void setScripName(String scripName)
    {
        this.bondName = scripName;
    }

    public final void setStartDate(long startDate)
    {
        this.startDate = startDate;
    }

    public final void setEndDate(long endDate)
    {
        this.endDate = endDate;
    }

    public final void setMultipleMinLot(long multipleMinLot)
    {
        this.multipleMinLot = multipleMinLot;
    }

    public final void setMultipleMaxLot(long multipleMaxLot)
    {
        this.multipleMaxLot = multipleMaxLot;
    }

    public final void setMinLot(long minLot)
    {
        this.minQuantity = minLot;
    }

    public final void setMaxLot(long maxLot)
    {
        this.maxQuantity = maxLot;
    }

    /**
     * Also sets issuePrice, which has no setter of its own, so a value put there directly before
     * this call is overwritten.
     */
    public final void setFaceValue(int faceValue)
    {
        this.faceValue = faceValue;
        this.issuePrice = faceValue;
    }

    public final void setCouponRate(int couponRate)
    {
        this.couponRate = couponRate;
    }

    // The close date: only the date is shown when the start falls exactly at midnight
    public final String getDisplayDateTime()
    {
        // The date-only form is used when startDate formats to 00:00:00; any other time of day adds
        // " | HH:mm:ss", though the text is formatted from endDate.
        return AppUtils.getInstance().formatTimestamp(this.startDate, "HH").equalsIgnoreCase("00") && AppUtils.getInstance().formatTimestamp(this.startDate, "mm").equalsIgnoreCase("00") && AppUtils.getInstance().formatTimestamp(this.startDate, "ss").equalsIgnoreCase("00") ? AppUtils.getInstance().formatTimestamp(this.endDate, "dd/MM/yyyy") : AppUtils.getInstance().formatTimestamp(this.endDate, "dd/MM/yyyy | HH:mm:ss");
    }

    /**
     * The open date: same midnight check as getDisplayDateTime, with both branches formatting
     * startDate.
     */
    public final String getFormattedTimestamp()
    {
        // Each time part is formatted and compared on its own: a start at 09:15:00 gives "09" for
        // HH, fails the check and returns the date followed by " | 09:15:00", while 00:00:00
        // returns the date alone.
        return AppUtils.getInstance().formatTimestamp(this.startDate, "HH").equalsIgnoreCase("00") && AppUtils.getInstance().formatTimestamp(this.startDate, "mm").equalsIgnoreCase("00") && AppUtils.getInstance().formatTimestamp(this.startDate, "ss").equalsIgnoreCase("00") ? AppUtils.getInstance().formatTimestamp(this.startDate, "dd/MM/yyyy") : AppUtils.getInstance().formatTimestamp(this.startDate, "dd/MM/yyyy | HH:mm:ss");
    }

    @Override
    public final int describeContents()
    {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        // The Parcel constructor reads these back in this order: a long, a string, ten longs, two
        // ints and two final longs.
        parcel.writeLong(this.bondId);
        parcel.writeString(this.bondName);
        parcel.writeLong(this.couponRate);
        parcel.writeLong(this.faceValue);
        parcel.writeLong(this.issuePrice);
        parcel.writeLong(this.maturityValue);
        parcel.writeLong(this.startDate);
        parcel.writeLong(this.endDate);
        parcel.writeLong(this.minQuantity);
        parcel.writeLong(this.maxQuantity);
        parcel.writeLong(this.maxPrice);
        parcel.writeLong(this.minPrice);
        parcel.writeInt(this.tenure);
        parcel.writeInt(this.couponFrequency);
        parcel.writeLong(this.multipleMinLot);
        parcel.writeLong(this.multipleMaxLot);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild parcelled objects;
     * createFromParcel defers to the Parcel constructor.
     */
    public static final Parcelable.Creator<BondModel> CREATOR = new Parcelable.Creator<BondModel>() {
        @Override
        public BondModel createFromParcel(Parcel parcel) {
            return new BondModel(parcel);
        }

        @Override
        public BondModel[] newArray(int size) {
            return new BondModel[size];
        }
    };
}
