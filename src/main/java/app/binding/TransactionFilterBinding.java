/*
 * Binds a transaction filter layout and passes only the component and root to BaseScreenBinding.
 * The layout has from-date and to-date rows, each with a label, value text and calendar ImageView,
 * plus credit and debit CustomCheckboxes in a LinearLayout. It also has nine CustomRadioButtons, a
 * layoutSegment RadioGroup and an apply text view. mapBindings fills a 28-slot array from the
 * root: slot 0 is the root LinearLayout and viewIds places the 27 views in slots 1 to 27. The
 * constructor casts each slot to its expected type. With no variables or observed fields,
 * dirtyFlags goes to 1 on invalidateAll and back to 0 on executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class TransactionFilterBinding extends BaseScreenBinding {

    /**
     * Slots follow the listed order. The from-date row takes 4 to 7, the to-date row 8 to 11,
     * credit and debit 14 and 15, the layoutSegment RadioGroup 17 and the radio buttons 18 to 26.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.emptyView, 1);
        viewIds.put(R.id.tvColumnChooser, 2);
        viewIds.put(R.id.separatorView, 3);
        viewIds.put(R.id.layoutFromDate, 4);
        viewIds.put(R.id.tvSelectFromDate, 5);
        viewIds.put(R.id.tvFromDate, 6);
        viewIds.put(R.id.ivFromCalender, 7);
        viewIds.put(R.id.layoutToDate, 8);
        viewIds.put(R.id.tvSelectToDate, 9);
        viewIds.put(R.id.tvToDate, 10);
        viewIds.put(R.id.ivToCalender, 11);
        viewIds.put(R.id.tvTransactions, 12);
        viewIds.put(R.id.layoutTransaction, 13);
        viewIds.put(R.id.chbCredit, 14);
        viewIds.put(R.id.chbDebit, 15);
        viewIds.put(R.id.tvSegment, 16);
        viewIds.put(R.id.layoutSegment, 17);
        viewIds.put(R.id.chbAll, 18);
        viewIds.put(R.id.chbAllWithEmf, 19);
        viewIds.put(R.id.chbEmf, 20);
        viewIds.put(R.id.chbNse, 21);
        viewIds.put(R.id.chbCurrency, 22);
        viewIds.put(R.id.chbBse, 23);
        viewIds.put(R.id.chbEquity, 24);
        viewIds.put(R.id.chbNsefo, 25);
        viewIds.put(R.id.chbCommodity, 26);
        viewIds.put(R.id.tvApply, 27);
    }

    public long dirtyFlags = -1L;

    public TransactionFilterBinding(DataBindingComponent bindingComponent, View root) {
        // 28 is slot 27, tvApply, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, viewIds));
    }

    private TransactionFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // Slots 18 to 26 are cast to CustomRadioButton and only 14 and 15 to CustomCheckbox; if
        // the layout changes the view type under any of these ids, a ClassCastException is thrown
        // here.
        CustomRadioButton chbAll = (CustomRadioButton) bindings[18];
        CustomRadioButton chbAllWithEmf = (CustomRadioButton) bindings[19];
        CustomRadioButton chbBse = (CustomRadioButton) bindings[23];
        CustomRadioButton chbCommodity = (CustomRadioButton) bindings[26];
        CustomCheckbox chbCredit = (CustomCheckbox) bindings[14];
        CustomRadioButton chbCurrency = (CustomRadioButton) bindings[22];
        CustomCheckbox chbDebit = (CustomCheckbox) bindings[15];
        CustomRadioButton chbEmf = (CustomRadioButton) bindings[20];
        CustomRadioButton chbEquity = (CustomRadioButton) bindings[24];
        CustomRadioButton chbNse = (CustomRadioButton) bindings[21];
        CustomRadioButton chbNsefo = (CustomRadioButton) bindings[25];
        // emptyView and separatorView are cast only to View, so any view class under those ids
        // passes.
        View emptyView = (View) bindings[1];
        ImageView ivFromCalender = (ImageView) bindings[7];
        ImageView ivToCalender = (ImageView) bindings[11];
        // Both date rows are cast to RelativeLayout, so either row's root must be one.
        RelativeLayout layoutFromDate = (RelativeLayout) bindings[4];
        // layoutSegment must be a RadioGroup, while layoutTransaction at slot 13 is a plain
        // LinearLayout.
        RadioGroup layoutSegment = (RadioGroup) bindings[17];
        RelativeLayout layoutToDate = (RelativeLayout) bindings[8];
        LinearLayout layoutTransaction = (LinearLayout) bindings[13];
        View separatorView = (View) bindings[3];
        // tvApply sits in the last slot, 27, which sets the array size given to mapBindings.
        CustomTextView tvApply = (CustomTextView) bindings[27];
        CustomTextView tvColumnChooser = (CustomTextView) bindings[2];
        CustomTextView tvFromDate = (CustomTextView) bindings[6];
        CustomTextView tvSegment = (CustomTextView) bindings[16];
        CustomTextView tvSelectFromDate = (CustomTextView) bindings[5];
        CustomTextView tvSelectToDate = (CustomTextView) bindings[9];
        CustomTextView tvToDate = (CustomTextView) bindings[10];
        CustomTextView tvTransactions = (CustomTextView) bindings[12];

        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, although nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so every change report returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag under the lock; no view is written.
            dirtyFlags = 0;
        }
    }
}
