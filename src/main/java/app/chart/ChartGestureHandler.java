/*
 * Turns touch input on a chart view into changes of the visible bar window (startIndex, endIndex
 * and offset) kept by the view's chart renderer, and into tool and indicator selection. Drags move
 * the window through scrollToFuture and scrollToPast. Pinches reach applyScrollDelta through
 * PinchZoomListener. Lifting a PAN drag starts a FlingScrollTask on a shared Timer, which keeps
 * calling the scroll methods until scrollSteps runs out. Fields are public and also read and
 * written through the static accessors, so state such as lastFocusX, scrollSteps, flingVelocity
 * and atEdge is shared between UI-thread callbacks and timer threads. Scrolling before the first
 * bar either reloads data directly or sets atEdge so that finishPendingScroll reloads it.
 */
package app.chart;

import android.content.Context;
import android.graphics.Rect;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.widget.Toast;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.tools.AbstractTool;
import com.renbevel.espressomobile.chartEngine.tools.ChartOrderTool;
import com.renbevel.espressomobile.chartEngine.tools.OnToolSelectedListener;
import com.renbevel.espressomobile.chartEngine.util.ChartView;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import androidx.core.view.GestureDetectorCompat;
import app.chart2.ChartLayout;
import app.chart2.ChartState;
import app.chart.menu.VolumeDialogCallback;
import app.chartdata.ChartDataProvider;
import app.core.AppUtils;
import app.dialog.DialogManager;
import chart.data.ChartDataSource;
import chart.render.ChartController;
import chart.render.AbstractChartRenderer;
import indicators.StudyType;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public final class ChartGestureHandler implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, OnToolSelectedListener {

    public ChartDataSource dataSource;
    public ChartView chartView;
    public GestureDetectorCompat gestureDetector;
    public ZoomListener zoomListener;
    public ChartTouchListener gestureHelper;
    public ScaleGestureDetector scaleDetector;
    public float pendingDeltaX;

    public long lastDownTime = 0;
    public long lastTapTime = 0;
    public boolean scrolling = false;
    public float lastFocusX;
    public float lastSpan;
    public boolean atEdge = false;
    public int activeToolIndex = -1;
    public boolean flinging = false;
    public VelocityTracker velocityTracker = null;
    /**
     * Its sign picks the fling direction in FlingScrollTask: negative scrolls toward newer bars,
     * positive toward older bars, and zero stops the task.
     */
    public int flingVelocity = 0;
    /**
     * Holds the bar count of the last drag step and, during a fling, the bars still to travel;
     * FlingScrollTask lowers it on every tick.
     */
    public int scrollSteps;
    public String selectedIndicatorKey;
    /**
     * Created on the first fling and then reused, so every later fling schedules a further task on
     * the same timer thread.
     */
    private Timer flingTimer;
    public ChartGestureHandler(ChartView chartView, ChartDataSource dataSource) {
        this.chartView = chartView;
        this.dataSource = dataSource;
        Context context = chartView.getContext();
        gestureHelper = new ChartTouchListener(this, context);
        scaleDetector = new ScaleGestureDetector(context, new PinchZoomListener(this));
        // The detector gets a ZoomTapListener, not this object, so the constructor does not
        // connect this class's own OnGestureListener callbacks to any detector.
        gestureDetector = new GestureDetectorCompat(chartView.getContext(), new ZoomTapListener());

    }

    public interface ZoomListener {
        void onZoomRequested();
    }

    public final class ZoomTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Until a zoomListener is assigned, double taps do nothing.
            if (zoomListener != null)
                zoomListener.onZoomRequested();
            return false;
        }
    }

    // Checks whether the current chart allows the tool before placing it at (x, y)
    public static String createToolIfAllowed(ChartGestureHandler owner, Context context, AbstractChartRenderer panel, ChartToolType requestedMode, int x, int y) {
        ChartToolType currentMode;
        // The test uses the renderer's current touchMode, not requestedMode. On an AREA chart,
        // every mode except VERTICAL_LINE and PRICE_LABEL is refused with a toast and null is
        // returned.
        if (panel.render.chartType == ChartType.AREA
                && (currentMode = owner.chartView.chartRender.touchMode) != ChartToolType.VERTICAL_LINE
                && currentMode != ChartToolType.PRICE_LABEL) {
            AppUtils.getInstance().showToast(context, Toast.LENGTH_SHORT, "Option not available for area Chart.");
        } else {
            // Allowed when the measure tool is used on a PRICE study, or any other tool is
            // requested, and the chart is not Renko with an ADV study. For example, a Renko chart
            // with an ADV plot refuses every tool, and on success the result of showIndicatorAt is
            // returned.
            if ((requestedMode != ChartToolType.MEASURE_TOOL || panel.plotArea.chartModel == StudyType.PRICE)
                    && (!owner.chartView.chartRender.currentKey.equalsIgnoreCase("Renko") || panel.plotArea.chartModel != StudyType.ADV)) {
                ChartView view = owner.chartView;
                return view.chartRender.showIndicatorAt(view.getContext(), x, y);
            }
            AppUtils.getInstance().showToast(context, Toast.LENGTH_SHORT, "This Tool is only available for Price chart.");
        }
        return null;
    }

    /**
     * Must be called with a non-null velocityTracker on ACTION_MOVE, because that branch uses it
     * without a check.
     */
    public static void handleFlingTouch(ChartGestureHandler owner, MotionEvent motionEvent, int actionMasked, ChartToolType mode, int pointerId) {
        switch (actionMasked) {
            case MotionEvent.ACTION_MOVE:
                owner.velocityTracker.addMovement(motionEvent);
                // A units value of 1 gives velocity in pixels per millisecond. In PAN mode, twice
                // the x velocity is stored as flingVelocity.
                owner.velocityTracker.computeCurrentVelocity(1);
                if (mode != null && mode == ChartToolType.PAN) {
                    int xvelocity2 = (int) owner.velocityTracker.getXVelocity(pointerId);
                    owner.flingVelocity = (xvelocity2 * 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (owner.velocityTracker != null) {
                    if (mode == ChartToolType.PAN) {
                        int xvelocityexact = owner.flingVelocity;
                        // Converts velocity into a per-tick step size. Example: flingVelocity -30
                        // gives range 6; width 1000 and barWidth 10 raise scrollSteps to at least
                        // 50; stepSize = 50 / 6 = 8. The task then scrolls 42, 34, 26 and so on,
                        // once every 75 ms.
                        int xVelocityRange = xvelocityexact / 5;
                        // Velocities below 5 in magnitude would give 0 here, and the division
                        // below would then divide by zero.
                        xVelocityRange = xVelocityRange == 0 ? 1 : xVelocityRange;
                        int xVelocityRangePositive = Math.abs(xVelocityRange);
                        owner.scrollSteps = (int) Math.max(owner.scrollSteps, owner.chartView.chartRender.width / 2.0f / owner.chartView.chartRender.barWidth);
                        // A fling always travels at least 10 bars, and at least half a screen of
                        // bars.
                        int visibleBarCount = owner.scrollSteps = Math.max(owner.scrollSteps, 10);
                        int stepSize = 1;
                        int quotient = visibleBarCount / xVelocityRangePositive;
                        stepSize = quotient > 0 ? quotient : stepSize;
                        if (owner.flingTimer == null) {
                            owner.flingTimer = new Timer();
                        }
                        Timer timer = owner.flingTimer;
                        FlingScrollTask fst = new FlingScrollTask(owner, stepSize);
                        timer.scheduleAtFixedRate(fst, 75, 75);
                    } else {
                        owner.flingVelocity = 0;
                    }
                    // The tracker is released and cleared, so the next gesture must obtain a new
                    // one.
                    owner.velocityTracker.recycle();
                    owner.velocityTracker = null;
                }
                break;
        }
    }

    /**
     * Sets the downloading flag first; callers check chartView.downloading so that a second
     * request is not sent while one is running.
     */
    public void reloadChartData() {
        chartView.setDownloading(true);
        chartView.downloading = true;
        ChartDataProvider cdp = ChartDataProvider.getInstance(chartView);
        ChartState chartState = chartView.chartState;
        IScrip scrip = chartState.scrip;
        // Asks for the chart again using the days, period and scrip in the current chart state.
        cdp.requestChart(chartState.days, chartState.period.getValue(), chartView, scrip, true, false);
    }

    /**
     * Moves the window toward the newest bar by up to steps bars and keeps at least 75% of a
     * screen's worth of bars visible.
     */
    public void scrollToFuture(int steps) {
        int startIndex = chartView.chartRender.startIndex;
        int endIndex = chartView.chartRender.endIndex;
        int length = chartView.chartRender.getBarCount();
        int endValue = length - 1;

        // Now compute how much we're allowed to scroll:
        int allowedScroll = (endIndex != endValue)
                ? steps  // we're not at the most recent side
                : Math.max(endIndex - startIndex - (int) ((chartView.chartRender.width / chartView.chartRender.barWidth) * 75 / 100), 0);
        // otherwise we are at the most recent side
        int scrollBy = Math.min(steps, allowedScroll);
        if (scrollBy == 0) return;

        int newStart = startIndex + scrollBy;
        int newEnd = endIndex + scrollBy;

        // clamp to data limits
        if (newEnd > endValue) {
            newEnd = endValue;
        }
        int visibleRange = (int) ((chartView.chartRender.width / chartView.chartRender.barWidth) * 75 / 100);
        // Keeps the span at least visibleRange bars once newEnd has been clamped, and then keeps
        // newStart from going below zero.
        if (newStart + visibleRange > newEnd) {
            newStart = newEnd - visibleRange;
        }
        if (newStart < 0) {
            newStart = 0;
        }

        // hasMoreData is false only when the window ends on the newest bar.
        chartView.chartRender.hasMoreData = !(newEnd == endValue);
        chartView.chartRender.startIndex = newStart;
        chartView.chartRender.endIndex = newEnd;
        chartView.chartRender.refreshRange();
        HashMap<String, AbstractTool> tools = chartView.chartRender.tools;
        // After the range changes, an order tool recomputes its price value from its pixel
        // position.
        if (tools != null && tools.containsKey(ToolType.CHART_ORDER.toString())) {
            ((ChartOrderTool) tools.get(ToolType.CHART_ORDER.toString())).setActualYValueUsingPixelY();
        }
        ChartFullScreen activity = (ChartFullScreen) chartView.chartRender.activity;
        // The invalidate is posted to the UI thread because FlingScrollTask calls this method from
        // its timer thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chartView.invalidate();
            }
        });
    }

    /**
     * Moves the window toward older bars by up to steps bars, first using up any offset when the
     * window ends on the newest bar.
     */
    public void scrollToPast(int steps) {
        int startIndex = chartView.chartRender.startIndex;
        int endIndex = chartView.chartRender.endIndex;
        int dataSize = chartView.chartRender.getBarCount();

        // At the oldest bar the window does not move; atEdge is set so that hasPendingScroll and
        // finishPendingScroll can load older data.
        if (startIndex == 0) {
            atEdge = true;
            return;
        }
        // Limiting the move to startIndex keeps newStart at zero or above.
        int scrollBy = Math.min(startIndex, steps);
        if (scrollBy == 0) return;

        int newStart = startIndex - scrollBy;
        int newEnd = endIndex;
        int newOffset = 0;
        // Away from the newest bar, the whole window shifts. At the newest bar, the offset is used
        // up first. Example: offset 3 and scrollBy 5 move the end back by 2 and leave offset 0;
        // offset 8 and scrollBy 5 leave the end where it is and offset 3.
        if (endIndex != dataSize - 1) {
            newEnd = endIndex - scrollBy;
        } else {
            newOffset = chartView.chartRender.getOffset();
            int remainingScroll = scrollBy - newOffset;
            if (remainingScroll > 0) {
                newEnd = endIndex - remainingScroll;
            }
            newOffset = Math.max(newOffset - scrollBy, 0);
            chartView.chartRender.setOffset(newOffset);
        }
        // hasMoreData is false while any offset remains or the window still ends on the last bar.
        boolean hasMoreData = (newOffset > 0 || newEnd == dataSize - 1) ? false :
                true;
        chartView.chartRender.hasMoreData = hasMoreData;
        chartView.chartRender.startIndex = newStart;
        chartView.chartRender.endIndex = newEnd;
        chartView.chartRender.refreshRange();
        HashMap<String, AbstractTool> tools = chartView.chartRender.tools;
        if (tools != null && tools.containsKey(ToolType.CHART_ORDER.toString())) {
            ((ChartOrderTool) tools.get(ToolType.CHART_ORDER.toString())).setActualYValueUsingPixelY();
        }
        ChartFullScreen activity = (ChartFullScreen) chartView.chartRender.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chartView.invalidate();
            }
        });
    }

    // Scrolls by the number of bars between the last focus point and focusX
    public static void scrollForwardByDrag(ChartGestureHandler owner, float focusX) {
        // Example: lastFocusX 300, focusX 260 and barWidth 10 give 4 bars. scrollSteps also keeps
        // this count, and a following fling uses it as a lower bound. lastFocusX is not updated
        // here.
        owner.scrollToFuture(owner.scrollSteps = (int) Math.floor(Math.abs(owner.lastFocusX - focusX) / owner.chartView.chartRender.barWidth));
    }

    // Scrolls by the number of bars between focusX and the last focus point
    public static void scrollBackwardByDrag(ChartGestureHandler owner, float focusX) {
        owner.scrollToPast(owner.scrollSteps = (int) Math.floor(Math.abs(focusX - owner.lastFocusX) / owner.chartView.chartRender.barWidth));
    }

    /**
     * dx is the shift of the pinch span's left edge and dy the shift of its right edge, both in
     * pixels as sent by PinchZoomListener. dx moves startIndex, and dy moves endIndex together
     * with the offset.
     */
    public static void applyScrollDelta(ChartGestureHandler owner, float dx, float dy) {
        int dxChartDataBars = 0;
        int dyChartDataBars = 0;

        try {
            int startIndex = owner.chartView.chartRender.startIndex;
            int endIndex = owner.chartView.chartRender.endIndex;
            float barWidth = owner.chartView.chartRender.barWidth;
            float canvasHeight = owner.chartView.chartRender.height;
            int barsOnScreen = endIndex - startIndex;

            // With fewer than 5 bars showing, the local start is widened by 5 bars (clamped at 0)
            // and the offset is cleared.
            if ((endIndex - startIndex) < 5 && owner.chartView.chartRender.getBarCount() > 1) {
                startIndex = startIndex - 5;
                if (startIndex < 0) {
                    startIndex = 0;
                }
                owner.chartView.chartRender.setOffset(0);
            }

            // Bars are already wide: ignore a further spread of the fingers
            if (barWidth >= canvasHeight / 5) {
                if (dx < 0 && dy > 0) {
                    return;
                }
            }
            // When the right edge moves left and the window is already at or below 75% of screen
            // capacity, the window is not shrunk further. Instead the offset is set to 25% of
            // height divided by barWidth, and the method returns.
            if (dy < 0) {
                float percentage = 75.0f;
                int idealBarsOnScreen = (int) ((owner.chartView.chartRender.width / (float) owner.chartView.chartRender.barWidth) * percentage / 100);
                int buffer = Math.max(owner.chartView.chartRender.endIndex - owner.chartView.chartRender.startIndex - idealBarsOnScreen, 0);
                if (buffer <= 0) {
                    float percentage2 = 25.0f;
                    int mid = (int) ((owner.chartView.chartRender.height / (float) owner.chartView.chartRender.barWidth) * percentage2 / 100);
                    owner.chartView.chartRender.setOffset(mid);
                    return;
                }
            }
            // Converts pixels to whole bars; dx uses ceil and dy uses floor. A zero result is
            // turned into ±1 when the move is more than half a bar. Example: dx -3 with barWidth
            // 10 stays 0; dx -7 becomes -1.
            dxChartDataBars = (int) Math.ceil(dx / barWidth);
            dyChartDataBars = (int) Math.floor(dy / barWidth);
            if (dxChartDataBars == 0) {
                if (Math.abs(dx) > barWidth / 2) {
                    dxChartDataBars = (dx > 0 ? 1 : -1);
                }
            }
            if (dyChartDataBars == 0) {
                if (Math.abs(dy) > barWidth / 2) {
                    dyChartDataBars = (dy > 0 ? 1 : -1);
                }
            }

            // Moves of half a bar or less on both edges change nothing.
            if (dxChartDataBars == 0 && dyChartDataBars == 0) {
                return;
            }
            int offsetPixel = owner.chartView.chartRender.getOffset();
            if (offsetPixel < 0) {
                offsetPixel = 0;
            }


            int newStartIndex = startIndex - dxChartDataBars;
            int newEndIndex;
            int newOffsetBars;
            // A positive dy uses up the offset first and then moves the end back. Example: offset
            // 2 and 5 bars give end -3 and offset 0.
            if (dyChartDataBars > 0) {
                int newDYBars = dyChartDataBars - Math.min(dyChartDataBars, offsetPixel);
                newEndIndex = endIndex - newDYBars;
                newOffsetBars = offsetPixel - Math.min(dyChartDataBars, offsetPixel);
            } else {
                // A zero or negative dy raises the offset by |dy|, moves the end forward no
                // further than the bar count, and then takes back from the offset the amount the
                // end could still grow. It returns without a change if the window would be at most
                // 75% of screen capacity, or if the pixel offset of the end bar is at most 75% of
                // the width.
                newOffsetBars = offsetPixel + Math.abs(dyChartDataBars);
                newEndIndex = endIndex + Math.min((owner.chartView.chartRender.getBarCount() - endIndex), Math.abs(dyChartDataBars));
                newOffsetBars -= Math.min((owner.chartView.chartRender.getBarCount() - newEndIndex), Math.abs(dyChartDataBars));
                float percentage = 75.0f;
                int xOffsetPixel = (int) ((owner.chartView.chartRender.width / (float) owner.chartView.chartRender.barWidth) * percentage / 100);
                barsOnScreen = newEndIndex - newStartIndex;
                int buffer = Math.max(0, barsOnScreen - xOffsetPixel);
                if (buffer <= 0) {
                    return;
                }
                int dEndXValue = owner.chartView.chartRender.getBarPixelOffset(newEndIndex);
                if (dEndXValue <= owner.chartView.chartRender.width * 0.75) {
                    return;
                }

            }
            // Going before the first bar starts a reload of older data, unless one is already
            // running, and then clamps to 0.
            if (newStartIndex < 0) {
                if (!owner.chartView.downloading) {
                    owner.reloadChartData();
                }
                newStartIndex = 0;
            }
            if (newEndIndex >= owner.chartView.chartRender.getBarCount()) {
                newEndIndex = owner.chartView.chartRender.getBarCount() - 1;
            }
            int barCount = newEndIndex - newStartIndex;
            // A window of 5 or fewer bars is refused without a change.
            if (barCount <= 5) {
                return;
            }
            // The range is written only here, so every earlier return leaves startIndex and
            // endIndex unchanged, apart from the offset resets above.
            owner.chartView.chartRender.startIndex = newStartIndex;
            owner.chartView.chartRender.endIndex = newEndIndex;
            owner.chartView.chartRender.setOffset(newOffsetBars);
            owner.chartView.chartRender.refreshRange();

        } catch (Exception e) {
        }
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        AppUtils.getInstance().showToast(chartView.getContext(), Toast.LENGTH_SHORT, "onDown");

        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        AppUtils.getInstance().showToast(chartView.getContext(), Toast.LENGTH_SHORT, "onSingleTapUp");
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {

        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        AppUtils.getInstance().showToast(chartView.getContext(), Toast.LENGTH_SHORT, "onLongPress");
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        AppUtils.getInstance().showToast(chartView.getContext(), Toast.LENGTH_SHORT, "Fling...");
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onToolSelected(float startX, float startY, Pair<String, ToolType> tool) {
        ChartController chartRender = chartView.chartRender;
        // When a tool other than the crosshair is hit while a tool key is selected, an order
        // tool's buy or sell flag is passed on to the activity, the mode switches to EDIT_TOOL,
        // and the method returns without invalidating.
        if (tool != null && chartRender.selectedToolKey != null && tool.second != ToolType.CROSS_HAIR) {
            if (chartRender.selectedToolType != null && chartRender.selectedToolType == ToolType.CHART_ORDER) {
                ChartOrderTool ct = (ChartOrderTool) chartRender.tools.get(chartRender.selectedToolKey);
                if (ct.mBuyClicked) {
                    ChartFullScreen activity = (ChartFullScreen) chartRender.activity;
                    activity.onOrderClicked(true, ct);
                } else if (ct.mSellClicked) {
                    ChartFullScreen activity = (ChartFullScreen) chartRender.activity;
                    activity.onOrderClicked(false, ct);
                }
            }
            ((ChartFullScreen) chartView.chartMenuHandler).setToolMode(ChartToolType.EDIT_TOOL);
            return;
        }
        // In any mode other than crosshair or order, the tap is checked against indicator labels
        // and then against the volume value.
        if(chartRender.selectedToolType != ToolType.CROSS_HAIR &&
                chartRender.selectedToolType != ToolType.CHART_ORDER){
            int x = (int) startX;
            int y = (int) startY;
            // A tap on an indicator's label selects that indicator for editing
            try {
                for (Map.Entry<String, ChartLayout> entry : chartRender.layouts.entrySet()) {
                    String key = entry.getKey();
                    ChartLayout layout = entry.getValue();
                    // Only layouts that are neither the main key nor "VOLUME" and have hasVolume
                    // set are tested. Their label rectangle is padded by the tendp dimension on
                    // the left, top and bottom and by twenty_dp on the right. The first hit
                    // selects the indicator and clears the selected tool.
                    if (!key.equalsIgnoreCase(chartRender.currentKey) && !key.equalsIgnoreCase("VOLUME") && layout.hasVolume) {
                        Rect rect = new Rect();
                        rect.left = layout.layout.labelRect.left - chartRender.activity.getResources().getDimensionPixelSize(R.dimen.tendp);
                        rect.top = layout.layout.labelRect.top - chartRender.activity.getResources().getDimensionPixelSize(R.dimen.tendp);
                        rect.right = layout.layout.labelRect.right + chartRender.activity.getResources().getDimensionPixelSize(R.dimen.twenty_dp);
                        rect.bottom = layout.layout.labelRect.bottom + chartRender.activity.getResources().getDimensionPixelSize(R.dimen.tendp);
                        if (rect.contains(x, y)) {
                            chartRender.indicatorKey = key;
                            chartRender.touchMode = ChartToolType.EDIT_INDICATOR;
                            chartRender.selectedToolKey = null;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
            }
            // indicatorKey comes from the renderer and may have been set before this tap, not only
            // by the loop above. When it is set, the mode switches to EDIT_INDICATOR, the tap is
            // passed on, and the method returns.
            String clickedKey = chartRender.indicatorKey;
            selectedIndicatorKey = clickedKey;
            if (clickedKey != null) {
                ((ChartFullScreen) chartView.chartMenuHandler).setToolMode(ChartToolType.EDIT_INDICATOR);
                chartView.chartRender.handleTap(x, y);
                return;
            } else {
                chartView.chartRender.handleTap(x, y);

            }
            ChartController plotCalRender = chartView.chartRender;
            // A tap inside the volume value rectangle (padded by fivedp) while volume is not
            // visible opens a yes/no dialog about hiding volume, which VolumeDialogCallback
            // handles.
            for (Map.Entry<String, ChartLayout> entry : plotCalRender.layouts.entrySet()) {
                String key = entry.getKey();
                ChartLayout layout = entry.getValue();
                if (key.equalsIgnoreCase("VOLUME") && layout.hasVolume) {
                    Rect rect = new Rect();

                    rect.left = layout.layout.valueRect.left - plotCalRender.activity.getResources().getDimensionPixelSize(R.dimen.fivedp);
                    rect.top = layout.layout.valueRect.top - plotCalRender.activity.getResources().getDimensionPixelSize(R.dimen.fivedp);
                    rect.right = layout.layout.valueRect.right + plotCalRender.activity.getResources().getDimensionPixelSize(R.dimen.fivedp);
                    rect.bottom = layout.layout.valueRect.bottom + plotCalRender.activity.getResources().getDimensionPixelSize(R.dimen.fivedp);

                    if (rect.contains(x, y) && !plotCalRender.volumeVisible) {
                        ChartFullScreen activity = (ChartFullScreen) plotCalRender.activity;
                        DialogManager.getInstance(activity)
                                .showTwoButtonAlert("Alert", activity.getResources().getString(R.string.hide_volume),
                                        activity.getResources().getString(R.string.button_yes),
                                        activity.getResources().getString(R.string.button_no), -1, true, new VolumeDialogCallback(activity));
                    }
                }
            }
            String val = ChartUtils.defaultColor;
        }

        // Reached only by paths that did not return earlier.
        chartView.invalidate();
    }

    // Static accessors through which the touch listener reads and changes the gesture state.
    public static ChartView getChartView(ChartGestureHandler h) { return h.chartView; }
    public static ChartDataSource getDataSource(ChartGestureHandler h) { return h.dataSource; }
    public static ScaleGestureDetector getScaleDetector(ChartGestureHandler h) { return h.scaleDetector; }
    public static GestureDetectorCompat getGestureDetector(ChartGestureHandler h) { return h.gestureDetector; }
    public static VelocityTracker getVelocityTracker(ChartGestureHandler h) { return h.velocityTracker; }
    public static void setVelocityTracker(ChartGestureHandler h, VelocityTracker tracker) { h.velocityTracker = tracker; }
    public static boolean isFlinging(ChartGestureHandler h) { return h.flinging; }
    public static void setFlinging(ChartGestureHandler h, boolean flinging) { h.flinging = flinging; }
    public static boolean isScrolling(ChartGestureHandler h) { return h.scrolling; }
    public static void setScrolling(ChartGestureHandler h, boolean scrolling) { h.scrolling = scrolling; }
    public static float getPendingDeltaX(ChartGestureHandler h) { return h.pendingDeltaX; }
    public static void setPendingDeltaX(ChartGestureHandler h, float x) { h.pendingDeltaX = x; }
    public static float getLastFocusX(ChartGestureHandler h) { return h.lastFocusX; }
    public static void setLastFocusX(ChartGestureHandler h, float x) { h.lastFocusX = x; }
    public static float getLastSpan(ChartGestureHandler h) { return h.lastSpan; }
    public static void setLastSpan(ChartGestureHandler h, float y) { h.lastSpan = y; }
    public static int getActiveToolIndex(ChartGestureHandler h) { return h.activeToolIndex; }
    public static void setActiveToolIndex(ChartGestureHandler h, int index) { h.activeToolIndex = index; }
    public static String getSelectedIndicatorKey(ChartGestureHandler h) { return h.selectedIndicatorKey; }
    public static void setSelectedIndicatorKey(ChartGestureHandler h, String key) { h.selectedIndicatorKey = key; }
    public static void clearAtEdge(ChartGestureHandler h) { h.atEdge = false; }

    /** Ends a running fling: its task cancels itself on its next tick. */
    public static void stopFling(ChartGestureHandler h) {
        h.scrollSteps = 0;
        h.flingVelocity = 0;
    }

    /** True when a drag reached the oldest bar, so older bars are to be loaded. */
    public static boolean hasPendingScroll(ChartGestureHandler h) { return h.atEdge; }

    /** Loads the older bars a drag to the oldest bar asked for. */
    public static void finishPendingScroll(ChartGestureHandler h) {
        // atEdge is cleared before the request, so a repeated call does not ask again, and no
        // reload starts while one is already downloading.
        h.atEdge = false;
        if (!h.chartView.downloading) {
            h.reloadChartData();
        }
    }
}
