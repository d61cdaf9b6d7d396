/*
 * Binds a convert dialog layout rooted in a LinearLayout. mapBindings fills a 7-slot array by view
 * id, and the private constructor casts six of those slots into the superclass fields.
 * invalidateAll then marks the binding dirty and requests a rebind, which executeBindings later
 * clears without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.cynolin.uao.R;

public final class DialogConvertBinding extends ConvertDialogBinding {

  /**
   * Slots 1 and 2 take ids from one R class and slots 3 to 6 from another; slot 0 is the root.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.ivClose, 1);
    VIEW_IDS.put(R.id.tvTitle, 2);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvScripName, 3);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.etQty, 4);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvErrorMsg, 5);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.tvConvert, 6);
  }

  // non-zero while a rebind is pending
  public long dirtyFlags = -1;

  public DialogConvertBinding(DataBindingComponent bindingComponent, View root ){
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7 , null, VIEW_IDS ));  }
  private DialogConvertBinding(DataBindingComponent bindingComponent, View root
                , Object[] bindings
                ) { // Super
    // Arguments follow the superclass parameter order, not slot order: etQty from slot 4 comes
    // first, then ivClose from slot 1, and tvConvert in slot 6 is cast to a button. A slot that
    // mapBindings left null passes the cast and arrives as null.
    super(bindingComponent, root, (com.renbevel.genericmodule.customViews.CustomEdittext) bindings[ 4]
            , (android.widget.ImageView) bindings[ 1]
            , (com.renbevel.genericmodule.customViews.CustomButton) bindings[ 6]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 5]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 3]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 2]
    );

    ((LinearLayout) bindings[0]).setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  /**
   * Stores nothing and reports every variable id as handled.
   */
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag makes hasPendingBindings report false until the next invalidateAll.
        dirtyFlags = 0;
    }
  }
}
