/*
 * Builds display names for studies. Most study types map to a fixed prefix followed by a number
 * from one shared counter, so names stay distinct across all types. The PRICE type instead gets a
 * fixed name for Renko and Heikin Ashi charts and null for any other chart, and any type not
 * listed also yields null.
 */
package indicators;

import app.chart.ChartType2;
import ipo.ui.StringHelper;

public final class StudyNames {

    /**
     * Shared by every prefix, so two calls in a row give, for example, mavg0 and then bol1.
     */
    public static int counter;

    public static String uniqueId(String i) {
        StringBuilder builder = StringHelper.newStringBuilder(i);
        int id;
        // The read and the increment happen together under the class lock, so two concurrent calls
        // to uniqueId do not get the same number.
        synchronized (StudyNames.class) {
            id = counter++;
        }
        return builder.append(id).toString();
    }

    public static String studyName(StudyType studyType, ChartType2 chartName) {
        switch (studyType) {

            case MOVING_AVG:
                return uniqueId("mavg");
            case DOUBLE_MOVING_AVG:
                return uniqueId("davg");
            case HIGH_LOW_MOVING_AVG:
                return uniqueId("HLMovAvg");
            case BOLLINGER_BAND:
                return uniqueId("bol");
            case RSI:
                return uniqueId("RSI");
            case STOCHASTIC:
                return uniqueId("sto");
            case ADX:
                return uniqueId("adx");
            case KST:
                return uniqueId("kst");
            case MACD:
                return uniqueId("macd");
            case SUPERTREND:
                return uniqueId("st");
            case ATR:
                return uniqueId("ATR");
            case GANNHILO:
                return uniqueId("GANNHILO");
            case ICHIMOKU:
                return uniqueId("ichi");
            case PSAR:
                return uniqueId("PSAR");
            case PRICE:
                // Renko and Heikin Ashi names carry no number, so each call returns the same text;
                // other charts fall through to the null return.
                if (chartName == ChartType2.RENKO)
                    return "Renko";
                else if (chartName == ChartType2.HEIKIN_ASHI)
                    return "Heikin Ashi";

                break;
            case ROC:
                return uniqueId("ROC");
            case ADV:
                return uniqueId("ADV");
            case CCI:
                return uniqueId("CCI");
            case PIVOT_POINT:
                return uniqueId("PIVOT");
            case FIBONACCI_PIVOT_POINT:
                return uniqueId("FIBONACCI_PIVOT");
            case CAMARILLA_POINT:
                return uniqueId("CAMARILLA");
            case PVT:
                return uniqueId("PVT");
            case VWAP:
                return uniqueId("VWAP");
            case CMO:
                return uniqueId("CMO");
            case WILLIAMS:
                return uniqueId("WILLIAMS");
            case DONCHAIN_CHANNEL:
                return uniqueId("DONCHAIN_CHANNEL");
            case STOCH_RSI:
                return uniqueId("SRSI");
            case TRIX:
                return uniqueId("TRIX");
            case ULTIMATE_OSCILLATOR:
                return uniqueId("ULT_OSC");
            case VORTEX:
                return uniqueId("Vortex");
            case ELDER_RAY_BULL:
                return uniqueId("Elder_ray_bull");
            case ELDER_RAY_BEAR:
                return uniqueId("Elder_ray_bear");
            case KELTNER_CHANNEL_TRAD:
                return uniqueId("kc_traditional");
            case KELTNER_CHANNEL_ATR:
                return uniqueId("kc_atr");
            case CMF:
                return uniqueId("Chaikin_MF");
            case OBV:
                return uniqueId("OBV");
            case ULCER_INDEX:
                return uniqueId("UlcerIndex");
            case MFI:
                return uniqueId("moneyFlowIndex");
            case BOP:
                return uniqueId("BOP");
            case DISPARITY_INDEX:
                return uniqueId("DI");
            case BORING_CANDLE:
                return uniqueId("BoringCandle");
            case NVI:
                return uniqueId("NVI");
            case ALLIGATOR:
                return uniqueId("ALLIGATOR");
        }
        // Null is returned for PRICE on other charts and for any type without a case.
        return null;
    }

}
