/*
 * Abstract binding base that holds a left, a right and a bottom element. Three constructors cover
 * three kinds of layout: three text views, two child bindings with a linear layout, or two images
 * with a relative layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class BaseButtonsBinding extends ViewDataBinding {

    /**
     * Typed as Object so it can hold a text view, an image view or a child binding, depending on
     * which constructor ran; readers must cast it to the kind they expect.
     */
    public final Object leftView;

    public final Object rightView;

    public final View bottomView;

    public BaseButtonsBinding(Object _bindingComponent, View _root, CustomTextView leftView,
            CustomTextView rightView, CustomTextView bottomView) {
        super(_bindingComponent, _root, 0);
        this.leftView = leftView;
        this.rightView = rightView;
        this.bottomView = bottomView;

    }

    public BaseButtonsBinding(Object _bindingComponent, View _root, DualRadioBinding leftView,
            ScrollRefreshListBinding rightView, LinearLayout bottomView) {
        // Reserves two observed local fields, one for each child binding; the other constructors
        // reserve none.
        super(_bindingComponent, _root, 2);
        this.leftView = leftView;
        this.rightView = rightView;
        this.bottomView = bottomView;
    }

    public BaseButtonsBinding(Object _bindingComponent, View _root, ImageView leftView,
            ImageView rightView, RelativeLayout bottomView) {
        super(_bindingComponent, _root, 0);
        this.leftView = leftView;
        this.rightView = rightView;
        this.bottomView = bottomView;
    }
}
