/*
 * On click, expands or collapses the summary section of EodPayWhenYouProfitFragment, using the
 * fragment's loaded flag as the current state. When loaded is true, the arrow image turns to 0
 * degrees and the text reads hide_summary; otherwise it turns to 180 and reads show_summary.
 * animateExpand gets the scrollContainer, the height HeightUpdateTask stored in sortOption, and
 * the flag before the click. Only after that call is loaded flipped.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.view.View;

import app.core.AppUtils;

import com.renbevel.espressomobile.R;

public final class SummaryToggleListener implements View.OnClickListener {
    public final EodPayWhenYouProfitFragment summaryFragment;

    public SummaryToggleListener(EodPayWhenYouProfitFragment eodPayWhenYouProfitFragment) {
        this.summaryFragment = eodPayWhenYouProfitFragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.summaryFragment.loaded) {
            this.summaryFragment.binding.images.setRotation(0.0f);
            this.summaryFragment.binding.percentText.setText(this.summaryFragment.getString(R.string.hide_summary));
        } else {
            this.summaryFragment.binding.images.setRotation(180.0f);
            this.summaryFragment.binding.percentText.setText(this.summaryFragment.getString(R.string.show_summary));
        }
        AppUtils.getInstance().animateExpand(this.summaryFragment.binding.scrollContainer, this.summaryFragment.sortOption, this.summaryFragment.loaded);
        this.summaryFragment.loaded ^= true;
    }
}
