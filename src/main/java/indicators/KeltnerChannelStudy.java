/*
 * Computes Keltner channel upper, middle and lower bands in one of two modes picked by the
 * studytype parameter. In the ATR mode each bar goes to an inner moving-average study and an inner
 * ATR study, and the bands sit at the average plus and minus the multiplier times the ATR. In the
 * traditional mode the class keeps rolling lists of typical price and high-low range, and the
 * bands sit at the mean typical price plus and minus the mean range. updateWithPoint appends band
 * values per bar, updateLastPoint overwrites the newest ones, and updateParameters rebuilds the
 * inner studies and replays the data.
 */
package indicators;

import app.chart2.Candle;
import app.chart2.ChartSeries;
import app.chart2.LineChartSeries;
import app.chart2.ScripValue;
import app.chart2.ValueProvider;

import com.renbevel.espressomobile.chartEngine.study.params.Param;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import network.NetworkUtils;

public final class KeltnerChannelStudy extends Study {
    /**
     * Bands are boxed Floats, so null means not yet computed, and a null band is skipped when
     * series are written.
     */
    public Float upperBand;
    public Float middleBand;
    public Float lowerBand;
    public ArrayList closes;
    public ArrayList ranges;
    public int period;
    public int multiplier;
    public MovingAverageType averageType;
    public MovingAverageIndicator averageStudy;
    public AtrIndicator atrStudy;
    public StudyType studyType;
    
    public KeltnerChannelStudy(final List<ValueProvider> data, final Parameters parameters) {
        // The studytype parameter must name a StudyType constant; valueOf throws otherwise, and in
        // the super call that is not caught.
        super(parameters, data, "KC", StudyType.valueOf(parameters.GetValue("studytype").toString()));
        averageType = MovingAverageType.Simple;
        try {
        	studyType = StudyType.valueOf(parameters.GetValue("studytype").toString());
        	// Inner studies exist only in ATR mode; in the traditional mode they stay null.
        	if (studyType == StudyType.KELTNER_CHANNEL_ATR) {
        		averageStudy = new MovingAverageIndicator(data, buildAverageParams());
        		atrStudy = new AtrIndicator(data, buildAtrParams());
        	}
        	seriesMap = new Hashtable<String, ChartSeries<ValueProvider>>();
        	// period is the field's value at construction; updateCounts writes the current one.
        	seriesMap.put("UKCR", new LineChartSeries(new ArrayList(), period));
        	seriesMap.put("MKCR", new LineChartSeries(new ArrayList(), period));
        	seriesMap.put("LKCR", new LineChartSeries(new ArrayList(), period));        	
        } 
		catch (final Exception ex) {
        }
    }
    
