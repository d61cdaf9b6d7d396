/*
 * Abstract base that holds four required text views (title, subtitle, value and footer) for a
 * subclass to fill. It registers no observable fields, which is why 0 is passed to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class FourTextBinding extends ViewDataBinding {

  @NonNull
  public final CustomTextView footerView;

  @NonNull
  public final CustomTextView subtitleView;

  @NonNull
  public final CustomTextView titleView;

  @NonNull
  public final CustomTextView valueView;

  public FourTextBinding(Object _bindingComponent, View _root, CustomTextView titleView,
      CustomTextView subtitleView, CustomTextView valueView, CustomTextView footerView) {
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.footerView = footerView;
  }
}
