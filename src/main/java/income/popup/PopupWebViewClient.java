/*
 * Keeps navigation inside the popup only for https links to the same host and port as the current
 * page. Any other link is handed to an external app through a browsable VIEW intent.
 */
package income.popup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PopupWebViewClient extends WebViewClient {

	public PopupWebViewClient() {
	}

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (isSameOrigin(view.getUrl(), url)) {
            view.loadUrl(url);
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no application available to open the link
        }
        // Returning true stops the WebView from loading the external URL itself.
        return true;
    }

    private static boolean isSameOrigin(String currentUrl, String targetUrl) {
        if (currentUrl == null || targetUrl == null) {
            return false;
        }
        Uri current = Uri.parse(currentUrl);
        Uri target = Uri.parse(targetUrl);
        return "https".equalsIgnoreCase(target.getScheme())
                && "https".equalsIgnoreCase(current.getScheme())
                && target.getHost() != null
                && target.getHost().equalsIgnoreCase(current.getHost())
                && target.getPort() == current.getPort();
    }

}
