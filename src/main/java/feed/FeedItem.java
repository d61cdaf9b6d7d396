/*
 * Holds one scrip's quote decoded from a feed record and formats it for display. The reading
 * constructors take the record field by field through readField, which picks an int or long width
 * from FIELD_WIDTHS, scales price fields by the exchange's precision and stores each value in its
 * own field. The getters then read these fields, most of them forwarding to a few helpers
 * (formatPrice, formatCount, formatChangeFrom, formatPercentFrom) that turn a missing value into
 * N/A. The primary to octonary getters return strings cached by prepareValues, so that method has
 * to run first.
 */
package feed;

import android.content.Context;
import android.widget.TextView;

import app.core.AppUtils;
import app.io.ByteReader;

import java.util.Locale;

/**
 * One scrip's live quote as the feed sends it. A record carries only the fields whose bit is set in
 * the request's bit string (FeedApiType): bit i, counted from the leading 1, marks field i. Prices
 * travel as longs scaled by 10^precision, where precision is 4 for exchanges whose value ends in 3
 * and 2 otherwise. A field the record does not carry keeps -1 (or null), which shows as "N/A".
 */
public class FeedItem {

    /** Widths of fields 1..40: 'i' int, 'l' long, 'p' scaled price. */
    static final String FIELD_WIDTHS = "ilplpplplppppppppillllllppppiiippppppppp";

    public int scripCode;
    public int exchange;
    /**
     * The default of 2 holds only for objects made with the no-argument constructor. The reading
     * constructor sets precision from the exchange.
     */
    public int precision = 2;
    /** Last trade time, in seconds. */
    public long timestamp;
    /**
     * -1 marks a field the record did not carry. formatPrice and formatCount show any negative
     * value as N/A.
     */
    public Float lastPrice = -1f;
    public Long volume = -1L;
    public float turnover = -1f;
    public Float bidPrice = -1f;
    public Long bidQty = -1L;
    public Float offerPrice = -1f;
    public Long offerQty = -1L;
    public float open = -1f;
    /** Previous close. */
    public float close = -1f;
    public float high = -1f;
    public float low = -1f;
    public float yearHigh = -1f;
    public float yearLow = -1f;
    public float averagePrice = -1f;
    /**
     * Both start at 0 rather than -1, so formatOiChangePercent shows 0.00 when field 17 was not
     * sent.
     */
    public float openInterestChange;
    public float prevOpenInterest;
    /**
     * Starts at 0 rather than -1, so getStrike shows 0 instead of N/A when field 19 is absent.
     */
    public Float openInterest = 0f;
    public long totalBuyQty = -1L;
    public long totalSellQty = -1L;
    /**
     * upperPrice and lowerPrice start null, and their getters test for null rather than for a
     * negative value.
     */
    public Float upperPrice;
    public Float lowerPrice;
    /**
     * advances, declines and unchanged start at -1, which formatCount turns into N/A.
     */
    public int advances = -1;
    public int declines = -1;
    public int unchanged = -1;

    /** Bid and offer before the latest update, for the tick colour. */
    public Float lastBidPrice;
    public Float lastOfferPrice;
    /** Last price before the latest update, for the tick colour. */
    public float previousLtp = -1f;
    /** Option series of the contract, when the caller knows it. */
    public String series;
    /** Reference prices a market-movers list measures the change from. */
    public Float openHighValue;
    /**
     * A null reference becomes -1 in moversReference, which shows as N/A.
     */
    public Float openLowValue;
    public float changeValue;
    public Float percentageOfTotalQty;
    public Float firstItemNumber;
    public String senaryValue;
    public String septenaryValue;
    public String octonaryValue;

    /**
     * Leaves every field at its default: prices at -1 and precision at 2.
     */
    public FeedItem() {
    }

