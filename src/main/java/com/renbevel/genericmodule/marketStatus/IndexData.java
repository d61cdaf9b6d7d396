package com.renbevel.genericmodule.marketStatus;

import app.io.ByteReader;

/**
 * One index of the market status grid. A record of the market status reply holds the exchange
 * (short), the index name and the status (each a two-byte length and its text), then the last
 * price and the previous close as longs scaled by the exchange's decimals (4 where the exchange
 * code ends in 3, else 2). An ltp of -1 means no price yet.
 */
public final class IndexData {
    public String name;
    public short exchange;
    public float ltp = -1F;
    public float prevClose;
    public String status = "N/A";

    public IndexData(String name, short exchange) {
        this.name = name;
        this.exchange = exchange;
    }

    public IndexData(byte[] record) {
        ByteReader reader = new ByteReader(record);
        exchange = reader.readShort();
        name = reader.readString();
        status = reader.readString();
        int decimals = exchange % 10 == 3 ? 4 : 2;
        ltp = reader.readPrice(decimals);
        prevClose = reader.readPrice(decimals);
    }

    public String getStatus() {
        return status;
    }
}
