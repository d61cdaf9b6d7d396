/*
 * Maps a 22-slot filter layout with a root LinearLayout onto the radio buttons, checkboxes, radio
 * groups and text view its base binding holds. The constructor walks the view tree once, clears
 * the root's tag and schedules a first pass. There are no variables, includes or observed fields.
 * Binding state is a single dirty word that invalidateAll sets to 1 and executeBindings sets back
 * to 0 without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;

import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class ProfitLossFilterBinding extends RadioFilterBinding {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, so the binding reports pending work until its first executeBindings.
   */
  public long mDirtyFlags = -1L;

  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.emptyView, 1);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvColumnChooser, 2);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.separatorView, 3);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutFY, 4);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvFinalcialYear, 5);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutFinancialYear, 6);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.chbFyPrevious2, 7);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.chbFyPrevious1, 8);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.chbFyCurrent, 9);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvProfitLoss, 10);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutProfitLoss, 11);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.chbRealisedPl, 12);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.chbUnrealisedPl, 13);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvSegment, 14);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutSegment, 15);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.chbAll, 16);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.chbEquity, 17);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.chbEqDer, 18);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.chbCurrency, 19);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.chbCommodity, 20);
    sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvApply, 21);
  }

  public ProfitLossFilterBinding( final DataBindingComponent bindingComponent,
  final View root) {
    // The count 22 is one more than the highest slot, 21.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  // The views are mapped once and then handed to the base binding.
  private ProfitLossFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slots 16, 20, 18 and 17 come
    // first, then 9, 8 and 7, so an added view needs both an id entry and a place here.
    super(bindingComponent, root, (CustomRadioButton) bindings[16], (CustomRadioButton) bindings[20],
        (CustomRadioButton) bindings[18], (CustomRadioButton) bindings[17], (CustomRadioButton) bindings[9],
        (CustomRadioButton) bindings[8], (CustomRadioButton) bindings[7], (CustomCheckbox) bindings[12],
        (CustomCheckbox) bindings[13], (View) bindings[1], (RadioGroup) bindings[6],
        (RadioGroup) bindings[15], (CustomTextView) bindings[21]);
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Read under the lock that guards every write to the dirty word shown here.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Stores nothing and reports true for any variable id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Declines every field change, so only invalidateAll can make this binding pending.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
