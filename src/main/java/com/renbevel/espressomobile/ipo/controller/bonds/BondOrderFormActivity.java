/*
 * Shows an order form for one bond passed in the intent and lets the user pick one depository
 * account and enter a quantity. onCreate fills the labels from the BondModel and computes a first
 * amount. It then builds one radio button per eligible account from CustomerSession, up to two per
 * row. The buttons sit in separate rows rather than in one RadioGroup, so onCheckedChanged
 * enforces the single choice by hand. calculateAmount multiplies the typed quantity by the issue
 * price read back from its label; OrderQuantityWatcher, OrderSubmitClickListener and
 * ViewMoreClickListener each receive this activity.
 */
package com.renbevel.espressomobile.ipo.controller.bonds;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.model.BondModel;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.globalFiles.BaseActivity;

import app.core.AppUtils;

import app.binding.AccountFormBinding;

import app.bonds.dashboard.OrderQuantityWatcher;
import app.bonds.dashboard.OrderSubmitClickListener;
import app.bonds.dashboard.ViewMoreClickListener;

import account.ClientProfile;
import account.CustomerSession;

import java.math.BigDecimal;
import java.util.ArrayList;

public class BondOrderFormActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Must arrive in the intent under "bondData"; onCreate reads its fields without a null check.
     */
    public BondModel bondModel;
    public AccountFormBinding binding;
    /**
     * Dynamic buttons in the order they were added; in a two-button row the button for label i+1
     * is added before the one for label i, so list positions do not match ids.
     */
    public ArrayList<Object> radioButtons;
    /**
     * Id of the checked button, equal to its label's index in labels.
     */
    public int checkedId;
    /**
     * Set once any button is checked, including the automatic check when there is only one
     * account.
     */
    public boolean selectionMade;
    public static final int DEFAULT_VALUE = 0;
    public ArrayList<String> labels;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uncheck events, including those the loop below causes, are ignored. Each id is a label
        // index, so a matching id checks the chosen button and the rest are unchecked;
        // setChecked(true) on an already-checked button raises no new event, so the loop does not
        // recurse.
        if (isChecked) {
            checkedId = buttonView.getId();
            for (int i = 0; i < radioButtons.size(); i++) {
                if (((CustomRadioButton) radioButtons.get(i)).getId() == checkedId) {
                    ((CustomRadioButton) radioButtons.get(i)).setChecked(true);
                    selectionMade = true;
                } else {
                    ((CustomRadioButton) radioButtons.get(i)).setChecked(false);
                }
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(this,new Configuration(newConfig));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.getInstance().resetFontScale(this,new Configuration(getResources().getConfiguration()));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bond_order_form);

        // The toolbar view is bound under the name separator.
        Toolbar toolbar = (Toolbar) binding.separator;
        setupToolbar(toolbar);
        configureToolbar(false);
        setTitle("BOND ORDER FORM");

        binding.fieldLabel13.setTag(false);
        // Places the cursor after any preset quantity text.
        binding.inputField.setSelection(binding.inputField.getText().length());
        binding.inputField.addTextChangedListener(new OrderQuantityWatcher(this));
        binding.submitButton.setOnClickListener(new OrderSubmitClickListener(this));
        binding.fieldLabel13.setOnClickListener(new ViewMoreClickListener(this));

        Bundle extra = this.getIntent().getExtras();
        if (extra != null) {
            bondModel = extra.getParcelable("bondData");
        }

        binding.fieldLabel2.setText(bondModel.bondName);
        binding.fieldLabel4.setText(bondModel.getDisplayDateTime());
        binding.fieldLabel12.setText(bondModel.getFormattedTimestamp());
        // Min and max quantity are shown as plain integers.
        binding.fieldLabel7.setText(String.valueOf(bondModel.minQuantity));
        binding.fieldLabel6.setText(String.valueOf(bondModel.maxQuantity));
        // Prices are integer values in hundredths, scaled by two decimal places.
        // For example, 10050 is shown with two digits, "100.50".
        binding.fieldLabel8.setText(AppUtils.getInstance().formatStringDigits(2,BigDecimal.valueOf(bondModel.issuePrice, 2).toPlainString()));
        // fieldLabel3 shows the same issue price as fieldLabel8, and calculateAmount parses this
        // label back, so its text must stay a number Float.parseFloat accepts.
        binding.fieldLabel3.setText(AppUtils.getInstance().formatStringDigits(2,BigDecimal.valueOf(bondModel.issuePrice, 2).toPlainString()));
        binding.fieldLabel1.setText(AppUtils.getInstance().formatStringDigits(2,BigDecimal.valueOf(bondModel.maxPrice, 2).toPlainString()));
        binding.fieldLabel5.setText(AppUtils.getInstance().formatStringDigits(2,BigDecimal.valueOf(bondModel.minPrice, 2).toPlainString()));
        binding.fieldLabel10.setText(ClientProfile.getInstance().clientDetails.panGirNo);
        // Computes the amount for the quantity text the layout starts with; text that does not
        // parse gives 0.
        calculateAmount();


        // Each of the five DP slots, in order, adds a label only when its dpId is "1" or "2": the
        // exchange code for that id, a space, and the slot's client id. Other ids add nothing, so
        // labels can end up empty.
        labels = new ArrayList<>();
        radioButtons = new ArrayList<>();

        //add dp ids in list of accounts
        if (CustomerSession.getInstance().dpId1.equalsIgnoreCase("1") || CustomerSession.getInstance().dpId1.equalsIgnoreCase("2"))
            labels.add(AppUtils.getInstance().getExchangeCode(CustomerSession.getInstance().dpId1) + " " + CustomerSession.getInstance().dpClientId1);

        if (CustomerSession.getInstance().dpId2.equalsIgnoreCase("1") || CustomerSession.getInstance().dpId2.equalsIgnoreCase("2"))
            labels.add(AppUtils.getInstance().getExchangeCode(CustomerSession.getInstance().dpId2) + " " + CustomerSession.getInstance().dpClientId2);

        if (CustomerSession.getInstance().dpId3.equalsIgnoreCase("1") || CustomerSession.getInstance().dpId3.equalsIgnoreCase("2"))
            labels.add(AppUtils.getInstance().getExchangeCode(CustomerSession.getInstance().dpId3) + " " + CustomerSession.getInstance().dpClientId3);

        if (CustomerSession.getInstance().dpId4.equalsIgnoreCase("1") || CustomerSession.getInstance().dpId4.equalsIgnoreCase("2"))
            labels.add(AppUtils.getInstance().getExchangeCode(CustomerSession.getInstance().dpId4) + " " + CustomerSession.getInstance().dpClientId4);

        if (CustomerSession.getInstance().dpId5.equalsIgnoreCase("1") || CustomerSession.getInstance().dpId5.equalsIgnoreCase("2"))
            labels.add(AppUtils.getInstance().getExchangeCode(CustomerSession.getInstance().dpId5) + " " + CustomerSession.getInstance().dpClientId5);

        //get radio buttons lists ready
        if (labels.size() > 0) {
            // The container is cleared only when at least one label exists; with none, the
            // layout's own content stays and radioButtons is empty.
            binding.formContainer.removeAllViews();
            // When label i+1 exists, its button joins the same row and i advances an extra step.
            // With three labels the first row holds ids 1 then 0, the second holds id 2, and
            // radioButtons is [1, 0, 2].
            for (int i = 0; i < labels.size(); i++) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                // Styled through a themed context; its id is its label index, which
                // onCheckedChanged relies on.
                CustomRadioButton dynamicRadioButton1 = new CustomRadioButton(new ContextThemeWrapper(this, R.style.LeapRadioButtonStyle));
                dynamicRadioButton1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                dynamicRadioButton1.setText(labels.get(i));
                dynamicRadioButton1.setId(i);
                dynamicRadioButton1.setOnCheckedChangeListener(this);

                Resources.Theme theme = getTheme();
                TypedValue typedValue = new TypedValue();
                // Text color comes from the theme's appTextStyle attribute when it resolves;
                // otherwise the style's color stays.
                if(theme.resolveAttribute(R.attr.appTextStyle, typedValue, true)){
                    dynamicRadioButton1.setTextColor(typedValue.data);
                }

                if ((i + 1) < labels.size()) {
                    CustomRadioButton dynamicRadioButton2 = new CustomRadioButton(new ContextThemeWrapper(this, R.style.LeapRadioButtonStyle));
                    dynamicRadioButton2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    dynamicRadioButton2.setText(labels.get(i + 1));
                    dynamicRadioButton2.setId((i + 1));
                    dynamicRadioButton2.setPadding(2, 2, 2, 2);
                    dynamicRadioButton2.setOnCheckedChangeListener(this);

                    TypedValue tv = new TypedValue();
                    if(getTheme().resolveAttribute(R.attr.appTextStyle, tv, true)){
                        dynamicRadioButton2.setTextColor(tv.data);
                    }

                    linearLayout.addView(dynamicRadioButton2);
                    radioButtons.add(dynamicRadioButton2);
                    i = i + 1;
                }
                linearLayout.addView(dynamicRadioButton1);
                radioButtons.add(dynamicRadioButton1);
                binding.formContainer.addView(linearLayout);
                binding.formContainer.invalidate();

            }

            // A single account is checked automatically, which fires onCheckedChanged and sets
            // selectionMade; fieldLabel11 is shown only when there is more than one choice.
            if (labels.size() == 1) {
                ((CustomRadioButton) radioButtons.get(0)).setChecked(true);
                binding.fieldLabel11.setVisibility(View.GONE);
            } else {
                binding.fieldLabel11.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppUtils.getInstance().resetFontScale(this,new Configuration(this.getResources().getConfiguration()));

    }

    /**
     * Amount is quantity times issue price, passed with 2 to formatFloatDigits: quantity "10" and
     * price text "100.50" give 1005.0, shown as "1005.00". Both parses share one try block, so a
     * blank or non-numeric quantity leaves both values at 0, and a bad price leaves the price at
     * 0; either way the amount shows 0.
     */
    public final void calculateAmount()
    {
        long qty=0L;
        float issueprice=0;
        try {
            qty = Long.parseLong(binding.inputField.getText().toString());
            issueprice= Float.parseFloat(binding.fieldLabel3.getText().toString());
        } catch (Exception e) {

        }
        binding.fieldLabel9.setText(AppUtils.getInstance().formatFloatDigits(qty * issueprice, 2));
    }


}
