package com.renbevel.espressomobile.ipo.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.AppUtils;

/**
 * Bond row passed between screens as a Parcelable; the default constructor leaves every field zero
 * or null.
 */
public class BondModel implements Parcelable
{
    public long bondId;
    public String bondName;
    public long couponRate;
    public long date;
    public long faceValue;
    public long issuePrice;
    public int lotSize;
    public long maturityValue;
    public int status;
    public long time;

    public BondModel()
    {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; bondName is written and read
     * between bondId and couponRate, so adding or moving a field means changing both methods
     * together.
     */
    public BondModel(Parcel parcel)
    {
        this.bondId = parcel.readLong();
        this.bondName = parcel.readString();
        this.couponRate = parcel.readLong();
        this.faceValue = parcel.readLong();
        this.issuePrice = parcel.readLong();
        this.maturityValue = parcel.readLong();
        this.time = parcel.readLong();
        this.date = parcel.readLong();
        this.lotSize = parcel.readInt();
        this.status = parcel.readInt();
    }

    // Only the date is shown when the time field falls exactly at midnight
    public final String getDisplayDateTime()
    {
        // The date-only form is used when time formats to 00:00:00; any other time of day adds " |
        // HH:mm:ss", though the text is still formatted from date.
        return AppUtils.getInstance().formatTimestamp(this.time, "HH").equalsIgnoreCase("00") && AppUtils.getInstance().formatTimestamp(this.time, "mm").equalsIgnoreCase("00") && AppUtils.getInstance().formatTimestamp(this.time, "ss").equalsIgnoreCase("00") ? AppUtils.getInstance().formatTimestamp(this.date, "dd/MM/yyyy") : AppUtils.getInstance().formatTimestamp(this.date, "dd/MM/yyyy | HH:mm:ss");
    }

    /**
     * Same midnight check as getDisplayDateTime, but both branches format time rather than date,
     * so the shown calendar day comes from time.
     */
    public final String getFormattedTimestamp()
    {
        return AppUtils.getInstance().formatTimestamp(this.time, "HH").equalsIgnoreCase("00") && AppUtils.getInstance().formatTimestamp(this.time, "mm").equalsIgnoreCase("00") && AppUtils.getInstance().formatTimestamp(this.time, "ss").equalsIgnoreCase("00") ? AppUtils.getInstance().formatTimestamp(this.time, "dd/MM/yyyy") : AppUtils.getInstance().formatTimestamp(this.time, "dd/MM/yyyy | HH:mm:ss");
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeLong(this.bondId);
        parcel.writeString(this.bondName);
        parcel.writeLong(this.couponRate);
        parcel.writeLong(this.faceValue);
        parcel.writeLong(this.issuePrice);
        parcel.writeLong(this.maturityValue);
        parcel.writeLong(this.time);
        parcel.writeLong(this.date);
        parcel.writeInt(this.lotSize);
        parcel.writeInt(this.status);
    }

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
