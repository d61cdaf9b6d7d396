/*
 * Decodes a position's symbol, token and four prices, then resolves the scrip by symbol, trying NC
 * first and BC second. scrip remains null when neither exchange matches or when a read fails.
 * symbol also stays null if the failure comes before it is read.
 */
package app.model;

import android.app.Activity;

import app.io.ByteReader;
import app.scripmaster.ScripQueries;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

public final class ScripPosition {
    public IScrip scrip;
    public String symbol;
    public long token;
    public float bidPrice;
    public float askPrice;
    public float highPrice;
    public float lowPrice;

    public ScripPosition(Activity activity, ByteReader bytes) {
        try {
            // This leading string is read and ignored so that the symbol is taken from the right
            // offset.
            bytes.readString();
            this.symbol = bytes.readString();
            this.token = bytes.readLong();
            this.bidPrice = bytes.readDecimal(2.0F);
            this.askPrice = bytes.readDecimal(2.0F);
            this.highPrice = bytes.readDecimal(2.0F);
            this.lowPrice = bytes.readDecimal(2.0F);
            ScripQueries scripQueries = ScripQueries.getInstance();
            int exchange = Exchanges.NC.getValue();
            // This local symbol shadows the field of the same name and holds the same value.
            String symbol = this.symbol;
            this.scrip = scripQueries.getScripInfo3(activity, exchange, symbol);
            // fall back to BC when NC has no such scrip
            if (this.scrip == null) {
                scripQueries = ScripQueries.getInstance();
                exchange = Exchanges.BC.getValue();
                symbol = this.symbol;
                this.scrip = scripQueries.getScripInfo3(activity, exchange, symbol);
            }
        } catch (Exception e) {
        }

    }
}
