package app.scheduling;

/**
 * Shared stateless Runnable; use the single instance.
 */
public final class SchedulerWakeTask implements java.lang.Runnable {
    public static final SchedulerWakeTask instance = new SchedulerWakeTask();

    @Override
    public void run() {
        // Nothing to do: AlarmManagerSchedulerBroadcastReceiver's alarm only wakes the process.
    }
}
