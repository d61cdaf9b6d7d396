/*
 * Holds the views of a card layout as final fields set once in the constructor: three text views,
 * three image views and two RelativeLayout containers. It also keeps a CustomerSession model that
 * a concrete subclass receives through setModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import account.CustomerSession;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class DetailCardBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView valueText;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final RelativeLayout containerLeft;
    @NonNull
    public final RelativeLayout containerRight;
    @NonNull
    public final ImageView iconAction;
    /** The settings control's picture. */
    public ImageView settingsIcon;

    public CustomerSession mModel;

    public DetailCardBinding(Object _bindingComponent, View _root,
        CustomTextView titleText, CustomTextView subtitleText, CustomTextView valueText,
        ImageView iconLeft, ImageView iconRight, RelativeLayout containerLeft,
        RelativeLayout containerRight, ImageView iconAction) {
        // The trailing 0 tells ViewDataBinding there are no observable fields to watch, so no
        // property change on a model triggers a rebind by itself.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.containerLeft = containerLeft;
        this.containerRight = containerRight;
        this.iconAction = iconAction;
    }

    /**
     * Takes a nullable CustomerSession. Each concrete binding decides how the card's views respond
     * to it, including a null model.
     */
    public abstract void setModel(@Nullable CustomerSession model);
}
