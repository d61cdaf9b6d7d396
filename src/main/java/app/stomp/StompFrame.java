package app.stomp;

import java.util.HashMap;
import java.util.Map;

/**
 * One STOMP frame: a command line, "name:value" header lines, a blank line, the body and a NUL.
 * new StompFrame(0) starts a SEND frame; the others set their command themselves.
 */
public final class StompFrame {
    public String command;
    public HashMap headers = new HashMap();
    public String body = "";

    public StompFrame() {
    }

    public StompFrame(int type) {
        if (type == 0) {
            command = "SEND";
        }
    }

    public final void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /** Reads a received frame; a frame without a command line gives an empty command. */
    public static StompFrame parse(String text) {
        StompFrame frame = new StompFrame();
        int end = text.indexOf('\0');
        String content = end >= 0 ? text.substring(0, end) : text;
        int split = content.indexOf("\n\n");
        String head = split >= 0 ? content.substring(0, split) : content;
        frame.body = split >= 0 ? content.substring(split + 2) : "";
        String[] lines = head.split("\n");
        frame.command = lines[0].trim();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                frame.headers.put(lines[i].substring(0, colon), lines[i].substring(colon + 1));
            }
        }
        return frame;
    }

    @Override
    public final String toString() {
        StringBuilder text = new StringBuilder(command).append('\n');
        for (Object entry : headers.entrySet()) {
            Map.Entry header = (Map.Entry) entry;
            text.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        return text.append('\n').append(body == null ? "" : body).append('\0').toString();
    }
}
