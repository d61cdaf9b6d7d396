/*
 * Checks chart-engine indicator studies against values worked out by hand on short synthetic bar
 * runs. It also checks the candle series' padded range, the mapping of pivot period names and one
 * factory call that yields null. A study is built from candles() bars and Parameters filled by
 * key, either through StudyFactory.createStudy or through a study's own constructor. recalculate()
 * then fills seriesMap, and the tests read the "result" value of items in a named series. The
 * asserted item counts show how many leading bars a period uses up before the first value.
 */
package parts.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renbevel.espressomobile.chartEngine.study.params.Param;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chart.ChartType2;
import app.chart.Period;
import app.chart2.Candle;
import app.chart2.CandleSeries;
import app.chart2.ValueProvider;
import indicators.AccumulationDistributionStudy;
import indicators.PivotPointStudy;
import indicators.PriceVolumeTrendStudy;
import indicators.Study;
import indicators.StudyFactory;
import indicators.StudyType;

/** Indicator computations on known candles against hand computations, and the range rules. */
@RunWith(RobolectricTestRunner.class)
public class IndicatorRulesTest {

    /**
     * Makes one bar per close, 60 seconds apart: each bar opens at the previous close (the first
     * at its own close), with high and low one past the larger and smaller of open and close. For
     * closes 100, 110 the second bar is open 100, high 111, low 99, close 110. volumes must be at
     * least as long as closes.
     */
    static List<ValueProvider> candles(float[] closes, long[] volumes) {
        List<ValueProvider> list = new ArrayList<>();
        for (int i = 0; i < closes.length; i++) {
            float open = i == 0 ? closes[0] : closes[i - 1];
            list.add(new Candle(1_700_000_000L + i * 60L, open, Math.max(open, closes[i]) + 1,
                    Math.min(open, closes[i]) - 1, closes[i], volumes[i], 11));
        }
        return list;
    }

    /**
     * Gives the "result" of the newest item in the named series; an unknown name or an empty
     * series makes the lookup throw instead of returning a default.
     */
    static float last(Study study, String series) {
        List<ValueProvider> items = study.seriesMap.get(series).items;
        return items.get(items.size() - 1).getValue("result");
    }

    @Test
    public void rsiSeedsWithPlainAverageThenWilderSmoothing() {
        Parameters p = new Parameters();
        p.Add("period", new Param(3));
        p.Add("avgperiod", new Param(2));
        p.Add("input", new Param("CLOSE"));
        p.Add("averageType", new Param("Simple"));
        Study rsi = new StudyFactory().createStudy(StudyType.RSI, ChartType2.NONE,
                candles(new float[]{10, 11, 10.5f, 12, 11.5f, 13}, new long[6]), p);
        rsi.recalculate();
        List<ValueProvider> values = rsi.seriesMap.get("RSI").items;
        // gains 1, 0, 1.5 and losses 0, 0.5, 0 give RS 5; then (g*2 + new) / 3 each step
        assertEquals(3, values.size());
        // Six closes give five changes and the first three seed the averages, so only three values
        // exist; the first is 100 - 100 / 6.
        assertEquals(83.333f, values.get(0).getValue("result"), 0.01f);
        // Change -0.5: gain 2.5/3 * 2 / 3 = 0.556, loss (1/3 + 0.5) / 3 = 0.278, RS 2, so 100 -
        // 100/3.
        assertEquals(66.667f, values.get(1).getValue("result"), 0.01f);
        // Change +1.5: gain (1.111 + 1.5) / 3 = 0.870, loss 0.556 / 3 = 0.185, RS 4.7, so 82.456.
        assertEquals(82.456f, values.get(2).getValue("result"), 0.01f);
        // the 2-point simple average of the RSI
        assertEquals((66.667f + 82.456f) / 2, last(rsi, "rsiavg"), 0.01f);
    }

    @Test
    public void rsiOfClosesThatOnlyRiseIsAHundred() {
        Parameters p = new Parameters();
        p.Add("period", new Param(3));
        p.Add("avgperiod", new Param(2));
        p.Add("input", new Param("CLOSE"));
        p.Add("averageType", new Param("Simple"));
        List<ValueProvider> bars = candles(new float[]{10, 11, 11, 12}, new long[4]);
        Study rsi = new StudyFactory().createStudy(StudyType.RSI, ChartType2.NONE, bars, p);
        rsi.recalculate();
        // Changes +1, 0, +1 hold no loss, so RS has a zero divisor and the expected value is the
        // top of the scale.
        assertEquals(100f, last(rsi, "RSI"), 0.01f);
        // the last bar revised by a tick, still higher
        rsi.appendPoint(new Candle(1_700_000_180L, 11, 13, 11, 12.5f, 0, 11));
        // The appended candle's time, base + 180, equals the fourth bar's time, which makes it a
        // revision of that bar rather than a fifth bar.
        assertEquals(100f, last(rsi, "RSI"), 0.01f);
    }