    @Override
    public final void updateWithPoint( final ValueProvider valueProvider2) {
    	if (studyType == StudyType.KELTNER_CHANNEL_ATR) {
    		averageStudy.processPoint(valueProvider2);
    		atrStudy.processPoint(valueProvider2);
        	final List<ValueProvider> averageResult = averageStudy.seriesMap.get("mavg").items;
        	final List<ValueProvider> atrResult = atrStudy.seriesMap.get("ATR").items;
        	if (averageStudy.seriesMap.get("mavg").items.size() > 0) {
        		// Absolute values are taken here; example: an average of 100, an ATR of 2 and a
        		// multiplier of 2 give bands of 104, 100 and 96.
        		middleBand = Math.abs(averageResult.get(averageResult.size() - 1).getValue("result"));
        		upperBand = middleBand + multiplier * Math.abs(atrResult.get(atrResult.size() - 1).getValue("result"));
        		lowerBand = middleBand - multiplier * Math.abs(atrResult.get(atrResult.size() - 1).getValue("result"));
        	}
    	}
    	else {
    		// typical price and bar range, averaged over the period
    		closes.add((valueProvider2.getValue("HIGH") + valueProvider2.getValue("LOW") + valueProvider2.getValue("CLOSE")) / 3.0f);
    		ranges.add(valueProvider2.getValue("HIGH") - valueProvider2.getValue("LOW"));
    		// Typical price of high 12, low 8, close 10 is 10; with period 3, the fourth bar drops
    		// the oldest entry of each list so averages cover the last three.
    		if (closes.size() >= period) {
    			if (closes.size() > period) {
    				ranges.remove(0);
    				closes.remove(0);
    			}
    			middleBand = NetworkUtils.average(closes);
    			// No multiplier is applied in this mode, so the bands sit one mean range from the
    			// middle.
    			upperBand = middleBand + NetworkUtils.average(ranges);
    			lowerBand = middleBand - NetworkUtils.average(ranges);
    		}
    	}
		int _exchangeCode = 0;
		if (valueProvider2 instanceof Candle) {
			_exchangeCode = ((Candle) valueProvider2).exchangeCode;
		} else {
			_exchangeCode = ((ScripValue) valueProvider2).exchange;
		}
    	// Nothing is appended until the shared counter reaches period, and each band list then
    	// gains at most one value per bar.
    	if (counter.intValue() >= period) {
    		if (seriesMap.get("UKCR") !=null && upperBand != null) {	
            	synchronized (seriesMap.get("UKCR")) {
            		seriesMap.get("UKCR").items.add(new ScripValue(upperBand, _exchangeCode, 0));
            	}
            }
    		if (seriesMap.get("MKCR") !=null && middleBand != null) {
            	synchronized (seriesMap.get("MKCR")) {
            		seriesMap.get("MKCR").items.add(new ScripValue(middleBand, _exchangeCode, 0));
            	}
    		}
    		if (seriesMap.get("LKCR") !=null && lowerBand != null) {
				synchronized (seriesMap.get("LKCR")) {
					seriesMap.get("LKCR").items
							.add(new ScripValue(lowerBand, _exchangeCode, 0));
				}
    		}
    	}
    }
    
    @Override
    public final void reset() {
        try {
            if (seriesMap == null) {
                return;
            }
            // Inner studies are reset as well so both modes replay from a clean state.
            counter.set(1);
            final Enumeration<ChartSeries<ValueProvider>> elements = seriesMap.elements();
            while (elements.hasMoreElements()) {
                elements.nextElement().items.clear();
            }
            if (closes != null) {
                closes.clear();
            }
            if (ranges != null) {
                ranges.clear();
            }
            if (averageStudy != null) {
            	averageStudy.reset();
            }
            if (atrStudy != null) {
            	atrStudy.reset();
            }
        } catch (final Exception exception2) {
        }
    }

    @Override
    public final void updateParameters(final Parameters parameters) {
        params = parameters;
        studyType = StudyType.valueOf(parameters.GetValue("studytype").toString());
        // Inner studies are created on first switch into ATR mode and then given fresh parameters;
        // switching back leaves them in place, unused, since every branch checks studyType.
        if (studyType != null && studyType == StudyType.KELTNER_CHANNEL_ATR) {
        	if (averageStudy == null) {
        		averageStudy = new MovingAverageIndicator(inputData, buildAverageParams());
        	}
        	if (atrStudy == null) {
        		atrStudy = new AtrIndicator(inputData, buildAtrParams());
        	}
        	averageStudy.updateParameters(buildAverageParams());
        	atrStudy.updateParameters(buildAtrParams());
        }
        // readParameters must run before recalculate because it recreates the rolling lists that
        // the replay fills again.
        readParameters();
        updateCounts();
        recalculate();
    }
    
