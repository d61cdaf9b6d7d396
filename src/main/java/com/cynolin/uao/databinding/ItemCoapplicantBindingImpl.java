/*
 * Shows one Applicant as a row: the party's name goes in the title, and a next arrow is visible
 * only when the party has no addresses. setItem sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings clears the mask under the lock, walks item, party and
 * addresses with null checks at each step, and then writes both views.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.cynolin.uao.BR;
import com.cynolin.uao.model.Applicant;
import com.cynolin.uao.model.PartyAddress;

public class ItemCoapplicantBindingImpl extends ItemCoapplicantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so the three slots are the root (0), the title (1) and the
        // arrow (2).
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemCoapplicantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCoapplicantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.ivNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone makes the 0x3 test true, so both views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The cast throws ClassCastException for a value that is not an Applicant; null clears
            // the item.
            setItem((Applicant) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Applicant Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock keeps a concurrent setItem's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPartyName = null;
        int itemPartyAddressesSizeInt0 = 0;
        java.util.List<PartyAddress> itemPartyAddresses = null;
        int ivNextAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        com.cynolin.uao.model.PartyPerson itemParty = null;
        Applicant item = mItem;
        boolean itemPartyAddressesEmpty = false;
        int addressCount;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the party null, which in turn leaves the name and the address
                // list null.
                if (item != null) {
                    // read item.party
                    itemParty = item.getParty();
                }


                if (itemParty != null) {
                    // read item.party.addresses
                    itemPartyAddresses = itemParty.getAddresses();
                    // read item.party.name
                    itemPartyName = itemParty.getName();
                }


                // read item.party.addresses.size()
                itemPartyAddressesSizeInt0 = (itemPartyAddresses != null) ? itemPartyAddresses.size() : 0;
            addressCount = itemPartyAddressesSizeInt0;
            // Example: two addresses give a count of 2, so the arrow is GONE; an empty or null
            // list gives 0 and VISIBLE.
            itemPartyAddressesEmpty = (addressCount) == (0);
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemPartyAddressesEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read addressCount == 0 ? View.VISIBLE : View.GONE
                ivNextAndroidVisibilityVISIBLEAndroidVisibilityGONE = ((addressCount) == (0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivNext.setVisibility(ivNextAndroidVisibilityVISIBLEAndroidVisibilityGONE);
            // itemPartyName may be null here when the item or party is missing.
            BindingAdapters.setText(this.title, itemPartyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.party.addresses.size() == 0
        flag 3 (0x8L): item.party.addresses.size() == 0
    flag mapping end*/
}
