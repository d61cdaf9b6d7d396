/*
 * Adapts SkRequestSender responses to its own ResponseListener. onData reads an int, then a string
 * whose length comes from the next int, and handles the result according to mode. Errors are
 * forwarded unchanged. While listener is null, results and errors are dropped.
 */
package app.openaccount;

import app.core.SkRequestSender;
import app.io.ByteReader;

public final class ResponseParser implements SkRequestSender.ResponseListener {

    public ResponseListener listener;
    /**
     * Chooses how onData handles data. A value of 1 reports the string, 2 reads it and stops, and
     * any other value ignores non-empty data.
     */
    public byte mode;

    @Override
    public final void onError(String message) {
        if (listener != null) {
            listener.onError(message);
        }
    }

    @Override
    public final void onData(int callType, byte[] data) {
        // Null or empty data is reported as an error with an empty message, whatever mode is set.
        if (data == null || data.length <= 0) {
            if (listener != null) {
                listener.onError("");
            }
            return;
        }

        switch (mode) {
            case 1:
                try {
                    ByteReader reader = new ByteReader(data);
                    // The first int is skipped, and the second gives the length that is passed to
                    // readString.
                    reader.readInt();
                    String value = reader.readString(reader.readInt());
                    if (listener != null) {
                        listener.onSuccess(value);
                    }
                } catch (Exception ex) {
                    // Any throw while decoding is reported through onError with an empty message.
                    onError("");
                }
                break;

            case 2:
                try {
                    // The value is read but not passed on in this mode.
                    ByteReader reader = new ByteReader(data);
                    reader.readInt();
                    reader.readString(reader.readInt());
                } catch (Exception ignored) {
                }
                break;
        }
    }

    public interface ResponseListener {

        void onSuccess(String value);

        void onError(String message);
    }
}
