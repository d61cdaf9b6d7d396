/*
 * Shows one back-office report at a time inside the container view; the report is picked from a
 * popup list whose index chooses the child fragment in showReportContent. The public fields are
 * the state shared with the small listener classes. The popup listener changes selectedPosition.
 * FilterReceiver writes filterOption, downloadOption, showNote and radioBtnPosition from
 * ACTION_FILTER broadcasts, and the button listeners read them back. Search text and the download
 * and filter buttons report user actions through local broadcasts. setSpinnerItem lets EodFragment
 * select a report from outside.
 */
package app.eod;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.binding.FragmentEodReportsBinding;
import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;
import app.core.WebViewFragment;
import app.core2.ErrorLogger;
import app.ui.PopupListAdapter;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.eod.fragments.DerivativePositionAsOnFragment;
import com.renbevel.espressomobile.eod.fragments.BillSummaryFragment;
import com.renbevel.espressomobile.eod.fragments.EodPayWhenYouProfitFragment;
import com.renbevel.espressomobile.eod.fragments.EodProfitLossFragment;
import com.renbevel.espressomobile.eod.fragments.EodTaxPlReportsFragment;
import com.renbevel.espressomobile.eod.fragments.CashStockFragment;
import com.renbevel.espressomobile.eod.fragments.PortfolioFragment2;
import com.renbevel.espressomobile.eod.fragments.TradeListFragment;

import java.util.Arrays;
import java.util.List;

public class EodReportsFragment extends Fragment {
  public FragmentEodReportsBinding binding;
  /**
   * Index into reportNames of the report on screen. Picking the same index again does nothing, and
   * NoteClickListener uses this index to choose which note to show.
   */
  public int selectedPosition;
  public PopupListAdapter reportsAdapter;
  public ListPopupWindow reportsPopup;
  public List<String> reportNames;
  /**
   * Starts at 1 until the first ACTION_FILTER broadcast arrives. Both option values are echoed
   * back in every filter or download callback broadcast.
   */
  public int filterOption = 1;
  public int downloadOption = 1;
  public boolean showNote = false;
  /**
   * Set by FilterReceiver. NoteClickListener compares it with 1 to choose between two notes for
   * reports 0 and 1.
   */
  public int radioBtnPosition = 0;
  /**
   * True while the search bar replaces the report name. SearchToggleListener flips it, and
   * FilterReceiver resets it to false when a report offers search.
   */
  public boolean searchVisible;

  /**
   * Replaces the container content with the fragment for position and commits the transaction.
   * Positions 0 to 8 each map to one report, and segment is only passed on for position 1. Any
   * other position just hides the web layout and commits a transaction with no changes.
   */
  public final void showReportContent(int position, String segment) {
    FragmentManager frgManager = getChildFragmentManager();
    androidx.fragment.app.FragmentTransaction fragmentTransaction = frgManager.beginTransaction();
    if (position == 0) {
      fragmentTransaction.replace(
              R.id.container,
              new PortfolioFragment2(), PortfolioFragment2.class.getName());
    } else if (position == 1) {
      // The segment goes in as the "segment" argument. It is null for picks from the popup.
      Fragment fragment = new DerivativePositionAsOnFragment();
      Bundle args = new Bundle();
      args.putString("segment", segment);
      fragment.setArguments(args);
      fragmentTransaction.replace(
              R.id.container,
              fragment, DerivativePositionAsOnFragment.class.getName());
    } else if (position == 2) {
      // The web-based report has no filter, download, date, note or search controls.
      // FilterReceiver sets them again when the next ACTION_FILTER broadcast arrives.
      binding.filterButton.setVisibility(View.GONE);
      binding.downloadButton.setVisibility(View.GONE);
      binding.dateTextView.setVisibility(View.GONE);
      binding.noteImageView.setVisibility(View.GONE);
      binding.searchImageView.setVisibility(View.GONE);
      AppUtils appUtils = AppUtils.getInstance();
      FragmentManager frg = getChildFragmentManager();
      // The WebViewFragment receives the report address as "url" and a post body from
      // AppUtils.buildSsoParams(false) as "postData".
      Bundle bundle = new Bundle();
      bundle.putString("url", "https://trade.broker.example/ecs.sk?");
      bundle.putString("postData", appUtils.buildSsoParams(false));
      Fragment fragment = new WebViewFragment();
      fragment.setArguments(bundle);
      androidx.fragment.app.FragmentTransaction ft = frg.beginTransaction();
      ft.replace(R.id.container, fragment, WebViewFragment.class.getName());
      ft.commit();
      // This branch commits its own transaction and returns early, so webReportLayout is visible
      // only for this report.
      binding.webReportLayout.setVisibility(View.VISIBLE);
      return;
    } else if (position == 3) {
      fragmentTransaction.replace(
              R.id.container,
              new EodProfitLossFragment(), EodProfitLossFragment.class.getName());
    } else if (position == 4) {
      fragmentTransaction.replace(
              R.id.container,
              new EodTaxPlReportsFragment(), EodTaxPlReportsFragment.class.getName());
    } else if (position == 5) {
      fragmentTransaction.replace(
              R.id.container,
              new TradeListFragment(), TradeListFragment.class.getName());
    } else if (position == 6) {
      fragmentTransaction.replace(
              R.id.container,
              new BillSummaryFragment(), BillSummaryFragment.class.getName());
    } else if (position == 7) {
      fragmentTransaction.replace(
          R.id.container,
          new EodPayWhenYouProfitFragment(), EodPayWhenYouProfitFragment.class.getName());
    } else if (position == 8) {
      fragmentTransaction.replace(
          R.id.container,
          new CashStockFragment(), CashStockFragment.class.getName());
    }
      // Every other report hides the web layout before its fragment is committed.
      binding.webReportLayout.setVisibility(View.GONE);
      fragmentTransaction.commit();
  }

