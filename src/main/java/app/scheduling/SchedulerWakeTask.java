package app.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Shared stateless Runnable; use the single instance.
 */
public final class SchedulerWakeTask implements java.lang.Runnable {
    public static final SchedulerWakeTask instance = new SchedulerWakeTask();

    @Override
    public void run() {
        // Only reads the receiver's static field; the value is not used
        int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
