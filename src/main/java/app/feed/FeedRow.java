package app.feed;

/**
 * One row of a market movers list as the server sends it: the scrip code and the row's figures as
 * text, plus the change and percentage last worked out against basePrice.
 */
public final class FeedRow {
    public int scripCode;
    public long volume;
    public String lastPrice;
    public String changeValue;
    public String openValue;
    public String openChange;
    public String turnover;
    public String quantity;
    public String quantityChange;
    public String averageVolume;
    public String premiumValue;
    public String gapValue;
    public String oiValue;
    public String extremeValue;
    public String extremeDate;
    public String extremeChange;
    public String allTimeValue;
    public String allTimeDate;
    public String allTimeChange;
    public String basePrice;
    public String change;
    public String percentChange;
}
