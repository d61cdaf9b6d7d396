/*
 * Hosts the end-of-day screen as a three-tab ViewPager, with dashboard at index 0, reports at 1
 * and download at 2, in the order the tabs are added. onCreateView builds the pager. When the
 * arguments carry "setviewPager", it also switches to that tab and schedules a DispatchRunnable.
 * applyArguments reads the same bundle keys and forwards a report selection or a reload to the
 * matching child fragment. It uses binding and pagerAdapter, so onCreateView must have run first.
 */
package app.eod;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.ViewPagerBinding5;
import app.actions.DispatchRunnable;
import app.core2.ErrorLogger;
import app.market.TabPagerAdapter;
import app.review.AppReviewUtility;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;

public class EodFragment extends Fragment {
  public ViewPagerBinding5 binding;
  public TabPagerAdapter pagerAdapter;
  public static final int DEFAULT_INDEX = 0;

  /**
   * Returns the pager's current index, or -1 when the pager is absent. A null binding, for example
   * before onCreateView, throws inside the try; the error is logged and the method also returns
   * -1.
   */
  public final int getViewPagerCurrentItem() {
    try {
      return binding.viewPager != null ? binding.viewPager.getCurrentItem() : -1;
    } catch (Exception e) {
      new ErrorLogger(getActivity()).logError(
              "getViewPagerCurrentItem", "Error", e, "EodFragment");
    }
    return -1;
  }

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned root to the container
    // itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eod, container, false, null);
    pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
    pagerAdapter.addTab(new EodDashboardFragment(), getString(R.string.dashboard));
    pagerAdapter.addTab(new EodReportsFragment(), getString(R.string.reports));
    pagerAdapter.addTab(new EodDownloadFragment(), getString(R.string.download));
    binding.viewPager.setAdapter(pagerAdapter);
    // With three tabs, a limit of 2 keeps every tab page created whichever tab is current.
    binding.viewPager.setOffscreenPageLimit(2);
    binding.viewPager.addOnPageChangeListener(new EodPageChangeListener(this));
    // bindViewPager is only called while an activity is attached, and the cast requires that
    // activity to be a MainActivity.
    if (getActivity() != null) {
      ((MainActivity) getActivity()).bindViewPager(binding.viewPager, EodFragment.class.getName(), null);
    }
    // Handle arguments
    BaseBundle arguments = getArguments();
    if (arguments != null && arguments.containsKey("setviewPager")) {
      binding.viewPager.setCurrentItem(
          arguments.getInt("setviewPager"));
      // The runnable is posted after setCurrentItem. It runs 400 ms later on this thread's looper
      // and receives the same arguments bundle.
      new Handler().postDelayed(new DispatchRunnable(2, this, arguments), 400L);
    }

    AppReviewUtility.getInstance().maybeShowReview(getActivity(),4);

    return binding.getRoot();
  }

  /**
   * Missing keys fall back to Bundle defaults: spinnerPosition 0, isEmfLedger false and segment
   * null. For example, setviewPager 1 with spinnerPosition 3 switches to the Reports tab and asks
   * it to show report 3.
   */
  public final void applyArguments(Bundle arguments) {
    if (arguments != null && arguments.containsKey("setviewPager")) {
      int viewPager = arguments.getInt("setviewPager");
      int spinnerPosition = arguments.getInt("spinnerPosition");
      boolean isEmfLedger = arguments.getBoolean("isEmfLedger");
      String segment = arguments.getString("segment");

      binding.viewPager.setCurrentItem(viewPager);
      // Reports tab: select the requested report.
      if (viewPager == 1) {
        // The instanceof check skips the call when the adapter returns null or a different
        // fragment type at that index.
        Fragment fragment = pagerAdapter.getFragmentAt(viewPager);
        if (fragment instanceof EodReportsFragment) {
          ((EodReportsFragment) fragment).setSpinnerItem(spinnerPosition, isEmfLedger, segment);
        }
      } else if (viewPager == 2) {
        // Download tab: load its statements page again.
        Fragment fragment = pagerAdapter.getFragmentAt(viewPager);
        if (fragment instanceof EodDownloadFragment) {
          ((EodDownloadFragment) fragment).loadDownloadUrl();
        }
      }
    }
  }
}
