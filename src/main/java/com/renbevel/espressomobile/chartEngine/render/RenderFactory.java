/*
 * Builds the list of renderers that draw one chart study. A switch on the study type creates one
 * BasicRender per output line, or its VolumeRender or PivotStudyRender subclass. All of them share
 * the caller's context, study type and key, and are told apart by the name passed as the fifth
 * argument. Most studies get fixed appearances such as LINE or VERTICAL_BAR; only the price and
 * volume branches use the caller's renderType. The second overload builds volume itself so it can
 * pass the volume-plus flag, and hands every other listed study to the first overload. A study
 * type with no case yields an empty list.
 */
package com.renbevel.espressomobile.chartEngine.render;

import app.chart.ChartType;
import app.chart.ChartType2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import indicators.MovingAverageType;
import indicators.StudyType;

/**
 *         Factory to return different {@link BasicRender} object for each indicator.
 */
public class RenderFactory {


    private RenderFactory() {
        // Don't create object.
    }

    /**
     * To assign respective renderer for each different study types. See {@link StudyType} class.
     */

    public static List<BasicRender> getRender(Context context, ChartType renderType, StudyType studyType, ChartType2 chartType, MovingAverageType movingAverageType, String key) {
        // A new list is built on every call, and renderers sit in it in the order they are added
        // below; for example MACD gives Basic, then Signal, then Histogram.
        List<BasicRender> renders = new ArrayList<>();
        // Switching on a null studyType throws NullPointerException, as Java does for any enum
        // switch on null; nothing checks for null before this.
        switch (studyType) {
            case PRICE:
                // Renko and Heikin-Ashi price charts are always drawn as candles whatever
                // renderType asks for, each under its own output name. Any other chartType,
                // including null, uses the caller's renderType under the name Price.
                if (chartType == ChartType2.RENKO) {
                    renders.add(new BasicRender(context, ChartType.CANDLE, studyType, key, "Renko"));
                } else if (chartType == ChartType2.HEIKIN_ASHI) {
                    renders.add(new BasicRender(context, ChartType.CANDLE, studyType, key, "HeikinAshi"));
                } else {
                    renders.add(new BasicRender(context, renderType, studyType, key, "Price"));
                }
                break;

            case VOLUME:
                // This overload always passes false for the volume-plus flag; only the
                // seven-argument getRender can pass true.
                final BasicRender volumeRender = new VolumeRender(context, renderType, studyType, key, "Volume", false);
                // As a Java format pattern, %.0f keeps no decimal places, so a value of 1234.6
                // would read 1235.
                volumeRender.setLabelFormat("%.0f");
                renders.add(volumeRender);
                break;

            case MOVING_AVG:
                // The output name comes from the chosen moving average type. This is the only case
                // that reads movingAverageType, and it must not be null here or the call throws
                // NullPointerException.
                final String nameSimpleEMA = movingAverageType.getShortName(movingAverageType);
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, nameSimpleEMA));
                break;

