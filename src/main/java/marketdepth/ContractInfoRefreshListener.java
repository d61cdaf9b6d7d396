/*
 * Handles a swipe refresh the same way onResume does, by clearing queued poller posts, resetting
 * feedInFlight and running the poller at once. It then reloads the contract info page for the
 * first scrip, and that showContractInfo call also stops the spinner.
 */
package marketdepth;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ContractInfoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ContractInfoFragment fragment;

    public ContractInfoRefreshListener(ContractInfoFragment contractInfoFragment) {
        this.fragment = contractInfoFragment;
    }

    @Override
    public final void onRefresh() {
        ContractInfoFragment contractInfoFragment = this.fragment;
        int zero = ContractInfoFragment.ZERO;

        contractInfoFragment.getClass();
        try {
            Handler handler2 = contractInfoFragment.handler;
            if (handler2 != null) {
                handler2.removeCallbacks(contractInfoFragment.feedPoller);
            }
        } catch (Exception unused) {
        }
        try {
            // Without this reset, a pending request would make the immediate run only reschedule
            // itself instead of fetching.
            contractInfoFragment.feedInFlight = false;
            Runnable feedPoller = contractInfoFragment.feedPoller;
            if (feedPoller != null) {
                feedPoller.run();
            }
        } catch (Exception unused2) {
        }
        ContractInfoFragment contractInfoFragment2 = this.fragment;
        contractInfoFragment2.showContractInfo(contractInfoFragment2.firstScrip.getLotSize());
    }
}
