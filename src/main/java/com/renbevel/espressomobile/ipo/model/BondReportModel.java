package com.renbevel.espressomobile.ipo.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.order.OrderStatus;

/**
 * One bond order of the customer as the bond order book shows it. Amounts and prices are in paise.
 * Passed to the cancel confirmation as a Parcelable.
 */
public class BondReportModel implements Parcelable {

    public String orderId;
    public String orderNumber;
    public String bondName;
    public long amount;
    public long price;
    public long quantity;
    public String status;
    public long orderTime;
    public String orderMessage;
    /** Whether the row shows its details; only one row is open at a time. */
    public boolean expanded;

    public BondReportModel() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    public BondReportModel(Parcel parcel) {
        orderId = parcel.readString();
        orderNumber = parcel.readString();
        bondName = parcel.readString();
        amount = parcel.readLong();
        price = parcel.readLong();
        quantity = parcel.readLong();
        status = parcel.readString();
        orderTime = parcel.readLong();
        orderMessage = parcel.readString();
        expanded = parcel.readByte() != 0;
    }

    /** The order's reference, which is also the order number shown and the id a cancel names. */
    public void setOrderReferenceNo(String orderReferenceNo) {
        this.orderId = orderReferenceNo;
        this.orderNumber = orderReferenceNo;
    }

    public void setScripName(String scripName) {
        this.bondName = scripName;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setNoOfUnits(int noOfUnits) {
        this.quantity = noOfUnits;
    }

    /** The status code is the OrderStatus ordinal; the row and its filter show the status's name. */
    public void setOrderStatus(long orderStatus) {
        this.status = OrderStatus.values()[(int) orderStatus].toString();
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(orderId);
        parcel.writeString(orderNumber);
        parcel.writeString(bondName);
        parcel.writeLong(amount);
        parcel.writeLong(price);
        parcel.writeLong(quantity);
        parcel.writeString(status);
        parcel.writeLong(orderTime);
        parcel.writeString(orderMessage);
        parcel.writeByte((byte) (expanded ? 1 : 0));
    }

    public static final Parcelable.Creator<BondReportModel> CREATOR = new Parcelable.Creator<BondReportModel>() {
        @Override
        public BondReportModel createFromParcel(Parcel parcel) {
            return new BondReportModel(parcel);
        }

        @Override
        public BondReportModel[] newArray(int size) {
            return new BondReportModel[size];
        }
    };
}
