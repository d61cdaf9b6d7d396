/*
 * Binds a layout whose root is a LinearLayout holding one CustomCheckbox. The constructor maps the
 * view tree into a two-slot array, hands the checkbox to CheckboxBinding and marks the binding
 * dirty. With no variables or observed fields, setVariable, onFieldChange and executeBindings only
 * deal with the single dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomCheckbox;

public final class ColumnCheckboxBinding extends CheckboxBinding {
 public static final SparseIntArray viewsWithIds;

 static {
  viewsWithIds = new SparseIntArray();
  viewsWithIds.put(R.id.cbColumn, 1);
 }

 public ColumnCheckboxBinding(DataBindingComponent bindingComponent, View root) {
  // mapBindings puts the root LinearLayout in slot 0, as the cast below expects, and puts the
  // checkbox in slot 1 because viewsWithIds maps its id to 1.
  this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
 }

 private ColumnCheckboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root
          , (CustomCheckbox) bindings[1]
          );
  ((LinearLayout) bindings[0]).setTag(null);
  setRootTag(root);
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
 public final boolean setVariable(int variableId, Object variable)  {
  boolean variableSet = true;
  return variableSet;
 }


 @Override
 public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  return false;
 }

 @Override
 public final void executeBindings() {
  synchronized(this) {
   mDirtyFlags = 0;
  }
 }
 // dirty flag
 public long mDirtyFlags = 0xffffffffffffffffL;
 /* flag mapping
  flag 0 (0x1L): null
 flag mapping end*/
}
