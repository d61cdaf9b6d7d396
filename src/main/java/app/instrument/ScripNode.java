/*
 * Scrip tree node whose identifiers, name and symbol are fixed at construction, with only series
 * left writable.
 */
package app.instrument;

import java.util.List;

public final class ScripNode {
    public final int id;
    public final int groupId;
    public final int exchangeId;
    public final int segmentId;
    public String series;
    public final String name;
    public final String symbol;
    public final List<ScripNode> children = null;

    /**
     * Parameter order differs from field order: symbol comes second and segmentId last, so the
     * adjacent int arguments need care.
     */
    public ScripNode(int id, String symbol, int groupId, int exchangeId, String name, String series, int segmentId) {
        this.id = id;
        this.groupId = groupId;
        this.exchangeId = exchangeId;
        this.segmentId = segmentId;
        this.symbol = symbol;
        this.name = name;
        this.series = series;
    }
}
