package app.review;

/**
 * Posted after a review attempt to record the value "0".
 */
public final class ReviewLogRunnable implements Runnable {

    @Override
    public final void run() { oe.d_2.a().e("0"); }
}
