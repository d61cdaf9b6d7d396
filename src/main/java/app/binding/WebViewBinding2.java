/*
 * Binds a LinearLayout root that holds an app bar, a WebView and a FrameLayout. The constructor
 * maps four slots and passes the FrameLayout and the WebView to WebViewBinding. With no variables
 * or observed fields, the methods below only set, test and clear a single dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;

public final class WebViewBinding2 extends WebViewBinding {
 public static final SparseIntArray viewsWithIds;

 static {
  viewsWithIds = new SparseIntArray();
  viewsWithIds.put(R.id.app_bar, 1);
  viewsWithIds.put(R.id.webView, 2);
  viewsWithIds.put(R.id.progressBarLayout, 3);
 }

 public WebViewBinding2(DataBindingComponent bindingComponent, View root) {
  // Slot 0 is the root LinearLayout; the app bar in slot 1 is mapped but not passed to the base
  // class.
  this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
 }

 private WebViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root
          , (FrameLayout) bindings[3]
          , (WebView) bindings[2]
          );
  ((LinearLayout) bindings[0]).setTag(null);
  setRootTag(root);
  invalidateAll();
 }

 @Override
 public final void invalidateAll() {
  synchronized(this) {
    // Overwrites the all-ones initial value, and executeBindings later resets the flag to 0.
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
