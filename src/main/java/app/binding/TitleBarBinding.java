/*
 * Holds a title bar's RelativeLayout container and title text view as final fields set once in the
 * constructor, with zero observable fields registered.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class TitleBarBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CustomTextView titleText;

    public TitleBarBinding(Object _bindingComponent, View _root,
        RelativeLayout container, CustomTextView titleText) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.titleText = titleText;
    }
}
