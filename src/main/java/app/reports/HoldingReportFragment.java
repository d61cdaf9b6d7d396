/*
 * Hosts the holdings report screen. It inflates a data-bound layout, swaps a DP holdings child and
 * two EMF children (holding and collateral) inside one container, and restyles the tab pair to
 * match. Tab and radio taps arrive through onClick, which flips the emfSelected and
 * collateralSelected flags and calls showChildFragment. The header links leave for the portfolio
 * screen or, after a confirmation, the tax P/L report. onViewCreated must run before any click or
 * text event, since it wires every listener, seeds the filter flags from trade-setting preferences
 * and installs the first DP child. The search watcher filters whichever child is held in
 * currentFragment.
 */
package app.reports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import account.CustomerSession;
import app.binding.PortfolioSearchBase;
import compat.ColorResolver;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.ScripState;
import app.core.ShapeDrawableBuilder;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogManager;
import app.dialog.DialogSizeAdjustListener;
import app.actions.DispatchClickListener;
import app.resources2.ColorRes;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;
import app.twofa2.ActionType;

import java.util.HashMap;
import java.util.List;

public class HoldingReportFragment extends Fragment implements View.OnClickListener, ColumnFilterFragment.ColumnFilterCallback {
    /**
     * Cached in onAttach and cleared in onDetach; the note-dialog branch of onClick returns early
     * when it is null.
     */
    public Activity activity;

    public PortfolioSearchBase binding;

    /**
     * True while the EMF collateral child is shown. It guards the two EMF radio cases so a
     * repeated tap does not rebuild the same child.
     */
    public boolean collateralSelected;

    /**
     * True while the EMF tab is active. The tvDP and tvEMF cases each act only when this flag says
     * the other tab is showing.
     */
    public boolean emfSelected;

    public static final int defaultTab;

    /**
     * Set to the clear-search button in onViewCreated and null before that. HoldingSearchWatcher
     * shows it while the search text is non-empty and hides it when the text is empty.
     */
    public CustomTextView searchView;

    /**
     * Along with withoutBrokerage and todaysPL, loaded from the trade-setting preferences in
     * onViewCreated and used to pick the filter icon.
     */
    public boolean nseSelected;
    public boolean searchEnabled;
    public boolean todaysPL;
    public boolean withoutBrokerage;

    /**
     * The DP child that receives search text from HoldingSearchWatcher. It is replaced whenever a
     * new DP child is created, in onViewCreated or in the tvDP branch.
     */
    public DpHoldingReportFragment currentFragment;

    static {
        defaultTab = 0;
    }

    /**
     * Returns the header to the DP state: the DP tab is styled as selected with the EMF tab
     * hidden, EMF controls are hidden, DP options and summary are shown, and the filter icon is
     * reset to its plain version. It does not touch the child container, so callers install the DP
     * child themselves.
     */
    public final void resetToDefaultView() {
        styleTabs(true);
        binding.emfOptionsGroup.setVisibility(View.GONE);
        binding.emfNoteIcon.setVisibility(View.GONE);
        binding.dpOptionsLayout.setVisibility(View.VISIBLE);
        binding.dpSummaryLayout.setVisibility(View.VISIBLE);
        binding.filterIcon.setImageResource(R.drawable.ic_filter_with_border);
        searchEnabled = false;
    }

