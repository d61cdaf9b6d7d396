package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the more-actions popup: up to five options in a menu card, and the arrow that points at the
 * anchor from above, from the right or from below on the right.
 */
public abstract class MoreMenuBinding extends ViewDataBinding {

    public final ImageView pointerView;

    public final ImageView bottomPointerView;

    public final ImageView rightPointerView;

    public final LinearLayout menuContainer;

    public final CustomTextView firstOption;

    public final CustomTextView secondOption;

    public final CustomTextView thirdOption;

    public final CustomTextView fourthOption;

    public final CustomTextView fifthOption;

    public MoreMenuBinding(Object bindingComponent, View root, ImageView pointerView,
            ImageView bottomPointerView, ImageView rightPointerView, LinearLayout menuContainer,
            CustomTextView firstOption, CustomTextView secondOption, CustomTextView thirdOption,
            CustomTextView fourthOption, CustomTextView fifthOption) {
        super(bindingComponent, root, 0);
        this.pointerView = pointerView;
        this.bottomPointerView = bottomPointerView;
        this.rightPointerView = rightPointerView;
        this.menuContainer = menuContainer;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
    }
}
