/*
 * Holds an icon, a LinearLayout container and a RecyclerView for subclasses. It declares no
 * observable fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView icon;
    public final RecyclerView list;

    public RecyclerListBinding(Object _bindingComponent, View _root, ImageView icon2, LinearLayout container2, RecyclerView list2) {
        // Zero local observable fields are reserved for this binding.
        super(_bindingComponent, _root, 0);
        this.icon = icon2;
        this.container = container2;
        this.list = list2;
    }
}
