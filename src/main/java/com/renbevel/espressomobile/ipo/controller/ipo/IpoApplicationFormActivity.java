/*
 * Builds the IPO bid form, either for a new application or for modifying an existing one, chosen
 * by the isModify extra. onCreate reads the extras and binds the views to listener objects that
 * are each given this activity. It fills demat account options from the five DP slots of the
 * customer session, then fills category, quantity, price and value from the IpoModel for a new
 * order or from the IpoReportModel for a modification. It then requests the UPI handle list;
 * onDataLoaded, which is also called directly with an empty result when offline, builds the handle
 * popup adapter from the comma-separated reply or a built-in fallback list. onResume clears the
 * terms checkbox and registers the shake listener, and onPause unregisters it.
 */
package com.renbevel.espressomobile.ipo.controller.ipo;

import ipo.ui.CategoryItemClickListener;
import ipo.ui.CategoryListClickListener;
import ipo.ui.DropdownClickListener;
import ipo.ui.EmailSuffixClickListener;
import ipo.ui.EmptyActionModeCallback;
import ipo.ui.FocusTouchListener;
import ipo.ui.PolicyLinkClickListener;
import ipo.ui.PopupClickListener;
import ipo.ui.QuantityTextWatcher;
import ipo.ui.SecondDropdownClickListener;
import ipo.ui.StringHelper;
import ipo.ui.SubmitOrderClickListener;
import ipoform.TermsLinkClickListener;
import ipo.ui.UpiIdInputFilter;
import ipo.ui.UpiIdTextWatcher;
import ipo.ui.UpiLinkSpan;
import ipo.ui.VideoLinkClickListener;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;

import account.CustomerSession;

