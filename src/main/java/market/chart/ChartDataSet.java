/*
 * Container for one chart response, holding the time range and step plus quantity and amount rows.
 * Both lists start empty rather than null.
 */
package market.chart;

import java.util.ArrayList;

public final class ChartDataSet {

	public long timeStep;
	public ArrayList<QuantityEntry> quantityEntries;
	public ArrayList<AmountEntry> amountEntries;
	public long startTime;
	public long endTime;

	public ChartDataSet() {
		this.quantityEntries = new ArrayList<QuantityEntry>();
		this.amountEntries = new ArrayList<AmountEntry>();
	}

}
