/*
 * Keeps final references to the brokerage sheet's root layout and one text per charge, with
 * separate CGST, SGST, IGST and UTGST texts. A concrete subclass passes them all to the
 * constructor once. Nothing is bound, so the caller formats and sets each amount.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the brokerage breakdown sheet: one text for each charge.
 */
public abstract class BrokerageBindingBase extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final CustomTextView brokerageText;

    public final CustomTextView cgstText;

    public final CustomTextView igstText;

    public final CustomTextView sgstText;

    public final CustomTextView sttText;

    public final CustomTextView sebiFeesText;

    public final CustomTextView stampText;

    public final CustomTextView toChargeText;

    public final CustomTextView utgstText;

    /**
     * Every argument is stored as given and none is checked for null, so each field is exactly the
     * view passed in here.
     */
    public BrokerageBindingBase(Object bindingComponent, View root, RelativeLayout rootLayout,
            CustomTextView brokerageText, CustomTextView cgstText, CustomTextView igstText,
            CustomTextView sgstText, CustomTextView sttText, CustomTextView sebiFeesText,
            CustomTextView stampText, CustomTextView toChargeText, CustomTextView utgstText) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.brokerageText = brokerageText;
        this.cgstText = cgstText;
        this.igstText = igstText;
        this.sgstText = sgstText;
        this.sttText = sttText;
        this.sebiFeesText = sebiFeesText;
        this.stampText = stampText;
        this.toChargeText = toChargeText;
        this.utgstText = utgstText;
    }
}
