/*
 * Holds final references to the five text views of a previous-settlement limit group row, set once
 * by the constructor. Zero observable fields means no data binding updates them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for a previous-settlement limit group row: scrip name and code with three
 * values.
 */
public abstract class GroupRowBinding extends ViewDataBinding {
    public final CustomTextView scripCode;
    public final CustomTextView highRate;
    public final CustomTextView volume;
    public final CustomTextView closeRate;
    public final CustomTextView scripName;

    /**
     * All five parameters share one type, and scripName comes last after the three values, so only
     * position ties each argument to its field.
     */
    public GroupRowBinding(Object bindingComponent, View root, CustomTextView scripCode,
            CustomTextView highRate, CustomTextView volume, CustomTextView closeRate,
            CustomTextView scripName) {
        super(bindingComponent, root, 0);
        this.scripCode = scripCode;
        this.highRate = highRate;
        this.volume = volume;
        this.closeRate = closeRate;
        this.scripName = scripName;
    }
}
