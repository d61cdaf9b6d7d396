/*
 * Abstract binding base that keeps an image view and a text view as public final fields, which
 * subclasses fill from their mapped layouts.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public DialogBaseBinding(Object bindingComponent, View container,
      final ImageView image,
       final CustomTextView text) {
        // Passing 0 to the base reserves no local observable field slots for this binding.
        super(bindingComponent, container, 0);
        this.image = image;

        this.text = text;

    }
    public final ImageView image;
    public final CustomTextView text;
}
