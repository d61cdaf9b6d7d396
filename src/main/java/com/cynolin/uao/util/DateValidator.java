package com.cynolin.uao.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Checks dates typed as dd/MM/yyyy and converts dates between patterns.
 */
public class DateValidator {

    private static final String INPUT_FORMAT = "dd/MM/yyyy";

    /**
     * Patterns tried, in order, when two stored dates are compared: the text of Date.toString(),
     * the server's ISO form, and the two forms the screens use.
     */
    private static final String[] STORED_FORMATS = {"EEE MMM dd HH:mm:ss zzz yyyy",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", INPUT_FORMAT};

    private static Date parse(String value, String format) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        // Out-of-range fields such as 31/02/2020 are rejected instead of rolling over.
        sdf.setLenient(false);
        try {
            return sdf.parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date parseStored(String value) {
        for (String format : STORED_FORMATS) {
            Date date = parse(value, format);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * True when the text is a real calendar date written as dd/MM/yyyy with a four digit year.
     */
    public boolean validate(String date) {
        return date != null && date.trim().matches("\\d{2}/\\d{2}/\\d{4}") && parse(date, INPUT_FORMAT) != null;
    }

    /**
     * True when the issue date is on or after the expiry date, which the screens report as an
     * error. A date that can't be read gives false.
     */
    public boolean isExpiryDateGreater(String issueDate, String expiryDate) {
        Date issue = parse(issueDate, INPUT_FORMAT);
        Date expiry = parse(expiryDate, INPUT_FORMAT);
        return issue != null && expiry != null && !issue.before(expiry);
    }

    /**
     * True when the first date is later than the second. Missing or unreadable dates give false.
     */
    public boolean isDateGreater(String date, String otherDate) {
        Date first = parseStored(date);
        Date second = parseStored(otherDate);
        return first != null && second != null && first.after(second);
    }

    /**
     * True when the date is today or earlier, so a date of birth or an issue date in the future
     * fails.
     */
    public static boolean dateAfterday(String date, String format) {
        Date parsed = parse(date, format);
        if (parsed == null) {
            return false;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 23);
        today.set(Calendar.MINUTE, 59);
        today.set(Calendar.SECOND, 59);
        return !parsed.after(today.getTime());
    }

    /**
     * Rewrites a date from one pattern to another, e.g. 25/12/2020 to 2020-12-25. Returns null
     * when the date does not match the source pattern.
     */
    public static String parseDate(String date, String fromFormat, String toFormat) {
        Date parsed = parse(date, fromFormat);
        return parsed == null ? null : new SimpleDateFormat(toFormat, Locale.ENGLISH).format(parsed);
    }
}
