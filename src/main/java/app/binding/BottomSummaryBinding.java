package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Base binding for the bottom summary. The view fields are set once in the constructor and never
 * reassigned.
 */
public abstract class BottomSummaryBinding extends ViewDataBinding {

	public final RelativeLayout rootLayout;
	public final CustomTextView titleText;
	public final CustomTextView subtitleText;
	public final CustomTextView amountText;
	public final CustomTextView priceText;
	public final CustomTextView quantityText;
	public final CustomTextView dateText;
	public final CustomTextView statusText;
	public final CustomTextView remarksText;
	public final CustomTextView totalText;
	public final CustomTextView feeText;
	public final CustomTextView taxText;
	public final CustomTextView netText;

	/**
	 * Each parameter is stored in a field under a different name, by position. For example txtPart
	 * goes to statusText and itemValue goes to priceText. Keep the order when adding views.
	 */
	public BottomSummaryBinding(Object bindingComponent, View rootContainer, RelativeLayout rootLayout, CustomTextView itemTitle1, CustomTextView itemTitle2, CustomTextView itemTitle3, CustomTextView itemValue, CustomTextView txtQty, CustomTextView txtDate, CustomTextView txtPart, CustomTextView txtRemarks, CustomTextView txtBillTotal, CustomTextView txtBrokerage, CustomTextView txtTax, CustomTextView txtBillValue) {
		// 0 means this binding observes no local fields.
		super(bindingComponent, rootContainer, 0);
		this.rootLayout = rootLayout;
		this.titleText = itemTitle1;
		this.subtitleText = itemTitle2;
		this.amountText = itemTitle3;
		this.priceText = itemValue;
		this.quantityText = txtQty;
		this.dateText = txtDate;
		this.statusText = txtPart;
		this.remarksText = txtRemarks;
		this.totalText = txtBillTotal;
		this.feeText = txtBrokerage;
		this.taxText = txtTax;
		this.netText = txtBillValue;
	}

}
