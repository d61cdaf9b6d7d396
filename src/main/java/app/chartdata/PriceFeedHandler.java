/*
 * Decodes a binary ATR response and passes each value to the shared ChartDataProvider instance.
 * The value is cached under the provider's lastRequestKey and, when a pendingToken is set, handed
 * to that token as a RenkoStudy. The reader starts at offset 0 and reads a record count. Each
 * record then holds an int id, a long, two ints and the ATR as an int.
 */
package app.chartdata;

import app.core.SkRequestSender;

import app.io.ByteReader;

import indicators.RenkoStudy;

public final class PriceFeedHandler implements SkRequestSender.ResponseListener {

    public final ChartDataProvider.ChartRequest owner;

    public PriceFeedHandler(ChartDataProvider.ChartRequest request) {
        owner = request;
    }

    @Override
    public final void onData(int type, byte[] bytes) {
        try {
            ByteReader reader = new ByteReader(bytes);

            reader.setPosition(0);
            int count = reader.readInt();
            // Every record writes under the same lastRequestKey, so after the loop the cache holds
            // the last record's value.
            for (int i = 0; i < count; i++) {
                int securityId = reader.readInt();
                // These reads only move the reader past a long and two ints to reach the ATR
                // field.
                reader.readLong();
                reader.readInt();
                reader.readInt();
                float current_atr_price = reader.readInt();
                // The feed gives the ATR in hundredths: 12345 becomes 123.45 and 99 becomes 0.99.
                current_atr_price = current_atr_price / 100;
                // String.valueOf on the float gives text such as "123.45", or "1.0" for a raw
                // value of 100.
                String atr = String.valueOf(current_atr_price);

                //ATR VALUES STORE IN CACHE...
                ChartDataProvider.instance.cachedResults.put(ChartDataProvider.instance.lastRequestKey, atr);

                //IF REQUEST FOR PENDING SYMBOL IS COME, SET ATR TO IT...
                if (ChartDataProvider.instance.pendingToken != null) {
                    ((RenkoStudy) ChartDataProvider.instance.pendingToken).setAtrPercent(atr);
                }

            }
        } catch (Exception e) {
            // Any exception ends the loop, and records handled before it keep their cache and
            // token updates.
            e.printStackTrace();
        }
    }

    /**
     * A failed request leaves the cache and the pending token untouched.
     */
    @Override
    public final void onError(String infoMessage) {
    }
}
