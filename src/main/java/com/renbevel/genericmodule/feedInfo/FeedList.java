package com.renbevel.genericmodule.feedInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

import feed.FeedItem;

/**
 * One row of a live list: the scrip from the scrip master and the feed data last received for it.
 * Only the scrip travels in a parcel; the receiver matches rows back to its own feed data.
 */
public class FeedList implements Parcelable {
    public IScrip scrip;
    public FeedItem feedItem;

    public FeedList() {
    }

    public FeedList(Parcel in) {
        scrip = in.readParcelable(IScrip.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(scrip, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedList> CREATOR = new Creator<FeedList>() {
        @Override
        public FeedList createFromParcel(Parcel in) {
            return new FeedList(in);
        }

        @Override
        public FeedList[] newArray(int size) {
            return new FeedList[size];
        }
    };
}
