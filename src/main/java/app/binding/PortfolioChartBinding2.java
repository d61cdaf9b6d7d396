/*
 * Abstract base that holds a pie chart, a RecyclerView for its legend and a total label, each
 * fixed at construction; with 0 observed fields, it binds no data itself.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.eod.portfoliochartengine.PieChart;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class PortfolioChartBinding2 extends ViewDataBinding {

   public final PieChart pieChart;
   public final RecyclerView legendList;
   public final CustomTextView totalText;

   /**
    * The argument order is chart, list, text, matching the field order.
    */
   public PortfolioChartBinding2(Object _bindingComponent, View _root, PieChart pieChart, RecyclerView legendList, CustomTextView totalText) {
      super(_bindingComponent, _root, 0);
      this.pieChart = pieChart;
      this.legendList = legendList;
      this.totalText = totalText;
   }
}
