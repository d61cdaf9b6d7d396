package app.io;

import static org.junit.Assert.assertEquals;

import app.model.AmountRecord;
import app.model.PriceSet;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** Replies laid out big-endian, as the request side frames them, read back by the app's models. */
public class ByteReaderTest {

    @Test
    public void priceSetReadsScaledLongsInOrder() {
        ByteBuffer reply = ByteBuffer.allocate(8 * 8).putLong(99L);
        for (long price : new long[] {10050, 10500, 9900, 10025, 10010, 10075, 10000}) {
            reply.putLong(price);
        }
        PriceSet prices = new PriceSet(2, new ByteReader(reply.array()));
        assertEquals(100.50f, prices.openPrice, 0.001f);
        assertEquals(99.00f, prices.lowPrice, 0.001f);
        assertEquals(100.00f, prices.previousClose, 0.001f);
    }

    @Test
    public void amountRecordReadsShortPrefixedStrings() {
        byte[] name = "RELIANCE".getBytes(StandardCharsets.UTF_8);
        byte[] text = "ok".getBytes(StandardCharsets.UTF_8);
        ByteBuffer reply = ByteBuffer.allocate(2 + name.length + 4 + 8 + 2 + text.length)
                .putShort((short) name.length).put(name).putInt(7).putLong(12345L)
                .putShort((short) text.length).put(text);
        AmountRecord record = new AmountRecord(new ByteReader(reply.array()));
        assertEquals("RELIANCE", record.name);
        assertEquals(7, record.quantity);
        assertEquals(123.45f, record.amount, 0.001f);
        assertEquals("ok", record.text);
    }
}
