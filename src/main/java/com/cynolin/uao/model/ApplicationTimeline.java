/*
 * Holds one timeline entry read by Gson, with a title, a completion flag and a time, and formats
 * that time for display.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ApplicationTimeline {
	@SerializedName(value = "IsCompleted", alternate = "isCompleted")
	private boolean isCompleted;
	@SerializedName(value = "Time", alternate = "time")
	private Date time;
	@SerializedName(value = "Title", alternate = "title")
	private String title;

	public ApplicationTimeline() {
	}

	/**
	 * Returns an empty string when time is null. Otherwise it formats the time with English day
	 * and month names whatever the device locale, in the default time zone, creating a new
	 * formatter on each call.
	 */
	public String getFormattedDate() {
		String formattedDate = "";
		DateFormat df = new SimpleDateFormat("EEE, dd MMMM yyyy, h:mm a", Locale.ENGLISH);
		if (time != null) {
			formattedDate = df.format(time);
		}

		return formattedDate;
	}

	public Date getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public boolean isCompleted() {
		return isCompleted;
	}

	public void setCompleted(boolean value) {
		isCompleted = value;
	}

	public void setTime(Date value) {
		time = value;
	}

	public void setTitle(String value) {
		title = value;
	}
}
