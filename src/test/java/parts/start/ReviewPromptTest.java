package parts.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.review.testing.FakeReviewManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppUtils;
import app.review.AppReviewUtility;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

/**
 * The review prompt, with the store's review service played by the review library's own fake: a
 * module named in the server's review settings asks after its delay, and not again until the
 * settings' days have passed.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewPromptTest {
    private static final long DAY = 24 * 3600_000L;

    @After
    public void reset() {
        AppReviewUtility.instance = null;
        AppUtils.getInstance().exchange = "";
    }

    @Test
    public void aModuleAsksForAReviewAfterItsDelayAndNotAgainWithinTheSetDays() {
        CommonSharedPrefs.instance = null;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppUtils.getInstance().exchange = "{\"showReviewAgainDays\":30,\"dndTimes\":\"\","
                + "\"modules\":[{\"moduleNo\":2,\"sleepTimeInSecond\":5,\"checkDnd\":0}]}";
        AppReviewUtility review = AppReviewUtility.getInstance();
        review.reviewManager = new FakeReviewManager(activity);
        review.reviewInfo = review.reviewManager.requestReviewFlow().getResult();
        long start = 1_765_000_000_000L;

        assertEquals(start, askAt(activity, 2, start)); // the first time asks
        assertEquals(start, askAt(activity, 2, start + 10 * DAY)); // 10 days on: not again
        assertEquals(start, askAt(activity, 6, start + 40 * DAY)); // a module not in the settings never asks
        assertEquals(start + 40 * DAY, askAt(activity, 2, start + 40 * DAY)); // 40 days on: asks again
    }

    /** Lets the module ask at the given server time; returns the stored time of the last review. */
    private static long askAt(FragmentActivity activity, int module, long now) {
        AppUtils.getInstance().timestamp = now;
        AppReviewUtility.getInstance().maybeShowReview(activity, module);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return CommonSharedPrefs.getInstance(activity).inAppReviewPrefs.getLong("reviewedDate", 0);
    }
}
