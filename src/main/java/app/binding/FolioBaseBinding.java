/*
 * Abstract binding base that adds no views and reserves no local observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FolioBaseBinding extends ViewDataBinding {

    public FolioBaseBinding(Object bindingComponent, View container
    ) {
        super(bindingComponent, container, 0);
    }
}
