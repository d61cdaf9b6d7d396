package feed;

/**
 * One scrip in the order a sorting reply gives.
 */
public final class FeedEntry {
    public short exchangeCode;
    public int scripCode;
}
