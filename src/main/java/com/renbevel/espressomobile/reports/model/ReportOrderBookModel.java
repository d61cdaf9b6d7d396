/*
 * Holds one row of the order report and turns a report stream into display, status and bracket
 * values. The ByteReader constructor reads fields in a fixed order and gets side, product and
 * status from OrderHelper. For NC/BC and NF/BF exchanges it then works out trailing stops and
 * bracket leg prices, and applyStatus with applyBracketPrices fills the client and exchange
 * statuses, amounts and times from the bracket. Many values are kept under two or more field
 * names, and writeToParcel and the Parcel constructor must stay in the same order. The static
 * cancelOrderList is shared by all instances.
 */
package com.renbevel.espressomobile.reports.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import app.instrument.Segment;
import app.model.BracketInfo;
import app.order.OrderHelper;
import app.order.OrderSide;
import app.order.OrderStatus;
import app.order.OrderType;
import app.order.ProductType;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.ArrayList;
import java.util.Locale;

import app.io.ByteReader;

public class ReportOrderBookModel implements Parcelable {

    /** Orders ticked on the order report for a bulk cancel. */
    public static ArrayList<ReportOrderBookModel> cancelOrderList = new ArrayList<>();

    public String statusText, quantityText, productText, message;
    public ProductType productType;
    public OrderType orderType;
    public OrderSide side;
    public OrderStatus status;
    public String symbol;
    public String instrument;
    public String typeLabel;
    public String exchangeCode;

    /**
     * Travels as the first byte of the parcel and is not read from the report stream.
     */
    public boolean isSelected;

    public float price, triggerPrice, limitPrice, stopLoss, targetPrice,
            trailGap, bracketStop, bracketTarget, bracketEntry;
    public long createTime, updateTime, fillTime, sentTime, orderTime,
            volume, filled, lastTime, expiry;
    public String orderNumber, clientId;
    public IScrip scrip;
    public BracketInfo bracket;

    public String referenceNo = "", productCode = "";
    public float brokerage, tradedAmount, charges, pendingAmount;
    public float extraFeeA, extraFeeB;
    public long createdAt, updatedAt, closedAt, cancelledAt;
    /**
     * Stay None unless applyStatus or the NF/BF bracket branch of the stream constructor sets
     * them.
     */
    public OrderStatus initialStatus = OrderStatus.None;
    public OrderStatus exchangeStatus = OrderStatus.None;
    public OrderStatus clientStatus = OrderStatus.None;
    /**
     * Of these, the stream constructor sets only remark2 (from status parsing) and remark6 (from
     * the stream); the others keep "" unless set elsewhere or restored from a parcel.
     */
    public String remark1 = "", remark2 = "", remark3 = "", remark4 = "", remark5 = "", remark6 = "";
    public String remarks, tag;
    /** The same values under the names the report screens and order actions read. */
    public OrderStatus orderStatus;
    public OrderSide orderSide;
    public BracketInfo bracketInfo;
    public String tradingSymbol, product, segment, validity = "GFD";
    public long quantity, totalQty, token, gtdDate;
    public long executedQty, tradedQty, tradedQuantity, filledQuantity;
    public float averagePrice;
    public long orderSequence;

