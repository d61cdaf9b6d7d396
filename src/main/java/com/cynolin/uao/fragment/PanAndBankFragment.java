/*
 * Shows the PAN-and-bank tab, using PanAndBankDetailsViewModel as its form state. The fragment
 * reacts to the view model's events: PAN verification, opening the IFSC picker, terms, and save.
 * The IFSC picker gets this fragment as its target, and a chosen branch comes back through
 * onBranchSelected and fills the IFSC, branch and bank fields. refreshData fetches the saved
 * details, which reach onNetworkSuccess because this fragment is the view model's network
 * listener. On a valid save, the form is posted, and success tells DIYGlobals.updateListener that
 * the stage is done.
 */
package com.cynolin.uao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.CommonFragment;
import com.cynolin.uao.Constants;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.FragmentDataUpdateListener;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.databinding.FragmentPanAndBankDetailsBinding;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.cynolin.uao.model.BankBranch;
import com.cynolin.uao.model.BankDetailModel;
import com.cynolin.uao.model.PanAndBankDetailsModel;
import com.cynolin.uao.model.PanDetailsModel;
import com.cynolin.uao.util.Utils;
import com.cynolin.uao.viewmodel.PanAndBankDetailsViewModel;
import com.google.gson.Gson;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import network.ConnectionRequest;

/**
 * Tab of the pan-bank stage: the applicant's PAN, date of birth and bank account.
 */
public class PanAndBankFragment extends CommonFragment implements FragmentDataUpdateListener, INetworkListener, SelectIFSCDialog.IBankBranchSelect {

