/*
 * Abstract binding base that exposes an item header row's icon and three text views as public
 * final fields. The zero passed to the superclass means it registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    public final ImageView icon;
    public final CustomTextView label;
    public final CustomTextView valueText;
    public final CustomTextView extraText;


    public ItemHeaderBinding(Object _bindingComponent, View _root, ImageView icon, CustomTextView label, CustomTextView valueText, CustomTextView extraText) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.label = label;
        this.valueText = valueText;
        this.extraText = extraText;
    }
}
