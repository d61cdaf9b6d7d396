/*
 * Abstract binding base that stores four text views as final fields and passes zero observed
 * fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class TextQuadBinding extends ViewDataBinding {
    public final CustomTextView firstLabel;
    public final CustomTextView fourthLabel;
    public final CustomTextView secondLabel;
    public final CustomTextView thirdLabel;

    public TextQuadBinding(Object obj, View view, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3, CustomTextView customTextView4) {
        super(obj, view, 0);
        // Arguments map in order, first to fourth, even though fourthLabel is declared before
        // secondLabel and thirdLabel.
        this.firstLabel = customTextView;
        this.secondLabel = customTextView2;
        this.thirdLabel = customTextView3;
        this.fourthLabel = customTextView4;
    }
}
