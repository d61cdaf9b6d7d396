/*
 * Drives a nominee entry screen: it lists saved nominees, lets the user add, edit or delete one,
 * and checks each form field as it is typed. The view model owns all state as LiveData; the layout
 * binds to it, and this activity observes it to show dialogs, progress, navigation and list
 * updates. Text watchers write error messages back into view-model fields, and most of them clear
 * setErrorEnable once a field's value passes. Editing a list row copies that nominee's fields into
 * the view model's form fields, while the city pickers and address checkboxes write straight into
 * the selected nominee.
 */
package com.cynolin.uao;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.adapter.CityAdapter;
import com.cynolin.uao.adapter.NomineeListAdapter;
import com.cynolin.uao.databinding.ActivityUaoNomineeBinding;
import com.cynolin.uao.databinding.LayoutAlertDialogBinding;
import com.cynolin.uao.model.Geography;
import com.cynolin.uao.model.Nominee;
import com.cynolin.uao.model.NomineeAddress;
import com.cynolin.uao.model.NomineeDetail;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.mvvm.UIEvent;
import com.cynolin.uao.util.DateValidator;
import com.cynolin.uao.util.Utils;
import com.cynolin.uao.viewmodel.UAONomineeViewModel;
import ipo.ui.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class UAONomineeActivity extends CommonActivity implements UIEvent.ResidentialDetailsEvent {
    /**
     * Intent extra read in onCreate: when true, saved nominees are fetched; when false, a blank
     * nominee form is started.
     */
    public static final String KEY_GET_NOMINEE_UPLOADED = "OptedForNomination";
    private ActivityUaoNomineeBinding binding;
    public List<Geography> list;
    private NomineeListAdapter nomineeListAdapter;
    private UAONomineeViewModel viewModel;


    /**
     * Asks before deleting a nominee. It reuses the shared alert layout, hides the icon, the close
     * control and both extra text lines, and shows the cancel button beside the confirm button.
     * Only the confirm button calls deleteNominee with the given id; the list itself changes only
     * when the view model posts a new list to mutableLiveDataNominee.
     */
    private void confirmDelete(int applicantId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutAlertDialogBinding dialogBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_alert_dialog, null, false, null);

        View parent = dialogBinding.getRoot();
        builder.setView(parent);
        final AlertDialog dialog = builder.create();
        // The binding's views already exist after inflation, so they can still be set up after
        // show().
        dialog.show();
        dialogBinding.imageStatus.setVisibility(View.GONE);
        dialogBinding.cancel.setVisibility(View.GONE);
        dialogBinding.textDescription.setText(getResources().getString(R.string.lang_delete_confirm));
        dialogBinding.textDescriptionOne.setVisibility(View.GONE);
        dialogBinding.textDescriptionTwo.setVisibility(View.GONE);
        dialogBinding.buttonCancel.setVisibility(View.VISIBLE);

        dialogBinding.buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Deletion is passed the id captured when the dialog was built, so it targets the nominee
        // whose delete icon was tapped even if the list changes while the dialog is open.
        dialogBinding.buttonFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewModel.deleteNominee(applicantId);
                dialog.dismiss();


            }
        });

    }


    /**
     * Wires the nominee list and the two identity-type observers. The adapter starts empty and is
     * filled only through mutableLiveDataNominee. Its edit callback loads one nominee into the
     * form fields, and its delete callback routes through confirmDelete.
     */
    private void setNomineeLiveComponents() {

        ArrayList<NomineeDetail> nomineeList = new ArrayList<>();
        nomineeListAdapter = new NomineeListAdapter(nomineeList,true);

        // The recycled-view pool for view type 1 may hold up to 30 views.
        binding.nomineeRecylerview.getRecycledViewPool().setMaxRecycledViews(1,30);
        binding.nomineeRecylerview.setAdapter(nomineeListAdapter);

        viewModel.mutableLiveDataNominee.observe(this, new Observer<List<NomineeDetail>>() {
            @Override
            public void onChanged(List<NomineeDetail> nomineeDetailList) {
                // A null list leaves the adapter showing whatever it held before.
                if (nomineeDetailList != null) {
                    nomineeListAdapter.setNomineeDetailListList(nomineeDetailList);


                }

            }
        });

        nomineeListAdapter.setListener(new NomineeListAdapter.INomineeItemListener() {
            @Override
            public void onNomineeDelete(int nomineeId, int position) {
                confirmDelete(nomineeId);
            }

            // Loads a tapped row into the form. selectedNominee is set first, to the value
            // returned by getCopy(), because every later step reads through
            // viewModel.selectedNominee rather than the row. Missing addresses become new empty
            // NomineeAddress objects, so the address fields always have an object to bind to.
            @Override
            public void onNomineeEdit(NomineeDetail nomineeDetail, int position) {
                viewModel.selectedNominee.setValue(nomineeDetail.getCopy());
                // position is zero-based, so the first row gives updateTitle(1).
                viewModel.updateTitle(position + 1);
                if (viewModel.selectedNominee.getValue().getNominee() != null) {
                    viewModel.nomineeDOB.setValue(nomineeDetail.getNominee().getDOBDisplayFormat());
                    if (viewModel.selectedNominee.getValue().getNominee().getAddress() != null)
                        viewModel.nomineeAddress.setValue(viewModel.selectedNominee.getValue().getNominee().getAddress());
                    else
                        viewModel.nomineeAddress.setValue(new NomineeAddress());

                    if (nomineeDetail.getNominee().getRelationTagData() != null) {
                        viewModel.relationStatus.setValue(nomineeDetail.getNominee().getRelationTagData());
                    }

                    if (nomineeDetail.getNominee().getIdentificationTagData() != null) {
                        viewModel.identityStatus.setValue(nomineeDetail.getNominee().getIdentificationTagData());
                    }
                    // The percentage flag is set only when shares are not split equally; for an
                    // equal split this code leaves the flag as it was.
                    if (!nomineeDetail.getDistributeEqually()) {
                        viewModel.isCheckPercentage.setValue(true);
                    }

                    viewModel.isCheckSameAddress.setValue(viewModel.selectedNominee.getValue().getNominee().getIsNewAddress());


                }
                // When the nominee has no guardian, an empty guardian with an empty address is
                // attached. The guardian checkbox handler and the guardian city picker both call
                // getGuardian() without a null check, so they rely on this.
                if (viewModel.selectedNominee.getValue().getGuardian() != null) {
                    if (viewModel.selectedNominee.getValue().getGuardian().getAddress() != null)
                        viewModel.gaurdianAddress.setValue(viewModel.selectedNominee.getValue().getGuardian().getAddress());
                    else
                        viewModel.gaurdianAddress.setValue(new NomineeAddress());

                    viewModel.guardianDOB.setValue(nomineeDetail.getGuardian().getDOBDisplayFormat());
                    if (nomineeDetail.getGuardian().getIdentificationTagData() != null) {
                        viewModel.gardianIdentityStatus.setValue(nomineeDetail.getGuardian().getIdentificationTagData());
                    }
                    if (nomineeDetail.getGuardian().getRelationTagData() != null) {
                        viewModel.gaudianRelationStatus.setValue(nomineeDetail.getGuardian().getRelationTagData());
                    }
                    viewModel.isCheckSameNominee.setValue(viewModel.selectedNominee.getValue().getGuardian().getIsNewAddress());


                } else {
                    Nominee nominee = new Nominee();
                    nominee.setAddress(new NomineeAddress());
                    viewModel.selectedNominee.getValue().setGuardian(nominee);
                }
                // Share percentages and edit mode are set last, after every form field has been
                // filled from the selected nominee.
                viewModel.setSharePercentageForEdit();
                viewModel.isEditMode.setValue(true);
            }
        });

        // Runs when the nominee's identity type changes. It stores the type's description, clears
        // any number error, and sets the hint. It then sets the number field's input type and
        // length: PAN gives text with the caps filter at 10, Aadhaar gives digits only at 4, and
        // driving licence and passport give text at 15. Any other type keeps the previous input
        // type and filters.
        viewModel.identityStatus.observe(this, new Observer<TagData>() {
            @Override
            public void onChanged(TagData tagData) {
                if (tagData != null) {
                    viewModel.nomineeIdentification.setValue(tagData.getDescription());
                    viewModel.identificationNumberError.setValue(null);
                    viewModel.setErrorEnable.setValue(false);
                    // The Aadhaar hint check compares against a string literal, while the
                    // input-type branch below compares against TagDataEnum.AadharCard's name.
                    if (tagData.getDescription().equals("Aadhaar Card")) {
                        viewModel.identificationNumberHint.setValue(getResources().getString(R.string.lang_last_four_digit));
                    } else {
                        viewModel.identificationNumberHint.setValue(tagData.getDescription() + " number");
                    }
                    if(tagData.getDescription().equals(TagDataEnum.PANCard.getName())){
                        binding.editIdentityNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                        Utils.setCapfilter(binding.editIdentityNumber, 10);

                    }else if(tagData.getDescription().equals(TagDataEnum.AadharCard.getName())){
                        binding.editIdentityNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // setFilters replaces every filter on the field, so a caps filter left
                        // from an earlier PAN choice is dropped here.
                        binding.editIdentityNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    }else if(tagData.getDescription().equals(TagDataEnum.DrivingLicense.getName())){
                        // The driving licence hint replaces the generic hint already set above.
                        viewModel.identificationNumberHint.setValue(getResources().getString(R.string.uao_driving_license_no_hint));
                        binding.editIdentityNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                        binding.editIdentityNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    }else if(tagData.getDescription().equals(TagDataEnum.Passport.getName())){
                        binding.editIdentityNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                        binding.editIdentityNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

                    }

                }
            }
        });

        // Same per-type setup as the nominee observer, for the guardian's identity number field.
        // This one does not reset setErrorEnable, and it picks the Aadhaar hint through
        // TagDataEnum rather than a literal.
        viewModel.gardianIdentityStatus.observe(this, new Observer<TagData>() {
            @Override
            public void onChanged(TagData tagData) {
                if (tagData != null) {
                    viewModel.gaurdianIdentification.setValue(tagData.getDescription());

                    if (tagData.getDescription().equals(TagDataEnum.AadharCard.getName())) {
                        viewModel.gaurdianIdentificationNumberHint.setValue(getResources().getString(R.string.lang_last_four_digit));
                    } else {
                        viewModel.gaurdianIdentificationNumberHint.setValue(tagData.getDescription() + " number");
                    }

                    viewModel.gaurdianidentificationNumberError.setValue(null);

                    if(tagData.getDescription().equals(TagDataEnum.PANCard.getName())){
                        binding.editGaurdianIdentityNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                        Utils.setCapfilter(binding.editGaurdianIdentityNumber, 10);
                    }else if(tagData.getDescription().equals(TagDataEnum.AadharCard.getName())){
                        binding.editGaurdianIdentityNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                        binding.editGaurdianIdentityNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    }else if(tagData.getDescription().equals(TagDataEnum.DrivingLicense.getName())){
                        viewModel.gaurdianIdentificationNumberHint.setValue(getResources().getString(R.string.uao_driving_license_no_hint));
                        binding.editGaurdianIdentityNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                        binding.editGaurdianIdentityNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    }else if(tagData.getDescription().equals(TagDataEnum.Passport.getName())){
                        binding.editGaurdianIdentityNumber.setInputType(InputType.TYPE_CLASS_TEXT);
                        binding.editGaurdianIdentityNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

                    }


                }
            }
        });
    }

    /**
     * Connects view-model events to activity actions: finishing, navigation, cancel, messages,
     * error dialogs, the progress dialog and the success alert. finishActivity is observed twice,
     * so both allowFinish() and finish() can run for one event.
     */
    private void setupLiveDataComponents() {
        viewModel.finishActivity.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFinish) {
                if (isFinish) {
                     allowFinish();
                }
            }
        });


        viewModel.navigationUtils.observe(this, new Observer<Navigator>() {
            @Override
            public void onChanged(Navigator navigator) {
                // Each Navigator the view model posts is passed on to startActivity(Navigator)
                // from the base activity.
                startActivity(navigator);
            }
        });
        viewModel.submit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

            }


        });
        viewModel.cancel.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean allowCancel) {
                // cancel is set back to false after it is handled.
                if (allowCancel) {
                    allowFinish();
                    viewModel.cancel.setValue(false);
                }
            }
        });


        viewModel.snackBarMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                showMsg(message);
            }
        });

        viewModel.showErrorMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {
                // Null or empty messages show no dialog.
                if (error != null && error.length() > 0) {

                    showError(error);
                }

            }
        });


        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                if (progress)
                    showProgressDialog();
                else
                    dismissProgressDialog();
            }
        });


        viewModel.finishActivity.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFinish) {
                // This observer checks for null before unboxing, unlike the earlier finishActivity
                // observer.
                if (isFinish != null && isFinish) {
                    finish();
                }

            }
        });

        viewModel.showDailog.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String showSuccessDialog) {
                // The posted string is ignored; any value shows the success alert after the
                // keyboard is hidden.
                hideKeypad();
                showSuccessfulAlert();
            }
        });


    }


    /**
     * Shows a message in the shared alert layout with only the first button visible. The progress
     * dialog is dismissed first, so only the error dialog remains on screen. Both button listeners
     * simply dismiss the dialog.
     */
    private void showError(String error) {

        dismissProgressDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutAlertDialogBinding dialogBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_alert_dialog, null, false, null);

        View parent = dialogBinding.getRoot();
        builder.setView(parent);
        final AlertDialog dialog = builder.create();
        dialog.show();


        dialogBinding.imageStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_stage_error));
        dialogBinding.imageStatus.setVisibility(View.GONE);
        dialogBinding.cancel.setVisibility(View.GONE);
        dialogBinding.textDescription.setText(error);
        dialogBinding.textDescriptionOne.setVisibility(View.GONE);
        dialogBinding.textDescriptionTwo.setVisibility(View.GONE);
        dialogBinding.buttonCancel.setVisibility(View.GONE);
        dialogBinding.buttonFirst.setVisibility(View.VISIBLE);
        dialogBinding.buttonCancel.setText(getResources().getString(R.string.lang_ok));


        dialogBinding.buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialogBinding.buttonFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }

    /**
     * Shows a success message that cannot be dismissed by back or outside taps, so the OK button
     * is the only way out. Pressing OK closes the dialog and calls fetchUserNominee(), which
     * reloads the nominee list.
     */
    private void showSuccessfulAlert() {
        dismissProgressDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LayoutAlertDialogBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.layout_alert_dialog, null, false, null);

        View parent = dialogBinding.getRoot();
        builder.setView(parent);
        final AlertDialog dialog = builder.create();
        dialog.show();

        dialogBinding.textDescriptionTwo.setText(getResources().getString(R.string.lang_success));
        dialogBinding.textDescriptionOne.setText(getResources().getString(R.string.nominee_success_msg));
        dialogBinding.textDescriptionOne.setVisibility(View.VISIBLE);
        dialogBinding.textDescription.setVisibility(View.GONE);
        dialogBinding.buttonFirst.setText(getResources().getString(R.string.lang_ok));

        dialogBinding.cancel.setVisibility(View.GONE);
        dialogBinding.buttonFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                viewModel.fetchUserNominee();
            }
        });
    }

    /**
     * Handles the "same address" checkboxes for the nominee and the guardian. The flag is mirrored
     * into the view model and the selected nominee, and address and pincode errors are cleared. A
     * new empty address replaces the current one only when compoundButton.isPressed() is true,
     * that is, when the user tapped it; a change made from code leaves the address already loaded
     * in place.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int id = compoundButton.getId();
        if (id == R.id.checkbox_as_address) {
            viewModel.isCheckSameAddress.setValue(isChecked);
            // Without a selected nominee, only the LiveData flag changes.
            if (viewModel.selectedNominee.getValue() != null) {
                viewModel.selectedNominee.getValue().getNominee().setIsNewAddress(isChecked);
                if (compoundButton.isPressed()) {
                    viewModel.nomineeAddress.setValue(new NomineeAddress());
                }
                viewModel.nomineeAddressError.setValue(null);
                viewModel.pincodeError.setValue(null);
            }
        } else if (id == R.id.chkbox_same_as_nominee) {
            viewModel.isCheckSameNominee.setValue(isChecked);
            if (viewModel.selectedNominee.getValue() != null) {
                // getGuardian() is assumed non-null; the edit callback attaches an empty guardian
                // when the row had none.
                viewModel.selectedNominee.getValue().getGuardian().setIsNewAddress(isChecked);
                if (compoundButton.isPressed()) {
                    viewModel.gaurdianAddress.setValue(new NomineeAddress());
                }
                viewModel.gaurdinPincodeError.setValue(null);
                viewModel.guardianAddressError.setValue(null);
            }
        }
    }

    /**
     * Sets up the screen. The content view and binding must exist before the view model is bound,
     * and setLifecycleOwner lets LiveData bound in the layout update the views. The extras flag
     * picks between loading saved nominees and opening a blank entry with the close control
     * hidden. Observers are registered after that call; LiveData delivers its latest value to a
     * new observer, so a value already set is not lost.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uao_nominee);
        setupToolbar();
        showTitle("");
        showBack();
        viewModel = new ViewModelProvider(this).get(UAONomineeViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setItem(viewModel);
        binding.setEvent(this);
        // getExtras() is dereferenced directly, so this activity expects to be started with
        // extras.
        if (getIntent().getExtras().getBoolean(KEY_GET_NOMINEE_UPLOADED))
            viewModel.fetchUserNominee();
        else{
            viewModel.isCloseVisible.setValue(false);
            viewModel.addMoreNominee();
        }
        setupLiveDataComponents();

        // setCityAdapter runs before setNomineeLiveComponents, so the city pickers are wired
        // before any nominee can be opened for editing.
        setCityAdapter();
        setNomineeLiveComponents();

        binding.edtNomineeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty name sets setErrorEnable to true and shows the name error; any
                // non-empty text clears both.
                if (charSequence.toString().length() < 1) {
                    viewModel.setErrorEnable.setValue(true);
                    viewModel.nomineeNameError.setValue(getResources().getString(R.string.nominee_name_error));

                } else {
                    viewModel.nomineeNameError.setValue(null);
                    viewModel.setErrorEnable.setValue(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.edtPercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each of the three share fields has its own error LiveData. Empty text or text
                // rejected by Utils.isNotValidshare shows the share error. A failure does not set
                // setErrorEnable to true; only a valid value writes it, as false.
                if (charSequence.toString().length() < 1) {
                    viewModel.nomineePercentageError.setValue(getResources().getString(R.string.uao_valid_share));
                } else if (Utils.isNotValidshare(charSequence.toString())) {
                    viewModel.nomineePercentageError.setValue(getResources().getString(R.string.uao_valid_share));
                } else {
                    viewModel.nomineePercentageError.setValue(null);
                    viewModel.setErrorEnable.setValue(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.edtPercentage2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() < 1) {

                    viewModel.nomineePercentageError2.setValue(getResources().getString(R.string.uao_valid_share));
                }else if(Utils.isNotValidshare(charSequence.toString())){
                    viewModel.nomineePercentageError2.setValue(getResources().getString(R.string.uao_valid_share));
                }else {
                    viewModel.nomineePercentageError2.setValue(null);
                    viewModel.setErrorEnable.setValue(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.edtPercentage3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() < 1) {
                    viewModel.nomineePercentageError3.setValue(getResources().getString(R.string.uao_valid_share));
                }else if(Utils.isNotValidshare(charSequence.toString())){
                    viewModel.nomineePercentageError3.setValue(getResources().getString(R.string.uao_valid_share));
                } else {
                    viewModel.nomineePercentageError3.setValue(null);
                    viewModel.setErrorEnable.setValue(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.edtPercentageEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An error is set when the field is empty or isValidEmail fails for it.
                if (charSequence.toString().length() < 1 || !Utils.isValidEmail(charSequence.toString())) {
                    viewModel.nomineeEmailError.setValue(getResources().getString(R.string.lang_valid_email_valid));

                } else {
                    viewModel.nomineeEmailError.setValue(null);
                    viewModel.setErrorEnable.setValue(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        binding.edtPercentageMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // As with email, an empty field or one that fails the mobile check shows an error.
                if (charSequence.toString().length() < 1 || !Utils.isValid10DigitMobile(charSequence.toString())) {
                    viewModel.nomineeMobileError.setValue(getResources().getString(R.string.uao_hint_mobile_esp));
                } else {
                    viewModel.nomineeMobileError.setValue(null);
                    viewModel.setErrorEnable.setValue(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The address is required: any non-empty text clears the error, and emptying the field
        // sets it again. Content is not checked further here.
        binding.layoutNomineeAddress.edtNomineeAddress.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() > 0) {

                    viewModel.nomineeAddressError.setValue(null);
                    viewModel.setErrorEnable.setValue(false);
                } else {
                    viewModel.nomineeAddressError.setValue(getResources().getString(R.string.uao_address_required));
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The pincode is only checked for presence; length and digits are not checked here.
        binding.layoutNomineeAddress.edtNomineePincode.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    viewModel.pincodeError.setValue(null);
                    viewModel.setErrorEnable.setValue(false);

                } else {

                    viewModel.pincodeError.setValue(getResources().getString(R.string.uao_pincode_error));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.layoutGaurdianAddress.edtGaurdianAddress.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    viewModel.guardianAddressError.setValue(null);
                    viewModel.setErrorEnable.setValue(false);
                } else {
                    viewModel.guardianAddressError.setValue(getResources().getString(R.string.uao_address_required));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Formats the nominee date of birth as dd/MM/yyyy while typing and validates it.
        binding.edtNomineeDob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Slashes are managed whenever the length reaches 3, 6 or 9. A typed "/" at that
                // point is deleted, and a digit gets a slash inserted before it if the text has at
                // most two slash-separated parts. Typing "121" gives "12/1", and "12/034" gives
                // "12/03/4". "12/03/199" already has three parts, so nothing is inserted. Editing
                // s here fires this watcher again, but the new length is no longer a multiple of
                // 3.
                if (s.length() > 0 && (s.length() % 3) == 0) {
                    final char c = s.charAt(s.length() - 1);
                    if ('/' == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                    if (Character.isDigit(c) && TextUtils.split(s.toString(), "/").length <= 2) {
                        s.insert(s.length() - 1, "/");
                    }
                }
                // Clearing the field drops the minor flag and shows the invalid-date error.
                if (s.length() == 0) {
                    viewModel.isMinor.setValue(false);
                    viewModel.nomineeDobError.setValue(getResources().getString(R.string.lang_alert_valid_invalid_dob));
                } else if (s.length() > 5 && s.length() < 10) {
                    DateValidator validator = new DateValidator();
                    if (!validator.validate(s.toString())) {
                        viewModel.isMinor.setValue(false);

                        viewModel.nomineeDobError.setValue(getResources().getString(R.string.uao_valid_dob));
                    }
                } else if (s.length() == 10) {
                    DateValidator validator = new DateValidator();
                    int age = Utils.getAgeFromDob(s.toString(), "dd/MM/yyyy");

                    if (!validator.validate(s.toString())) {
                        viewModel.isMinor.setValue(false);
                        viewModel.nomineeDobError.setValue(getResources().getString(R.string.uao_valid_dob));
                    } else if (!DateValidator.dateAfterday(s.toString(), "dd/MM/yyyy")) {
                        viewModel.isMinor.setValue(false);
                        viewModel.nomineeDobError.setValue(getResources().getString(R.string.uao_dob_error));
                    } else if (age < Constants.MIN_AGE_LIMIT) {
                        viewModel.isMinor.setValue(true);
                        viewModel.nomineeDobError.setValue(null);
                    }
                    else if (age > Constants.MAX_AGE_LIMIT) {
                        viewModel.isMinor.setValue(false);
                        viewModel.nomineeDobError.setValue(getResources().getString(R.string.lang_age_limit));
                    }
                    else {
                        viewModel.isMinor.setValue(false);
                        viewModel.setErrorEnable.setValue(false);
                        viewModel.nomineeDobError.setValue(null);
                    }

                }
            }
        });

        // Uses the same slash handling as the nominee date of birth. The guardian's date is
        // validated only at the full 10 characters, and an age below Constants.MIN_AGE_LIMIT is an
        // error here rather than a minor flag. There is no dateAfterday check and no isMinor
        // update.
        binding.edtGaurdianDob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && (s.length() % 3) == 0) {
                    final char c = s.charAt(s.length() - 1);
                    if ('/' == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                    if (Character.isDigit(c) && TextUtils.split(s.toString(), "/").length <= 2) {
                        s.insert(s.length() - 1, "/");
                    }
                }
                // The error is set to null and then immediately to the invalid-date message, so an
                // empty field always ends with that message.
                if (s.length() == 0) {
                    viewModel.guardianDobError.setValue(null);
                    viewModel.guardianDobError.setValue(getResources().getString(R.string.lang_alert_valid_invalid_dob));
                } else if (s.length() == 10) {
                    DateValidator validator = new DateValidator();
                    int age = Utils.getAgeFromDob(s.toString(), "dd/MM/yyyy");

                    if (!validator.validate(s.toString())) {
                        viewModel.guardianDobError.setValue(getResources().getString(R.string.uao_valid_dob));
                    } else if (age < Constants.MIN_AGE_LIMIT) {
                        viewModel.guardianDobError.setValue(getResources().getString(R.string.lang_valid_below_age));
                    } else if (age > Constants.MAX_AGE_LIMIT) {
                        viewModel.guardianDobError.setValue(getResources().getString(R.string.lang_age_limit));
                    } else {
                        viewModel.guardianDobError.setValue(null);
                        viewModel.setErrorEnable.setValue(false);
                    }

                }
            }
        });


        // Validates the guardian identity number. Only PAN is checked for content:
        // Utils.isPanNumberIndividual decides both isValidPan and the error. Any other non-empty
        // value clears the error, and an empty field shows the "please enter" message.
        // gaurdianIdentification must already hold a value, which the gardianIdentityStatus
        // observer sets when a type is chosen.
        binding.editGaurdianIdentityNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (viewModel.gaurdianIdentification.getValue().equals(TagDataEnum.PANCard.getName())) {
                        if (Utils.isPanNumberIndividual(s.toString())) {
                            viewModel.isValidPan.setValue(true);
                            viewModel.gaurdianidentificationNumberError.setValue(null);
                            viewModel.setErrorEnable.setValue(false);
                        } else {
                            viewModel.isValidPan.setValue(false);
                            viewModel.gaurdianidentificationNumberError.setValue(getResources().getString(R.string.lang_alert_valid_pan));
                        }
                    } else {
                        viewModel.gaurdianidentificationNumberError.setValue(null);
                        viewModel.setErrorEnable.setValue(false);
                    }
                } else {
                    viewModel.gaurdianidentificationNumberError.setValue(StringHelper.getAppResources().getString(R.string.uao_plz_enter_error));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Works the same way for the nominee's number, recording the PAN result in
        // isValidPanNominee. It relies on nomineeIdentification being set by the identityStatus
        // observer before any text is typed.
        binding.editIdentityNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    if (viewModel.nomineeIdentification.getValue().equals(TagDataEnum.PANCard.getName())) {
                        if (Utils.isPanNumberIndividual(s.toString())) {
                            viewModel.isValidPanNominee.setValue(true);
                            viewModel.identificationNumberError .setValue(null);
                            viewModel.setErrorEnable.setValue(false);
                        } else {
                            viewModel.isValidPanNominee.setValue(false);
                            viewModel.identificationNumberError.setValue(getResources().getString(R.string.lang_alert_valid_pan));
                        }
                    } else {
                        viewModel.identificationNumberError.setValue(null);
                        viewModel.setErrorEnable.setValue(false);
                    }
                } else {
                    viewModel.identificationNumberError.setValue(StringHelper.getAppResources().getString(R.string.uao_plz_enter_error));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The guardian name is checked only for presence. The error text is read through
        // StringHelper.getAppResources() rather than this activity's resources.
        binding.edtGaurdianName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    viewModel.guardianNameError.setValue(null);
                    viewModel.setErrorEnable.setValue(false);
                } else {
                    viewModel.guardianNameError.setValue(StringHelper.getAppResources().getString(R.string.uao_gaurdian_name_error));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // There is no separate empty-text branch: the whole text, including an empty string, goes
        // straight to Utils.isValid10DigitMobile, and its result alone decides the error.
        binding.edtGaurdianMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!Utils.isValid10DigitMobile(s.toString())) {
                    viewModel.guardianMobileError.setValue(getResources().getString(R.string.uao_hint_mobile_esp));
                } else {
                    viewModel.guardianMobileError.setValue(null);
                    viewModel.setErrorEnable.setValue(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // As with the guardian mobile, Utils.isValidEmail alone decides the error, empty text
        // included.
        binding.edtGaurdianEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!Utils.isValidEmail(s.toString())) {
                    viewModel.guardianEmailError.setValue(getResources().getString(R.string.lang_valid_email_valid));
                } else {
                    viewModel.guardianEmailError.setValue(null);
                    viewModel.setErrorEnable.setValue(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //Gaurdian pincode
        binding.layoutGaurdianAddress.edtGaurdianPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    viewModel.gaurdinPincodeError.setValue(null);
                    viewModel.setErrorEnable.setValue(false);
                } else {
                    viewModel.gaurdinPincodeError.setValue(getResources().getString(R.string.uao_pincode_error));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Sets up the nominee and guardian city pickers, which share one CityAdapter. Picking a
     * suggestion records the Geography, clears the city and state errors, and writes the city name
     * into the matching address LiveData and into the selected nominee or guardian. The
     * auto-complete flags are true after a pick and false after typing in a focused field, so they
     * track whether the current text came from the list.
     */
    public void setCityAdapter() {
        final CityAdapter adapter = new CityAdapter(this, android.R.layout.simple_dropdown_item_1line);

        binding.layoutNomineeAddress.cityNominee.setAdapter(adapter);
        binding.layoutNomineeAddress.cityNominee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeypad();
                // selectedCity keeps the whole Geography entry, while the address stores only its
                // name.
                viewModel.selectedCity = adapter.getItem(position);
                viewModel.cityError.setValue(null);
                viewModel.stateError.setValue(null);
                viewModel.isNomineeAutoCompChecked.setValue(true);
                Geography fSelectedCity = adapter.getItem(position);
                // The address from LiveData is changed in place and then set again, so observers
                // are notified of the new city. nomineeAddress must be non-null here, as
                // onCreate's loading path or the edit callback ensures.
                NomineeAddress address=  viewModel.nomineeAddress.getValue();
                address.setCity(fSelectedCity.getName());
                viewModel.nomineeAddress.setValue(address);
                // The same address object is attached to the selected nominee, so later address
                // edits reach both.
                viewModel.selectedNominee.getValue().getNominee().setAddress(viewModel.nomineeAddress.getValue());

            }
        });

        binding.layoutNomineeAddress.cityNominee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a change made while the field has focus, normally typing, clears the flag;
                // text set from code while the field is unfocused leaves it as it was.
                if (binding.layoutNomineeAddress.cityNominee.hasFocus()) {
                    viewModel.isNomineeAutoCompChecked.setValue(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });

        // The guardian picker shares the nominee's adapter and mirrors its handling, storing the
        // result in guardianSelectedCity and gaurdianAddress.
        binding.layoutGaurdianAddress.cityGaurdian.setAdapter(adapter);
        binding.layoutGaurdianAddress.cityGaurdian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeypad();
                viewModel.guardianSelectedCity = adapter.getItem(position);
                viewModel.gaurdianCityError.setValue(null);
                viewModel.gaurdinStateError.setValue(null);
                viewModel.isGuardianAutoCompCheck.setValue(true);
                Geography fSelectedCity = adapter.getItem(position);
                NomineeAddress address= viewModel.gaurdianAddress.getValue();
                address.setCity(fSelectedCity.getName());
                viewModel.gaurdianAddress.setValue(address);
                // getGuardian() is assumed non-null here; the edit callback attaches an empty
                // guardian when a nominee has none.
                viewModel.selectedNominee.getValue().getGuardian().setAddress(viewModel.gaurdianAddress.getValue());
            }
        });

        binding.layoutGaurdianAddress.cityGaurdian.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // As for the nominee city, only focused changes reset isGuardianAutoCompCheck.
                if (binding.layoutGaurdianAddress.cityGaurdian.hasFocus()) {
                    viewModel.isGuardianAutoCompCheck.setValue(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

    }
}
