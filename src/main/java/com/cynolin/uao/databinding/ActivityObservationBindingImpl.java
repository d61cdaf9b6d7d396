/*
 * Binds an ObservationViewModel to the observation screen. Its title, description, button text and
 * document type go into text views. Two booleans switch two attachment cards between VISIBLE and
 * GONE, and the attach button calls the model's attachImage. setItem and the onChange handlers
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock and updates just the views whose masks they hit; because each
 * observable field of the item sits in its own slot 0–6, a change to one field refreshes only its
 * view.
 */
package com.cynolin.uao.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

/**
 * Serves as the Listener handed to the attach button's click listener; _internalCallbackOnClick
 * below is the click handler.
 */
public class ActivityObservationBindingImpl extends ActivityObservationBinding implements
        com.cynolin.uao.generated.callback.OnClickListener.Listener {

    /**
     * The screen has no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views carry an id but no bound expression and take binding slots 8 and 9, after
        // slots 0–7 used by the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_document, 8);
        sViewsWithIds.put(R.id.image_document2, 9);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final androidx.cardview.widget.CardView showAttachmentCard;
    @NonNull
    private final androidx.cardview.widget.CardView showAttachment2Card;
    @NonNull
    private final com.google.android.material.button.MaterialButton attachButton;
    /**
     * Made once in the constructor and attached only on a full rebind.
     */
    @NonNull
    private final android.view.View.OnClickListener attachClickListener;
    /**
     * Bits: 0x1 item, 0x2 buttonText, 0x4 showAttachment2, 0x8 title, 0x10 docType, 0x20
     * showAttachment, 0x40 description, 0x80 full invalidation. The value starts at -1 (every bit)
     * until the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityObservationBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // Asks for 10 slots, indices 0–9, filled from tagged views and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private ActivityObservationBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root, @NonNull Object[] bindings) {
        // 7 is the number of observable slots, matching localFieldId 0–6 in onFieldChange; slots
        // 8, 9, 4 and 6 go to the base-class view fields in that order.
        super(bindingComponent, root, 7
                , (android.widget.ImageView) bindings[8], (android.widget.ImageView) bindings[9], (TextView) bindings[4]
                , (TextView) bindings[6]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings used these tags to find the views, and they are cleared once the views are
        // held.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[2];
        this.descriptionText.setTag(null);
        this.showAttachmentCard = (androidx.cardview.widget.CardView) bindings[3];
        this.showAttachmentCard.setTag(null);
        this.showAttachment2Card = (androidx.cardview.widget.CardView) bindings[5];
        this.showAttachment2Card.setTag(null);
        this.attachButton = (com.google.android.material.button.MaterialButton) bindings[7];
        this.attachButton.setTag(null);
        this.textDocument.setTag(null);
        this.textDocument2.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        this.attachClickListener = new com.cynolin.uao.generated.callback.OnClickListener(
                this, 1);
        // Schedules the first binding pass with every view dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask tested in executeBindings, so the next pass refreshes
            // every view and reattaches the click listener; plain assignment also drops any bits
            // set earlier.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change is marked that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable exists here; returning false tells the caller that any other id
        // does not belong to this layout.
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.ObservationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.ObservationViewModel Item) {
        // Moves slot 0's observer from the old item to the new one, so the new item's
        // notifications reach onFieldChange with id 0; a null item only drops the old
        // registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every item-derived mask (0x83, 0x85, 0x89, 0x91, 0xa1, 0xc1), so
            // swapping the item refreshes all six bound views but leaves the click listener alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings for later rather than running it now, so several changes in a
        // row can share one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids are the indices given to updateRegistration, and each handler turns its slot
        // into one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.ObservationViewModel) object, fieldId);
            case 1 :
                return onChangeItemButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemShowAttachment2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeItemTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemDocType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeItemShowAttachment((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItemDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.cynolin.uao.viewmodel.ObservationViewModel Item, int fieldId) {
        // Only BR._all counts, which is what the library's ObservableField and ObservableBoolean
        // report on set(); a notification naming one specific property of the model is ignored
        // here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeItemButtonText(androidx.databinding.ObservableField<java.lang.String> ItemButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowAttachment2(androidx.databinding.ObservableBoolean ItemShowAttachment2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(androidx.databinding.ObservableField<java.lang.String> ItemTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDocType(androidx.databinding.ObservableField<java.lang.String> ItemDocType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemShowAttachment(androidx.databinding.ObservableBoolean ItemShowAttachment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDescription(androidx.databinding.ObservableField<java.lang.String> ItemDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared in one locked step, so a change that arrives while views
        // are being updated sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> ItemButtonText = null;
        java.lang.String ItemButtonTextGet = null;
        androidx.databinding.ObservableBoolean ItemShowAttachment = null;
        boolean ItemShowAttachmentGet = false;
        androidx.databinding.ObservableField<java.lang.String> ItemTitle = null;
        java.lang.String ItemTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> ItemDocType = null;
        java.lang.String ItemDocTypeGet = null;
        androidx.databinding.ObservableBoolean ItemShowAttachment2 = null;
        boolean ItemShowAttachment2Get = false;
        androidx.databinding.ObservableField<java.lang.String> itemDescription = null;
        java.lang.String itemDescriptionGet = null;
        // Read once, and every branch uses this snapshot; if it is null each field stays null or
        // false, so the texts are cleared and both cards become GONE.
        com.cynolin.uao.viewmodel.ObservationViewModel Item = mItem;
        int ItemShowAttachmentVISIBLEViewGONE = 0;
        int ItemShowAttachment2VISIBLEViewGONE = 0;

        // Skips all reads when no bit is set; the view updates below then match nothing either.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0x83 means a full rebind, a swapped item or a buttonText set. The field is re-read
            // and re-registered in slot 1, so if the model replaced its ObservableField the
            // observer moves to the new one.
            if ((dirtyFlags & 0x83L) != 0) {
                if (Item != null) {
                    // read Item.buttonText
                    ItemButtonText = Item.buttonText;
                }
                updateRegistration(1, ItemButtonText);
                if (ItemButtonText != null) {
                    ItemButtonTextGet = ItemButtonText.get();
                }
            }
            // Example: setting showAttachment2 to false gives dirtyFlags 0x4, and 0x4 & 0x85 is
            // non-zero. false maps to View.GONE, and only showAttachment2Card is touched below.
            if ((dirtyFlags & 0x85L) != 0) {
                if (Item != null) {
                    // read Item.showAttachment2
                    ItemShowAttachment2 = Item.showAttachment2;
                }
                updateRegistration(2, ItemShowAttachment2);
                if (ItemShowAttachment2 != null) {
                    ItemShowAttachment2Get = ItemShowAttachment2.get();
                }
                if((dirtyFlags & 0x85L) != 0) {
                        dirtyFlags |= ((ItemShowAttachment2Get) ? (0x200L) : (0x100L));
                }
                // read !Item.showAttachment2 ? View.GONE : View.VISIBLE
                ItemShowAttachment2VISIBLEViewGONE = ((ItemShowAttachment2Get) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (Item != null) {
                    // read Item.title
                    ItemTitle = Item.title;
                }
                updateRegistration(3, ItemTitle);
                if (ItemTitle != null) {
                    ItemTitleGet = ItemTitle.get();
                }
            }
            // docType has its own slot, 4, but feeds two text views below.
            if ((dirtyFlags & 0x91L) != 0) {
                if (Item != null) {
                    // read Item.docType
                    ItemDocType = Item.docType;
                }
                updateRegistration(4, ItemDocType);
                if (ItemDocType != null) {
                    ItemDocTypeGet = ItemDocType.get();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (Item != null) {
                    // read Item.showAttachment
                    ItemShowAttachment = Item.showAttachment;
                }
                updateRegistration(5, ItemShowAttachment);
                if (ItemShowAttachment != null) {
                    ItemShowAttachmentGet = ItemShowAttachment.get();
                }
                if((dirtyFlags & 0xa1L) != 0) {
                        dirtyFlags |= ((ItemShowAttachmentGet) ? (0x800L) : (0x400L));
                }
                // read !Item.showAttachment ? View.GONE : View.VISIBLE
                ItemShowAttachmentVISIBLEViewGONE = ((ItemShowAttachmentGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (Item != null) {
                    // read Item.description
                    itemDescription = Item.description;
                }
                updateRegistration(6, itemDescription);
                if (itemDescription != null) {
                    itemDescriptionGet = itemDescription.get();
                }
            }
        }
        // Each view is updated only when its own mask was hit, so a change to an unrelated field
        // leaves this text as it is.
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ItemTitleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemDescriptionGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.showAttachmentCard.setVisibility(ItemShowAttachmentVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.showAttachment2Card.setVisibility(ItemShowAttachment2VISIBLEViewGONE);
        }
        // The listener is attached only on full invalidation (0x80) because it never changes and
        // the item is looked up at click time, not here.
        if ((dirtyFlags & 0x80L) != 0) {
            this.attachButton.setOnClickListener(attachClickListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attachButton, ItemButtonTextGet);
        }
        // The same document type string goes into both document text views.
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDocument, ItemDocTypeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDocument2, ItemDocTypeGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Uses whatever item is set when the click happens, so a click before setItem does
        // nothing. sourceId is not checked because 1 is the only click source.
        com.cynolin.uao.viewmodel.ObservationViewModel Item = mItem;
        // Item != null
        boolean ItemJavaLangObjectNull = false;

        ItemJavaLangObjectNull = (Item) != (null);
        if (ItemJavaLangObjectNull) {

            Item.attachImage();
        }
    }
}
