/*
 * Binds a report row of four slots (the root RelativeLayout, a title, an arrow image and a value
 * text) and hands the last three to the parent; with no variables, its rebind only clears one
 * dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.cynolin.uao.R;
import com.renbevel.genericmodule.customViews.FontTextViewReport;

public final class TitleValueBinding2 extends ReportRowBinding {

   /**
    * tvTitle is keyed from a different R class than ivArrow and tvValue; each key must equal the
    * id on the inflated view for mapBindings to fill that slot.
    */
   public static final SparseIntArray titleIds = new SparseIntArray();
   public long dirtyFlags;


   public TitleValueBinding2(DataBindingComponent _bindingComponent, View _root) {
      this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, null, titleIds));
   }

   private TitleValueBinding2(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      // The slots are passed as image 2, title 1, value 3, which is the parameter order the parent
      // constructor takes.
      super(_bindingComponent, _root,
               (ImageView)bindings[2],
               (FontTextViewReport)bindings[1],
               (FontTextViewReport)bindings[3]);
      this.dirtyFlags = -1L;
      ((RelativeLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(_root);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Replaces the initial -1 with the one marker bit that executeBindings later clears.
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
      titleIds.put(R.id.tvTitle, 1);
      titleIds.put(com.renbevel.espressomobile.R.id.ivArrow, 2);
      titleIds.put(com.renbevel.espressomobile.R.id.tvValue, 3);
   }
}
