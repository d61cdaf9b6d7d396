/*
 * Binds a web page screen of six slots: the root at 0, then the title, the back-button layout and
 * text, the WebView and the progress bar. Four of these views are passed to the parent. With no
 * variables, the binding only tracks a single pending-rebind bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.cynolin.uao.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class WebViewBinding5 extends WebViewBinding4 {

   /**
    * Ids from two R classes share this one map; each value is the slot that mapBindings fills for
    * the view carrying that id.
    */
   public static final SparseIntArray webIds = new SparseIntArray();
   public long dirtyFlags;


   public WebViewBinding5(DataBindingComponent _bindingComponent, View _root) {
      // Six slots: the root plus the five ids in webIds, numbered 1 to 5.
      this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, null, webIds));
   }

   private WebViewBinding5(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      // The parent order is back-button layout, progress bar, title, web view; slot 3, the
      // back-button text, is not passed up.
      super(_bindingComponent, _root, (LinearLayout)bindings[2], (ProgressBar)bindings[5], (CustomTextView)bindings[1], (WebView)bindings[4]);
      this.dirtyFlags = -1L;
      CustomTextView backButtonText = (CustomTextView)bindings[3];
      ((RelativeLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(_root);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Replaces the initial -1 from the constructor with the one marker bit.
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
      webIds.put(R.id.tvTitle, 1);
      webIds.put(com.renbevel.espressomobile.R.id.llBackButton, 2);
      webIds.put(com.renbevel.espressomobile.R.id.tvBackButton, 3);
      webIds.put(com.renbevel.espressomobile.R.id.webView, 4);
      webIds.put(com.renbevel.espressomobile.R.id.progressbar, 5);
   }
}
