package parts.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.banner.controller.BannerWebViewActivity;
import com.renbevel.espressomobile.banner.controller.FullScreenBannerActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import standin.server.StandInServer;

/** The full-screen banners placed on the server, and the in-app page a banner's tap opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = AlertSupport.start();
        AlertSupport.repliesOnMainThread();
    }

    @After
    public void stop() {
        AlertSupport.stop(server);
    }

    private static FullScreenBannerActivity open() {
        FullScreenBannerActivity activity = Robolectric.buildActivity(FullScreenBannerActivity.class).setup().get();
        AlertSupport.waitFor("the banner list", () -> activity.started && activity.binding.pager.getChildCount() > 0);
        return activity;
    }

    private static View bannerImage(FullScreenBannerActivity activity, int page) {
        return activity.binding.pager.getChildAt(page).findViewById(R.id.bannerImage);
    }

    @Test
    public void theServersBannersAreShownAndATapOpensTheLinkInTheApp() {
        String offer = server.url() + "offers/ipo.html";
        server.banners().add(2, "", offer, true, false, true);
        server.banners().add(2, "", server.url() + "offers/funds.html", true, false, false);
        FullScreenBannerActivity activity = open();
        assertEquals(2, activity.pagerAdapter.getCount());
        assertEquals("a dot a banner", 2, activity.dots.length);

        bannerImage(activity, 0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BannerWebViewActivity.class.getName(), opened.getComponent().getClassName());
        BannerWebViewActivity web = Robolectric.buildActivity(BannerWebViewActivity.class, opened).setup().get();
        assertEquals(offer, shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void withNoBannersThePlaceholderShowsAndASwitchedOffBannerIgnoresTaps() {
        FullScreenBannerActivity empty = open();
        assertEquals(1, empty.pagerAdapter.getCount());
        assertNull("no dots for the placeholder", empty.dots);
        assertEquals("[]", CommonSharedPrefs.getInstance(empty).bannerImagesPrefs.getString("SHARED_PREFERENCES_BANNER_IMAGE_URLS", null));

        server.banners().add(2, "", server.url() + "offers/ipo.html", true, true, true);
        FullScreenBannerActivity disabled = open();
        bannerImage(disabled, 0).performClick();
        assertNull(shadowOf(disabled).getNextStartedActivity());
    }
}
