/*
 * Converts between data values and screen pixels with three matrices. preMatrix holds the data
 * offset and scale, the viewport's touchMatrix holds zoom and pan, and postMatrix holds the
 * content offset. Forward mapping applies pre, touch, then post, and the reverse inverts them in
 * the opposite order. The float arrays are shared scratch buffers, so a result must be read before
 * the next mapping call. The ByteReader constructor fills the same fields with strings instead of
 * matrices.
 */
package market.chart;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.io.Serializable;

import app.chart.engine.ViewPortHandler;
import chartutil.StrikeValueFormatter;
import app.io.ByteReader;

public class ChartMatrices {

	public Object preMatrix;
	public Object postMatrix;
	public Serializable tempX;
	public Serializable tempY;
	public Serializable tempWidth;
	public Serializable tempHeight;
	public Object tempMatrix;
	public Serializable pointBuffer;
	public Object chartMatrix;
	public Object viewMatrix;
	public Object chart;

	public ChartMatrices(ViewPortHandler ltpCallback) {
		this.preMatrix = new Matrix();
		this.postMatrix = new Matrix();
		this.tempX = new float[1];
		this.tempY = new float[1];
		this.tempWidth = new float[1];
		this.tempHeight = new float[1];
		this.tempMatrix = new Matrix();
		this.pointBuffer = new float[2];
		this.chartMatrix = new Matrix();
		this.viewMatrix = new Matrix();
		this.chart = ltpCallback;
	}

	/**
	 * The pointBuffer is reused and the result comes from StrikeValueFormatter.obtain.
	 */
	public final StrikeValueFormatter toChartPoint(float x, float y) {
		float[] points = (float[]) this.pointBuffer;
		points[0] = x;
		points[1] = y;
		this.mapPoints2(points);
		float[] mapped = (float[]) this.pointBuffer;
		return StrikeValueFormatter.obtain(mapped[0], mapped[1]);
	}

	/**
	 * Inverse of toChartPoint, mapping a pixel back to data values.
	 */
	public final StrikeValueFormatter toDataPoint(float x, float y) {
		StrikeValueFormatter point = StrikeValueFormatter.obtain(0.0, 0.0);
		this.mapPointInto(x, y, point);
		return point;
	}

	/**
	 * Fills the caller's point in place through the shared pointBuffer.
	 */
	public final void mapPointInto(float v1, float v2, StrikeValueFormatter point) {
		float[] p = (float[]) this.pointBuffer;
		p[0] = v1;
		p[1] = v2;
		this.invertPoints((float[]) this.pointBuffer);
		float[] x = (float[]) this.pointBuffer;
		point.x = (double) x[0];
		point.y = (double) x[1];
	}

	/**
	 * Applies the three matrices in the same order as mapPoints2, so a path drawn in data units
	 * ends up in pixels.
	 */
	public final void transformPath(Path p) {
		p.transform((Matrix) this.preMatrix);
		p.transform(((ViewPortHandler) this.chart).touchMatrix);
		p.transform((Matrix) this.postMatrix);
	}

	/**
	 * The matrices are inverted in reverse order (post, touch, pre) so that this undoes
	 * mapPoints2. tempMatrix is reset before each invert and reused for all three steps.
	 */
	public final void invertPoints(float[] src) {
		Matrix m = (Matrix) this.tempMatrix;
		m.reset();
		((Matrix) this.postMatrix).invert(m);
		m.mapPoints(src);
		m.reset();
		((ViewPortHandler) this.chart).touchMatrix.invert(m);
		m.mapPoints(src);
		m.reset();
		((Matrix) this.preMatrix).invert(m);
		m.mapPoints(src);
	}

	public final void mapPoints2(float[] src) {
		((Matrix) this.preMatrix).mapPoints(src);
		((ViewPortHandler) this.chart).touchMatrix.mapPoints(src);
		((Matrix) this.postMatrix).mapPoints(src);
	}

	/**
	 * The translation moves the origin to the content's left edge and to chartHeight minus
	 * getDeltaY. Because setupScale flips Y, larger values then rise from that line.
	 */
	public void resetChartOffset() {
		((Matrix) this.postMatrix).reset();
		Matrix matrix = (Matrix) this.postMatrix;
		ViewPortHandler ltpCallback = (ViewPortHandler) this.chart;
		RectF rectF = ltpCallback.contentRect;
		float left = rectF.left;
		float top = ltpCallback.chartHeight - ltpCallback.getDeltaY();
		matrix.postTranslate(left, top);
	}

	/**
	 * Worked example: with x=0 and w=100 over a content width of 500, scaleX is 5 and a value of
	 * 20 maps to 100 px. The negative Y scale makes larger values move up. A zero w or h gives an
	 * infinite scale, which is set to 0.
	 */
	public final void setupScale(float x, float w, float h, float y) {
		float scaleX = ((ViewPortHandler) this.chart).getContentWidth() / w;
		float scaleY = ((ViewPortHandler) this.chart).contentRect.height() / h;
		if (Float.isInfinite(scaleX)) {
			scaleX = 0.f;
		}
		if (Float.isInfinite(scaleY)) {
			scaleY = 0.f;
		}
		((Matrix) this.preMatrix).reset();
		((Matrix) this.preMatrix).postTranslate(-x, -y);
		((Matrix) this.preMatrix).postScale(scaleX, -scaleY);
	}

	public final void mapScaledRect(RectF rect) {
		// Scaling by 1 leaves top and bottom unchanged, so this maps the same way as mapRect2.
		rect.top *= 1.0F;
		rect.bottom *= 1.0F;
		((Matrix) this.preMatrix).mapRect(rect);
		((ViewPortHandler) this.chart).touchMatrix.mapRect(rect);
		((Matrix) this.postMatrix).mapRect(rect);
	}

	public final void mapRect2(RectF rect) {
		((Matrix) this.preMatrix).mapRect(rect);
		((ViewPortHandler) this.chart).touchMatrix.mapRect(rect);
		((Matrix) this.postMatrix).mapRect(rect);
	}

	/**
	 * Reads two ints and discards them, then reads eleven strings in the field order below, which
	 * differs from the declaration order at chart.
	 */
	public ChartMatrices(ByteReader byteReader) {
		byteReader.readInt();
		byteReader.readInt();
		this.preMatrix = byteReader.readString();
		this.postMatrix = byteReader.readString();
		this.chart = byteReader.readString();
		this.tempX = byteReader.readString();
		this.tempY = byteReader.readString();
		this.tempWidth = byteReader.readString();
		this.tempHeight = byteReader.readString();
		this.tempMatrix = byteReader.readString();
		this.pointBuffer = byteReader.readString();
		this.chartMatrix = byteReader.readString();
		this.viewMatrix = byteReader.readString();
	}

}
