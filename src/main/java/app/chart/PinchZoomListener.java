/*
 * Turns a two-finger pinch into moves of the chart window's edges. It tracks the left and right
 * edges of the finger span between scale events and passes their pixel shifts to applyScrollDelta.
 * When the pinch ends, a Timer replays the last shift, shrinking it on each tick, so the zoom
 * eases out. The listener methods are synchronized, and the timer task synchronizes on the same
 * object, so the replay and new scale events do not update the shared delta fields at the same
 * time.
 */
package app.chart;

import android.view.ScaleGestureDetector;

import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;

import java.util.Timer;
import java.util.TimerTask;

public final class PinchZoomListener implements ScaleGestureDetector.OnScaleGestureListener {
    public float scaleFactor;  public float previousSpanX;
    public int remainingSteps;
    public float previousFocusX;
    public float scrollDeltaX;
    public float scrollDeltaY;
    public final ChartGestureHandler owner;

    public PinchZoomListener(ChartGestureHandler owner) {
        this.owner = owner;
        scaleFactor = 0.0f;
        scrollDeltaX = 0.0f;
        scrollDeltaY = 0.0f;
        remainingSteps = 0;
    }

    @Override
    public synchronized boolean onScale(ScaleGestureDetector detector) {
        scaleFactor = detector.getScaleFactor();

        float currentSpanX = detector.getCurrentSpanX();
        detector.getCurrentSpanY();
        float focusX = detector.getFocusX();
        // The first event after a reset (focus and span both 0), or an event with no change, only
        // records the baseline and does not scroll.
        if ((currentSpanX == previousSpanX && focusX == previousFocusX) || (previousFocusX == 0 && previousSpanX == 0)) {
            previousSpanX = currentSpanX;
            previousFocusX = focusX;
            return true;
        }
        // Edges come from focus ± span/2. Example: focus 500 and span 200 give edges 400 and 600;
        // focus 500 and span 240 give 380 and 620. So scrollDeltaX is -20 and scrollDeltaY is +20.
        float newLeft = focusX - (currentSpanX / 2.0f);
        float newRight = focusX + (currentSpanX / 2.0f);
        float oldLeft = previousFocusX - (previousSpanX / 2.0f);
        float oldRight = previousFocusX + (previousSpanX / 2.0f);
        scrollDeltaX = newLeft - oldLeft;
        scrollDeltaY = newRight - oldRight;
        ChartGestureHandler.applyScrollDelta(owner, scrollDeltaX, scrollDeltaY);
        previousSpanX = detector.getCurrentSpanX();
        detector.getCurrentSpanY();
        previousFocusX = detector.getFocusX();
        owner.chartView.invalidate();
        // Returning false tells the detector the event was not handled, so it keeps accumulating
        // movement and getScaleFactor is measured from the last handled event.
        return false;
    }

    @Override
    public synchronized boolean onScaleBegin(ScaleGestureDetector detector) {
        scaleFactor = 0.0f;
        remainingSteps = 0;
        owner.chartView.getWidth();
        detector.getFocusX();
        owner.chartView.getWidth();
        return true;
    }

    @Override
    public synchronized void onScaleEnd(ScaleGestureDetector detector) {
        // Sets how many eased ticks to run from the final scale factor. Example: 1.3 gives
        // ceil(1.3) × 5 = 10, and 0.5 gives ceil(2) × 5 = 10. For factors from 0.95 to 1,
        // remainingSteps keeps the 0 set in onScaleBegin, and the timer task stops on its first
        // tick.
        final int numberOfSteps = 5;
        if (scaleFactor > 1) {
            remainingSteps = (int) Math.ceil(scaleFactor) * numberOfSteps;
        } else if (scaleFactor > 0 && scaleFactor < 0.95) {
            remainingSteps = (int) Math.ceil(1 / scaleFactor) * numberOfSteps;
        }
        // Each tick takes this share off the deltas, so the replayed shift shrinks toward zero in
        // equal steps.
        float stepXValue = scrollDeltaX / remainingSteps;
        float stepYValue = scrollDeltaY / remainingSteps;
        Timer timer = new Timer();
        long threadDelay = 25;
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                synchronized (PinchZoomListener.this) {
                // Keeps running while more than one step remains and both edge deltas are nonzero;
                // otherwise it clears the count and cancels its own timer.
                if (remainingSteps > 1 && scrollDeltaX != 0 && scrollDeltaY != 0) {
                    int currentStep = remainingSteps;
                    float factor = scaleFactor;
                    ChartGestureHandler.applyScrollDelta(owner, scrollDeltaX,
                            scrollDeltaY);
                    ChartFullScreen activity = (ChartFullScreen) owner.chartView.chartRender.activity;
                    // The redraw is posted to the UI thread because this code runs on the timer
                    // thread.
                    activity.runOnUiThread(new Runnable() {
                                               @Override
                                               public void run() {
                                                   owner.chartView.invalidate();
                                               }
                                           });
                    remainingSteps--;
                    scrollDeltaX -=  stepXValue;
                    scrollDeltaY -=  stepYValue;

                } else {
                    remainingSteps = 0;
                    timer.cancel();
                }
                }
            }
        }, threadDelay, threadDelay);
        // Reset scaleFactor for the next pinch gesture
        scaleFactor = 0.0f;


        previousSpanX = 0.0f; // Reset the span
        previousFocusX = 0.0f; // Reset the focus point
    }
}
