/*
 * Lets the user pick a bank and then one of its branches from two auto-complete fields, and
 * returns the chosen BankBranch to the fragment set as this dialog's target. Picking a bank resets
 * any branch and rebuilds the branch list for that bank's ID. Picking a branch fills in the IFSC
 * code and the combined bank-and-branch line in SelectIFSCViewModel. Submit and close requests
 * arrive here as LiveData flags from the view model; a submit runs isValid and, if it passes,
 * calls IBankBranchSelect.onBranchSelected and dismisses.
 */
package com.cynolin.uao.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cynolin.uao.CommonActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.adapter.BankAdapter;
import com.cynolin.uao.adapter.BankBranchAdapter;
import com.cynolin.uao.databinding.FragmentSelectIfscBinding;
import com.cynolin.uao.model.BankBranch;
import com.cynolin.uao.util.Utils;
import com.cynolin.uao.viewmodel.SelectIFSCViewModel;

import java.util.Objects;

public class SelectIFSCDialog extends DialogFragment {

    private FragmentSelectIfscBinding binding;
    private SelectIFSCViewModel viewModel;
    /**
     * Branch last picked from the branch list; it is reset to null whenever a new bank is picked,
     * and it is the value handed to the listener on submit.
     */
    private BankBranch selectedBankBranch;

    public SelectIFSCDialog() {
        // Required empty public constructor
    }

    public static SelectIFSCDialog newInstance() {
        return new SelectIFSCDialog();
    }

    private void setBankAdapter() {
        final BankAdapter adapter = new BankAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line
        );

        binding.bankIfsc.setAdapter(adapter);
        binding.bankIfsc.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // A new bank makes any earlier branch meaningless, so the branch text, the
                // selected branch, the IFSC visibility and the combined line are all cleared
                // before the branch list is rebuilt for this bank.
                viewModel.selectedBank = adapter.getItem(position);
                selectedBankBranch = null;
                viewModel.selectedBankBranch = null;
                binding.ifscBranch.setText("");
                viewModel.ifsc_visible.setValue(false);
                viewModel.ifscCodeNBank.setValue(null);
                // The branch adapter gets the bank's numeric ID as a string, so ID 12 becomes
                // "12".
                setBankBranchAdapter(Integer.toString(adapter.getItem(position).getID()));
                viewModel.bankError.setValue("");


            }
        });
    }

    private void setBankBranchAdapter(String pBankId) {
        final BankBranchAdapter adapter = new BankBranchAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, pBankId
        );

        binding.ifscBranch.setAdapter(adapter);
        binding.ifscBranch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                selectedBankBranch = adapter.getItem(position);
                viewModel.selectedBankBranch = adapter.getItem(position);
                viewModel.ifscCode.setValue(adapter.getItem(position).getIFSCCode());
                viewModel.ifsc_visible.setValue(true);
                // Joins the current bank text and branch text with a comma, so bank "A" and branch
                // "B" give "A, B"; a non-null value here is what the last check in isValid needs.
                viewModel.ifscCodeNBank.setValue(viewModel.ifscBank.getValue() + ", " + viewModel.ifscBranch.getValue());
                viewModel.branchError.setValue("");
                FragmentActivity activity = getActivity();
                // Throws a NullPointerException if the dialog is detached, and the cast requires
                // the host to be a CommonActivity.
                Objects.requireNonNull(activity);
                ((CommonActivity) activity).hideKeypad();

            }
        });
    }

    private void setupLiveDataComponents() {
        viewModel.submit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean pShow) {
                // On a valid submit, the target fragment must implement IBankBranchSelect: a null
                // target leaves the dialog open, and a target of any other type fails the cast.
                if (pShow) {
                    if (isValid()) {
                        IBankBranchSelect listener = (IBankBranchSelect) getTargetFragment();
                        if (listener != null) {
                            listener.onBranchSelected(selectedBankBranch);
                            if (getDialog() != null)
                                getDialog().dismiss();
                        }
                    }
                    // Resets the flag to false after each true, whether or not the input was
                    // valid; the false value this triggers is ignored by the check above.
                    SelectIFSCDialog.this.viewModel.submit.setValue(false);
                }

            }
        });
        viewModel.close.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean pShow) {
                if (pShow) {
                    if (getDialog() != null)
                        getDialog().dismiss();
                }


            }
        });
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_select_ifsc, container, false, null);
        // The view model is created directly, not through ViewModelProvider, so every view
        // creation starts with a new one that has empty selections.
        viewModel = new SelectIFSCViewModel();
        binding.setItem(viewModel);
        binding.setLifecycleOwner(this);
        setupLiveDataComponents();
        setBankAdapter();
        binding.ifscBranch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the branch text hides the IFSC line and sets the combined line to null,
                // so a submit fails validation until a branch is picked again.
                if (Utils.isEmpty(s.toString())) {
                    viewModel.ifsc_visible.setValue(false);
                    viewModel.ifscCodeNBank.setValue(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        binding.bankIfsc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same reset when the bank text is emptied.
                if (Utils.isEmpty(s.toString())) {
                    viewModel.ifsc_visible.setValue(false);
                    viewModel.ifscCodeNBank.setValue(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        return binding.getRoot();
    }

    /**
     * Runs all three checks without stopping at the first failure, so each failing field gets its
     * error message in one pass; a value of only spaces counts as empty.
     */
    public boolean isValid() {
        boolean isValid = true;


        if (viewModel.ifscBank.getValue() == null || viewModel.ifscBank.getValue().trim().isEmpty()) {
            viewModel.bankError.setValue(getResources().getString(R.string.lang_select_bank_ifsc));
            isValid = false;


        }
        if (viewModel.ifscBranch.getValue() == null || viewModel.ifscBranch.getValue().trim().isEmpty()) {
            viewModel.branchError.setValue(getResources().getString(R.string.lang_select_ifsc));
            isValid = false;


        }
        if (viewModel.ifscCodeNBank.getValue() == null || viewModel.ifscBank.getValue().trim().isEmpty()) {
            viewModel.branchError.setValue(getResources().getString(R.string.lang_select_ifsc));
            isValid = false;


        }


        return isValid;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to full width, with a height that fits its content; this is
        // skipped when no dialog exists.
        if (getDialog() != null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Callback that the target fragment implements to receive the chosen branch.
     */
    public interface IBankBranchSelect {
        public void onBranchSelected(BankBranch pBankBranch);
    }
}
