/*
 * Carries typed references to a pie chart, a recycler list and a text view for a data-bound
 * layout; a subclass constructor supplies them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.eod.portfoliochartengine.PieChart;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class BasePortfolioChartBinding extends ViewDataBinding {
  public final PieChart pieChart;

  public final RecyclerView holdingsList;

  public final CustomTextView mainView;

  public BasePortfolioChartBinding(Object bindingComponent, View root, PieChart pieChart,
      RecyclerView holdingsList, CustomTextView mainView) {
    // Passing 0 as the local field count tells ViewDataBinding that this layout observes no
    // fields.
    super(bindingComponent, root, 0);
    this.pieChart = pieChart;
    this.holdingsList = holdingsList;
    this.mainView = mainView;
  }
}
