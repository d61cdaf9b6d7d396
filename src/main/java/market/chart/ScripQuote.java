/*
 * Latest quote for one scrip that builds display strings for the last price and for the change
 * from the previous close. A value of -1 in lastPrice or openPrice means no value has arrived yet.
 */
package market.chart;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.Locale;

public final class ScripQuote {

	public int marketSegment;
	public long timestamp;
	public float lastPrice = -1.0F;
	public float previousClose;
	public float openPrice = -1.0F;
	public IScrip scrip;
	public int precision;

	public final String getPriceText() {
		if (lastPrice == -1.0F) {
			return "N/A";
		}
		
		// A precision whose last digit is 3 gives four decimals, otherwise two, and Locale.US
		// keeps '.' as the separator. For example, 12.5 gives "12.5000" or "12.50".
		if (precision % 10 == 3) {
			return String.format(Locale.US, "%.4f", lastPrice);
		} else {
			return String.format(Locale.US, "%.2f", lastPrice);
		}
	}

	public final String getChangeText() {
		// A zero previous close means no reference price, and -1 no last price yet, so no change
		// is shown.
		if (previousClose == 0 || lastPrice == -1.0F) {
			return "N/A";
		}

		float change = lastPrice - previousClose;
		// Only positive changes get an explicit '+'. With a previous close of 100, a last price of
		// 101.5 gives "+1.50", 99 gives "-1.00" and 100 gives "0.00".
		String prefix = change > 0 ? "+" : "";

		if (precision % 10 == 3) {
			return prefix + String.format(Locale.US, "%.4f", Float.valueOf(change));
		} else {
			return prefix + String.format(Locale.US, "%.2f", Float.valueOf(change));
		}
	}

}
