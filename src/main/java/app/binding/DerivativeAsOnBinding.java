/*
 * Binds a layout holding a radio group and two radio buttons, with no variables. Only the
 * RadioGroup is kept, passed to RadioGroupBinding2. Each bindings pass just clears the dirty flag
 * set by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomRadioButton;

public final class DerivativeAsOnBinding
  extends RadioGroupBinding2
{
  public static final SparseIntArray viewIndexMap = new SparseIntArray();
  /**
   * Stays -1 until the constructor's invalidateAll sets it to 1. executeBindings resets it to 0,
   * and from then on hasPendingBindings reports false.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    viewIndexMap.put(R.id.rGroup, 1);
    viewIndexMap.put(R.id.rbtnPositionAsOn, 2);
    viewIndexMap.put(R.id.rbtnExpiryPosition, 3);
    viewIndexMap.put(R.id.frameDerivativeAsOn, 4);
  }
  
  public DerivativeAsOnBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 plus the four mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
  }

  private DerivativeAsOnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RadioGroup) bindings[1]);
    // These casts check the view types at construction, but no reference is kept. A type change in
    // the layout surfaces here as a ClassCastException.
    FrameLayout frameDerivativeAsOn = (FrameLayout)bindings[4];
    CustomRadioButton rbtnExpiryPosition = (CustomRadioButton)bindings[3];
    CustomRadioButton rbtnPositionAsOn = (CustomRadioButton)bindings[2];
    ((RelativeLayout)bindings[0]).setTag(null);
    setRootTag(root);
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
