/*
 * Stand-in (not the broker's code): the banner list service (transcode 3011, getLeapBannerData)
 * that the full-screen banner screen asks for. It answers with the banners of the asked type that
 * were placed on the stand-in, in the order they were placed; kept in memory.
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;

public final class Banners {

    private static final class Banner {
        int type;
        String imageUrl;
        String linkUrl;
        boolean tappable;
        boolean disabled;
        boolean inApp;
    }

    private final List<Banner> banners = new ArrayList<>();

    /** Places a banner of the given type: its picture, its link and its 'Y'/'N' flags. */
    public synchronized void add(int type, String imageUrl, String linkUrl, boolean tappable, boolean disabled, boolean inApp) {
        Banner b = new Banner();
        b.type = type;
        b.imageUrl = imageUrl;
        b.linkUrl = linkUrl;
        b.tappable = tappable;
        b.disabled = disabled;
        b.inApp = inApp;
        banners.add(b);
    }

    /**
     * 3011: type (short). Reply: the count, then per banner an int (its number), the picture and
     * link (strings) and the tappable, disabled and open-in-app flags (one byte each, 'Y' or 'N').
     */
    synchronized Broker.Reply list(Wire.In p) {
        int type = p.i16();
        Wire.Out items = new Wire.Out();
        int count = 0;
        for (Banner b : banners) {
            if (b.type == type) {
                count++;
                items.i32(count).str(b.imageUrl).str(b.linkUrl).i8(flag(b.tappable)).i8(flag(b.disabled)).i8(flag(b.inApp));
            }
        }
        return new Broker.Reply(Broker.SUCCESS, new Wire.Out().i32(count).bytes(items.toBytes()).toBytes());
    }

    private static int flag(boolean on) {
        return on ? 'Y' : 'N';
    }
}
