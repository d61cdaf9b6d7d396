/*
 * Click handler that shows the kra_tooltip string as a tooltip anchored to the stored ImageView,
 * passing the caller's tooltipResId as showTooltip's final argument.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import app.resources2.StringRes;

public final class TooltipImageClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ImageView imageView;
    /**
     * Supplied by the caller, unlike TooltipClickListener, which always passes 0 in this position.
     */
    public final int tooltipResId;
    public TooltipImageClickListener(FragmentActivity activity, ImageView imageView, int tooltipResId) {
        this.activity = activity;
        this.imageView = imageView;
        this.tooltipResId = tooltipResId;
    }

    /**
     * The text always comes from kra_tooltip, whatever tooltipResId holds.
     */
    @Override
    public void onClick(View v) {
        AppUtils.getInstance().showTooltip(activity, imageView, activity.getString(StringRes.kra_tooltip), Gravity.TOP, 3, tooltipResId);

    }
}
