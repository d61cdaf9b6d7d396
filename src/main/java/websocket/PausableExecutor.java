/*
 * A thread pool (5 core, 40 max threads) whose workers can be held back by a shared paused flag
 * guarded by one lock. Before each task runs, its worker waits on the condition while paused is
 * set. After a task finishes with an empty queue, the pool sets paused. Tasks that start after
 * that wait until resume() clears the flag and wakes all waiters.
 */
package websocket;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class PausableExecutor extends ThreadPoolExecutor implements Executor {
    public ReentrantLock lock;
    public Condition resumed;
    public boolean paused;

    public PausableExecutor(long keepAlive, TimeUnit tu,
                            LinkedBlockingQueue<Runnable> queue) {
        super(5, 40, keepAlive, tu, queue);
        this.lock = new ReentrantLock();
        this.resumed = lock.newCondition();
    }

    /**
     * Runs on the worker thread just before the task, so a paused pool blocks here and the task
     * does not start until resume().
     */
    public void beforeExecute(Thread thread, Runnable r) {
        super.beforeExecute(thread, r);
        this.lock.lock();
        try {
            while (this.paused)
                this.resumed.await();
        } catch (InterruptedException ie) {
            // Restores the interrupt status swallowed by await; the task then runs without waiting
            // further.
            thread.interrupt();
        } finally {
            this.lock.unlock();
        }
    }

    // Pauses the workers once the queue has drained; resume() releases them again.
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        int length = this.getQueue().size();
        if (length == 0) {
            this.lock.lock();
            try {
                this.paused = true;
            } finally {
                this.lock.unlock();
            }
        }
    }

    /**
     * Clears the flag under the same lock and signals every worker blocked in beforeExecute, so
     * all of them re-check the flag and proceed.
     */
    public void resume() {
        this.lock.lock();
        try {
            this.paused = false;
            this.resumed.signalAll();
        } finally {
            this.lock.unlock();
        }
    }
}
