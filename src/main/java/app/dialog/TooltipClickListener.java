/*
 * Click handler that shows the tooltip_ipo_dialog string as a tooltip anchored to the stored
 * CustomTextView rather than the clicked view.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import app.resources2.StringRes;

import com.renbevel.genericmodule.customViews.CustomTextView;

public final class TooltipClickListener implements View.OnClickListener {
    public final Activity activity;
    public final CustomTextView tooltipView;
    public TooltipClickListener(FragmentActivity activity, CustomTextView tooltipView) {
        this.activity = activity;
        this.tooltipView = tooltipView;
    }


    /**
     * The text is resolved from resources on each click; Gravity.TOP, 3 and 0 are passed to
     * showTooltip exactly as given.
     */
    @Override
    public void onClick(View v) {
        AppUtils.getInstance().showTooltip(activity, tooltipView, activity.getString(StringRes.tooltip_ipo_dialog), Gravity.TOP, 3, 0);
    }
}
