/*
 * Abstract binding for a two-factor screen that stores the close button, toolbar, three text views
 * and the binding of an included options layout. A subclass constructor hands in every one of
 * them, and some may be null for a given layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class BaseTwoFaBinding extends ViewDataBinding {

    public final ImageView closeButton;

    /**
     * Child binding for the included layout; subclasses forward invalidation, lifecycle owner and
     * execution to it.
     */
    public final LoginOptionsBaseBinding otherOptions;

    public final Toolbar toolbar;

    public final CustomTextView toolbarText;

    public final CustomTextView subtitleText;

    public final CustomTextView labelText;

    public BaseTwoFaBinding(Object _bindingComponent, View _root, ImageView closeButton,
            app.binding2.LoginOptionsBaseBinding otherOptions, Toolbar toolbar,
            CustomTextView toolbarText, CustomTextView subtitleText, CustomTextView labelText) {
        // One local field, the slot that subclasses use for the included binding in onFieldChange.
        super(_bindingComponent, _root, 1);
        this.closeButton = closeButton;
        this.otherOptions = otherOptions;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
    }

}