    /**
     * Reads every field in stream order, so any read added or moved here shifts all later fields.
     * An exception at any step ends parsing: fields already read keep their values and the rest
     * stay at their defaults, since the catch does nothing.
     */
    public ReportOrderBookModel(ByteReader r){
        try {
            // The leading long is the order's sequence number.
            orderSequence = r.readLong();
            symbol = r.readString();
            exchangeCode = r.readString();
            // instrument and tradingSymbol hold the same string; getScripName returns instrument.
            instrument = tradingSymbol = r.readString();
            String exchange = exchangeCode;
            // The local copy shadows the field and feeds the side/product lookup on the next line.
            String segment = this.segment = r.readString();
            // The report exchange code is mapped to an Exchanges value and then to a Segment, and
            // that plus the segment string gives side and product. The product chosen here can
            // still be replaced by the EMF or CNC checks below.
            Pair<OrderSide, ProductType> pair = OrderHelper.parseSideAndProduct(Segment.getSegment(Exchanges.fromReportString(exchange)), segment);
            side = orderSide = pair.first;
            productType = pair.second;
            createTime = orderTime = r.readLong();
            price = r.readFloat(2);
            updateTime = lastTime = r.readLong();
            triggerPrice = r.readFloat(2);
            expiry = gtdDate = r.readLong();
            // limitPrice and averagePrice hold the same value, and the TSL and bracket steps below
            // read limitPrice.
            limitPrice = averagePrice = r.readFloat(2);
            String orderStatus = r.readString();
            // The parsed status goes to both status fields, and the second value of the pair is
            // kept in remark2.
            Pair<OrderStatus, String> ske = OrderHelper.parseOrderStatus(orderStatus);
            this.status = this.orderStatus = ske.first;
            this.remark2 = ske.second;
            orderNumber = r.readString();
            fillTime = r.readLong();
            clientId = r.readString();
            sentTime = r.readLong();
            remarks = r.readString();
            tag = r.readString();
            stopLoss = r.readFloat(2);
            targetPrice = r.readFloat(2);
            bracketStop = r.readFloat(2);
            bracketTarget = r.readFloat(2);
            bracketEntry = r.readFloat(2);
            String type = r.readString();
            // A type of "EMF" in any case gives a Normal order with EMF product. Any other value,
            // null included, goes to OrderType.fromString.
            if(type != null && type.equalsIgnoreCase("EMF")){
                orderType = OrderType.Normal;
                productType = ProductType.EMF;
            } else orderType = OrderType.fromString(type);
            // Recomputed below when a bracket order with a trail gap becomes BracketTSL.
            typeLabel = OrderHelper.getBracketLabel(orderType);

            statusText = r.readString();
            quantityText = r.readString();
            productText = product = r.readString();
            // volume, quantity and totalQty hold the same count, and the next line does the same
            // for filled and token.
            volume = quantity = totalQty = r.readLong();
            filled = token = r.readLong();
            remark6 = r.readString();
            message = r.readString();
            trailGap = r.readFloat(2);
            referenceNo = r.readString();
            productCode = r.readString();
            // A CNC product code overrides any product type chosen earlier, including EMF.
            if(productCode.equalsIgnoreCase("CNC")) productType = ProductType.CNC;
            // One long fills all four executed-quantity names.
            executedQty = tradedQty = tradedQuantity = filledQuantity = r.readLong();
            validity = r.readString();

            // This branch runs only for NC or BC exchanges with a parsed order type; NF and BF go
            // to the else-if below.
            if(orderType != null && ((Exchanges.fromReportString(exchangeCode) == Exchanges.NC || Exchanges.fromReportString(exchangeCode) == Exchanges.BC))){
                if(orderType == OrderType.TSL){
                    // the reported stop is an offset from the limit price
                    boolean isBuy = side.toString().startsWith("B");
                    stopLoss = isBuy ? limitPrice - stopLoss : limitPrice + stopLoss;
                }
                // For a buy the first leg is the stop and the second the target; SELL and SAM swap
                // them. For example, stop 95 and target 110 on a SELL give firstLegPrice 110 and
                // secondLegPrice 95.
                if(orderType == OrderType.Bracket || orderType == OrderType.BracketTSL){
                    bracket = bracketInfo = new BracketInfo();
                    bracket.firstLegPrice = bracketStop;
                    bracket.secondLegPrice = bracketTarget;
                    bracket.entryPrice = bracketEntry;
                    if(side == OrderSide.SELL || side == OrderSide.SAM) {
                        bracket.firstLegPrice = bracketTarget;
                        bracket.secondLegPrice = bracketStop;
                    }
                    // bracket is set just above, so the branches of applyStatus that read it have
                    // it. It runs before the trail check, so the amounts come from the bracket
                    // prices and not from the trailing stop.
                    applyStatus();
                    // A non-zero trail gap turns the order into BracketTSL and puts the stop at
                    // the entry price offset by the gap. Only BUY adds: entry 200 and gap 3 give
                    // 203 for BUY and 197 for any other side.
                    if(trailGap != 0) {
                        orderType = OrderType.BracketTSL;
                        typeLabel = OrderHelper.getBracketLabel(orderType);
                        stopLoss = side == OrderSide.BUY ? bracketEntry + trailGap : bracketEntry - trailGap;

                    }
                }

            } else if(orderType != null && (Exchanges.fromReportString(exchangeCode) == Exchanges.NF || Exchanges.fromReportString(exchangeCode) == Exchanges.BF)){
                // NF/BF bracket values are derived only when the quantity text is exactly "0";
                // quantityText must be non-null here or the catch ends parsing.
                if(orderType == OrderType.Bracket && quantityText.equals("0")){
                    bracket = bracketInfo = new BracketInfo();
                    // The order matters. For SELL, stop 90, target 110 and entry 100 give
                    // bracketStop 110, then bracketTarget 100; brokerage and firstLegPrice become
                    // 110, tradedAmount and entryPrice 100. secondLegPrice is not set on this
                    // path.
                    if(side == OrderSide.SELL) bracketStop = bracketTarget;
                    bracketTarget = bracketEntry;
                    brokerage = bracket.firstLegPrice = bracketStop;
                    tradedAmount = bracket.entryPrice = bracketEntry;
                    // NotSentToExch is the default and is replaced only for Rejected or Cancelled
                    // rows.
                    exchangeStatus = OrderStatus.NotSentToExch;
                    clientStatus = OrderStatus.NotSentToExch;
                    if(status == OrderStatus.Rejected){
                        clientStatus = OrderStatus.Rejected;
                        exchangeStatus = OrderStatus.Rejected;
                        // Rejected and Cancelled rows clear the close and cancel times and take
                        // both created and updated times from the order time.
                        cancelledAt = closedAt = 0;
                        createdAt =  updatedAt = orderTime;
                        pendingAmount = charges = 0;
                    } else if(status == OrderStatus.Cancelled){
                        clientStatus = OrderStatus.Cancelled;
                        exchangeStatus = OrderStatus.Cancelled;
                        cancelledAt = closedAt = 0;
                        createdAt =  updatedAt = orderTime;
                        pendingAmount = charges = 0;
                    }

                }
            }
        } catch (Exception ex){
        }
    }