    /**
     * Replaces whatever occupies the reportHoldingFragment container with the given fragment,
     * without adding to the back stack. commit is asynchronous, so the new child is not attached
     * on return. Any exception, such as committing after state has been saved, is swallowed and
     * the old child stays.
     */
    public final void showChildFragment(Fragment fragment) {
        try {
            androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.reportHoldingFragment, fragment, null);
            transaction.commit();
        } catch (Exception e) {
        }
    }

    /**
     * With selected true, the DP tab is painted as a fully rounded brand-coloured pill and the EMF
     * tab is hidden. With false, the two tabs form a joined pair: the EMF tab gets the brand fill,
     * and the DP tab gets the theme background with a stroke. Each tab is rounded only on its
     * outer side, using mirrored corner arrays.
     */
    public final void styleTabs(boolean selected) {
        try {
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder(activity);
            // Corner radius of 30 dp converted to pixels; at density 2.0 that is 60.
            int radius = AppUtils.getInstance().dpToPx(getResources(), 30);
            if (selected) {
                builder.setFillColorRes(R.color.appBrandColor);
                builder.cornerRadii = new float[]{radius, radius, radius, radius};
                builder.applyDrawable(binding.dpTab);
                binding.dpTab.setTextColor(ColorResolver.resolve(activity, com.cynolin.uao.R.color.black));
                binding.emfTab.setVisibility(View.GONE);
            } else {
                builder.setFillColorRes(R.color.appBrandColor);
                builder.cornerRadii = new float[]{0.0f, radius, radius, 0.0f};
                builder.applyDrawable(binding.emfTab);
                // The same builder is reused, so the fill and stroke are changed only after the
                // EMF tab's drawable has been applied.
                builder.setFillColorRes(AppUtils.getInstance().getThemeResourceId(activity, R.attr.contentBgStyle));
                builder.cornerRadii = new float[]{radius, 0.0f, 0.0f, radius};
                builder.strokeColor = AppUtils.getInstance().getThemeColor(activity, R.attr.fortyPercentStyle);
                builder.applyDrawable(binding.dpTab);
                binding.emfTab.setTextColor(ColorResolver.resolve(activity, com.cynolin.uao.R.color.black));
                binding.dpTab.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.fortyPercentStyle));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Casts the context, so attaching to a non-Activity host throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        // Every case ends in a return, so nothing falls through. The only shared code is the two
        // note icons, which open one dialog.
        switch (v.getId()) {
            case R.id.ivNote:
            case R.id.ivNoteEMF: {
                if (activity == null) {
                    return;
                }
                DialogSizeAdjustListener listener;
                // Builds a titleless note dialog with a 75% dim and a transparent window
                // background. DialogSizeAdjustListener resizes it on each layout pass, and its
                // close button gets a 5 dp rounded stroke and dismisses it on tap. It is
                // registered as DialogManager's current dialog before show; any failure is
                // swallowed and no dialog appears.
                try {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(LayoutRes2.dialog_holding_note);
                    Window window = dialog.getWindow();
                    window.setDimAmount(0.75f);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ViewTreeObserver observer = dialog.getWindow().getDecorView().getViewTreeObserver();
                    listener = new DialogSizeAdjustListener(dialog, activity);
                    observer.addOnGlobalLayoutListener(listener);
                    TextView ok = (TextView) dialog.findViewById(IdRes.tvClose);
                    int dp5 = AppUtils.getInstance().dpToPx(activity.getResources(), 5);
                    ShapeDrawableBuilder okBuilder = new ShapeDrawableBuilder(activity);
                    okBuilder.setStrokeColorRes(ColorRes.aluminium);
                    okBuilder.cornerRadii = new float[]{dp5, dp5, dp5, dp5};
                    okBuilder.applyDrawable(ok);
                    ok.setOnClickListener(new DialogDismissClickListener(dialog));
                    dialog.setCancelable(true);
                    DialogManager.getInstance(activity).currentDialog = dialog;
                    dialog.show();
                } catch (Exception e) {
                }
                return;
            }

            case R.id.rbEMFHolding: {
                // Only switches when collateral is showing; tapping the already-selected holding
                // radio does nothing.
                if (collateralSelected) {
                    collateralSelected = false;
                    showChildFragment(new EmfHoldingReportFragment());
                }

                return;
            }

            case R.id.rbEmfCollateral: {
                if (collateralSelected) {
                    return;
                }

                collateralSelected = true;
                showChildFragment(new EmfCollateralReportFragment());
                return;
            }
            case R.id.tvDP: {
                // Going back to DP from EMF, the new DP child gets apiCall=true in its arguments
                // and becomes currentFragment, so search targets it.
                if (emfSelected) {
                    emfSelected = false;
                    resetToDefaultView();

                    DpHoldingReportFragment dpFragment = new DpHoldingReportFragment();
                    Bundle args = new Bundle();
                    args.putBoolean("apiCall", true);
                    dpFragment.setArguments(args);
                    currentFragment = dpFragment;
                    showChildFragment(dpFragment);
                }

                return;
            }

            case R.id.tvEMF: {
                // Switches to EMF, always starting on the holding child with its radio checked,
                // and hides the DP-only header controls.
                if (!emfSelected) {
                    emfSelected = true;
                    styleTabs(false);
                    binding.emfNoteIcon.setVisibility(View.VISIBLE);
                    binding.emfOptionsGroup.setVisibility(View.VISIBLE);
                    binding.emfHoldingRadio.setChecked(true);
                    binding.dpOptionsLayout.setVisibility(View.GONE);
                    binding.dpSummaryLayout.setVisibility(View.GONE);

                    showChildFragment(new EmfHoldingReportFragment());
                }
                return;
            }

            case R.id.tvPortfolio: {
                try {
                    // Stops the DP child's polling before leaving. Only the first child is
                    // checked, and any failure is ignored so navigation still happens.
                    if (getChildFragmentManager() != null) {
                        List<Fragment> fragments = getChildFragmentManager().getFragments();
                        if (fragments != null && fragments.size() > 0 && fragments.get(0) instanceof DpHoldingReportFragment) {
                            ((DpHoldingReportFragment) fragments.get(0)).stopPolling();
                        }
                    }
                } catch (Exception e) {
                }
                ((MainActivity) ScripState.instance).handleAction((short) 11, new ScripState());
                return;
            }

            case R.id.tvTaxPL:
                // Non-trading logins get no response. Trading users see a confirmation. On
                // confirm, the DP child's polling stops and the main activity opens the EOD
                // reports; on cancel, nothing happens.
                if (CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
                    ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                        @Override
                        public final void onConfirmed() {
                            try {
                                if (HoldingReportFragment.this.getChildFragmentManager() != null) {
                                    List<Fragment> fragments = HoldingReportFragment.this.getChildFragmentManager().getFragments();
                                    if (fragments != null && fragments.size() > 0 &&
                                            fragments.get(0) instanceof DpHoldingReportFragment) {
                                        DpHoldingReportFragment fragment1 =
                                                (DpHoldingReportFragment) fragments.get(0);
                                        fragment1.stopPolling();
                                    }
                                }
                            } catch (Exception e){}
                            ((MainActivity) HoldingReportFragment.this.getActivity()).showEodReports(1, 4, false);
                        }

                        @Override
                        public final void onCancelled() {
                        }
                    });
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through data binding. binding stays null until this runs, so every path that
        // touches views depends on it having run first.
        binding = (PortfolioSearchBase) DataBindingUtil.inflate(inflater, R.layout.fragment_holding_report, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.dpTab.setOnClickListener(this);
        binding.portfolioLink.setOnClickListener(this);
        binding.taxPlLink.setOnClickListener(this);
        binding.noteIcon.setOnClickListener(this);
        binding.emfNoteIcon.setOnClickListener(this);
        // Resets the flags on every view creation, so state from an earlier view is dropped. The
        // preference values below then override the three filter flags.
        emfSelected = false;
        searchEnabled = false;
        collateralSelected = false;
        nseSelected = false;
        withoutBrokerage = true;
        todaysPL = false;
        try {
            if (activity != null) {
                // Each value is unboxed from a Boolean, so a missing key throws
                // NullPointerException, which is caught below. Flags assigned before the failing
                // key keep their loaded values, and the rest keep the defaults above.
                HashMap<String, Boolean> prefs = CommonSharedPrefs.getInstance(activity).getTradeSettingFlags();
                withoutBrokerage = prefs.get("isWithoutBrokerage");
                nseSelected = prefs.get("isNSE");
                todaysPL = prefs.get("isTodaysPL");
            }
        } catch (Exception e) {
        }
        SpannableString content = new SpannableString("PORTFOLIO");
        // The underline spans cover the full text: 9 characters of PORTFOLIO here and 7 of TAX P/L
        // below.
        content.setSpan(new UnderlineSpan(), 0, 9, 0);
        binding.portfolioLink.setText(content);
        SpannableString content1 = new SpannableString("TAX P/L");
        content1.setSpan(new UnderlineSpan(), 0, 7, 0);
        binding.taxPlLink.setText(content1);
        resetToDefaultView();
        // Runs after resetToDefaultView, which always sets the plain icon. The selected icon is
        // shown whenever any filter differs from its default (without-brokerage on, NSE off,
        // today's P/L off); for example, isNSE true gives the selected icon.
        if (withoutBrokerage && !nseSelected && !todaysPL) {
            binding.filterIcon.setImageResource(R.drawable.ic_filter_with_border);
        } else {
            binding.filterIcon.setImageResource(R.drawable.ic_filter_with_border_selected);
        }
        // The first DP child is created without arguments, unlike the one built when returning
        // from EMF.
        DpHoldingReportFragment dpFrag = new DpHoldingReportFragment();
        currentFragment = dpFrag;
        showChildFragment(dpFrag);
        searchView = binding.clearSearchButton;
        // The filter icon and clear button share FilterClickListener, told apart by kinds 0 and 1.
        // Editor actions hide the keyboard, and each text change runs HoldingSearchWatcher.
        binding.optionsButton.setOnClickListener(new DispatchClickListener(this, 17));
        searchView.setOnClickListener(new FilterClickListener(this, 1));
        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        binding.searchInput.addTextChangedListener(new HoldingSearchWatcher(this));
        binding.emfHoldingRadio.setOnClickListener(this);
        binding.emfCollateralRadio.setOnClickListener(this);
        binding.filterIcon.setOnClickListener(new FilterClickListener(this, 0));
    }
}