  /**
   * Kept as fields so onDestroy can unregister the same receiver from the same broadcaster.
   */
  public LocalBroadcastManager filterBroadcaster;
  public FilterReceiver filterReceiver;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eod_reports, container, false, null);

    try {
      filterBroadcaster = LocalBroadcastManager.getInstance(getActivity());
      // A receiver left from an earlier view is removed before a new one is created, so a single
      // ACTION_FILTER broadcast is not applied twice.
      if (filterReceiver != null) {
        filterBroadcaster.unregisterReceiver(filterReceiver);
      }
      filterReceiver = new FilterReceiver(this);

      IntentFilter filter = new IntentFilter("ACTION_FILTER");
      // Registered here and unregistered in onDestroy or when the view is recreated, so broadcasts
      // can still arrive after the view is gone.
      filterBroadcaster.registerReceiver(filterReceiver, filter);
    } catch (Exception e) {
      // Failures are only logged. The view is still built, but toolbar updates from ACTION_FILTER
      // will not arrive.
      new ErrorLogger(getActivity()).logError(
          "initFilterBroadcastReceiver", "Error", e, "EodReportsFragment");
    }

    // Download button
    binding.downloadButton.setOnClickListener(new DownloadOneClickListener(this));

    // Filter button
    binding.filterButton.setOnClickListener(new DownloadZeroClickListener(this));

    // Show note
    binding.noteImageView.setOnClickListener(new NoteClickListener(this));

    // Show search
    binding.searchImageView.setOnClickListener(new SearchToggleListener(this));

    // Clear search text.
    binding.clearSearchButton.setOnClickListener(new ClearSearchListener(this));

    // listen to text change.
    binding.searchEditText.addTextChangedListener(new SearchTextWatcher(this));

      // The report name field and the search field get the same rounded outline: a 20 dp radius
      // converted to pixels, a contentBgStyle fill and a fortyPercentStyle stroke.
      int radius = AppUtils.getInstance().dpToPx(getResources(), 20);
      ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(getActivity());
      shapeDrawableBuilder.fillColor = AppUtils.getInstance().getThemeResourceId(getActivity(), R.attr.contentBgStyle);
      shapeDrawableBuilder.strokeColor = AppUtils.getInstance().getThemeResourceId(getActivity(), R.attr.fortyPercentStyle);
      shapeDrawableBuilder.cornerRadii = new float[]{radius, radius, radius, radius};
      shapeDrawableBuilder.applyDrawable(binding.reportNameTextView);
      shapeDrawableBuilder.fillColor = AppUtils.getInstance().getThemeResourceId(getActivity(), R.attr.contentBgStyle);
      shapeDrawableBuilder.strokeColor = AppUtils.getInstance().getThemeResourceId(getActivity(), R.attr.fortyPercentStyle);
      shapeDrawableBuilder.cornerRadii = new float[]{radius, radius, radius, radius};
      shapeDrawableBuilder.applyDrawable(binding.searchEditText);

      binding.reportNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
          R.drawable.down_drop_down_arrow, 0);

    // Display Report-Name dialog

    reportsPopup = new ListPopupWindow(getActivity());
    // The array order defines report positions: item i is the report that showReportContent(i)
    // opens, so the array and the position branches must stay in step.
    reportNames = Arrays.asList(getResources().getStringArray(R.array.back_office_reports_list));
    reportsAdapter = new PopupListAdapter(getActivity(), reportNames);
    reportsPopup.setAdapter(reportsAdapter);
    reportsPopup.setAnchorView(binding.reportNameTextView);
    reportsPopup.setModal(true);
    // Picks from the list go through ReportSpinnerItemListener, which ignores the report already
    // shown.
    reportsPopup.setOnItemClickListener(new ReportSpinnerItemListener(this));

    // Show the report list.
    binding.reportNameTextView.setOnClickListener(new ShowReportsListListener(this));

    // Set Default selected Position data.
    reportsAdapter.setSelectedPosition(0);
    // The adapter highlight, popup selection and selectedPosition all start at 0, so they match
    // the first showReportContent call, which opens the portfolio report.
    reportsPopup.setSelection(0);
    selectedPosition = 0;
    showReportContent(0, null);
    return binding.getRoot();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    try {
      // filterBroadcaster is null if registration failed. The resulting exception is caught and
      // logged like any other.
      filterBroadcaster.unregisterReceiver(filterReceiver);
    } catch (Exception e) {
      new ErrorLogger(getActivity()).logError(
          "onDestroy", "Error", e, "EodReportsFragment");
    }

  }

  /**
   * Selects the given report and displays its content.
   * If report 1 is already selected, broadcasts the segment filter instead.
   */
  public void setSpinnerItem(int selectedPosition, boolean isEmfLedger, String segment) {
    try {
      // A different position moves the adapter highlight, label and content together. An index
      // outside reportNames makes get throw; the error is logged and selectedPosition keeps its
      // old value.
      if (this.selectedPosition != selectedPosition) {
        reportsAdapter.setSelectedPosition(selectedPosition);
        binding.reportNameTextView.setText(reportNames.get(selectedPosition));
        this.selectedPosition = selectedPosition;
        showReportContent(this.selectedPosition, segment);
      } else if (this.selectedPosition == 1 && selectedPosition == 1) {
        Intent intent = new Intent();
        intent.putExtra("segment", segment);
        intent.setAction("ACTION_FILTER_SEGMENT");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
      }
    } catch (Exception e) {
      new ErrorLogger(getActivity()).logError(
          "setSpinnerItem", "Error", e, "EodReportsFragment");
    }
  }
}
