/*
 * Holds the four views of a footer layout, a LinearLayout and three text views, as final fields
 * filled once by the constructor so callers reach them without looking views up.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class DialogFooterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView actionText;

    public DialogFooterBinding(Object _bindingComponent, View _root,
        LinearLayout footerLayout, CustomTextView titleText, CustomTextView subtitleText,
        CustomTextView actionText) {
        // Passes zero as the count of observable fields, so no field changes are tracked.
        super(_bindingComponent, _root, 0);
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
