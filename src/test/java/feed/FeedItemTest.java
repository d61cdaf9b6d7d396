/*
 * Checks how FeedItem decodes a feed record: a two-byte exchange code and a four-byte scrip code,
 * then one eight-byte value per field the bit string selects, with prices scaled to two decimals
 * on exchange 1 and to four on exchange 13.
 */
package feed;

import static org.junit.Assert.assertEquals;

import app.io.ByteReader;

import java.nio.ByteBuffer;

import org.junit.Test;

/** Feed records: the request's bits pick the fields, and prices scale by the exchange's decimals. */
public class FeedItemTest {

    private static FeedItem read(String bits, short exchange, long... fields) {
        ByteBuffer record = ByteBuffer.allocate(6 + 8 * fields.length).putShort(exchange).putInt(500);
        for (long field : fields) {
            record.putLong(field);
        }
        return new FeedItem(new ByteReader(record.array()), bits.toCharArray(), bits.length());
    }

    @Test
    public void bitsSelectFieldsAndExchangeSetsDecimals() {
        // FEEDBITS_INDICES: field 1 (scrip code), 3 (last price) and 11 (previous close)
        FeedItem equity = read("110100000001", (short) 1, 12360L, 12000L);
        assertEquals(500, equity.scripCode);
        assertEquals("123.60", equity.getLtpText());
        // Change is 12360 - 12000 = 360, shown as 3.60; percent is 3.60 / 120.00 = 3.00%.
        assertEquals("3.60", equity.getChangeText());
        assertEquals("3.00%", equity.getPercentChangeText());
        // Open is not among the selected fields, so it reads N/A.
        assertEquals("N/A", equity.getOpen());

        FeedItem currency = read("110100000001", (short) 13, 832150L, 830000L);
        assertEquals("83.2150", currency.getLtpText());
        // 832150 - 830000 = 2150, which shows as 0.2150 at four decimals.
        assertEquals("0.2150", currency.getChangeText());
    }
}
