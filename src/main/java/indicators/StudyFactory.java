/*
 * Maps a StudyType to a new study over the given value list and parameters. It returns null for
 * types with no case and for PRICE on chart types other than RENKO or HEIKIN_ASHI. The chart type
 * is consulted only for PRICE, and the three fields reach only the Renko and pivot studies, so
 * callers must set them before asking for those types. The studies in this document build their
 * child averages and RSI through a fresh factory with ChartType2.NONE.
 */
package indicators;

import app.chart.ChartType2;
import app.chart2.ValueProvider;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import renko.BrickSettings;

import java.util.List;

public final class StudyFactory {
    /**
     * Passed to PivotPointStudy; stays 0 if never set.
     */
    public int pivotMode;
    /**
     * Passed to PivotPointStudy; null until a caller sets it.
     */
    public Exchanges exchanges;
    /**
     * Passed to RenkoStudy for PRICE on RENKO charts; null until a caller sets it.
     */
    public BrickSettings brickSettings;

    /**
     * Each call returns a new instance and nothing is cached, so the caller owns and configures
     * the result.
     */
    public final Study createStudy(StudyType studyType, ChartType2 chartType, List<ValueProvider> list, Parameters parameters) {
        Study study = null;
        switch (studyType) {
            case ADX:
                study = new AdxIndicator(list, parameters);
                break;
            case ALLIGATOR:
                study = new AlligatorStudy(list, parameters);
                break;
            case ATR:
                study = new AtrIndicator(list, parameters);
                break;
            case BOLLINGER_BAND:
                study = new BollingerBandStudy(list, parameters);
                break;
            case BOP:
                study = new BopStudy(list, parameters);
                break;
            case CMF:
                study = new ChaikinMoneyFlow(list, parameters);
                break;
            case CMO:
                study = new ChandeMomentumStudy(list, parameters);
                break;
            case CCI:
                study = new CciStudy(list, parameters);
                break;
            case DISPARITY_INDEX:
                study = new DisparityIndex(list, parameters);
                break;
            case DONCHAIN_CHANNEL:
                study = new DonchianChannelStudy(list, parameters);
                break;
            case VORTEX:
                study = new VortexStudy(list, parameters);
                break;
            // Both types map to one class, and the type itself is not passed to the constructor,
            // only the list and parameters.
            case DOUBLE_MOVING_AVG:
            case HIGH_LOW_MOVING_AVG:
                study = new MovingAverageCrossStudy(list, parameters);
                break;
            case ADV:
                study = new AccumulationDistributionStudy(list, parameters);
                break;
            case ELDER_RAY_BEAR:
            case ELDER_RAY_BULL:
                study = new ElderRayStudy(list, parameters);
                break;
            case GANNHILO:
                study = new GannHiLoStudy(list, parameters);
                break;
            case ICHIMOKU:
                study = new IchimokuStudy(list, parameters);
                break;
            case KELTNER_CHANNEL_ATR:
            case KELTNER_CHANNEL_TRAD:
                study = new KeltnerChannelStudy(list, parameters);
                break;
            case KST:
                study = new KstStudy(list, parameters);
                break;
            case MACD:
                study = new MacdStudy(list, parameters);
                break;
            case MFI:
                study = new MfiIndicator(list, parameters);
                break;
            case MOVING_AVG:
                study = new MovingAverageIndicator(list, parameters);
                break;
            case NVI:
                study = new NegativeVolumeIndex(list, parameters);
                break;
            case OBV:
                study = new OnBalanceVolume(list, parameters);
                break;
            case STOCHASTIC:
                study = new StochasticStudy(list, parameters);
                break;
            case PRICE:
                // Only RENKO and HEIKIN_ASHI yield a price study; for other chart types study
                // stays null.
                if (chartType == ChartType2.RENKO) {
                    study = new RenkoStudy(list, parameters, this.brickSettings);
                } else if (chartType == ChartType2.HEIKIN_ASHI)
                    study = new HeikinAshiStudy(list, parameters);
                break;
            case ROC:
                study = new RocIndicator(list, parameters);
                break;
            case PSAR:
                study = new ParabolicSar(list, parameters);
                break;
            case RSI:
                study = new RsiStudy(list, parameters);
                break;
            case SUPERTREND:
                study = new SuperTrend(list, parameters);
                break;
            case ULCER_INDEX:
                study = new UlcerIndexStudy(list, parameters);
                break;
            case PVT:
                study = new PriceVolumeTrendStudy(list, parameters);
                break;
            case VWAP:
                study = new VwapStudy(list, parameters);
                break;
            case ULTIMATE_OSCILLATOR:
                study = new UltimateOscillatorStudy(list, parameters);
                break;
            case STOCH_RSI:
                study = new StochRsiStudy(list, parameters);
                break;
            case TRIX:
                study = new Trix(list, parameters);
                break;
            case WILLIAMS:
                study = new WilliamsRStudy(list, parameters);
                break;
            // All three pivot types share one class, which receives the exchanges and pivotMode
            // fields but not the type.
            case PIVOT_POINT:
            case FIBONACCI_PIVOT_POINT:
            case CAMARILLA_POINT:
                study = new PivotPointStudy(list, parameters, this.exchanges, pivotMode);
                break;
        }
        return study;
    }
}