            // Both two-average studies share the same pair of output names, MAVGF then MAVGS.
            case HIGH_LOW_MOVING_AVG:
            case DOUBLE_MOVING_AVG:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "MAVGF"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "MAVGS"));
                break;

            case BOLLINGER_BAND:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "UBB"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "LBB"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "BBAVG"));
                break;

            case ADX:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "PDI"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "MDI"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "ADXAVG"));
                break;

            case STOCHASTIC:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "Slow"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "Fast"));
                break;

            case KST:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "KSTR"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "KSTAVG"));
                break;

            case MACD:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "Basic"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "Signal"));
                // MACD mixes appearances: two lines plus a vertical-bar histogram.
                renders.add(new BasicRender(context, ChartType.VERTICAL_BAR, studyType, key, "Histogram"));
                break;

            case RSI:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "RSIR"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "RSIAVG"));
                break;

            case SUPERTREND:
                // Supertrend uses its own SUPERTREND_LINE appearance rather than a plain LINE.
                renders.add(new BasicRender(context, ChartType.SUPERTREND_LINE, studyType, key, "STR"));
                break;

            case ICHIMOKU:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "tenk"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "kijun"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "spanB"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "spanA"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "chikou"));
                // The sixth Ichimoku entry is created with ChartType.NONE under the name color0,
                // unlike the five line entries before it.
                renders.add(new BasicRender(context, ChartType.NONE, studyType, key, "color0"));
                break;

            case ATR:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "ATRR"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "TR"));
                break;

            case GANNHILO:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "GannHL"));
                break;

            case PSAR:
                // Parabolic SAR is the only study here drawn with the CIRCLE appearance.
                renders.add(new BasicRender(context, ChartType.CIRCLE, studyType, key,"PSAR"));
                break;

            case ROC:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "ROCR"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "ROCAVG"));
                break;

            case CCI:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "CCIR"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "CCIAVG"));
                break;

            case ADV:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "ADV"));
                break;

            case BOP:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "BOP"));
                break;

            case NVI:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "NVI"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "NVIAVG"));
                break;

            case ALLIGATOR:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "JAW"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "TEETH"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "LIPS"));
                break;

            // Standard and Fibonacci pivots share the same seven PivotStudyRender entries: PP,
            // then R1/S1 through R3/S3, each given the extra argument Daily.
            case PIVOT_POINT:
            case FIBONACCI_PIVOT_POINT:
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "PP","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "R1","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "S1","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "R2","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "S2","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "R3","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "S3","Daily"));
                break;

            // Camarilla uses CP as its centre name and goes up to R6/S6, giving thirteen
            // PivotStudyRender entries instead of seven.
            case CAMARILLA_POINT:
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "CP","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "R1","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "S1","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "R2","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "S2","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "R3","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "S3","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "R4","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "S4","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "R5","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "S5","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "R6","Daily"));
                renders.add(new PivotStudyRender(context, ChartType.PIVOT_LINE, studyType, key, "S6","Daily"));
                break;

            case PVT:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "PVT"));
                break;

            case CMO:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "CMO"));
                break;

            // NONE falls through to the boring-candle renderer, so a study type of NONE still
            // yields one candle renderer rather than an empty list.
            case NONE:
            case BORING_CANDLE:
                renders.add(new BasicRender(context, ChartType.CANDLE, studyType, key, "BoringCandle"));
                break;

            case VWAP:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "VWAP"));
                break;

            case WILLIAMS:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "WM"));
                break;

            case DONCHAIN_CHANNEL:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "UDCR"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "MDCR"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "LDCR"));
                // Like Ichimoku, Donchian gets a trailing ChartType.NONE entry, here named DCLOUD,
                // after its three lines.
                renders.add(new BasicRender(context, ChartType.NONE, studyType, key, "DCLOUD"));
                break;

            case STOCH_RSI:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "StochRSI"));
                break;

            case TRIX:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "Trix"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "TrixMvgAvg"));
                break;

            case ULTIMATE_OSCILLATOR:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "ULT_OSC"));
                break;

            case VORTEX:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "+VIR"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "-VIR"));
                // Vortex and CMF both add a LINE entry named HRZ after their main lines.
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "HRZ"));
                break;

            // The two Elder Ray studies are separate types, each with a single vertical-bar
            // renderer.
            case ELDER_RAY_BULL:
                renders.add(new BasicRender(context, ChartType.VERTICAL_BAR, studyType, key, "ERBullR"));
                break;

            case ELDER_RAY_BEAR:
                renders.add(new BasicRender(context, ChartType.VERTICAL_BAR, studyType, key, "ERBearR"));
                break;

            // Both Keltner variants share the same upper, middle and lower output names.
            case KELTNER_CHANNEL_TRAD:
            case KELTNER_CHANNEL_ATR:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "UKCR"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "MKCR"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "LKCR"));
                break;

            case CMF:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "CMF"));
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "HRZ"));
                break;

            case MFI:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "MFI"));
                break;

            case OBV:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "OBV"));
                break;

            case ULCER_INDEX:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "ULCER_INDEX"));
                break;

            case DISPARITY_INDEX:
                renders.add(new BasicRender(context, ChartType.LINE, studyType, key, "DI"));
                break;

            // Any StudyType constant not named above leaves the list empty.
            default:
                break;
        }

        return renders;
    }

    /**
     * Gives the same result as the six-argument getRender, except that a volume study gets the
     * caller's isVolumePlusEnabled flag; note that the flag comes before key in the argument
     * order.
     */
    public static List<BasicRender> getRender(Context context, ChartType renderType, StudyType studyType, ChartType2 chartType, MovingAverageType movingAverageType, boolean isVolumePlusEnabled, String key) {
        // This empty list is returned only when studyType has no case below; otherwise it is
        // replaced.
        List<BasicRender> renders = new ArrayList<>();

        switch (studyType) {
            // Volume is built here rather than delegated because the other overload hard-codes the
            // flag to false.
            case VOLUME:
                final BasicRender volumeRender = new VolumeRender(context, renderType, studyType, key, "Volume", isVolumePlusEnabled);
                volumeRender.setLabelFormat("%.0f");
                renders.add(volumeRender);
                break;

            // Every study listed here must also have a case in the six-argument getRender. A
            // StudyType added there but not here gets an empty list from this overload.
            case PRICE:
            case MOVING_AVG:
            case HIGH_LOW_MOVING_AVG:
            case DOUBLE_MOVING_AVG:
            case BOLLINGER_BAND:
            case ADX:
            case STOCHASTIC:
            case KST:
            case MACD:
            case RSI:
            case SUPERTREND:
            case ICHIMOKU:
            case ATR:
            case GANNHILO:
            case PSAR:
            case ROC:
            case CCI:
            case ADV:
            case BOP:
            case NVI:
            case ALLIGATOR:
            case PIVOT_POINT:
            case FIBONACCI_PIVOT_POINT:
            case CAMARILLA_POINT:
            case PVT:
            case CMO:
            case NONE:
            case BORING_CANDLE:
            case VWAP:
            case WILLIAMS:
            case DONCHAIN_CHANNEL:
            case STOCH_RSI:
            case TRIX:
            case ULTIMATE_OSCILLATOR:
            case VORTEX:
            case ELDER_RAY_BULL:
            case ELDER_RAY_BEAR:
            case KELTNER_CHANNEL_TRAD:
            case KELTNER_CHANNEL_ATR:
            case CMF:
            case MFI:
            case OBV:
            case ULCER_INDEX:
            case DISPARITY_INDEX:
                // The delegated call returns its own new list, which replaces the empty one
                // created above.
                renders = getRender(context, renderType, studyType, chartType, movingAverageType, key);
                break;

            default:
                break;
        }

        return renders;
    }

}