import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import app.ipo.IpoDataRepository;
import app.ipo.MessageResponseHandler;
import app.shake.ShakeHandler;
import app.ui.PopupListAdapter;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.model.Category;
import com.renbevel.espressomobile.ipo.model.IpoModel;
import com.renbevel.espressomobile.ipo.model.IpoReportModel;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import network.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class IpoApplicationFormActivity extends BaseActivity implements IpoDataRepository.IpoResultListener {

    /**
     * The views and the state below are public, so the listener classes built in onCreate can
     * reach them through the activity they are given.
     */
    public CustomEdittext dematAccountField, categoryField, quantityField, priceField, valueField, upiIdField, upiHandlerField;
    public TextView bankView, categoryLabel, companyNameView, termsView, upiCreateView, biddingHoursView;
    public Button submitButton;
    public TextView generatedUpiView, upiErrorView;
    public CheckBox termsCheckBox;
    
    public Bundle args;
    public boolean isModify;
    public ArrayList<String> accountOptions;
    public PopupListAdapter accountAdapter, companyAdapter;
    public ListPopupWindow accountPopup, categoryPopup, upiHandlePopup;

    /**
     * selectedAccount indexes accountOptions and is set in onCreate to the first entry, or to the
     * entry that matches the report's demat string.
     */
    public int selectedAccount = 0, pendingIndex;
    /**
     * Set to 0 when the selected account string starts with 12090000, and to 1 otherwise; it is
     * only computed when at least one account option exists.
     */
    public short dpFlag;

    public IpoModel ipoData;
    public IpoReportModel ipoReport;

    public ArrayList<Category> categories;
    public String categoryId, categoryName, quantity;
    /**
     * Starts as an empty ArrayList; onDataLoaded replaces it with a fixed-size list from
     * Arrays.asList, which cannot be added to or removed from.
     */
    public List<String> upiHandles = new ArrayList<>();
    public PopupListAdapter upiHandleAdapter;

    @Override
    public void onBackPressed() {
        // The mode title is applied again after the default back handling runs.
        super.onBackPressed();
        if (isModify) {
            this.setTitle("MODIFY FORM");
        } else {
            this.setTitle("APPLICATION FORM");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A copy of newConfig is passed, so resetFontScale works on its own Configuration and not
        // on the caller's instance.
        AppUtils.getInstance().resetFontScale(this, new Configuration(newConfig));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
        setContentView(R.layout.activity_ipo_application_form);

        // Without extras, isModify stays false and the new-order path below reads
        // ipoData.categories, so a new order needs the ipoData extra.
        args = getIntent().getExtras();

        if (args != null) {
            isModify = args.getBoolean("isModify");
            categoryId = args.getString("category");
            categoryName = args.getString("categoryName");
        }

        Toolbar toolbar = findViewById(R.id.app_bar);
        setupToolbar(toolbar);
        setHomeButtonEnabled(false);

        if (isModify) {
            setTitle("MODIFY FORM");
        } else {
            setTitle("APPLICATION FORM");
        }

        dematAccountField = findViewById(R.id.tvSpDematAccountNo);
        bankView = findViewById(R.id.tvIpoBank);
        categoryField = findViewById(R.id.tvSpCategory);
        categoryLabel = findViewById(R.id.categoryLabel);
        companyNameView = findViewById(R.id.tvCompanyName);
        submitButton = findViewById(R.id.btnSubmit);
        termsCheckBox = findViewById(R.id.cbTermAndCondition);
        termsView = findViewById(R.id.tvTermsAndConditions);
        upiCreateView = findViewById(R.id.txtCreateUpiId);
        biddingHoursView = findViewById(R.id.txtBiddingHours);
        quantityField = findViewById(R.id.edtQty);
        priceField = findViewById(R.id.edtPrice);
        valueField = findViewById(R.id.edtValue);
        upiIdField = findViewById(R.id.edtUpiId);
        upiHandlerField = findViewById(R.id.edtUpiHandler);
        generatedUpiView = findViewById(R.id.generatedUpi);
        upiErrorView = findViewById(R.id.upiHandleError);

        // The handle popup is created here without an adapter; onDataLoaded attaches the adapter
        // once the handle list is known.
        upiHandlePopup = new ListPopupWindow(this);
        upiHandlePopup.setModal(true);
        upiHandlePopup.setAnchorView(upiHandlerField);
        upiHandlePopup.setHeight(getResources().getDimensionPixelSize(R.dimen._180dp));
        upiHandlePopup.setOnItemClickListener(new EmailSuffixClickListener(this));

        upiHandlerField.setOnClickListener(new PopupClickListener(this));

        SpannableString spannableString = new SpannableString(bankView.getText());
        // The link span covers the bank text from offset 55 to its end, so that text must be at
        // least 55 characters long or setSpan throws.
        spannableString.setSpan(new UpiLinkSpan(this), 55, (bankView.getText().toString().length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        biddingHoursView.setOnClickListener(new PolicyLinkClickListener(this));
        biddingHoursView.setMovementMethod(LinkMovementMethod.getInstance());
        biddingHoursView.setHighlightColor(Color.TRANSPARENT);

        bankView.setText(spannableString);
        bankView.setMovementMethod(LinkMovementMethod.getInstance());
        bankView.setHighlightColor(Color.TRANSPARENT);

        termsView.setOnClickListener(new TermsLinkClickListener(this));

        termsView.setMovementMethod(LinkMovementMethod.getInstance());
        termsView.setHighlightColor(Color.TRANSPARENT);

        // UPI id input is capped at 45 characters, and UpiIdInputFilter is applied after the
        // length filter.
        upiIdField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(45), new UpiIdInputFilter()});
        upiIdField.addTextChangedListener(new UpiIdTextWatcher(this));
        upiIdField.setCustomSelectionActionModeCallback(new EmptyActionModeCallback());

        if (isModify) {
            submitButton.setText(getString(R.string.btn_modify_order));
        } else {
            submitButton.setText(getString(R.string.btn_place_order));
        }

        submitButton.setOnClickListener(new SubmitOrderClickListener(this));

        upiCreateView.setOnClickListener(new VideoLinkClickListener(this));

        if (args != null) {
            if (isModify) {
                // A modification reads only reportData and a new order only ipoData, so exactly
                // one of ipoReport and ipoData is set.
                ipoReport = args.getParcelable("reportData");
            } else {
                ipoData = args.getParcelable("ipoData");
                categories = ipoData.categories;
            }
        }

        accountOptions = new ArrayList<>();

        // A slot is offered only when its DP id is "1" or "2". Each entry is the exchange code, a
        // space and that slot's client id, in slot order 1 to 5, so index 0 is the first eligible
        // slot.
        if (CustomerSession.getInstance().dpId1.equalsIgnoreCase("1") || CustomerSession.getInstance().dpId1.equalsIgnoreCase("2")) {
            accountOptions.add(AppUtils.getInstance().getExchangeCode(CustomerSession.getInstance().dpId1) + " " + CustomerSession.getInstance().dpClientId1);
        }

        if (CustomerSession.getInstance().dpId2.equalsIgnoreCase("1") || CustomerSession.getInstance().dpId2.equalsIgnoreCase("2")) {
            accountOptions.add(AppUtils.getInstance().getExchangeCode(CustomerSession.getInstance().dpId2) + " " + CustomerSession.getInstance().dpClientId2);
        }

        if (CustomerSession.getInstance().dpId3.equalsIgnoreCase("1") || CustomerSession.getInstance().dpId3.equalsIgnoreCase("2")) {
            accountOptions.add(AppUtils.getInstance().getExchangeCode(CustomerSession.getInstance().dpId3) + " " + CustomerSession.getInstance().dpClientId3);
        }

        if (CustomerSession.getInstance().dpId4.equalsIgnoreCase("1") || CustomerSession.getInstance().dpId4.equalsIgnoreCase("2")) {
            accountOptions.add(AppUtils.getInstance().getExchangeCode(CustomerSession.getInstance().dpId4) + " " + CustomerSession.getInstance().dpClientId4);
        }

        if (CustomerSession.getInstance().dpId5.equalsIgnoreCase("1") || CustomerSession.getInstance().dpId5.equalsIgnoreCase("2")) {
            accountOptions.add(AppUtils.getInstance().getExchangeCode(CustomerSession.getInstance().dpId5) + " " + CustomerSession.getInstance().dpClientId5);
        }

        // With no eligible accounts, accountPopup and accountAdapter stay null and the demat field
        // gets no click listener.
        if (accountOptions.size() > 0) {
            accountAdapter = new PopupListAdapter(this, accountOptions);
            accountPopup = new ListPopupWindow(this);
            accountPopup.setAdapter(accountAdapter);
            accountPopup.setAnchorView(dematAccountField);
            accountPopup.setModal(true);
            accountPopup.setSelection(0);
            accountAdapter.setSelectedPosition(0);
            selectedAccount = 0;
            dematAccountField.setOnClickListener(new DropdownClickListener(this));
            accountPopup.setOnItemClickListener(new CategoryItemClickListener(this));

        }

        ArrayList<String> categoryOptions = new ArrayList<>();

        // A modification offers only its stored category name; a new order lists every category
        // name of the IPO in order.
        if (isModify) {
            categoryOptions.add(categoryName);
        } else {
            for (int i = 0; i < categories.size(); i++) {
                categoryOptions.add(categories.get(i).name);
            }
        }

        if (categoryOptions.size() > 0) {
            // The flag is taken from the account at selectedAccount, which is still 0 here; a
            // later change of selection in the modify path does not recompute it.
            if (accountOptions.size() > 0) dpFlag = accountOptions.get(selectedAccount).startsWith("12090000") ? (short) 0 : 1;
            companyAdapter = new PopupListAdapter(this, categoryOptions);
            categoryPopup = new ListPopupWindow(this);
            categoryPopup.setAdapter(companyAdapter);
            categoryPopup.setAnchorView(categoryField);
            categoryPopup.setModal(true);
            categoryField.setText(categoryOptions.get(0));
            categoryPopup.setSelection(0);
            companyAdapter.setSelectedPosition(0);
            categoryField.setOnClickListener(new SecondDropdownClickListener(this));
            categoryPopup.setOnItemClickListener(new CategoryListClickListener(this, categoryOptions));
        }

        String compName, price, demat, category;

        if (isModify) {
            compName = ipoReport.orderId;
            // In modify mode the quantity comes from the report's updatedTime, the price from
            // price, and the demat id from createdTime, as read here.
            quantity = String.valueOf(ipoReport.updatedTime);
            // The report price is kept in hundredths, so a stored 15050 shows as 150.5.
            price = String.valueOf(ipoReport.price / 100f);
            if (ipoReport.segment == 0) {
                // Separate the first 8 digits from the rest with a space
                String dpId = String.valueOf(ipoReport.createdTime);
                // dpId must have at least 8 characters, or substring throws before demat is set.
                demat = StringHelper.appendSubstring(dpId, 8, new StringBuilder().append(dpId.substring(0, 8)).append(" "));
            } else demat = ipoReport.instrumentName + " " + ipoReport.createdTime;
            // Matches are compared ignoring case, and a later match overwrites an earlier one.
            // With no account options the loop does not run, so the null accountPopup is never
            // touched.
            for (int i = 0; i < accountOptions.size(); i++) {
                if (demat.equalsIgnoreCase(accountOptions.get(i))) {
                    accountPopup.setSelection(i);
                    accountAdapter.setSelectedPosition(i);
                    selectedAccount = i;
                }
            }
            category = categoryName;
        } else {
            // The display name is used when it is non-empty; otherwise the company name is shown.
            compName = TextUtils.isEmpty(ipoData.displayName) ? ipoData.companyName : ipoData.displayName;
            quantity = ipoData.quantity;
            price = ipoData.price;
            if (accountOptions.size() > 0) {
                demat = accountOptions.get(0);
                accountAdapter.setSelectedPosition(0);
                selectedAccount = 0;
            } else {
                // With no accounts, the field shows "N/A" and, with no popup behind it, cannot be
                // changed.
                demat = "N/A";
            }
            if (categoryOptions.size() > 0) {
                category = categoryOptions.get(0);
                categoryPopup.setSelection(0);
                companyAdapter.setSelectedPosition(0);
            } else {
                // "Retail" is only the text shown; no popup exists in this case.
                category = "Retail";
            }
        }

        companyNameView.setText(compName);
        // An empty quantity or the literal text "null" is shown as "0".
        quantityField.setText((TextUtils.isEmpty(quantity) || quantity.equalsIgnoreCase("null")) ? "0" : quantity);
        dematAccountField.setText(demat);
        categoryField.setText(category);

        try {
            float f_price;

            if (isModify) {
                // The same "null" and empty rule makes qty 0, so the value shown becomes 0.00.
                int qty = (TextUtils.isEmpty(quantity) || quantity.equalsIgnoreCase("null")) ? 0 : Integer.parseInt(quantity);
                f_price = Float.parseFloat(price);
                // The value is quantity times price with two decimals in US format, so a quantity
                // of 10 at 150.5 gives 1505.00.
                valueField.setText(String.format(Locale.US, "%.2f", qty * f_price));
                priceField.setText(String.format(Locale.US, "%.2f", f_price));
                // remarks holds the full UPI id; the part before '@' goes into the id field here,
                // and onDataLoaded takes the part after it as the handle. For example, "abc@xyz"
                // gives "abc" and "@xyz".
                String[] amendArr = ipoReport.remarks.split("@");
                upiIdField.setText(amendArr[0]);
                upiIdField.setSelection(upiIdField.getText().length());
                // In modify mode the category cannot be changed, so the field's arrow icon is
                // removed as well.
                categoryField.setClickable(false);
                categoryField.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                int qty = (TextUtils.isEmpty(quantity) || quantity.equalsIgnoreCase("null")) ? 0 : Integer.parseInt(quantity);
                // A price band such as "95-100" uses the part after the dash, so a quantity of 150
                // gives 100.00 and 15000.00.
                f_price = price.contains("-") ? Float.parseFloat(price.split("-")[1]) : Float.parseFloat(price);
                valueField.setText(String.format(Locale.US, "%.2f", qty * f_price));
                priceField.setText(String.format(Locale.US, "%.2f", f_price));
                categoryField.setClickable(true);
                categoryField.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_arrow, 0);
            }
        } catch (Exception e) { }
        quantityField.setOnTouchListener(new FocusTouchListener(this));
        // The watcher receives the raw price string, which may still be a "low-high" band, not the
        // parsed f_price.
        quantityField.addTextChangedListener(new QuantityTextWatcher(this, price));

        IpoDataRepository.getInstance();
        // Online, a POST with the mobile channel code is sent and its reply goes to
        // MessageResponseHandler. Offline, onDataLoaded is called with an empty string, so the
        // fallback handle list and its adapter are still set up.
        if (NetworkUtils.isNetworkAvailable(this)) {
            AppUtils.getInstance().showProgress(this, true, null);
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            params.put("channelcode", AppChannel.MOBILE_AND.toValue());
            new SkRequestSender(this, params, 3017, "https://mobile.example/skleap/service/ipo/getLeapUPIHandler", new MessageResponseHandler(this)).sendPostRequest(1);
        } else {
            DialogManager.getInstance(this).showNoNetworkAlert();
            onDataLoaded("");
            AppUtils.getInstance().dismissProgress();
        }

        // New orders prefill the UPI id saved under IPO_UPI_ID. The saved value is split at '@',
        // so a value without '@' throws at split[1] before any field is filled, and the catch
        // leaves the fields empty.
        if (!isModify) {
            try {
                String UpiId = CommonSharedPrefs.getInstance(this).ipoUpiIdPrefs.getString("IPO_UPI_ID", "");
                List<String> domainOptions = new ArrayList<>();
                // upiHandles is still the empty initial list unless the offline path above already
                // ran onDataLoaded; in that case the built-in list below is used to check the
                // saved handle.
                domainOptions = upiHandles;
                if (upiHandles == null || upiHandles.isEmpty())
                    domainOptions = Arrays.asList("@axisbank,@citi,@citigold,@hdfc,@hsbc,@icici,@sbi,@upi,@ybl".split(","));

                if (UpiId != null && !UpiId.trim().isEmpty()) {
                    String[] split = UpiId.split("@");
                    String uid = split[0];
                    String suffix = "@" + split[1];
                    upiIdField.setText(uid);
                    upiIdField.setSelection(upiIdField.getText().length());
                    // The handle is only filled in when it is one of the known options, and
                    // generatedUpiView gets the suffix appended to whatever text it already holds.
                    if (domainOptions.contains(suffix)) {
                        upiHandlerField.setText(suffix);
                        // upiHandleAdapter is created only in onDataLoaded; when the request is
                        // still pending it is null here, and onDataLoaded applies the selection.
                        if (upiHandleAdapter != null)
                            upiHandleAdapter.setSelectedPosition(domainOptions.indexOf(suffix));
                        generatedUpiView.append(suffix);
                    }
                }
            } catch (Exception e) { }
        }
    }

    @Override
    public void onError(String error) {
        // An empty or null error shows no toast.
        if (!TextUtils.isEmpty(error)) AppUtils.getInstance().showToast(this, Toast.LENGTH_SHORT, error);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Undoes the shake registration made in onResume, so shakes are not handled while the
            // screen is paused.
            ShakeHandler.sensorManager.unregisterListener(ShakeHandler.shakeListener);
        } catch (Exception e) { }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (termsCheckBox != null) {
                // The terms box is unchecked every time the screen resumes, so the terms must be
                // accepted again after leaving and returning.
                termsCheckBox.setChecked(false);
            }
            ShakeHandler.instance.register(this, getSupportFragmentManager());
        } catch (Exception e) { }
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
    }

    @Override
    public void onDataLoaded(String result) {
        // An empty result falls back to the built-in handle list; otherwise the result is read as
        // comma-separated handles, used as received, for example "@a,@b" gives two options.
        if (TextUtils.isEmpty(result)) {
            upiHandles = Arrays.asList("@axisbank,@citi,@citigold,@hdfc,@hsbc,@icici,@sbi,@upi,@ybl".split(","));
        } else {
            upiHandles = Arrays.asList(result.split(","));
        }
        upiHandleAdapter = new PopupListAdapter(this, upiHandles);
        // The adapter's lowerCase flag is set before the adapter is attached to the popup.
        upiHandleAdapter.lowerCase = true;
        // The popup is rebuilt here only if it is null; onCreate normally creates it before this
        // runs.
        if (upiHandlePopup == null) {
            upiHandlePopup = new ListPopupWindow(this);
            upiHandlePopup.setModal(true);
            upiHandlePopup.setAnchorView(upiHandlerField);
            upiHandlePopup.setHeight(getResources().getDimensionPixelSize(R.dimen._180dp));
        }
        upiHandlePopup.setAdapter(upiHandleAdapter);
        // In modify mode the handle after '@' in remarks is selected and appended to
        // generatedUpiView, but only if the loaded list contains it; otherwise the handle field is
        // left as it was.
        if (isModify) {
            String[] amendArr = ipoReport.remarks.split("@");
            String suffix = "@" + amendArr[1];
            if (upiHandles.contains(suffix)) {
                upiHandlerField.setText(suffix);
                upiHandleAdapter.setSelectedPosition(upiHandles.indexOf(suffix));
                generatedUpiView.append(suffix);
            }
        } else if (upiHandlerField.getText() != null && upiHandles.contains(upiHandlerField.getText().toString())) {
            upiHandleAdapter.setSelectedPosition(upiHandles.indexOf(upiHandlerField.getText().toString()));
        }
    }

    @Override
    public void onListLoaded(int count, ArrayList aplData) { }
}