    /**
     * Reads one record after its header (exchange and scrip code); flags are the request's bits,
     * length their count.
     */
    /** Reads a whole record: the exchange (short), the scrip code (int, field 1), then the fields. */
    public FeedItem(ByteReader reader, char[] flags, int length) {
        // Java evaluates arguments left to right, so the short exchange is read before the int
        // code, matching the record layout.
        this(reader, flags, length, reader.readShort(), reader.readInt());
    }

    public FeedItem(ByteReader reader, char[] flags, int length, short exchange, int code) {
        this.exchange = exchange;
        this.scripCode = code;
        // An exchange value ending in 3 gets four decimals: 13 % 10 is 3, so a raw 1234567 becomes
        // 123.4567. Exchange 1 keeps two decimals, so the same raw value becomes 12345.67.
        this.precision = exchange % 10 == 3 ? 4 : 2;
        // The loop starts at bit 2 because bit 0 is the leading 1 and bit 1, the scrip code, has
        // already been read. Fields are packed with no tags, so they must be read in bit order for
        // the reader to stay aligned.
        for (int i = 2; i < length; i++) {
            if (flags[i] == '1') {
                readField(reader, i);
            }
        }
    }

    private void readField(ByteReader reader, int bit) {
        // Field i uses the width at index i-1, e.g. bit 2 gives 'l' and bit 18 gives 'i'. Bits
        // past the table's 40 entries default to 'p'.
        char width = bit <= FIELD_WIDTHS.length() ? FIELD_WIDTHS.charAt(bit - 1) : 'p';
        // Only 'i' reads four bytes. 'l' and 'p' both read eight and differ only in how the switch
        // uses the value.
        long raw = width == 'i' ? reader.readInt() : reader.readLong();
        // Computed for every field, even those stored as raw. For example, raw 250075 at precision
        // 2 gives 2500.75.
        float price = (float) (raw / Math.pow(10.0d, precision));
        switch (bit) {
            // Stored unscaled, as are the quantity fields below.
            case 2: timestamp = raw; break;
            case 3: lastPrice = price; break;
            case 4: volume = raw; break;
            case 5: turnover = price; break;
            case 6: bidPrice = price; break;
            case 7: bidQty = raw; break;
            case 8: offerPrice = price; break;
            case 9: offerQty = raw; break;
            case 10: open = price; break;
            case 11: close = price; break;
            case 12: high = price; break;
            case 13: low = price; break;
            case 14: yearHigh = price; break;
            case 15: yearLow = price; break;
            case 16: averagePrice = price; break;
            // open interest change is a percentage with two decimals
            case 17: openInterestChange = raw / 100f; break;
            case 18: prevOpenInterest = raw; break;
            // Stored as a plain count, not divided by the precision.
            case 19: openInterest = (float) raw; break;
            case 20: totalBuyQty = raw; break;
            case 21: totalSellQty = raw; break;
            case 27: upperPrice = price; break;
            case 28: lowerPrice = price; break;
            // These fields were read as 4-byte ints, so the cast loses nothing.
            case 29: advances = (int) raw; break;
            case 30: declines = (int) raw; break;
            case 31: unchanged = (int) raw; break;
            // Fields 22 to 26 and 32 upward have already consumed their bytes, which keeps the
            // reader in step for later fields, but no field stores them.
            default: break;
        }
    }

    /** A price with this scrip's decimals, or "N/A" when the feed did not send it. */
    public final String formatPrice(float value) {
        // Any negative value shows N/A, not only -1. The pattern is built from precision, e.g.
        // %.4f for four decimals, and Locale.US keeps a dot as the decimal mark.
        if (value < 0f) {
            return "N/A";
        }
        return String.format(Locale.US, "%." + precision + "f", value);
    }

    private static String formatCount(long value) {
        return value < 0L ? "N/A" : String.valueOf(value);
    }

    /** The price the change is measured from: the previous close in mode 1, the open otherwise. */
    private float reference(int mode) {
        return mode == 1 ? close : open;
    }

