/*
 * Decodes one notification from a ByteReader and labels it "New" or "Earlier" by its age.
 */
package app.notifications;

import app.io.ByteReader;

import app.core.AppUtils;

public final class NotificationItem {
    public long msgId;
    public String title;
    public long timestamp;
    public String ageLabel;
    public String message;
    public int kind;

    public NotificationItem(ByteReader byteReader) {
        // Fields must be read in exactly this order, with the second string read and discarded, to
        // stay aligned with the encoded record.
        this.kind = byteReader.readInt();
        byteReader.readString();
        this.title = byteReader.readString();
        this.timestamp = byteReader.readLong();
        this.message = byteReader.readString();
        this.msgId = byteReader.readLong();
        // Dividing by 1000 puts now in seconds to match timestamp. With now at 10,000, a timestamp
        // of 8,100 is 1,900 old and becomes "Earlier", while an age of exactly 1,800 stays "New".
        long nowSeconds = AppUtils.getInstance().timestamp / 1000;
        // notifications older than 30 minutes are grouped as "Earlier"
        if (nowSeconds - this.timestamp > 1800) {
            this.ageLabel = "Earlier";
        } else {
            this.ageLabel = "New";
        }
    }
}
