/*
 * Holds a derivatives scrip together with its display quote fields.
 */
package app.scrip;

import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

public final class ScripQuote {
    public IScrip scrip;

    public String symbol;

    public String series;

    public float ltp;

    public float change;

    public float high;

    public float low;

    /**
     * Text fields start as "N/A" and prices start at zero until quote data fills them.
     */
    public ScripQuote(DerivativesScripInfo derivativesScrip) {
        symbol = "N/A";
        series = "N/A";
        ltp = 0.0f;
        change = 0.0f;
        high = 0.0f;
        low = 0.0f;
        scrip = derivativesScrip;
    }
}
