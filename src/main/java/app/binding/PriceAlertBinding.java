/*
 * Binds the set-alert screen layout. VIEW_IDS assigns 31 widget ids to slots, mapBindings collects
 * them into a 32-slot array, and the private constructor forwards 22 of those views to
 * FragmentSetAlertBinding. Slots 1, 3, 4, 6, 7, 12, 16, 22 and 27 are filled by mapBindings but
 * not passed on, so this class keeps no reference to those views. The root in slot 0 must be a
 * RelativeLayout. Rebinding is tracked by one dirty flag that executeBindings clears without
 * updating views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;

public final class PriceAlertBinding extends FragmentSetAlertBinding  {

    /**
     * Slot numbers run from 1 to 31 with no gaps. Adding a view means giving it the next number
     * here and raising the count passed to mapBindings.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.topContainer, 1);
        VIEW_IDS.put(R.id.ltpFragmentContainer, 2);
        VIEW_IDS.put(R.id.ltpDivider, 3);
        VIEW_IDS.put(R.id.frame_ltp, 4);
        VIEW_IDS.put(R.id.btnAddScrip, 5);
        VIEW_IDS.put(R.id.layoutPrice, 6);
        VIEW_IDS.put(R.id.layoutNSE_BSE_Toggle, 7);
        VIEW_IDS.put(R.id.radioNse, 8);
        VIEW_IDS.put(R.id.radioBse, 9);
        VIEW_IDS.put(R.id.llGreaterPrice, 10);
        VIEW_IDS.put(R.id.btn_edit_greater_mssg, 11);
        VIEW_IDS.put(R.id.txt_grt_equal, 12);
        VIEW_IDS.put(R.id.edtPriceGreater, 13);
        VIEW_IDS.put(R.id.llLesserPrice, 14);
        VIEW_IDS.put(R.id.btn_edit_lesser_mssg, 15);
        VIEW_IDS.put(R.id.txt_less_equal, 16);
        VIEW_IDS.put(R.id.edtLesserPrice, 17);
        VIEW_IDS.put(R.id.llNotification1, 18);
        VIEW_IDS.put(R.id.labelSetNotification, 19);
        VIEW_IDS.put(R.id.chb52weekHigh, 20);
        VIEW_IDS.put(R.id.chb52weekLow, 21);
        VIEW_IDS.put(R.id.centerView, 22);
        VIEW_IDS.put(R.id.chbBoardMeetings, 23);
        VIEW_IDS.put(R.id.chbResults, 24);
        VIEW_IDS.put(R.id.chbCorporateAnnouncement, 25);
        VIEW_IDS.put(R.id.llNotification2, 26);
        VIEW_IDS.put(R.id.labelDeliveryOption, 27);
        VIEW_IDS.put(R.id.chbEmail, 28);
        VIEW_IDS.put(R.id.chbSms, 29);
        VIEW_IDS.put(R.id.chbMobile, 30);
        VIEW_IDS.put(R.id.btnSave, 31);
    }

    public PriceAlertBinding(DataBindingComponent bindingComponent, View view) {
        // 32 is the root slot plus the 31 mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 32, (IncludedLayouts) null, VIEW_IDS));
    }
    private PriceAlertBinding(DataBindingComponent bindingComponent, View view,  Object[] bindings) {
        // Position is fixed by the superclass parameters, not by slot. btnAddScrip (5) comes
        // first, then the two edit icons (11, 15), btnSave (31), and the checkboxes in the order
        // 20, 21, 23, 25, 28, 30, 24, 29. Later, edtLesserPrice (17) precedes edtPriceGreater
        // (13), and radioBse (9) precedes radioNse (8).
        super(bindingComponent, view, (com.renbevel.genericmodule.customViews.CustomTextView) bindings[5]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[15]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[31]
                , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[20]
                , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[21]
                , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[23]
                , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[25]
                , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[28]
                , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[30]
                , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[24]
                , (com.renbevel.genericmodule.customViews.CustomCheckbox) bindings[29]
                , (com.renbevel.genericmodule.customViews.CustomEdittext) bindings[17]
                , (com.renbevel.genericmodule.customViews.CustomEdittext) bindings[13]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[19]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.renbevel.genericmodule.customViews.CustomRadioButton) bindings[9]
                , (com.renbevel.genericmodule.customViews.CustomRadioButton) bindings[8]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // bindings[0] must be a RelativeLayout, or the cast above throws before this line runs.
        setRootTag(view);
        // The constructor ends with the flag at 0x1 and a rebind requested, so the first
        // executeBindings pass only resets the flag.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole of the bind step, and after it hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
