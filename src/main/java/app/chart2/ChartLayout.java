package app.chart2;

import android.content.Context;
import android.graphics.Rect;

import app.chart.ChartType2;

import com.renbevel.espressomobile.R;

import indicators.StudyType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the geometry and display settings of one chart pane: its series id, chart type, study
 * type, title, and a set of Android Rects for the chart area and small square buttons near its top
 * edge. The constructor allocates every Rect and a ButtonLayout, so layoutRects only changes
 * existing objects. layoutRects reads dimension resources from the given Context and places each
 * rect relative to the passed coordinates. Any exception there is swallowed, leaving the rects as
 * far as they had been set.
 */
public final class ChartLayout implements Serializable {
    public String symbol;
    public Rect chartRect, upArrowRect, leftArrowRect, rightArrowRect, downRect, midRect;
    public ChartType2 period;
    public int activeIndex = 0;
    public float left, top, width, height, arrowX, arrowY;
    public boolean hasVolume, visible;
    public StudyType chartModel;
    public String title;
    public List<String> labels;
    public ArrayList markers;
    /**
     * An inner, non-static instance created with this.new, so it holds a reference to its
     * ChartLayout.
     */
    public ButtonLayout layout;

    public ChartLayout(String seriesId, ChartType2 chartType, StudyType chartModel, boolean visible, boolean showLabels, String label, String value) {
        symbol = seriesId;
        this.chartModel = chartModel;
        period = chartType;
        this.visible = visible;
        title = label;
        // hasVolume takes the showLabels argument and title takes label, while value goes into
        // layout.label.
        hasVolume = showLabels;
        labels = new ArrayList<>();
        layout = this.new ButtonLayout();
        markers = new ArrayList();
        layout.label = value;
        chartRect = new Rect();
        upArrowRect = new Rect();
        leftArrowRect = new Rect();
        rightArrowRect = new Rect();
        midRect = new Rect();
        downRect = new Rect();
    }

    public final void layoutRects(Context context, float x, float y, float xEnd, float yEnd, int width, int height) {
        try {
            // arrowX is derived from y, not x, offset by the 34dp dimension; arrowY sits that same
            // distance above yEnd.
            arrowX = y + (context.getResources().getDimensionPixelSize(R.dimen.thirty_four_dp));
            arrowY = yEnd - context.getResources().getDimensionPixelSize(R.dimen.thirty_four_dp);

            left = x;
            top = y;
            // The width and height fields receive xEnd and yEnd, while the int parameters width
            // and height are used separately below.
            this.width = xEnd;
            this.height = yEnd;
            // The chart rect starts at xEnd horizontally, spans yEnd pixels down from y, and
            // reaches right to the width parameter.
            chartRect.left = (int) xEnd;
            chartRect.top = (int) y;
            chartRect.bottom = (int) (y + yEnd);
            chartRect.right = width;

            // The up-arrow rect starts at the midpoint of x and xEnd, straddles the chart's bottom
            // edge by 5dp each way, and is 20dp wide.
            upArrowRect.left = (int) ((x + xEnd) / 2);
            upArrowRect.top = (int) (chartRect.bottom - context.getResources().getDimensionPixelSize(R.dimen.fivedp));
            upArrowRect.bottom = (int) (chartRect.bottom + context.getResources().getDimensionPixelSize(R.dimen.fivedp));
            upArrowRect.right = upArrowRect.left + context.getResources().getDimensionPixelSize(R.dimen.twenty_dp);


            // The left arrow ends 5dp left of xEnd and the right arrow starts 5dp right of it;
            // each is 20dp square and 2dp below y. Example with xEnd 300, where 5dp is 5px and
            // 20dp is 20px: the left arrow spans 275 to 295 and the right arrow 305 to 325.
            leftArrowRect.right = (int) xEnd - context.getResources().getDimensionPixelSize(R.dimen.fivedp);
            leftArrowRect.left = leftArrowRect.right - context.getResources().getDimensionPixelSize(R.dimen.twenty_dp);

            leftArrowRect.top = (int) y + context.getResources().getDimensionPixelSize(R.dimen.twodp);
            leftArrowRect.bottom = leftArrowRect.top + context.getResources().getDimensionPixelSize(R.dimen.twenty_dp);

            rightArrowRect.left = (int) xEnd + context.getResources().getDimensionPixelSize(R.dimen.fivedp);
            rightArrowRect.right = rightArrowRect.left + context.getResources().getDimensionPixelSize(R.dimen.twenty_dp);

            rightArrowRect.top = (int) y + context.getResources().getDimensionPixelSize(R.dimen.twodp);
            rightArrowRect.bottom = rightArrowRect.top + context.getResources().getDimensionPixelSize(R.dimen.twenty_dp);

            // downRect sits 5dp left of the left arrow, so leftArrowRect has to be placed before
            // it.
            downRect.right = (int) (leftArrowRect.left - context.getResources().getDimensionPixelSize(R.dimen.fivedp));
            downRect.left = downRect.right - context.getResources().getDimensionPixelSize(R.dimen.twenty_dp);

            downRect.top = (int) y + context.getResources().getDimensionPixelSize(R.dimen.twodp);
            downRect.bottom = downRect.top + context.getResources().getDimensionPixelSize(R.dimen.twenty_dp);

            // activeIndex is compared with the height parameter. When they differ, midRect goes
            // one more slot left, past downRect. Otherwise its four edges are taken from
            // leftArrowRect and downRect, which yields the same box as downRect.
            if (activeIndex != height) {
                midRect.right = (int) (downRect.left - context.getResources().getDimensionPixelSize(R.dimen.fivedp));
                midRect.left = midRect.right - context.getResources().getDimensionPixelSize(R.dimen.twenty_dp);
                midRect.top = (int) y + context.getResources().getDimensionPixelSize(R.dimen.twodp);
                midRect.bottom = midRect.top + context.getResources().getDimensionPixelSize(R.dimen.twenty_dp);
            } else {
                midRect.right = (int) (leftArrowRect.left - context.getResources().getDimensionPixelSize(R.dimen.fivedp));
                midRect.left = downRect.right - context.getResources().getDimensionPixelSize(R.dimen.twenty_dp);
                midRect.top = (int) y + context.getResources().getDimensionPixelSize(R.dimen.twodp);
                midRect.bottom = downRect.top + context.getResources().getDimensionPixelSize(R.dimen.twenty_dp);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Per-pane label holder whose three Rects are allocated up front; label is set from the
     * ChartLayout constructor's value argument.
     */
    public final class ButtonLayout {
        public Rect labelRect, valueRect, iconRect;
        public String label;

        public ButtonLayout() {
            labelRect = new Rect();
            valueRect = new Rect();
            iconRect = new Rect();
        }
    }
}
