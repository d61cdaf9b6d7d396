package parts.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Collections;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import app.core.WebViewFragment;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.BaseActivity;

/** The shared web view as the drawer opens it: the page loads, mail links leave for a mail app, back walks the history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedWebViewTest {
    private BaseActivity activity;
    private WebViewFragment page;

    @Before
    public void open() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        page = new WebViewFragment();
        Bundle extras = new Bundle();
        extras.putString("url", "http://127.0.0.1/help.html");
        extras.putString("toolbarTitle", "HELP");
        page.setArguments(extras);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    @Test
    public void pageLoadsAndMailLinksOpenAMailApp() {
        ShadowWebView web = shadowOf(page.webView);
        assertEquals("http://127.0.0.1/help.html", web.getLastLoadedUrl());
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, request("http://127.0.0.1/next.html")));
        assertEquals("http://127.0.0.1/next.html", web.getLastLoadedUrl());

        web.getWebViewClient().shouldOverrideUrlLoading(page.webView, request("mailto:desk@broker.example?subject=Help"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[] {"desk@broker.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Help", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void backGoesBackInTheHistoryThenLeavesTheScreen() {
        WebView web = page.webView;
        // the key reaches the listener through the browser engine, which Robolectric doesn't have
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        shadowOf(web).setCanGoBack(true);
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(!activity.isFinishing());

        shadowOf(web).setCanGoBack(false);
        keys.onKey(web, KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
