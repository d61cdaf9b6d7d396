/*
 * Binds a filter panel layout with no variables. The constructor maps 18 slots and passes ten of
 * the views, including three radio buttons and a radio group, to EodTaxPlFilterBinding. It then
 * schedules one pass, which only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class SegmentFilterBinding
  extends EodTaxPlFilterBinding
{
  /**
   * Maps each layout id to its slot in the 18-slot array. Slot 0 has no entry and holds the root
   * LinearLayout.
   */
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  /**
   * The value is -1 before construction ends, 1 after invalidateAll and 0 after each pass.
   * hasPendingBindings just tests for nonzero.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    viewIndexMap.put(R.id.emptyView, 1);
    viewIndexMap.put(R.id.tvColumnChooser, 2);
    viewIndexMap.put(R.id.separatorView, 3);
    viewIndexMap.put(R.id.tvSegment, 4);
    viewIndexMap.put(R.id.layoutSegment, 5);
    viewIndexMap.put(R.id.chbFyPrevious2, 6);
    viewIndexMap.put(R.id.chbFyPrevious1, 7);
    viewIndexMap.put(R.id.chbFyCurrent, 8);
    viewIndexMap.put(R.id.tvLabelFromQ, 9);
    viewIndexMap.put(R.id.layoutFromQ, 10);
    viewIndexMap.put(R.id.tvFromQ, 11);
    viewIndexMap.put(R.id.ivFromQ, 12);
    viewIndexMap.put(R.id.tvLabelToQ, 13);
    viewIndexMap.put(R.id.layoutToQ, 14);
    viewIndexMap.put(R.id.tvToQ, 15);
    viewIndexMap.put(R.id.ivToQ, 16);
    viewIndexMap.put(R.id.tvApply, 17);
  }
  
  public SegmentFilterBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIndexMap));
  }

  private SegmentFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The radio buttons go to the superclass in reverse slot order (8, 7, then 6), so the
    // parameter order, not the layout order, decides which field gets which button.
    super(bindingComponent, root, (CustomRadioButton) bindings[8], (CustomRadioButton) bindings[7], (CustomRadioButton) bindings[6], (View) bindings[1], (RelativeLayout) bindings[10], (RadioGroup) bindings[5], (RelativeLayout) bindings[14], (CustomTextView) bindings[17], (CustomTextView) bindings[11], (CustomTextView)bindings[15]);
    // Type checks for the mapped views that have no field.
    ImageView ivFromQ = (ImageView) bindings[12];
    ImageView ivToQ = (ImageView) bindings[16];
    View separatorView = (View) bindings[3];
    CustomTextView tvColumnChooser = (CustomTextView) bindings[2];
    CustomTextView tvLabelFromQ = (CustomTextView) bindings[9];
    CustomTextView tvLabelToQ = (CustomTextView) bindings[13];
    CustomTextView tvSegment = (CustomTextView) bindings[4];
    ((LinearLayout)bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules the first pass. Since it binds nothing, the pass only marks the binding clean.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings()
  {
    synchronized (this)
    {
      dirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning instead of OR-ing is enough because 1 is the only flag this binding uses.
      dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable)
  {
    // No variable is stored, and every id reports as handled.
    return true;
  }
}
