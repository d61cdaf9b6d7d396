/*
 * Abstract binding base that keeps references to the ten views of a quote row: two linear layouts,
 * a relative layout, an image and six text views. It also holds a label string whose setter each
 * concrete subclass must supply.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class BaseQuoteBinding extends ViewDataBinding {

    public final LinearLayout leftLayout;

    public final RelativeLayout container;

    public final CustomTextView titleText;

    public final CustomTextView subtitleText;

    public final CustomTextView valueText;

    public final CustomTextView changeText;

    public final LinearLayout rightLayout;

    public final CustomTextView priceText;

    public final CustomTextView countText;

    public final ImageView iconView;

    /**
     * Set through the abstract setLabel, so how a new label is stored and shown is up to the
     * subclass.
     */
    public String mLabel;

    /**
     * Six parameters share the CustomTextView type and two share LinearLayout, so swapped
     * arguments still compile and wire the wrong view. The parameter order also differs from the
     * field order, so match arguments by name.
     */
    public BaseQuoteBinding(Object _bindingComponent, View _root, ImageView iconView,
             LinearLayout leftLayout, LinearLayout rightLayout,
             RelativeLayout container, CustomTextView titleText,
             CustomTextView subtitleText, CustomTextView valueText,
             CustomTextView changeText, CustomTextView priceText,
             CustomTextView countText) {
        super(_bindingComponent, _root, 0);
        this.leftLayout = leftLayout;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.changeText = changeText;
        this.rightLayout = rightLayout;
        this.priceText = priceText;
        this.countText = countText;
        this.iconView = iconView;
    }

    public abstract void setLabel(String label);
}
