/*
 * Decodes one record from a ByteReader in wire order: a string, an int, a long and another string,
 * then derives amount from the long.
 */
package app.model;

import app.io.ByteReader;

public final class AmountRecord {
    public String note = "";
    public float amount;
    public long timestampMillis;
    public String name;
    public int quantity;
    public String text;
    public boolean valid;

    public AmountRecord(ByteReader bytes) {
        this.name = bytes.readString();
        this.quantity = bytes.readInt();
        this.timestampMillis = bytes.readLong();
        this.text = bytes.readString();

        // the raw value is sent in hundredths
        this.amount = ((float) this.timestampMillis) / (float) Math.pow(10.0D, (double) 2.0F);
    }
}
