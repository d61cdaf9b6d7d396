package app.banner.model;

import app.io.ByteReader;

/**
 * One banner of the full-screen banner list: its picture, its link, and the flags ('Y' or 'N')
 * for whether it reacts to a tap, whether the tap is switched off, and whether the link opens
 * inside the app.
 */
public class BannerItem {
    public String imageUrl;
    public String linkUrl;
    public char visible;
    public char disabled;
    public char openInWebView;

    public BannerItem() {
    }

    /** Reads the item's fields in the order the banner list reply holds them. */
    public BannerItem(ByteReader reader) {
        imageUrl = reader.readString();
        linkUrl = reader.readString();
        visible = (char) reader.readByte();
        disabled = (char) reader.readByte();
        openInWebView = (char) reader.readByte();
    }
}
