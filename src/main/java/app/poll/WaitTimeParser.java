/*
 * Reads a JSON object and returns a PollResponse built from its nextRequestWaitMillis field.
 */
package app.poll;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public abstract class WaitTimeParser {
    public abstract long getWaitMillis();

    public static PollResponse parse(BufferedReader r) throws IOException {
        JsonReader jr = new JsonReader(r);
        try {
            jr.beginObject();
            while (jr.hasNext()) {
                // Fields are read in order, and the method returns at the first match, leaving the
                // rest of the object unread. Other fields are skipped whole, and if the field
                // never appears an IOException is thrown.
                String name = jr.nextName();
                if (name.equals("nextRequestWaitMillis")) {
                    long waitMillis;
                    // Both "nextRequestWaitMillis":"3000" and "nextRequestWaitMillis":3000 yield
                    // 3000. A non-numeric string throws NumberFormatException.
                    if (jr.peek() == JsonToken.STRING) {
                        String val = jr.nextString();
                        waitMillis = Long.parseLong(val);
                    } else {
                        waitMillis = jr.nextLong();
                    }
                    return new PollResponse(waitMillis);
                }
                jr.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the given reader, whether parsing succeeded or
            // failed.
            jr.close();
        }
    }
}
