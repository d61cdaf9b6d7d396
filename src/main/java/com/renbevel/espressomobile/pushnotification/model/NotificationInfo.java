/*
 * Builds the data model for one push notification, either from the JSON payload or back from a
 * Parcel. The "|"-separated category string becomes a custom field model. buildIntent turns the
 * model into the Intent fired on tap. For the tap handler activity, buildIntent puts this object
 * into the extras under "Notification", and the receiver rebuilds it through CREATOR and the
 * Parcel constructor.
 */
package com.renbevel.espressomobile.pushnotification.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renbevel.espressomobile.pushnotification.NotificationTaphandlerActivity;
import com.renbevel.espressomobile.splashScrn.SplashScreenActivity;
import com.google.gson.reflect.TypeToken;

import json.JsonParser;

import ipo.ui.StringHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public final class NotificationInfo implements NotificationMarker, Parcelable
{
	public String title = "";
	/**
	 * "N" is the default, so buildIntent with checkNFlag set goes to the splash screen unless the
	 * payload sends "Y".
	 */
	public String navFlag = "N";
	public String url = "";
	public String openInsideApp = "N";
	public ArrayList<NotificationButton> buttons;
	public NotificationCustomFieldModel customFields;
	public ArrayList<NotificationImage> images = new ArrayList<>();
	public String vibrate = "Y";
	public int displayCode;
	public int type = 0;

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags)
	{
		// Must stay in step with the Parcel constructor's read order: type, displayCode, title,
		// navFlag, url, buttons, customFields, openInsideApp, vibrate.
		dest.writeInt(this.type);
		dest.writeInt(this.displayCode);
		dest.writeString(this.title);
		dest.writeString(this.navFlag);
		dest.writeString(this.url);
		// A null button list round-trips as null through readArrayList.
		dest.writeList(this.buttons);
		dest.writeParcelable(this.customFields, 0);
		dest.writeString(this.openInsideApp);
		dest.writeString(this.vibrate);
	}

	public NotificationInfo(Parcel in)
	{
		this.type = in.readInt();
		this.displayCode = in.readInt();
		this.title = in.readString();
		this.navFlag = in.readString();
		this.url = in.readString();
		this.buttons = in.readArrayList(NotificationButton.class.getClassLoader());
		this.customFields = in.readParcelable(NotificationCustomFieldModel.class.getClassLoader());
		this.openInsideApp = in.readString();
		this.vibrate = in.readString();
	}

	/**
	 * Every key is optional, and missing ones keep the field defaults. An exception outside the
	 * inner try blocks stops parsing at that field, leaving all later fields at their defaults.
	 */
	public NotificationInfo(JSONObject jsonObject)
	{
		try
		{
			// A non-numeric nType is skipped and keeps its default; the fields after it are still
			// parsed.
			if (jsonObject.has("nType"))
			{
				try
				{
					this.type = Integer.parseInt(jsonObject.getString("nType"));
				} catch (NumberFormatException e)
				{
				}
			}
			if (jsonObject.has("title"))
			{
				this.title = jsonObject.getString("title");
			}
			if (jsonObject.has("nNavFlg"))
			{
				this.navFlag = jsonObject.getString("nNavFlg");
			} else
			{
				this.navFlag = "N";
			}
			// parseCustomFields creates a fresh model before parsing. A non-numeric first segment
			// therefore leaves an empty model rather than the previous one.
			if (jsonObject.has("nCat"))
			{
				try
				{
					parseCustomFields(jsonObject.getString("nCat"));
				} catch (NumberFormatException e)
				{
				}
			} else
			{
				// Without "nCat", action is 101 and customField1 is "Indices".
				parseCustomFields("101|Indices");
			}
			if (jsonObject.has("webUrl"))
			{
				setUrl(jsonObject.getString("webUrl").trim());
			}
			if (jsonObject.has("isOpenInsideApp"))
			{
				this.openInsideApp = jsonObject.getString("isOpenInsideApp");
			}

			if (jsonObject.has("nImgUrls"))
			{
				try
				{
					String temp = jsonObject.getString("nImgUrls");
					this.images = (ArrayList<NotificationImage>) new JsonParser().fromJson(new TypeToken<ArrayList<NotificationImage>>()
					{
					}.getType(), temp);
					// The first image's category replaces the fields parsed from "nCat", because
					// parseCustomFields always builds a new model. If that parse throws, images
					// are already assigned, and the exception is caught here.
					if (this.images.size() > 0) parseCustomFields(images.get(0).getCategory());
				} catch (Exception e)
				{
				}
			}
			if (jsonObject.has("button"))
			{
				try
				{
					String temp = jsonObject.getString("button");
					// buttons stays null when the key is absent or the JSON does not parse.
					this.buttons = (ArrayList<NotificationButton>) new JsonParser().fromJson(new TypeToken<ArrayList<NotificationButton>>()
					{
					}.getType(), temp);
				} catch (Exception e)
				{
				}
			}
			if (jsonObject.has("vibrate"))
			{
				this.vibrate = jsonObject.getString("vibrate");
			}
		} catch (Exception e)
		{
		}
	}

	/**
	 * Only customFields is set, and every other field keeps its declared default.
	 */
	public NotificationInfo(String customFieldString)
	{
		this.parseCustomFields(customFieldString);
	}

	// Splits the "|"-separated category string into the custom field model, by position.
	public final void parseCustomFields(String data)
	{
		// Replaced even when data is empty, so a prior model is always discarded.
		this.customFields = new NotificationCustomFieldModel();
		if (!TextUtils.isEmpty(data))
		{
			// The pipe is escaped because split takes a regex, and trailing empty segments are
			// dropped. "101|Indices|" gives action 101 and customField1 "Indices". Empty segments
			// leave that field at the model's default, and segments past index 18 are ignored.
			String[] toArray = data.split("\\|");
			for (int i = 0; i < toArray.length; i++)
			{
				switch (i)
				{
					case 0:
						if (!TextUtils.isEmpty(toArray[0]))
						{
							// A non-numeric first segment throws NumberFormatException to the
							// caller before any later segment is read.
							this.customFields.action = Integer.parseInt(toArray[0]);
						}
						break;
					case 1:
						if (!TextUtils.isEmpty(toArray[1]))
						{
							this.customFields.customField1 = toArray[1];
						}
						break;
					case 2:
						if (!TextUtils.isEmpty(toArray[2]))
						{
							this.customFields.customField2 = toArray[2];
						}
						break;
					case 3:
						if (!TextUtils.isEmpty(toArray[3]))
						{
							this.customFields.customField3 = toArray[3];
						}
						break;
					case 4:
						if (!TextUtils.isEmpty(toArray[4]))
						{
							this.customFields.customField4 = toArray[4];
						}
						break;
					case 5:
						if (!TextUtils.isEmpty(toArray[5]))
						{
							this.customFields.customField5 = toArray[5];
						}
						break;
					case 6:
						if (!TextUtils.isEmpty(toArray[6]))
						{
							this.customFields.customField6 = toArray[6];
						}
						break;
					case 7:
						if (!TextUtils.isEmpty(toArray[7]))
						{
							this.customFields.customField7 = toArray[7];
						}
						break;
					case 8:
						if (!TextUtils.isEmpty(toArray[8]))
						{
							this.customFields.customField8 = toArray[8];
						}
						break;
					case 9:
						if (!TextUtils.isEmpty(toArray[9]))
						{
							this.customFields.customField9 = toArray[9];
						}
						break;
					case 10:
						if (!TextUtils.isEmpty(toArray[10]))
						{
							this.customFields.customField10 = toArray[10];
						}
						break;
					case 11:
						if (!TextUtils.isEmpty(toArray[11]))
						{
							this.customFields.customField11 = toArray[11];
						}
						break;
					case 12:
						if (!TextUtils.isEmpty(toArray[12]))
						{
							this.customFields.customField12 = toArray[12];
						}
						break;
					case 13:
						if (!TextUtils.isEmpty(toArray[13]))
						{
							this.customFields.customField13 = toArray[13];
						}
						break;
					case 14:
						if (!TextUtils.isEmpty(toArray[14]))
						{
							this.customFields.customField14 = toArray[14];
						}
						break;
					case 15:
						if (!TextUtils.isEmpty(toArray[15]))
						{
							this.customFields.customField15 = toArray[15];
						}
						break;
					case 16:
						if (!TextUtils.isEmpty(toArray[16]))
						{
							this.customFields.customField16 = toArray[16];
						}
						break;
					case 17:
						if (!TextUtils.isEmpty(toArray[17]))
						{
							this.customFields.customField17 = toArray[17];
						}
						break;
					case 18:
						if (!TextUtils.isEmpty(toArray[18]))
						{
							this.customFields.customField18 = toArray[18];
						}
						break;
				}
			}
		}
	}

	public final void setUrl(String url)
	{
		// url must be non-null. An empty string is stored as is, and "https" values pass unchanged
		// since they start with "http".
		if (!url.startsWith("http") && !TextUtils.isEmpty(url))
		{
			this.url = StringHelper.concat("http://", url);
		} else
		{
			this.url = url;
		}

	}

	public static final Creator<NotificationInfo> CREATOR = new Creator()
	{
		public final Object createFromParcel(Parcel in)
		{
			return new NotificationInfo(in);
		}

		public final Object[] newArray(int size)
		{
			return new NotificationInfo[size];
		}
	};

	/**
	 * With checkNFlag set and navFlag not "Y" (ignoring case), only a bare splash intent is
	 * returned. Otherwise an empty url goes to the tap handler. A non-empty url with a "Y" flag
	 * goes to the tap handler with "webUrl". Any other flag, including an empty one, yields an
	 * ACTION_VIEW intent for the url.
	 */
	public final Intent buildIntent(Context cxt, String url, String openInsideAppFlag, boolean checkNFlag)
	{
		boolean withoutExtra = true;
		Intent intent = null;
		if (checkNFlag ? this.navFlag.equalsIgnoreCase("Y") : true) // If checkNFlag is set true then we need to check the nflag otherwise not.
		{
			if (TextUtils.isEmpty(url))
			{
				intent = new Intent(cxt, NotificationTaphandlerActivity.class);
				withoutExtra = false;
			} else if (TextUtils.isEmpty(openInsideAppFlag))
			{
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			} else
			{
				if (openInsideAppFlag.equalsIgnoreCase("Y"))
				{
					intent = new Intent(cxt, NotificationTaphandlerActivity.class);
					intent.putExtra("webUrl", url);
					withoutExtra = false;
				} else
				{
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				}
			}
			// Only tap-handler intents carry this object. ACTION_VIEW intents get an empty bundle.
			Bundle args = new Bundle();
			if (!withoutExtra)
			{
				args.putParcelable("Notification", this);
			}
			intent.putExtras(args);
		} else
		{
			// No extras are attached, so the splash screen gets no notification details on this
			// path.
			intent = new Intent(cxt, SplashScreenActivity.class);
		}

		return intent;
	}
}
