package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomRadioButton;

/**
 * Views of the watchlist column chooser: select all, the column list, change by close or open, apply,
 * and the area outside the sheet that restores the default columns.
 */
public abstract class ColumnChooserBindingBase2 extends ViewDataBinding {

    public final CustomCheckbox selectAllCheckBox;

    public final View defaultButton;

    public final LinearLayout applyButton;

    public final CustomRadioButton closeRadio;

    public final CustomRadioButton openRadio;

    public final RecyclerView recyclerView;

    public ColumnChooserBindingBase2(Object bindingComponent, View root,
            CustomCheckbox selectAllCheckBox, View defaultButton, LinearLayout applyButton,
            CustomRadioButton closeRadio, CustomRadioButton openRadio, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.selectAllCheckBox = selectAllCheckBox;
        this.defaultButton = defaultButton;
        this.applyButton = applyButton;
        this.closeRadio = closeRadio;
        this.openRadio = openRadio;
        this.recyclerView = recyclerView;
    }
}
