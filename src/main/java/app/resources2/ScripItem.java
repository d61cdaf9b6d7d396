/*
 * Holds one row's live values, formats its price and tracks the lowest and highest values it is
 * fed.
 */
package app.resources2;

import android.graphics.Color;

import com.renbevel.genericmodule.scripmaster.models.CashScripInfo;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.Locale;

public final class ScripItem {
    public IScrip scrip;

    public float price = -1.0f;
    public float minValue, maxValue, openValue;
    public String label;

    public int defaultColor = Color.parseColor("#5d5d5d");

    /** The lowest and highest values the feed has reported for this row, 0 until the first. */
    public float low, high;
    public String volume;

    public ScripItem() {

    }

    public ScripItem(CashScripInfo script, String label) {
        this.scrip = script;
        this.label = label;
    }

    public String formatValue() {
        // -1 means no price yet and is checked first, so scrip is only read once a price exists.
        if (price == -1.0f) {
            return "N/A";
        }

        // exchange values ending in 3 are shown with four decimals
        if (scrip.getExchange().getValue() % 10 == 3) {
            return String.format(Locale.US, "%.4f", price);
        }

        return String.format(Locale.US, "%.2f", price);
    }

    public void updateLowHigh(float value) {
        // Zero counts as unset, so a real low of 0 gets overwritten by the next value.
        if (low == 0 || value < low) {
            low = value;
        }
        // High starts at 0, so values that are all negative leave it at 0.
        if (value > high) {
            high = value;
        }
    }

    public void updateVol(String volume) {
        this.volume = volume;
    }
}
