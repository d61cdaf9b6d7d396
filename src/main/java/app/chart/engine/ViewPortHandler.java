/*
 * Tracks the chart's content rectangle and its pan and zoom matrix, and keeps that matrix within
 * the configured scale and translation limits. refresh copies a gesture matrix into touchMatrix,
 * clamps it with limitTransform and writes the result back. The minimum-scale setters reapply the
 * limits at once. The bound checks test whether a screen coordinate lies inside contentRect, some
 * with a one-pixel tolerance.
 */
package app.chart.engine;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public class ViewPortHandler {

    /**
     * Current transform; limitTransform keeps its scale and translation entries within the limits
     * below.
     */
    public final Matrix touchMatrix = new Matrix();

    public RectF contentRect = new RectF();

    public float chartWidth = 0.0f;

    public float chartHeight = 0.0f;

    public float scaleYMin = 1.0f;

    public float scaleYMax = Float.MAX_VALUE;

    public float scaleXMin = 1.0f;

    public float scaleXMax = Float.MAX_VALUE;

    public float scaleX = 1.0f;

    public float scaleY = 1.0f;

    public float transX = 0.0f;

    public float transXMax = 0.0f;

    public float transYMax = 0.0f;

    public float[] matrixValues = new float[9];
    public Matrix matrixTemp = new Matrix();

    public final float getContentWidth() {
        return contentRect.width();
    }

    /**
     * True only when scaleX is not above scaleXMin and scaleXMin itself is not above 1.
     */
    public final boolean isFullyZoomedOutX() {
        return !(scaleX > scaleXMin) && !(scaleXMin > 1.0f);
    }

    public final boolean isFullyZoomedOutY() {
        return !(scaleY > scaleYMin) && !(scaleYMin > 1.0f);
    }

    /**
     * x is cut toward zero to two decimals before the comparison, so 300.129 is tested as 300.12.
     */
    public final boolean isInBottomBound(float x) {
        return contentRect.bottom >= ((float) ((int) (100.0f * x))) / 100.0f;
    }

    /**
     * Accepts x up to one pixel left of the content edge.
     */
    public final boolean isInLeftBound(float x) {
        return contentRect.left <= x + 1.0f;
    }

    public final boolean isInRightBound(float x) {
        return contentRect.right >= (((float) ((int) (100.0f * x))) / 100.0f) - 1.0f;
    }

    public final boolean isInTopBound(float x) {
        return contentRect.top <= x;
    }

    public final boolean isInHorizontalBounds(float x) {
        return isInLeftBound(x) && isInRightBound(x);
    }

    public final boolean isInVerticalBounds(float x) {
        return isInTopBound(x) && isInBottomBound(x);
    }

    public final float[] matrixBuffer = new float[9];

    public final void limitTransform(Matrix matrix, RectF contentRect) {

        matrix.getValues(matrixBuffer);

        float transX = matrixBuffer[Matrix.MTRANS_X];
        float scaleX = matrixBuffer[Matrix.MSCALE_X];

        float transY = matrixBuffer[Matrix.MTRANS_Y];
        float scaleY = matrixBuffer[Matrix.MSCALE_Y];

        this.scaleX = Math.min(Math.max(scaleXMin, scaleX), scaleXMax);
        this.scaleY = Math.min(Math.max(scaleYMin, scaleY), scaleYMax);

        float width = contentRect != null ? contentRect.width() : 0f;
        float height = contentRect != null ? contentRect.height() : 0f;


        // Pan range for width 1000, scaleX 2 and transXMax 0: transX stays between -1000 and 0, so
        // zoomed content slides left only until its right edge meets the right side.
        this.transX = Math.min(Math.max(transX, -width * (this.scaleX - 1f) - transXMax), transXMax);
        // transY is clamped to [-transYMax, height*(scaleY-1)+transYMax] and written only to the
        // matrix, not to a field.
        transY = Math.max(Math.min(transY, height * (this.scaleY - 1f) + transYMax), -transYMax);


        // Only the scale and translation entries change; skew and perspective keep the values read
        // above.
        matrixBuffer[Matrix.MTRANS_X] = this.transX;
        matrixBuffer[Matrix.MSCALE_X] = this.scaleX;

        matrixBuffer[Matrix.MTRANS_Y] = transY;
        matrixBuffer[Matrix.MSCALE_Y] = this.scaleY;

        matrix.setValues(matrixBuffer);

    }




    public final float getDeltaY() {
        return chartHeight - contentRect.bottom;
    }

    /**
     * Clamping runs before invalidate so the redraw sees the limited matrix, and copying back
     * makes the caller's matrix match it; container is used only when invalidate is true.
     */
    public final void refresh(Matrix newMatrix, View container, boolean invalidate) {
        touchMatrix.set(newMatrix);
        limitTransform(touchMatrix, contentRect);


        if (invalidate)
            container.invalidate();

        newMatrix.set(touchMatrix);
    }



    /**
     * The first two arguments become contentRect's left and top; the last two are subtracted from
     * the stored chartWidth and chartHeight to give right and bottom, which this method does not
     * update.
     */
    public final void setChartDimens(float chartWidth, float chartHeight, float offsetLeft, float offsetRight) {
        contentRect.set(chartWidth, chartHeight, this.chartWidth - offsetLeft, this.chartHeight - offsetRight);
    }


    /**
     * Values below 1 are raised to 1, so 0.5 becomes 1; the matrix is then re-clamped, pushing a
     * current scale below the new minimum up to it.
     */
    public final void setMinimumScaleX(float xScale) {
        if (xScale < 1f) {
            xScale = 1f;
        }
        scaleXMin = xScale;
        limitTransform(touchMatrix, contentRect);
    }

    public final void setMinimumScaleY(float yScale) {
        if (yScale < 1f) {
            yScale = 1f;
        }
        scaleYMin = yScale;
        limitTransform(touchMatrix, contentRect);
    }
}
