/*
 * Holds one action button of a push notification. Gson fills the fields from the JSON keys named
 * in the annotations, and the object crosses intents as a Parcelable. The write order in
 * writeToParcel and the read order in the Parcel constructor must stay identical.
 */
package com.renbevel.espressomobile.pushnotification.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationButton implements Parcelable
{
	@SerializedName("label")
	@Expose
	private String label;
	@SerializedName("nCat")
	@Expose
	private String category;
	@SerializedName("webUrl")
	@Expose
	private String webUrl;
	@SerializedName("btnIconURL")
	@Expose
	private String iconUrl;
	/**
	 * Kept as the raw JSON string rather than a boolean, so callers compare the text themselves.
	 */
	@SerializedName("isOpenInsideApp")
	@Expose
	private String openInsideApp;

	public final String getCategory()
	{
		return this.category;
	}

	public final String getOpenInsideApp()
	{
		return this.openInsideApp;
	}

	public final String getLabel()
	{
		return this.label;
	}

	public final String getWebUrl()
	{
		return this.webUrl;
	}

	public final int describeContents()
	{
		return 0;
	}

	/**
	 * Order is label, category, webUrl, iconUrl, openInsideApp. The Parcel constructor reads
	 * strings in the same order, so reordering one side shifts every field.
	 */
	public final void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.label);
		dest.writeString(this.category);
		dest.writeString(this.webUrl);
		dest.writeString(this.iconUrl);
		dest.writeString(this.openInsideApp);
	}

	public NotificationButton(Parcel in)
	{
		this.label = in.readString();
		this.category = in.readString();
		this.webUrl = in.readString();
		this.iconUrl = in.readString();
		this.openInsideApp = in.readString();
	}

	/**
	 * Used by Parcel to rebuild buttons, for example when NotificationInfo reads its button list
	 * back.
	 */
	public static final Creator<NotificationButton> CREATOR = new Creator()
	{
		public final Object createFromParcel(Parcel in)
		{
			return new NotificationButton(in);
		}

		public final Object[] newArray(int size)
		{
			return new NotificationButton[size];
		}
	};
}
