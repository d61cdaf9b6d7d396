package com.cynolin.uao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.CommonFragment;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.UAONomineeActivity;
import com.cynolin.uao.adapter.NomineeListAdapter;
import com.cynolin.uao.interfaces.FragmentDataUpdateListener;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.databinding.FragmentOtherInfoBinding;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.cynolin.uao.model.EGenderEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.viewmodel.CustJobViewModel;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Tab of the other-info stage: occupation, income, trading experience and the rest of the profile.
 */
public class OtherInfoFragment extends CommonFragment implements FragmentDataUpdateListener, INetworkListener, EmailVerificationDialog.VerifyEmailStatus {

    public FragmentOtherInfoBinding binding;
    public CustJobViewModel viewModel;
    /** The nominee step was opened: the tab reads the nominees again when it shows after it. */
    private boolean nomineeStepOpened;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_other_info, container, false);
        viewModel = new ViewModelProvider(this).get(CustJobViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // the form's choices, from the masters
        viewModel.setOccupationList(TagDataType.EmploymentType.getTagDatas(TagSchemaType.Person));
        viewModel.setAnnualIncomeOptions(TagDataType.AnnualSalaryRange.getTagDatas(TagSchemaType.Person));
        viewModel.setTradingExperience(TagDataType.TradingExperience.getTagDatas(TagSchemaType.Person));
        viewModel.setIncomeSourceList(TagDataType.SourceOfIncome.getTagDatas(TagSchemaType.Person));
        viewModel.setMaritalStatusList(TagDataType.MaritalStatus.getTagDatas(TagSchemaType.Person));
        viewModel.setProposedInvestmentList(TagDataType.ProposedInvestmentWithSharekhan.getTagDatas(TagSchemaType.Person));
        viewModel.setDesignationList(TagDataType.Designation.getTagDatas(TagSchemaType.Person));
        viewModel.setEducationList(TagDataType.Education.getTagDatas(TagSchemaType.Person));
        viewModel.setGenderList(Arrays.asList(EGenderEnum.values()));
        binding.setItem(viewModel);
        viewModel.setNetworkListener(this);
        viewModel.showProgress.observe(getViewLifecycleOwner(), show -> {
            if (Boolean.TRUE.equals(show)) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        });
        viewModel.snackBarMessage.observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                showMsg(message);
            }
        });
        // the nomination choice: Yes offers the nominee step, No opts out of it
        binding.radioYes.setOnClickListener(v -> {
            binding.radioNo.setChecked(false);
            viewModel.isCheckNominee.setValue(false);
            viewModel.addMoreNominee.setValue(true);
        });
        binding.radioNo.setOnClickListener(v -> {
            binding.radioYes.setChecked(false);
            viewModel.isCheckNominee.setValue(true);
            viewModel.addMoreNominee.setValue(false);
        });
        // the application's nominees, listed as the view model reads them; Edit opens their step
        NomineeListAdapter nominees = new NomineeListAdapter(new ArrayList<>());
        binding.nomineeRecylerview.setAdapter(nominees);
        viewModel.mutableLiveDataNominee.observe(getViewLifecycleOwner(), nominees::setNomineeDetailListList);
        binding.actionEdit.setOnClickListener(v -> viewModel.openNominee());
        // save: the details are posted, then the e-mail is checked; a verified one completes the
        // stage, else the e-mail verification opens and completes it once the code is verified
        viewModel.submit.observe(getViewLifecycleOwner(), save -> {
            if (Boolean.TRUE.equals(save)) {
                viewModel.submit.setValue(false);
                viewModel.addJobInfo();
            }
        });
        viewModel.updateStage.observe(getViewLifecycleOwner(), done -> {
            if (Boolean.TRUE.equals(done)) {
                viewModel.updateStage.setValue(false);
                DIYGlobals.updateListener.updateUI(ApplicationStageEnum.OtherInfo.getStage());
            }
        });
        viewModel.callVerifyEmail.observe(getViewLifecycleOwner(), verify -> {
            if (Boolean.TRUE.equals(verify)) {
                viewModel.callVerifyEmail.setValue(false);
                EmailVerificationDialog dialog = EmailVerificationDialog.newInstance();
                dialog.setTargetFragment(this, 0);
                dialog.show(getParentFragmentManager(), "EmailVerificationDialog");
            }
        });
        // the nominee step, with the nominees the application holds when it opted for nomination
        viewModel.isOpenNominee.observe(getViewLifecycleOwner(), open -> {
            if (Boolean.TRUE.equals(open)) {
                viewModel.isOpenNominee.setValue(false);
                nomineeStepOpened = true;
                startActivity(new Intent(getActivity(), UAONomineeActivity.class)
                        .putExtra(UAONomineeActivity.KEY_GET_NOMINEE_UPLOADED, Boolean.TRUE.equals(viewModel.isOptedForNomination.getValue())));
            }
        });
        refreshData();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // back from the nominee step: its nominees, and the nomination that Save sends
        if (nomineeStepOpened) {
            nomineeStepOpened = false;
            viewModel.fetchUserNominee();
        }
    }

    /**
     * Loads the tab's data from the server again.
     */
    @Override
    public void refreshData() {
        viewModel.fetchEmploymentDetails();
    }

    /**
     * The tab's fields follow its view model, which keeps the nominees it loads after this call.
     */
    @Override
    public void onNetworkSuccess(Object response) {
    }

    @Override
    public void VerifyStatus(boolean isDismiss) {
        DIYGlobals.updateListener.updateUI(ApplicationStageEnum.OtherInfo.getStage());
    }

    @Override
    public void onNetworkError(String error, Object response) {
        showMsg(error);
    }
}
