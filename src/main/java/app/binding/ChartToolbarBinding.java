/*
 * Binds a chart toolbar layout whose root is a horizontal scroll view, and keeps a single dirty
 * flag for rebind bookkeeping. The public constructor has mapBindings collect views into a 21-slot
 * array, and the private one hands slot 0 to the superclass. invalidateAll then sets the flag and
 * requests a rebind, and the executeBindings that follows only clears it. No variables or observed
 * fields feed the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;

public final class ChartToolbarBinding extends OiChangeChartClickListener {

  /**
   * Maps each toolbar view id to a slot in the bindings array; slots 1 to 20 are filled this way
   * and slot 0 holds the root.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.chart_toolBar, 1);
    VIEW_IDS.put(R.id.chart_actioncorrect, 2);
    VIEW_IDS.put(R.id.chart_title, 3);
    VIEW_IDS.put(R.id.chart_type, 4);
    VIEW_IDS.put(R.id.tick_size, 5);
    VIEW_IDS.put(R.id.studies_menu_item, 6);
    VIEW_IDS.put(R.id.chart_tools, 7);
    VIEW_IDS.put(R.id.chartSearch, 8);
    VIEW_IDS.put(R.id.chart_crosshair, 9);
    VIEW_IDS.put(R.id.chart_orders, 10);
    VIEW_IDS.put(R.id.chart_settings, 11);
    VIEW_IDS.put(R.id.chart_indicatorsettings, 12);
    VIEW_IDS.put(R.id.chart_deleteall, 13);
    VIEW_IDS.put(R.id.chart_toolEndPointType, 14);
    VIEW_IDS.put(R.id.chart_toolExtension, 15);
    VIEW_IDS.put(R.id.chart_colorPicker, 16);
    VIEW_IDS.put(R.id.tool_settings, 17);
    VIEW_IDS.put(R.id.chart_deleteTool, 18);
    VIEW_IDS.put(R.id.chart_indicatordelete, 19);
    VIEW_IDS.put(R.id.retraceline_settings, 20);
  }

  // non-zero while a rebind is pending
  public long dirtyFlags = -1;

  public ChartToolbarBinding(DataBindingComponent bindingComponent, View root ){
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21 , null, VIEW_IDS ));  }
  private ChartToolbarBinding(DataBindingComponent bindingComponent, View root
                , Object[] bindings
                ) { // Super
    // The cast throws at construction if the root is any other view type.
    super(bindingComponent, root, (HorizontalScrollView) bindings[ 0]
    );
    this.scrollView.setTag(null);

    setRootTag(root);
    // The -1 initializer is overwritten with 1 here, so hasPendingBindings reports true until the
    // first pass.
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
    // Declines every field change, so no observed field can schedule a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only clears the flag; no view is written.
        dirtyFlags = 0;
    }
  }
}
