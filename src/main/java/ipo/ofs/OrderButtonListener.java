/*
 * Reacts to a status value fetched for one row of the fragment's list. Statuses 1, 3 and 11 lead
 * to an access-rights check, then a confirmation dialog, and on confirm to the order form for that
 * row. Any other status shows a "Market is closed." toast. The fragment's lastRefreshTime is the
 * state shared with it, used to drop a second launch within one second.
 */
package ipo.ofs;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.ipo.controller.ofs.OFSOrderFormActivity;

import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.ipo.IpoDataRepository;
import app.twofa2.ActionType;

public final class OrderButtonListener implements IpoDataRepository.ShortResultListener {
    public final OfsListFragment fragment;
    public final int position;

    public OrderButtonListener(OfsListFragment ofsListFragment, int position) {
        this.fragment = ofsListFragment;
        this.position = position;
    }

    @Override
    public final void onStatusReceived(short status) {
        // Only these three status values continue. Any other value falls through to the toast at
        // the end.
        boolean marketOpen = status == 1 || status == 11 || status == 3;
        if (marketOpen) {
            IpoDataRepository ipoDataRepository = IpoDataRepository.getInstance();
            FragmentActivity activity = this.fragment.getActivity();
            ipoDataRepository.getClass();
            // If the access check fails, the method returns without a message or a dialog.
            if (IpoDataRepository.checkAccessRights(activity)) {
                ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                    @Override
                    public final void onCancel() {
                    }

                    @Override
                    public final void onConfirm() {
                        long lastRefreshTime;
                        // SystemClock.elapsedRealtime is monotonic, so the one-second gap is not
                        // affected by wall-clock changes.
                        lastRefreshTime = OrderButtonListener.this.fragment.lastRefreshTime;
                        // Ignore repeated taps within one second
                        if (SystemClock.elapsedRealtime() - lastRefreshTime < 1000) {
                            return;
                        }
                        // The time is stamped before the activity starts, so a second confirm
                        // arriving while it launches is dropped.
                        OrderButtonListener.this.fragment.lastRefreshTime = SystemClock.elapsedRealtime();
                        Intent intent = new Intent(OrderButtonListener.this.fragment.getActivity(), (Class<?>) OFSOrderFormActivity.class);
                        AppUtils.getInstance().getClass();
                        intent.putExtra("bidPrice", AppUtils.getInstance().formatDecimal(2, OrderButtonListener.this.fragment.dashboardItems.get(position).price));
                        // The row object itself goes in as an extra, so its type must be
                        // Parcelable or Serializable.
                        intent.putExtra("ofsData", OrderButtonListener.this.fragment.dashboardItems.get(position));
                        // Request code 100 identifies this launch when the form returns its result
                        // to the fragment.
                        OrderButtonListener.this.fragment.startActivityForResult(intent, 100);
                    }
                });
                return;
            }
            return;
        }
        AppUtils appUtils = AppUtils.getInstance();
        FragmentActivity activity = this.fragment.getActivity();
        appUtils.getClass();
        AppUtils.showMessage(activity, Toast.LENGTH_SHORT, "Market is closed.");
    }
}
