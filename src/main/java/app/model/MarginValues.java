/*
 * Decodes a margin breakdown from a ByteReader and then clamps selected fields so that none of
 * them stays positive. The fields are read in a fixed order after a leading long that is
 * discarded, so the order of assignments must match the message layout. Which fields are clamped
 * depends on messageCode: pending premium, span risk offset, ELM and delivery margin are clamped
 * for every code, while 9079 also clamps volatility share and other codes also clamp MTM loss and
 * adhoc margin.
 */
package app.model;

import app.io.ByteReader;

public final class MarginValues {
    public float initialMargin;
    public float maintenanceMargin;
    public float varMargin;
    public float elmMargin;
    public float premiumValue;
    public float spanRequirement;
    public float exposureRequirement;
    public float additionalMargin;
    public float pendingPremium;
    public float mtmLoss;
    public float deliveryMargin;
    public float optionValue;
    public float netValue;
    public float adhocMargin;
    public float spanRiskOffset;
    public float totalMargin;
    public float volatilityShare;
    public float marginHeld;

    public MarginValues(int messageCode, ByteReader bytes) {
        // Consumes and drops the leading long so that the first margin value is read from the
        // right offset.
        bytes.readLong();
        this.initialMargin = bytes.readDecimal(2.0F);
        this.maintenanceMargin = bytes.readDecimal(2.0F);
        this.varMargin = bytes.readDecimal(2.0F);
        this.elmMargin = bytes.readDecimal(2.0F);
        this.premiumValue = bytes.readDecimal(2.0F);
        this.spanRequirement = bytes.readDecimal(2.0F);
        this.exposureRequirement = bytes.readDecimal(2.0F);
        this.additionalMargin = bytes.readDecimal(2.0F);
        this.pendingPremium = bytes.readDecimal(2.0F);
        this.mtmLoss = bytes.readDecimal(2.0F);
        this.deliveryMargin = bytes.readDecimal(2.0F);
        this.optionValue = bytes.readDecimal(2.0F);
        this.netValue = bytes.readDecimal(2.0F);
        this.adhocMargin = bytes.readDecimal(2.0F);
        this.spanRiskOffset = bytes.readDecimal(2.0F);
        this.totalMargin = bytes.readDecimal(2.0F);
        this.volatilityShare = bytes.readDecimal(2.0F);
        this.marginHeld = bytes.readDecimal(2.0F);
        // premiumValue is still read above so that its slot is consumed, but the value is always
        // dropped.
        this.premiumValue = 0.0F;

        // positive values of these fields are clamped to zero
        if (this.pendingPremium > 0.0F) {
            this.pendingPremium = 0.0F;
        }

        if (this.spanRiskOffset > 0.0F) {
            this.spanRiskOffset = 0.0F;
        }

        // Example: an mtmLoss of 150.00 is kept when messageCode is 9079 and becomes 0 for any
        // other code. Negative values pass through unchanged on every path.
        if (messageCode == 9079) {
            if (this.volatilityShare > 0.0F) {
                this.volatilityShare = 0.0F;
            }

            if (this.elmMargin > 0.0F) {
                this.elmMargin = 0.0F;
            }

            if (this.deliveryMargin > 0.0F) {
                this.deliveryMargin = 0.0F;
            }
        } else {
            if (this.mtmLoss > 0.0F) {
                this.mtmLoss = 0.0F;
            }

            if (this.elmMargin > 0.0F) {
                this.elmMargin = 0.0F;
            }

            if (this.deliveryMargin > 0.0F) {
                this.deliveryMargin = 0.0F;
            }

            if (this.adhocMargin > 0.0F) {
                this.adhocMargin = 0.0F;
            }
        }

    }
}
