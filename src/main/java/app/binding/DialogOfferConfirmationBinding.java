/*
 * Binds an offer confirmation dialog that embeds a dialog_header layout as a nested binding.
 * mapBindings fills 19 slots, using INCLUDES to build the header binding into slot 3 and VIEW_IDS
 * for the plain views. The constructor registers the header as a contained binding and invalidates
 * both. executeBindings then sets the header label from a string resource when bit 0x2 is set, and
 * it always flushes the header's own bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renbevel.espressomobile.R;

public final class DialogOfferConfirmationBinding extends OfferConfirmBinding {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  public static final SparseIntArray VIEW_IDS;

  static {
    // Sized to the 19-slot bindings array; the view in slot 1 holds the include, whose binding
    // goes into slot 3 and uses the dialog_header layout.
    INCLUDES = new ViewDataBinding.IncludedLayouts(19);
    INCLUDES.setIncludes(1, new String[]{"dialog_header"}, new int[]{3}, new int[]{R.layout.dialog_header});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.dragaableView, 2);
    VIEW_IDS.put(R.id.llData, 4);
    VIEW_IDS.put(R.id.llCompanyName, 5);
    VIEW_IDS.put(R.id.tvCompanyNameLabel, 6);
    VIEW_IDS.put(R.id.tvCompanyName, 7);
    VIEW_IDS.put(R.id.tvOfferTypeLabel, 8);
    VIEW_IDS.put(R.id.tvOfferType, 9);
    VIEW_IDS.put(R.id.tvDpIdLabel, 10);
    VIEW_IDS.put(R.id.tvDpId, 11);
    VIEW_IDS.put(R.id.tvOfferPriceLabel, 12);
    VIEW_IDS.put(R.id.tvOfferPrice, 13);
    VIEW_IDS.put(R.id.tvNoOfSharesLabel, 14);
    VIEW_IDS.put(R.id.tvNoOfShares, 15);
    VIEW_IDS.put(R.id.tvAmtLabel, 16);
    VIEW_IDS.put(R.id.tvAmount, 17);
    VIEW_IDS.put(R.id.tvContinue, 18);
  }

  // bit 0: included header changed, bit 1: header title needs binding
  public long dirtyFlags = -1;

  public DialogOfferConfirmationBinding(DataBindingComponent bindingComponent, View root ){
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19 , INCLUDES, VIEW_IDS ));  }
  private DialogOfferConfirmationBinding(DataBindingComponent bindingComponent, View root
                , Object[] bindings
                ) { // Super
    super(bindingComponent, root, (BaseQuoteBinding) bindings[ 3]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 17]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 7]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 18]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 11]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 15]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 13]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 9]
    );

    // Making the header a contained binding routes its rebind requests through this binding.
    setContainedBinding(this.dialogHeader);
    ((RelativeLayout) bindings[0]).setTag(null);
    ((RelativeLayout) bindings[1]).setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
  @Override
  public void invalidateAll(){
    synchronized(this){
      dirtyFlags = 0x2L;
    }
    // The header is invalidated too, so its own bindings rerun on the next pass.
    dialogHeader.invalidateAll();
    requestRebind();  }

  @Override
  public boolean hasPendingBindings(){
    synchronized(this){
      if(dirtyFlags != 0){
        return true;
      }
    }
    // The header is queried only after this object's lock is released.
    if(dialogHeader.hasPendingBindings()){
      return true;
    }
    return false;
  }
  @Override
  public boolean onFieldChange(int fieldId, java.lang.Object object , int fieldId2){
    switch(fieldId){
        case 0 : {
          // Only field 0 with fieldId2 0 sets bit 0x1 and returns true, which schedules a rebind;
          // any other ids are ignored.
          if (fieldId2 == 0) {
              synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
          }
          return false;
        }
    }

    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the header observes the same lifecycle owner.
    dialogHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    
    long dirtyFlags =0 ;
    synchronized(this) {
        // Copying and clearing the flags under the lock lets changes that arrive mid-pass set
        // fresh bits for the next pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }

    // Example: after invalidateAll the flags are 0x2, so the label is set; after a field change
    // alone they are 0x1, so the label is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      dialogHeader.setLabel(getRoot().getResources().getString(R.string.orderConfirmation));
    }

    // Runs the header's pending bindings now, after its label has been set.
    ViewDataBinding.executeBindingsOn(dialogHeader);
  }
}
