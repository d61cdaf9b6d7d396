package com.renbevel.espressomobile.ipo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable snapshot of one report row; the no-arg constructor leaves numbers at zero and strings
 * null.
 */
public class IpoReportModel implements Parcelable
{

    public IpoReportModel()
    {
    }

    @Override
    public final int describeContents()
    {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The write order here is the wire format; the Parcel constructor must read the same types
        // in the same sequence or every later field shifts.
        parcel.writeString(orderId);
        parcel.writeLong(clientId);
        parcel.writeString(symbol);
        parcel.writeString(exchange);
        // Short fields go out as ints and are cast back to short on read, because Parcel has no
        // short writer.
        parcel.writeInt(segment);
        parcel.writeString(instrumentName);
        parcel.writeLong(createdTime);
        parcel.writeLong(updatedTime);
        parcel.writeFloat(price);
        parcel.writeInt(orderStatus);
        parcel.writeString(statusMessage);
        parcel.writeString(remarks);
        parcel.writeLong(lotSize);
        parcel.writeLong(quantity);
        parcel.writeLong(filledQuantity);
        parcel.writeString(orderType);
        parcel.writeLong(triggerPrice);
        parcel.writeString(product);
        parcel.writeString(validity);
        parcel.writeInt(side);
        parcel.writeInt(orderCategory);
        parcel.writeLong(orderDate);
        parcel.writeString(rejectReason);
        parcel.writeString(tradeNumber);
        parcel.writeInt(kind);
        parcel.writeString(instrumentCode);
        parcel.writeString(isin);
        parcel.writeString(series);
        parcel.writeString(sector);
        parcel.writeString(industry);
        parcel.writeString(remark1);
        parcel.writeString(remark2);
        parcel.writeString(referenceNo);
        parcel.writeString(ticker);
        parcel.writeString(tickerAlias);
        parcel.writeLong(expiryDate);
        parcel.writeString(expiryLabel);
        parcel.writeString(contractMonth);
        parcel.writeLong(exchangeTime);
        parcel.writeString(ownerName);
        parcel.writeInt(rank);
        parcel.writeFloat(ratio);
        parcel.writeFloat(margin);
        // The boolean travels as one byte, 1 or 0; reading treats any nonzero byte as true.
        parcel.writeByte((byte)(isActive ? 1 : 0));
        parcel.writeString(note);
        parcel.writeInt(lotCount);
        parcel.writeInt(multiplier);
        parcel.writeString(description);
        parcel.writeInt(flag);
    }

    /**
     * Mirrors writeToParcel field for field; a mismatch in type or order corrupts every value
     * after it rather than failing at once.
     */
    public IpoReportModel(Parcel in) {
        orderId = in.readString();
        clientId = in.readLong();
        symbol = in.readString();
        exchange = in.readString();
        // The int written from a short always fits back in a short, so this cast loses nothing for
        // values written by writeToParcel.
        segment = (short) in.readInt();
        instrumentName = in.readString();
        createdTime = in.readLong();
        updatedTime = in.readLong();
        price = in.readFloat();
        orderStatus = (short) in.readInt();
        statusMessage = in.readString();
        remarks = in.readString();
        lotSize = in.readLong();
        quantity = in.readLong();
        filledQuantity = in.readLong();
        orderType = in.readString();
        triggerPrice = in.readLong();
        product = in.readString();
        validity = in.readString();
        side = (short) in.readInt();
        orderCategory = (short) in.readInt();
        orderDate = in.readLong();
        rejectReason = in.readString();
        tradeNumber = in.readString();
        kind = (short) in.readInt();
        instrumentCode = in.readString();
        isin = in.readString();
        series = in.readString();
        sector = in.readString();
        industry = in.readString();
        remark1 = in.readString();
        remark2 = in.readString();
        referenceNo = in.readString();
        ticker = in.readString();
        tickerAlias = in.readString();
        expiryDate = in.readLong();
        expiryLabel = in.readString();
        contractMonth = in.readString();
        exchangeTime = in.readLong();
        ownerName = in.readString();
        rank = (short) in.readInt();
        ratio = in.readFloat();
        margin = in.readFloat();
        isActive = in.readByte() != 0;
        note = in.readString();
        lotCount = in.readInt();
        multiplier = in.readInt();
        description = in.readString();
        flag = (short) in.readInt();
    }
 public static final Parcelable.Creator<IpoReportModel> CREATOR = new Parcelable.Creator() {
          @Override
          public IpoReportModel createFromParcel(Parcel in) {
              return new IpoReportModel(in);
          }

          @Override
          public IpoReportModel[] newArray(int size) {
              return new IpoReportModel[size];
          }
      };
    public String orderId;
    public long clientId;
    public String symbol;
    public String exchange;
    public short segment;
    public String instrumentName;
    public long createdTime;
    public long updatedTime;
    public float price;
    public short orderStatus;
    public String statusMessage;
    public String remarks;
    public long lotSize;
    public long quantity;
    public long filledQuantity;
    public String orderType;
    public long triggerPrice;
    public String product;
    public String validity;
    public short side;
    public short orderCategory;
    public long orderDate;
    public String rejectReason;
    public String tradeNumber;
    public short kind;
    public String instrumentCode;
    public String isin;
    public String series;
    public String sector;
    public String industry;
    public String remark1;
    public String remark2;
    public String referenceNo;
    public String ticker;
    public String tickerAlias;
    public long expiryDate;
    public String expiryLabel;
    public String contractMonth;
    public long exchangeTime;
    public String ownerName;
    public short rank;
    public float ratio;
    public float margin;
    public boolean isActive;
    public String note;
    public int lotCount;
    public int multiplier;
    public String description;
    public short flag;
}