    private String formatChangeFrom(float base) {
        // For example, a price of 105.5 against a base of 100 at precision 2 gives 5.50. A
        // negative base, as from a missing close or movers reference, gives N/A.
        if (lastPrice < 0f || base < 0f) {
            return "N/A";
        }
        return String.format(Locale.US, "%." + precision + "f", lastPrice - base);
    }

    private float percentFrom(float base) {
        // Returns 0 rather than N/A when either side is missing, because getScore needs a number.
        // For example, 105.5 from 100 gives 5.5.
        return base > 0f && lastPrice >= 0f ? (lastPrice - base) / base * 100f : 0f;
    }

    private String formatPercentFrom(float base) {
        // Tests base <= 0, not < 0, so percentFrom never divides by zero here. 105.5 from 100
        // prints 5.50%.
        if (lastPrice < 0f || base <= 0f) {
            return "N/A";
        }
        return String.format(Locale.US, "%.2f%%", percentFrom(base));
    }

    private void colour(Context context, TextView view, float base, float value) {
        // AppUtils chooses the colour from the base and the current value.
        AppUtils.setChangeTextColor(context, view, base, value);
    }

    // last traded price

    public final float getLtp() {
        return lastPrice;
    }

    public final float ltp() {
        return lastPrice;
    }

    public final float prevClose() {
        return close;
    }

    public final void setLtp(float value) {
        lastPrice = value;
    }

    public final void setPrice(float value) {
        lastPrice = value;
    }

    public final float getLastPrice() {
        return lastPrice;
    }

    public final float getLastTradedPrice() {
        return lastPrice;
    }

    public final float getPrice() {
        return lastPrice;
    }

    public final String getLtpText() {
        return formatPrice(lastPrice);
    }

    public final String getLtpString() {
        return getLtpText();
    }

    public final String getDisplayPrice() {
        return getLtpText();
    }

    public final String getFormattedPrice() {
        return getLtpText();
    }

    public final String getFormattedLtp() {
        return getLtpText();
    }

    public final String getPriceText() {
        return getLtpText();
    }

    public final String formatLastTradedPrice() {
        return getLtpText();
    }

    public final String getCurrentPrice() {
        return getPrevClose();
    }

    public final String getLastTraded() {
        return getDecline();
    }

    public final String getSymbol() {
        return getLtpText();
    }

    public final String getTitle() {
        return getLtpText();
    }

    public final float getPreviousLtp() {
        return previousLtp;
    }

    public final float getPreviousClose() {
        return close;
    }

    public final long getLastUpdateTime() {
        return timestamp;
    }

    public final int getToken() {
        return scripCode;
    }

    /** Colours the price by its last tick. */
    public final void setLtpColor(Context context, TextView view) {
        colour(context, view, previousLtp, lastPrice);
    }

    public final void applyLtpColor(Context context, TextView view) {
        setLtpColor(context, view);
    }

    public final void showChangeSpan(Context context, TextView view) {
        setLtpColor(context, view);
    }

    // change against the previous close

    public final float getChangeValue() {
        // Gives 0 when either price is missing, so the result stays numeric. For example, 105.5
        // against a close of 100 gives 5.5.
        return lastPrice >= 0f && close >= 0f ? lastPrice - close : 0f;
    }

    public final float getNetChange() {
        return getChangeValue();
    }

    public final String getChangeText() {
        return formatChangeFrom(close);
    }

    public final String getChange() {
        return getChangeText();
    }

    public final String getFormattedChange() {
        return getChangeText();
    }

    public final String formatChange() {
        return getChangeText();
    }

    public final String getPercentChangeText() {
        return formatPercentFrom(close);
    }

    public final String getChangePercent() {
        return getPercentChangeText();
    }

    public final String getFormattedPercentChange() {
        return getPercentChangeText();
    }

    public final String getChangePercentText() {
        return getPercentChangeText();
    }

    public final String percentChange() {
        return getPercentChangeText();
    }

    public final void colorByPreviousClose(Context context, TextView view) {
        colour(context, view, close, lastPrice);
    }