    @Test
    public void volumeStudiesAccumulateFromTheBars() {
        List<ValueProvider> bars = candles(new float[]{100, 110, 99}, new long[]{1000, 2000, 3000});
        Study pvt = new PriceVolumeTrendStudy(bars, new Parameters());
        pvt.recalculate();
        // (110-100)/100*2000 = 200, then (99-110)/110*3000 = -300
        assertEquals(2, pvt.seriesMap.get("PVT").items.size());
        // The first bar has no previous close, and the series keeps the running sum 200 + (-300).
        assertEquals(-100f, last(pvt, "PVT"), 0.01f);

        Study ad = new AccumulationDistributionStudy(bars, new Parameters());
        // The first bar, open and close 100 between 99 and 101, adds 0, so the total is just the
        // other two bars; the wider tolerance absorbs float rounding.
        ad.recalculate();
        // bar 2: high 111, low 99, close 110 -> (11 - 1) / 12 * 2000; bar 3: high 111, low 98, close 99 -> (1 - 12) / 13 * 3000
        assertEquals(10f / 12 * 2000 - 11f / 13 * 3000, last(ad, "advr"), 0.5f);
    }

    @Test
    public void moneyFlowIndexRunsFromZeroToAHundred() {
        Parameters p = new Parameters();
        p.Add("period", new Param(2));
        // typical prices 10, 10.67, 11.67, 11, 12.17: two rises, then a fall, then a rise
        Study mfi = new StudyFactory().createStudy(StudyType.MFI, ChartType2.NONE,
                candles(new float[]{10, 11, 12, 10.5f, 13}, new long[]{100, 200, 300, 400, 500}), p);
        mfi.recalculate();
        List<ValueProvider> values = mfi.seriesMap.get("MFI").items;
        assertEquals(3, values.size());
        // no negative flow in the window: the top of the scale
        assertEquals(100f, values.get(0).getValue("result"), 0.01f);
        for (ValueProvider value : values.subList(1, 3)) {
            assertTrue(value.getValue("result") > 0 && value.getValue("result") < 100);
        }
        // each bar's raw money flow (typical price times volume) counts whole: 11.67 * 300 up,
        // 11 * 400 down, then 12.17 * 500 up
        assertEquals(100f * 3500 / (3500 + 4400), values.get(1).getValue("result"), 0.05f);
        // Bars 4 and 5 give 4400 down and 6083.33 up, about 58.0; bars 3 and 4 above give 3500
        // against 4400, about 44.3.
        assertEquals(100f * 6083.33f / (6083.33f + 4400), values.get(2).getValue("result"), 0.05f);
    }

    @Test
    public void variableAverageMovesTowardThePriceByTheEfficiencyRatio() {
        Parameters p = new Parameters();
        p.Add("period", new Param(3));
        p.Add("averageType", new Param("Variable"));
        p.Add("input", new Param("CLOSE"));
        Study vma = new StudyFactory().createStudy(StudyType.MOVING_AVG, ChartType2.NONE,
                candles(new float[]{10, 12, 11, 13, 14, 13, 15}, new long[7]), p);
        vma.recalculate();
        // Seven closes less the three seed bars leave four averages.
        List<ValueProvider> values = vma.seriesMap.get("mavg").items;
        // seeded with 11 and efficiency 2/3 over 10, 12, 11; the multiplier is 2/4
        assertEquals(4, values.size());
        // 13: efficiency 2/3 again, ratio 1: 0.5 * 13 + 0.5 * 11
        assertEquals(12f, values.get(0).getValue("result"), 0.01f);
        // 14: efficiency 1 over 11, 13, 14, ratio 1.5: 0.75 * 14 + 0.25 * 12
        assertEquals(13.5f, values.get(1).getValue("result"), 0.01f);
    }

    @Test
    public void keltnerAtrBandsAreTheSameWhenRecalculated() {
        Parameters p = new Parameters();
        p.Add("studytype", new Param("KELTNER_CHANNEL_ATR"));
        p.Add("averageType", new Param("Simple"));
        p.Add("input", new Param("CLOSE"));
        p.Add("avgperiod", new Param(3));
        p.Add("period", new Param(3));
        p.Add("multiplier", new Param(2));
        Study keltner = new StudyFactory().createStudy(StudyType.KELTNER_CHANNEL_ATR, ChartType2.NONE,
                candles(new float[]{10, 11, 10.5f, 12, 11.5f, 13}, new long[6]), p);
        // Six bars with a 3-bar average and 3-bar ATR yield four upper bands, which are kept to
        // compare with a second run on the same bars.
        keltner.recalculate();
        List<Float> first = new ArrayList<>();
        for (ValueProvider band : keltner.seriesMap.get("UKCR").items) {
            first.add(band.getValue("result"));
        }
        assertEquals(4, first.size());
        // as when the chart's interval is switched: the same bars give the same bands
        keltner.recalculate();
        List<Float> again = new ArrayList<>();
        for (ValueProvider band : keltner.seriesMap.get("UKCR").items) {
            again.add(band.getValue("result"));
        }
        // List equality compares each Float with equals, so the second run must reproduce every
        // band exactly, with no tolerance.
        assertEquals(first, again);
    }

