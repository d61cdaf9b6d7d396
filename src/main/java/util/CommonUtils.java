package util;

import java.nio.charset.StandardCharsets;

/** The UTF-8 form of a text, as an MP4 box writes a name (mp4/box/VisualSampleEntry). */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static byte[] utf8Bytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    public static int utf8Length(String text) {
        return utf8Bytes(text).length;
    }
}