    public final void applyChangeColor(Context context, TextView view) {
        colorByPreviousClose(context, view);
    }

    // change against the close (mode 1) or the open (any other mode)

    public final String getChangeText(int mode) {
        return formatChangeFrom(reference(mode));
    }

    public final String getChangePercentText(int mode) {
        return formatPercentFrom(reference(mode));
    }

    public final void setChangeColor(Context context, TextView view, int mode) {
        colour(context, view, reference(mode), lastPrice);
    }

    /**
     * A number for ranking: the percent change from the close in mode 1 or from the open
     * otherwise, and 0 when a price is missing.
     */
    public final float getScore(int mode) {
        return percentFrom(reference(mode));
    }

    public final String getDisplayValue(int mode) {
        return getChangePercentText(mode);
    }

    public final String getValueText(int mode) {
        return getChangeText(mode);
    }

    public final float getReferencePrice() {
        return close;
    }

    public final float getBasePrice() {
        return close;
    }

    public final float getBaseValue() {
        return close;
    }

    // change against the reference a market-movers list gives (open-high or open-low)

    private float moversReference(boolean openHigh) {
        // Maps null to -1 so the formatting helpers show N/A for a reference the movers list did
        // not give.
        Float base = openHigh ? openHighValue : openLowValue;
        return base == null ? -1f : base;
    }

    public final String formatChangeBy(boolean openHigh) {
        return formatChangeFrom(moversReference(openHigh));
    }

    public final String percentChangeBy(boolean openHigh) {
        return formatPercentFrom(moversReference(openHigh));
    }

    public final void colorChangeBy(Context context, TextView view, boolean openHigh) {
        colour(context, view, moversReference(openHigh), lastPrice);
    }

    // open, high, low, close

    public final Float getOpenPrice() {
        // Autoboxes the primitive open, so it is never null and is -1 when the field was not sent.
        return open;
    }

    public final String getOpen() {
        return formatPrice(open);
    }

    public final String getOpenText() {
        return getOpen();
    }

    public final String getFooter() {
        return getOpen();
    }

    public final String getHigh() {
        return formatPrice(high);
    }

    public final String getHighText() {
        return getHigh();
    }

    public final String getHighValue() {
        return getHigh();
    }

    public final String getHighPriceOfDay() {
        return getHigh();
    }

    public final String getHint() {
        return getHigh();
    }

    public final String getLow() {
        return formatPrice(low);
    }

    public final String getLowText() {
        return getLow();
    }

    public final String getLowPriceOfDay() {
        return getLow();
    }

    public final String formatLowPrice() {
        return getLow();
    }

    public final String getCode() {
        return getLow();
    }

    public final float getMinValue() {
        return close;
    }

    public final String getClose() {
        return formatPrice(close);
    }

    public final String getCloseText() {
        return getClose();
    }

    public final String getPrevClose() {
        return getClose();
    }

    public final float getClosePrice() {
        return close;
    }

    public final String getYearHigh() {
        return formatPrice(yearHigh);
    }

    public final String getYearHighText() {
        return getYearHigh();
    }

    public final String getWeek52High() {
        return getYearHigh();
    }

    public final String getStatus() {
        return getYearHigh();
    }

    public final String getYearLow() {
        return formatPrice(yearLow);
    }

    public final String getYearLowText() {
        return getYearLow();
    }

    public final String getWeek52Low() {
        return getYearLow();
    }

    public final String getYear() {
        return getYearLow();
    }

    // bid and offer

    public final Float getBidPrice() {
        return bidPrice;
    }

    public final Float getOfferPrice() {
        return offerPrice;
    }

    public final Float getAskPrice() {
        return offerPrice;
    }

    public final String getSellPrice() {
        return getYearHigh();
    }

    public final String getSellQty() {
        return getAdvance();
    }

    public final String getRunningStockAskNumber() {
        return getStable();
    }

    public final String getBuyQtyTotal() {
        return getUpperBound();
    }

