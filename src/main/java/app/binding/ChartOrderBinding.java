/*
 * Gives the chart order screen's code final access to its price, quantity, stop loss and book
 * profit labels, value texts and layouts, the decrease and increase image buttons, the buy and
 * sell buttons, the limit and market texts, the error row and the action type list. A concrete
 * subclass passes all of these views in one constructor call, and the fields then stay fixed for
 * the binding's life.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding that holds view references for the chart order layout. It declares no variables
 * or bound logic of its own.
 */
public abstract class ChartOrderBinding extends ViewDataBinding
{
  public final CustomTextView stopPriceText;
  
  public final CustomTextView underlinedHint;
  
  public final LinearLayout orderOptionsButton;
  
  public final CustomTextView triggerPriceText;
  
  public final CustomTextView underlinedLabel;
  
  /**
   * Every decrease and increase button here is an ImageView, so it shows only an image, and any
   * click handling must be attached by the code that uses this binding.
   */
  public final ImageView btnBPDecrease;
  
  public final ImageView btnBPIncrease;
  
  public final CustomTextView btnLimitBuySell;
  
  public final ImageView btnPriceDecrease;
  
  public final CustomTextView btnMarketBuySell;
  
  /**
   * edBookProfit, edPrice, edQuantity and edStopLoss are CustomTextViews despite the ed prefix, so
   * they are typed as text views, not EditText, and their values are set through setText on that
   * type.
   */
  public final CustomTextView edBookProfit;
  
  public final ImageView btnPriceIncrease;
  
  public final ImageView btnQtyDecrease;
  
  public final ImageView btnQtyIncrease;
  
  public final ImageView btnSLDecrease;
  
  public final ImageView btnSLIncrease;
  
  /**
   * buyBT and sellBT are plain platform Buttons, while btnLimitBuySell and btnMarketBuySell are
   * CustomTextViews; code that styles or enables them together must handle both types.
   */
  public final Button buyBT;
  
  public final CustomTextView edPrice;
  
  public final CustomTextView edQuantity;
  
  public final CustomTextView edStopLoss;
  
  public final CustomTextView errorText;
  
  public final CustomTextView exchangeText;
  
  public final ImageView ivInfo;
  
  public final ImageView ivSettings;
  
  public final CustomTextView labelBookProfit;
  
  public final CustomTextView labelPrice;
  
  public final CustomTextView labelQuantity;
  
  public final CustomTextView labelStopLoss;
  
  public final RelativeLayout layoutBookProfit;
  
  public final RelativeLayout layoutPrice;
  
  public final RelativeLayout layoutQuantity;
  
  public final RelativeLayout layoutSecondLeg;
  
  public final RelativeLayout layoutStopLoss;
  
  public final RelativeLayout layoutError;
  
  /**
   * rvActionTypes is a RecyclerView, so it shows nothing until an adapter and a layout manager are
   * set on it.
   */
  public final RecyclerView rvActionTypes;
  
  public final CustomTextView changeText;
  
  public final CustomTextView ltpText;
  
  public final CustomTextView tvScripName;
  
  public final ScrollView orderContainer;
  
  public final RelativeLayout layoutFirstLeg;
  
  public final Button sellBT;
  
  public final CustomTextView tvExpiry;
  
  public final CustomTextView tvBrokerage;
  
  /**
   * viewEmpty and viewEmptyHorizontal are typed as plain View, so only View methods such as
   * setVisibility or setOnClickListener are available on them without a cast.
   */
  public final View viewEmpty;
  
  public final View viewEmptyHorizontal;
  