    @Test
    public void chaikinMoneyFlowCountsAFlatBarAsNoFlow() {
        Parameters p = new Parameters();
        p.Add("period", new Param(2));
        List<ValueProvider> bars = new ArrayList<>();
        bars.add(new Candle(1_700_000_000L, 10, 11, 9, 10.5f, 100, 11));
        // a single trade in the minute: high, low and close are one price
        bars.add(new Candle(1_700_000_060L, 10, 10, 10, 10, 200, 11));
        bars.add(new Candle(1_700_000_120L, 11, 12, 10, 10.5f, 100, 11));
        Study cmf = new StudyFactory().createStudy(StudyType.CMF, ChartType2.NONE, bars, p);
        cmf.recalculate();
        // multipliers 0.5, 0 and -0.5: (50 + 0) / 300, then (0 - 50) / 300
        List<ValueProvider> values = cmf.seriesMap.get("CMF").items;
        // The flat bar's high equals its low, so its multiplier divisor is zero; the test expects
        // 0 flow rather than NaN, while its volume of 200 still counts in both windows' 300.
        assertEquals(2, values.size());
        assertEquals(50f / 300, values.get(0).getValue("result"), 0.001f);
        assertEquals(-50f / 300, values.get(1).getValue("result"), 0.001f);
    }

    @Test
    public void ultimateOscillatorKeepsItsWindowsAfterFlatBars() {
        Parameters p = new Parameters();
        p.Add("period", new Param(2));
        p.Add("period1", new Param(3));
        p.Add("period2", new Param(4));
        List<ValueProvider> bars = new ArrayList<>();
        // high, low, close: three rises, two flat bars (the short window's range sums to 0), two moves
        float[][] hlc = {{11, 9, 10}, {12, 10, 11}, {13, 11, 12}, {14, 12, 13}, {13, 13, 13}, {13, 13, 13}, {14, 12, 12}, {15, 12, 15}};
        for (int i = 0; i < hlc.length; i++) {
            bars.add(new Candle(1_700_000_000L + i * 60L, hlc[i][2], hlc[i][0], hlc[i][1], hlc[i][2], 0, 11));
        }
        Study uo = new StudyFactory().createStudy(StudyType.ULTIMATE_OSCILLATOR, ChartType2.NONE, bars, p);
        // The two flat bars make a zero range in the window covering only them. In the final
        // windows all three ratios are 3/5, so any weighting of them gives 60.
        uo.recalculate();
        // last bar: pressures over ranges 3/5 in each window of 2, 3 and 4 bars (0+3, 0+0+3, 0+0+0+3 over 2+3, 0+2+3, 0+0+2+3)
        assertEquals(60f, last(uo, "ULT_OSC"), 0.01f);
    }

    @Test
    public void pivotLevelsComeFromThePreviousPeriodOnly() {
        // With 120, 100, 110 the array matches the classic pivot (120 + 100 + 110) / 3 = 110, then
        // 2 * 110 - 100 = 120 and 2 * 110 - 120 = 100.
        float[] classic = PivotPointStudy.levels(StudyType.PIVOT_POINT, 120, 100, 110);
        assertEquals(110f, classic[0], 0.001f);
        assertEquals(120f, classic[1], 0.001f);
        assertEquals(100f, classic[2], 0.001f);
        Parameters p = new Parameters();
        p.Add("studytype", new Param("CAMARILLA_POINT"));
        PivotPointStudy camarilla = new PivotPointStudy(candles(new float[]{1, 2}, new long[2]), p, null, 1001);
        camarilla.recalculate();
        // no previous period yet: nothing is drawn
        assertTrue(camarilla.seriesMap.get("CAMARILLA").items.isEmpty());
        // Setting lastBar by hand supplies the previous period: high 120, low 100, close 110,
        // range 20.
        camarilla.lastBar = new Candle(0, 100, 120, 100, 110, 0, 11);
        camarilla.recalculate();
        // Camarilla's R4 is close + range * 1.1 / 2 = 110 + 11.
        assertEquals(110 + 20 * 1.1f / 2, last(camarilla, "R4"), 0.01f);
        assertEquals(13, camarilla.seriesMap.size());
    }

    @Test
    public void candleRangeIsPaddedAndPeriodsMapFromPivotNames() {
        CandleSeries series = new CandleSeries(candles(new float[]{100, 200}, new long[2]));
        // Both bars have low 99 and the second has high 201, so the range before padding is 102.
        series.computeRange(0, 2);
        // low 99, high 201: 5% of 102 below, 10% above
        assertEquals(99 - 5.1f, series.min, 0.01f);
        // Padding is uneven, 5% of the range below and 10% above, giving 93.9 and 211.2.
        assertEquals(201 + 10.2f, series.max, 0.01f);
        assertEquals(Period.HALFYEARLY, Period.ONEMINUTE.convertTimePeriod("Half Yearly"));
        assertEquals(Period.DAILYALL, Period.ONEMINUTE.convertTimePeriod("Daily"));
        // The factory returns null for a PRICE study on a CANDLE chart with no bars, so a caller
        // must check for null before recalculating.
        assertNull(new StudyFactory().createStudy(StudyType.PRICE, ChartType2.CANDLE, new ArrayList<ValueProvider>(), new Parameters()));
    }
}
