/*
 * Binds a customer-details screen whose only live expression is a fixed version label. The static
 * map ties each view ID to a slot in the array that mapBindings fills from the root. The private
 * constructor then hands 22 of those slots to BaseDetailsBinding, keeps the version view for
 * itself, and marks everything dirty. invalidateAll raises the dirty bit and schedules a rebind,
 * and executeBindings later clears the bit and writes the label. Variables and field changes are
 * ignored, so nothing else triggers a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class CustomerDetailsBinding extends BaseDetailsBinding {

    /**
     * Maps each view resource ID to its slot in the bindings array. Slots 0 and 1 are not listed,
     * so mapBindings finds the root layout and the version label by means other than these IDs.
     * Every slot must stay below the count of 68 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.custPic, 3);
        sViewsWithIds.put(R.id.txtCustName, 4);
        sViewsWithIds.put(R.id.txtCustIdHead, 5);
        sViewsWithIds.put(R.id.labelName, 6);
        sViewsWithIds.put(R.id.centerName, 7);
        sViewsWithIds.put(R.id.txtName, 8);
        sViewsWithIds.put(R.id.labelMobile, 9);
        sViewsWithIds.put(R.id.centerMobile, 10);
        sViewsWithIds.put(R.id.txtMobile, 11);
        sViewsWithIds.put(R.id.labelEmail, 12);
        sViewsWithIds.put(R.id.centerEmail, 13);
        sViewsWithIds.put(R.id.txtEmail, 14);
        sViewsWithIds.put(R.id.labelDOB, 15);
        sViewsWithIds.put(R.id.centerDOB, 16);
        sViewsWithIds.put(R.id.txtDOB, 17);
        sViewsWithIds.put(R.id.labelAddress, 18);
        sViewsWithIds.put(R.id.centerAddress, 19);
        sViewsWithIds.put(R.id.txtAddress, 20);
        sViewsWithIds.put(R.id.labelLogin, 21);
        sViewsWithIds.put(R.id.centerLogin, 22);
        sViewsWithIds.put(R.id.txtLogin, 23);
        sViewsWithIds.put(R.id.labelS2k, 24);
        sViewsWithIds.put(R.id.centerS2K, 25);
        sViewsWithIds.put(R.id.txtS2kId, 26);
        sViewsWithIds.put(R.id.labelCustId, 27);
        sViewsWithIds.put(R.id.centerCustId, 28);
        sViewsWithIds.put(R.id.txtCustId, 29);
        sViewsWithIds.put(R.id.labelPAN, 30);
        sViewsWithIds.put(R.id.centerPAN, 31);
        sViewsWithIds.put(R.id.txtPAN, 32);
        sViewsWithIds.put(R.id.txtTradeAccntInfo, 33);
        sViewsWithIds.put(R.id.labelBankName, 34);
        sViewsWithIds.put(R.id.centerBankName, 35);
        sViewsWithIds.put(R.id.txtBankName, 36);
        sViewsWithIds.put(R.id.labelBankAccNo, 37);
        sViewsWithIds.put(R.id.centerBankAccNo, 38);
        sViewsWithIds.put(R.id.txtBankAccNo, 39);
        sViewsWithIds.put(R.id.labelBankBranch, 40);
        sViewsWithIds.put(R.id.centerBankBranch, 41);
        sViewsWithIds.put(R.id.txtBankBranch, 42);
        sViewsWithIds.put(R.id.labelAccType, 43);
        sViewsWithIds.put(R.id.centerAccType, 44);
        sViewsWithIds.put(R.id.txtAccType, 45);
        sViewsWithIds.put(R.id.labelAccStatus, 46);
        sViewsWithIds.put(R.id.centerAccStatus, 47);
        sViewsWithIds.put(R.id.txtAccStatus, 48);
        sViewsWithIds.put(R.id.txtDPAccntInfo, 49);
        sViewsWithIds.put(R.id.labelDPBankName, 50);
        sViewsWithIds.put(R.id.centerDpBankName, 51);
        sViewsWithIds.put(R.id.txtDPBankName, 52);
        sViewsWithIds.put(R.id.labelDPBankAccNo, 53);
        sViewsWithIds.put(R.id.centerDpBankAccNo, 54);
        sViewsWithIds.put(R.id.txtDPBankAccNo, 55);
        sViewsWithIds.put(R.id.labelDPBankBranch, 56);
        sViewsWithIds.put(R.id.centerDpBankBranch, 57);
        sViewsWithIds.put(R.id.txtDPBankBranch, 58);
        sViewsWithIds.put(R.id.labelDPAccType, 59);
        sViewsWithIds.put(R.id.centerDpAccType, 60);
        sViewsWithIds.put(R.id.txtDPAccType, 61);
        sViewsWithIds.put(R.id.labelDPAccStatus, 62);
        sViewsWithIds.put(R.id.centerDpAccStatus, 63);
        sViewsWithIds.put(R.id.txtDPAccStatus, 64);
        sViewsWithIds.put(R.id.cardViewSEBI, 65);
        sViewsWithIds.put(R.id.tv_SEBI_Heading, 66);
        sViewsWithIds.put(R.id.frame_container, 67);
    }

    /**
     * Bit 0x1 means the version label must be rewritten. It is read and written only inside blocks
     * synchronized on this binding, so an invalidateAll on one thread and an executeBindings on
     * another do not lose an update.
     */
    public long mDirtyFlags;
    @NonNull
    public final CustomTextView versionText;

    /**
     * Walks the view tree once with mapBindings into a 68-slot array, then delegates to the
     * private constructor, so every view is looked up before any field is assigned.
     */
    public CustomerDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 68, null, sViewsWithIds));

    }

    /**
     * The argument order must match BaseDetailsBinding's parameters, and each cast must match the
     * view actually found at that slot, or construction fails with ClassCastException. Slots that
     * are mapped but not passed on, such as 2 or 6, get no field here.
     */
    private CustomerDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[48],
                (CustomTextView) bindings[45],
                (CustomTextView) bindings[20],
                (CustomTextView) bindings[39],
                (CustomTextView) bindings[42],
                (CustomTextView) bindings[36],
                (CustomTextView) bindings[29],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[17],
                (CustomTextView) bindings[64],
                (CustomTextView) bindings[61],
                (CustomTextView) bindings[55],
                (CustomTextView) bindings[58],
                (CustomTextView) bindings[52],
                (CustomTextView) bindings[14],
                (CustomTextView) bindings[23],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[32],
                (CustomTextView) bindings[26]);
        // All bits are set until invalidateAll narrows the value to 1 below; either value is
        // nonzero, so hasPendingBindings reports true straight after construction.
        this.mDirtyFlags = -1L;
        // The root layout's lookup tag is cleared once the view has been captured, and the version
        // label's tag is cleared the same way.
        RelativeLayout rv_col = (RelativeLayout) bindings[0];
        rv_col.setTag(null);
        this.versionText = (CustomTextView) bindings[1];
        this.versionText.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them; with only one dirty bit, setting 1
            // covers every pending change.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable ID and stores nothing, so callers always get true.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them in one locked step. An invalidateAll that
        // lands afterwards sets the bit again and schedules another pass instead of being wiped.
        // For example, after invalidateAll dirtyFlags is 1, and 1 & 0x1 is 1, so the label is
        // written; a second call with no invalidation reads 0 and skips it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setText(this.versionText, "Ver : 1.0");
        }
    }
}
