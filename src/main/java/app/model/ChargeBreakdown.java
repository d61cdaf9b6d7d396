/*
 * Decodes one charge row from a ByteReader, then normalises it: currency-segment scaling, a total,
 * and a product code renamed for display. A leading long is consumed and discarded so the later
 * reads line up.
 */
package app.model;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.io.ByteReader;

public final class ChargeBreakdown {
    public float totalCharges = 0.0F;
    public String productType = "";
    public String symbol = "";
    public String exchange = "";
    public float brokerage = 0.0F;
    public float tax = 0.0F;
    public float stampDuty = 0.0F;
    public float otherCharges = 0.0F;

    public ChargeBreakdown(ByteReader bytes) {
        try {
            bytes.readLong();
            this.symbol = bytes.readString().trim();
            this.brokerage = bytes.readDecimal(2.0F);
            this.tax = bytes.readDecimal(2.0F);
            this.stampDuty = bytes.readDecimal(2.0F);
            this.otherCharges = bytes.readDecimal(2.0F);
            this.exchange = Exchanges.getOrderString(bytes.readExchangeId());
            this.productType = bytes.readString();
            // currency segment values arrive scaled by a further 100
            if (this.exchange.contains("CURR")) {
                this.brokerage /= 100.0F;
                this.tax /= 100.0F;
            }

            // The total counts only brokerage and tax, not stamp duty or other charges.
            this.totalCharges = this.brokerage + this.tax;
            if (this.productType.equalsIgnoreCase("INVST")) {
                this.productType = "CNF";
            } else if (this.productType.equalsIgnoreCase("Margin")) {
                if (!this.exchange.equalsIgnoreCase("NSEFO") && !this.exchange.equalsIgnoreCase("BSEFO")) {
                    this.productType = "MIS";
                } else {
                    this.productType = "MIS+";
                }
            }
        } catch (Exception e) {
            e.toString();
        }

    }
}
