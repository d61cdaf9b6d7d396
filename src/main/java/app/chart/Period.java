package app.chart;

/**
 * Bar intervals of a chart, each valued in minutes (a day is 1440, a week 10080, a month 43200,
 * a year 525600); TICK_BY_TICK is 0. The value is sent to the chart server as the interval and
 * compared with the pivot intervals.
 */
public enum Period {
    TICK_BY_TICK(0), ONEMINUTE(1), TWOMINUTE(2), THREEMINUTES(3), FIVEMINUTES(5), TENMINUTES(10),
    FIFTEENMINUTES(15), THIRTYMINUTES(30), FOURTYFIVEMINUTES(45), SIXTYMINUTES(60), NINTYMINUTES(90),
    THREEHOURS(180), FOURHOURS(240), DAILYALL(1440), WEEKLY(10080), MONTHLY(43200), QUATERLY(129600),
    HALFYEARLY(259200), YEARLY(525600);

    private final int value;

    Period(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps a pivot time period name ("Daily", "Weekly", "Monthly", "Quarterly", "Half Yearly",
     * "Yearly") to its period; any other name gives DAILYALL.
     */
    public Period convertTimePeriod(String timePeriod) {
        switch (timePeriod.trim()) {
            case "Weekly":
                return WEEKLY;
            case "Monthly":
                return MONTHLY;
            case "Quarterly":
                return QUATERLY;
            case "Half Yearly":
                return HALFYEARLY;
            case "Yearly":
                return YEARLY;
            default:
                return DAILYALL;
        }
    }
}
