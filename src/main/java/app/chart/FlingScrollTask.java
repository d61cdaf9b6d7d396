/*
 * Runs on the handler's Timer after a fling. On each tick it takes stepSize from the shared
 * scrollSteps and scrolls by what is left: toward newer bars when flingVelocity is negative and
 * toward older bars when it is positive. It cancels itself when the steps run out or the velocity
 * is zero.
 */
package app.chart;

import java.util.TimerTask;

public final class FlingScrollTask extends TimerTask {
    public final ChartGestureHandler owner;
    public final int stepSize;
    public FlingScrollTask(ChartGestureHandler owner, int stepSize) {
        this.owner = owner;
        this.stepSize = stepSize;
    }
    @Override
    public void run() {
        // Scrolling by the remaining count makes each tick move less. Example: 50 steps with
        // stepSize 8 scroll 42, then 34, then 26 bars. stopFling sets scrollSteps to 0, which ends
        // the task on its next tick.
        owner.scrollSteps -= stepSize;
        if (owner.scrollSteps > 0) {
            if (owner.flingVelocity < 0) { // swipe left
                owner.scrollToFuture(owner.scrollSteps);
            } else if (owner.flingVelocity > 0) { // swipe right
                owner.scrollToPast(owner.scrollSteps);
            } else {
                cancel();
            }
        } else {
            owner.flingVelocity = 0;
            cancel();
        }
    }
}
