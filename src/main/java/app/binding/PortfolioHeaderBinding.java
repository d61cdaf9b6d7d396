package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Holds the header views; the final 1 passed to super is the number of observed fields.
 */
public abstract class PortfolioHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BaseQuoteBinding headerInclude;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView subtitleText;

  @NonNull
  public final CustomTextView valueText;

  @NonNull
  public final CustomTextView changeText;

  @NonNull
  public final CustomTextView percentText;

  @NonNull
  public final CustomTextView openText;

  @NonNull
  public final CustomTextView highText;

  @NonNull
  public final CustomTextView lowText;

  @NonNull
  public final CustomTextView volumeText;

  @NonNull
  public final CustomTextView turnoverText;

  @NonNull
  public final CustomTextView bidText;

  @NonNull
  public final CustomTextView askText;

  @NonNull
  public final CustomTextView lotText;

  @NonNull
  public final CustomTextView expiryText;

  @NonNull
  public final CustomTextView strikeText;

  @NonNull
  public final CustomTextView typeText;

  @NonNull
  public final CustomTextView captionText;

  @NonNull
  public final CustomTextView noteText;

  @NonNull
  public final CustomTextView footerText;

  @NonNull
  public final CustomTextView infoText;

  /**
   * Views must come in this exact order, matching the field assignments.
   */
  public PortfolioHeaderBinding(Object _bindingComponent, View _root,
      ImageView imageView, BaseQuoteBinding headerInclude, LinearLayout contentLayout,
      RelativeLayout footerLayout, CustomTextView titleText, CustomTextView subtitleText,
      CustomTextView valueText, CustomTextView changeText, CustomTextView percentText,
      CustomTextView openText, CustomTextView highText, CustomTextView lowText,
      CustomTextView volumeText, CustomTextView turnoverText, CustomTextView bidText,
      CustomTextView askText, CustomTextView lotText, CustomTextView expiryText,
      CustomTextView strikeText, CustomTextView typeText, CustomTextView captionText,
      CustomTextView noteText, CustomTextView footerText, CustomTextView infoText) {
    super(_bindingComponent, _root, 1);
    this.imageView = imageView;
    this.headerInclude = headerInclude;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.changeText = changeText;
    this.percentText = percentText;
    this.openText = openText;
    this.highText = highText;
    this.lowText = lowText;
    this.volumeText = volumeText;
    this.turnoverText = turnoverText;
    this.bidText = bidText;
    this.askText = askText;
    this.lotText = lotText;
    this.expiryText = expiryText;
    this.strikeText = strikeText;
    this.typeText = typeText;
    this.captionText = captionText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.infoText = infoText;
  }
}
