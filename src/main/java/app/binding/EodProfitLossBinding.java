/*
 * Holds the view references of the profit and loss report: a CustomSwipeRefresh root and five
 * texts for brokerage, net realised, other credits and debits, realised and unrealised results. It
 * declares no variables, so it binds no data itself.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the profit and loss report: the realised and unrealised results, charges and other
 * credits and debits, in a pull-to-refresh root.
 */
public abstract class EodProfitLossBinding extends ViewDataBinding {

    public final CustomSwipeRefresh swipeRefresh;

    public final CustomTextView brokerageText;

    public final CustomTextView netRealisedText;

    public final CustomTextView otherCrDrText;

    public final CustomTextView realisedText;

    public final CustomTextView unrealisedText;

    public EodProfitLossBinding(Object bindingComponent, View root,
            CustomSwipeRefresh swipeRefresh, CustomTextView brokerageText,
            CustomTextView netRealisedText, CustomTextView otherCrDrText,
            CustomTextView realisedText, CustomTextView unrealisedText) {
        // Zero observed local fields: no data change triggers a rebind here.
        super(bindingComponent, root, 0);
        this.swipeRefresh = swipeRefresh;
        this.brokerageText = brokerageText;
        this.netRealisedText = netRealisedText;
        this.otherCrDrText = otherCrDrText;
        this.realisedText = realisedText;
        this.unrealisedText = unrealisedText;
    }
}
