/*
 * Decodes one order update from a binary feed and formats its prices for display. The ByteReader
 * constructor reads a segment first, then walks the bits of the template id. Each set bit marks a
 * field in the payload, which is read in sequence and either kept or discarded. The segment's last
 * digit picks the value passed to readPrice and also chooses four or two decimals in every format
 * method. A value of -1 in a price field means no price, and the format methods show it as "N/A".
 * Parcelable support carries the kept fields, apart from status, between components.
 */
package com.renbevel.espressomobile.orders.orderengine;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import app.io.ByteReader;

public final class FeedOrder implements Parcelable {
    public int segment;
    public float price;
    public int status;
    public float avgPrice = 0.0f;
    public float filledQty;
    public float triggerPrice;
    public float stopPrice;
    public long timestamp;
    public float targetPrice;
    public float stopLossPrice;

    /**
     * segment is left at 0 here, so the format methods use two decimals. avgPrice keeps its 0
     * default.
     */
    public FeedOrder(float price, float filledQty, float triggerPrice, float stopPrice, long timestamp,
                     float targetPrice, float stopLossPrice) {
        super();
        this.price = price;
        this.targetPrice = targetPrice;
        this.stopLossPrice = stopLossPrice;
        this.filledQty = filledQty;
        this.triggerPrice = triggerPrice;
        this.stopPrice = stopPrice;
        this.timestamp = timestamp;
    }

    /**
     * price stays 0, so formatPrice returns "0.00" and not "N/A". Only the target and stop-loss
     * prices start at the -1 marker.
     */
    public FeedOrder() {
        filledQty = 0.0f;
        triggerPrice = 0.0f;
        stopPrice = 0.0f;
        timestamp = 0l;
        targetPrice = -1.0f; // NOT a valid price
        stopLossPrice = -1.0f; // NOT a valid price
    }

