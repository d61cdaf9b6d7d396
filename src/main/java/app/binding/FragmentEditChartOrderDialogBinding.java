/*
 * Holds final references to every view of the chart order edit dialog, each assigned once in the
 * constructor from a subclass that builds the layout. The base class is told of no observable
 * fields, so no data change here schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the chart order edit dialog: the equity and derivative quantities and products, stop
 * loss and book profit in value or percent, the note, and the update and cancel buttons.
 */
public abstract class FragmentEditChartOrderDialogBinding extends ViewDataBinding {

    public final Button absBT;

    public final CustomTextView btnCancel;

    public final CustomTextView btnUpdate;

    public final CustomEdittext bookProfitInput;

    public final CustomEdittext derQtyInput;

    public final CustomEdittext eqQtyInput;

    public final CustomEdittext stoplossInput;

    public final ImageView imvClose;

    public final RelativeLayout layoutRoot;

    public final RelativeLayout noteLayout;

    public final Button percentageBT;

    /**
     * This field and spinnerEqProduct are typed as text views, not Spinners, so Spinner methods
     * are not available on them.
     */
    public final CustomTextView spinnerDerProduct;

    public final CustomTextView spinnerEqProduct;

    public final CustomTextView bookProfitUnit;

    public final CustomTextView tvNote;

    public final CustomTextView noteText;

    public final CustomTextView stoplossUnit;

    /**
     * Seventeen views follow the root, and several share a type: four edit texts, eight text
     * views, two buttons and two relative layouts. Position alone ties each argument to its field,
     * so a swap of two same-typed views compiles but binds them the wrong way round.
     */
    public FragmentEditChartOrderDialogBinding(Object bindingComponent, View root, Button absBT,
            CustomTextView btnCancel, CustomTextView btnUpdate, CustomEdittext bookProfitInput,
            CustomEdittext derQtyInput, CustomEdittext eqQtyInput, CustomEdittext stoplossInput,
            ImageView imvClose, RelativeLayout layoutRoot, RelativeLayout noteLayout,
            Button percentageBT, CustomTextView spinnerDerProduct, CustomTextView spinnerEqProduct,
            CustomTextView bookProfitUnit, CustomTextView tvNote, CustomTextView noteText,
            CustomTextView stoplossUnit) {
        super(bindingComponent, root, 0);
        this.absBT = absBT;
        this.btnCancel = btnCancel;
        this.btnUpdate = btnUpdate;
        this.bookProfitInput = bookProfitInput;
        this.derQtyInput = derQtyInput;
        this.eqQtyInput = eqQtyInput;
        this.stoplossInput = stoplossInput;
        this.imvClose = imvClose;
        this.layoutRoot = layoutRoot;
        this.noteLayout = noteLayout;
        this.percentageBT = percentageBT;
        this.spinnerDerProduct = spinnerDerProduct;
        this.spinnerEqProduct = spinnerEqProduct;
        this.bookProfitUnit = bookProfitUnit;
        this.tvNote = tvNote;
        this.noteText = noteText;
        this.stoplossUnit = stoplossUnit;
    }
}
