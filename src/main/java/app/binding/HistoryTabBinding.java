/*
 * Binds a history list screen with fifteen view slots and one variable, the search query, which is
 * shown in subtitleText. setVariable routes id 28 to setQuery, which stores the text, raises dirty
 * bit 1, notifies observers of property 28 and requests a rebind; invalidateAll raises bit 2
 * instead. executeBindings takes a snapshot of the flags and clears them under the lock, then
 * pushes the query to subtitleText if either bit was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class HistoryTabBinding extends ListScreenBinding {

   public static final SparseIntArray historyIds = new SparseIntArray();
   public long dirtyFlags;


   public HistoryTabBinding(DataBindingComponent _bindingComponent, View _root) {
      this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 15, null, historyIds));
   }

   private HistoryTabBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      super(_bindingComponent, _root,
               (RelativeLayout)bindings[0],
               (ProgressBar)bindings[14],
               (RadioGroup)bindings[7],
               (RecyclerView)bindings[12],
               (CustomTextView)bindings[13],
               (CustomTextView)bindings[2]);
      this.dirtyFlags = -1L;
      View dividerView = (View)bindings[5];
      View draggableView = (View)bindings[3];
      LinearLayout radioContainer = (LinearLayout)bindings[6];
      RelativeLayout headerLayout = (RelativeLayout)bindings[4];
      CustomRadioButton historicalButton = (CustomRadioButton)bindings[9];
      CustomRadioButton upcomingButton = (CustomRadioButton)bindings[8];
      CustomTextView dividendText = (CustomTextView)bindings[11];
      CustomTextView recordDateText = (CustomTextView)bindings[10];
      ((RelativeLayout)bindings[0]).setTag((Object)null);
      ((RelativeLayout)bindings[1]).setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      this.setRootTag(_root);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 2 stands for a full refresh and is kept apart from bit 1, so the mask 3 in
         // executeBindings catches both a full refresh and a query change.
         this.dirtyFlags = 2L;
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
      boolean variableSet = true;
      // Any other id leaves the query untouched and returns false, so the caller knows the
      // variable was not handled.
      if(28 == variableId) {
         this.setQuery((String)variable);
      } else {
         variableSet = false;
      }

      return variableSet;
   }

   @Override
   public final void setQuery(String Query) {
      // Assigned before the flag is raised, so executeBindings, which reads mSearchQuery after
      // clearing the flags, sees the new value.
      this.mSearchQuery = Query;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(28);
      super.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copying and then zeroing inside the lock means a setQuery arriving during the view
         // update sets a fresh bit and schedules another pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String Query = this.mSearchQuery;
      // Example: after setQuery alone the flags are 1, and 1 & 3 = 1; after invalidateAll they are
      // 2, and 2 & 3 = 2. Either way the text is set, while flags of 0 skip it.
      if((dirtyFlags & 3L) != 0L) {
         // A null query is passed through as is; how it is shown depends on
         // BindingAdapters.setText.
         adapters.BindingAdapters.setText(this.subtitleText, Query);
      }

   }

   static {
      historyIds.put(R.id.dragaableView, 3);
      historyIds.put(R.id.llHeader, 4);
      historyIds.put(R.id.divider, 5);
      historyIds.put(R.id.ll, 6);
      historyIds.put(R.id.radioGroup, 7);
      historyIds.put(R.id.rbUpcoming, 8);
      historyIds.put(R.id.rbHistorical, 9);
      historyIds.put(R.id.tvRecorddate, 10);
      historyIds.put(R.id.tvDiviAmtDiviPer, 11);
      historyIds.put(R.id.recyclerView, 12);
      historyIds.put(R.id.tvNoRecordFound, 13);
      historyIds.put(R.id.progressBar, 14);
   }
}
