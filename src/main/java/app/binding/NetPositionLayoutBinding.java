/*
 * Declares an abstract data binding holding final references to a NestedScrollView, two
 * RecyclerViews, a SwipeRefreshLayout and seven CustomTextViews, all set once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Subclasses supply the abstract ViewDataBinding methods. The public final fields let callers
 * reach the views directly.
 */
public abstract class NetPositionLayoutBinding extends ViewDataBinding
{
  public final NestedScrollView nsvTransactionList;
  
  public final RecyclerView recyclerTransactionList;
  
  public final RecyclerView rvHeader;
  
  public final SwipeRefreshLayout svSwipe;
  
  public final CustomTextView tvBPLColLabel;
  
  public final CustomTextView tvBPLValue;
  
  public final CustomTextView tvBPLValueAmount;
  
  public final CustomTextView tvMTMColLabel;
  
  public final CustomTextView tvMTMValue;
  
  public final CustomTextView tvNonSquared;
  
  public final CustomTextView tvProdOrOrderType;
  
  /**
   * Passes 0 as the local field count to ViewDataBinding, so this class observes no fields itself.
   * It stores each view argument in the field of the same name.
   */
  public NetPositionLayoutBinding(Object bindingComponent, View root, NestedScrollView nsvTransactionList, RecyclerView recyclerTransactionList, RecyclerView rvHeader, SwipeRefreshLayout svSwipe, CustomTextView tvBPLColLabel, CustomTextView tvBPLValue, CustomTextView tvBPLValueAmount, CustomTextView tvMTMColLabel, CustomTextView tvMTMValue, CustomTextView tvNonSquared, CustomTextView tvProdOrOrderType)
  {
    super(bindingComponent, root, 0);
    this.nsvTransactionList = nsvTransactionList;
    this.recyclerTransactionList = recyclerTransactionList;
    this.rvHeader = rvHeader;
    this.svSwipe = svSwipe;
    this.tvBPLColLabel = tvBPLColLabel;
    this.tvBPLValue = tvBPLValue;
    this.tvBPLValueAmount = tvBPLValueAmount;
    this.tvMTMColLabel = tvMTMColLabel;
    this.tvMTMValue = tvMTMValue;
    this.tvNonSquared = tvNonSquared;
    this.tvProdOrOrderType = tvProdOrOrderType;
  }
}
