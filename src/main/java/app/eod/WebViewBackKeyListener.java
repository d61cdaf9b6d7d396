/*
 * Makes the hardware back key step back through the WebView's history, and hands the key to the
 * activity only when there is no earlier page.
 */
package app.eod;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

public final class WebViewBackKeyListener implements View.OnKeyListener {
    public final EodDownloadFragment fragment;

    public WebViewBackKeyListener(EodDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Back is consumed; returning true in both branches stops any further
        // default handling. Every other key or action returns false and passes through.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // The cast assumes this listener is attached to a WebView.
            if (((WebView) v).canGoBack()) {
                ((WebView) v).goBack();
                return true;
            } else {
                fragment.getActivity().onBackPressed();
                return true;
            }
        } else {
            return false;
        }
    }
}
