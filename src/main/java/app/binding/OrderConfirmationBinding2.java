/*
 * Binds an order confirmation dialog with twenty-one slots, where slot 3 is an included
 * dialog_header layout bound as a child BaseQuoteBinding. The parent receives the header and eight
 * text views, and the header is registered as a contained binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the header. The header
 * is watched as local field 0: a full change to it raises bit 1, while invalidateAll raises bit 2.
 * Only bit 2 makes executeBindings set the header's label from the orderConfirmation string, just
 * before the header runs its own pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OrderConfirmationBinding2 extends OrderConfirmationBindingBase2 {

   /**
    * Describes the included layouts per container slot; the 21 matches the binding array length.
    */
   public static final ViewDataBinding.IncludedLayouts includeLayouts = new ViewDataBinding.IncludedLayouts(21);
   public static final SparseIntArray viewIds;
   public long dirtyFlags;


   public OrderConfirmationBinding2(DataBindingComponent _bindingComponent, View _root) {
      // The includes let mapBindings create the header binding at slot 3 instead of treating it as
      // a plain view.
      this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 21, includeLayouts, viewIds));
   }

   private OrderConfirmationBinding2(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      super(_bindingComponent, _root,
               (BaseQuoteBinding)bindings[3],
               (CustomTextView)bindings[17],
               (CustomTextView)bindings[15],
               (CustomTextView)bindings[7],
               (CustomTextView)bindings[20],
               (CustomTextView)bindings[13],
               (CustomTextView)bindings[9],
               (CustomTextView)bindings[11],
               (CustomTextView)bindings[19]);
      this.dirtyFlags = -1L;
      View draggableView = (View)bindings[2];
      RelativeLayout companyNameLayout = (RelativeLayout)bindings[5];
      LinearLayout dataLayout = (LinearLayout)bindings[4];
      CustomTextView bidPriceLabel = (CustomTextView)bindings[16];
      CustomTextView bidQtyLabel = (CustomTextView)bindings[14];
      CustomTextView companyNameLabel = (CustomTextView)bindings[6];
      CustomTextView cutOffPriceLabel = (CustomTextView)bindings[12];
      CustomTextView exchangeLabel = (CustomTextView)bindings[8];
      CustomTextView floorPriceLabel = (CustomTextView)bindings[10];
      CustomTextView orderValueLabel = (CustomTextView)bindings[18];
      // Links the header to this binding, so rebind requests from the header go through this one.
      this.setContainedBinding(this.header);
      ((RelativeLayout)bindings[0]).setTag((Object)null);
      ((RelativeLayout)bindings[1]).setTag((Object)null);
      this.setRootTag(_root);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Resets the flags to bit 2 alone, dropping any pending header-change bit 1, which
         // executeBindings does not act on anyway.
         this.dirtyFlags = 2L;
      }

      // The header is invalidated too, so its views are redone in the same pass.
      this.header.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // The lock is released before the header is asked, so the child check runs without
         // holding this binding's monitor.
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the header alone is enough to report pending bindings here.
      return this.header.hasPendingBindings();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.header.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         // Local field 0 is the included header; any other id is ignored.
         return this.onChangeDialogHeader((BaseQuoteBinding)object, fieldId);
      default:
         return false;
      }
   }

   private boolean onChangeDialogHeader(BaseQuoteBinding DialogHeader, int fieldId) {
      // fieldId 0 is what data binding sends when all properties of an observable change; changes
      // to single properties return false and mark nothing.
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Example: the first pass after construction sees flags of 2, so the label is set; a later
      // pass with flags of 1 from a header change skips it.
      if((dirtyFlags & 2L) != 0L) {
         this.header.setLabel(this.getRoot().getResources().getString(R.string.orderConfirmation));
      }

      // Runs after the label is set, so the header applies that value in this same pass.
      ViewDataBinding.executeBindingsOn(this.header);
   }

   static {
      // Inside slot 1, the layout named dialog_header, with resource R.layout.dialog_header, is
      // bound into slot 3.
      includeLayouts.setIncludes(1, new String[]{"dialog_header"}, new int[]{3}, new int[]{R.layout.dialog_header});
      viewIds = new SparseIntArray();
      viewIds.put(R.id.dragaableView, 2);
      viewIds.put(R.id.llData, 4);
      viewIds.put(R.id.llCompanyName, 5);
      viewIds.put(R.id.tvCompanyNameLabel, 6);
      viewIds.put(R.id.tvCompanyName, 7);
      viewIds.put(R.id.tvExchangeLabel, 8);
      viewIds.put(R.id.tvExchange, 9);
      viewIds.put(R.id.tvFloorPriceLabel, 10);
      viewIds.put(R.id.tvFloorPrice, 11);
      viewIds.put(R.id.tvCutOffPriceLabel, 12);
      viewIds.put(R.id.tvCutOffPrice, 13);
      viewIds.put(R.id.tvBidQtyLabel, 14);
      viewIds.put(R.id.tvBidQty, 15);
      viewIds.put(R.id.tvBidPriceLabel, 16);
      viewIds.put(R.id.tvBidPrice, 17);
      viewIds.put(R.id.tvOrderValueLabel, 18);
      viewIds.put(R.id.tvOrderValue, 19);
      viewIds.put(R.id.tvContinue, 20);
   }
}
