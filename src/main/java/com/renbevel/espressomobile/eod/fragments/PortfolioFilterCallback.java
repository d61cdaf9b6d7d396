/*
 * Applies the choice made on ScripWiseFilterFragment to a PortfolioFragment2. The filter overlay
 * is closed first. The position type and brokerage flag are then written to the portfolio
 * preferences under the same keys onCreateView reads back, copied into the fragment's fields and
 * used for a fresh, non-silent fetchPositions call, so the request already sees the new values.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

public final class PortfolioFilterCallback  implements ScripWiseFilterFragment.ScripWiseFilterListener {


    public final PortfolioFragment2 owner;

    public PortfolioFilterCallback(PortfolioFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onFilterApplied(int positionType, boolean withBrokerageFlag) {
        PortfolioFragment2.closeFilter(owner);
        Bundle bundle = new Bundle();
        bundle.putBoolean("withBrokerageFlag", withBrokerageFlag);
        bundle.putInt("selectedPositionType", positionType);
        SharedPreferences preferences = CommonSharedPrefs.getInstance(owner.getActivity()).portfolioPrefs;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("withBrokerageFlag", bundle.getBoolean("withBrokerageFlag"));
        editor.putInt("selectedPositionType", bundle.getInt("selectedPositionType"));
        editor.apply();
        owner.withBrokerageFlag = withBrokerageFlag;
        owner.positionType = positionType;
        owner.fetchPositions(false);
    }
}
