/*
 * Full-screen dialog that loads stage validations through StageValidationViewModel and lists one
 * StageValidationView for each entry. Tapping an entry's action switches the host UAOTabActivity
 * to the entry's first section and closes the dialog. The view model's showProgress flag drives
 * the host's progress dialog, and its showStageValidationView flag triggers the building of the
 * list. A static flag shared by every instance stops a second copy from opening while one is
 * showing: show sets it and onDismiss clears it.
 */
package com.cynolin.uao.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cynolin.uao.CommonActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.UAOWebViewActivity;
import com.cynolin.uao.controls.StageValidationView;
import com.cynolin.uao.databinding.FragmentApplicationDtlStsDialogBinding;
import com.cynolin.uao.model.StageValidation;
import com.cynolin.uao.viewmodel.StageValidationViewModel;

public class StageValidationDialog extends DialogFragment {

    public FragmentApplicationDtlStsDialogBinding binding;
    private StageValidationViewModel viewModel;
    /**
     * Shared by all instances, not kept per dialog: it is true from a successful show until the
     * next dismiss.
     */
    private static boolean showDialog = false;

    public StageValidationDialog() {
        // Required empty public constructor
    }

    public static StageValidationDialog newInstance() {
        return new StageValidationDialog();
    }

    private void setupLiveDataComponents() {
        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // Both branches cast the host to CommonActivity, so this dialog must be shown from
                // one.
                if (show) {
                    ((CommonActivity) getActivity()).showProgressDialog();
                } else {
                    ((CommonActivity) getActivity()).dismissProgressDialog();
                }
            }

        });
        viewModel.showStageValidationView.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    showValidations();
                }
            }

        });
    }

    private void showValidations() {
        // Clears earlier rows first, so a repeated true from showStageValidationView rebuilds the
        // list instead of adding duplicates; a null or empty list leaves the container empty.
        binding.laoutValidations.removeAllViews();
        if (viewModel.stageValidationList == null || viewModel.stageValidationList.size() == 0) {
            return;
        }
        for (StageValidation validation : viewModel.stageValidationList) {
            StageValidationView stageValidationView = new StageValidationView((CommonActivity) getActivity());
            stageValidationView.setValue(validation);
            stageValidationView.setOnActionClickListner(new StageValidationView.IActionClickListner() {
                @Override
                public void onCLick(StageValidation stageValidation) {
                    // The page switch happens only when a first section exists and has a stage
                    // key; otherwise the dialog just closes.
                    if (stageValidation.getSections() != null && stageValidation.getSections().size() != 0 && stageValidation.getSections().get(0).getStageKey() != null) {
                        UAOTabActivity activity = (UAOTabActivity) getActivity();
                        if (activity != null) {
                            activity.switchToPage(stageValidation.getSections().get(0).getStageKey());
                        }
                    }
                    // Closes the dialog on every action tap, whether or not a page switch
                    // happened.
                    dismiss();
                }
            });
            binding.laoutValidations.addView(stageValidationView.getBinding().getRoot());
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen style here, because a style has to be set before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL,
                R.style.full_screen_dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_application_dtl_sts_dialog, container, false, null);

        viewModel = new ViewModelProvider(this).get(StageValidationViewModel.class);
        binding.setItem(viewModel);
        binding.setLifecycleOwner(this);
        // Starts the load before the observers are attached; LiveData still delivers the latest
        // value to an observer once it becomes active, so an early result is not lost.
        viewModel.getBankDetails();
        setupLiveDataComponents();

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.layoutPanLinkAadhaar.btnLinkNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPanAadhaarLink();
            }
        });


        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Intentionally saves no state for this dialog.
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clears the shared flag before the base dismissal runs, so a later show can open the
        // dialog again.
        showDialog = false;
        super.onDismiss(dialog);
    }

    public void openPanAadhaarLink() {
        Intent intent = new Intent(DIY.getInstance().getContext(), UAOWebViewActivity.class);
        Bundle extras = new Bundle();
        String dataUrl = "https://eportal.incometax.gov.in/iec/foservices/#/pre-login/bl-link-aadhaar";
        // Sends the fixed page address under url_key and false under allow_accept_key to
        // UAOWebViewActivity.
        extras.putString("url_key",
                dataUrl);
        extras.putBoolean("allow_accept_key", false);
        // The new-task flag lets the activity start from the DIY context, which need not be an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(extras);
        DIY.getInstance().getContext().startActivity(intent);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A repeat call while a copy is showing returns without adding a fragment; the flag is set
        // only after super.show returns.
        if (showDialog) {
            return;
        }
        super.show(manager, tag);
        showDialog = true;
    }
}
