/*
 * Decodes one historical report row from a ByteReader. A read that fails partway leaves the
 * remaining fields at their defaults.
 */
package app.model;

import android.text.TextUtils;

import app.io.ByteReader;

public final class ReportRow {
    public long recordId;
    public long lotSize;
    public float priceFactor;
    public long openInterest;
    public float multiplier;
    public float strikeRate;
    public long volume;
    public Float highRate = 0.0F;
    public Float lowRate = 0.0F;
    public Float openRate = 0.0F;
    public Float closeRate = 0.0F;
    public String tradeDate = "";
    public String scripName = "";
    public String scripCode = "";

    public ReportRow(ByteReader bytes) {
        try {
            // The leading long is discarded.
            bytes.readLong();
            recordId = bytes.readLong();
            String date = bytes.readString();
            // A date that is non-empty and not "0" keeps only its first 10 characters. A shorter
            // string makes substring throw, which abandons all later fields.
            tradeDate = (!TextUtils.isEmpty(date)) && (!date.equalsIgnoreCase("0")) ? date.substring(0, 10) : "0";
            scripName = bytes.readString();
            scripCode = bytes.readString();
            lotSize = bytes.readLong();
            // The price factor and the multiplier go through ByteReader.toDecimal; the rate fields
            // use readDecimal with 2.
            priceFactor = ByteReader.toDecimal(bytes.readLong()).floatValue();
            openInterest = bytes.readLong();
            multiplier = ByteReader.toDecimal(bytes.readLong()).floatValue();
            strikeRate = bytes.readDecimal(2.0f);
            volume = bytes.readLong();
            highRate = Float.valueOf(bytes.readDecimal(2.0f));
            lowRate = Float.valueOf(bytes.readDecimal(2.0f));
            openRate = Float.valueOf(bytes.readDecimal(2.0f));
            closeRate = Float.valueOf(bytes.readDecimal(2.0f));
        } catch (Exception e) {
        }
    }
}
