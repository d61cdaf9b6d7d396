/*
 * Binds a market statistics fragment layout. Its static table maps 43 view ids to slots 1 to 43 of
 * a 44-slot array, and mapBindings fills that array from the inflated root. The private
 * constructor then casts forty of those slots into the superclass fields, from a synchronized
 * header scroller through a swipe-refresh layout, a list view and a recycler view. Construction
 * ends with invalidateAll, which sets the dirty flag and requests a rebind. executeBindings later
 * only clears the flag, so this class sets no view content, and no variables or observed fields
 * feed it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.cynolin.uao.R;

/**
 * Final, so no subclass can alter the slot layout or the casts defined here.
 */
public final class FragmentMarketStatsBinding extends ReportBinding {

  /**
   * Keys are view ids and values are slot indexes; slot 0 holds the root RelativeLayout that the
   * constructor reads.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.llHeader, 1);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.popUpExchnage, 2);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.popUpFCPType, 3);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.popUpCPType, 4);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.selectedMoverCondition, 5);
    // Only this id comes from the first R class; the other 42 ids come from the second.
    VIEW_IDS.put(R.id.cardview, 6);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.headerLayer, 7);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.scrip_Header_Layout, 8);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.scrip_Header, 9);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.HHeaderScroller, 10);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.headerList, 11);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.ltp_Header, 12);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.chg_Header, 13);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.vlm_Header, 14);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.h_lHeader, 15);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.turnover, 16);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.oi_Chg_Header, 17);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.oi_qty_Header, 18);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.oi_cur_Header, 19);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.gapUpHeader, 20);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.gapDownHeader, 21);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.prevHighHeader, 22);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.prevCloseHeader, 23);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.prevLowHeader, 24);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.todayHighHeader, 25);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.openHeader, 26);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.highHeader, 27);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.lowHeader, 28);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.decreaseFrmHighHeader, 29);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.decreasePerHighHeader, 30);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.premium, 31);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.discount, 32);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.allTimeHighHeader, 33);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.allTimeLowHeader, 34);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.prevHighDateHeader, 35);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.prevLowDateHeader, 36);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.volHeader, 37);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.avg5DayVolHeader, 38);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.headerdivider, 39);
    // Slots 40 to 43 hold the swipe-refresh layout, the empty-list text, the list view and the
    // recycler view, as the constructor casts show.
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.pull_to_refresh_layout, 40);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.emptyList, 41);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.moversData, 42);
    VIEW_IDS.put(com.renbevel.espressomobile.R.id.rvStats, 43);
  }

  // non-zero while a rebind is pending
  public long dirtyFlags = -1;

  public FragmentMarketStatsBinding(DataBindingComponent bindingComponent, View root ){
    // The size 44 is the highest slot, 43, plus one for the root. Adding a view needs a new
    // VIEW_IDS entry, a larger size here and a matching cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 44 , null, VIEW_IDS ));  }
  private FragmentMarketStatsBinding(DataBindingComponent bindingComponent, View root
                , Object[] bindings
                ) { // Super
    // Casts follow the superclass parameter order rather than slot order: the first argument is
    // slot 10 as a SyncHorizontalScrollView, and the second is slot 33. A view of another type in
    // a slot throws ClassCastException here. A slot that mapBindings left null passes the cast and
    // reaches the superclass as null.
    super(bindingComponent, root, (com.renbevel.genericmodule.customViews.SyncHorizontalScrollView) bindings[ 10]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 33]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 34]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 38]
            , (androidx.cardview.widget.CardView) bindings[ 6]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 13]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 29]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 30]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 32]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 41]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 21]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 20]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 15]
            , (android.widget.LinearLayout) bindings[ 11]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 27]
            , (android.widget.LinearLayout) bindings[ 1]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 28]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 12]
            , (android.widget.ListView) bindings[ 42]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 17]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 19]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 18]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 26]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 4]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 2]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 3]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 31]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 23]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 35]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 22]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 36]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 24]
            , (com.renbevel.genericmodule.customViews.CustomSwipeRefresh) bindings[ 40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[ 43]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 9]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 5]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 25]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 16]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 14]
            , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[ 37]
    );

    ((RelativeLayout) bindings[0]).setTag(null);

    setRootTag(root);
    // Sets the flag to 1 and requests the first rebind; hasPendingBindings returns true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Stores nothing and reports every variable id as handled.
    return true;
  }
  @Override
  public void invalidateAll(){
    synchronized(this){
      // All flag reads and writes lock on this binding, so invalidation and execution on different
      // threads see a consistent value.
      dirtyFlags = 1;
    }
    // requestRebind schedules the pass that will call executeBindings.
    requestRebind();  }

  @Override
  public boolean hasPendingBindings(){
    synchronized(this){
      // True from construction until the first executeBindings, since the constructor replaces the
      // -1 initializer with 1 and only executeBindings writes 0.
      if(dirtyFlags != 0){
        return true;
      }
      return false;
    }
  }
  @Override
  public boolean onFieldChange(int fieldId, java.lang.Object object , int fieldId2){
    // There are no observed fields, so every change notification is declined.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The whole pass only clears the flag; none of the forty view fields is written.
        dirtyFlags = 0;
    }
  }
}
