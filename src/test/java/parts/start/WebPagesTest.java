package parts.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.ui.webdialog.WebViewDialogFragment;
import com.renbevel.espressomobile.CustomWebviewActivity;
import com.renbevel.espressomobile.R;

/** In-app web pages: the web view screen and the consent dialog, on a local address (nothing is fetched). */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private static final String PAGE = "http://127.0.0.1:8181/nominee-declaration";

    @Test
    public void webScreenLoadsItsPageUnderItsTitleAndHandsMailLinksToTheMailApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomWebviewActivity.class)
                .putExtra("url", PAGE).putExtra("toolbarTitle", "NOMINEE");
        CustomWebviewActivity screen = Robolectric.buildActivity(CustomWebviewActivity.class, intent).setup().get();
        assertEquals(PAGE, shadowOf(screen.webView).getLastLoadedUrl());
        assertEquals("NOMINEE", ((TextView) screen.findViewById(R.id.toolbarText)).getText().toString());

        shadowOf(screen.webView).performSuccessfulPageLoadClientCallbacks();
        assertEquals(View.GONE, screen.progressBar.getVisibility());

        shadowOf(screen.webView).getWebViewClient().shouldOverrideUrlLoading(screen.webView, new Link("mailto:care@broker.example?subject=Help"));
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals("care@broker.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        shadowOf(screen.webView).getWebViewClient().shouldOverrideUrlLoading(screen.webView, new Link(PAGE + "/form"));
        assertEquals(PAGE + "/form", shadowOf(screen.webView).getLastLoadedUrl());
    }

    @Test
    public void consentDialogReportsConsentOnlyOnceItsBoxIsTicked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        WebViewDialogFragment dialog = new WebViewDialogFragment();
        Bundle args = new Bundle();
        args.putString("webUrl", PAGE);
        args.putString("title", "Big trade");
        args.putBoolean("isButtonAvailable", true);
        args.putBoolean("isUserConcern", true);
        args.putBoolean("isForBigtrade", true);
        dialog.setArguments(args);
        List<String> consents = new ArrayList<>();
        dialog.consentListener = consents::add;
        dialog.show(activity.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PAGE, shadowOf(dialog.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, dialog.buttonContainer.getVisibility());
        assertEquals(View.GONE, dialog.skipButton.getVisibility());

        dialog.submitButton.performClick();
        assertEquals("Please accept the terms and conditions", ShadowToast.getTextOfLatestToast());
        assertEquals(0, consents.size());
        dialog.verifyCheckbox.setChecked(true);
        dialog.submitButton.performClick();
        assertEquals(List.of("CONSENT_TYPE_BIGTRADE"), consents);
    }

    /** A link the page asks to open. */
    private static final class Link implements android.webkit.WebResourceRequest {
        private final Uri url;

        Link(String url) {
            this.url = Uri.parse(url);
        }

        @Override
        public Uri getUrl() {
            return url;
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
        public java.util.Map<String, String> getRequestHeaders() {
            return java.util.Collections.emptyMap();
        }
    }
}
