package calc;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * P&L arithmetic of the position and holding reports. Rates follow the net position record:
 * buyRate/sellRate are the average buy and sell prices, refPrice the previous close from the feed.
 */
public final class BindingUtils {

    private BindingUtils() {
    }

    /** value as a percent of base; 0 when base is 0 (e.g. 55 of 2450 gives about 2.24). */
    public static float computePercent(float value, float base) {
        return base == 0.0f ? 0.0f : value * 100.0f / base;
    }

    /**
     * Mark-to-market of the open net quantity: (ltp - average of the open side) * netQty * lots.
     * The carry price, when set, is the open average; a zero ltp falls back to refPrice.
     */
    public static float calcMtm(long netQty, long buyQty, float buyRate, long sellQty, float sellRate, float ltp,
                                float carryPrice, int lotMultiplier, float refPrice) {
        if (netQty == 0) {
            return 0.0f;
        }
        float price = ltp != 0.0f ? ltp : refPrice;
        float average = carryPrice != 0.0f ? carryPrice : netQty > 0 ? buyRate : sellRate;
        return (price - average) * netQty * lotMultiplier;
    }

    /** Value traded on both sides, each side at its rate (refPrice where a rate is 0), rounded. */
    public static float calcBrokerage(long buyQty, float buyRate, long sellQty, float sellRate, float refPrice,
                                      long multiplierQty, int digits) {
        float buy = buyQty * (buyRate != 0.0f ? buyRate : refPrice);
        float sell = sellQty * (sellRate != 0.0f ? sellRate : refPrice);
        return round((buy + sell) * multiplierQty, digits);
    }

    /** The day's change on the net quantity: (refPrice - prevPrice) * (buy - sell) * qty multiplier * lots. */
    public static float calcTotalPnl(int digits, float prevPrice, float change, float refPrice, int lotMultiplier,
                                     long buyQty, long sellQty, long multiplierQty) {
        return round((refPrice - prevPrice) * (buyQty - sellQty) * multiplierQty * lotMultiplier, digits);
    }

    /** Booked P&L of the squared-off quantity: min(buy, sell) * (sellRate - buyRate) * multipliers. */
    public static float calcRealisedPnl(int digits, float buyRate, float sellRate, float prevPrice, float unitMultiplier,
                                        long buyQty, long sellQty, long multiplierQty) {
        return round(Math.min(buyQty, sellQty) * (sellRate - buyRate) * multiplierQty * unitMultiplier, digits);
    }

    private static float round(float value, int digits) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return 0.0f;
        }
        return new BigDecimal(Float.toString(value)).setScale(digits, RoundingMode.HALF_UP).floatValue();
    }
}
