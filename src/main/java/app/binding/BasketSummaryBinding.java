/*
 * Binds a basket summary layout of ten views to the parent footer binding. The public constructor
 * maps the view tree into a ten-slot array using basketIds, and the private one passes four of
 * those slots to the parent and puts this binding on the root. No variables or observed fields
 * feed it, so invalidateAll, hasPendingBindings and executeBindings only set and clear a single
 * dirty bit without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class BasketSummaryBinding extends DialogFooterBinding {

   /**
    * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so the ids
    * start at 1.
    */
   public static final SparseIntArray basketIds = new SparseIntArray();
   public long dirtyFlags;


   public BasketSummaryBinding(DataBindingComponent _bindingComponent, View _root) {
      // The 10 is the array length and must exceed the largest index in basketIds, which is 9.
      this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, null, basketIds));
   }

   private BasketSummaryBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      super(_bindingComponent, _root,
               (LinearLayout)bindings[2],
               (CustomTextView)bindings[3],
               (CustomTextView)bindings[7],
               (CustomTextView)bindings[4]);
      // Overwritten almost at once, because invalidateAll below sets the flags to 1.
      this.dirtyFlags = -1L;
      CustomTextView marginRequiredLabel = (CustomTextView)bindings[8];
      CustomTextView scripCountLabel = (CustomTextView)bindings[6];
      LinearLayout mainLayout = (LinearLayout)bindings[1];
      CustomTextView marginRequiredText = (CustomTextView)bindings[9];
      CustomTextView updatedOnText = (CustomTextView)bindings[5];
      ((LinearLayout)bindings[0]).setTag((Object)null);
      // Stores this binding on the root view so it can later be looked up from that view.
      this.setRootTag(_root);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 1 is the only flag; executeBindings clears it, after which hasPendingBindings
         // returns false.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   static {
      basketIds.put(R.id.llMainLayout, 1);
      basketIds.put(R.id.llCard, 2);
      basketIds.put(R.id.tvBasketName, 3);
      basketIds.put(R.id.tvUpdatedDate, 4);
      basketIds.put(R.id.tvUpdatedOn, 5);
      basketIds.put(R.id.lblNoOfScrip, 6);
      basketIds.put(R.id.tvNoOfScrip, 7);
      basketIds.put(R.id.lblMarginRequired, 8);
      basketIds.put(R.id.tvMarginRequired, 9);
   }
}
