/*
 * Binds an UploadDocumentViewModel to a 98-view document upload screen with address, profile
 * picture, signature, PAN, bank, POA, IPV, income and optional-document groups. setItem observes
 * the view model as local field 0. executeBindings registers each LiveData or ObservableField it
 * reads under ids 1 to 41, so a change in any of them sets bit 1 << id in mDirtyFlags and requests
 * a rebind. Each pass snapshots and clears the bits, recomputes only the values whose masks match,
 * and writes them to views. Clicks come back through numbered callbacks to
 * _internalCallbackOnClick, which calls view-model methods, and the two spinners write their
 * selection back into the view model.
 */
package com.cynolin.uao.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cynolin.uao.BR;
import com.cynolin.uao.DIY;
import com.cynolin.uao.R;
import com.cynolin.uao.generated.callback.OnClickListener;
import com.cynolin.uao.generated.callback.OnItemSelected;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.model.ObjectionMessage;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.mvvm.Converter;
import com.cynolin.uao.viewmodel.UploadDocumentViewModel;

import adapters.BindingAdapters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import compat.BindingUtils;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements both callback listener interfaces so that every click and item-selected callback
 * created in the constructor reports back to this object with its source id. The view fields
 * declared in the base class (chargeWhat, incomeProofSpinner, uploadDocBut and others) are filled
 * by the super call in the private constructor, and mItem is the inherited view model that every
 * binding step and callback reads.
 */
public class FragmentUploadDocumentBindingImpl extends FragmentUploadDocumentBinding implements OnClickListener.Listener, OnItemSelected.Listener {

