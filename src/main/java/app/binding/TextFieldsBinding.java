/*
 * Holds three FontTextView references plus a public ScripItem field that setViewModel
 * implementations can fill; nothing here writes that field, so it starts out null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.ScripItem;

import com.renbevel.genericmodule.customViews.FontTextView;

public abstract class TextFieldsBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final FontTextView thirdText;

  public ScripItem mViewModel;

  public TextFieldsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      FontTextView firstText, FontTextView secondText, FontTextView thirdText) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Null is allowed, per the annotation.
   */
  public abstract void setViewModel(@Nullable ScripItem viewModel);
}