    public FragmentPanAndBankDetailsBinding binding;
    public PanAndBankDetailsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pan_and_bank_details, container, false);
        viewModel = new ViewModelProvider(this).get(PanAndBankDetailsViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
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
        // verify: the PAN typed is checked as an individual's PAN
        viewModel.panVerifyClick.observe(getViewLifecycleOwner(), click -> {
            if (Boolean.TRUE.equals(click)) {
                // A null PAN counts as invalid. Otherwise Utils.isPanNumberIndividual decides.
                boolean valid = viewModel.pan.getValue() != null && Utils.isPanNumberIndividual(viewModel.pan.getValue());
                viewModel.isValidPan.setValue(valid);
                // A valid PAN clears any earlier error text.
                viewModel.panError.setValue(valid ? null : getString(R.string.lang_alert_valid_pan));
            }
        });
        // the IFSC option: the bank and branch picked in the IFSC dialog come back to this tab
        viewModel.ifscTextMutableLiveData.observe(getViewLifecycleOwner(), click -> {
            if (Boolean.TRUE.equals(click)) {
                SelectIFSCDialog dialog = SelectIFSCDialog.newInstance();
                // The target fragment lets the dialog reach this fragment, which implements
                // IBankBranchSelect.
                dialog.setTargetFragment(this, 0);
                dialog.show(getParentFragmentManager(), "SelectIFSCDialog");
                // Reset after showing, so a recreated view does not open the dialog a second time.
                viewModel.ifscTextMutableLiveData.setValue(false);
            }
        });
        viewModel.showTerms.observe(getViewLifecycleOwner(), show -> {
            if (Boolean.TRUE.equals(show)) {
                viewModel.showTerms.setValue(false);
                new TermsAndConditionDialog().show(getParentFragmentManager(), "TermsAndConditionDialog");
            }
        });
        viewModel.submit.observe(getViewLifecycleOwner(), click -> {
            if (Boolean.TRUE.equals(click)) {
                viewModel.submit.setValue(false);
                // When isValid fails, nothing is posted.
                if (viewModel.isValid()) {
                    save();
                }
            }
        });
        refreshData();
        return binding.getRoot();
    }

    @Override
    public void onBranchSelected(BankBranch branch) {
        // Keeps the whole branch object so that save can send its ID.
        viewModel.selectedBankBranch = branch;
        viewModel.ifsc.setValue(branch.getIFSCCode());
        viewModel.branch.setValue(branch.getName());
        // Without a bank on the branch, the bank field keeps its previous value.
        if (branch.getBank() != null) {
            viewModel.bank.setValue(branch.getBank().getName());
        }
    }

    /**
     * Posts the names, PAN and bank account of the form; once saved, the tabs take the stage as done.
     */
    private void save() {
        PanAndBankDetailsModel details = new PanAndBankDetailsModel();
        details.setfName(viewModel.firstName.getValue());
        details.setmName(viewModel.middleName.getValue());
        details.setlName(viewModel.lastName.getValue());
        details.setAliasName(viewModel.otherName.getValue());
        // Null counts as unchecked. Checked sends the monthly string resource, and unchecked sends
        // the literal "Quarterly".
        details.setAccountAuthPeriod(Boolean.TRUE.equals(viewModel.isMonthlyChecked.getValue()) ? getString(R.string.monthly) : "Quarterly");
        PanDetailsModel pan = new PanDetailsModel();
        pan.setPan(viewModel.pan.getValue());
        pan.setDateOfBirth(viewModel.textDob.getValue());
        details.setPanDetails(pan);
        BankDetailModel bank = new BankDetailModel();
        bank.setAccountNumber(viewModel.bankAcNumb.getValue());
        bank.setiFSCCode(viewModel.ifsc.getValue());
        // The branch ID is sent only after a branch was picked in the dialog. An IFSC loaded in
        // onNetworkSuccess leaves selectedBankBranch unset.
        if (viewModel.selectedBankBranch != null) {
            bank.setBranchID(viewModel.selectedBankBranch.getID());
        }
        details.setBankDetail(bank);
        showProgressDialog();
        // For application 12, the URL is the API endpoint plus ADD_PAN_BANK_DETAILS plus "/12".
        String url = DIYConfig.API_END_POINT + Constants.ADD_PAN_BANK_DETAILS + "/" + DIYGlobals.getApplication().getID();
        NetworkRepository.getInstance(getContext()).post(url, new Gson().toJson(details), new IConnectionListener() {
            @Override
            public void onResponse(ConnectionRequest request, NetworkResponse response) {
                dismissProgressDialog();
                // Only a successful reply completes the stage. Otherwise the form stays, with a
                // server-error message.
                if (response.isSuccess()) {
                    DIYGlobals.updateListener.updateUI(ApplicationStageEnum.PanAndBank.getStage());
                } else {
                    showMsg(getString(R.string.uao_alert_server_error));
                }
            }

            @Override
            public void onFailure(ConnectionRequest request, NetworkResponse response) {
                // A failed connection hides the progress dialog and asks the user to try again.
                dismissProgressDialog();
                showMsg(getString(R.string.lang_try_again));
            }
        });
    }

    /**
     * Loads the tab's data from the server again.
     */
    @Override
    public void refreshData() {
        viewModel.fetchPanAndBankDetails();
    }

    /**
     * Shows the names, PAN and bank account the application holds.
     */
    @Override
    public void onNetworkSuccess(Object response) {
        // Expects a NetworkResponse wrapping a PanAndBankDetailsModel. Any other type throws
        // ClassCastException.
        PanAndBankDetailsModel details = (PanAndBankDetailsModel) ((NetworkResponse) response).getResponse();
        // With no body, the form keeps what it shows.
        if (details == null) {
            return;
        }
        viewModel.firstName.setValue(details.getfName());
        viewModel.middleName.setValue(details.getmName());
        viewModel.lastName.setValue(details.getlName());
        // The PAN and bank parts are optional in the reply. Each one fills its fields only when
        // present.
        if (details.getPanDetails() != null) {
            viewModel.pan.setValue(details.getPanDetails().getPan());
        }
        if (details.getBankDetail() != null) {
            viewModel.bankAcNumb.setValue(details.getBankDetail().getAccountNumber());
            // Sets only the IFSC text. The branch and bank name fields are not filled here.
            viewModel.ifsc.setValue(details.getBankDetail().getiFSCCode());
        }
    }

    @Override
    public void onNetworkError(String error, Object response) {
        // The view model's error text is shown as it is.
        showMsg(error);
    }
}
