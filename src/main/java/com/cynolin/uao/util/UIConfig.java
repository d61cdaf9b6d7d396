/*
 * Static helpers that turn numbers and dates into display strings, and parse date strings back
 * into Date or Calendar values using patterns from EDateFormat. The parsing methods that take a
 * list of formats stop at the first format that succeeds. Parse failures give null rather than
 * throwing, and formatting failures give an empty string. A new formatter is built on each call,
 * so no formatter state is shared.
 */
package com.cynolin.uao.util;

import android.annotation.SuppressLint;
import android.text.format.DateUtils;

import com.cynolin.uao.DIY;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UIConfig {

	public static String format(double value) {
		// The pattern keeps at most two fraction digits and drops trailing zeros, so 3.456 gives
		// "3.46". A value below one gets no leading zero, so 0.25 gives ".25".
		DecimalFormat formatter = new DecimalFormat(".##");
		return formatter.format(value);
	}

	public static String formatDate(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(EDateFormat.DATE.getFormat());
		return dateFormat.format(date);
	}
	
	public static String getFormattedDate(Date date){
		DateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
		return date != null ? formatter.format(date) : "";
	}

	@SuppressLint("SimpleDateFormat")
	public static Date parseDate(String dateTime, EDateFormat format) {
		try {
			return new SimpleDateFormat(format.getFormat()).parse(dateTime);
		}
		catch (ParseException e) {
			return null;
		}
	}

	@SuppressLint("SimpleDateFormat")
	public static Calendar parseToCal(String dateTime, List<EDateFormat> formats) {
		Calendar cal = null;
        for (EDateFormat format: formats) {
            Date date = null;
            SimpleDateFormat sdf = new SimpleDateFormat(format.getFormat());
            // Strict parsing makes text with an out-of-range field, such as month 13, fail here,
            // so the loop moves on to the next format.
            sdf.setLenient(false);
            try {
                date = sdf.parse(dateTime);
                cal = Calendar.getInstance();
                cal.setTime(date);
            } catch (Exception e) {
                date = null;
            }
            if (date != null) {
                break;
            }
        }
		return cal;
	}

	public static String toHumanReadable(Date date){
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return DateUtils.formatDateTime(DIY.getInstance().getContext(), cal.getTimeInMillis(),
					DateUtils.FORMAT_SHOW_DATE| DateUtils.FORMAT_SHOW_TIME);
	}

	@SuppressLint("SimpleDateFormat")
	public static String formatDate(Date date, EDateFormat format){
		try{
			return new SimpleDateFormat(format.getFormat()).format(date);
		}catch(Exception e){
			return "";
		}
	}
	
	@SuppressLint("SimpleDateFormat")
	public static Date parseDate(String dateTime, List<EDateFormat> formats) {
		Date date = null;
        for (EDateFormat format: formats) {
            // Unlike the Calendar overload, parsing stays lenient here, so out-of-range fields
            // roll over instead of failing.
            SimpleDateFormat sdf = new SimpleDateFormat(format.getFormat());
            try {
                date = sdf.parse(dateTime);
            } catch (ParseException e) {
                date = null;
            }
            if (date != null) {
                break;
            }
        }
		return date;
	}

	public static Calendar parseToCal(String dateTime, EDateFormat format) {
		try {
			Date date = parseDate(dateTime, format);
			if (date != null) {
				Calendar cal = Calendar.getInstance();
				cal.setTime(date);
				return cal;
			}
		}
		catch (Exception e) {
		}
		// Reached when the text does not match the format.
		return null;
	}
}
