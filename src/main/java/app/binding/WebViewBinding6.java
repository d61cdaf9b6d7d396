/*
 * Holds a title, a subtitle, a LinearLayout container and a WebView for a layout binding;
 * subclasses resolve the views and pass them in.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class WebViewBinding6 extends ViewDataBinding {
  public final CustomTextView titleView;

  public final CustomTextView subtitleView;

  public final LinearLayout container;

  public final WebView webView;

  public WebViewBinding6(Object _bindingComponent, View _root,
      CustomTextView titleView, CustomTextView subtitleView, LinearLayout container,
      WebView webView) {
    // The 0 tells the base that no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
    this.webView = webView;
  }
}
