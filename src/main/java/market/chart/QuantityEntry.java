/*
 * One row read from a binary stream, made of a price and two counts. formatValue shows buyCount in
 * crore and lakh units.
 */
package market.chart;

import app.io.ByteReader;

public final class QuantityEntry {

	public long buyCount;
	public long sellCount;
	public float value;

	public QuantityEntry() {
	}

	public QuantityEntry(ByteReader reader, short precision) {
		// Precision ending in 3 reads the price with length 4, otherwise 2. For example, 23 gives
		// 4 and 20 gives 2.
		int len = precision % 10 == 3 ? 4 : 2;
		this.value = reader.readPrice(len);
		this.buyCount = reader.readLong();
		this.sellCount = reader.readLong();
	}

	public final String formatValue() {
		// Worked values: 12,345,678 gives "1.23 Cr", 150,000 gives "1.50 Lk" and 42 gives "42". A
		// zero or negative count gives "0".
		if (buyCount <= 0.0F) {
			return "0";
		}
		
		if (buyCount >= 1.0E7F) {
			return String.format("%.2f", buyCount / 1.0E7F) + " Cr";
		} else if (buyCount >= 1.0E5F) {
			return String.format("%.2f", buyCount / 1.0E5F) + " Lk";
		} else if (buyCount > 0.0F) {
			return String.format("%.0f", (float) buyCount);
		} else {
			return "0";
		}
	}

}
