/*
 * A bottom sheet for changing the user's email. ChangeEmailViewModel is bound to the layout, and
 * the submit button checks the entered value with Utils.isValidEmail. A valid value starts
 * viewModel.changeEmail(); an invalid one sets emailError instead. LiveData observers pass
 * snack-bar messages, progress and keypad hiding to the host activity, which must be a
 * CommonActivity. When emailUpdated becomes true, the new email goes to the target fragment
 * through IEmailIdChange, and then the sheet closes.
 */
package com.cynolin.uao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cynolin.uao.CommonActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.databinding.FragmentChangeEmailDialogBinding;
import com.cynolin.uao.util.Utils;
import com.cynolin.uao.viewmodel.ChangeEmailViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class ChangeEmailDialog extends BottomSheetDialogFragment {

    private static final String BUNDLE_KEY_CHANGEEMAILSTATUS = "listener";

    private ChangeEmailViewModel viewModel;

    public ChangeEmailDialog() {
    }

    public static ChangeEmailDialog newInstance() {
        return new ChangeEmailDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Empty extras go to the default factory, so the ViewModel is created without saved-state
        // or application entries.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentChangeEmailDialogBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                        R.layout.fragment_change_email_dialog, container, false, null);

        // The ViewModel is scoped to this fragment, so each dialog instance gets its own email
        // state.
        viewModel = new ViewModelProvider(this).get(ChangeEmailViewModel.class);
        binding.setItem(viewModel);
        // Without a lifecycle owner, the LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this);

        setupLiveDataComponents();

        binding.submitVerifyEmail.setOnClickListener(view -> {
            // The check uses the current LiveData value; a failed check shows the localized error
            // and sends no request.
            if (Utils.isValidEmail(viewModel.email.getValue())) {
                viewModel.changeEmail();
            } else {
                viewModel.emailError.setValue(getResources().getString(R.string.lang_valid_email_message));
            }
        });
        return binding.getRoot();
    }

    private void setupLiveDataComponents() {
        // Each observer casts the activity to CommonActivity; requireNonNull throws if the
        // fragment is no longer attached.
        viewModel.snackBarMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                ((CommonActivity) Objects.requireNonNull(getActivity())).showMsg(message);
            }
        });
        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // The Boolean is unboxed here: true shows the progress dialog and false dismisses
                // it.
                if (show) ((CommonActivity) Objects.requireNonNull(getActivity())).showProgressDialog();
                else ((CommonActivity) Objects.requireNonNull(getActivity())).dismissProgressDialog();
            }
        });
        viewModel.hideKeyPad.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hideKeyPad) {
                if (hideKeyPad) ((CommonActivity) Objects.requireNonNull(getActivity())).hideKeypad();
            }
        });
        viewModel.emailUpdated.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean emailUpdated) {
                if (emailUpdated) {
                    ((CommonActivity) Objects.requireNonNull(getActivity())).hideKeypad();
                    // The result goes only to the target fragment; if none was set, nothing is
                    // delivered and the sheet stays open.
                    IEmailIdChange emailIdChange = (IEmailIdChange) getTargetFragment();
                    if (emailIdChange != null) {
                        emailIdChange.onEmailIDChane(viewModel.email.getValue());
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * Must be implemented by whatever fragment is set as this dialog's target.
     */
    public interface IEmailIdChange {
        void onEmailIDChane(String emailID);
    }
}