    /**
     * Null: mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that mapBindings should find by id
     * rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView goes to slot 97, the last of the 98 slots, and the private constructor
        // passes that slot as the first view to the base class.
        sViewsWithIds.put(R.id.additional_doc_recycler, 97);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Each mboundViewN is entry N of the array built by mapBindings, so mboundView10 is
     * bindings[10]. This one is visible when the stepper's showMessageView() is true and receives
     * the objection messages through Converter.inflateData.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows addressImgName and is enabled by isAddressEditable; the text and the enabled state are
     * refreshed under different masks.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Visible when isDigiLockerlabelVisible is true; a null LiveData or null value counts as false
     * and hides it.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Clicks call onUpdateAddressClick (source id 3); enabled by isAddressEditable and shown by
     * isAddressedit_visible.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Clicks call onAddressDelete (source id 4); enabled by isAddressEditable.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Visible when the plain field isManualAddressUploadEnabled is true; that field is read only
     * on item or full-pass rebinds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Shown only while isAddressUploaded is false, together with mboundView4 and mboundView16.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Same visibility as mboundView15: shown while the address is not uploaded.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * Clicks call onUpdateAddressClick (source id 6), the same method as mboundView12; enabled
     * only when isAddressEditable and isManualAddressEnable are both true.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView18;
    /**
     * Visible when isIPVVisible is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * Visible when isAddressVisible is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Shown when isProfilePicUploaded is true, together with mboundView24.
     */
    @NonNull
    private final android.widget.ImageView mboundView20;
    /**
     * Shows one of two profile disclaimer strings, chosen from a boolean view-model field on item
     * or full-pass rebinds.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Clicks call selectProfileProof (source id 7); enabled by isProfilePicEditable.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView22;
    /**
     * Clicks call captureProfileProof (source id 8). Enabled by isProfilePicEditable, shown only
     * while no profile picture is uploaded, and given a button background from the isEspresso()
     * drawable set.
     */
    @NonNull
    private final android.widget.ImageButton mboundView23;
    /**
     * Shown when isProfilePicUploaded is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    /**
     * Shows selfiImgName.
     */
    @NonNull
    private final android.widget.TextView mboundView25;
    /**
     * Clicks call onPreviewProfilePic (source id 9); enabled by isProfilePicEditable.
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    /**
     * Clicks call onProfilePicDelete (source id 10); enabled by isProfilePicEditable.
     */
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * Shown when isSignUploaded is true, together with mboundView32.
     */
    @NonNull
    private final android.widget.ImageView mboundView28;
    /**
     * Shown while isSignUploaded is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    /**
     * Shown when isAddressUploaded is true, together with mboundView9.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Clicks call drawSignatureProof (source id 12). Hidden once a signature is uploaded, and
     * enabled only when isSignEditable and isSignaureDrawChecked are both true.
     */
    @NonNull
    private final android.widget.ImageButton mboundView31;
    /**
     * Shown when isSignUploaded is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView32;
    /**
     * Shows signatureImgName.
     */
    @NonNull
    private final android.widget.TextView mboundView33;
    /**
     * Clicks call onPreviewSignatureProof (source id 13); enabled by isSignEditable.
     */
    @NonNull
    private final android.widget.TextView mboundView34;
    /**
     * Clicks call onSignDelete (source id 14); enabled by isSignEditable.
     */
    @NonNull
    private final android.widget.TextView mboundView35;
    /**
     * Shown while isSignUploaded is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView36;
    /**
     * Same visibility as mboundView36: shown while no signature is uploaded.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView37;
    /**
     * Clicks call captureSignatureProof (source id 16). Shown while no signature is uploaded, and
     * enabled only when isSignEditable and isSignatureUploadChecked are both true.
     */
    @NonNull
    private final android.widget.ImageButton mboundView39;
    /**
     * Shown while isAddressUploaded is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Clicks call captureCameraSignatureProof (source id 17); same visibility and enabled rule as
     * mboundView39.
     */
    @NonNull
    private final android.widget.ImageButton mboundView40;
    /**
     * Visible when isAddressUploaded or isPanVisible is true; it hides only when both are false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView41;
    /**
     * Shown when isPanUploaded is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView42;
    /**
     * Shows userPan and is visible only while isPanUploaded is false; mboundView46 shows the same
     * text in the uploaded state.
     */
    @NonNull
    private final android.widget.TextView mboundView43;
    /**
     * Clicks call capturePan (source id 18); shown while isPanUploaded is false and enabled by
     * isPanEditable.
     */
    @NonNull
    private final android.widget.ImageButton mboundView44;
    /**
     * Clicks call captureImagePan (source id 19); same visibility and enabled rule as
     * mboundView44.
     */
    @NonNull
    private final android.widget.ImageButton mboundView45;
    /**
     * Shows userPan while isPanUploaded is true.
     */
    @NonNull
    private final android.widget.TextView mboundView46;
    /**
     * Shown when isPanUploaded is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView48;
    /**
     * Shows panImgName.
     */
    @NonNull
    private final android.widget.TextView mboundView49;
    /**
     * Clicks call onPreviewPan (source id 20); enabled by isPanEditable.
     */
    @NonNull
    private final android.widget.TextView mboundView50;
    /**
     * Clicks call onPanDelete (source id 21); enabled by isPanEditable and shown only when
     * isPanDeleteAllowed is true.
     */
    @NonNull
    private final android.widget.TextView mboundView51;
    /**
     * Visible when isBankProofVisible is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView52;
    /**
     * Shown when isBankProofUploaded is true, together with mboundView57.
     */
    @NonNull
    private final android.widget.ImageView mboundView53;
    /**
     * Clicks call captureBankProof (source id 23); shown while the bank proof is not uploaded and
     * enabled by isBankEditable.
     */
    @NonNull
    private final android.widget.ImageButton mboundView55;
    /**
     * Clicks call captureCameraBankProof (source id 24); same visibility and enabled rule as
     * mboundView55.
     */
    @NonNull
    private final android.widget.ImageButton mboundView56;
    /**
     * Shown when isBankProofUploaded is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView57;
    /**
     * Shows checqueleafImgName.
     */
    @NonNull
    private final android.widget.TextView mboundView58;
    /**
     * Clicks call onPreviewBankProof (source id 25); enabled by isBankEditable.
     */
    @NonNull
    private final android.widget.TextView mboundView59;
    /**
     * Clicks call onBankDelete (source id 26); enabled by isBankEditable.
     */
    @NonNull
    private final android.widget.TextView mboundView60;
    /**
     * Visible when the plain field isTab is true, read only on item or full-pass rebinds.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView61;
    /**
     * Shown when isPOAProofUploaded is true, together with mboundView64.
     */
    @NonNull
    private final android.widget.ImageView mboundView62;
    /**
     * Clicks call capturePOAProof (source id 27); shown while isPOAProofUploaded is false and
     * enabled by isPOAEditable.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView63;
    /**
     * Shown when isPOAProofUploaded is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView64;
    /**
     * Clicks call onPreviewPOAProof (source id 28); enabled by isPOAEditable.
     */
    @NonNull
    private final android.widget.TextView mboundView65;
    /**
     * Clicks call onPOADelete (source id 29); enabled by isPOAEditable.
     */
    @NonNull
    private final android.widget.TextView mboundView66;
    /**
     * Visible when isIPVVideoVisible is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView67;
    /**
     * Shown while isIPVLayoutUploaded is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView68;
    /**
     * Shows profileText; mboundView72 shows the same string.
     */
    @NonNull
    private final android.widget.TextView mboundView69;
    /**
     * Shows digilocker_heading when isDigiLockerEnabled is true and lang_aadhar_website otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Clicks call inPersonVerification (source id 30); enabled by isIPVEditable.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView70;
    /**
     * Shown when isIPVLayoutUploaded is true, together with mboundView73 and mboundView74.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView71;
    /**
     * Shows profileText.
     */
    @NonNull
    private final android.widget.TextView mboundView72;
    /**
     * Shown when isIPVLayoutUploaded is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView73;
    /**
     * Shown when isIPVLayoutUploaded is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView74;
    /**
     * Clicks call onIPVDelete (source id 31); enabled by isIPVEditable.
     */
    @NonNull
    private final android.widget.TextView mboundView75;
    /**
     * Clicks call toggleOptionalDocumets (source id 32). Enabled by isEditableDocumentsField, and
     * shows the up-arrow icon when isOptionalDocumentsEnabled is true and the green down icon
     * otherwise.
     */
    @NonNull
    private final android.widget.ImageButton mboundView76;
    /**
     * Visible when isOptionalDocumentsEnabled is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView77;
    /**
     * Shown when isIncomeProofUploaded is true, together with mboundView88.
     */
    @NonNull
    private final android.widget.ImageView mboundView78;
    /**
     * Visible when isNothingAttached is true; no click callback is attached to it.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView79;
    /**
     * Clicks call onStartOKYC (source id 2); enabled only when isAddressEditable and
     * isOkycAddressEnable are both true.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView8;
    /**
     * Visible only when the income proof is not uploaded and isNothingAttached is false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView80;
    /**
     * Shown while isIncomeProofUploaded is false.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView83;
    /**
     * Hidden when isNothingAttached is true, together with txtIncomeText.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView85;
    /**
     * Clicks call captureIncomeProof (source id 34); enabled by isIncomeEditable.
     */
    @NonNull
    private final android.widget.ImageButton mboundView86;
    /**
     * Clicks call captureCameraIncomeProof (source id 35); enabled by isIncomeEditable.
     */
    @NonNull
    private final android.widget.ImageButton mboundView87;
    /**
     * Shown when isIncomeProofUploaded is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView88;
    /**
     * Shows incomeProofImgName.
     */
    @NonNull
    private final android.widget.TextView mboundView89;
    /**
     * Shown when isAddressUploaded is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Clicks call onPreviewIncomeProof (source id 36); enabled by isIncomeEditable.
     */
    @NonNull
    private final android.widget.TextView mboundView90;
    /**
     * Clicks call onIncomeProofDelete (source id 37); enabled by isIncomeEditable.
     */
    @NonNull
    private final android.widget.TextView mboundView91;
    /**
     * Visible only when isAdditionalDocVisible and isOptionalDocumentsEnabled are both true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView92;
    /**
     * Spinner over additionalDocumentList; its selected position is bound both ways to the
     * additionalDoc ObservableField.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner mboundView93;
    /**
     * Clicks call captureAdditionalDoc (source id 38); no enabled state is bound to it.
     */
    @NonNull
    private final android.widget.ImageButton mboundView94;
    /**
     * Clicks call captureAdditionalDocCamera (source id 39); no enabled state is bound to it.
     */
    @NonNull
    private final android.widget.ImageButton mboundView95;
    /**
     * Reports source id 23 from mboundView55.
     */
    private final View.OnClickListener mCallback94;
    /**
     * Reports source id 11 from drawSignatureRadio.
     */
    private final View.OnClickListener mCallback82;
    /**
     * Reports source id 37 from mboundView91.
     */
    private final View.OnClickListener mCallback108;
    /**
     * Reports source id 12 from mboundView31.
     */
    private final View.OnClickListener mCallback83;
    /**
     * Reports source id 24 from mboundView56.
     */
    private final View.OnClickListener mCallback95;
    /**
     * Reports source id 38 from mboundView94.
     */
    private final View.OnClickListener mCallback109;
    /**
     * Reports source id 35 from mboundView87.
     */
    private final View.OnClickListener mCallback106;
    /**
     * Reports source id 21 from mboundView51.
     */
    private final View.OnClickListener mCallback92;
    /**
     * Reports source id 9 from mboundView26.
     */
    private final View.OnClickListener mCallback80;
    /**
     * Reports source id 36 from mboundView90.
     */
    private final View.OnClickListener mCallback107;
    /**
     * Reports source id 10 from mboundView27.
     */
    private final View.OnClickListener mCallback81;
    /**
     * Reports source id 22 from chargeWhat; the click calls whatsThis.
     */
    private final View.OnClickListener mCallback93;
    /**
     * Reports source id 19 from mboundView45.
     */
    private final View.OnClickListener mCallback90;
    /**
     * Reports source id 20 from mboundView50.
     */
    private final View.OnClickListener mCallback91;
    /**
     * Reports source id 8 from mboundView23.
     */
    private final View.OnClickListener mCallback79;
    /**
     * Reports source id 29 from mboundView66.
     */
    private final View.OnClickListener mCallback100;
    /**
     * Reports source id 30 from mboundView70.
     */
    private final View.OnClickListener mCallback101;
    /**
     * Reports source id 18 from mboundView44.
     */
    private final View.OnClickListener mCallback89;
    /**
     * Reports source id 6 from mboundView18.
     */
    private final View.OnClickListener mCallback77;
    /**
     * Reports source id 39 from mboundView95.
     */
    private final View.OnClickListener mCallback110;
    /**
     * Reports source id 7 from mboundView22.
     */
    private final View.OnClickListener mCallback78;
    /**
     * Reports source id 40 from uploadDocBut; the click calls save.
     */
    private final View.OnClickListener mCallback111;
    /**
     * The only item-selected callback, with source id 33, attached to incomeProofSpinner.
     */
    private final AdapterViewBindingAdapter.OnItemSelected mCallback104;
    /**
     * Reports source id 16 from mboundView39.
     */
    private final View.OnClickListener mCallback87;
    /**
     * Reports source id 28 from mboundView65.
     */
    private final View.OnClickListener mCallback99;
    /**
     * Reports source id 3 from mboundView12.
     */
    private final View.OnClickListener mCallback74;
    /**
     * Reports source id 15 from uploadSignatureRadio; the click calls signatureUploadSelected.
     */
    private final View.OnClickListener mCallback86;
    /**
     * Reports source id 34 from mboundView86.
     */
    private final View.OnClickListener mCallback105;
    /**
     * Reports source id 5 from manualradio; the click calls manualAddressSelected.
     */
    private final View.OnClickListener mCallback76;
    /**
     * Reports source id 17 from mboundView40.
     */
    private final View.OnClickListener mCallback88;
    /**
     * Reports source id 4 from mboundView13.
     */
    private final View.OnClickListener mCallback75;
    /**
     * Reports source id 31 from mboundView75.
     */
    private final View.OnClickListener mCallback102;
    /**
     * Reports source id 25 from mboundView59.
     */
    private final View.OnClickListener mCallback96;
    /**
     * Reports source id 1 from okycradio; the click calls okycAddressSelected.
     */
    private final View.OnClickListener mCallback72;
    /**
     * Reports source id 13 from mboundView34.
     */
    private final View.OnClickListener mCallback84;
    /**
     * Reports source id 32 from mboundView76.
     */
    private final View.OnClickListener mCallback103;
    /**
     * Reports source id 27 from mboundView63.
     */
    private final View.OnClickListener mCallback98;
    /**
     * Reports source id 14 from mboundView35.
     */
    private final View.OnClickListener mCallback85;
    /**
     * Reports source id 26 from mboundView60.
     */
    private final View.OnClickListener mCallback97;
    /**
     * Reports source id 2 from mboundView8.
     */
    private final View.OnClickListener mCallback73;
    // dirty flags
    private long mDirtyFlags = -1L;
    /**
     * In mDirtyFlags, bit N for N from 0 to 41 belongs to the observable with local id N, and bit
     * 42 (0x40000000000) means a full pass. All three words start at -1, but the constructor's
     * invalidateAll overwrites them before any pass runs.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * executeBindings snapshots this word into a local copy and uses bit 0x800 of that copy to
     * pass the income-proof state to a later step in the same pass.
     */
    private long mDirtyFlags_2 = -1L;
    // listeners
    private InverseBindingListener mboundView93androidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        // Inverse side of mboundView93's selection binding: it runs when the user picks a row.
        @Override
        public void onChange() {
            // Converts the new position into a TagData with Converter.toItem and stores it in
            // additionalDoc. The ObservableField's notification then sets bit 39, and the next
            // pass maps the value back to a position.
            int selectedItemPosition = FragmentUploadDocumentBindingImpl.this.mboundView93.getSelectedItemPosition();
            UploadDocumentViewModel item = FragmentUploadDocumentBindingImpl.this.mItem;
            // Nothing is written while no view model is set, and likewise if its additionalDoc
            // field is null.
            if (item != null) {
                ObservableField<TagData> additionalDoc = item.additionalDoc;
                if (additionalDoc != null) {
                    additionalDoc.set(Converter.toItem(item.additionalDocumentList, selectedItemPosition));
                }
            }
        }
    };
    /**
     * Inverse side of the income spinner's selection. It writes the chosen TagData into
     * incomeProof with setValue, the main-thread LiveData setter, and selection events arrive on
     * the main thread. The observer then sets bit 31, and the next pass sets the spinner to the
     * position Converter.toInt derives from the stored value.
     */
    private InverseBindingListener incomeProofSpinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            int selectedItemPosition = FragmentUploadDocumentBindingImpl.this.incomeProofSpinner.getSelectedItemPosition();
            UploadDocumentViewModel item = FragmentUploadDocumentBindingImpl.this.mItem;
            if (item != null) {
                MutableLiveData<TagData> incomeProof = item.incomeProof;
                if (incomeProof != null) {
                    incomeProof.setValue(Converter.toItem(item.incomeProofList, selectedItemPosition));
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and collects 98 views into an array indexed 0 to
     * 97, using binding tags and the id map above, then hands the array to the private
     * constructor.
     */
    public FragmentUploadDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 98, sIncludes, sViewsWithIds));
    }
    /**
     * The value 42 tells the base class how many observable slots to keep, matching local ids 0 to
     * 41 in onFieldChange. The twelve casts fill the base class's named view fields in the
     * positional order of its constructor, so reordering them would assign views to the wrong
     * fields.
     */
    private FragmentUploadDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 42
            , (androidx.recyclerview.widget.RecyclerView) bindings[97]
            , (android.widget.TextView) bindings[54]
            , (android.widget.RadioButton) bindings[30]
            , (com.cynolin.uao.widgets.GroupCheckBox) bindings[81]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[82]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.TextView) bindings[47]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[84]
            , (com.google.android.material.button.MaterialButton) bindings[96]
            , (android.widget.RadioButton) bindings[38]
            );
        // Clears the tag that mapBindings used to locate each view, first for the base-class views
        // and then for each private view below.
        this.chargeWhat.setTag(null);
        this.drawSignatureRadio.setTag(null);
        this.groupCustomCheckbox.setTag(null);
        this.imgDigilocker.setTag(null);
        this.incomeProofSpinner.setTag(null);
        this.manualradio.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (com.google.android.material.button.MaterialButton) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.google.android.material.button.MaterialButton) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageButton) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (android.widget.ImageButton) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView39 = (android.widget.ImageButton) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.ImageButton) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.LinearLayout) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.ImageView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.ImageButton) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.ImageButton) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView48 = (android.widget.LinearLayout) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView50 = (android.widget.TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (android.widget.LinearLayout) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.ImageView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView55 = (android.widget.ImageButton) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (android.widget.ImageButton) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (android.widget.LinearLayout) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (android.widget.TextView) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (android.widget.TextView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView60 = (android.widget.TextView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView61 = (android.widget.LinearLayout) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (android.widget.ImageView) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (com.google.android.material.button.MaterialButton) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView64 = (android.widget.LinearLayout) bindings[64];
        this.mboundView64.setTag(null);
        this.mboundView65 = (android.widget.TextView) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (android.widget.TextView) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView67 = (android.widget.LinearLayout) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView68 = (android.widget.LinearLayout) bindings[68];
        this.mboundView68.setTag(null);
        this.mboundView69 = (android.widget.TextView) bindings[69];
        this.mboundView69.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView70 = (com.google.android.material.button.MaterialButton) bindings[70];
        this.mboundView70.setTag(null);
        this.mboundView71 = (android.widget.LinearLayout) bindings[71];
        this.mboundView71.setTag(null);
        this.mboundView72 = (android.widget.TextView) bindings[72];
        this.mboundView72.setTag(null);
        this.mboundView73 = (android.widget.ImageView) bindings[73];
        this.mboundView73.setTag(null);
        this.mboundView74 = (android.widget.LinearLayout) bindings[74];
        this.mboundView74.setTag(null);
        this.mboundView75 = (android.widget.TextView) bindings[75];
        this.mboundView75.setTag(null);
        this.mboundView76 = (android.widget.ImageButton) bindings[76];
        this.mboundView76.setTag(null);
        this.mboundView77 = (android.widget.LinearLayout) bindings[77];
        this.mboundView77.setTag(null);
        this.mboundView78 = (android.widget.ImageView) bindings[78];
        this.mboundView78.setTag(null);
        this.mboundView79 = (com.google.android.material.button.MaterialButton) bindings[79];
        this.mboundView79.setTag(null);
        this.mboundView8 = (com.google.android.material.button.MaterialButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView80 = (android.widget.LinearLayout) bindings[80];
        this.mboundView80.setTag(null);
        this.mboundView83 = (android.widget.RelativeLayout) bindings[83];
        this.mboundView83.setTag(null);
        this.mboundView85 = (android.widget.LinearLayout) bindings[85];
        this.mboundView85.setTag(null);
        this.mboundView86 = (android.widget.ImageButton) bindings[86];
        this.mboundView86.setTag(null);
        this.mboundView87 = (android.widget.ImageButton) bindings[87];
        this.mboundView87.setTag(null);
        this.mboundView88 = (android.widget.LinearLayout) bindings[88];
        this.mboundView88.setTag(null);
        this.mboundView89 = (android.widget.TextView) bindings[89];
        this.mboundView89.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView90 = (android.widget.TextView) bindings[90];
        this.mboundView90.setTag(null);
        this.mboundView91 = (android.widget.TextView) bindings[91];
        this.mboundView91.setTag(null);
        this.mboundView92 = (android.widget.LinearLayout) bindings[92];
        this.mboundView92.setTag(null);
        this.mboundView93 = (androidx.appcompat.widget.AppCompatSpinner) bindings[93];
        this.mboundView93.setTag(null);
        this.mboundView94 = (android.widget.ImageButton) bindings[94];
        this.mboundView94.setTag(null);
        this.mboundView95 = (android.widget.ImageButton) bindings[95];
        this.mboundView95.setTag(null);
        this.nameAsPerPancard.setTag(null);
        this.okycradio.setTag(null);
        this.txtIncomeText.setTag(null);
        this.uploadDocBut.setTag(null);
        this.uploadSignatureRadio.setTag(null);
        // Attaches this binding to the root view so the data binding library can look it up from
        // that view later.
        setRootTag(root);
        // listeners
        mCallback94 = new com.cynolin.uao.generated.callback.OnClickListener(this, 23);
        mCallback82 = new com.cynolin.uao.generated.callback.OnClickListener(this, 11);
        mCallback108 = new com.cynolin.uao.generated.callback.OnClickListener(this, 37);
        mCallback83 = new com.cynolin.uao.generated.callback.OnClickListener(this, 12);
        mCallback95 = new com.cynolin.uao.generated.callback.OnClickListener(this, 24);
        mCallback109 = new com.cynolin.uao.generated.callback.OnClickListener(this, 38);
        mCallback106 = new com.cynolin.uao.generated.callback.OnClickListener(this, 35);
        mCallback92 = new com.cynolin.uao.generated.callback.OnClickListener(this, 21);
        mCallback80 = new com.cynolin.uao.generated.callback.OnClickListener(this, 9);
        mCallback107 = new com.cynolin.uao.generated.callback.OnClickListener(this, 36);
        mCallback81 = new com.cynolin.uao.generated.callback.OnClickListener(this, 10);
        mCallback93 = new com.cynolin.uao.generated.callback.OnClickListener(this, 22);
        mCallback90 = new com.cynolin.uao.generated.callback.OnClickListener(this, 19);
        mCallback91 = new com.cynolin.uao.generated.callback.OnClickListener(this, 20);
        mCallback79 = new com.cynolin.uao.generated.callback.OnClickListener(this, 8);
        mCallback100 = new com.cynolin.uao.generated.callback.OnClickListener(this, 29);
        mCallback101 = new com.cynolin.uao.generated.callback.OnClickListener(this, 30);
        mCallback89 = new com.cynolin.uao.generated.callback.OnClickListener(this, 18);
        mCallback77 = new com.cynolin.uao.generated.callback.OnClickListener(this, 6);
        mCallback110 = new com.cynolin.uao.generated.callback.OnClickListener(this, 39);
        mCallback78 = new com.cynolin.uao.generated.callback.OnClickListener(this, 7);
        mCallback111 = new com.cynolin.uao.generated.callback.OnClickListener(this, 40);
        // This callback is an item-selected callback rather than a click callback, which is why id
        // 33 has no case in the click switch.
        mCallback104 = new com.cynolin.uao.generated.callback.OnItemSelected(this, 33);
        mCallback87 = new com.cynolin.uao.generated.callback.OnClickListener(this, 16);
        mCallback99 = new com.cynolin.uao.generated.callback.OnClickListener(this, 28);
        mCallback74 = new com.cynolin.uao.generated.callback.OnClickListener(this, 3);
        mCallback86 = new com.cynolin.uao.generated.callback.OnClickListener(this, 15);
        mCallback105 = new com.cynolin.uao.generated.callback.OnClickListener(this, 34);
        mCallback76 = new com.cynolin.uao.generated.callback.OnClickListener(this, 5);
        mCallback88 = new com.cynolin.uao.generated.callback.OnClickListener(this, 17);
        mCallback75 = new com.cynolin.uao.generated.callback.OnClickListener(this, 4);
        mCallback102 = new com.cynolin.uao.generated.callback.OnClickListener(this, 31);
        mCallback96 = new com.cynolin.uao.generated.callback.OnClickListener(this, 25);
        mCallback72 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        mCallback84 = new com.cynolin.uao.generated.callback.OnClickListener(this, 13);
        mCallback103 = new com.cynolin.uao.generated.callback.OnClickListener(this, 32);
        mCallback98 = new com.cynolin.uao.generated.callback.OnClickListener(this, 27);
        mCallback85 = new com.cynolin.uao.generated.callback.OnClickListener(this, 14);
        mCallback97 = new com.cynolin.uao.generated.callback.OnClickListener(this, 26);
        mCallback73 = new com.cynolin.uao.generated.callback.OnClickListener(this, 2);
        // All views and callbacks are assigned by this point, so the first pass that this
        // schedules finds them ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 42 and clears the other two words. Every mask that executeBindings tests
        // on mDirtyFlags includes bit 42, so this single bit makes a pass recompute every value
        // and reapply every setter, listener and background.
        synchronized(this) {
                mDirtyFlags = 0x40000000000L;
                mDirtyFlags_1 = 0x0L;
                mDirtyFlags_2 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the three words under the same lock that the writers use, so a bit set on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
            if (mDirtyFlags_2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.item is accepted; any other variable id returns false so the caller knows this
     * layout does not declare it. A non-null value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.UploadDocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.UploadDocumentViewModel Item) {
        // updateRegistration(0, Item) stops observing the previous view model and observes the new
        // one as local field 0. Bit 0 is part of every mask except the bit-42-only guards, so the
        // next pass re-reads everything that comes from the item. Passing null unregisters the old
        // view model and leads the pass to false, null and not-uploaded defaults.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The library calls this with the local id under which an observable was registered: 0
        // from setItem, and 1 to 41 from executeBindings. Each handler sets bit 1 << id, so id 5
        // sets 0x20. A true result makes the library request a rebind, and an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.cynolin.uao.viewmodel.UploadDocumentViewModel) object, fieldId);
            case 1 :
                return onChangeItemIsPOAEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeItemIsBankEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemIsDigiLockerlabelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeItemIsSignaureDrawChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeItemIsIncomeEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeItemIsEditableDocumentsField((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeItemIsPanUploaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeItemIncomeProofImgName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeItemIsAdditionalDocVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeItemIsIPVVideoVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeItemAddressImgName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeItemIsPanEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeItemIsIPVVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeItemIsProfilePicUploaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeItemIsPanDeleteAllowed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeItemIsIPVLayoutUploaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeItemIsProfilePicEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeItemIsPOAProofUploaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeItemPanImgName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeItemIsOkycAddressEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeItemSignatureImgName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeItemIsNothingAttached((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeItemIsAddresseditVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeItemIsAddressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeItemIsSignatureUploadChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 26 :
                return onChangeItemIsAddressUploaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 27 :
                return onChangeItemChecqueleafImgName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeItemIsAddressEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 29 :
                return onChangeItemUserPan((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 30 :
                return onChangeItemIsIncomeProofUploaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 31 :
                return onChangeItemIncomeProof((androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData>) object, fieldId);
            case 32 :
                return onChangeItemIsBankProofVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 33 :
                return onChangeItemIsSignUploaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 34 :
                return onChangeItemIsPanVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 35 :
                return onChangeItemIsBankProofUploaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 36 :
                return onChangeItemIsManualAddressEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 37 :
                return onChangeItemIsIPVEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 38 :
                return onChangeItemSelfiImgName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 39 :
                return onChangeItemAdditionalDoc((androidx.databinding.ObservableField<com.cynolin.uao.model.TagData>) object, fieldId);
            case 40 :
                return onChangeItemIsSignEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 41 :
                return onChangeItemIsOptionalDocumentsEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, so the view model reaches the screen only through a whole-object
     * notification, setItem or invalidateAll. A notification for a single property id returns
     * false. Plain fields such as nameAsPerPan, profileText and isTab are read only on these
     * passes.
     */
    private boolean onChangeItem(com.cynolin.uao.viewmodel.UploadDocumentViewModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 (id 1). LiveData observers report with BR._all, so this branch handles every value
     * change. The pass re-reads isPOAEditable under mask 0x40000000003 and applies it to
     * mboundView63, 65 and 66.
     */
    private boolean onChangeItemIsPOAEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsPOAEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 (id 2): isBankEditable drives the enabled state of mboundView55, 56, 59 and 60.
     */
    private boolean onChangeItemIsBankEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsBankEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 (id 3): isDigiLockerlabelVisible drives mboundView11's visibility.
     */
    private boolean onChangeItemIsDigiLockerlabelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsDigiLockerlabelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 (id 4): isSignaureDrawChecked drives drawSignatureRadio's checked state and,
     * combined with isSignEditable, whether mboundView31 is enabled.
     */
    private boolean onChangeItemIsSignaureDrawChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsSignaureDrawChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 (id 5): isIncomeEditable drives the enabled state of mboundView86, 87, 90 and 91.
     */
    private boolean onChangeItemIsIncomeEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsIncomeEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 (id 6): isEditableDocumentsField enables or disables mboundView76.
     */
    private boolean onChangeItemIsEditableDocumentsField(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsEditableDocumentsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 (id 7): isPanUploaded swaps mboundView42, 46 and 48 against mboundView43, 44 and
     * 45.
     */
    private boolean onChangeItemIsPanUploaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsPanUploaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 (id 8): incomeProofImgName is the text of mboundView89.
     */
    private boolean onChangeItemIncomeProofImgName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemIncomeProofImgName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 (id 9): isAdditionalDocVisible, combined with isOptionalDocumentsEnabled, decides
     * whether mboundView92 is shown.
     */
    private boolean onChangeItemIsAdditionalDocVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsAdditionalDocVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 (id 10): isIPVVideoVisible drives mboundView67's visibility.
     */
    private boolean onChangeItemIsIPVVideoVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsIPVVideoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 (id 11): addressImgName is the text of mboundView10.
     */
    private boolean onChangeItemAddressImgName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAddressImgName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 (id 12): isPanEditable enables or disables mboundView44, 45, 50 and 51.
     */
    private boolean onChangeItemIsPanEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsPanEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 (id 13): isIPVVisible drives mboundView19's visibility.
     */
    private boolean onChangeItemIsIPVVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsIPVVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 (id 14): isProfilePicUploaded swaps mboundView20 and 24 against mboundView23.
     */
    private boolean onChangeItemIsProfilePicUploaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsProfilePicUploaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 (id 15): isPanDeleteAllowed drives mboundView51's visibility.
     */
    private boolean onChangeItemIsPanDeleteAllowed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsPanDeleteAllowed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 (id 16): isIPVLayoutUploaded swaps mboundView71, 73 and 74 against mboundView68.
     */
    private boolean onChangeItemIsIPVLayoutUploaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsIPVLayoutUploaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 (id 17): isProfilePicEditable enables or disables mboundView22, 23, 26 and 27.
     */
    private boolean onChangeItemIsProfilePicEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsProfilePicEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 (id 18): isPOAProofUploaded swaps mboundView62 and 64 against mboundView63.
     */
    private boolean onChangeItemIsPOAProofUploaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsPOAProofUploaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 (id 19): panImgName is the text of mboundView49.
     */
    private boolean onChangeItemPanImgName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemPanImgName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000 (id 20): isOkycAddressEnable sets okycradio's checked state and, combined with
     * isAddressEditable, whether mboundView8 is enabled.
     */
    private boolean onChangeItemIsOkycAddressEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsOkycAddressEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 (id 21): signatureImgName is the text of mboundView33.
     */
    private boolean onChangeItemSignatureImgName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemSignatureImgName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000 (id 22): isNothingAttached shows mboundView79, hides mboundView85 and
     * txtIncomeText when true, and takes part in mboundView80's visibility.
     */
    private boolean onChangeItemIsNothingAttached(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsNothingAttached, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000 (id 23): the view model's isAddressedit_visible drives mboundView12's
     * visibility.
     */
    private boolean onChangeItemIsAddresseditVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsAddresseditVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000 (id 24): isAddressVisible drives mboundView2's visibility.
     */
    private boolean onChangeItemIsAddressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsAddressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000 (id 25): isSignatureUploadChecked sets uploadSignatureRadio's checked state
     * and, combined with isSignEditable, whether mboundView39 and 40 are enabled.
     */
    private boolean onChangeItemIsSignatureUploadChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsSignatureUploadChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000 (id 26): isAddressUploaded swaps mboundView3 and 9 against mboundView4, 15 and
     * 16, and takes part in mboundView41's visibility.
     */
    private boolean onChangeItemIsAddressUploaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsAddressUploaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000 (id 27): checqueleafImgName is the text of mboundView58.
     */
    private boolean onChangeItemChecqueleafImgName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemChecqueleafImgName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000000 (id 28): isAddressEditable enables mboundView10, 12 and 13 directly, and
     * mboundView8 and 18 in combination with the two address option flags.
     */
    private boolean onChangeItemIsAddressEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsAddressEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000000 (id 29): userPan is the text of both mboundView43 and mboundView46.
     */
    private boolean onChangeItemUserPan(androidx.lifecycle.MutableLiveData<java.lang.String> ItemUserPan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000000 (id 30): isIncomeProofUploaded swaps mboundView78 and 88 against mboundView83
     * and decides mboundView80 together with isNothingAttached.
     */
    private boolean onChangeItemIsIncomeProofUploaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsIncomeProofUploaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000000 (id 31): incomeProof sets the income spinner's selected position. The bit is
     * also set after the spinner's own write-back through the inverse listener.
     */
    private boolean onChangeItemIncomeProof(androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData> ItemIncomeProof, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100000000 (id 32): isBankProofVisible drives mboundView52's visibility.
     */
    private boolean onChangeItemIsBankProofVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsBankProofVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000000 (id 33): isSignUploaded swaps mboundView28 and 32 against mboundView29, 31,
     * 36, 37, 39 and 40.
     */
    private boolean onChangeItemIsSignUploaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsSignUploaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400000000 (id 34): isPanVisible takes part in mboundView41's visibility together with
     * isAddressUploaded.
     */
    private boolean onChangeItemIsPanVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsPanVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800000000 (id 35): isBankProofUploaded swaps mboundView53 and 57 against mboundView55
     * and 56.
     */
    private boolean onChangeItemIsBankProofUploaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsBankProofUploaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000000 (id 36): isManualAddressEnable sets manualradio's checked state and,
     * combined with isAddressEditable, whether mboundView18 is enabled.
     */
    private boolean onChangeItemIsManualAddressEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsManualAddressEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000000000 (id 37): isIPVEditable enables or disables mboundView70 and 75.
     */
    private boolean onChangeItemIsIPVEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsIPVEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000000000 (id 38): selfiImgName is the text of mboundView25.
     */
    private boolean onChangeItemSelfiImgName(androidx.lifecycle.MutableLiveData<java.lang.String> ItemSelfiImgName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000000000 (id 39). additionalDoc is an ObservableField, whose set() notifies with
     * BR._all. The value picks mboundView93's selected position.
     */
    private boolean onChangeItemAdditionalDoc(androidx.databinding.ObservableField<com.cynolin.uao.model.TagData> ItemAdditionalDoc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000000000 (id 40): isSignEditable enables mboundView34 and 35 directly, and
     * mboundView31, 39 and 40 in combination with the two signature mode flags.
     */
    private boolean onChangeItemIsSignEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsSignEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000l;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000000000 (id 41): isOptionalDocumentsEnabled drives mboundView77, mboundView76's
     * icon and, together with isAdditionalDocVisible, mboundView92.
     */
    private boolean onChangeItemIsOptionalDocumentsEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsOptionalDocumentsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000l;
            }
            return true;
        }
        return false;
    }

    /**
     * A pass has three phases. It computes each value whose mask meets the dirty bits, picks theme
     * drawables on a full pass, then applies each value behind a guard that uses the same mask as
     * its computation, so a default from a skipped branch is never written to a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_2;
        // Copies and zeroes the flag words in one locked step. A change that lands while this
        // method runs sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags_1 = 0L;
            dirtyFlags_2 = mDirtyFlags_2;
            mDirtyFlags_2 = 0L;
        }
        // One view model is used for the whole pass, even if setItem replaces mItem meanwhile.
        UploadDocumentViewModel item = mItem;
        boolean nothingAttached;
        Boolean nothingAttachedValue;
        boolean incomeProofUploaded;
        boolean signatureUploadChecked;
        int additionalDocPosition;
        String incomeProofImgNameValue;
        boolean editableDocumentsField;
        int additionalDocVisibility;
        int ipvVideoVisibility;
        int profilePicNotUploadedVisibility;
        int panDeleteVisibility;
        int ipvNotUploadedVisibility;
        int poaNotUploadedVisibility;
        String signatureImgNameValue;
        int nothingAttachedVisibility;
        int optionalDocumentsVisibility;
        Drawable optionalDocumentsToggleIcon;
        int addressOrPanVisibility;
        String checqueleafImgNameValue;
        boolean okycAddressEnable;
        boolean okycAddressEditable;
        int incomeProofNotUploadedVisibility;
        int incomeProofPosition;
        int bankProofVisibility;
        boolean manualAddressEditable;
        boolean signatureDrawEditable;
        int digiLockerLabelVisibility;
        String addressImgNameValue;
        String panImgNameValue;
        int addressEditVisibility;
        boolean manualAddressEnable;
        String nameAsPerPan;
        int ipvVisibility;
        int addressVisibility;
        String selfiImgNameValue;
        boolean signatureDrawChecked;
        int tabVisibility;
        int digiLockerVisibility;
        List<ObjectionMessage> objectionMessages;
        int messageViewVisibility;
        List incomeProofList;
        String profileDisclaimer;
        List additionalDocumentList;
        String digiLockerHeading;
        LinkedHashMap<String, Boolean> segmentList;
        LiveData isNothingAttached;
        int manualAddressUploadVisibility;
        String profileText;
        boolean addressEditable;
        int addressNotUploadedVisibility;
        int addressUploadedVisibility;
        int profilePicUploadedVisibility;
        boolean profilePicEditable;
        int signUploadedVisibility;
        int signNotUploadedVisibility;
        boolean signEditable;
        boolean signatureUploadEditable;
        int panUploadedVisibility;
        int panNotUploadedVisibility;
        String userPanValue;
        boolean panEditable;
        int bankProofUploadedVisibility;
        int bankProofNotUploadedVisibility;
        boolean bankEditable;
        int poaUploadedVisibility;
        boolean poaEditable;
        int ipvUploadedVisibility;
        boolean ipvEditable;
        int incomeProofUploadedVisibility;
        int incomeTextVisibility;
        boolean incomeEditable;
        // 0x7ffffffffff covers bits 0 to 42: the item, every observable and the full-pass bit. If
        // none is set, the compute phase is skipped and the defaults in the else branch stay
        // unused, because every setter below is guarded by a mask within those bits.
        if ((0x7ffffffffffL & dirtyFlags) != 0L) {
            // Mask 0x40000000003 is bit 42 (full pass), bit 1 (isPOAEditable) and bit 0 (item).
            // Most blocks follow this pattern of own bit plus 0x1 plus 0x40000000000.
            if ((dirtyFlags & 0x40000000003L) != 0L) {
                LiveData isPOAEditable;
                if (item != null) {
                    isPOAEditable = item.isPOAEditable;
                } else {
                    isPOAEditable = null;
                }
                // Registering again on each pass moves the observer to whichever LiveData the
                // current item holds; with a null item this unregisters slot 1. safeUnbox turns a
                // null LiveData or a null value into false, so editing is off by default.
                updateLiveDataRegistration(1, isPOAEditable);
                poaEditable = ViewDataBinding.safeUnbox(isPOAEditable != null ? (Boolean) isPOAEditable.getValue() : null);
            } else {
                poaEditable = false;
            }
            if ((dirtyFlags & 0x40000000005L) != 0L) {
                LiveData isBankEditable;
                if (item != null) {
                    isBankEditable = item.isBankEditable;
                } else {
                    isBankEditable = null;
                }
                updateLiveDataRegistration(2, isBankEditable);
                bankEditable = ViewDataBinding.safeUnbox(isBankEditable != null ? (Boolean) isBankEditable.getValue() : null);
            } else {
                bankEditable = false;
            }
            if ((dirtyFlags & 0x40000000009L) != 0L) {
                LiveData isDigiLockerlabelVisible;
                if (item != null) {
                    isDigiLockerlabelVisible = item.isDigiLockerlabelVisible;
                } else {
                    isDigiLockerlabelVisible = null;
                }
                updateLiveDataRegistration(3, isDigiLockerlabelVisible);
                // A missing value hides the label, because safeUnbox(null) is false and the
                // negated test selects View.GONE.
                if (!ViewDataBinding.safeUnbox(isDigiLockerlabelVisible != null ? (Boolean) isDigiLockerlabelVisible.getValue() : null)) {
                    digiLockerLabelVisibility = View.GONE;
                } else {
                    digiLockerLabelVisibility = View.VISIBLE;
                }
            } else {
                // The 0 here equals View.VISIBLE but never reaches mboundView11, which is updated
                // only under this same mask.
                digiLockerLabelVisibility = 0;
            }
            // Mask 0x50000000011 adds bit 40 (isSignEditable) to this block's own bit 4. The
            // draw-checked value is therefore re-read whenever isSignEditable changes, because
            // signatureDrawEditable below needs a current copy of both.
            if ((dirtyFlags & 0x50000000011L) != 0L) {
                LiveData isSignaureDrawChecked;
                if (item != null) {
                    isSignaureDrawChecked = item.isSignaureDrawChecked;
                } else {
                    isSignaureDrawChecked = null;
                }
                updateLiveDataRegistration(4, isSignaureDrawChecked);
                signatureDrawChecked = ViewDataBinding.safeUnbox(isSignaureDrawChecked != null ? (Boolean) isSignaureDrawChecked.getValue() : null);
            } else {
                signatureDrawChecked = false;
            }
            // additionalDoc is an ObservableField rather than LiveData, so it is observed with
            // updateRegistration under id 39. Converter.toInt turns the selected TagData into a
            // position in additionalDocumentList for mboundView93.
            if ((dirtyFlags & 0x48000000001L) != 0L) {
                ObservableField<TagData> additionalDoc;
                if (item != null) {
                    additionalDocumentList = item.additionalDocumentList;
                    additionalDoc = item.additionalDoc;
                } else {
                    additionalDoc = null;
                    additionalDocumentList = null;
                }
                updateRegistration(39, additionalDoc);
                additionalDocPosition = Converter.toInt(additionalDocumentList, additionalDoc != null ? additionalDoc.get() : null);
            } else {
                additionalDocPosition = 0;
                additionalDocumentList = null;
            }
            if ((dirtyFlags & 0x40000000021L) != 0L) {
                LiveData isIncomeEditable;
                if (item != null) {
                    isIncomeEditable = item.isIncomeEditable;
                } else {
                    isIncomeEditable = null;
                }
                updateLiveDataRegistration(5, isIncomeEditable);
                incomeEditable = ViewDataBinding.safeUnbox(isIncomeEditable != null ? (Boolean) isIncomeEditable.getValue() : null);
            } else {
                incomeEditable = false;
            }
            if ((dirtyFlags & 0x40000000041L) != 0L) {
                LiveData isEditableDocumentsField;
                if (item != null) {
                    isEditableDocumentsField = item.isEditableDocumentsField;
                } else {
                    isEditableDocumentsField = null;
                }
                updateLiveDataRegistration(6, isEditableDocumentsField);
                editableDocumentsField = ViewDataBinding.safeUnbox(isEditableDocumentsField != null ? (Boolean) isEditableDocumentsField.getValue() : null);
            } else {
                editableDocumentsField = false;
            }
            // One LiveData drives two opposite visibilities. True gives the uploaded views VISIBLE
            // and the not-uploaded views GONE, false does the reverse, and a null item falls to
            // the not-uploaded layout.
            long panUploadedDirty = dirtyFlags & 0x40000000081L;
            if (panUploadedDirty != 0L) {
                LiveData isPanUploaded;
                if (item != null) {
                    isPanUploaded = item.isPanUploaded;
                } else {
                    isPanUploaded = null;
                }
                updateLiveDataRegistration(7, isPanUploaded);
                boolean panUploaded = ViewDataBinding.safeUnbox(isPanUploaded != null ? (Boolean) isPanUploaded.getValue() : null);
                if (panUploadedDirty != 0L && panUploaded) {
                    dirtyFlags_2 |= 1L;
                }
                panUploadedVisibility = panUploaded ? View.VISIBLE : View.GONE;
                panNotUploadedVisibility = panUploaded ? View.GONE : View.VISIBLE;
            } else {
                panNotUploadedVisibility = 0;
                panUploadedVisibility = 0;
            }
            // A null LiveData or null value leaves the text null, which BindingAdapters.setText
            // receives for mboundView89.
            if ((dirtyFlags & 0x40000000101L) != 0L) {
                LiveData incomeProofImgName;
                if (item != null) {
                    incomeProofImgName = item.incomeProofImgName;
                } else {
                    incomeProofImgName = null;
                }
                updateLiveDataRegistration(8, incomeProofImgName);
                if (incomeProofImgName != null) {
                    incomeProofImgNameValue = (String) incomeProofImgName.getValue();
                } else {
                    incomeProofImgNameValue = null;
                }
            } else {
                incomeProofImgNameValue = null;
            }
            // Runs for bit 9, bit 41, item or full pass and reads both LiveData values, because
            // mboundView92 is shown only when isAdditionalDocVisible and
            // isOptionalDocumentsEnabled are both true.
            if ((dirtyFlags & 0x60000000201L) != 0L) {
                LiveData isOptionalDocumentsEnabled;
                LiveData isAdditionalDocVisible;
                if (item != null) {
                    isAdditionalDocVisible = item.isAdditionalDocVisible;
                    isOptionalDocumentsEnabled = item.isOptionalDocumentsEnabled;
                } else {
                    isAdditionalDocVisible = null;
                    isOptionalDocumentsEnabled = null;
                }
                updateLiveDataRegistration(9, isAdditionalDocVisible);
                updateLiveDataRegistration(41, isOptionalDocumentsEnabled);
                Boolean additionalDocVisibleValue = isAdditionalDocVisible != null ? (Boolean) isAdditionalDocVisible.getValue() : null;
                Boolean optionalDocumentsEnabledValue = isOptionalDocumentsEnabled != null ? (Boolean) isOptionalDocumentsEnabled.getValue() : null;
                boolean additionalDocVisible = ViewDataBinding.safeUnbox(additionalDocVisibleValue);
                boolean optionalDocumentsEnabled = ViewDataBinding.safeUnbox(optionalDocumentsEnabledValue);
                if ((dirtyFlags & 0x60000000001L) != 0L) {
                    dirtyFlags |= optionalDocumentsEnabled ? 4611686018427387904L : 2305843009213693952L;
                }
                // The toggle icon and mboundView77 depend only on isOptionalDocumentsEnabled, so
                // they are rebuilt only when bit 41, item or full pass is set. A change to
                // isAdditionalDocVisible alone leaves them as they are. For example, enabled true
                // gives VISIBLE and ic_up_arrow, and false gives GONE and ic_green_down_icon.
                if ((dirtyFlags & 0x60000000001L) != 0L) {
                    optionalDocumentsVisibility = optionalDocumentsEnabled ? View.VISIBLE : View.GONE;
                    Context context;
                    int iconRes;
                    if (optionalDocumentsEnabled) {
                        context = mboundView76.getContext();
                        iconRes = R.drawable.ic_up_arrow;
                    } else {
                        context = mboundView76.getContext();
                        iconRes = R.drawable.ic_green_down_icon;
                    }
                    optionalDocumentsToggleIcon = BindingUtils.getDrawable(context, iconRes);
                } else {
                    optionalDocumentsVisibility = 0;
                    optionalDocumentsToggleIcon = null;
                }
                // Example: isAdditionalDocVisible true with isOptionalDocumentsEnabled false gives
                // false, so mboundView92 is GONE even though isAdditionalDocVisible is true.
                boolean showAdditionalDocs = additionalDocVisible & optionalDocumentsEnabled;
                if ((dirtyFlags & 0x60000000201L) != 0L) {
                    dirtyFlags |= showAdditionalDocs ? 17592186044416L : 8796093022208L;
                }
                additionalDocVisibility = showAdditionalDocs ? View.VISIBLE : View.GONE;
            } else {
                additionalDocVisibility = 0;
                optionalDocumentsVisibility = 0;
                optionalDocumentsToggleIcon = null;
            }
            if ((dirtyFlags & 0x40000000401L) != 0L) {
                LiveData isIPVVideoVisible;
                if (item != null) {
                    isIPVVideoVisible = item.isIPVVideoVisible;
                } else {
                    isIPVVideoVisible = null;
                }
                updateLiveDataRegistration(10, isIPVVideoVisible);
                if (!ViewDataBinding.safeUnbox(isIPVVideoVisible != null ? (Boolean) isIPVVideoVisible.getValue() : null)) {
                    ipvVideoVisibility = View.GONE;
                } else {
                    ipvVideoVisibility = View.VISIBLE;
                }
            } else {
                ipvVideoVisibility = 0;
            }
            // addressImgName goes to mboundView10 as text; a null item leaves it null.
            if ((dirtyFlags & 0x40000000801L) != 0L) {
                LiveData addressImgName;
                if (item != null) {
                    addressImgName = item.addressImgName;
                } else {
                    addressImgName = null;
                }
                updateLiveDataRegistration(11, addressImgName);
                if (addressImgName != null) {
                    addressImgNameValue = (String) addressImgName.getValue();
                } else {
                    addressImgNameValue = null;
                }
            } else {
                addressImgNameValue = null;
            }
            if ((dirtyFlags & 0x40000001001L) != 0L) {
                LiveData isPanEditable;
                if (item != null) {
                    isPanEditable = item.isPanEditable;
                } else {
                    isPanEditable = null;
                }
                updateLiveDataRegistration(12, isPanEditable);
                panEditable = ViewDataBinding.safeUnbox(isPanEditable != null ? (Boolean) isPanEditable.getValue() : null);
            } else {
                panEditable = false;
            }
            if ((dirtyFlags & 0x40000002001L) != 0L) {
                LiveData isIPVVisible;
                if (item != null) {
                    isIPVVisible = item.isIPVVisible;
                } else {
                    isIPVVisible = null;
                }
                updateLiveDataRegistration(13, isIPVVisible);
                if (!ViewDataBinding.safeUnbox(isIPVVisible != null ? (Boolean) isIPVVisible.getValue() : null)) {
                    ipvVisibility = View.GONE;
                } else {
                    ipvVisibility = View.VISIBLE;
                }
            } else {
                ipvVisibility = 0;
            }
            // These are plain fields and methods of the view model, not observables, so they are
            // read only when bit 0 or bit 42 is set: after setItem, a whole-object change or
            // invalidateAll. Assigning profileText alone, without one of those, leaves
            // mboundView69 and mboundView72 showing the old text.
            long itemDirty = dirtyFlags & 0x40000000001L;
            if (itemDirty != 0L) {
                boolean isHyperVergeEnabled;
                ApplicationStepper stepper;
                boolean isDigiLockerEnabled;
                boolean isTab;
                boolean isManualAddressUploadEnabled;
                if (item != null) {
                    isHyperVergeEnabled = item.isHyperVergeEnabled;
                    segmentList = item.getSegmentList();
                    stepper = item.stepper;
                    isManualAddressUploadEnabled = item.isManualAddressUploadEnabled;
                    nameAsPerPan = item.nameAsPerPan;
                    isDigiLockerEnabled = item.isDigiLockerEnabled;
                    profileText = item.profileText;
                    isTab = item.isTab;
                } else {
                    isManualAddressUploadEnabled = false;
                    isTab = false;
                    isHyperVergeEnabled = false;
                    stepper = null;
                    segmentList = null;
                    nameAsPerPan = null;
                    isDigiLockerEnabled = false;
                    profileText = null;
                }
                if (itemDirty != 0L) {
                    dirtyFlags |= isManualAddressUploadEnabled ? 281474976710656L : 140737488355328L;
                }
                if ((dirtyFlags & 0x40000000001L) != 0L) {
                    dirtyFlags_2 |= isDigiLockerEnabled ? 16384L : 8192L;
                }
                // The disclaimer text is chosen from two string resources by isHyperVergeEnabled
                // and looked up through mboundView21's resources. It therefore follows that view's
                // configuration.
                profileDisclaimer = mboundView21.getResources()
                        .getString(isHyperVergeEnabled ? R.string.lang_upload_profile_disc
                        : R.string.lang_upload_profile_disc_old);
                // okycradio and mboundView14 both take this visibility, so both hide when
                // isManualAddressUploadEnabled is false.
                manualAddressUploadVisibility = isManualAddressUploadEnabled ? View.VISIBLE : View.GONE;
                Resources resources;
                int headingRes;
                // Like the disclaimer, the heading string is looked up through a bound view's
                // resources, here mboundView7's.
                if (isDigiLockerEnabled) {
                    resources = mboundView7.getResources();
                    headingRes = R.string.digilocker_heading;
                } else {
                    resources = mboundView7.getResources();
                    headingRes = R.string.lang_aadhar_website;
                }
                digiLockerHeading = resources.getString(headingRes);
                digiLockerVisibility = isDigiLockerEnabled ? View.VISIBLE : View.GONE;
                tabVisibility = isTab ? View.VISIBLE : View.GONE;
                boolean showMessageView;
                // A null stepper gives a null objection list and hides mboundView1. Otherwise
                // showMessageView() decides the visibility and getObjectionMessages() supplies the
                // list for Converter.inflateData.
                if (stepper != null) {
                    objectionMessages = stepper.getObjectionMessages();
                    showMessageView = stepper.showMessageView();
                } else {
                    objectionMessages = null;
                    showMessageView = false;
                }
                messageViewVisibility = showMessageView ? View.VISIBLE : View.GONE;
            } else {
                profileDisclaimer = null;
                manualAddressUploadVisibility = 0;
                digiLockerHeading = null;
                digiLockerVisibility = 0;
                tabVisibility = 0;
                objectionMessages = null;
                messageViewVisibility = 0;
                segmentList = null;
                nameAsPerPan = null;
                profileText = null;
            }
            // Same two-way split as the PAN block: uploaded shows mboundView20 and mboundView24,
            // and not uploaded shows mboundView23.
            long profilePicUploadedDirty = dirtyFlags & 0x40000004001L;
            if (profilePicUploadedDirty != 0L) {
                LiveData isProfilePicUploaded;
                if (item != null) {
                    isProfilePicUploaded = item.isProfilePicUploaded;
                } else {
                    isProfilePicUploaded = null;
                }
                updateLiveDataRegistration(14, isProfilePicUploaded);
                boolean profilePicUploaded = ViewDataBinding.safeUnbox(isProfilePicUploaded != null ? (Boolean) isProfilePicUploaded.getValue() : null);
                if (profilePicUploadedDirty != 0L) {
                    long secondaryFlag;
                    if (profilePicUploaded) {
                        dirtyFlags |= 0x10000000000000L;
                        secondaryFlag = 16L;
                    } else {
                        dirtyFlags |= 0x8000000000000L;
                        secondaryFlag = 8L;
                    }
                    dirtyFlags_2 |= secondaryFlag;
                }
                profilePicUploadedVisibility = profilePicUploaded ? View.VISIBLE : View.GONE;
                profilePicNotUploadedVisibility = profilePicUploaded ? View.GONE : View.VISIBLE;
            } else {
                profilePicNotUploadedVisibility = 0;
                profilePicUploadedVisibility = 0;
            }
            // Delete is offered only while isPanDeleteAllowed holds true; a null value hides
            // mboundView51.
            if ((dirtyFlags & 0x40000008001L) != 0L) {
                LiveData isPanDeleteAllowed;
                if (item != null) {
                    isPanDeleteAllowed = item.isPanDeleteAllowed;
                } else {
                    isPanDeleteAllowed = null;
                }
                updateLiveDataRegistration(15, isPanDeleteAllowed);
                if (!ViewDataBinding.safeUnbox(isPanDeleteAllowed != null ? (Boolean) isPanDeleteAllowed.getValue() : null)) {
                    panDeleteVisibility = View.GONE;
                } else {
                    panDeleteVisibility = View.VISIBLE;
                }
            } else {
                panDeleteVisibility = 0;
            }
            // Uploaded shows mboundView71, 73 and 74, and not uploaded shows mboundView68.
            long ipvLayoutUploadedDirty = dirtyFlags & 0x40000010001L;
            if (ipvLayoutUploadedDirty != 0L) {
                LiveData isIPVLayoutUploaded;
                if (item != null) {
                    isIPVLayoutUploaded = item.isIPVLayoutUploaded;
                } else {
                    isIPVLayoutUploaded = null;
                }
                updateLiveDataRegistration(16, isIPVLayoutUploaded);
                boolean ipvLayoutUploaded = ViewDataBinding.safeUnbox(isIPVLayoutUploaded != null ? (Boolean) isIPVLayoutUploaded.getValue() : null);
                if (ipvLayoutUploadedDirty != 0L) {
                    long secondaryFlag;
                    if (ipvLayoutUploaded) {
                        dirtyFlags |= 0x4000000000000L;
                        secondaryFlag = 65536L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                        secondaryFlag = 32768L;
                    }
                    dirtyFlags_2 |= secondaryFlag;
                }
                ipvNotUploadedVisibility = ipvLayoutUploaded ? View.GONE : View.VISIBLE;
                ipvUploadedVisibility = ipvLayoutUploaded ? View.VISIBLE : View.GONE;
            } else {
                ipvUploadedVisibility = 0;
                ipvNotUploadedVisibility = 0;
            }
            if ((dirtyFlags & 0x40000020001L) != 0L) {
                LiveData isProfilePicEditable;
                if (item != null) {
                    isProfilePicEditable = item.isProfilePicEditable;
                } else {
                    isProfilePicEditable = null;
                }
                updateLiveDataRegistration(17, isProfilePicEditable);
                profilePicEditable = ViewDataBinding.safeUnbox(isProfilePicEditable != null ? (Boolean) isProfilePicEditable.getValue() : null);
            } else {
                profilePicEditable = false;
            }
            // Uploaded shows mboundView62 and 64, and not uploaded shows the capture button
            // mboundView63.
            long poaProofUploadedDirty = dirtyFlags & 0x40000040001L;
            if (poaProofUploadedDirty != 0L) {
                LiveData isPOAProofUploaded;
                if (item != null) {
                    isPOAProofUploaded = item.isPOAProofUploaded;
                } else {
                    isPOAProofUploaded = null;
                }
                updateLiveDataRegistration(18, isPOAProofUploaded);
                boolean poaProofUploaded = ViewDataBinding.safeUnbox(isPOAProofUploaded != null ? (Boolean) isPOAProofUploaded.getValue() : null);
                if (poaProofUploadedDirty != 0L) {
                    dirtyFlags_2 |= poaProofUploaded ? 1048576L : 524288L;
                }
                poaNotUploadedVisibility = poaProofUploaded ? View.GONE : View.VISIBLE;
                poaUploadedVisibility = poaProofUploaded ? View.VISIBLE : View.GONE;
            } else {
                poaUploadedVisibility = 0;
                poaNotUploadedVisibility = 0;
            }
            if ((dirtyFlags & 0x40000080001L) != 0L) {
                LiveData panImgName;
                if (item != null) {
                    panImgName = item.panImgName;
                } else {
                    panImgName = null;
                }
                updateLiveDataRegistration(19, panImgName);
                if (panImgName != null) {
                    panImgNameValue = (String) panImgName.getValue();
                } else {
                    panImgNameValue = null;
                }
            } else {
                panImgNameValue = null;
            }
            // Mask 0x40010100001 includes bit 28 (isAddressEditable) as well as bit 20, so
            // isOkycAddressEnable is re-read whenever editability changes. The value is reused for
            // okycAddressEditable below and for okycradio's checked state.
            long okycDirty = dirtyFlags & 0x40010100001L;
            if (okycDirty != 0L) {
                LiveData isOkycAddressEnable;
                if (item != null) {
                    isOkycAddressEnable = item.isOkycAddressEnable;
                } else {
                    isOkycAddressEnable = null;
                }
                updateLiveDataRegistration(20, isOkycAddressEnable);
                okycAddressEnable = ViewDataBinding.safeUnbox(isOkycAddressEnable != null ? (Boolean) isOkycAddressEnable.getValue() : null);
            } else {
                okycAddressEnable = false;
            }
            if ((dirtyFlags & 0x40000200001L) != 0L) {
                LiveData signatureImgName;
                if (item != null) {
                    signatureImgName = item.signatureImgName;
                } else {
                    signatureImgName = null;
                }
                updateLiveDataRegistration(21, signatureImgName);
                if (signatureImgName != null) {
                    signatureImgNameValue = (String) signatureImgName.getValue();
                } else {
                    signatureImgNameValue = null;
                }
            } else {
                signatureImgNameValue = null;
            }
            // Mask 0x40000400001 lacks bit 30, so a change to isIncomeProofUploaded alone skips
            // this block and leaves nothingAttached at false; the step after the theme block
            // re-reads it for that case. True here hides mboundView85 and txtIncomeText and shows
            // mboundView79.
            if ((dirtyFlags & 0x40000400001L) != 0L) {
                if (item != null) {
                    isNothingAttached = item.isNothingAttached;
                } else {
                    isNothingAttached = null;
                }
                updateLiveDataRegistration(22, isNothingAttached);
                if (isNothingAttached != null) {
                    nothingAttachedValue = (Boolean) isNothingAttached.getValue();
                } else {
                    nothingAttachedValue = null;
                }
                nothingAttached = ViewDataBinding.safeUnbox(nothingAttachedValue);
                incomeTextVisibility = nothingAttached ? View.GONE : View.VISIBLE;
                nothingAttachedVisibility = nothingAttached ? View.VISIBLE : View.GONE;
            } else {
                nothingAttachedValue = null;
                isNothingAttached = null;
                nothingAttached = false;
                incomeTextVisibility = 0;
                nothingAttachedVisibility = 0;
            }
            // True shows mboundView12; a null value hides it.
            long addressEditVisibleDirty = dirtyFlags & 0x40000800001L;
            if (addressEditVisibleDirty != 0L) {
                LiveData isAddresseditVisible;
                if (item != null) {
                    isAddresseditVisible = item.isAddressedit_visible;
                } else {
                    isAddresseditVisible = null;
                }
                updateLiveDataRegistration(23, isAddresseditVisible);
                boolean addressEditVisible = ViewDataBinding.safeUnbox(isAddresseditVisible != null ? (Boolean) isAddresseditVisible.getValue() : null);
                if (addressEditVisibleDirty != 0L) {
                    dirtyFlags_2 |= addressEditVisible ? 262144L : 131072L;
                }
                addressEditVisibility = addressEditVisible ? View.VISIBLE : View.GONE;
            } else {
                addressEditVisibility = 0;
            }
            if ((dirtyFlags & 0x40001000001L) != 0L) {
                LiveData isAddressVisible;
                if (item != null) {
                    isAddressVisible = item.isAddressVisible;
                } else {
                    isAddressVisible = null;
                }
                updateLiveDataRegistration(24, isAddressVisible);
                if (!ViewDataBinding.safeUnbox(isAddressVisible != null ? (Boolean) isAddressVisible.getValue() : null)) {
                    addressVisibility = View.GONE;
                } else {
                    addressVisibility = View.VISIBLE;
                }
            } else {
                addressVisibility = 0;
            }
            if ((dirtyFlags & 0x50002000001L) != 0L) {
                LiveData isSignatureUploadChecked;
                if (item != null) {
                    isSignatureUploadChecked = item.isSignatureUploadChecked;
                } else {
                    isSignatureUploadChecked = null;
                }
                updateLiveDataRegistration(25, isSignatureUploadChecked);
                signatureUploadChecked = ViewDataBinding.safeUnbox(isSignatureUploadChecked != null ? (Boolean) isSignatureUploadChecked.getValue() : null);
            } else {
                signatureUploadChecked = false;
            }
            // Runs for bit 26 or bit 34 and reads both values, because mboundView41 is shown when
            // either isAddressUploaded or isPanVisible is true. The address uploaded/not-uploaded
            // pair is recomputed only when bit 26, item or full pass is set.
            if ((dirtyFlags & 0x40404000001L) != 0L) {
                LiveData isPanVisible;
                LiveData isAddressUploaded;
                if (item != null) {
                    isAddressUploaded = item.isAddressUploaded;
                    isPanVisible = item.isPanVisible;
                } else {
                    isAddressUploaded = null;
                    isPanVisible = null;
                }
                updateLiveDataRegistration(26, isAddressUploaded);
                updateLiveDataRegistration(34, isPanVisible);
                Boolean addressUploadedValue = isAddressUploaded != null ? (Boolean) isAddressUploaded.getValue() : null;
                Boolean panVisibleValue = isPanVisible != null ? (Boolean) isPanVisible.getValue() : null;
                boolean addressUploaded = ViewDataBinding.safeUnbox(addressUploadedValue);
                boolean panVisible = ViewDataBinding.safeUnbox(panVisibleValue);
                if ((dirtyFlags & 0x40004000001L) != 0L) {
                    addressUploadedVisibility = addressUploaded ? View.VISIBLE : View.GONE;
                    addressNotUploadedVisibility = addressUploaded ? View.GONE : View.VISIBLE;
                } else {
                    addressUploadedVisibility = 0;
                    addressNotUploadedVisibility = 0;
                }
                addressOrPanVisibility = (addressUploaded | panVisible) ? View.VISIBLE : View.GONE;
            } else {
                addressOrPanVisibility = 0;
                addressUploadedVisibility = 0;
                addressNotUploadedVisibility = 0;
            }
            if ((dirtyFlags & 0x40008000001L) != 0L) {
                LiveData checqueleafImgName;
                if (item != null) {
                    checqueleafImgName = item.checqueleafImgName;
                } else {
                    checqueleafImgName = null;
                }
                updateLiveDataRegistration(27, checqueleafImgName);
                if (checqueleafImgName != null) {
                    checqueleafImgNameValue = (String) checqueleafImgName.getValue();
                } else {
                    checqueleafImgNameValue = null;
                }
            } else {
                checqueleafImgNameValue = null;
            }
            // Mask 0x41010100001 spans bits 36, 28 and 20 because isAddressEditable is combined
            // with both isOkycAddressEnable and isManualAddressEnable, so a change to either
            // partner re-reads this value too.
            if ((dirtyFlags & 0x41010100001L) != 0L) {
                LiveData isAddressEditable;
                if (item != null) {
                    isAddressEditable = item.isAddressEditable;
                } else {
                    isAddressEditable = null;
                }
                updateLiveDataRegistration(28, isAddressEditable);
                addressEditable = ViewDataBinding.safeUnbox(isAddressEditable != null ? (Boolean) isAddressEditable.getValue() : null);
                // okycAddressEditable is the AND of two current values only when okycDirty is set;
                // otherwise okycAddressEnable may be stale and the result stays false, and
                // mboundView8 is not updated. Example: editable true and isOkycAddressEnable true
                // enables mboundView8, and either one false disables it.
                if (okycDirty != 0L) {
                    okycAddressEditable = ViewDataBinding.safeUnbox(Boolean.valueOf(addressEditable & okycAddressEnable));
                } else {
                    okycAddressEditable = false;
                }
            } else {
                addressEditable = false;
                okycAddressEditable = false;
            }
            if ((dirtyFlags & 0x40020000001L) != 0L) {
                LiveData userPan;
                if (item != null) {
                    userPan = item.userPan;
                } else {
                    userPan = null;
                }
                updateLiveDataRegistration(29, userPan);
                if (userPan != null) {
                    userPanValue = (String) userPan.getValue();
                } else {
                    userPanValue = null;
                }
            } else {
                userPanValue = null;
            }
            // Mask 0x40040400001 includes bit 22, so the income-proof flag is re-read when
            // isNothingAttached changes, because the income prompt below combines the two.
            long incomeProofUploadedDirty = dirtyFlags & 0x40040400001L;
            if (incomeProofUploadedDirty != 0L) {
                LiveData isIncomeProofUploaded;
                if (item != null) {
                    isIncomeProofUploaded = item.isIncomeProofUploaded;
                } else {
                    isIncomeProofUploaded = null;
                }
                updateLiveDataRegistration(30, isIncomeProofUploaded);
                incomeProofUploaded = ViewDataBinding.safeUnbox(isIncomeProofUploaded != null ? (Boolean) isIncomeProofUploaded.getValue() : null);
                // The uploaded/not-uploaded views need only bits 30, 0 and 42, so a change limited
                // to isNothingAttached does not recompute them.
                long incomeProofVisibilityDirty = dirtyFlags & 0x40040000001L;
                if (incomeProofUploadedDirty != 0L) {
                    if (incomeProofUploaded) {
                        dirtyFlags_2 |= 0x1000L;
                    } else {
                        // Bit 0x800 in the local secondary word records that the income proof is
                        // not uploaded, which tells the prompt step below to fetch a current
                        // isNothingAttached.
                        dirtyFlags_2 |= 0x800L;
                    }
                }
                if (incomeProofVisibilityDirty != 0L) {
                    incomeProofNotUploadedVisibility = incomeProofUploaded ? View.GONE : View.VISIBLE;
                    incomeProofUploadedVisibility = incomeProofUploaded ? View.VISIBLE : View.GONE;
                } else {
                    incomeProofNotUploadedVisibility = 0;
                    incomeProofUploadedVisibility = 0;
                }
            } else {
                incomeProofUploaded = false;
                incomeProofNotUploadedVisibility = 0;
                incomeProofUploadedVisibility = 0;
            }
            // Converter.toInt maps the current TagData to its index in incomeProofList, and that
            // index becomes the spinner's selected position.
            if ((dirtyFlags & 0x40080000001L) != 0L) {
                LiveData incomeProof;
                if (item != null) {
                    incomeProof = item.incomeProof;
                    incomeProofList = item.incomeProofList;
                } else {
                    incomeProof = null;
                    incomeProofList = null;
                }
                updateLiveDataRegistration(31, incomeProof);
                incomeProofPosition = Converter.toInt(incomeProofList, incomeProof != null ? (TagData) incomeProof.getValue() : null);
            } else {
                incomeProofPosition = 0;
                incomeProofList = null;
            }
            if ((dirtyFlags & 0x40100000001L) != 0L) {
                LiveData isBankProofVisible;
                if (item != null) {
                    isBankProofVisible = item.isBankProofVisible;
                } else {
                    isBankProofVisible = null;
                }
                updateLiveDataRegistration(32, isBankProofVisible);
                if (!ViewDataBinding.safeUnbox(isBankProofVisible != null ? (Boolean) isBankProofVisible.getValue() : null)) {
                    bankProofVisibility = View.GONE;
                } else {
                    bankProofVisibility = View.VISIBLE;
                }
            } else {
                bankProofVisibility = 0;
            }
            // Uploaded shows mboundView28 and 32; not uploaded shows mboundView29, 31, 36, 37, 39
            // and 40.
            long signUploadedDirty = dirtyFlags & 0x40200000001L;
            if (signUploadedDirty != 0L) {
                LiveData isSignUploaded;
                if (item != null) {
                    isSignUploaded = item.isSignUploaded;
                } else {
                    isSignUploaded = null;
                }
                updateLiveDataRegistration(33, isSignUploaded);
                boolean signUploaded = ViewDataBinding.safeUnbox(isSignUploaded != null ? (Boolean) isSignUploaded.getValue() : null);
                if (signUploadedDirty != 0L) {
                    dirtyFlags |= signUploaded ? 288230376151711744L : 144115188075855872L;
                }
                signUploadedVisibility = signUploaded ? View.VISIBLE : View.GONE;
                signNotUploadedVisibility = signUploaded ? View.GONE : View.VISIBLE;
            } else {
                signNotUploadedVisibility = 0;
                signUploadedVisibility = 0;
            }
            // Uploaded shows mboundView53 and 57, and not uploaded shows the capture buttons
            // mboundView55 and 56.
            if ((dirtyFlags & 0x40800000001L) != 0L) {
                LiveData isBankProofUploaded;
                if (item != null) {
                    isBankProofUploaded = item.isBankProofUploaded;
                } else {
                    isBankProofUploaded = null;
                }
                updateLiveDataRegistration(35, isBankProofUploaded);
                boolean bankProofUploaded = ViewDataBinding.safeUnbox(isBankProofUploaded != null ? (Boolean) isBankProofUploaded.getValue() : null);
                bankProofUploadedVisibility = bankProofUploaded ? View.VISIBLE : View.GONE;
                bankProofNotUploadedVisibility = bankProofUploaded ? View.GONE : View.VISIBLE;
            } else {
                bankProofNotUploadedVisibility = 0;
                bankProofUploadedVisibility = 0;
            }
            // manualAddressEditable is computed on every run of this block. Mask 0x41010000001
            // lies within the isAddressEditable block's mask, so addressEditable is current here.
            // Example: editable true with isManualAddressEnable false leaves mboundView18
            // disabled.
            if ((dirtyFlags & 0x41010000001L) != 0L) {
                LiveData isManualAddressEnable;
                if (item != null) {
                    isManualAddressEnable = item.isManualAddressEnable;
                } else {
                    isManualAddressEnable = null;
                }
                updateLiveDataRegistration(36, isManualAddressEnable);
                manualAddressEnable = ViewDataBinding.safeUnbox(isManualAddressEnable != null ? (Boolean) isManualAddressEnable.getValue() : null);
                manualAddressEditable = ViewDataBinding.safeUnbox(Boolean.valueOf(addressEditable & manualAddressEnable));
            } else {
                manualAddressEnable = false;
                manualAddressEditable = false;
            }
            if ((dirtyFlags & 0x42000000001L) != 0L) {
                LiveData isIPVEditable;
                if (item != null) {
                    isIPVEditable = item.isIPVEditable;
                } else {
                    isIPVEditable = null;
                }
                updateLiveDataRegistration(37, isIPVEditable);
                ipvEditable = ViewDataBinding.safeUnbox(isIPVEditable != null ? (Boolean) isIPVEditable.getValue() : null);
            } else {
                ipvEditable = false;
            }
            if ((dirtyFlags & 0x44000000001L) != 0L) {
                LiveData selfiImgName;
                if (item != null) {
                    selfiImgName = item.selfiImgName;
                } else {
                    selfiImgName = null;
                }
                updateLiveDataRegistration(38, selfiImgName);
                if (selfiImgName != null) {
                    selfiImgNameValue = (String) selfiImgName.getValue();
                } else {
                    selfiImgNameValue = null;
                }
            } else {
                selfiImgNameValue = null;
            }
            // Mask 0x50002000011 covers both signature mode bits (4 and 25), so isSignEditable is
            // read whenever either mode changes. Each derived flag is recomputed only under its
            // own mask: upload mode under 0x50002000001 for mboundView39 and 40, and draw mode
            // under 0x50000000011 for mboundView31.
            if ((dirtyFlags & 0x50002000011L) != 0L) {
                LiveData isSignEditable;
                if (item != null) {
                    isSignEditable = item.isSignEditable;
                } else {
                    isSignEditable = null;
                }
                updateLiveDataRegistration(40, isSignEditable);
                signEditable = ViewDataBinding.safeUnbox(isSignEditable != null ? (Boolean) isSignEditable.getValue() : null);
                signatureUploadEditable = (dirtyFlags & 0x50002000001L) != 0L
                        ? ViewDataBinding.safeUnbox(Boolean.valueOf(signEditable & signatureUploadChecked)) : false;
                if ((dirtyFlags & 0x50000000011L) != 0L) {
                    signatureDrawEditable = ViewDataBinding.safeUnbox(Boolean.valueOf(signEditable & signatureDrawChecked));
                } else {
                    signatureDrawEditable = false;
                }
            } else {
                signEditable = false;
                signatureUploadEditable = false;
                signatureDrawEditable = false;
            }
        } else {
            // Defaults for a pass with no bit from 0 to 42. None is written to a view, because
            // each setter's mask lies within those bits.
            profileDisclaimer = null;
            additionalDocumentList = null;
            digiLockerVisibility = 0;
            signatureDrawChecked = false;
            messageViewVisibility = 0;
            segmentList = null;
            profileText = null;
            manualAddressUploadVisibility = 0;
            objectionMessages = null;
            incomeProofList = null;
            digiLockerHeading = null;
            tabVisibility = 0;
            bankProofNotUploadedVisibility = 0;
            panDeleteVisibility = 0;
            panImgNameValue = null;
            panEditable = false;
            userPanValue = null;
            panNotUploadedVisibility = 0;
            panUploadedVisibility = 0;
            signEditable = false;
            signNotUploadedVisibility = 0;
            selfiImgNameValue = null;
            profilePicEditable = false;
            profilePicNotUploadedVisibility = 0;
            profilePicUploadedVisibility = 0;
            addressVisibility = 0;
            ipvVisibility = 0;
            manualAddressEditable = false;
            addressUploadedVisibility = 0;
            addressEditVisibility = 0;
            digiLockerLabelVisibility = 0;
            addressEditable = false;
            addressImgNameValue = null;
            manualAddressEnable = false;
            incomeProofPosition = 0;
            nameAsPerPan = null;
            nothingAttached = false;
            nothingAttachedValue = null;
            isNothingAttached = null;
            incomeProofUploaded = false;
            bankProofVisibility = 0;
            poaUploadedVisibility = 0;
            ipvVideoVisibility = 0;
            ipvUploadedVisibility = 0;
            ipvEditable = false;
            editableDocumentsField = false;
            additionalDocVisibility = 0;
            okycAddressEnable = false;
            signatureImgNameValue = null;
            poaNotUploadedVisibility = 0;
            ipvNotUploadedVisibility = 0;
            signatureUploadChecked = false;
            signUploadedVisibility = 0;
            signatureUploadEditable = false;
            incomeProofNotUploadedVisibility = 0;
            okycAddressEditable = false;
            checqueleafImgNameValue = null;
            addressOrPanVisibility = 0;
            bankProofUploadedVisibility = 0;
            poaEditable = false;
            optionalDocumentsVisibility = 0;
            incomeProofUploadedVisibility = 0;
            bankEditable = false;
            optionalDocumentsToggleIcon = null;
            incomeEditable = false;
            additionalDocPosition = 0;
            incomeProofImgNameValue = null;
            incomeTextVisibility = 0;
            nothingAttachedVisibility = 0;
            addressNotUploadedVisibility = 0;
            signatureDrawEditable = false;
        }
        // Bit 42 alone drives the theme block, so the drawable set is chosen only on a full pass.
        // A later change in what isEspresso() returns is not shown until invalidateAll runs again.
        long espressoDirty = dirtyFlags & 0x40000000000L;
        Drawable mboundView23Background;
        Drawable uploadSignatureRadioBackground;
        Drawable okycradioBackground;
        Drawable mboundView95Background;
        Drawable incomeProofSpinnerBackground;
        Drawable mboundView56Background;
        Drawable mboundView31Background;
        Drawable mboundView45Background;
        Drawable mboundView44Background;
        Drawable mboundView39Background;
        Drawable mboundView40Background;
        Drawable mboundView94Background;
        Drawable mboundView86Background;
        Drawable manualradioBackground;
        Drawable drawSignatureRadioBackground;
        Drawable mboundView87Background;
        Drawable mboundView55Background;
        Drawable mboundView93Background;
        if (espressoDirty != 0L) {
            // isEspresso() selects one of two drawable sets. The radio buttons get a check
            // drawable, the two spinners a dropdown-arrow drawable and the image buttons a button
            // background, each fetched through BindingUtils.getDrawable with the target view's
            // context.
            boolean espresso = DIY.getInstance().isEspresso();
            if (espressoDirty != 0L) {
                long secondaryFlags;
                long spinnerFlag;
                if (espresso) {
                    dirtyFlags = dirtyFlags | 0x400000000000L | 0x40000000000000L | 0x100000000000000L
                            | 0x1000000000000000L;
                    secondaryFlags = dirtyFlags_2 | 4L | 0x40L | 0x100L | 0x400L | 0x400000L;
                    spinnerFlag = 16777216L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200000000000L | 0x20000000000000L | 0x80000000000000L
                            | 0x800000000000000L;
                    secondaryFlags = dirtyFlags_2 | 2L | 0x20L | 0x80L | 0x200L | 0x200000L;
                    spinnerFlag = 8388608L;
                }
                dirtyFlags_2 = secondaryFlags | spinnerFlag;
            }
            uploadSignatureRadioBackground = BindingUtils.getDrawable(uploadSignatureRadio.getContext(),
                    espresso ? R.drawable.espresso_radio_check_uncheck : R.drawable.sk_radio_check_uncheck);
            if (espresso) {
                mboundView93Background = BindingUtils.getDrawable(mboundView93.getContext(), R.drawable.esp_new_spinner_dropdown_arrow);
            } else {
                mboundView93Background = BindingUtils.getDrawable(mboundView93.getContext(), R.drawable.sk_new_spinner_dropdown_arrow);
            }
            if (espresso) {
                manualradioBackground = BindingUtils.getDrawable(manualradio.getContext(), R.drawable.espresso_radio_check_uncheck);
            } else {
                manualradioBackground = BindingUtils.getDrawable(manualradio.getContext(), R.drawable.sk_radio_check_uncheck);
            }
            if (espresso) {
                incomeProofSpinnerBackground = BindingUtils.getDrawable(incomeProofSpinner.getContext(), R.drawable.esp_new_spinner_dropdown_arrow);
            } else {
                incomeProofSpinnerBackground = BindingUtils.getDrawable(incomeProofSpinner.getContext(), R.drawable.sk_new_spinner_dropdown_arrow);
            }
            if (espresso) {
                mboundView45Background = BindingUtils.getDrawable(mboundView45.getContext(), R.drawable.espresso_button);
            } else {
                mboundView45Background = BindingUtils.getDrawable(mboundView45.getContext(), R.drawable.sk_new_rounded_button);
            }
            if (espresso) {
                mboundView44Background = BindingUtils.getDrawable(mboundView44.getContext(), R.drawable.espresso_button);
            } else {
                mboundView44Background = BindingUtils.getDrawable(mboundView44.getContext(), R.drawable.sk_new_rounded_button);
            }
            if (espresso) {
                mboundView56Background = BindingUtils.getDrawable(mboundView56.getContext(), R.drawable.espresso_button);
            } else {
                mboundView56Background = BindingUtils.getDrawable(mboundView56.getContext(), R.drawable.sk_new_rounded_button);
            }
            if (espresso) {
                mboundView55Background = BindingUtils.getDrawable(mboundView55.getContext(), R.drawable.espresso_button);
            } else {
                mboundView55Background = BindingUtils.getDrawable(mboundView55.getContext(), R.drawable.sk_new_rounded_button);
            }
            if (espresso) {
                okycradioBackground = BindingUtils.getDrawable(okycradio.getContext(), R.drawable.espresso_radio_check_uncheck);
            } else {
                okycradioBackground = BindingUtils.getDrawable(okycradio.getContext(), R.drawable.sk_radio_check_uncheck);
            }
            if (espresso) {
                mboundView39Background = BindingUtils.getDrawable(mboundView39.getContext(), R.drawable.espresso_button);
            } else {
                mboundView39Background = BindingUtils.getDrawable(mboundView39.getContext(), R.drawable.sk_new_rounded_button);
            }
            if (espresso) {
                mboundView40Background = BindingUtils.getDrawable(mboundView40.getContext(), R.drawable.espresso_button);
            } else {
                mboundView40Background = BindingUtils.getDrawable(mboundView40.getContext(), R.drawable.sk_new_rounded_button);
            }
            if (espresso) {
                mboundView87Background = BindingUtils.getDrawable(mboundView87.getContext(), R.drawable.espresso_button);
            } else {
                mboundView87Background = BindingUtils.getDrawable(mboundView87.getContext(), R.drawable.sk_new_rounded_button);
            }
            if (espresso) {
                mboundView31Background = BindingUtils.getDrawable(mboundView31.getContext(), R.drawable.espresso_button);
            } else {
                mboundView31Background = BindingUtils.getDrawable(mboundView31.getContext(), R.drawable.sk_new_rounded_button);
            }
            if (espresso) {
                drawSignatureRadioBackground = BindingUtils.getDrawable(drawSignatureRadio.getContext(), R.drawable.espresso_radio_check_uncheck);
            } else {
                drawSignatureRadioBackground = BindingUtils.getDrawable(drawSignatureRadio.getContext(), R.drawable.sk_radio_check_uncheck);
            }
            if (espresso) {
                mboundView86Background = BindingUtils.getDrawable(mboundView86.getContext(), R.drawable.espresso_button);
            } else {
                mboundView86Background = BindingUtils.getDrawable(mboundView86.getContext(), R.drawable.sk_new_rounded_button);
            }
            if (espresso) {
                mboundView95Background = BindingUtils.getDrawable(mboundView95.getContext(), R.drawable.espresso_button);
            } else {
                mboundView95Background = BindingUtils.getDrawable(mboundView95.getContext(), R.drawable.sk_new_rounded_button);
            }
            if (espresso) {
                mboundView23Background = BindingUtils.getDrawable(mboundView23.getContext(), R.drawable.espresso_button);
            } else {
                mboundView23Background = BindingUtils.getDrawable(mboundView23.getContext(), R.drawable.sk_new_rounded_button);
            }
            if (espresso) {
                mboundView94Background = BindingUtils.getDrawable(mboundView94.getContext(), R.drawable.espresso_button);
            } else {
                mboundView94Background = BindingUtils.getDrawable(mboundView94.getContext(), R.drawable.sk_new_rounded_button);
            }
        } else {
            // These null backgrounds are never applied, because the block that sets backgrounds
            // runs only under bit 42, the same condition that fills them above.
            mboundView86Background = null;
            mboundView23Background = null;
            manualradioBackground = null;
            mboundView45Background = null;
            mboundView31Background = null;
            mboundView39Background = null;
            mboundView55Background = null;
            mboundView56Background = null;
            drawSignatureRadioBackground = null;
            mboundView44Background = null;
            mboundView40Background = null;
            incomeProofSpinnerBackground = null;
            mboundView94Background = null;
            uploadSignatureRadioBackground = null;
            okycradioBackground = null;
            mboundView95Background = null;
            mboundView93Background = null;
            mboundView87Background = null;
        }
        // Runs when the income proof is not uploaded (bit 0x800). It re-reads isNothingAttached
        // because the earlier block may have been skipped; if the LiveData is null it falls back
        // to any value read earlier, and otherwise to false.
        if ((dirtyFlags_2 & 0x800L) != 0L) {
            if (item != null) {
                isNothingAttached = item.isNothingAttached;
            }
            updateLiveDataRegistration(22, isNothingAttached);
            nothingAttached = ViewDataBinding.safeUnbox(isNothingAttached != null ? (Boolean) isNothingAttached.getValue()
                    : nothingAttachedValue);
        }
        // mboundView80 is visible only when the income proof is not uploaded and nothingAttached
        // is false. Example: uploaded true forces nothingAttached to true and gives GONE, while
        // uploaded false with isNothingAttached false gives VISIBLE.
        long incomePromptDirty = dirtyFlags & 0x40040400001L;
        int incomeProofPromptVisibility;
        if (incomePromptDirty != 0L) {
            if (incomeProofUploaded) {
                nothingAttached = true;
            }
            if (incomePromptDirty != 0L && !nothingAttached) {
                dirtyFlags |= 0x8000000000000000L;
            }
            incomeProofPromptVisibility = nothingAttached ? View.GONE : View.VISIBLE;
        } else {
            incomeProofPromptVisibility = 0;
        }
        // Click listeners, spinner listeners and backgrounds are attached only on a full pass.
        // None of them depends on view-model values, and the callbacks read mItem when they fire,
        // so a new item needs no reattachment.
        if ((dirtyFlags & 0x40000000000L) != 0L) {
            this.chargeWhat.setOnClickListener(mCallback93);
            this.drawSignatureRadio.setOnClickListener(mCallback82);
            ViewBindingAdapter.setBackground(this.drawSignatureRadio, drawSignatureRadioBackground);
            ViewBindingAdapter.setBackground(this.incomeProofSpinner, incomeProofSpinnerBackground);
            // The income spinner gets both mCallback104, which forwards to the view model's
            // onItemSelected, and the inverse listener that writes the chosen TagData into
            // incomeProof.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.incomeProofSpinner, mCallback104, null, incomeProofSpinnerandroidSelectedItemPositionAttrChanged);
            ViewBindingAdapter.setBackground(this.manualradio, manualradioBackground);
            this.manualradio.setOnClickListener(mCallback76);
            this.mboundView12.setOnClickListener(mCallback74);
            this.mboundView13.setOnClickListener(mCallback75);
            this.mboundView18.setOnClickListener(mCallback77);
            this.mboundView22.setOnClickListener(mCallback78);
            this.mboundView23.setOnClickListener(mCallback79);
            ViewBindingAdapter.setBackground(this.mboundView23, mboundView23Background);
            this.mboundView26.setOnClickListener(mCallback80);
            this.mboundView27.setOnClickListener(mCallback81);
            this.mboundView31.setOnClickListener(mCallback83);
            ViewBindingAdapter.setBackground(this.mboundView31, mboundView31Background);
            this.mboundView34.setOnClickListener(mCallback84);
            this.mboundView35.setOnClickListener(mCallback85);
            this.mboundView39.setOnClickListener(mCallback87);
            ViewBindingAdapter.setBackground(this.mboundView39, mboundView39Background);
            this.mboundView40.setOnClickListener(mCallback88);
            ViewBindingAdapter.setBackground(this.mboundView40, mboundView40Background);
            this.mboundView44.setOnClickListener(mCallback89);
            ViewBindingAdapter.setBackground(this.mboundView44, mboundView44Background);
            this.mboundView45.setOnClickListener(mCallback90);
            ViewBindingAdapter.setBackground(this.mboundView45, mboundView45Background);
            this.mboundView50.setOnClickListener(mCallback91);
            this.mboundView51.setOnClickListener(mCallback92);
            this.mboundView55.setOnClickListener(mCallback94);
            ViewBindingAdapter.setBackground(this.mboundView55, mboundView55Background);
            this.mboundView56.setOnClickListener(mCallback95);
            ViewBindingAdapter.setBackground(this.mboundView56, mboundView56Background);
            this.mboundView59.setOnClickListener(mCallback96);
            this.mboundView60.setOnClickListener(mCallback97);
            this.mboundView63.setOnClickListener(mCallback98);
            this.mboundView65.setOnClickListener(mCallback99);
            this.mboundView66.setOnClickListener(mCallback100);
            this.mboundView70.setOnClickListener(mCallback101);
            this.mboundView75.setOnClickListener(mCallback102);
            this.mboundView76.setOnClickListener(mCallback103);
            this.mboundView8.setOnClickListener(mCallback73);
            this.mboundView86.setOnClickListener(mCallback105);
            ViewBindingAdapter.setBackground(this.mboundView86, mboundView86Background);
            this.mboundView87.setOnClickListener(mCallback106);
            ViewBindingAdapter.setBackground(this.mboundView87, mboundView87Background);
            this.mboundView90.setOnClickListener(mCallback107);
            this.mboundView91.setOnClickListener(mCallback108);
            ViewBindingAdapter.setBackground(this.mboundView93, mboundView93Background);
            // mboundView93 gets only the inverse listener, so a selection there updates
            // additionalDoc without calling onItemSelected.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView93, null, null, mboundView93androidSelectedItemPositionAttrChanged);
            this.mboundView94.setOnClickListener(mCallback109);
            ViewBindingAdapter.setBackground(this.mboundView94, mboundView94Background);
            this.mboundView95.setOnClickListener(mCallback110);
            ViewBindingAdapter.setBackground(this.mboundView95, mboundView95Background);
            this.okycradio.setOnClickListener(mCallback72);
            ViewBindingAdapter.setBackground(this.okycradio, okycradioBackground);
            this.uploadDocBut.setOnClickListener(mCallback111);
            this.uploadSignatureRadio.setOnClickListener(mCallback86);
            ViewBindingAdapter.setBackground(this.uploadSignatureRadio, uploadSignatureRadioBackground);
        }
        if ((dirtyFlags & 0x40000000011L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.drawSignatureRadio, signatureDrawChecked);
        }
        // Everything here comes from plain view-model fields and is applied only with bit 0 or 42.
        // The spinner entries are set here, and their selected positions are set in later blocks
        // of the same pass, so a new position applies to the new entries.
        if ((dirtyFlags & 0x40000000001L) != 0L) {
            this.groupCustomCheckbox.setItems(segmentList);
            this.imgDigilocker.setVisibility(digiLockerVisibility);
            AbsSpinnerBindingAdapter.setEntries(this.incomeProofSpinner, incomeProofList);
            this.mboundView1.setVisibility(messageViewVisibility);
            Converter.inflateData(this.mboundView1, objectionMessages);
            this.mboundView14.setVisibility(manualAddressUploadVisibility);
            BindingAdapters.setText(this.mboundView21, profileDisclaimer);
            this.mboundView61.setVisibility(tabVisibility);
            BindingAdapters.setText(this.mboundView69, profileText);
            BindingAdapters.setText(this.mboundView7, digiLockerHeading);
            BindingAdapters.setText(this.mboundView72, profileText);
            AbsSpinnerBindingAdapter.setEntries(this.mboundView93, additionalDocumentList);
            BindingAdapters.setText(this.nameAsPerPancard, nameAsPerPan);
            this.okycradio.setVisibility(manualAddressUploadVisibility);
        }
        // The library's setSelectedItemPosition calls setSelection only when the position differs,
        // which keeps the inverse listener's write-back from bouncing between the spinner and the
        // LiveData.
        if ((dirtyFlags & 0x40080000001L) != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.incomeProofSpinner, incomeProofPosition);
        }
        if ((dirtyFlags & 0x41000000001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.manualradio, manualAddressEnable);
        }
        if ((dirtyFlags & 0x40000000801L) != 0L) {
            BindingAdapters.setText(this.mboundView10, addressImgNameValue);
        }
        // The three address controls share one enabled flag; mboundView18 and mboundView8 use the
        // combined flags further down.
        if ((dirtyFlags & 0x40010000001L) != 0L) {
            this.mboundView10.setEnabled(addressEditable);
            this.mboundView12.setEnabled(addressEditable);
            this.mboundView13.setEnabled(addressEditable);
        }
        if ((dirtyFlags & 0x40000000009L) != 0L) {
            this.mboundView11.setVisibility(digiLockerLabelVisibility);
        }
        if ((dirtyFlags & 0x40000800001L) != 0L) {
            this.mboundView12.setVisibility(addressEditVisibility);
        }
        // Address uploaded shows mboundView3 and mboundView9; not uploaded shows mboundView4,
        // mboundView15 and mboundView16.
        if ((dirtyFlags & 0x40004000001L) != 0L) {
            this.mboundView15.setVisibility(addressNotUploadedVisibility);
            this.mboundView16.setVisibility(addressNotUploadedVisibility);
            this.mboundView3.setVisibility(addressUploadedVisibility);
            this.mboundView4.setVisibility(addressNotUploadedVisibility);
            this.mboundView9.setVisibility(addressUploadedVisibility);
        }
        if ((dirtyFlags & 0x41010000001L) != 0L) {
            this.mboundView18.setEnabled(manualAddressEditable);
        }
        if ((dirtyFlags & 0x40000002001L) != 0L) {
            this.mboundView19.setVisibility(ipvVisibility);
        }
        if ((dirtyFlags & 0x40001000001L) != 0L) {
            this.mboundView2.setVisibility(addressVisibility);
        }
        // mboundView23 is both the capture button and the not-uploaded marker, so it disappears
        // once a profile picture exists.
        if ((dirtyFlags & 0x40000004001L) != 0L) {
            this.mboundView20.setVisibility(profilePicUploadedVisibility);
            this.mboundView23.setVisibility(profilePicNotUploadedVisibility);
            this.mboundView24.setVisibility(profilePicUploadedVisibility);
        }
        if ((dirtyFlags & 0x40000020001L) != 0L) {
            this.mboundView22.setEnabled(profilePicEditable);
            this.mboundView23.setEnabled(profilePicEditable);
            this.mboundView26.setEnabled(profilePicEditable);
            this.mboundView27.setEnabled(profilePicEditable);
        }
        if ((dirtyFlags & 0x44000000001L) != 0L) {
            BindingAdapters.setText(this.mboundView25, selfiImgNameValue);
        }
        // Upload state shows or hides the signature controls as a group; the enabled state of
        // mboundView31, 39 and 40 is set by the blocks that follow.
        if ((dirtyFlags & 0x40200000001L) != 0L) {
            this.mboundView28.setVisibility(signUploadedVisibility);
            this.mboundView29.setVisibility(signNotUploadedVisibility);
            this.mboundView31.setVisibility(signNotUploadedVisibility);
            this.mboundView32.setVisibility(signUploadedVisibility);
            this.mboundView36.setVisibility(signNotUploadedVisibility);
            this.mboundView37.setVisibility(signNotUploadedVisibility);
            this.mboundView39.setVisibility(signNotUploadedVisibility);
            this.mboundView40.setVisibility(signNotUploadedVisibility);
        }
        // Enabled only when signing is editable and the draw option is checked.
        if ((dirtyFlags & 0x50000000011L) != 0L) {
            this.mboundView31.setEnabled(signatureDrawEditable);
        }
        if ((dirtyFlags & 0x40000200001L) != 0L) {
            BindingAdapters.setText(this.mboundView33, signatureImgNameValue);
        }
        if ((dirtyFlags & 0x50000000001L) != 0L) {
            this.mboundView34.setEnabled(signEditable);
            this.mboundView35.setEnabled(signEditable);
        }
        // Enabled only when signing is editable and the upload option is checked.
        if ((dirtyFlags & 0x50002000001L) != 0L) {
            this.mboundView39.setEnabled(signatureUploadEditable);
            this.mboundView40.setEnabled(signatureUploadEditable);
        }
        if ((dirtyFlags & 0x40404000001L) != 0L) {
            this.mboundView41.setVisibility(addressOrPanVisibility);
        }
        // mboundView43 and mboundView46 carry the same userPan text, so exactly one copy of it is
        // visible at a time.
        if ((dirtyFlags & 0x40000000081L) != 0L) {
            this.mboundView42.setVisibility(panUploadedVisibility);
            this.mboundView43.setVisibility(panNotUploadedVisibility);
            this.mboundView44.setVisibility(panNotUploadedVisibility);
            this.mboundView45.setVisibility(panNotUploadedVisibility);
            this.mboundView46.setVisibility(panUploadedVisibility);
            this.mboundView48.setVisibility(panUploadedVisibility);
        }
        if ((dirtyFlags & 0x40020000001L) != 0L) {
            BindingAdapters.setText(this.mboundView43, userPanValue);
            BindingAdapters.setText(this.mboundView46, userPanValue);
        }
        if ((dirtyFlags & 0x40000001001L) != 0L) {
            this.mboundView44.setEnabled(panEditable);
            this.mboundView45.setEnabled(panEditable);
            this.mboundView50.setEnabled(panEditable);
            this.mboundView51.setEnabled(panEditable);
        }
        if ((dirtyFlags & 0x40000080001L) != 0L) {
            BindingAdapters.setText(this.mboundView49, panImgNameValue);
        }
        if ((dirtyFlags & 0x40000008001L) != 0L) {
            this.mboundView51.setVisibility(panDeleteVisibility);
        }
        if ((dirtyFlags & 0x40100000001L) != 0L) {
            this.mboundView52.setVisibility(bankProofVisibility);
        }
        if ((dirtyFlags & 0x40800000001L) != 0L) {
            this.mboundView53.setVisibility(bankProofUploadedVisibility);
            this.mboundView55.setVisibility(bankProofNotUploadedVisibility);
            this.mboundView56.setVisibility(bankProofNotUploadedVisibility);
            this.mboundView57.setVisibility(bankProofUploadedVisibility);
        }
        if ((dirtyFlags & 0x40000000005L) != 0L) {
            this.mboundView55.setEnabled(bankEditable);
            this.mboundView56.setEnabled(bankEditable);
            this.mboundView59.setEnabled(bankEditable);
            this.mboundView60.setEnabled(bankEditable);
        }
        if ((dirtyFlags & 0x40008000001L) != 0L) {
            BindingAdapters.setText(this.mboundView58, checqueleafImgNameValue);
        }
        if ((dirtyFlags & 0x40000040001L) != 0L) {
            this.mboundView62.setVisibility(poaUploadedVisibility);
            this.mboundView63.setVisibility(poaNotUploadedVisibility);
            this.mboundView64.setVisibility(poaUploadedVisibility);
        }
        if ((dirtyFlags & 0x40000000003L) != 0L) {
            this.mboundView63.setEnabled(poaEditable);
            this.mboundView65.setEnabled(poaEditable);
            this.mboundView66.setEnabled(poaEditable);
        }
        if ((dirtyFlags & 0x40000000401L) != 0L) {
            this.mboundView67.setVisibility(ipvVideoVisibility);
        }
        if ((dirtyFlags & 0x40000010001L) != 0L) {
            this.mboundView68.setVisibility(ipvNotUploadedVisibility);
            this.mboundView71.setVisibility(ipvUploadedVisibility);
            this.mboundView73.setVisibility(ipvUploadedVisibility);
            this.mboundView74.setVisibility(ipvUploadedVisibility);
        }
        if ((dirtyFlags & 0x42000000001L) != 0L) {
            this.mboundView70.setEnabled(ipvEditable);
            this.mboundView75.setEnabled(ipvEditable);
        }
        if ((dirtyFlags & 0x40000000041L) != 0L) {
            this.mboundView76.setEnabled(editableDocumentsField);
        }
        // The toggle icon is swapped through BindingUtils.setImageDrawable under the same mask
        // that built it, so the null default never reaches mboundView76.
        if ((dirtyFlags & 0x60000000001L) != 0L) {
            BindingUtils.setImageDrawable(this.mboundView76, optionalDocumentsToggleIcon);
            this.mboundView77.setVisibility(optionalDocumentsVisibility);
        }
        if ((dirtyFlags & 0x40040000001L) != 0L) {
            this.mboundView78.setVisibility(incomeProofUploadedVisibility);
            this.mboundView83.setVisibility(incomeProofNotUploadedVisibility);
            this.mboundView88.setVisibility(incomeProofUploadedVisibility);
        }
        if ((dirtyFlags & 0x40000400001L) != 0L) {
            this.mboundView79.setVisibility(nothingAttachedVisibility);
            this.mboundView85.setVisibility(incomeTextVisibility);
            this.txtIncomeText.setVisibility(incomeTextVisibility);
        }
        // mboundView8 is enabled only when address editing and isOkycAddressEnable are both on.
        if ((dirtyFlags & 0x40010100001L) != 0L) {
            this.mboundView8.setEnabled(okycAddressEditable);
        }
        if ((dirtyFlags & 0x40040400001L) != 0L) {
            this.mboundView80.setVisibility(incomeProofPromptVisibility);
        }
        if ((dirtyFlags & 0x40000000021L) != 0L) {
            this.mboundView86.setEnabled(incomeEditable);
            this.mboundView87.setEnabled(incomeEditable);
            this.mboundView90.setEnabled(incomeEditable);
            this.mboundView91.setEnabled(incomeEditable);
        }
        if ((dirtyFlags & 0x40000000101L) != 0L) {
            BindingAdapters.setText(this.mboundView89, incomeProofImgNameValue);
        }
        if ((dirtyFlags & 0x60000000201L) != 0L) {
            this.mboundView92.setVisibility(additionalDocVisibility);
        }
        // Selection for the additional-document spinner follows additionalDoc (bit 39); its
        // entries were set earlier in the same pass.
        if ((dirtyFlags & 0x48000000001L) != 0L) {
            AdapterViewBindingAdapter.setSelectedItemPosition(this.mboundView93, additionalDocPosition);
        }
        // okycradio and manualradio are checked from two separate LiveData values, and nothing
        // here makes them exclusive.
        if ((dirtyFlags & 0x40000100001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.okycradio, okycAddressEnable);
        }
        if ((dirtyFlags & 0x40002000001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.uploadSignatureRadio, signatureUploadChecked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case matches the source id of one OnClickListener built in the constructor. Id 33
        // belongs to the item-selected callback and has no case, and a null mItem turns every
        // click into a no-op.
        switch(sourceId) {
            // From okycradio.
            case 1: {
                // localize variables for thread safety
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.okycAddressSelected();
                }
                break;
            }
            // From mboundView8, which is enabled only when isAddressEditable and
            // isOkycAddressEnable are both true.
            case 2: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onStartOKYC();
                }
                break;
            }
            // From mboundView12; case 6 calls the same method from mboundView18.
            case 3: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onUpdateAddressClick();
                }
                break;
            }
            // From mboundView13.
            case 4: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onAddressDelete();
                }
                break;
            }
            // From manualradio.
            case 5: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.manualAddressSelected();
                }
                break;
            }
            // From mboundView18, which is enabled only when isAddressEditable and
            // isManualAddressEnable are both true.
            case 6: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onUpdateAddressClick();
                }
                break;
            }
            // From mboundView22.
            case 7: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.selectProfileProof();
                }
                break;
            }
            // From mboundView23, the capture button shown before a profile picture is uploaded.
            case 8: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.captureProfileProof();
                }
                break;
            }
            // From mboundView26.
            case 9: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onPreviewProfilePic();
                }
                break;
            }
            // From mboundView27.
            case 10: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onProfilePicDelete();
                }
                break;
            }
            // From drawSignatureRadio.
            case 11: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.signatureDrawSelected();
                }
                break;
            }
            // From mboundView31.
            case 12: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.drawSignatureProof();
                }
                break;
            }
            // From mboundView34.
            case 13: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onPreviewSignatureProof();
                }
                break;
            }
            // From mboundView35.
            case 14: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onSignDelete();
                }
                break;
            }
            // From uploadSignatureRadio.
            case 15: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.signatureUploadSelected();
                }
                break;
            }
            // From mboundView39.
            case 16: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.captureSignatureProof();
                }
                break;
            }
            // From mboundView40.
            case 17: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.captureCameraSignatureProof();
                }
                break;
            }
            // From mboundView44.
            case 18: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.capturePan();
                }
                break;
            }
            // From mboundView45.
            case 19: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.captureImagePan();
                }
                break;
            }
            // From mboundView50.
            case 20: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onPreviewPan();
                }
                break;
            }
            // From mboundView51, shown only when isPanDeleteAllowed is true.
            case 21: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onPanDelete();
                }
                break;
            }
            // From chargeWhat.
            case 22: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.whatsThis();
                }
                break;
            }
            // From mboundView55.
            case 23: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.captureBankProof();
                }
                break;
            }
            // From mboundView56.
            case 24: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.captureCameraBankProof();
                }
                break;
            }
            // From mboundView59.
            case 25: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onPreviewBankProof();
                }
                break;
            }
            // From mboundView60.
            case 26: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onBankDelete();
                }
                break;
            }
            // From mboundView63.
            case 27: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.capturePOAProof();
                }
                break;
            }
            // From mboundView65.
            case 28: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onPreviewPOAProof();
                }
                break;
            }
            // From mboundView66.
            case 29: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onPOADelete();
                }
                break;
            }
            // From mboundView70.
            case 30: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.inPersonVerification();
                }
                break;
            }
            // From mboundView75.
            case 31: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onIPVDelete();
                }
                break;
            }
            // From mboundView76; the view model's change to isOptionalDocumentsEnabled then drives
            // bit 41.
            case 32: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.toggleOptionalDocumets();
                }
                break;
            }
            // From mboundView86.
            case 34: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.captureIncomeProof();
                }
                break;
            }
            // From mboundView87.
            case 35: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.captureCameraIncomeProof();
                }
                break;
            }
            // From mboundView90.
            case 36: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onPreviewIncomeProof();
                }
                break;
            }
            // From mboundView91.
            case 37: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.onIncomeProofDelete();
                }
                break;
            }
            // From mboundView94.
            case 38: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.captureAdditionalDoc();
                }
                break;
            }
            // From mboundView95.
            case 39: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.captureAdditionalDocCamera();
                }
                break;
            }
            // From uploadDocBut.
            case 40: {
                UploadDocumentViewModel item = mItem;
                if (item != null) {
                    item.save();
                }
                break;
            }
            // Unknown ids, including 33, do nothing.
            default:
                break;
        }
    }
    /**
     * Only mCallback104 on incomeProofSpinner reaches this method, so sourceId is not checked. The
     * spinner, the row view, the position and the row id are passed to the view model unchanged,
     * and nothing happens while no view model is set.
     */
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , AdapterView callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        UploadDocumentViewModel item = mItem;
        if (item != null) {
            item.onItemSelected(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
}
