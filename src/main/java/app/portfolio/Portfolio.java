package app.portfolio;

import hh.a_2;
import hh.c_2;

import java.util.List;

/**
 * The summary is split into segment, totals, overall position and client position blocks;
 * clientPositions stays untyped.
 */
public final class Portfolio {
    @a_2 @c_2(value = "dbSegment") public SegmentSummary segment;
    @a_2 @c_2(value = "dbSummary") public SummaryTotals summary;
    @a_2 @c_2(value = "dbTotal") public TotalPosition total;
    @a_2 @c_2(value = "clientPositions") public List<Object> clientPositions;
}
