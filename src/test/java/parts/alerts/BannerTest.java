/*
 * Drives the full-screen banner screen against a local server with a signed-in client. One test
 * covers the single placeholder page with no dots, whose title tap leads to MainActivity. It then
 * covers two server banners, one dot each, a switched-off banner that ignores taps, and a tap that
 * opens the other banner's link in BannerWebViewActivity. The second test checks that the
 * automatic turn wraps from the last banner back to the first.
 */
package parts.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.banner.controller.BannerWebViewActivity;
import com.renbevel.espressomobile.banner.controller.FullScreenBannerActivity;
import parts.core.SharedWebViewTest;
import standin.server.StandInServer;
import start.Launch;

/**
 * The full-screen banners the broker placed on the server, for a signed-in client. Nothing in the
 * program starts the banner screen (see the README), so the test starts it as its caller would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BannerTest {
    private StandInServer server;

    /**
     * Each test gets its own server and login, and settle runs before any screen is started.
     */
    @Before
    public void start() throws Exception {
        server = Launch.host();
        Launch.logIn(server);
        Launch.settle();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    private static FullScreenBannerActivity banners() {
        FullScreenBannerActivity screen = (FullScreenBannerActivity) Launch.start(
                new Intent(RuntimeEnvironment.getApplication(), FullScreenBannerActivity.class));
        // Waits until the screen has started and the pager holds at least one child, so that
        // page() has a view to read.
        Launch.waitFor("the banner list", () -> screen.started && screen.binding.pager.getChildCount() > 0);
        Launch.settle();
        return screen;
    }

    private static View page(FullScreenBannerActivity screen, int page) {
        // The index counts the pager's child views, not adapter positions; the test relies on both
        // banner pages being present as children.
        return screen.binding.pager.getChildAt(page).findViewById(R.id.bannerImage);
    }

    @Test
    public void theBrokersBannersShowATapOpensTheLinkInTheAppAndAnySwitchedOffOneIgnoresTaps() {
        FullScreenBannerActivity none = banners();
        assertEquals("the placeholder", 1, none.pagerAdapter.getCount());
        assertNull("no dots for the placeholder", none.dots);
        // Closing the banners goes on to the main screen.
        Launch.drawFrames(none.getWindow().getDecorView());
        assertEquals(List.of(), Launch.unreachable(none.getWindow().getDecorView()));
        Launch.tap(none.binding.titleText);
        Launch.next(MainActivity.class);

        String offer = server.url() + "offers/ipo.html";
        // Both banners pass 2 and an empty string first; they differ only in the fifth argument,
        // false here and true for the second banner, which is the one that ignores taps.
        server.banners().add(2, "", offer, true, false, true);
        server.banners().add(2, "", server.url() + "offers/funds.html", true, true, true);
        FullScreenBannerActivity screen = banners();
        assertEquals(2, screen.pagerAdapter.getCount());
        assertEquals("a dot a banner", 2, screen.dots.length);

        screen.binding.pager.setCurrentItem(1, false); // the user swipes to the second banner
        Launch.tap(page(screen, 1));
        assertNull("the switched-off banner", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        screen.binding.pager.setCurrentItem(0, false);
        Launch.tap(page(screen, 0));
        BannerWebViewActivity web = Launch.next(BannerWebViewActivity.class);
        // The web screen loads exactly the first banner's link and not the switched-off one.
        assertEquals(offer, shadowOf(web.binding.webView).getLastLoadedUrl());
        SharedWebViewTest.refusesABadCertificate(web.binding.webView);
    }

    /** Turning by themselves, the banners go from the last back to the first at the next turn. */
    @Test
    public void theBannersTurnFromTheLastBackToTheFirst() {
        server.banners().add(2, "", server.url() + "offers/ipo.html", true, false, true);
        server.banners().add(2, "", server.url() + "offers/funds.html", true, true, true);
        FullScreenBannerActivity screen = banners();
        screen.binding.pager.setCurrentItem(0, false); // the user swipes back to the first banner
        // Setting page 0 restarts from the first banner; this wait lasts until the automatic turn
        // reaches the last page.
        Launch.waitFor("the turn to the last banner", () -> screen.binding.pager.getCurrentItem() == 1);
        // The deadline allows 3500 ms plus a 1000 ms margin for the next turn; if the pager has
        // not come back to page 0 by then, the wait ends and the assertion below fails.
        long nextTurn = SystemClock.uptimeMillis() + 3500 + 1000;
        Launch.waitFor("the next turn", () -> screen.binding.pager.getCurrentItem() == 0 || SystemClock.uptimeMillis() > nextTurn);
        assertEquals("the first banner again", 0, screen.binding.pager.getCurrentItem());
    }
}
