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
 * Base binding that holds view references for the DP holding list layout. It declares no variables
 * or bound logic of its own.
 */
public abstract class SyroLioLayoutBinding extends ViewDataBinding
{
  public final CustomTextView lblSettledHeld;
  
  public final CustomTextView lblSettledPledged;
  
  public final LinearLayout llMainView;
  
  public final CustomTextView tvAmount;
  
  public final CustomTextView tvAvailableQty;
  
  public final ImageView tvExchangeImage;
  
  public final ImageView tvLtpIcon;
  
  public final CustomTextView tvLtpValue;
  
  public final ImageView tvMktValueIcon;
  
  public final CustomTextView tvPledgeDateValue;
  
  public final CustomTextView tvPledgedAgainstQty;
  
  public final ImageView tvScreenHeaderLabelIcon;
  
  public final ImageView tvScreenQtyAsOnDateIcon;
  
  public final ImageView tvScreenQtyPledgedIcon;
  
  public final ImageView tvScreenQtyR;
  
  public final ImageView tvShortTermQuantityIcon;
  
  public final Button tvTotalQtyText;
  
  public final CustomTextView tvTotalQtyValue;
  
  public final CustomTextView tvTotalValue;
  
  public final CustomTextView tvTrxDateValue;
  
  public final CustomTextView tvTrxNameValue;
  
  public final CustomTextView tvTrxQtyValue;
  
  public final ImageView ivLongTermQuantity;
  
  public final ImageView tvAmountIcon;
  
  public final CustomTextView tvAvailableQtyValue;
  
  public final CustomTextView tvExchangeValueBig;
  
  public final CustomTextView tvExchnageName;
  
  public final CustomTextView tvHoldingDateValue;
  
  public final RelativeLayout tvLabelHeader;
  
  public final RelativeLayout tvLongTermQuantity;
  
  public final RelativeLayout tvMktValue;
  
  public final RelativeLayout tvPledgeDate;
  
  public final RelativeLayout tvQuantityAsOnDate;
  
  public final RelativeLayout tvShortTermQuantity;
  
  public final RecyclerView tvShowDetails;
  
  public final CustomTextView tvShowListByValue;
  
  public final CustomTextView tvShowPledgableQuantity;
  
  public final CustomTextView tvShowPledgableQuantityValue;
  
  public final ScrollView tvSingleValue;
  
  public final RelativeLayout tvTotalQty;
  
  public final Button tvTrxDate;
  
  public final CustomTextView tvTrxName;
  
  public final CustomTextView tvTrxQty;
  
  public final View viewLineDv;
  
  public final View viewLineEx1;
  
  /**
   * The order of the parameters differs from the order of the fields. For example,
   * tvPledgeDateValue comes before tvMktValueIcon. Callers must pass arguments in this parameter
   * order.
   */
  public SyroLioLayoutBinding(Object bindingComponent, View root, CustomTextView lblSettledHeld, CustomTextView lblSettledPledged, LinearLayout llMainView, CustomTextView tvAmount, CustomTextView tvAvailableQty, ImageView tvExchangeImage, ImageView tvLtpIcon, CustomTextView tvLtpValue, CustomTextView tvPledgeDateValue, ImageView tvMktValueIcon, ImageView tvScreenHeaderLabelIcon, ImageView tvScreenQtyAsOnDateIcon, ImageView tvScreenQtyPledgedIcon, ImageView tvScreenQtyR, ImageView tvShortTermQuantityIcon, Button tvTotalQtyText, CustomTextView tvPledgedAgainstQty, CustomTextView tvTotalQtyValue, CustomTextView tvTotalValue, CustomTextView tvTrxDateValue, CustomTextView tvTrxNameValue, CustomTextView tvTrxQtyValue, ImageView ivLongTermQuantity, ImageView tvAmountIcon, CustomTextView tvAvailableQtyValue, CustomTextView tvExchangeValueBig, CustomTextView tvExchnageName, CustomTextView tvHoldingDateValue, RelativeLayout tvLabelHeader, RelativeLayout tvLongTermQuantity, RelativeLayout tvMktValue, RelativeLayout tvPledgeDate, RelativeLayout tvQuantityAsOnDate, RelativeLayout tvShortTermQuantity, RecyclerView tvShowDetails, CustomTextView tvShowListByValue, CustomTextView tvShowPledgableQuantity, CustomTextView tvShowPledgableQuantityValue, ScrollView tvSingleValue, RelativeLayout tvTotalQty, Button tvTrxDate, CustomTextView tvTrxName, CustomTextView tvTrxQty, View viewLineDv, View viewLineEx1)
  {
    // A local field count of 0 means no observable fields, so onFieldChange is never needed here.
    super(bindingComponent, root, 0);
    this.lblSettledHeld = lblSettledHeld;
    this.lblSettledPledged = lblSettledPledged;
    this.llMainView = llMainView;
    this.tvAmount = tvAmount;
    this.tvAvailableQty = tvAvailableQty;
    this.tvExchangeImage = tvExchangeImage;
    this.tvLtpIcon = tvLtpIcon;
    this.tvLtpValue = tvLtpValue;
    this.tvPledgeDateValue = tvPledgeDateValue;
    this.tvMktValueIcon = tvMktValueIcon;
    this.tvScreenHeaderLabelIcon = tvScreenHeaderLabelIcon;
    this.tvScreenQtyAsOnDateIcon = tvScreenQtyAsOnDateIcon;
    this.tvScreenQtyPledgedIcon = tvScreenQtyPledgedIcon;
    this.tvScreenQtyR = tvScreenQtyR;
    this.tvShortTermQuantityIcon = tvShortTermQuantityIcon;
    this.tvTotalQtyText = tvTotalQtyText;
    this.tvPledgedAgainstQty = tvPledgedAgainstQty;
    this.tvTotalQtyValue = tvTotalQtyValue;
    this.tvTotalValue = tvTotalValue;
    this.tvTrxDateValue = tvTrxDateValue;
    this.tvTrxNameValue = tvTrxNameValue;
    this.tvTrxQtyValue = tvTrxQtyValue;
    this.ivLongTermQuantity = ivLongTermQuantity;
    this.tvAmountIcon = tvAmountIcon;
    this.tvAvailableQtyValue = tvAvailableQtyValue;
    this.tvExchangeValueBig = tvExchangeValueBig;
    this.tvExchnageName = tvExchnageName;
    this.tvHoldingDateValue = tvHoldingDateValue;
    this.tvLabelHeader = tvLabelHeader;
    this.tvLongTermQuantity = tvLongTermQuantity;
    this.tvMktValue = tvMktValue;
    this.tvPledgeDate = tvPledgeDate;
    this.tvQuantityAsOnDate = tvQuantityAsOnDate;
    this.tvShortTermQuantity = tvShortTermQuantity;
    this.tvShowDetails = tvShowDetails;
    this.tvShowListByValue = tvShowListByValue;
    this.tvShowPledgableQuantity = tvShowPledgableQuantity;
    this.tvShowPledgableQuantityValue = tvShowPledgableQuantityValue;
    this.tvSingleValue = tvSingleValue;
    this.tvTotalQty = tvTotalQty;
    this.tvTrxDate = tvTrxDate;
    this.tvTrxName = tvTrxName;
    this.tvTrxQty = tvTrxQty;
    this.viewLineDv = viewLineDv;
    this.viewLineEx1 = viewLineEx1;
  }
}
