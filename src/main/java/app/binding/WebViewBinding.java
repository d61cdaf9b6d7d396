/*
 * Abstract binding that exposes a FrameLayout and the WebView it holds, both supplied by the
 * subclass. It reserves no observable fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final WebView webView;

  public WebViewBinding(Object _bindingComponent, View _root,
      FrameLayout frameLayout, WebView webView) {
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
    this.webView = webView;
  }
}
