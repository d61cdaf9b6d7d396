/*
 * Abstract binding base exposing one CardView as a final field; the 0 passed to super means it
 * tracks no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleCardBinding extends ViewDataBinding {

    public final CardView cardContainer;

    public SingleCardBinding(Object bindingComponent, View root, CardView cardContainer) {
        super(bindingComponent, root, 0);
        this.cardContainer = cardContainer;
    }


}
