/*
 * Holds final references to the six views of one notification row, including a button and a plain
 * divider view. A concrete subclass supplies them through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.FontTextView;

/**
 * Base binding for a notification row.
 */
public abstract class RowNotificationListBinding extends ViewDataBinding {
    public final ImageButton actionButton;
    public final LinearLayout rowContainer;
    public final FontTextView timeText;
    public final FontTextView titleText;
    public final CustomTextView categoryText;
    /**
     * Typed as plain View, so only View methods such as visibility can be used on it without a
     * cast.
     */
    public final View divider;

    public RowNotificationListBinding(Object bindingComponent, View root, ImageButton actionButton,
            LinearLayout rowContainer, FontTextView timeText, FontTextView titleText,
            CustomTextView categoryText, View divider) {
        // A count of 0 means ViewDataBinding tracks no observable data fields here.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.rowContainer = rowContainer;
        this.timeText = timeText;
        this.titleText = titleText;
        this.categoryText = categoryText;
        this.divider = divider;
    }
}
