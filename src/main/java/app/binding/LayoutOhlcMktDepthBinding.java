/*
 * Binds an open/high/low/close layout rooted in a LinearLayout. mapBindings fills a 6-slot array
 * by view id, and the private constructor hands four text views to the superclass. invalidateAll
 * marks the binding dirty and requests a rebind, which executeBindings later clears without
 * writing any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;

public final class LayoutOhlcMktDepthBinding extends TextQuadBinding {

  /**
   * Slots 2 to 5 hold tvOpen, tvHigh, tvLow and tvClose; slot 1 holds layoutOHLC and slot 0 the
   * root.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.layoutOHLC, 1);
    VIEW_IDS.put(R.id.tvOpen, 2);
    VIEW_IDS.put(R.id.tvHigh, 3);
    VIEW_IDS.put(R.id.tvLow, 4);
    VIEW_IDS.put(R.id.tvClose, 5);
  }

  // non-zero while a rebind is pending
  public long dirtyFlags = -1;

  public LayoutOhlcMktDepthBinding(DataBindingComponent bindingComponent, View root ){
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6 , null, VIEW_IDS ));  }
  private LayoutOhlcMktDepthBinding(DataBindingComponent bindingComponent, View root
                , Object[] bindings
                ) { // Super
    // Arguments follow the superclass parameter order, slots 5, 3, 4 and 2, so tvClose is passed
    // first and tvOpen last.
    super(bindingComponent, root, (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 5]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 3]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 4]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 2]
    );

    ((LinearLayout) bindings[0]).setTag(null);

    setRootTag(root);
    // Replaces the -1 initializer with 1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
  @Override
  public void invalidateAll(){
    synchronized(this){
      dirtyFlags = 1;
    }
    requestRebind();  }

  @Override
  public boolean hasPendingBindings(){
    synchronized(this){
      if(dirtyFlags != 0){
        return true;
      }
      return false;
    }
  }
  @Override
  public boolean onFieldChange(int fieldId, java.lang.Object object , int fieldId2){
    // Declines every field change, so field changes never schedule a rebind here.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