    public final String getTotalSellQty() {
        return getLowerBound();
    }

    public final String getAction() {
        return getTurnOverText();
    }

    // volume, turnover, average price

    public final String getVolume() {
        return formatCount(volume);
    }

    public final String getVolumeText() {
        return getVolume();
    }

    public final String getQtyText() {
        return getVolume();
    }

    public final String formatQuantity() {
        return getVolume();
    }

    public final String getTurnOverText() {
        return formatPrice(turnover);
    }

    public final String getAvgPriceText() {
        return formatPrice(averagePrice);
    }

    public final String getAverageTradePrice() {
        return getAvgPriceText();
    }

    public final String formatAveragePrice() {
        return getAvgPriceText();
    }

    public final String getStrike() {
        // openInterest is an unscaled count, and longValue drops any fraction. It is 0 rather than
        // null unless a caller sets it to null.
        return openInterest == null ? "N/A" : String.valueOf(openInterest.longValue());
    }

    // circuit limits

    public final String getUpperBound() {
        // A null check first, then formatPrice, which also turns a negative limit into N/A.
        return upperPrice == null ? "N/A" : formatPrice(upperPrice);
    }

    public final String getUpperCircuitText() {
        return getUpperBound();
    }

    public final String getLowerBound() {
        return lowerPrice == null ? "N/A" : formatPrice(lowerPrice);
    }

    public final String getLowerCircuitText() {
        return getLowerBound();
    }

    // index breadth

    public final String getAdvance() {
        return formatCount(advances);
    }

    public final String getDecline() {
        return formatCount(declines);
    }

    public final String getStable() {
        return formatCount(unchanged);
    }

    // open interest

    public final String formatOiChangePercent() {
        // Does not go through formatPrice, so a negative change keeps its sign and is never shown
        // as N/A.
        return String.format(Locale.US, "%.2f", openInterestChange);
    }

    // the figures a market-movers row shows, refreshed from the live fields by prepareValues

    private String primaryValue;
    /**
     * These stay null until prepareValues runs, and they do not follow later changes to the live
     * fields until it runs again.
     */
    private String secondaryValue;
    private String tertiaryValue;
    private String quaternaryValue;
    private String quinaryValue;

    /**
     * Fills the movers figures: turnover, distance from the 52-week extreme nearer the price,
     * change from the open-low and open-high references, and the volume; senary to octonary keep
     * the change, its percentage and the price.
     */
    public final void prepareValues() {
        primaryValue = getTurnOverText();
        // Picks whichever 52-week extreme is nearer the price, with ties going to the high. For
        // example, a price of 90 with a high of 100 and a low of 60 picks 100, and 90 from 100
        // gives -10.00%.
        float extreme = Math.abs(lastPrice - yearHigh) <= Math.abs(lastPrice - yearLow) ? yearHigh : yearLow;
        secondaryValue = formatPercentFrom(extreme);
        // false selects openLowValue and true selects openHighValue.
        tertiaryValue = formatChangeBy(false);
        quaternaryValue = formatChangeBy(true);
        quinaryValue = getVolume();
        // The senary to octonary values are public fields, so callers can also read them directly
        // once this has run.
        senaryValue = getChangeText();
        septenaryValue = getPercentChangeText();
        octonaryValue = getLtpText();
    }

    public final String getPrimaryValue() {
        return primaryValue;
    }

    public final String getSecondaryValue() {
        return secondaryValue;
    }

    public final String getTertiaryValue() {
        return tertiaryValue;
    }

    public final String getQuaternaryValue() {
        return quaternaryValue;
    }

    public final String getQuinaryValue() {
        return quinaryValue;
    }

    public final String getSenaryValue() {
        return senaryValue;
    }

    public final String getSeptenaryValue() {
        return septenaryValue;
    }

    public final String getOctonaryValue() {
        return octonaryValue;
    }

    public final String getSeries() {
        return series;
    }
}
