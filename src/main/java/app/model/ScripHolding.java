/*
 * Decodes a holding's symbol, token and prices, then looks up the scrip by symbol, first on NC and
 * then on BC. The lookup uses the symbol, not the token. scrip stays null when neither exchange
 * knows the symbol or when a read throws.
 */
package app.model;

import android.app.Activity;

import app.io.ByteReader;
import app.scripmaster.ScripQueries;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

public final class ScripHolding {
    public IScrip scrip;
    public String scripSymbol = "";
    public long token;
    public float lastTradedPrice;
    public float bidPrice;
    public float askPrice;

    public ScripHolding(Activity activity, ByteReader bytes) {
        try {
            // The first string is consumed only to advance the reader.
            bytes.readString();
            this.scripSymbol = bytes.readString();
            this.token = bytes.readLong();
            this.lastTradedPrice = bytes.readDecimal(2.0F);
            this.bidPrice = bytes.readDecimal(2.0F);
            this.askPrice = bytes.readDecimal(2.0F);
            ScripQueries scripQueries = ScripQueries.getInstance();
            int exchange = Exchanges.NC.getValue();
            String symbol = this.scripSymbol;
            this.scrip = scripQueries.getScripInfo3(activity, exchange, symbol);
            // fall back to BC when NC has no such scrip
            if (this.scrip == null) {
                scripQueries = ScripQueries.getInstance();
                exchange = Exchanges.BC.getValue();
                symbol = this.scripSymbol;
                this.scrip = scripQueries.getScripInfo3(activity, exchange, symbol);
            }
        } catch (Exception e) {
        }

    }
}
