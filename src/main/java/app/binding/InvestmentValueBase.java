/*
 * Keeps the views of the portfolio summary strip as final fields, filled once by a concrete
 * subclass through the constructor. The strip has three profit-or-loss readings: today's,
 * unrealised and realised. Each pairs a text with a trend icon. Today's and unrealised also have a
 * percent text, but realised does not.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the portfolio summary strip: invested and current value, and today's, total and realised
 * profit or loss with their trend icons.
 */
public abstract class InvestmentValueBase extends ViewDataBinding {

    /**
     * coinsIcon and coinIcon are two separate image views despite their near names. Both are
     * ImageView, so keep the constructor order when passing them.
     */
    public final ImageView coinsIcon;

    public final ImageView coinIcon;

    public final ImageView realizedTrendIcon;

    public final ImageView todayTrendIcon;

    public final ImageView unrealizedTrendIcon;

    /**
     * hiddenView and scrollView are containers, not value views. The figures themselves are set on
     * the CustomTextView fields below.
     */
    public final RelativeLayout hiddenView;

    public final HorizontalScrollView scrollView;

    public final CustomTextView currentValueText;

    public final CustomTextView holdingCostText;

    public final CustomTextView realizedPnlText;

    public final CustomTextView todayPercentText;

    public final CustomTextView todayPnlText;

    public final CustomTextView unrealizedPercentText;

    public final CustomTextView unrealizedPnlText;

    public InvestmentValueBase(Object bindingComponent, View root, ImageView coinsIcon,
            ImageView coinIcon, ImageView realizedTrendIcon, ImageView todayTrendIcon,
            ImageView unrealizedTrendIcon, RelativeLayout hiddenView,
            HorizontalScrollView scrollView, CustomTextView currentValueText,
            CustomTextView holdingCostText, CustomTextView realizedPnlText,
            CustomTextView todayPercentText, CustomTextView todayPnlText,
            CustomTextView unrealizedPercentText, CustomTextView unrealizedPnlText) {
        // The local field count is 0 because every field is a plain view.
        super(bindingComponent, root, 0);
        this.coinsIcon = coinsIcon;
        this.coinIcon = coinIcon;
        this.realizedTrendIcon = realizedTrendIcon;
        this.todayTrendIcon = todayTrendIcon;
        this.unrealizedTrendIcon = unrealizedTrendIcon;
        this.hiddenView = hiddenView;
        this.scrollView = scrollView;
        this.currentValueText = currentValueText;
        this.holdingCostText = holdingCostText;
        this.realizedPnlText = realizedPnlText;
        this.todayPercentText = todayPercentText;
        this.todayPnlText = todayPnlText;
        this.unrealizedPercentText = unrealizedPercentText;
        this.unrealizedPnlText = unrealizedPnlText;
    }
}