    /** The names ReportFilter and ReportResponseHandler read. */
    public IScrip getIScrip() {
        return scrip;
    }

    public String getScripName() {
        return instrument;
    }

    public String getExchange() {
        return exchangeCode;
    }

    /**
     * Returns remark1, which the stream constructor leaves as ""; only a parcel or other code
     * gives it a value. getOrderPriceStr, getTriggerPriceStr and getExePriceStr do the same with
     * remark3, remark4 and remark5.
     */
    public String getProductTypeStr() {
        return remark1;
    }

    public String getOrderTypeStr() {
        return typeLabel;
    }

    public String getOrderStatusStr() {
        return statusText;
    }

    public String getOrderPriceStr() {
        return remark3;
    }

    public String getTriggerPriceStr() {
        return remark4;
    }

    public String getExePriceStr() {
        return remark5;
    }

    public float getTrailAmount() {
        return trailGap;
    }

    /**
     * Returns the same statusText as getOrderStatusStr.
     */
    public String getTrailingStatus() {
        return statusText;
    }

    /**
     * Sets client and exchange status from status and fills amounts and times from bracket. status
     * must be non-null for the switch, and the FullyExecuted and default branches read bracket
     * directly, so bracket must already be set.
     */
    public final void applyStatus(){
        switch(status) {
            case Rejected:
                clientStatus = exchangeStatus = OrderStatus.Rejected;
                applyBracketPrices();
                break;
            case Cancelled:
                clientStatus = exchangeStatus = OrderStatus.Cancelled;
                applyBracketPrices();
                break;
            case Pending:
            // Pending, PartlyExecuted and Expired all map to NotSentToExch with bracket-based
            // amounts.
            case PartlyExecuted:
            case Expired:
                clientStatus = exchangeStatus = OrderStatus.NotSentToExch;
                applyBracketPrices();
                break;
            case FullyExecuted:
                // CANCELLED is checked before REJECTED, so status text containing both words gives
                // Cancelled. Unlike applyBracketPrices, these branches set pendingAmount to 0, and
                // the rejected one also sets charges to 0.
                if(statusText.toUpperCase(Locale.US).contains("CANCELLED")){
                    clientStatus = exchangeStatus = OrderStatus.Cancelled;
                    brokerage = bracket.firstLegPrice;
                    charges = bracket.charges;
                    tradedAmount = bracket.entryPrice;
                    pendingAmount = 0;
                    createdAt = orderTime;
                    closedAt = bracket.time;
                    updatedAt = createdAt;
                    cancelledAt = 0;
                } else if(statusText.toUpperCase(Locale.US).contains("REJECTED")){
                    clientStatus = exchangeStatus = OrderStatus.Rejected;
                    brokerage = bracket.firstLegPrice;
                    charges = 0;
                    tradedAmount = bracket.entryPrice;
                    pendingAmount = 0;
                    createdAt = orderTime;
                    closedAt = bracket.time;
                    updatedAt = createdAt;
                    cancelledAt = 0;
                } else {
                    clientStatus = exchangeStatus = OrderStatus.NotSentToExch;
                    brokerage = bracket.firstLegPrice;
                    charges = bracket.charges;
                    tradedAmount = bracket.entryPrice;
                    pendingAmount = 0;
                    createdAt = orderTime;
                    closedAt = bracket.time;
                    updatedAt = createdAt;
                    cancelledAt = 0;
                }
                break;
            // Any status not listed takes the same values as a FullyExecuted row whose text names
            // neither cancel nor reject.
            default:
                clientStatus = exchangeStatus = OrderStatus.NotSentToExch;
                brokerage = bracket.firstLegPrice;
                charges = bracket.charges;
                tradedAmount = bracket.entryPrice;
                pendingAmount = 0;
                createdAt = orderTime;
                closedAt = bracket.time;
                updatedAt = createdAt;
                cancelledAt = 0;
                break;
        }
    }

