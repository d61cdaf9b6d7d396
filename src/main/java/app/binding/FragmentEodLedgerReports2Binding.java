/*
 * Binds a ledger report fragment layout rooted in a RelativeLayout. mapBindings fills an 18-slot
 * array by view id, but only slot 0 is read, and the superclass receives just the component and
 * the root. invalidateAll in the constructor marks the binding dirty and requests a rebind, and
 * executeBindings answers that rebind by clearing the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;

public final class FragmentEodLedgerReports2Binding extends PlainBinding {

  /**
   * Maps ids to slots 1 to 17; the array size of 18 is the highest slot plus one for the root in
   * slot 0.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.cardList, 1);
    VIEW_IDS.put(R.id.layoutSummary, 2);
    VIEW_IDS.put(R.id.layoutProjectedBalance, 3);
    VIEW_IDS.put(R.id.labelProjectedBalance, 4);
    VIEW_IDS.put(R.id.labelCBA, 5);
    VIEW_IDS.put(R.id.tvProjectedBalance, 6);
    VIEW_IDS.put(R.id.layoutFutureDatedEntries, 7);
    VIEW_IDS.put(R.id.labelFutureDatedEntries, 8);
    VIEW_IDS.put(R.id.labelB, 9);
    VIEW_IDS.put(R.id.tvFutureDatedEntries, 10);
    VIEW_IDS.put(R.id.layoutBalance, 11);
    VIEW_IDS.put(R.id.labelBalance, 12);
    VIEW_IDS.put(R.id.labelA, 13);
    VIEW_IDS.put(R.id.tvBalance, 14);
    VIEW_IDS.put(R.id.pullToRefresh, 15);
    VIEW_IDS.put(R.id.rvLedgerList, 16);
    VIEW_IDS.put(R.id.tvNoData, 17);
  }

  // non-zero while a rebind is pending
  public long dirtyFlags = -1;

  public FragmentEodLedgerReports2Binding(DataBindingComponent bindingComponent, View root ){
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18 , null, VIEW_IDS ));  }
  private FragmentEodLedgerReports2Binding(DataBindingComponent bindingComponent, View root
                , Object[] bindings
                ) { // Super
    super(bindingComponent, root);

    ((RelativeLayout) bindings[0]).setTag(null);

    setRootTag(root);
    // The -1 initializer is overwritten with 1 here, and a rebind is requested.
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
    // Returns false for every field, so no observed change schedules a rebind.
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