  /**
   * The order of the parameters differs from the order of the fields. For example,
   * btnMarketBuySell comes before btnPriceDecrease. Callers must pass arguments in this parameter
   * order.
   */
  public ChartOrderBinding(Object bindingComponent, View root, CustomTextView stopPriceText, CustomTextView underlinedHint, LinearLayout orderOptionsButton, CustomTextView triggerPriceText, CustomTextView underlinedLabel, ImageView btnBPDecrease, ImageView btnBPIncrease, CustomTextView btnLimitBuySell, CustomTextView btnMarketBuySell, ImageView btnPriceDecrease, ImageView btnPriceIncrease, ImageView btnQtyDecrease, ImageView btnQtyIncrease, ImageView btnSLDecrease, ImageView btnSLIncrease, Button buyBT, CustomTextView edBookProfit, CustomTextView edPrice, CustomTextView edQuantity, CustomTextView edStopLoss, CustomTextView errorText, CustomTextView exchangeText, ImageView ivInfo, ImageView ivSettings, CustomTextView labelBookProfit, CustomTextView labelPrice, CustomTextView labelQuantity, CustomTextView labelStopLoss, RelativeLayout layoutBookProfit, RelativeLayout layoutPrice, RelativeLayout layoutQuantity, RelativeLayout layoutSecondLeg, RelativeLayout layoutStopLoss, RelativeLayout layoutError, RecyclerView rvActionTypes, CustomTextView changeText, CustomTextView ltpText, CustomTextView tvScripName, ScrollView orderContainer, RelativeLayout layoutFirstLeg, Button sellBT, CustomTextView tvExpiry, CustomTextView tvBrokerage, View viewEmpty, View viewEmptyHorizontal)
  {
    // A local field count of 0 means no observable fields, so onFieldChange is never needed here.
    super(bindingComponent, root, 0);
    // Each field is assigned from the parameter of the same name, so the order of the field
    // declarations above has no effect on which view lands where.
    this.stopPriceText = stopPriceText;
    this.underlinedHint = underlinedHint;
    this.orderOptionsButton = orderOptionsButton;
    this.triggerPriceText = triggerPriceText;
    this.underlinedLabel = underlinedLabel;
    this.btnBPDecrease = btnBPDecrease;
    this.btnBPIncrease = btnBPIncrease;
    this.btnLimitBuySell = btnLimitBuySell;
    // btnMarketBuySell (a CustomTextView) and btnPriceDecrease (an ImageView) differ in type, so
    // passing them in field order fails to compile; a swap between neighbours of the same type,
    // such as the six ImageView buttons, compiles and silently puts views in the wrong fields.
    this.btnMarketBuySell = btnMarketBuySell;
    this.btnPriceDecrease = btnPriceDecrease;
    this.btnPriceIncrease = btnPriceIncrease;
    this.btnQtyDecrease = btnQtyDecrease;
    this.btnQtyIncrease = btnQtyIncrease;
    this.btnSLDecrease = btnSLDecrease;
    this.btnSLIncrease = btnSLIncrease;
    this.buyBT = buyBT;
    this.edBookProfit = edBookProfit;
    this.edPrice = edPrice;
    this.edQuantity = edQuantity;
    this.edStopLoss = edStopLoss;
    this.errorText = errorText;
    this.exchangeText = exchangeText;
    this.ivInfo = ivInfo;
    this.ivSettings = ivSettings;
    this.labelBookProfit = labelBookProfit;
    this.labelPrice = labelPrice;
    this.labelQuantity = labelQuantity;
    this.labelStopLoss = labelStopLoss;
    this.layoutBookProfit = layoutBookProfit;
    this.layoutPrice = layoutPrice;
    this.layoutQuantity = layoutQuantity;
    this.layoutSecondLeg = layoutSecondLeg;
    this.layoutStopLoss = layoutStopLoss;
    this.layoutError = layoutError;
    this.rvActionTypes = rvActionTypes;
    this.changeText = changeText;
    this.ltpText = ltpText;
    this.tvScripName = tvScripName;
    this.orderContainer = orderContainer;
    this.layoutFirstLeg = layoutFirstLeg;
    this.sellBT = sellBT;
    this.tvExpiry = tvExpiry;
    this.tvBrokerage = tvBrokerage;
    this.viewEmpty = viewEmpty;
    // The last two parameters are typed as plain View, so any View subclass passed there compiles,
    // and a wrong argument is not caught at build time.
    this.viewEmptyHorizontal = viewEmptyHorizontal;
  }
}
