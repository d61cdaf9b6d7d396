/*
 * Holds final references to a WebView, a ProgressBar and a custom swipe refresh layout, with no
 * bound data and no observable fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;

public abstract class WebViewBinding3 extends ViewDataBinding {
    public final CustomSwipeRefresh swipeRefresh;
    public final WebView webView;
    public final ProgressBar progressBar;

/**
 * Takes swipeRefresh last although its field is declared first.
 */
public WebViewBinding3(Object bindingComponent,
        View root,
        WebView webView,
        ProgressBar progressBar, CustomSwipeRefresh swipeRefresh) {
        super(bindingComponent, root, 0);
        this.webView = webView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        }
        }
