/*
 * Binds a settings screen with twenty-five id-mapped views. The constructor finds all of them in
 * one tree walk and passes twenty-one to the base class in the order its constructor expects: ten
 * checkboxes, two edit texts, a radio group, two radio buttons and six text views. It then tags
 * the RelativeLayout root and requests a first bind. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag under this object's lock; no data is bound to the views, so
 * a bind pass only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;

public final class StrikeSettingsBinding extends ActivityEzyWatchlistSettingsBinding {

    /**
     * Each id's slot is the index the constructor reads. For example, edtStrikeCountAbove at 12
     * becomes the first CustomEdittext argument.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.buttonContainer, 2);
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.btnApply, 4);
        sViewsWithIds.put(R.id.spnrScripName, 5);
        sViewsWithIds.put(R.id.spnrExpiry, 6);
        sViewsWithIds.put(R.id.radioGroupStrikePrice, 7);
        sViewsWithIds.put(R.id.radioSelectStrike, 8);
        sViewsWithIds.put(R.id.radioAutoRefresh, 9);
        sViewsWithIds.put(R.id.spnrStrikePrice, 10);
        sViewsWithIds.put(R.id.chkShowAbove, 11);
        sViewsWithIds.put(R.id.edtStrikeCountAbove, 12);
        sViewsWithIds.put(R.id.chkCallAbove, 13);
        sViewsWithIds.put(R.id.chkPutAbove, 14);
        sViewsWithIds.put(R.id.txtStrikeAbove, 15);
        sViewsWithIds.put(R.id.chkShowBelow, 16);
        sViewsWithIds.put(R.id.edtStrikeCountBelow, 17);
        sViewsWithIds.put(R.id.chkCallBelow, 18);
        sViewsWithIds.put(R.id.chkPutBelow, 19);
        sViewsWithIds.put(R.id.txtStrikeBelow, 20);
        sViewsWithIds.put(R.id.chkCEPESame, 21);
        sViewsWithIds.put(R.id.chkShowSpot, 22);
        sViewsWithIds.put(R.id.chkShowNearFut, 23);
        sViewsWithIds.put(R.id.chkShowStrikeDiff, 24);
        sViewsWithIds.put(R.id.spnrStrikeDiff, 25);
    }
    /**
     * All bits are set at start, so the binding reports pending work until executeBindings first
     * runs.
     */
    public long mDirtyFlags = -1L;

    public StrikeSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 26 gives slots 0 through 25: the tagged root plus the 25 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private StrikeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters, not slot order: bindings[4]
        // comes first and bindings[3] second. Swapping two entries of the same type would still
        // compile but bind the wrong views.
        super(bindingComponent, root
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[4]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[3]
            , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[21]
            , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[13]
            , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[18]
            , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[14]
            , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[19]
            , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[11]
            , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[16]
            , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[23]
            , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[22]
            , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[24]
            , (com.renbevel.genericmodule.customViews.CustomEdittext) bindings[12]
            , (com.renbevel.genericmodule.customViews.CustomEdittext) bindings[17]
            , (com.renbevel.genericmodule.customViews.CustomRadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[7]
            , (com.renbevel.genericmodule.customViews.CustomRadioButton) bindings[8]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[6]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[5]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[25]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[10]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        // Runs after the base fields are set and the root is tagged, so the requested rebind sees
        // a fully built binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so the bind pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
