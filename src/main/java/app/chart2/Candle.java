/*
 * Holds one price bar (open, high, low, close, average, volume, timestamp, scrip and exchange
 * codes) and turns it into chart values, display text and period tests. Bars are built from plain
 * values, from a fixed-layout byte array, or from a stream whose fields are chosen by a bit flag.
 * Chart code reads values by string key through getValue and format. It asks formatLabel,
 * formatDateLabel and isNewPeriod whether an axis label is due against a previous timestamp, and
 * uses isSamePeriod to decide whether two bars share one bucket. Each time helper converts the
 * timestamp with AppUtils.toDate and reads its fields through a date formatter, and the shared
 * DateFormats formatters are used only inside a lock on them.
 */
package app.chart2;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.core.AppUtils;
import app.core.DateFormats;
import app.chart.ChartUtils;
import app.chart.Period;
import ipo.ui.StringHelper;
import app.io.ByteReader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public final class Candle implements ValueProvider {

    public float open;
    public float high;
    public float low;
    public float close;
    public float average;
    public long volume;
    public long timestamp;
    public int scripCode;
    /**
     * Stays -1 only with the no-argument constructor; every other constructor assigns it, and
     * isSamePeriod uses it to look up the session start.
     */
    public int exchangeCode = -1;

    public Candle() {
    }

    /**
     * Reads hour and minute in the JVM default time zone and returns minutes since midnight, e.g.
     * 09:15 gives 9 * 60 + 15 = 555.
     */
    public static int minuteOfDayOf(Candle candle) {
        Date date = AppUtils.getInstance().toDate(candle.timestamp);
        DateFormat hourFormat = new SimpleDateFormat("HH");
        DateFormat minFormat = new SimpleDateFormat("mm");
        return Integer.parseInt(hourFormat.format(date)) * 60 + Integer.parseInt(minFormat.format(date));
    }

    @Override
    public float getValue(String type) {
        // The key is upper-cased before matching, so every case label is written in upper case.
        type = type.trim().toUpperCase(Locale.US);

        switch (type) {
            case "CLOSE":
                return close;

            case "OPEN":
                return open;

            case "HIGH":
                return high;

            case "LOW":
                return low;

            case "VOLUME":
                return volume;

            // For high 12, low 6, close 11: TYPICAL is 29 / 3 ≈ 9.67, WEIGHTED counts close twice
            // giving 40 / 4 = 10, and MEDIAN ignores close giving 9.
            case "TYPICAL":
                return (this.high + this.low + this.close) / 3;

            case "WEIGHTED":
                return (this.high + this.low + this.close + this.close) / 4;

            case "MEDIAN":
                return (this.high + this.low) / 2;

            case "SCRIPCODE":
                return scripCode;

            case "EXCHANGE":
                return exchangeCode;
        }
        // Unknown keys, including AVERAGE, which has no case, yield 0 rather than an error; a null
        // key throws from trim.
        return 0;
    }

    @Override
    public String format(String item) {
        // sb is declared outside the try so the catch can return it; a null item throws from trim
        // and yields "".
        StringBuilder sb = new StringBuilder();

        try {

            item = item.trim().toUpperCase(Locale.US);
            float valueToDisplay = 0;
            // Only the five price and volume keys are mapped; any other key leaves the value at 0
            // and formats as "0.00".
            switch (item) {
                case "VOLUME":
                    valueToDisplay = volume;
                    break;
                case "CLOSE":
                    valueToDisplay = close;
                    break;
                case "OPEN":
                    valueToDisplay = open;
                    break;
                case "HIGH":
                    valueToDisplay = high;
                    break;
                case "LOW":
                    valueToDisplay = low;
                    break;
            }


            // The bounds are strict: 25,000,000 gives "2.50 Cr", exactly 10,000,000 falls to the
            // next branch as "100.00 Lk", 250,000 gives "2.50 Lk", and 99,999.5 prints unscaled.
            // Negative values scale the same way.
            if (valueToDisplay > 10000000 || valueToDisplay < -10000000) {
                sb.append(String.format("%.2f", valueToDisplay / 10000000));
                return sb.toString() + " Cr";
            } else if (valueToDisplay > 100000 || valueToDisplay < -100000) {
                sb.append(String.format("%.2f", valueToDisplay / 100000));
                return sb + " Lk";
            } else {
                sb.append(String.format("%.2f", valueToDisplay));
                return sb.toString();
            }
        } catch (Exception e) {
            return sb.toString();
        }
    }


    /**
     * Returns the axis label for this bar given the previous bar's timestamp, or "" when no new
     * label is due.
     */
    public String formatLabel(Period selectedPeriod, int gap, long prevTime) {

        // A zero gap would divide by zero in the bucket arithmetic, so it is treated as one
        // minute.
        if (gap == 0)
            gap = 1;

        // default sits in the first group, so any period not listed in the second group,
        // NINTYMINUTES among them, gets minute labels.
        switch (selectedPeriod) {
            case TICK_BY_TICK:
            case ONEMINUTE:
            case TWOMINUTE:
            case THREEMINUTES:
            case FIVEMINUTES:
            case TENMINUTES:
            case FIFTEENMINUTES:
            case THIRTYMINUTES:
            case FOURTYFIVEMINUTES:
            default:
                // Buckets are minute of day divided by gap; a label appears only when this bar's
                // bucket differs from the previous one's.
                long mods = minuteOfDay(this.timestamp) / gap;
                long modp = minuteOfDay(prevTime) / gap;
                String c = "";
                if (mods != modp) {
                    // Rounds down to the bucket start: with gap 15, 09:31 is minute 571, 571 % 15
                    // = 1, so 570 prints as "9:30". The hour is not zero-padded but the minutes
                    // are.
                    int minuteOfDayOf = minuteOfDayOf(this) - minuteOfDayOf(this) % gap;
                    String minutes = Integer.toString(minuteOfDayOf % 60);
                    if (minutes.length() == 1) {
                        minutes = "0" + minutes;
                    }
                    c = minuteOfDayOf / 60 + ":" + minutes;
                }
                return c;

            case SIXTYMINUTES:
            case THREEHOURS:
            case FOURHOURS:
            case DAILYALL:
            case WEEKLY:
            case MONTHLY:
            case QUATERLY:
            case HALFYEARLY:
            case YEARLY:
                Date date1 = AppUtils.getInstance().toDate(this.timestamp);
                // SimpleDateFormat keeps mutable state, so the shared formatter is used only while
                // holding its lock; the same holds for every DateFormats use below.
                synchronized (DateFormats.periodDateFormat) {
                    String date = DateFormats.periodDateFormat.format(date1);
                    return date;
                }
        }
    }

    /**
     * Chooses a date label against the previous timestamp: full date-time when prevTime is 0 or
     * the year changed, short date when month or day changed within the year, and "" on the same
     * day.
     */
    public String formatDateLabel(long prevTime) {

        Date time1 = AppUtils.getInstance().toDate(this.timestamp);
        Date time2 = AppUtils.getInstance().toDate(prevTime);

        Calendar calendar1 = new GregorianCalendar();
        calendar1.setTime(time1);

        Calendar calendar2 = new GregorianCalendar();
        calendar2.setTime(time2);

        if (prevTime != 0 && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) {
            if (calendar1.get(Calendar.MONTH) != calendar2.get(Calendar.MONTH)) {
                Date date1 = AppUtils.getInstance().toDate(this.timestamp);
                synchronized (DateFormats.shortDateFormat) {
                    String date = DateFormats.shortDateFormat.format(date1);
                    return date;
                }
            } else if (calendar1.get(Calendar.DAY_OF_MONTH) != calendar2.get(Calendar.DAY_OF_MONTH)) {
                Date date1 = AppUtils.getInstance().toDate(this.timestamp);
                synchronized (DateFormats.shortDateFormat) {
                    String date = DateFormats.shortDateFormat.format(date1);
                    return date;
                }
            } else {
                return "";
            }
        }
        return formatIst();
    }

    public boolean isNewPeriod(Period selectedPeriod, long time) {
        // A zero previous time means there is nothing to compare with, so no boundary is reported.
        if (time == 0)
            return false;
        try {
            Date time1 = AppUtils.getInstance().toDate(this.timestamp);
            Date time2 = AppUtils.getInstance().toDate(time);

            Calendar calendar1 = new GregorianCalendar();
            calendar1.setTime(time1);
            Calendar calendar2 = new GregorianCalendar();
            calendar2.setTime(time2);

            // Only the field named for each group is compared. Periods not listed, such as
            // QUATERLY or YEARLY, fall out of the switch and return false, as does any exception
            // from date conversion.
            switch (selectedPeriod) {
                case TICK_BY_TICK:
                case ONEMINUTE:
                case TWOMINUTE:
                case THREEMINUTES:
                case FIVEMINUTES:
                case TENMINUTES:
                case FIFTEENMINUTES:
                case THIRTYMINUTES:
                case FOURTYFIVEMINUTES:
                    if (calendar1.get(Calendar.DAY_OF_MONTH) != calendar2.get(Calendar.DAY_OF_MONTH))
                        return true;
                    break;

                case SIXTYMINUTES:
                case THREEHOURS:
                case FOURHOURS:
                case DAILYALL:
                case NINTYMINUTES:
                    if (calendar1.get(Calendar.MONTH) != calendar2.get(Calendar.MONTH))
                        return true;
                    break;

                case WEEKLY:
                case MONTHLY:
                    if (calendar1.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR))
                        return true;
                    break;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * selectedPeriod is matched as a plain number, and values without a case return false. Both
     * candles are read in the JVM default time zone.
     */
    public boolean isSamePeriod(Candle nextCandle, int selectedPeriod) {

        Calendar c21 = Calendar.getInstance();
        c21.setTime(AppUtils.getInstance().toDate(timestamp));
        Calendar c22 = Calendar.getInstance();
        c22.setTime(AppUtils.getInstance().toDate(nextCandle.timestamp));
        int nextCandleSessionShift = 0;
        int currentCandleSessionShift = 0;
        switch (selectedPeriod) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 10:
            case 15:
            case 30:
            case 45:
            case 60:
            case 90:
            case 180:
            case 240: {
                // intraday: compare bucket indexes counted from the exchange's session start
                int i = minuteOfDayOf(nextCandle);
                // Both bucket indexes subtract the session start of this candle's exchange. With a
                // start value of 555 and period 15, 09:29 gives (569 - 555) / 15 = 0 and 09:30
                // gives 15 / 15 = 1, so they differ.
                int a = i - ChartUtils.instance.exchangeLimits.get(Exchanges.fromInteger(exchangeCode));
                nextCandleSessionShift = a / selectedPeriod;
                currentCandleSessionShift = (minuteOfDayOf(this)
                        - ChartUtils.instance.exchangeLimits.get(Exchanges.fromInteger(exchangeCode))) / selectedPeriod;
                return nextCandleSessionShift == currentCandleSessionShift;
            }

            case 10080:
                // Two candles share a week when they carry the same week of the year and lie under
                // seven days apart; the late December days of the week holding 1 January carry
                // its number, so one week across a year boundary stays one.
                return c21.get(Calendar.WEEK_OF_YEAR) == c22.get(Calendar.WEEK_OF_YEAR)
                        && Math.abs(c21.getTimeInMillis() - c22.getTimeInMillis()) < 7 * 24 * 60 * 60 * 1000L;
            // Day, month and year must all match; matching the day alone would join the 5th of two
            // different months.
            case 1440:
                return getYear(nextCandle) == getYear(this) &&
                        getMonth(nextCandle) == getMonth(this) &&
                        getDay(nextCandle) == getDay(this);
            case 43200:
                return getYear(nextCandle) == getYear(this) &&
                        getMonth(nextCandle) == getMonth(this);

            // Months 1 to 12 map to quarter indexes 0 to 3: May (4 / 3 = 1) and June (5 / 3 = 1)
            // match, while July (6 / 3 = 2) does not. The 259200 case does the same with halves of
            // six months.
            case 129600:
                return getYear(nextCandle) == getYear(this) &&
                        (getMonth(nextCandle) - 1) / 3 == (getMonth(this) - 1) / 3;
            case 259200:
                return getYear(nextCandle) == getYear(this) &&
                        (getMonth(nextCandle) - 1) / 6 == (getMonth(this) - 1) / 6;
            case 525600:
                return getYear(nextCandle) == getYear(this);
        }
        return false;
    }

    /**
     * getDay, getMonth, getYear and minuteOfDay read the argument rather than this. Each builds a
     * fresh formatter per call in the default time zone and parses its digits back to an int.
     */
    public synchronized int getDay(Candle candle) {
        Date time = AppUtils.getInstance().toDate(candle.timestamp);
        SimpleDateFormat dateformat = new SimpleDateFormat("dd");
        return Integer.parseInt(dateformat.format(time));
    }

    public String formatIst() {
        Date time1 = AppUtils.getInstance().toDate(this.timestamp);
        synchronized (DateFormats.fullDateFormat) {
            // Formats at a fixed +5:30 offset; the zone is set on the shared formatter and stays
            // set for its other users.
            DateFormats.fullDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
            String date = DateFormats.fullDateFormat.format(time1);
            return date;
        }

    }

    public synchronized int getMonth(Candle candle) {
        Date time = AppUtils.getInstance().toDate(candle.timestamp);
        SimpleDateFormat dateformat = new SimpleDateFormat("MM");
        return Integer.parseInt(dateformat.format(time));
    }

    public synchronized int minuteOfDay(long time) {
        Date date = AppUtils.getInstance().toDate(time);
        DateFormat hourFormat = new SimpleDateFormat("HH");
        DateFormat minFormat = new SimpleDateFormat("mm");
        return Integer.parseInt(hourFormat.format(date)) * 60 + Integer.parseInt(minFormat.format(date));
    }

    public synchronized int getYear(Candle candle) {
        Date time = AppUtils.getInstance().toDate(candle.timestamp);
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy");
        return Integer.parseInt(dateformat.format(time));
    }

    @Override
    public String toString() {
        // Builds
        // "Date:<full>,Time:<time>,DateTimeInLong:<ms>;Open:..,High:..,Low:..,Close:..,Qty:" and
        // passes the volume and a trailing ";" to StringHelper.appendAll.
        StringBuilder sb = StringHelper.newStringBuilder("Date:").append(formatIst()).append(",Time:");
        Date date = AppUtils.getInstance().toDate(timestamp);
        String time;
        synchronized (DateFormats.timeFormat) {
            time = DateFormats.timeFormat.format(date);
        }
        return StringHelper.appendAll(sb.append(time).append(",DateTimeInLong:")
                .append(timestamp).append(";Open:").append(open).append(",High:").append(high).append(",Low:").append(low)
                .append(",Close:").append(close).append(",Qty:"), volume, ";");
    }

    /**
     * Leaves scripCode and average at 0.
     */
    public Candle(long timestamp, float open, float high, float low, float close, long volume, int exchangeCode) {
        this.timestamp = timestamp;
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.volume = volume;
        this.exchangeCode = exchangeCode;
    }

    public Candle(int packetSize, byte[] bytes, int exchangeCode) {

        // The reader works on a copy, so the caller's array is not touched. Fields are read in
        // fixed order: timestamp, open, high, low, close, volume, with each float read using
        // packetSize.
        byte[] candleBytes = Arrays.copyOf(bytes, bytes.length);
        ByteReader br = new ByteReader(candleBytes);
        this.timestamp = br.readLong();
        this.exchangeCode = exchangeCode;

        this.open = br.readFloat(packetSize);
        this.high = br.readFloat(packetSize);
        this.low = br.readFloat(packetSize);
        this.close = br.readFloat(packetSize);
        this.volume = br.readLong();

        // The skip and the last float read consume trailing data whose value is discarded;
        // scripCode and average stay 0.
        br.skip();

        br.readFloat(packetSize);
    }

    public Candle(int flag, int packetSize, ByteReader temp) {
        ByteReader br = temp;
        // Character i of the binary string, counted from the most significant set bit, marks
        // whether field i is in the stream, and index 0 is never checked. The string must have at
        // least packetSize characters or the index overflows.
        char[] c = Integer.toBinaryString(flag).toCharArray();
        int candleFlag = br.readShort();
        this.exchangeCode = candleFlag;
        // The short read first becomes the exchange code; a last digit of 3 selects 4 decimal
        // places, e.g. 13 gives 4 and 12 gives 2.
        int noOfDecimalPoint = (candleFlag % 10 == 3) ? 4 : 2;

        // each set bit of the flag marks a field present in the stream
        for (int i = 1; i < packetSize; i++) {
            // Fields are read in increasing index order, so the stream must hold them in that
            // order. For flag binary "1011" and packetSize 4, index 2 reads the timestamp and
            // index 3 the close. Set indexes 5 to 9 have no case and read nothing.
            if (c[i] != '1')
                continue;
            switch (i) {
                case 1:
                    this.scripCode = br.readInt();
                    break;

                case 2:
                    this.timestamp = br.readLong();
                    break;

                case 3:
                    this.close = br.readFloat(noOfDecimalPoint);
                    break;

                case 4:
                    this.volume = br.readLong();
                    break;

                case 10:
                    this.open = br.readFloat(noOfDecimalPoint);

                    break;
                case 11:
                    this.average = br.readFloat(noOfDecimalPoint);
                    break;
                case 12:
                    this.high = br.readFloat(noOfDecimalPoint);
                    break;
                case 13:
                    this.low = br.readFloat(noOfDecimalPoint);
                    break;

            }
        }
    }
}
