/*
 * Opens the alert filter panel over the notification fragment's content area. It builds an
 * AlertFilterFragment in price or general mode and seeds it with the current type and status as
 * arguments. It then installs a FilterActionListener that writes the chosen values back, rebuilds
 * filteredAlerts and refreshes the adapter.
 */
package app.alerts.filter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.renbevel.espressomobile.R;

import app.core.AppUtils;
import ipo.ui.StringHelper;

public final class OpenFilterClickListener implements View.OnClickListener {
  public final AlertNotificationFragment fragment;

  public OpenFilterClickListener(AlertNotificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    FragmentManager fm = fragment.activity.getSupportFragmentManager();
    androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
    fragment.pendingFragment = new AlertFilterFragment(fragment.isPriceAlert);
    Bundle args = new Bundle();
    args.putString("alertType", fragment.alertType);
    // filterLabel is passed as the status, which AlertFilterFragment reads under "alertStatus" to
    // preselect the matching row.
    args.putString("alertStatus", fragment.filterLabel);
    fragment.pendingFragment.setArguments(args);
    fragment.pendingFragment.listener = new FilterActionListener() {
      @Override
      public void onApply(String selectedAlertType, String selectedAlertStatus) {
        fragment.filteredAlerts.clear();
        fragment.binding.searchEditText.getText().clear();

        // The search text and hasFilter are both reset, since the list is rebuilt from the new
        // type and status alone.
        fragment.hasFilter = false;

        fragment.alertType = selectedAlertType;
        fragment.filterLabel = selectedAlertStatus;

        // For all_alerts the list first receives every alert before applyAlertFilter runs; other
        // types rely on applyAlertFilter alone.
        if (selectedAlertType.equals("all_alerts")) {
          fragment.filteredAlerts.addAll(fragment.allAlerts);
          AlertNotificationFragment.applyAlertFilter(fragment, selectedAlertType, selectedAlertStatus);
        } else {
          AlertNotificationFragment.applyAlertFilter(fragment, selectedAlertType, selectedAlertStatus);
        }

        fragment.adapter.refreshList();
        AlertNotificationFragment.showPendingFragment(fragment);
      }

      @Override
      public void onReset() {
        AlertNotificationFragment.showPendingFragment(fragment);
      }
    };
    transaction.add(fragment.binding.contentLayout.getId(), fragment.pendingFragment, null);
    fragment.binding.contentLayout.setBackgroundColor(AppUtils.getInstance().getThemeColor(fragment.getActivity(), R.attr.transparentBgStyle));
    transaction.commit();
  }
}
