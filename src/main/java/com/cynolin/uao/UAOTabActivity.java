/*
 * Shows a loan application's stages as tabs over a ViewPager that cannot be swiped, and keeps each
 * tab's status icon, colour and selection in step with the stage list from the view model.
 * onCreate wires the binding, view model and LiveData observers, then calls fetchSteps. The result
 * comes back through onNetworkSuccess, which copies the steppers into DIYGlobals.steppers, builds
 * the adapter on the first call and then restyles the tabs and reinstalls their touch listeners.
 * Every tab tap goes through showAlertStageConfirmation, with the count field keeping one gesture
 * from acting twice. DIYGlobals calls back through UpdateListener, which leads to a stage update,
 * a refetch or the submission batch.
 */
package com.cynolin.uao;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import compat.ColorResolver;

import network.ConnectionRequest;

import com.cynolin.uao.LocationUtil.GpsUtils;
import com.cynolin.uao.adapter.UAOTabAdapter;
import com.cynolin.uao.databinding.ActivityUaoTabBinding;
import com.cynolin.uao.databinding.LayoutAlertRegistrationDoneBinding;
import com.cynolin.uao.interfaces.FragmentDataUpdateListener;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.interfaces.UIDialogListener;
import com.cynolin.uao.interfaces.UpdateListener;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.ApplicationExtendedEnum;
import com.cynolin.uao.model.ApplicationObservationStatus;
import com.cynolin.uao.model.ApplicationStage;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.cynolin.uao.model.ApplicationStageStatus;
import com.cynolin.uao.model.ApplicationStatusType;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.model.Status;
import com.cynolin.uao.util.AccessPermission;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.Utils;
import com.cynolin.uao.viewmodel.UAOTabViewModel;
import com.google.android.material.tabs.TabLayout;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;
import com.mobiliteam.networkrepo.ODataBatchRequest;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class UAOTabActivity extends CommonActivity implements INetworkListener, UpdateListener {
    private UAOTabViewModel viewModel;
    private ActivityUaoTabBinding binding;
    private UAOTabAdapter adapter;
    /**
     * Only ever set to true, by the two select helpers, so updateTabs auto-selects a tab at most
     * once for each activity instance, on the first fetch that finds a pending or objected stage.
     */
    private boolean isTabSelected = false;
    /**
     * Filled in onCreate from the "Pan" intent extra when the extra is present; otherwise it stays
     * null.
     */
    private String panNumber;
    /**
     * Counts touch events on tabs since the last reset. A tap gives several events (down, up), so
     * only the event that takes it to 1 opens the confirmation. Each branch of
     * showAlertStageConfirmation that finishes the navigation sets it back to 0.
     */
    private int count = 0;

    /**
     * Gives every tab view a listener that consumes all touch events, so taps neither select tabs
     * nor reach showAlertStageConfirmation. updateTab(true) locks the tabs this way and
     * updateTab(false) restores routing through disableTabTouch.
     */
    private void disableOtherTabTouch(boolean isPanBank) {
        LinearLayout vgTab = (LinearLayout) binding.tabs.getChildAt(0);
        for (int i = 0; i < vgTab.getChildCount(); i++) {
            vgTab.getChildAt(i).setOnTouchListener((v, event) -> true);
        }
    }

    /**
     * Returning true consumes the event before TabLayout sees it, so tabs never switch on their
     * own. Every page change from a tap has to go through showAlertStageConfirmation. Called again
     * after each fetch so newly inflated tab content is covered.
     */
    private void disableTabTouch() {
        LinearLayout vgTab = (LinearLayout) binding.tabs.getChildAt(0);
        for (int i = 0; i < vgTab.getChildCount(); i++) {
            // Copy of the loop index that the lambda can capture, since the lambda cannot capture
            // the changing loop variable i.
            int fi = i;
            // Only the first touch opens the confirmation; the dialog actions reset the counter
            vgTab.getChildAt(i).setOnTouchListener((v, event) -> {
                count++;
                if (count == 1) {
                    showAlertStageConfirmation(fi);
                }
                return true;
            });
        }
    }

    /**
     * Asks for GPS to be turned on and checks runtime permissions before location updates are
     * observed in setupLiveDataComponents.
     */
    private void invokeLocationAction() {
        new GpsUtils(this).turnOnGps();
        AccessPermission.checkAllPermissions(this);

    }


    /**
     * Jumps to the PanAndBank page only when all three hold: online PAN verification is enabled in
     * config, ApplicationExtendedEnum reports it not yet verified, and the stage is complete. It
     * runs last in onNetworkSuccess, after the pages exist.
     */
    private void redirectPanStage() {
        if (DIYConfig.enableOnlinePanVerification()) {
            if (!ApplicationExtendedEnum.isOnlinePanVerify()) {
                if (DIYGlobals.isStageComplete(ApplicationStageEnum.PanAndBank.getStage()))
                    switchToPage(ApplicationStageEnum.PanAndBank.getStage().getKey());
            }
        }
    }

    /**
     * Shares the isTabSelected guard with selectObjectedTab, so whichever of the two updateTabs
     * reaches first wins and later calls do nothing.
     */
    private void selectNotCompletedStageTab(TabLayout.Tab tab) {
        if (isTabSelected)
            return;
        isTabSelected = true;
        tab.select();
    }

    private void selectObjectedTab(TabLayout.Tab tab) {
        if (isTabSelected)
            return;
        isTabSelected = true;
        tab.select();
    }

    /**
     * The selection listener only fires when the selection changes. The tab that is already
     * selected therefore gets its highlighted colours here after custom views are put back.
     */
    private void setCurrentTabUI() {
        int currentPosition = binding.tabs.getSelectedTabPosition();

        TabLayout.Tab tab = binding.tabs.getTabAt(currentPosition);
        if (tab != null) {
            View tabView = tab.view;
            setTabSelectorUI(tabView, true);
        }
    }

    /**
     * Clears each tab view before adding the adapter's view, so calling this after every fetch
     * swaps the content instead of stacking copies. It only has tabs to work on once
     * setupWithViewPager has created them.
     */
    private void setCustomViewToTabs() {
        int tabCount = binding.tabs.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tabs.getTabAt(i);
            if (tab != null) {
                tab.view.removeAllViews();
                tab.view.addView(adapter.getTabView(i));
            }

        }
    }

    /**
     * Runs after updateTabs, so when an objection is raised the error icon here replaces whatever
     * icon updateTabs gave the last tab.
     */
    private void setEsignTab() {
        if (DIYGlobals.isObjectionRaised()) {
            TabLayout.Tab tab = binding.tabs.getTabAt(binding.tabs.getTabCount() - 1);
            if (tab != null) {
                View tabView = tab.view;
                ImageView imageStage = tabView.findViewById(R.id.image_uao_status);
                imageStage.setImageResource(R.drawable.ic_stage_error);
            }
        }
    }

    private void setListener() {
        DIYGlobals.setUpdateListener(this);
    }

    /**
     * Extending ViewPagerOnTabSelectedListener and calling super keeps the pager in sync with the
     * tab while adding the colour change. It is registered only when the adapter is first created,
     * so listeners are not added twice.
     */
    private void setTabSelectListener() {
        TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(binding.viewpager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                View tabView = tab.view;
                setTabSelectorUI(tabView, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                View tabView = tab.view;
                setTabSelectorUI(tabView, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }
        };
        binding.tabs.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * SRC_IN keeps the icon's shape and replaces its colour. A selected tab gets primary colours
     * for icon and text; an unselected one gets gray for both.
     */
    private void setTabSelectorUI(@Nullable View view, boolean isTabSelected) {
        if (view == null) return;
        final int grayColor = ColorResolver.getColor(this, R.color.uao_gray_color);
        final int primaryColor = getPrimaryColor();
        final int primaryTextColor = ColorResolver.getColor(this, R.color.uao_primaryTextColor);

        ImageView imageStage = view.findViewById(R.id.image_uao_tab);
        imageStage.setColorFilter((isTabSelected) ? primaryColor : grayColor, PorterDuff.Mode.SRC_IN);

        TextView textStage = view.findViewById(R.id.text_uao_tab);
        int color = (isTabSelected) ? primaryTextColor : grayColor;
        textStage.setTextColor(color);

    }

    /**
     * The adapter must be set on the pager before setupWithViewPager, which builds tabs from the
     * adapter's pages. Custom views can only be applied after that.
     */
    private void setupAdapter(List<ApplicationStepper> steppers) {
        adapter = new UAOTabAdapter(getSupportFragmentManager(), this, steppers);
        binding.viewpager.setAdapter(adapter);
        binding.tabs.setupWithViewPager(binding.viewpager);
        setCustomViewToTabs();

    }

    private void setupLiveDataComponents() {
        // Submits on every true emission. submitApp checks connectivity and shows the offline
        // message itself.
        viewModel.submit.observe(this, flag -> {
            if (flag)
                submitApp();
        });
        // Any intent the view model emits is started directly.
        viewModel.navigationUtils.observe(this, this::startActivity);
        viewModel.snackBarMessage.observe(this, e -> showMsg(e));
        viewModel.showProgress.observe(this, flag -> {
            if (flag)
                showProgressDialog();
            else
                dismissProgressDialog();
        });
        viewModel.percentage.observe(this, percentage -> {
            // The percentage is rounded to the nearest whole number before it is shown, for
            // example 66.6 becomes 67.
            binding.progress.setProgress((int) Math.round(percentage));
        });

        // A null location is ignored, so the last known latitude and longitude stay in the view
        // model.
        viewModel.getLocationData().observe(this, location -> {
            if (location != null) {
                viewModel.latitude.setValue(location.getLatitude());
                viewModel.longitude.setValue(location.getLongitude());
            }
        });

        viewModel.stageUpdateUi.observe(this, completed -> {
            if (completed) {
                // Moves one page forward after a 100 ms delay. For example, with 5 tabs and
                // current item 2 it posts setCurrentItem(3).
                if (binding.tabs.getTabCount() != binding.viewpager.getCurrentItem()) {
                    int currentItem = binding.viewpager.getCurrentItem() + 1;
                    binding.viewpager.postDelayed(() -> binding.viewpager.setCurrentItem(currentItem), 100);
                }
                // Resetting to false stops the move from happening again, because LiveData replays
                // the last value to an observer that resubscribes.
                viewModel.stageUpdateUi.setValue(false);
            }
        });
    }

    /**
     * Built as non-cancelable, so only the Done button closes the dialog.
     */
    private void showAlertDialogDoneLone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Dialog_Alert);
        builder.setCancelable(false);
        LayoutAlertRegistrationDoneBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_alert_registration_done, null, false);
        View alertView = dialogBinding.getRoot();
        builder.setView(alertView);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialogBinding.textViewTitle.setText(getResources().getString(R.string.lang_get_loan_title));
        dialogBinding.textViewSubTitle.setText(getResources().getString(R.string.lang_get_loan_des));
        dialogBinding.buttonStart.setText(getResources().getString(R.string.lang_done));
        dialogBinding.imageview.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
        // Turns dp into pixels for the current screen density; at density 2.0, 122 dp becomes 244
        // px high and 186 dp becomes 372 px wide.
        int heightInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 122, this.getResources().getDisplayMetrics());
        int widthInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 186, this.getResources().getDisplayMetrics());
        ViewGroup.LayoutParams params = dialogBinding.imageview.getLayoutParams();
        params.width = widthInPixels;
        params.height = heightInPixels;
        dialogBinding.imageview.setLayoutParams(params);
        dialogBinding.buttonStart.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * The stepper checked is the one for the current page, not the tapped tab. With an objection
     * raised it always moves and refreshes. Otherwise, if the current stage is completed and a
     * different tab was tapped, it asks before leaving; tapping the same tab just resets the
     * count. If the current stage is not completed, it moves straight away.
     */
    private void showAlertStageConfirmation(int tabPosition) {
        ApplicationStageStatus status = ApplicationStageStatus.ApplicationStageStatusEnum.Completed.get();
        // viewModel.getSteppers() is indexed by pager position, so it must hold at least as many
        // items as there are pages.
        ApplicationStepper stepper = viewModel.getSteppers().get(binding.viewpager.getCurrentItem());
        if (!DIYGlobals.isObjectionRaised()) {
            if (binding.tabs.getTabAt(tabPosition) != null) {
                if (stepper.getStatus().getID() == status.getID()) {
                    if (binding.viewpager.getCurrentItem() != tabPosition)
                        ask(stepper.getMessage(), getResources().getString(R.string.lang_without_saving_procced), getResources().getString(R.string.lang_yes), getResources().getString(R.string.lang_no), new UIDialogListener() {
                            @Override
                            public void onSuccess(DialogInterface di) {
                                count = 0;
                                di.dismiss();
                                // Here the refresh comes before setCurrentItem, so the page being
                                // left is the one refreshed.
                                FragmentDataUpdateListener adapter = ((FragmentDataUpdateListener) binding.viewpager.getAdapter().instantiateItem(binding.viewpager, binding.viewpager
                                        .getCurrentItem()));
                                if (adapter != null) {
                                    adapter.refreshData();
                                }
                                binding.viewpager.setCurrentItem(tabPosition, true);
                            }

                            @Override
                            public void onCancel(DialogInterface di) {
                                count = 0;
                                di.dismiss();
                            }

                        });
                    else {
                        count = 0;
                        binding.viewpager.setCurrentItem(tabPosition, true);
                    }
                } else {
                    count = 0;
                    binding.viewpager.setCurrentItem(tabPosition, true);
                    // Here setCurrentItem has already run, and ViewPager updates its current item
                    // at once even with smooth scroll, so the refresh goes to the page being
                    // entered.
                    FragmentDataUpdateListener adapter = ((FragmentDataUpdateListener) binding.viewpager.getAdapter().instantiateItem(binding.viewpager, binding.viewpager.getCurrentItem()));
                    if (adapter != null) {
                        adapter.refreshData();
                    }
                }
            }
        } else {
            count = 0;
            binding.viewpager.setCurrentItem(tabPosition, true);
            FragmentDataUpdateListener adapter = ((FragmentDataUpdateListener) binding.viewpager.getAdapter().instantiateItem(binding.viewpager, binding.viewpager.getCurrentItem()));
            if (adapter != null) {
                adapter.refreshData();
            }
        }
    }

    /**
     * Sends one OData $batch. If an observation is open, a PATCH first marks it Resolved; then a
     * PATCH sets the application's StatusID to UnderReview. Any progress dialog already open is
     * dismissed before a new one is shown.
     */
    private void submitApp() {
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                dismissProgressDialog();
                showProgressDialog();
                ODataBatchRequest.Builder builder = new ODataBatchRequest.Builder();
                if (viewModel.currentObservation != null) {
                    String baseUrl = DIYConfig.ODATA_END_POINT;
                    // For example, an observation with ID 42 gives the endpoint followed by
                    // "ApplicationObservation(42)".
                    baseUrl = baseUrl + "ApplicationObservation(" + viewModel.currentObservation.getID() + ")";
                    JSONObject mainData = new JSONObject();
                    mainData.put("Status", ApplicationObservationStatus.Resolved.toString());
                    builder.addRequest(NetworkRepository.NetworkHttpMethod.PATCH, baseUrl, mainData.toString());
                }
                Status status = ApplicationStatusType.UnderReview.getStatus();
                int statusId = status.getID();
                // The entity set name and application ID come from DIYGlobals, so the URL has the
                // form endpoint + name + "(" + id + ")".
                String baseUrl = DIYConfig.ODATA_END_POINT + DIYGlobals.getEntityName() + "(" + DIYGlobals.getApplication().getID() + ")";
                JSONObject mainData = new JSONObject();
                mainData.put("StatusID", statusId);
                builder.addRequest(NetworkRepository.NetworkHttpMethod.PATCH, baseUrl, mainData.toString());
                ODataBatchRequest dataBatchRequest = builder.build();
                baseUrl = DIYConfig.ODATA_END_POINT + "$batch";
                NetworkRepository.getInstance(getContext()).post(baseUrl, dataBatchRequest, new IConnectionListener() {
                    @Override
                    public void onResponse(ConnectionRequest connectionRequest, NetworkResponse response) {
                        // Only a successful response is treated as a completed submission here.
                        // Otherwise the dialog closes and a retry message is shown.
                        dismissProgressDialog();
                        if (response.isSuccess())
                            showAlertDialogDoneLone();
                        else
                            shortMsg(getResources().getString(R.string.lang_try_again));
                    }

                    @Override
                    public void onFailure(ConnectionRequest connectionRequest, NetworkResponse response) {
                        dismissProgressDialog();
                        shortMsg(getResources().getString(R.string.lang_try_again));
                    }
                });
            } catch (Exception e) {
                // A JSON or other exception while building or posting the batch closes the
                // progress dialog and shows no message.
                dismissProgressDialog();
            }
        } else {
            shortMsg(getResources().getString(R.string.lang_alert_offline));
        }
    }

    /**
     * Sends the stage update to the server only while an objection is raised or the application
     * has not been submitted. Otherwise it just refetches. A successful server update also
     * refetches through updateUI, so onNetworkSuccess redraws the tabs.
     */
    private void updateStage(ApplicationStage stage) {
        try {
            if (DIYGlobals.isObjectionRaised() || !DIYGlobals.isApplicationSubmitted()) {
                dismissProgressDialog();
                showProgressDialog();
                AppNetworkManager.getInstance(getContext()).updateStageApi(stage, new IConnectionListener() {
                    @Override
                    public void onResponse(ConnectionRequest connectionRequest, NetworkResponse response) {
                        dismissProgressDialog();
                        if (response.isSuccess()) {
                            // Refetches the steps so the new stage status reaches the tabs through
                            // onNetworkSuccess.
                            updateUI();
                        } else {
                            shortMsg(getResources().getString(R.string.lang_try_again));
                        }
                    }

                    @Override
                    public void onFailure(ConnectionRequest connectionRequest, NetworkResponse response) {
                        dismissProgressDialog();
                        try {
                            // The error body is expected to be JSON with an ExceptionMessage
                            // field. If it is not, the exception is caught and a generic retry
                            // message is shown.
                            JSONObject jsonObject = new JSONObject(response.getErrorMsg());
                            String errorMsg = jsonObject.getString("ExceptionMessage");
                            shortMsg(jsonObject.getString("ExceptionMessage"));
                        } catch (JSONException ex) {
                            dismissProgressDialog();
                            shortMsg(getResources().getString(R.string.lang_try_again));
                        }
                    }
                });
            } else {
                dismissProgressDialog();
                updateUI();
            }
        } catch (JSONException ex) {
            dismissProgressDialog();
            showMsg(getResources().getString(R.string.uao_alert_server_error));
            Log.e("error", ex.getMessage() + "");
        }
    }

    /**
     * Gives each tab an icon from its stepper status: a tick for Completed, an error icon for
     * Error, and none for anything else. Completed tabs are never auto-selected. For example, with
     * statuses Completed, Completed, Pending, Error, tab 2 is selected and tab 3 only gets the
     * error icon, because the guard is already set.
     */
    private void updateTabs() {
        ApplicationStageStatus status = ApplicationStageStatus.ApplicationStageStatusEnum.Completed.get();
        ApplicationStageStatus statusObjected = ApplicationStageStatus.ApplicationStageStatusEnum.Error.get();

        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            // Indexes steppers by tab position, so the list must be at least as long as the tab
            // count.
            ApplicationStepper stepper = viewModel.getSteppers().get(i);
            TabLayout.Tab tab = binding.tabs.getTabAt(i);
            if (tab != null) {
                View tabView = tab.view;
                ImageView imageStage = tabView.findViewById(R.id.image_uao_status);
                ApplicationStageStatus stageStatus = stepper.getStatus();
                if (stageStatus.getID() == status.getID()) {
                    imageStage.setImageResource(R.drawable.ic_stage_complete);
                } else if (stageStatus.getID() == statusObjected.getID()) {
                    imageStage.setImageResource(R.drawable.ic_stage_error);
                    selectObjectedTab(tab);
                } else {
                    imageStage.setImageResource(android.R.color.transparent);
                    selectNotCompletedStageTab(tab);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 127 triggers a refetch; any other result is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 127)
            updateUI();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        // The binding has to exist before the view model is bound to it and before any tab or
        // pager calls.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uao_tab);
        viewModel = new ViewModelProvider(this).get(UAOTabViewModel.class);
        // The listener is set before fetchSteps so that the result reaches onNetworkSuccess.
        viewModel.setNetworkListener(this);
        setupToolbar();
        setTitle("");
        viewModel.subtitle.set(getResources().getString(R.string.lang_stepper_subtitle));
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        viewModel.fetchSteps();
        setListener();
        // With paging off, pages change only through code: tab routing, switchToPage and the
        // stage-complete observer.
        binding.viewpager.setPagingEnabled(false);
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept.
        binding.viewpager.setOffscreenPageLimit(0);
        invokeLocationAction();
        if (getIntent() != null) {
            if (getIntent().hasExtra("Pan")) {
                Bundle bundle = Objects.requireNonNull(getIntent().getExtras());
                panNumber = bundle.getString("Pan");

            }
        }
        // Only stops the refresh spinner; pulling does not reload any data.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.swipeRefresh.setRefreshing(false);
            }
        });
        setupLiveDataComponents();
    }

    @Override
    public void onNetworkError(String errorMessage, Object object) {
        showMsg(errorMessage);
    }

    @Override
    public void onNetworkSuccess(Object customObject) {
        setCustomViewToTabs();
        // An unchecked cast, so the view model must pass a list of ApplicationStepper objects.
        List<ApplicationStepper> steppers = (List<ApplicationStepper>) customObject;
        // Clears then refills the shared global list, so other code reading DIYGlobals.steppers
        // sees only the newest stages.
        DIYGlobals.steppers.clear();
        DIYGlobals.steppers.addAll(steppers);
        if (adapter == null) {
            setupAdapter(steppers);
            // Tabs start enabled only when the PanAndBank stage is no longer pending.
            Utils.enableTabs(binding.tabs, !DIYGlobals.isStagePending(ApplicationStageEnum.PanAndBank.getStage()));
            setTabSelectListener();
        } else {
            adapter.notifyDataSetChanged();
            setCustomViewToTabs();
        }
        // Order matters: status icons and auto-selection first, then the objection icon on the
        // last tab, then colours for the selected tab, then touch routing, and the PanAndBank jump
        // last.
        updateTabs();
        setEsignTab();
        setCurrentTabUI();
        disableTabTouch();
        redirectPanStage();
    }

    /**
     * Checks every tab and moves to each match, so with duplicate keys the last matching page
     * wins. An unknown key leaves the page unchanged.
     */
    public void switchToPage(String stageKey) {
        for (int i = 0; i < binding.tabs.getTabCount(); i++) {
            if (viewModel.getSteppers().get(i).getStage().getKey().equals(stageKey))
                binding.viewpager.setCurrentItem(i, true);
        }
    }

    @Override
    public void updateTab(boolean flag) {
        // true locks every tab against touch; false restores routing through the confirmation
        // flow.
        if (flag)
            disableOtherTabTouch(flag);
        else
            disableTabTouch();
    }

    @Override
    public void updateUI() {
        // The fresh steps arrive asynchronously through onNetworkSuccess, which redraws the tabs.
        viewModel.fetchSteps();
    }

    @Override
    public void updateUI(ApplicationStage stage) {
        // Enables the tabs when the PanAndBank stage is reported while still pending, before its
        // update is sent.
        if (stage.getKey().equals(ApplicationStageEnum.PanAndBank.getStage().getKey()) && DIYGlobals.isStagePending(ApplicationStageEnum.PanAndBank.getStage())) {
            Utils.enableTabs(binding.tabs, true);
        }
        updateStage(stage);
    }

}
