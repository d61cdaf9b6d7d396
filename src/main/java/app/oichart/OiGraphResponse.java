package app.oichart;

import java.util.ArrayList;

import app.io.ByteReader;

/**
 * The open interest graph reply (getOIGraphData) after its two leading ints: the put-call ratios
 * of open interest and volume (longs scaled by 100), the point count, then per point the option
 * type (a two-byte length and its text), the strike price (a long scaled by 100), the open
 * interest and the change in open interest (longs).
 */
public final class OiGraphResponse {
    public final float pcrOi;
    public final float pcrVol;
    public final ArrayList<OiDataPoint> dataPoints = new ArrayList<>();

    public OiGraphResponse(ByteReader reader) {
        pcrOi = reader.readDecimal(2);
        pcrVol = reader.readDecimal(2);
        int count = reader.readInt();
        for (int i = 0; i < count; i++) {
            OiDataPoint point = new OiDataPoint();
            point.optionType = reader.readString();
            point.strikePrice = reader.readDecimal(2);
            point.openInterest = reader.readLong();
            point.oiChange = reader.readLong();
            dataPoints.add(point);
        }
    }
}
