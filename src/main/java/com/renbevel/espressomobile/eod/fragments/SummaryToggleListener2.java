/*
 * Toggles the portfolio summary panel on each click. The fragment's enabled flag chooses the arrow
 * rotation and the show/hide label. The container is then animated using the stored summaryHeight,
 * and the flag is flipped.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.view.View;

import app.core.AppUtils;
import com.renbevel.espressomobile.R;

public final class SummaryToggleListener2 implements View.OnClickListener {

    public final PortfolioFragment2 fragment;

    public SummaryToggleListener2(PortfolioFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.enabled) {
            fragment.binding.imvShowSummary.setRotation(0);
            fragment.binding.tvSummary.setText(fragment.getString(R.string.hide_summary));
        } else {
            fragment.binding.imvShowSummary.setRotation(180.0F);
            fragment.binding.tvSummary.setText(fragment.getString(R.string.show_summary));
        }
        // The animation reads the flag before it is flipped, so it follows the same state as the
        // label. The flip must stay last.
        AppUtils.getInstance().animateExpand(fragment.binding.summaryContainer, fragment.
                summaryHeight, fragment.enabled);
        fragment.enabled = !fragment.enabled;
    }
}
