/*
 * Opens the alert filter drawer from the history fragment and applies the user's choice. Each
 * click builds a fresh AlertFilterFragment, seeds it with the fragment's current alertType and
 * sortType, and adds it into the drawer layout. Its listener writes the chosen values back to the
 * fragment, rebuilds filteredAlerts, refreshes the adapter and closes the drawer.
 */
package app.alerts.filter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.renbevel.espressomobile.R;

import app.core.AppUtils;
import ipo.ui.StringHelper;

public final class FilterClickListener implements View.OnClickListener
{
    public final PriceAlertHistoryFragment fragment;

    public FilterClickListener(PriceAlertHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentManager supportFragmentManager = fragment.activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        fragment.filterDrawer = new AlertFilterFragment(Boolean.valueOf(fragment.isPriceAlert));
        Bundle bundle = new Bundle();
        bundle.putString("alertType", fragment.alertType);
        bundle.putString("alertStatus", fragment.sortType);
        // Arguments must be set before the transaction adds the fragment; once the fragment is
        // added and its state saved, setArguments is rejected.
        fragment.filterDrawer.setArguments(bundle);
        fragment.filterDrawer.listener = new FilterActionListener() {
            @Override
            public final void onApply(String alertType, String alertStatus) {
                // The search text and searchActive are reset before filtering. For "all_alerts",
                // filteredAlerts is refilled from allAlerts before applyFilter runs; for any other
                // type applyFilter receives it empty.
                fragment.filteredAlerts.clear();
                fragment.binding.searchInput.getText().clear();
                fragment.searchActive = false;
                fragment.alertType = alertType;
                fragment.sortType = alertStatus;
                if (alertType.equals("all_alerts")) {
                    fragment.filteredAlerts.addAll(fragment.allAlerts);
                    PriceAlertHistoryFragment.applyFilter(fragment, alertType, alertStatus);
                } else {
                    PriceAlertHistoryFragment.applyFilter(fragment, alertType, alertStatus);
                }
                fragment.adapter.refreshList();
                PriceAlertHistoryFragment.closeFilterDrawer(fragment);
            }

            @Override
            public final void onReset() {
                // Reset only closes the drawer; alertType, sortType and the list keep their
                // current values.
                PriceAlertHistoryFragment.closeFilterDrawer(fragment);
            }
        };
        transaction.add(fragment.binding.drawerLayout.getId(), fragment.filterDrawer, null);
        View backdrop = fragment.binding.drawerLayout;
        backdrop.setBackgroundColor(AppUtils.getInstance().getThemeColor(fragment.getActivity(), R.attr.transparentBgStyle));
        transaction.commit();
    }
}
