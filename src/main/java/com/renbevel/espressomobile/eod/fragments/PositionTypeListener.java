/*
 * Switches a DerivativePositionAsOnFragment between its two derivative tabs as a radio group
 * changes. The position-as-on button selects tab 0 and the expiry-position button selects tab 1;
 * any other checked id is ignored.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.widget.RadioGroup;

import com.renbevel.espressomobile.R;

public final class PositionTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final DerivativePositionAsOnFragment positionFragment;

    public PositionTypeListener(DerivativePositionAsOnFragment positionFragment) {
        this.positionFragment = positionFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbtnPositionAsOn) {
            positionFragment.showDerivativeTab(0);
        } else if (checkedId == R.id.rbtnExpiryPosition) {
            positionFragment.showDerivativeTab(1);
        }
    }
}
