/*
 * Holds one scrip's positions across the product types MIS, MIS+, EMF and CNC. One constructor
 * decodes the full snapshot from a ByteReader. The other narrows a decoded snapshot down to the
 * quantity, rate and charge of a single product type. The generic primary, secondary and tertiary
 * fields are filled only by the narrowing constructor.
 */
package app.model;

import app.io.ByteReader;

public final class PositionSnapshot {
    public long primaryAmount = 0L;
    public float secondaryAmount = 0.0F;
    public float tertiaryAmount = 0.0F;
    public String symbol = "";
    public String exchange = "";
    public String productType = "";
    public long misQuantity;
    public float misRate;
    public float misCharge;
    public long misPlusQuantity;
    public float misPlusRate;
    public float misPlusCharge;
    public long cncAmount;
    public float cncRate;
    public float cncCharge;
    public long tradeQuantity;
    public long orderQuantity;
    public long marginQuantity;
    public long emfQuantity = 0L;
    public float emfRate = 0.0F;
    public float emfCharge = 0.0F;
    public long cncQuantity;

    // picks the values of one product type out of a full snapshot
    public PositionSnapshot(PositionSnapshot source, String productType) {
        this.symbol = source.symbol;
        this.exchange = source.exchange;
        this.productType = productType;
        switch (productType) {
            case "MIS+":
                this.primaryAmount = source.misPlusQuantity;
                this.secondaryAmount = source.misPlusRate;
                this.tertiaryAmount = source.misPlusCharge;
                break;
            case "MIS":
                this.primaryAmount = source.misQuantity;
                this.secondaryAmount = source.misRate;
                this.tertiaryAmount = source.misCharge;
                break;
            case "EMF":
                this.primaryAmount = source.emfQuantity;
                this.secondaryAmount = source.emfRate;
                this.tertiaryAmount = source.emfCharge;
                break;
            case "CNC":
                // CNC takes cncAmount, not cncQuantity, as its primary value.
                this.primaryAmount = source.cncAmount;
                this.secondaryAmount = source.cncRate;
                this.tertiaryAmount = source.cncCharge;
        }

    }

    public PositionSnapshot(ByteReader bytes) {
        try {
            this.symbol = bytes.readString();
            this.exchange = bytes.readString();
            // The reads are interleaved: each product group is preceded by another long field
            // (trade, order and margin quantity, then CNC quantity), so changing the order shifts
            // every value after it.
            this.tradeQuantity = bytes.readLong();
            this.misQuantity = bytes.readLong();
            this.misRate = bytes.readDecimal(2.0F);
            this.misCharge = bytes.readDecimal(2.0F);
            this.orderQuantity = bytes.readLong();
            this.misPlusQuantity = bytes.readLong();
            this.misPlusRate = bytes.readDecimal(2.0F);
            this.misPlusCharge = bytes.readDecimal(2.0F);
            this.marginQuantity = bytes.readLong();
            this.emfQuantity = bytes.readLong();
            this.emfRate = bytes.readDecimal(2.0F);
            this.emfCharge = bytes.readDecimal(2.0F);
            this.cncQuantity = bytes.readLong();
            this.cncAmount = bytes.readLong();
            this.cncRate = bytes.readDecimal(2.0F);
            this.cncCharge = bytes.readDecimal(2.0F);
            // The product type is set only after every read succeeds; a failed read leaves it as
            // an empty string.
            this.productType = "CNC";
        } catch (Exception e) {
            e.toString();
        }

    }
}
