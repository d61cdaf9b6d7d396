/*
 * Holds one image entry of a notification's "nImgUrls" JSON array. Gson fills the fields, and the
 * object can be written to and read from a Parcel. NotificationInfo re-parses its custom fields
 * from the first image's category.
 */
package com.renbevel.espressomobile.pushnotification.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationImage implements Parcelable
{
	@SerializedName("imgUrl")
	@Expose
	private String imgUrl;
	@SerializedName("nNavFlg")
	@Expose
	private String navFlag;
	@SerializedName("webUrl")
	@Expose
	private String webUrl;
	@SerializedName("nCat")
	@Expose
	private String category;
	@SerializedName("isOpenInsideApp")
	@Expose
	private String openInsideApp;

	public final String getImgUrl()
	{
		return this.imgUrl;
	}

	/**
	 * NotificationInfo passes this value to parseCustomFields, so a null here yields an empty
	 * custom field model.
	 */
	public final String getCategory()
	{
		return this.category;
	}

	public final int describeContents()
	{
		return 0;
	}

	/**
	 * Must match the read order in the Parcel constructor: imgUrl, navFlag, webUrl, category,
	 * openInsideApp.
	 */
	public final void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.imgUrl);
		dest.writeString(this.navFlag);
		dest.writeString(this.webUrl);
		dest.writeString(this.category);
		dest.writeString(this.openInsideApp);
	}

	public NotificationImage(Parcel in)
	{
		this.imgUrl = in.readString();
		this.navFlag = in.readString();
		this.webUrl = in.readString();
		this.category = in.readString();
		this.openInsideApp = in.readString();
	}

	public static final Creator<NotificationImage> CREATOR = new Creator()
	{
		public final Object createFromParcel(Parcel in)
		{
			return new NotificationImage(in);
		}

		public final Object[] newArray(int size)
		{
			return new NotificationImage[size];
		}
	};
}
