/*
 * Abstract binding base with no child view fields and zero observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {
    public PlainBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