    @Override
    public final void updateCounts() {
    	seriesMap.get("MKCR").period = period;
    	seriesMap.get("UKCR").period = period;
    	seriesMap.get("LKCR").period = period;
    }
    @Override
    public final void updateLastPoint(final ValueProvider valueProvider) {
        try {
        	if (studyType == StudyType.KELTNER_CHANNEL_TRAD) {
        		// The newest list entries are replaced in place, so at least one bar must already
        		// have been added.
        		closes.set(closes.size() - 1, (valueProvider.getValue("HIGH") + valueProvider.getValue("LOW") + valueProvider.getValue("CLOSE")) / 3);
        		ranges.set(ranges.size() - 1, valueProvider.getValue("HIGH") - valueProvider.getValue("LOW"));
        		if (closes.size() >= period) {
        			middleBand = NetworkUtils.average(closes);
        			upperBand = middleBand + NetworkUtils.average(ranges);
        			lowerBand = middleBand - NetworkUtils.average(ranges);
        		}
        	} 
        	else {
        		// Results are used as they are here, without the absolute value taken in
        		// updateWithPoint.
        		averageStudy.appendPoint(valueProvider);
        		atrStudy.appendPoint(valueProvider);
                final List<ValueProvider> averageResult = averageStudy.seriesMap.get("mavg").items;
                final List<ValueProvider> atrResult = atrStudy.seriesMap.get("ATR").items;
                if (averageStudy.seriesMap.get("mavg").items.size() > 0) {
            		middleBand = averageResult.get(averageResult.size() - 1).getValue("result");
            		upperBand = middleBand + multiplier * atrResult.get(atrResult.size() - 1).getValue("result");
            		lowerBand = middleBand - multiplier * atrResult.get(atrResult.size() - 1).getValue("result");
            	}
            }
        } catch (final Exception ex) {
        }
		// Runs even if the block above threw, writing whatever band values were last computed.
		if (counter.intValue() >= period) {
			if (seriesMap.get("MKCR") != null && middleBand != null) {
				synchronized (seriesMap.get("MKCR")) {
					final ScripValue _middleBand = (ScripValue) seriesMap.get("MKCR").items
							.get(seriesMap.get("MKCR").items.size() - 1);
					_middleBand.value = middleBand;
				}
			}
			if (seriesMap.get("UKCR") != null && upperBand != null) {
				synchronized (seriesMap.get("UKCR")) {
					final ScripValue _upperBand = (ScripValue) seriesMap.get("UKCR").items
							.get(seriesMap.get("UKCR").items.size() - 1);
					_upperBand.value = upperBand;
				}
			}
			if (seriesMap.get("LKCR") != null && lowerBand != null) {
				synchronized (seriesMap.get("LKCR")) {
					final ScripValue _lowerBand = (ScripValue) seriesMap.get("LKCR").items.get(seriesMap.get("LKCR").items.size() - 1);
					_lowerBand.value = lowerBand;
				}
			}
		}
    }
    
    @Override
    public final void readParameters() {
        try {
        	// averageType is parsed first, so a bad value skips the period, multiplier and new
        	// lists.
        	averageType = MovingAverageType.valueOf(params.GetValue("averageType").toString());
            period = Integer.parseInt(params.GetValue("avgperiod").toString());
            StudyType studyType1 = StudyType.valueOf(params.GetValue("studytype").toString());
            if (studyType1 == StudyType.KELTNER_CHANNEL_ATR) {
   				// multiplier is read only in ATR mode and otherwise keeps its previous value.
   				multiplier = Integer.parseInt(params.GetValue("multiplier").toString());
   			}
            // Fresh lists drop all buffered values, so the data must be replayed to refill them.
            closes = new ArrayList();
            ranges = new ArrayList();
        } catch (final Exception ex) {
        }
    }
    
    public final Parameters buildAtrParams() {
        final Parameters parameters = new Parameters();
        try {
            // The ATR period comes from the period parameter, re-wrapped as an Integer, while
            // averageType and input are shared with the average.
            final int _atrPeriod = Integer.parseInt(params.params.get("period").Value.toString());
			parameters.Add("averageType",params.params.get("averageType"));
	   		parameters.Add("input", params.params.get("input"));
			parameters.Add("period", new Param(Integer.valueOf(_atrPeriod)));
        } catch (final Exception ex) {
        }
        return parameters;
    }
    
    public final Parameters buildAverageParams() {
        final Parameters parameters = new Parameters();
        try {
        	parameters.Add("averageType", params.params.get("averageType"));
        	parameters.Add("input", params.params.get("input"));
			// The average uses avgperiod, the same value readParameters stores as the band period.
			parameters.Add("period", params.params.get("avgperiod"));
        } catch (final Exception exception) {
        }
        return parameters;
    }
}
