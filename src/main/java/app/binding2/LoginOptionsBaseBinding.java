/*
 * Holds the six views of the two-factor dialog's other-login-options strip as public final fields,
 * passed in once by a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the other-login-options strip of the two-factor dialog.
 */
public abstract class LoginOptionsBaseBinding extends ViewDataBinding {
    public final RelativeLayout secondPanel;
    /**
     * firstPanel is typed as a plain View while secondPanel is a RelativeLayout, so only
     * secondPanel offers layout-specific calls without a cast.
     */
    public final View firstPanel;
    public final CustomTextView firstOption;
    public final CustomTextView secondOption;
    public final LinearLayout optionsLayout;
    public final View rightLineView;

    public LoginOptionsBaseBinding(Object bindingComponent, View root, RelativeLayout secondPanel,
            View firstPanel, CustomTextView firstOption, CustomTextView secondOption,
            LinearLayout optionsLayout, View rightLineView) {
        // Zero means no observable fields are watched.
        super(bindingComponent, root, 0);
        this.secondPanel = secondPanel;
        this.firstPanel = firstPanel;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.optionsLayout = optionsLayout;
        this.rightLineView = rightLineView;
    }
}
