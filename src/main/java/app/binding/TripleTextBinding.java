/*
 * Abstract base holding three text views for subclasses, stored in final fields named by position
 * and set once in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class TripleTextBinding extends ViewDataBinding {
    
    public final CustomTextView firstText;
    
    public final CustomTextView secondText;
    
    public final CustomTextView thirdText;
    
    public TripleTextBinding(Object bindingComponent, View root, CustomTextView firstText,    
            CustomTextView secondText, CustomTextView thirdText) {
        // Zero local fields: the base class watches nothing for this layout.
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }   
}
