package com.cynolin.uao.util;

/**
 * Date patterns used to show and send dates.
 */
public enum EDateFormat {

    DATE("dd/MM/yyyy"),
    DATE_CALENDER("dd MMM yyyy, hh:mm a"),
    YEAR_TO_DAY("yyyy-MM-dd");

    private final String format;

    EDateFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }

    /**
     * Dates read from an identification document (for example the date of birth) are written
     * day first.
     */
    public static EDateFormat getIdentificationFormat() {
        return DATE;
    }
}