    /**
     * The defaults above apply to any field whose template bit is clear.
     */
    public FeedOrder(int templateId, int payloadSize, ByteReader reader) {
        filledQty = 0.0f;
        triggerPrice = 0.0f;
        stopPrice = 0.0f;
        timestamp = 0l;
        targetPrice = -1.0f; // NOT a valid price
        stopLossPrice = -1.0f; // NOT a valid price

        // toBinaryString has no leading zeros, so index 0 is the highest set bit. The loop starts
        // at 1 because of this, and payloadSize must not exceed the length of this string. For
        // example, template 14 gives "1110": with payloadSize 4, indexes 1 and 2 read status and
        // timestamp, and index 3 (price) is skipped.
        final char[] flags = Integer.toBinaryString(templateId).toCharArray();
        int exp = 2;

        // The segment is read before any flagged field, so it comes first in the payload. Its last
        // digit decides exp, as in segment 13 → 3 → exp 4, or segment 11 → exp 2.
        segment = reader.readSegment();
        switch (segment % 10) {
            case 3:
                exp = 4;
                break;
            default:
                exp = 2;
                break;
        }

        // Each set bit of the template marks a field present in the payload;
        // fields that are not kept are still read so the reader stays in step.
        for (int i = 1; i < payloadSize; i++) {

            if (flags[i] != '1') {
                continue;
            }
            // Each case must consume exactly the bytes of its field, an int, a long or a price, or
            // every later field would be read from the wrong offset.
            switch (i) {
                case 1:
                    status = reader.readInt();
                    break;
                case 2:
                    timestamp = reader.readLong();
                    break;
                case 3:
                    price = reader.readPrice(exp);
                    break;
                case 4:
                    reader.readLong();
                    break;
                case 5:
                    reader.readPrice(exp);
                    break;
                case 6:
                    stopPrice = reader.readPrice(exp);
                    break;
                case 7:
                    reader.readLong();
                    break;
                case 8:
                    triggerPrice = reader.readPrice(exp);
                    break;
                case 9:
                    reader.readLong();
                    break;
                case 10:
                    reader.readPrice(exp);
                    break;
                case 11:
                    filledQty = reader.readPrice(exp);
                    break;
                case 12:
                    reader.readPrice(exp);
                    break;
                case 13:
                    reader.readPrice(exp);
                    break;
                case 14:
                    reader.readPrice(exp);
                    break;
                case 15:
                    reader.readPrice(exp);
                    break;
                case 16:
                    reader.readPrice(exp);
                    break;
                case 17:
                    reader.readPrice(exp);
                    break;
                case 18:
                    reader.readInt();
                    break;
                case 19:
                    reader.readLong();
                    break;
                case 20:
                    reader.readLong();
                    break;
                case 21:
                    reader.readLong();
                    break;
                case 22:
                    reader.readLong();
                    break;
                case 23:
                    reader.readLong();
                    break;
                case 24:
                    reader.readLong();
                    break;
                case 25:
                    reader.readPrice(exp);

                    break;
                case 26:
                    reader.readPrice(exp);
                    break;
                case 27:
                    targetPrice = reader.readPrice(exp);
                    break;
                case 28:
                    stopLossPrice = reader.readPrice(exp);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Locale.US keeps '.' as the decimal separator. For example, with price 1.5, segment 23 gives
     * "1.5000" and segment 11 gives "1.50".
     */
    public String formatPrice() {
        if (price == -1.0f)
            return "N/A";
        switch (segment % 10) {
            case 3:
                return String.format(Locale.US, "%.4f", price);
            default:
                return String.format(Locale.US, "%.2f", price);
        }
    }

    /**
     * Any negative value counts as absent here, not only -1.
     */
    public String formatStopLossPrice() {
        if (stopLossPrice < 0.0f)
            return "N/A";
        StringBuilder sb = new StringBuilder();
        switch (segment % 10) {
            case 3:
                sb.append(String.format(Locale.US, "%.4f", stopLossPrice));
                break;
            default:
                sb.append(String.format(Locale.US, "%.2f", stopLossPrice));
                break;
        }
        return sb.toString();
    }

    /**
     * Only exactly -1 shows "N/A". The default 0 is formatted as "0.00" or "0.0000".
     */
    public String formatTriggerPrice() {
        if (triggerPrice == -1.0f)
            return "N/A";
        switch (segment % 10) {
            case 3:
                return String.format(Locale.US, "%.4f", triggerPrice);
            default:
                return String.format(Locale.US, "%.2f", triggerPrice);
        }
    }

    public String formatStopPrice() {
        if (stopPrice == -1.0f)
            return "N/A";
        switch (segment % 10) {
            case 3:
                return String.format(Locale.US, "%.4f", stopPrice);
            default:
                return String.format(Locale.US, "%.2f", stopPrice);
        }
    }

    public String formatTargetPrice() {
        if (targetPrice < 0.0f)
            return "N/A";
        StringBuilder sb = new StringBuilder();
        switch (segment % 10) {
            case 3:
                sb.append(String.format(Locale.US, "%.4f", targetPrice));
                break;
            default:
                sb.append(String.format(Locale.US, "%.2f", targetPrice));
                break;
        }
        return sb.toString();
    }

    /**
     * Writes nine values. status is not included, so an object rebuilt from a Parcel has status 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(segment);
        parcel.writeFloat(price);
        parcel.writeFloat(avgPrice);
        parcel.writeFloat(filledQty);
        parcel.writeFloat(triggerPrice);
        parcel.writeFloat(stopPrice);
        parcel.writeLong(timestamp);
        parcel.writeFloat(targetPrice);
        parcel.writeFloat(stopLossPrice);
    }

    /**
     * The defaults set first are all overwritten by the reads below. The read order must match
     * writeToParcel field for field.
     */
    public FeedOrder(Parcel parcel) {
        filledQty = 0.0f;
        triggerPrice = 0.0f;
        stopPrice = 0.0f;
        timestamp = 0l;
        targetPrice = -1.0f; // NOT a valid price
        stopLossPrice = -1.0f; // NOT a valid price
        segment = parcel.readInt();
        price = parcel.readFloat();
        avgPrice = parcel.readFloat();
        filledQty = parcel.readFloat();
        triggerPrice = parcel.readFloat();
        stopPrice = parcel.readFloat();
        timestamp = parcel.readLong();
        targetPrice = parcel.readFloat();
        stopLossPrice = parcel.readFloat();
    }

    public static final Parcelable.Creator<FeedOrder> CREATOR = new Parcelable.Creator<FeedOrder>() {
        @Override
        public FeedOrder createFromParcel(Parcel parcel) {
            return new FeedOrder(parcel);
        }

        @Override
        public FeedOrder[] newArray(int size) {
            return new FeedOrder[size];
        }
    };
}
