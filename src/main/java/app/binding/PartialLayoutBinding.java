/*
 * Abstract binding that keeps only the root LinearLayout of a partial layout. It offers two
 * constructors, and both end with rootLayout as the single stored view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PartialLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Of the eight views this constructor receives, only rootLayout is stored; the others are not
   * kept on this binding. All of the parameters are marked nullable, while the field is marked
   * non-null.
   */
  public PartialLayoutBinding(Object _bindingComponent, View _root,
      @Nullable AppCompatImageView arrowView, @Nullable AppCompatImageView banner,
      @Nullable AppCompatImageView contentFooterImage,
      @Nullable AppCompatImageView contentHeaderImage, @Nullable AppCompatImageView headerImage,
      @Nullable RelativeLayout headerLayout, @Nullable LinearLayout rootLayout,
      @Nullable View dividerView) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  public PartialLayoutBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout) {
    // A shorter form for callers that have only the root layout.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
