/*
 * Runs the e-sign tab. It binds StartESignViewModel to the layout, shows the model's progress and
 * message LiveData as the fragment's dialog and snack bar, and turns its one-shot events into the
 * e-mail verification dialog or CustStartEsignActivity. Two paths hide the verify-e-mail link: the
 * dialog calling VerifyStatus, or refreshData finding a verified e-mail contact for the party on
 * the back end. Both paths end in VerifyStatus setting the same two view-model flags.
 */
package com.cynolin.uao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.CommonFragment;
import com.cynolin.uao.Constants;
import com.cynolin.uao.CustStartEsignActivity;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.FragmentDataUpdateListener;
import com.cynolin.uao.databinding.StartEsignFragmentBinding;
import com.cynolin.uao.model.PartyContactDetailModel;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.viewmodel.StartESignViewModel;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.util.List;

import network.ConnectionRequest;

/**
 * Tab of the esign stage: the review of the application and its e-signature.
 */
public class StartESignFragment extends CommonFragment implements FragmentDataUpdateListener, EmailVerificationDialog.VerifyEmailStatus {

    public StartEsignFragmentBinding binding;
    public StartESignViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.start_esign_fragment, container, false);
        // Scoped to this fragment, so the view model and its event flags outlive a rebuilt view;
        // that is why every event is reset after it is handled.
        viewModel = new ViewModelProvider(this).get(StartESignViewModel.class);
        // With the view's lifecycle as owner, bound LiveData stops updating the layout once this
        // view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setItem(viewModel);
        // Only an explicit true opens the progress dialog; false or null dismisses it.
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
        // the tab's controls, with the verify-e-mail link until the e-mail is verified; the
        // terms and MITC boxes are what the e-sign control checks
        viewModel.enableView.set(true);
        // The link's visibility is worked out once here from the current flag; later changes
        // arrive only through VerifyStatus.
        viewModel.isVisibleVerifyEmail.set(!viewModel.isEmailVerified.get());
        // The terms box starts from the view model's flag, so a rebuilt view shows the earlier
        // choice.
        binding.termCheckbox.setChecked(viewModel.isTermsChecked.get());
        binding.termCheckbox.setOnCheckedChangeListener((box, checked) -> viewModel.isTermsChecked.set(checked));
        binding.mitcCheckbox.setOnCheckedChangeListener((box, checked) -> viewModel.isMITCChecked.set(checked));
        // the verify-e-mail link: the dialog mails a code and tells this tab once it is verified
        viewModel.IsemailVerify.observe(getViewLifecycleOwner(), verify -> {
            if (Boolean.TRUE.equals(verify)) {
                // Reset before the dialog opens, because LiveData hands its last value to each new
                // observer and a rebuilt view would otherwise open the dialog again.
                viewModel.IsemailVerify.setValue(false);
                EmailVerificationDialog dialog = EmailVerificationDialog.newInstance();
                // The target fragment is how the dialog reaches this fragment's VerifyStatus,
                // which this class implements through VerifyEmailStatus.
                dialog.setTargetFragment(this, 0);
                dialog.show(getParentFragmentManager(), "EmailVerificationDialog");
            }
        });
        // each way of signing goes to the e-sign step, which makes the form, submits and signs it
        viewModel.proceedESign.observe(getViewLifecycleOwner(), this::startESign);
        viewModel.proceedKYCESign.observe(getViewLifecycleOwner(), this::startESign);
        viewModel.proceedAgentESign.observe(getViewLifecycleOwner(), this::startESign);
        // Called after every observer is attached; the check answers asynchronously and may hide
        // the link after the view is already shown.
        refreshData();
        return binding.getRoot();
    }

    private void startESign(Boolean proceed) {
        if (Boolean.TRUE.equals(proceed)) {
            // taken once: a view made again later doesn't sign again
            viewModel.proceedESign.setValue(false);
            viewModel.proceedKYCESign.setValue(false);
            viewModel.proceedAgentESign.setValue(false);
            startActivityForResult(new Intent(getActivity(), CustStartEsignActivity.class), Constants.REQUEST_CODE_REVIEW_APPLICATION);
        }
    }

    @Override
    public void VerifyStatus(boolean isDismiss) {
        // The argument is not read: any call marks the e-mail verified and hides the link, whether
        // it comes from the dialog or from refreshData.
        viewModel.isEmailVerified.set(true);
        viewModel.isVisibleVerifyEmail.set(false);
    }

    /**
     * Reads the party's e-mail contact as the Other Info tab does: a verified e-mail takes the
     * verify-e-mail link away.
     */
    @Override
    public void refreshData() {
        // The Person schema's e-mail contact-detail tag: its name goes into the query and its ID
        // is matched against each returned contact.
        TagData email = TagDataType.ContactDetailType.getTagDataID(TagSchemaType.Person, TagDataEnum.Email);
        // For example, party 42 and a tag named Email give the base URL followed by
        // "?partyId=42&type=Email".
        String url = DIYConfig.CUSTOM_GET_IS_EMAIL_VERIFIED_URL + "?partyId=" + DIYGlobals.user.getPartyPersonID() + "&type=" + email.getName();
        NetworkRepository.getInstance(getContext()).getAll(PartyContactDetailModel.class, url, new IConnectionListener() {
            @Override
            public void onResponse(ConnectionRequest request, NetworkResponse response) {
                // A failed response, or a null list, becomes an empty loop below, so the link
                // stays as it was.
                List<PartyContactDetailModel> contacts = response.isSuccess() ? (List<PartyContactDetailModel>) response.getResponse() : null;
                for (PartyContactDetailModel contact : contacts == null ? java.util.Collections.<PartyContactDetailModel>emptyList() : contacts) {
                    // A contact counts only when it is of the e-mail type and marked verified;
                    // several matches just set the same flags again.
                    if (contact.getContactDetail().getContactDetailTypeID() == email.getID() && contact.getContactDetail().isVerified()) {
                        VerifyStatus(false);
                    }
                }
            }

            // On failure nothing changes, so the link keeps whatever visibility it had.
            @Override
            public void onFailure(ConnectionRequest request, NetworkResponse response) {
            }
        });
    }
}
