/*
 * Shows an account-opening lead form, checks its fields and posts them as a lead request. If the
 * user leaves with a mobile number entered but nothing submitted, it posts the partial data as a
 * drop lead instead. Typing in the city field refills cityList from ScripQueries. matchCity then
 * compares the upper-cased text with those records to set cityMatched and branchCode, and
 * validateAndSubmit requires both before it sends anything. The submit reply comes back through
 * onSuccess or onError, which close the progress dialog and then report the result or reset the
 * form. leadSubmitted is shared by these paths: once a lead or drop lead is sent, onPause and
 * onDestroyView no longer record or send another.
 */
package app.openaccount;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomAutoCompleteTextView;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import androidx.core.content.PermissionChecker;
import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;
import app.core.SkRequestSender;
import app.dialog.AnalyticsLogger;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.actions.DispatchClickListener;
import app.instrument.ScripKey;
import app.instrument.ScripRecord;
import keyboard.KeyboardListener;
import app.core2.ErrorLogger;
import network.NetworkUtils;
import androidx.core.app.ActivityCompat;
import app.scripmaster.ScripQueries;
import app.ui.PopupListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class OpenAccountFragment extends Fragment implements View.OnClickListener, TextWatcher, ResponseParser.ResponseListener {

    public EditText nameInput;
    public EditText mobileInput;
    public EditText emailInput;
    public EditText pinInput;
    public CustomAutoCompleteTextView cityInput;

    public ImageView clearNameIcon;
    public ImageView clearMobileIcon;
    public ImageView clearEmailIcon;
    public ImageView clearCityIcon;
    public ImageView clearPinIcon;

    public ListPopupWindow branchPopup;
    public CustomEdittext branchInput;
    public TextInputLayout branchLayout;
    /**
     * Holds ScripKey items; matchCity and populateBranchPopup read them by symbol.
     */
    public ArrayList branchList;
    /**
     * Holds the ScripRecord rows returned by the last city query in onTextChanged; matchCity
     * searches only these.
     */
    public ArrayList cityList;
    /**
     * Rebuilt by matchCity with the branches whose symbol equals the typed city, but only when
     * that city's record has series "1".
     */
    public ArrayList matchedBranches;
    /**
     * Replaced with a new empty list on every city keystroke, so populateBranchPopup depends on
     * onTextChanged having run at least once.
     */
    public ArrayList branchNames;
    public String lastValue;
    public String selectedBranch;
    public PopupListAdapter branchAdapter;
    /**
     * Read from the "isNavigate" argument; onSuccess uses it to pick a two-button or a
     * single-button confirmation dialog.
     */
    public boolean isNavigate;
    /**
     * Set only by matchCity; validateAndSubmit refuses to send while it is false.
     */
    public boolean cityMatched;
    public String pincode;
    public String branchCode;
    public String name;
    public String mobile;
    public String email;
    public String city;
    public View rootView;
    public AppCompatActivity activity;
    private FragmentManager.OnBackStackChangedListener backStackListener;
    /**
     * Becomes true once a lead or drop lead is sent, which stops onPause and onDestroyView from
     * saving or posting the form again.
     */
    public boolean leadSubmitted = false;
    public final String[] requiredPermissions = {
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Keeps the host as an AppCompatActivity for dialogs, prefs and requests; a host of any other
     * type makes the cast throw a ClassCastException.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // Reset on every view creation, so a recreated form can again produce a drop lead.
        leadSubmitted = false;
        try {
            rootView = inflater.inflate(R.layout.fragment_open_account, container, false);

            cityList = new ArrayList<>();
            branchList = new ArrayList<>();

            if (getArguments() != null) {
                if (getArguments().getBoolean("inAppOpen", false)) {
                    rootView.findViewById(R.id.openAccTitle).setVisibility(View.GONE);
                }

                // Defaults to false when the argument is absent; without arguments the title stays
                // visible and isNavigate keeps its previous value.
                isNavigate = getArguments().getBoolean("isNavigate", false);
            }

            final LinearLayout ll_reg = (LinearLayout) rootView.findViewById(R.id.AccountFormLayout), ll_popup = (LinearLayout) rootView.findViewById(R.id.PopupLayout);

            nameInput = (EditText) rootView.findViewById(R.id.OpenAccntEdName);
            mobileInput = (EditText) rootView.findViewById(R.id.OpenAccntEdMobile);
            emailInput = (EditText) rootView.findViewById(R.id.OpenAccntEdEmail);
            try {
                // The email field accepts only what EmailInputFilter lets through, capped at 99
                // characters; a failure while setting the filters is ignored and the field stays
                // unfiltered.
                emailInput
                        .setFilters(new InputFilter[]{new EmailInputFilter(), new InputFilter.LengthFilter(99)});
            } catch (Exception e1) {
            }
            pinInput = (EditText) rootView.findViewById(R.id.OpenAccntEdPinCode);
            cityInput = (CustomAutoCompleteTextView) rootView.findViewById(R.id.OpenAccntEdCity);
            branchInput = (CustomEdittext) rootView.findViewById(R.id.OpenAccntEdBranch);
            branchLayout = (TextInputLayout) rootView.findViewById(R.id.input_layout_OpenAccntEdBranch);
            // The original key listener is kept in the view's tag, and removing it stops keyboard
            // input, so the branch field can only be set by code or by the popup.
            branchInput.setTag(branchInput.getKeyListener());
            branchInput.setKeyListener(null);

            clearCityIcon = (ImageView) rootView.findViewById(R.id.clearCity);
            clearEmailIcon = (ImageView) rootView.findViewById(R.id.clearEmail);
            clearMobileIcon = (ImageView) rootView.findViewById(R.id.clearMobile);
            clearNameIcon = (ImageView) rootView.findViewById(R.id.clearName);
            clearPinIcon = (ImageView) rootView.findViewById(R.id.clearPin);

            clearNameIcon.setOnClickListener(this);
            clearMobileIcon.setOnClickListener(this);
            clearEmailIcon.setOnClickListener(this);
            clearCityIcon.setOnClickListener(this);
            clearPinIcon.setOnClickListener(this);

            branchPopup = new ListPopupWindow(getActivity());
            branchPopup.setAnchorView(branchInput);
            branchPopup.setWidth(getResources().getDimensionPixelSize(R.dimen.popup_dialog_width));
            // The popup is half the configured dialog height.
            branchPopup.setHeight(getResources().getDimensionPixelSize(R.dimen.popup_dialog_height) / 2);

            branchInput.setOnClickListener(this);

            CityListAdapter cityAdapter = new CityListAdapter(getActivity().getApplicationContext());
            cityInput.setAdapter(cityAdapter);

            TextView btnSubmit = (TextView) rootView.findViewById(R.id.OpenAccntBtnSubmit);

            ShapeDrawableBuilder shapeBuilder = new ShapeDrawableBuilder(getActivity());
            int radius = AppUtils.getInstance().dpToPx(getResources(), 25);
            shapeBuilder.setFillColorRes(R.color.appBrandColor);
            shapeBuilder.cornerRadii = new float[]{radius, radius, radius, radius};
            // Gives the submit button a brand-coloured background with 25dp corner radii,
            // converted to pixels for this device.
            shapeBuilder.applyDrawable(btnSubmit);

            ll_reg.setVisibility(View.VISIBLE);
            ll_popup.setVisibility(View.GONE);

            btnSubmit.setOnClickListener(this);

            // Suggestions appear only after two characters have been typed; this fragment also
            // watches the text so that it can refill cityList.
            cityInput.setThreshold(2);
            cityInput.addTextChangedListener(this);

            // This replaces the fragment set as click listener a few lines above, so taps on the
            // branch field reach DispatchClickListener and not onClick.
            branchInput.setOnClickListener(new DispatchClickListener(this, 6));

            cityInput
                    .setOnItemClickListener(
                            new CityItemClickListener(OpenAccountFragment.this, 0));

        } catch (Exception e) {
            // Any failure during setup is logged, and the code below still runs with whatever
            // views were found.
            new ErrorLogger(activity).logError("onCreateView", "Error", e, "OpenAccountFragment");
        }

        // These listeners are attached outside the try block and assume the views above were
        // found.
        cityInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Clearing and re-appending the same text fires the watcher again, which requeries
                // cities for the current text when the field regains focus; losing focus runs
                // matchCity so that cityMatched reflects what was left typed.
                if (hasFocus) {
                    String st = cityInput.getText().toString();
                    cityInput.getText().clear();
                    cityInput.append(st);
                } else {
                    matchCity();
                }
            }
        });
        cityInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // matchCity runs before focus moves, and the next field is the branch field only
                // if matchCity just made the branch layout visible; otherwise it is the pincode
                // field.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    try {
                        matchCity();
                        if (branchLayout.getVisibility() == View.VISIBLE) {
                            cityInput.setNextFocusForwardId(R.id.OpenAccntEdBranch);
                        } else {
                            cityInput.setNextFocusForwardId(R.id.OpenAccntEdPinCode);
                        }
                    } catch (Exception e) {
                    }
                }
                // Returning false leaves the IME action unhandled here, so the default next-focus
                // movement still happens using the id set above.
                return false;
            }
        });

        branchPopup
                .setOnItemClickListener(
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public final void onItemClick(AdapterView<?> parent, View view,
                                                          int position,
                                                          long id) {
                                // The tapped label becomes selectedBranch and is shown with a
                                // trailing space; the adapter is told the position so it can mark
                                // the selection before the popup closes.
                                selectedBranch = (String) parent.getItemAtPosition(position);

                                for (int i = 0; i < branchList.size(); i++) {

                                    if (((ScripKey) branchList.get(i)).symbol.equals(selectedBranch)) {
                                        String branchName = ((ScripKey) branchList.get(i)).name;
                                    }
                                }
                                branchAdapter.setSelectedPosition(position);
                                branchInput.setText(selectedBranch + " ");

                                branchPopup.dismiss();
                            }
                        });

        FragmentManager supportFragmentManager = this.getActivity().getSupportFragmentManager();
        FragmentManager.OnBackStackChangedListener listener = new BackStackListener(this);
        // The listener is added to the activity's manager and removed in onDestroyView.
        backStackListener = listener;
        supportFragmentManager.addOnBackStackChangedListener(listener);

        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each field's clear icon is shown only while the field holds non-blank text.
                updateClearButton(nameInput, clearNameIcon);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton(mobileInput, clearMobileIcon);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton(emailInput, clearEmailIcon);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        pinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton(pinInput, clearPinIcon);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        try {
            // PermissionChecker returns 0 for a granted permission, so the phone number is
            // prefilled at once when the first permission is already held.
            int rst = PermissionChecker.checkSelfPermission(getActivity(), requiredPermissions[0]);
            if (rst == 0) {
                prefillMobileNumber();
            } else {
                // request only when some permission is still missing
                boolean allGranted = true;
                FragmentActivity currentActivity = getActivity();
                if (currentActivity != null && requiredPermissions != null) {
                    for (String permission : requiredPermissions) {
                        if (PermissionChecker.checkSelfPermission(currentActivity, permission) != PermissionChecker.PERMISSION_GRANTED) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                if (!allGranted) {
                    // Request code 1234 is the one onRequestPermissionsResult checks before
                    // prefilling or offering the settings link.
                    ActivityCompat.requestPermissions(getActivity(), requiredPermissions, 1234);
                }
            }
            // Runs whether or not the permission was granted, leaving the email field empty on
            // every new view.
            emailInput.setText("");

        } catch (Exception filter) {
        }

        return this.rootView;
    }

    /**
     * Text is trimmed before its length is tested, so "   " hides the icon just as "" does.
     */
    public static void updateClearButton(EditText editText, ImageView clearIcon) {
        if (editText.getText().toString().trim().length() == 0) {
            clearIcon.setVisibility(View.GONE);
        } else {
            clearIcon.setVisibility(View.VISIBLE);
        }
    }

    public final void validateAndSubmit() {
        // Each check below runs only while every earlier one has passed; the first failing field
        // gets the error and the focus.
        boolean isValid = FormValidator.isNotEmpty(nameInput);

        if (isValid) {
            String mobile = mobileInput.getText().toString().trim();
            if (mobile.isEmpty()) {
                mobileInput.setError("Required");
                mobileInput.requestFocus();
                isValid = false;
            } else if (!mobile.matches("\\d{10}")) {
                mobileInput.setError("10 digits only");
                mobileInput.requestFocus();
                isValid = false;
            } else if (mobile.startsWith("9") || mobile.startsWith("8") ||
                    mobile.startsWith("7") || mobile.startsWith("6")) {
                isValid = FormValidator.matchesPattern(emailInput, "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                        "\\@+" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+", "Invalid email")
                        && FormValidator.isNotEmpty(cityInput)
                        && FormValidator.matchesPattern(pinInput, "\\d{6}", "6 digits only");
            } else {
                mobileInput.setError("Invalid Mobile Number");
                mobileInput.requestFocus();
                isValid = false;
            }
        }


        if (isValid) {

            name = nameInput.getText().toString();
            // Assigns the field, not the local mobile declared above, which is out of scope here.
            // The trimmed text is stored, which already passed the ten-digit check.
            mobile = mobileInput.getText().toString().trim();
            email = emailInput.getText().toString();
            city = cityInput.getText().toString();
            pincode = pinInput.getText().toString();

            // Re-matches the city at submit time, because the text may have changed since the last
            // focus change or IME action.
            matchCity();

            // A name must be 3 to 50 characters as typed, untrimmed; "Al" falls through to the
            // short-name alert.
            if (name.length() >= 3 && name.length() <= 50) {
                // A pincode that passed the six-digit check can still be all zeros, and "000000"
                // is rejected here.
                if (pincode.length() == 6 && pincode.equals("000000")) {
                    pinInput.requestFocus();
                    pinInput.setError(getString(R.string.alert_invalid_pincode));
                    return;
                }

                if (!cityMatched) {
                    cityInput.requestFocus();
                    cityInput.setError("Enter Valid City");
                } else {
                    try {
                        if (NetworkUtils.isNetworkAvailable(activity)) {

                            // Insertion order is kept, so the parameters reach SkRequestSender in
                            // the order they are put.
                            LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

                            parameters.put("firstparam", (short) 0);

                            parameters.put("AccName", name);
                            // Both parses are backed by the earlier checks: the mobile is exactly
                            // ten digits and the pincode exactly six, so neither can overflow or
                            // hold non-digits.
                            parameters.put("AccMobile", Long.parseLong(mobile));
                            parameters.put("AccEmail", email);
                            parameters.put("AccCity", city);
                            parameters.put("AccPincode", Integer.parseInt(pincode));
                            // cityMatched is true only after matchCity copied the matched record's
                            // symbol into branchCode, so this holds that record's symbol.
                            parameters.put("NearSheruOff", String.valueOf(branchCode));

                            parameters.put("UserType", (short) 0);
                            parameters.put("areacode", 0);
                            parameters.put("channel", (int) AppChannel.MOBILE_AND.toValue());
                            parameters.put("ipaddres", TextUtils.isEmpty("") ? "" : "");
                            parameters.put("gaid", AppUtils.getInstance().prefix);


                            ResponseParser parser = new ResponseParser();
                            parser.mode = 1;
                            // This fragment receives the reply through onSuccess or onError, and
                            // both dismiss the progress shown below.
                            parser.listener = this;

                            String url = "https://dftmobile.broker.example/skleap/service/customer/espLeadGeneration";
                            SkRequestSender sender = new SkRequestSender(activity, parameters, 3012 ,url, parser);
                            sender.sendPostRequest(2);
                            AppUtils.getInstance().showProgress(activity, true, "");

                            // From here on, onPause and onDestroyView will neither save nor post a
                            // drop lead for this form.
                            leadSubmitted = true;
                        } else {
                            // Without a network nothing is sent and leadSubmitted stays false, so
                            // leaving the screen can still produce a drop lead.
                            DialogManager.getInstance(activity).showNoNetworkAlert();
                        }
                    } catch (Exception filter) {
                        new ErrorLogger(activity).logError("submitFormURL", "Error", filter, "OpenAccountFragment");
                    }
                }
            } else {
                DialogManager.getInstance(activity).showSingleButtonAlert(
                        getString(R.string.title_alert), getString(R.string.alert_small_name),
                        getString(R.string.btn_ok), -1, true, null);
            }
        }
    }

    public final void prefillMobileNumber() {

        // Stays null if the service call throws, for example when the permission is missing, and
        // then the field is left untouched.
        String mobileNumber = null;
        try {
            mobileNumber = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(mobileNumber)) {
            // Keeps only digits and dots. For example, "+91 98765 43210" becomes "919876543210",
            // which is longer than ten characters, so substring(2) leaves "9876543210".
            String sanitizedPhone = mobileNumber.replaceAll("[^\\d.]", "");
            //remove country code if present
            if (sanitizedPhone.length() > 10) {
                sanitizedPhone = sanitizedPhone.substring(2);
            }
            mobileInput.setText(sanitizedPhone);
        } 
    }


    public final void matchCity() {
        try {
            // Upper-casing with Locale.US gives the case of the stored isin values no matter the
            // device locale, so "pune" and "Pune" are compared as "PUNE".
            String val = this.cityInput.getText().toString().toUpperCase(Locale.US);
            this.cityMatched = false;
            // With empty text or no queried cities, cityMatched stays false and matchedBranches
            // keeps its previous contents.
            if (!val.isEmpty() && this.cityList.size() > 0) {
                this.matchedBranches = new ArrayList();

                for (int i = 0; i < this.cityList.size(); ++i) {
                    if (((ScripRecord) this.cityList.get(i)).isin.equals(val)) {
                        this.cityMatched = true;
                        // When several records match and none has series "1", the loop continues
                        // and the last match's symbol ends up in branchCode.
                        this.branchCode = ((ScripRecord) this.cityList.get(i)).symbol;
                    }

                    // A matching record with series "1" also reveals the branch field and collects
                    // every branch whose symbol equals the city; the break then keeps this
                    // record's symbol as branchCode.
                    if (((ScripRecord) this.cityList.get(i)).isin.equals(val) && ((ScripRecord) this.cityList.get(i)).series.equals("1")) {
                        this.branchLayout.setVisibility(View.VISIBLE);
                        int j;
                        if (this.branchList.size() > 0) {
                            for (j = 0; j < this.branchList.size(); ++j) {
                                if (((ScripKey) this.branchList.get(j)).symbol.equals(val)) {
                                    this.matchedBranches.add((ScripKey) this.branchList.get(j));
                                }
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception filter) {
            new ErrorLogger(this.activity).logError("MatchCity()", "Error", filter, "OpenAccountFragment");
        }

    }

    public final void populateBranchPopup() {
        try {
            if (this.branchList.size() > 0) {
                // The first branch is shown in the field and pre-selected in the adapter; the
                // popup list is rebuilt from every branch symbol in branchList order.
                this.branchInput.setText(((ScripKey) this.branchList.get(0)).symbol);
                ((ScripKey) this.branchList.get(0)).getClass();
                this.branchNames.clear();

                for (int i = 0; i < this.branchList.size(); ++i) {
                    this.branchNames.add(((ScripKey) this.branchList.get(i)).symbol);
                }

                this.branchAdapter = new PopupListAdapter(this.getActivity(), this.branchNames);
                this.branchAdapter.setSelectedPosition(0);
                this.branchPopup.setAdapter(this.branchAdapter);
            }
        } catch (Exception filter) {
            new ErrorLogger(this.activity).logError("PopupBranch()", "Error", filter, "OpenAccountFragment");
        }
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            // The submit button runs validation and sending; each clear icon empties its own
            // field, and the text watchers then hide that icon again.
            if (id != R.id.OpenAccntBtnSubmit) {
                switch (id) {
                    case R.id.clearCity:
                        cityInput.setText("");
                        break;
                    case R.id.clearEmail:
                        emailInput.setText("");
                        break;
                    case R.id.clearMobile:
                        mobileInput.setText("");
                        break;
                    case R.id.clearName:
                        nameInput.setText("");
                        break;
                    case R.id.clearPin:
                        pinInput.setText("");
                        break;
                    default:
                        break;
                }
            } else {
                validateAndSubmit();
            }
        } catch (Exception filter) {
        }

    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
        // Reset on every city change, so branch names from an earlier city never carry over into
        // the popup.
        this.branchNames = new ArrayList<>();

        updateClearButton(cityInput, clearCityIcon);

        // When the user picks a suggestion, the text is replaced by the completion; returning here
        // keeps cityList intact so that matchCity can still find the chosen city.
        if (this.cityInput.isPerformingCompletion()) {
            return;
        } else if (cs == this.cityInput.getEditableText()) {
            try {
                this.cityList.clear();
                // Emptying the city, also through clearCity or resetData, hides and empties the
                // branch field; any other text is requeried, replacing cityList with the new
                // results.
                if (cs.toString().equals("")) {
                    this.branchLayout.setVisibility(View.GONE);
                    this.branchInput.setText("");
                } else {
                    this.cityList.addAll(ScripQueries.getInstance().getCities(this.getActivity().getApplicationContext(), cs.toString()));
                }
            } catch (Exception filter) {
            }
        }
    }

    @Override
    public final void onSuccess(String response) {
        AppUtils.getInstance().dismissProgress();
        try {
            // A reply containing "{No data}" is shown as an unknown-error alert and is not parsed.
            if (response != null && response.toString().contains("{No data}")) {
                DialogManager.getInstance(activity).showSingleButtonAlert(getString(R.string.title_alert), ErrorCode.ERR_CODE_UNKNOWN.getErrDescription(), getString(R.string.btn_ok), -1, false, null);
                return;
            }
            final JSONArray jsonArray = new JSONArray(response.toString());

            if (jsonArray.length() > 0) {
                JSONObject itemObject = jsonArray.getJSONObject(0);
                // Only the first object of the array is read; missing keys give "", which falls
                // into the final branch and shows an empty message.
                String m_status = itemObject.optString("m_status", "");
                String msg = itemObject.optString("msg", "");

                // On "204" the success event is logged; the form is then reset and confirmed only
                // while the fragment is still attached, because getString and the dialogs need its
                // activity.
                if (m_status.equals("204")) {
                    try {
                        AnalyticsLogger.getInstance(getActivity()).logEvent("lead_success");
                    } catch (Exception filter) {
                    }

                    try {
                        if (getActivity() != null && isAdded()) {
                            resetData();
                            if (isNavigate) {
                                DialogManager.getInstance(activity).showTwoButtonAlert(
                                        getString(R.string.title_alert),
                                        getString(R.string.alert_account_created_1), getString(R.string.btn_ok), "Cancel", -1, false,
                                        new ConfirmDialogListener(this));
                            } else {
                                DialogManager.getInstance(activity).showSingleButtonAlert(
                                        getString(R.string.title_alert), getString(R.string.alert_account_created),
                                        getString(R.string.btn_ok), -1, false, new KeyboardListener(this, 4));
                            }
                        }
                    } catch (Exception filter) {
                    }
                } else if (m_status.equals("205")) {
                    DialogManager.getInstance(activity).showSingleButtonAlert(getString(R.string.title_alert), msg, getString(R.string.btn_ok),
                            -1, false, null);
                    resetData();
                } else {
                    DialogManager.getInstance(activity).showSingleButtonAlert(getString(R.string.title_alert), msg, getString(R.string.btn_ok), -1, false, null);
                }

            } else {
                // An empty array is treated like an error with no message, which shows the generic
                // retry toast.
                onError("");
            }
        } catch (Exception filter) {
        }
    }

    @Override
    public final void onError(String errorMessage) {
        AppUtils.getInstance().dismissProgress();
        // An empty or null message falls back to the generic text, so the user always sees a
        // toast.
        if (TextUtils.isEmpty(errorMessage)) {
            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Something went wrong.\nPlease try again");
        } else {
            AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, errorMessage);
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The activity can be gone by now, and in that case the listener is not removed here.
        if (backStackListener != null && getActivity() != null) {
            getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
        try {
            if (branchPopup != null) {
                branchPopup.dismiss();
            }
        } catch (Exception e) {
        }
        // Anything typed but not submitted is posted as a drop lead, provided a mobile number was
        // entered.
        if (!leadSubmitted) {
            if (!mobileInput.getText().toString().equalsIgnoreCase("")) {
                try {
                    String name = nameInput.getText().toString().trim(),
                            mobile = mobileInput.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        // A blank name is sent as "dummy"; blank city and email are sent as "".
                        name = "dummy";
                    }
                    String city = cityInput.getText().toString().trim();
                    if (TextUtils.isEmpty(city)) {
                        city = "";
                    }

                    String email = emailInput.getText().toString().trim();
                    if (TextUtils.isEmpty(email)) {
                        email = "";
                    }

                    String pin = pinInput.getText().toString();
                    // An empty pincode is sent as 0. A non-numeric pin or mobile, such as
                    // "98765abc", makes the parse throw, and the catch below drops the whole
                    // request.
                    int pinCode = ((!TextUtils.isEmpty(pin)) ? Integer.parseInt(pin) : 0);
                    String branchCode = ((!TextUtils.isEmpty(this.branchCode)) ? this.branchCode : "");
                    submitDropLead(pinCode, Long.parseLong(mobile), name, email, city, branchCode);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Uses the same rule as onDestroyView, but only stores the data locally; the drop-lead
            // request later clears the stored copy through ClearPrefsCallback.
            if (!leadSubmitted) {
                if (!mobileInput.getText().toString().equalsIgnoreCase("")) {
                    String name = nameInput.getText().toString().trim(),
                            mobile = mobileInput.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        name = "dummy";
                    }
                    String city = cityInput.getText().toString().trim();
                    if (TextUtils.isEmpty(city)) {
                        city = "";
                    }

                    String email = emailInput.getText().toString().trim();
                    if (TextUtils.isEmpty(email)) {
                        email = "";
                    }

                    String pin = pinInput.getText().toString();
                    int pinCode = ((!TextUtils.isEmpty(pin)) ? Integer.parseInt(pin) : 0);
                    String branchCode = ((!TextUtils.isEmpty(this.branchCode)) ? this.branchCode : "");
                    String sharedIP = TextUtils.isEmpty("") ? "" : "";
                    // Fields are joined with ":" in a fixed order: name, mobile, email, city,
                    // pincode, branch code, IP, then prefix. For example, "dummy:9876543210:::0::"
                    // followed by the prefix when only a mobile number was typed.
                    String data = name + ":" + mobile + ":" + email + ":" + city + ":" + pinCode + ":" + branchCode + ":" + sharedIP + ":" + AppUtils.getInstance().prefix;
                    CommonSharedPrefs.getInstance(activity).saveDropLeadData(data);
                }
            }
        } catch (Exception e) {
        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If request is cancelled, the result arrays are empty.
        if (requestCode == 1234 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                prefillMobileNumber();
            } else {
                // On denial, an indefinite Snackbar offers a SETTINGS action that opens this app's
                // details page, where the permission can be granted by hand.
                Snackbar.make((LinearLayout) rootView.findViewById(R.id.llMain), "Go to settings, enable permissions.", Snackbar.LENGTH_INDEFINITE).setAction("SETTINGS", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 100);
                    }
                }).show();
            }
        }
    }

    /**
     * Setting these texts fires the watchers: the clear icons hide, and an empty city hides and
     * empties the branch field.
     */
    public final void resetData() {
        this.cityMatched = false;
        // An empty branchCode lets a later drop lead send "" rather than the previous city's code.
        this.branchCode = "";
        pinInput.setText("");
        cityInput.setText("");
        emailInput.setText("");
        mobileInput.setText("");
        nameInput.setText("");
    }

    public final void submitDropLead(int pinCode, long mobile,
                                String name, String email, String city, String branchCode) {
        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();
        parameters.put("dropLead", (short) 0);
        parameters.put("dropLeadName", name);
        parameters.put("dropLeadMobileNo", mobile);
        parameters.put("dropLeadEmailId", email);
        parameters.put("dropLeadCity", city);
        parameters.put("dropLeadPincode", pinCode);
        parameters.put("NearSheruOff", branchCode);

        parameters.put("UserType", (short) 0);
        parameters.put("areacode", 0);
        parameters.put("channel", (int) AppChannel.MOBILE_AND.toValue());
        parameters.put("ipaddres", TextUtils.isEmpty("") ? "" : "");

        parameters.put("gaid", AppUtils.getInstance().prefix);
        // Set before sending, so a later onPause or onDestroyView does not queue a second drop
        // lead even while this one is still in flight.
        leadSubmitted = true;
        parameters.toString();
        String url = "https://dftmobile.broker.example/skleap/service/customer/espDropLead";
        ResponseParser parser = new ResponseParser();
        ClearPrefsCallback callback = new ClearPrefsCallback(this);
        parser.mode = 2;
        // The reply goes to ClearPrefsCallback, not to this fragment, so no dialog or toast
        // appears and only the saved drop-lead data is cleared.
        parser.listener = callback;

        SkRequestSender sender = new SkRequestSender(activity, parameters,3012, url, parser);
        sender.sendPostRequest(2);
    }
}
