/*
 * Keeps final references to one watchlist row's views, stored once when a concrete subclass calls
 * the constructor; there are no bound variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomEdittext;

/**
 * Views of one watchlist row in the watchlist picker: the name, and the edit and delete buttons.
 */
public abstract class BaseWatchListBinding extends ViewDataBinding {

    public final ImageView deleteButton;

    public final ImageView editButton;

    public final RelativeLayout menuButton;

    public final RelativeLayout rowLayout;

    /**
     * The name is held in a CustomEdittext, not a text view, so the row's name field is an input
     * type and not a read-only label.
     */
    public final CustomEdittext nameText;

    public BaseWatchListBinding(Object bindingComponent, View root, ImageView deleteButton,
            ImageView editButton, RelativeLayout menuButton, RelativeLayout rowLayout,
            CustomEdittext nameText) {
        super(bindingComponent, root, 0);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.menuButton = menuButton;
        this.rowLayout = rowLayout;
        this.nameText = nameText;
    }
}
