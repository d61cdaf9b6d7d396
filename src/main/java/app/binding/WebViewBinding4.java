/*
 * Holds a web page screen's views, a LinearLayout, a progress bar, a message text view and a
 * WebView, as final fields set once by the constructor. The 0 passed to ViewDataBinding registers
 * no observable fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class WebViewBinding4 extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CustomTextView messageText;
    @NonNull
    public final WebView webView;

    public WebViewBinding4(Object _bindingComponent, View _root,
        LinearLayout layout, ProgressBar progressBar, CustomTextView messageText,
        WebView webView) {
        super(_bindingComponent, _root, 0);
        this.layout = layout;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.webView = webView;
    }
}
