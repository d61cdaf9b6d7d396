/*
 * One row read from a binary stream, made of a price and two counts. formatValue renders buyCount
 * in crore and lakh units.
 */
package market.chart;

import app.io.ByteReader;

public final class AmountEntry {

	public long buyCount;
	public long sellCount;
	public float value;

	public AmountEntry() {
	}

	public AmountEntry(ByteReader reader, short precision) {
		// A precision whose last digit is 3 reads the price with length 4, otherwise 2: 13 gives
		// 4, 12 gives 2, and -3 gives 2 because Java's % keeps the sign.
		int len = precision % 10 == 3 ? 4 : 2;
		this.value = reader.readPrice(len);
		this.buyCount = reader.readLong();
		this.sellCount = reader.readLong();
	}

	public final String formatValue() {
		if (buyCount <= 0) {
			return "0";
		}

		// Worked values: 25,000,000 gives "2.50 Cr", 250,000 gives "2.50 Lk" and 999 gives "999".
		// Division is done in float, so very large counts are rounded.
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
