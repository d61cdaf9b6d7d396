/*
 * Lists chart periods, each paired with a fixed integer returned by getValue; six periods share
 * the value 0.
 */
package app.chart;

/**
 * Enum representing different chart periods.
 */
public enum ChartPeriod {
	ALLTICKS(2), DAILY(0), WEEKLY(0), MONTHLY(0), QUATERLY(0), HALFYEARLY(0), YEARLY(0), INTRADAY(1), FIVEDAYS(5), THIRYDAYS(30), NINTYDAYS(90);

	private int value;

	private ChartPeriod(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
