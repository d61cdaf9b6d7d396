/*
 * A bottom sheet for picking a supporting document. The choices include Form 16, address, bank and
 * identity proof, salary slip, net-worth certificate, IT return and bank statement. The
 * DocumentType passed to newInstance decides which layout sections are hidden or shown. Each
 * option opens ChooseImageDialog as a child fragment with request id -1 and this sheet's tag-data
 * id. Because DialogFragment implements DialogInterface.OnDismissListener, ChooseImageDialog's
 * onDismiss forwards to this sheet's onDismiss, which runs DialogFragment's own dismissal for this
 * sheet as well.
 */
package com.cynolin.uao.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.cynolin.uao.R;
import com.cynolin.uao.databinding.FragmentChooseDocumentTypeDialogBinding;
import com.cynolin.uao.model.EIdentification;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ChooseDocumentTypeDialog extends BottomSheetDialogFragment {

    public FragmentChooseDocumentTypeDialogBinding binding;
    private EIdentification typeEnum;
    private int tagDataID = -1;
    public static final String KEY_TAGDATA_ID = "tagdata_id";
    public static final String KEY_DOC_TYPE = "document_type";
    private DocumentType documentType;

    /**
     * Selects the layout variant; it travels in the arguments as a Serializable.
     */
    public enum DocumentType {
        IncomeProof,
        BankProof,
        AdditionalDocument
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            tagDataID = args.getInt(KEY_TAGDATA_ID, -1);
            // Bundle.get returns the stored Serializable, which is cast back to the enum written
            // by newInstance.
            documentType = (DocumentType) args.get(KEY_DOC_TYPE);

        }
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_choose_document_type_dialog, container, false, null);
        binding.setLifecycleOwner(this);

        binding.cross.setOnClickListener(v -> dismiss());

        // IncomeProof hides the "or" section, BankProof hides the income-proof section, and
        // AdditionalDocument shows the additional section while hiding the other section. Every
        // other visibility comes from the layout.
        if (documentType.equals(DocumentType.IncomeProof)) {
            binding.orLayout.setVisibility(View.GONE);

        } else if (documentType.equals(DocumentType.BankProof)) {
            binding.incomeProfLayout.setVisibility(View.GONE);
        } else if (documentType.equals(DocumentType.AdditionalDocument)) {
            binding.additionalDocLay.setVisibility(View.VISIBLE);
            binding.otherDocLay.setVisibility(View.GONE);
        }
        binding.form16.setOnClickListener(v -> captureImage(EIdentification.Form16));
        binding.addressProof.setOnClickListener(v -> captureImage(EIdentification.AddressProof));
        binding.bankProof.setOnClickListener(v -> captureImage(EIdentification.BankProof));
        binding.identityProof.setOnClickListener(v -> captureImage(EIdentification.IdentityProof));
        binding.salarySlip.setOnClickListener(v -> captureImage(EIdentification.SalarySlip));
        binding.networthCertification.setOnClickListener((v -> captureImage(EIdentification.NetworthCertification)));
        binding.itReturn.setOnClickListener(v -> captureImage(EIdentification.ITReturn));
        binding.bankStatement.setOnClickListener(v -> captureImage(EIdentification.BankStatement));

        return binding.getRoot();
    }


    private void captureImage(EIdentification type) {
        ChooseImageDialog chooseImageDialog =
                ChooseImageDialog.newInstance(-1, type, tagDataID);
        // The child manager makes this sheet the parent fragment that ChooseImageDialog notifies
        // on dismissal.
        chooseImageDialog.show(getChildFragmentManager(), "ChooseImageDialog");
    }

    public static ChooseDocumentTypeDialog newInstance(int tagDataId, DocumentType documentType) {
        ChooseDocumentTypeDialog chooseAddressTypeDialog = new ChooseDocumentTypeDialog();
        Bundle args = new Bundle();
        // Stored as a Serializable, which is why onCreate casts the result of args.get.
        args.putSerializable(KEY_DOC_TYPE, documentType);
        args.putInt(KEY_TAGDATA_ID, tagDataId);
        chooseAddressTypeDialog.setArguments(args);
        return chooseAddressTypeDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Also receives the dismissal forwarded from a child ChooseImageDialog, and super then
        // handles it for this sheet.
        super.onDismiss(dialog);
    }
}
