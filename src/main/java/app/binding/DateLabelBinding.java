/*
 * Binds a two-view title bar whose root and tvDate, at slots 0 and 1, both go to the parent
 * binding; with no variables, a rebind only clears its single dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class DateLabelBinding extends TitleBarBinding {

   public static final SparseIntArray dateIds = new SparseIntArray();
   public long dirtyFlags;


   public DateLabelBinding(DataBindingComponent _bindingComponent, View _root) {
      // Array length 2 covers the root at slot 0 and tvDate at slot 1 from dateIds.
      this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, null, dateIds));
   }

   private DateLabelBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      super(_bindingComponent, _root, (RelativeLayout)bindings[0], (CustomTextView)bindings[1]);
      this.dirtyFlags = -1L;
      ((RelativeLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(_root);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Nothing observable feeds this binding, so 1 is only a pending marker that
         // executeBindings clears.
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
      dateIds.put(R.id.tvDate, 1);
   }
}