    /**
     * Copies bracket prices, charges and time into the amount and time fields; bracket must be
     * non-null.
     */
    public final void applyBracketPrices() {
        brokerage = bracket.firstLegPrice;
        charges = bracket.charges;
        tradedAmount = bracket.entryPrice;
        // Reads charges after the line above has set it, so pendingAmount equals bracket.charges.
        pendingAmount = charges;
        createdAt = orderTime;
        closedAt = bracket.time;
        updatedAt = createdAt;
        cancelledAt = 0;
    }
    
    /**
     * Gives a child-leg note only for Bracket and BracketTSL orders, with Pending checked before
     * FullyExecuted in either status field. detailedSubText chooses the full wording; otherwise a
     * short form that starts with a newline is returned. Any other case gives "".
     */
    public final String childStatusText(boolean detailedSubText){
        if (orderType == OrderType.Bracket || orderType == OrderType.BracketTSL) {
            if(exchangeStatus == OrderStatus.Pending || clientStatus == OrderStatus.Pending) {
                final String childPendingText = "\nCh. Pending";
                return detailedSubText ? "Child Pending" : childPendingText;
            } else if(exchangeStatus == OrderStatus.FullyExecuted || clientStatus == OrderStatus.FullyExecuted) {
                final String childFullyExecutedText = "\nCh. Fully Exe";
                return detailedSubText ? "Child Fully Executed" : childFullyExecutedText;
            }
        }
        return "";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte)(isSelected ? 1 : 0));
        dest.writeString(symbol);
        dest.writeString(exchangeCode);
        dest.writeString(instrument);
        dest.writeString(typeLabel);
        // orderTime is written before createTime, and lastTime before updateTime; the reader
        // follows the same order.
        dest.writeLong(orderTime);
        dest.writeLong(createTime);
        dest.writeFloat(price);
        dest.writeLong(lastTime);
        dest.writeLong(updateTime);
        dest.writeFloat(triggerPrice);
        dest.writeLong(expiry);
        dest.writeFloat(limitPrice);
        dest.writeString(orderNumber);
        dest.writeLong(fillTime);
        dest.writeString(clientId);
        dest.writeLong(sentTime);
        dest.writeString(remarks);
        dest.writeString(tag);
        dest.writeFloat(stopLoss);
        dest.writeFloat(targetPrice);
        dest.writeFloat(bracketStop);
        dest.writeFloat(bracketTarget);
        dest.writeFloat(bracketEntry);
        dest.writeString(statusText);
        dest.writeString(quantityText);
        dest.writeString(productText);
        dest.writeLong(volume);
        dest.writeLong(filled);
        dest.writeString(message);
        dest.writeFloat(trailGap);
        dest.writeString(referenceNo);
        dest.writeString(productCode);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeLong(closedAt);
        dest.writeLong(cancelledAt);
        dest.writeFloat(brokerage);
        dest.writeFloat(tradedAmount);
        dest.writeFloat(charges);
        dest.writeFloat(pendingAmount);
        dest.writeFloat(extraFeeA);
        dest.writeFloat(extraFeeB);
        dest.writeString(remark1);
        dest.writeString(remark2);
        dest.writeString(remark3);
        dest.writeString(remark4);
        dest.writeString(remark5);
        dest.writeString(remark6);
        // Enums and the scrip go through writeValue, so each is read back with readValue and a
        // cast.
        dest.writeValue(status);
        dest.writeValue(orderType);
        dest.writeValue(productType);
        dest.writeValue(side);
        dest.writeValue(scrip);
        dest.writeString(segment);
        dest.writeString(validity);
        dest.writeLong(executedQty);
        dest.writeLong(orderSequence);
    }

    /**
     * Reads the parcel in writeToParcel's order, then fills the alias names from the fields it
     * restored. bracket and bracketInfo are not in the parcel, so they are null afterwards.
     */
    public ReportOrderBookModel(Parcel in) {
        isSelected = in.readByte() != 0;
        symbol = in.readString();
        exchangeCode = in.readString();
        instrument = in.readString();
        typeLabel = in.readString();
        orderTime = in.readLong();
        createTime = in.readLong();
        price = in.readFloat();
        lastTime = in.readLong();
        updateTime = in.readLong();
        triggerPrice = in.readFloat();
        expiry = in.readLong();
        limitPrice = in.readFloat();
        orderNumber = in.readString();
        fillTime = in.readLong();
        clientId = in.readString();
        sentTime = in.readLong();
        remarks = in.readString();
        tag = in.readString();
        stopLoss = in.readFloat();
        targetPrice = in.readFloat();
        bracketStop = in.readFloat();
        bracketTarget = in.readFloat();
        bracketEntry = in.readFloat();
        statusText = in.readString();
        quantityText = in.readString();
        productText = in.readString();
        volume = in.readLong();
        filled = in.readLong();
        message = in.readString();
        trailGap = in.readFloat();
        referenceNo = in.readString();
        productCode = in.readString();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        closedAt = in.readLong();
        cancelledAt = in.readLong();
        brokerage = in.readFloat();
        tradedAmount = in.readFloat();
        charges = in.readFloat();
        pendingAmount = in.readFloat();
        extraFeeA = in.readFloat();
        extraFeeB = in.readFloat();
        remark1 = in.readString();
        remark2 = in.readString();
        remark3 = in.readString();
        remark4 = in.readString();
        remark5 = in.readString();
        remark6 = in.readString();
        status = (OrderStatus) in.readValue(OrderStatus.class.getClassLoader());
        orderType = (OrderType) in.readValue(OrderType.class.getClassLoader());
        productType = (ProductType) in.readValue(ProductType.class.getClassLoader());
        side = (OrderSide) in.readValue(ProductType.class.getClassLoader());
        scrip = (IScrip) in.readValue(IScrip.class.getClassLoader());
        segment = in.readString();
        validity = in.readString();
        // One long fills the four executed-quantity names, just as in the stream constructor.
        executedQty = tradedQty = tradedQuantity = filledQuantity = in.readLong();
        orderSequence = in.readLong();
        // Rebuilds the alias fields from their restored counterparts, as the stream constructor
        // assigns them.
        orderStatus = status;
        orderSide = side;
        tradingSymbol = instrument;
        product = productText;
        quantity = totalQty = volume;
        token = filled;
        gtdDate = expiry;
        averagePrice = limitPrice;
    }

    /**
     * Android uses this to rebuild instances and arrays when a Parcel is read back.
     */
    public static final Creator<ReportOrderBookModel> CREATOR = new Creator<ReportOrderBookModel>() {
        @Override
        public ReportOrderBookModel createFromParcel(Parcel in) {
            return new ReportOrderBookModel(in);
        }

        @Override
        public ReportOrderBookModel[] newArray(int size) {
            return new ReportOrderBookModel[size];
        }
    };

}
