/*
 * A single float tagged with an exchange code. It returns the same value for every label and
 * formats it with crore and lakh scaling for display.
 */
package app.chart2;

import com.renbevel.genericmodule.scripmaster.models.Exchanges;

public final class ScripValue implements ValueProvider {
    public float value;
    public int exchange;

    public ScripValue(float value, int exchange, int volume) {
        this.value = value;
        this.exchange = exchange;
    }

    public ScripValue(float value, int exchange) {
        this.value = value;
        this.exchange = exchange;
    }

    @Override
    public float getValue(String label) {
        return value;
    }

    @Override
    public String format(String label) {
        StringBuilder formatted = new StringBuilder();
        try {
            // Thresholds use the absolute value, so negatives scale too: 25000000 prints 2.50Cr,
            // 250000 prints 2.50Lk and -150000 prints -1.50Lk.
            if (Math.abs(this.value) > 10000000) {
                formatted.append(String.format("%.2f", (this.value / 10000000)));
                formatted.append("Cr");
            } else if (Math.abs(this.value) > 100000) {
                formatted.append(String.format("%.2f", (this.value / 100000)));
                formatted.append("Lk");
            } else if (exchange == Exchanges.RN.getValue() || exchange == Exchanges.RM.getValue()) {
                formatted.append(String.format("%.4f", this.value));
            } else {
                formatted.append(String.format("%.2f", this.value));
            }
            return formatted.toString();
        } catch (Exception ex) {
            return formatted.toString();
        }
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
