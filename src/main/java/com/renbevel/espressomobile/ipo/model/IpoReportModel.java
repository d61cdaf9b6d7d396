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
    public final void writeToParcel(Parcel parcel, int flags)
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
        parcel.writeLong(appNo);
        parcel.writeLong(bidId);
        parcel.writeString(category);
        parcel.writeString(companyName);
        parcel.writeLong(ipoId);
        parcel.writeString(isDetailsEnabled);
        parcel.writeString(panNo);
        parcel.writeFloat(rate);
        parcel.writeString(upiId);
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
        appNo = in.readLong();
        bidId = in.readLong();
        category = in.readString();
        companyName = in.readString();
        ipoId = in.readLong();
        isDetailsEnabled = in.readString();
        panNo = in.readString();
        rate = in.readFloat();
        upiId = in.readString();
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

    // Read by the IPO order book, the application form in modify mode and the cancel request,
    // which sends the ids as numbers, as the application form's requests do.
    public long appNo;
    public long bidId;
    public String category;
    public String companyName;
    public long ipoId;
    public String isDetailsEnabled;
    public String panNo;
    public float rate;
    public String upiId;

    // Further fields of the IPO and OFS report replies.
    public int allOrNone;
    public String allocFinalDate;
    public String anchorInvDate;
    public long annoPlaceDate;
    public String appURL;
    public String applyLink;
    public String aps_use;
    public String averagePrice;
    public String closeAt;
    public long cmp;
    public long dematDate;
    public String exchCode;
    public long exchOrderNo;
    public float fromPrice;
    public long gmp;
    public long gmpPerc;
    public long lastTradedQty;
    public long ltp;
    public long marketLot;
    public String mktRemark;
    public long netAmount;
    public String openAt;
    public short openDate;
    public String orderMessage;
    public float orderQty;
    public String orderReferenceNo;
    public long orderTime;
    public long pendingQty;
    public long profit;
    public String refundDate;
    public String remainingQty;
    public String riskCat;
    public String schCategory;
    public String size;
    public short transactionMode;

    /*
     * The IPO order book's reply (IpoReportHandler) names its fields after another report's; each
     * setter also fills the field of the bid that the order book's row, the application form in
     * modify mode and the cancel request read: name the company (shown as the order's
     * name), code the issue id, status the bid's state ("Pending"), openDate the depository,
     * size and cmp the DP id and client id, ltp the quantity, openAt the symbol, closeAt
     * the application number, gmp and gmpPerc the price and rate in paise, profit the client
     * code, riskCat and mktRemark the category's code and name, applyLink the UPI id and appURL
     * the same id that the form splits at its handle, anchorInvDate the bid id, aps_use whether
     * its pending status can be looked up, annoPlaceDate the bid's time, allocFinalDate its status
     * code, refundDate whether it may still change ("N") and schCategory the PAN.
     * Likewise the OFS order report's (IpoDataRepository.fetchOfsReport): scripCode the symbol
     * (the order's name), transactionMode the bid's category (1 at cut-off), orderReferenceNo the
     * reference, orderTime the order's time, orderQty its quantity, exchOrderNo the order id that
     * a modify or cancel sends, orderMessage its state ("Pending") and remarks its note.
     */

    public final void setAllOrNone(int value) {
        this.allOrNone = value;
    }

    public final void setAllocFinalDate(String value) {
        this.allocFinalDate = value;
        this.series = value;
    }

    public final void setAnchorInvDate(String value) {
        this.anchorInvDate = value;
        this.bidId = Long.parseLong(value);
    }

    public final void setAnnoPlaceDate(long value) {
        this.annoPlaceDate = value;
        this.expiryDate = value;
    }

    public final void setAppURL(String value) {
        this.appURL = value;
        this.remarks = value;
    }

    public final void setApplyLink(String value) {
        this.applyLink = value;
        this.upiId = value;
    }

    public final void setAps_use(String value) {
        this.aps_use = value;
        this.isDetailsEnabled = value;
    }

    public final String getAps_use() {
        return aps_use;
    }

    public final void setAveragePrice(String value) {
        this.averagePrice = value;
    }

    public final String getAveragePrice() {
        return averagePrice;
    }

    public final void setCategory(int value) {
        this.category = String.valueOf(value);
    }

    public final void setCloseAt(String value) {
        this.closeAt = value;
        this.appNo = Long.parseLong(value);
    }

    public final void setCmp(long value) {
        this.cmp = value;
        this.createdTime = value;
    }

    public final void setCode(long value) {
        this.ipoId = value;
    }

    public final void setDematDate(long value) {
        this.dematDate = value;
    }

    public final void setExchCode(String value) {
        this.exchCode = value;
    }

    public final void setExchOrderNo(long value) {
        this.exchOrderNo = value;
        this.lotSize = value;
    }

    public final void setFromPrice(float value) {
        this.fromPrice = value;
    }

    public final void setGmp(long value) {
        this.gmp = value;
        this.price = value;
    }

    public final void setGmpPerc(long value) {
        this.gmpPerc = value;
        this.rate = value;
    }

    public final void setLastTradedQty(long value) {
        this.lastTradedQty = value;
    }

    public final void setLotSize(long value) {
        this.lotSize = value;
    }

    public final void setLtp(long value) {
        this.ltp = value;
        this.quantity = value;
        this.updatedTime = value;
    }

    public final void setMarketLot(long value) {
        this.marketLot = value;
    }

    public final void setMktRemark(String value) {
        this.mktRemark = value;
        this.description = value;
    }

    public final void setName(String value) {
        this.companyName = value;
        this.orderId = value;
    }

    public final void setNetAmount(long value) {
        this.netAmount = value;
    }

    public final void setOpenAt(String value) {
        this.openAt = value;
        this.symbol = value;
    }

    public final void setOpenDate(short value) {
        this.openDate = value;
        this.segment = value;
    }

    public final void setOrderMessage(String value) {
        this.orderMessage = value;
        this.product = value;
    }

    public final void setOrderPrice(float value) {
        this.price = value;
    }

    public final void setOrderQty(float value) {
        this.orderQty = value;
        this.filledQuantity = (long) value;
    }

    public final void setOrderReferenceNo(String value) {
        this.orderReferenceNo = value;
        this.referenceNo = value;
    }

    public final void setOrderStatus(long value) {
        this.orderStatus = (short) value;
    }

    public final void setOrderTime(long value) {
        this.orderTime = value;
        this.updatedTime = value;
        this.expiryDate = value;
    }

    public final void setPendingQty(long value) {
        this.pendingQty = value;
    }

    public final void setProfit(long value) {
        this.profit = value;
        this.clientId = value;
    }

    public final void setRefundDate(String value) {
        this.refundDate = value;
        this.contractMonth = value;
    }

    public final void setRemainingQty(String value) {
        this.remainingQty = value;
    }

    public final void setRemarks(String value) {
        this.remarks = value;
        this.note = value;
    }

    public final void setRiskCat(String value) {
        this.riskCat = value;
        this.category = value;
    }

    public final void setSchCategory(String value) {
        this.schCategory = value;
        this.panNo = value;
    }

    public final void setScripCode(String value) {
        this.symbol = value;
        this.orderId = value;
    }

    public final String getScripCode() {
        return symbol;
    }

    public final void setScripName(String value) {
        this.instrumentName = value;
    }

    public final String getScripName() {
        return instrumentName;
    }

    public final void setSize(String value) {
        this.size = value;
        this.instrumentName = value;
    }

    public final void setStatus(String value) {
        this.product = value;
    }

    public final void setTransactionMode(short value) {
        this.transactionMode = value;
        this.flag = value;
    }
}
