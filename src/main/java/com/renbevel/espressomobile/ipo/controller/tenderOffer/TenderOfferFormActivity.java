/*
 * Shows and submits a tender-offer order form for one offer passed in through the launching
 * intent, whether the order is new, a modification or a reorder. onCreate fills the form from the
 * intent's offer, builds one radio button per eligible DP account from the customer session, and
 * asks the IPO repository for buyback masters. When that reply reaches onDataLoaded, the matching
 * offer is copied and replaces the form through populateForm. Changes to shares or price flow
 * through updatePriceDisplay into totalAmount. The submit listener validates the inputs in a fixed
 * order, writes amount, quantity and DP id back into the offer, and opens a confirmation dialog.
 */
package com.renbevel.espressomobile.ipo.controller.tenderOffer;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.model.TenderOfferModel;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.scripmaster.models.CashScripInfo;

import app.binding.TenderOfferBindingBase;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import app.ipo.IpoDataRepository;
import app.scripmaster.ScripQueries;
import account.CustomerSession;

import ui.offer.BondConfirmDialogFragment;
import ui.offer.TenderOfferFeedListener;

import feed.FeedListenerAdapter;

import util.ParamReader;

import app.io.ByteReader;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own listener for the DP radio buttons and for the buyback-master request started in
 * onCreate.
 */
public class TenderOfferFormActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, IpoDataRepository.IpoResultListener {
    public TenderOfferBindingBase binding;
    public TenderOfferModel offer;
    /**
     * Collects every master parsed in onDataLoaded; nothing in this class clears it.
     */
    public final ArrayList<TenderOfferModel> offers = new ArrayList();
    /**
     * Holds the first entry of the reply's holdings array; only the master whose scrip code
     * matches scripCode receives its holding figures.
     */
    public JSONObject holdingObject;
    public String scripCode;
    public boolean detailsExpanded;
    public boolean isModify;
    public boolean isReorder;
    public Bundle extras;
    /**
     * Label per eligible DP account, as exchange code, a space, then client id; the index into
     * this list is also the radio button's view id.
     */
    public ArrayList<String> optionLabels;
    /**
     * Holds CustomRadioButton instances in creation order, which is not label order (see
     * buildOptionButtons), so lookups go by view id.
     */
    public ArrayList<Object> radioButtons;
    /**
     * Index into optionLabels of the checked account; it stays 0 until a button is checked.
     */
    public int selectedIndex;
    /**
     * Set to true only in onCheckedChanged and never reset; the submit listener refuses to proceed
     * while it is false.
     */
    public boolean hasSelection;
    /**
     * Last total computed by updatePriceDisplay, copied into the offer's amount on a valid submit.
     */
    public double totalAmount;
    public static final int DEFAULT_OFFSET = 0;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Font scale is reapplied on a copy of the new configuration, so the one passed in is left
        // untouched.
        AppUtils.getInstance().resetFontScale(this, new Configuration(newConfig));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
        this.binding = (TenderOfferBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_tender_form);
        this.binding.offerDetails.tvPriceLabel.setText("Offer/Floor Price (\u20b9)");
        setSupportActionBar((Toolbar) this.binding.toolbar);
        showHomeButton(false);
        // Missing extras leave isModify and isReorder false, which selects the new-order branch
        // below.
        this.extras = getIntent().getExtras();
        if (this.extras != null) {
            this.isModify = this.extras.getBoolean("isModify");
            this.isReorder = this.extras.getBoolean("isReorder");
        }
        // All three branches request the same masters, with this activity as both context and
        // result listener; they differ only in title and button text.
        if (this.isModify) {
            setTitle("MODIFY TENDER OFFER DETAILS");
            this.binding.btnSubmit.setText(getString(R.string.modify_order));
            IpoDataRepository.getInstance().fetchBuybackMasters(this, this);
        } else if (this.isReorder) {
            setTitle("TENDER OFFER DETAILS");
            this.binding.btnSubmit.setText(getString(R.string.place_order));
            IpoDataRepository.getInstance().fetchBuybackMasters(this, this);
        } else {
            setTitle("TENDER OFFER DETAILS");
            this.binding.btnSubmit.setText(getString(R.string.place_order));
            // A new offer (from its notification) takes its type, eligibility and holding from the
            // offer's master, as a reorder does.
            IpoDataRepository.getInstance().fetchBuybackMasters(this, this);
        }
        // Fills the form at once from the intent's offer, so it shows data before the masters
        // reply arrives and still has data if that reply fails.
        this.offer = (TenderOfferModel) this.extras.getParcelable("offerData");
        this.binding.offerDetails.setOffer(this.offer);
        buildOptionButtons();
        this.binding.tvTotalHolding.setText(this.offer.totalHoldingQty);
        this.binding.tvEligibleQty.setText(this.offer.eligibleQty);
        // The holding quantity shown depends on the selected DP account
        if (!this.optionLabels.isEmpty() && this.optionLabels.get(this.selectedIndex).startsWith("12090000")) {
            this.binding.tvHoldingQty.setText(this.offer.primaryDpQty);
        } else {
            this.binding.tvHoldingQty.setText(this.offer.otherDpQty);
        }
        // An empty quantity is shown as 0 rather than blank.
        if (TextUtils.isEmpty(this.offer.quantity)) {
            this.binding.tvOrderedQty.setText("0");
        } else {
            this.binding.tvOrderedQty.setText(this.offer.quantity);
        }
        // offerPrice holds hundredths of a rupee, so "12345" is shown as "123.45"; Locale.US keeps
        // the decimal point independent of the device locale.
        this.binding.etPrice.setText(String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(Float.parseFloat(this.offer.offerPrice) / 100.0f)}));
        this.binding.etSharesOffered.setText("0");
        // Shares were just set to 0, so the total shown starts at 0.
        updatePriceDisplay();
        // Only delisting offers let the user type a price; the field is reset to 0, which on
        // submit means keep the offer's own price.
        if (this.offer.offerType.equalsIgnoreCase("Delisting")) {
            this.binding.etPrice.setEnabled(true);
            this.binding.etPrice.setFocusable(true);
            this.binding.etPrice.setClickable(true);
            this.binding.etPrice.setText("0");
        } else {
            this.binding.etPrice.setEnabled(false);
            this.binding.etPrice.setFocusable(false);
            this.binding.etPrice.setClickable(false);
        }
        // Looks up the offer's scrip in the cash scrip master; without a match no live feed is
        // requested.
        ScripQueries scripQueries = ScripQueries.getInstance();
        String modelCode = this.offer.scripId;
        scripQueries.getClass();
        CashScripInfo info = ScripQueries.getCashScripInfo(this, modelCode);
        if (info != null) {
            // The feed request path is built from the tender-offer feed bit value plus the scrip's
            // exchange and code, and its reply goes to TenderOfferFeedListener through
            // FeedListenerAdapter.
            String bitValue = FeedApiType.getBitValue(FeedApiType.FEEDBITS_TENDER_OFFER);
            String feedUrl = ParamReader.join("https://feed.broker.example/service/feed/getFeed/", ByteReader.toLong(bitValue), "/", bitValue.length()).append("/").append(info.exchange.getValue()).append(info.scripCode).toString();
            new SkRequestSender(this, feedUrl, new FeedListenerAdapter(new TenderOfferFeedListener(this))).sendGetRequest();
        }
        this.binding.btnSubmit.setOnClickListener(new SubmitClickListener());
        // Toggles the extra offer details, keeping detailsExpanded, the label text and the arrow
        // rotation in step.
        this.binding.offerDetails.viewMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (!TenderOfferFormActivity.this.detailsExpanded) {
                    TenderOfferFormActivity.this.binding.offerDetails.detailsLayout.setVisibility(View.VISIBLE);
                    TenderOfferFormActivity.this.binding.offerDetails.tvViewMore.setText(R.string.viewLess);
                    TenderOfferFormActivity.this.binding.offerDetails.ivArrow.setRotation(180.0f);
                    TenderOfferFormActivity.this.detailsExpanded = true;
                    return;
                }
                TenderOfferFormActivity.this.binding.offerDetails.detailsLayout.setVisibility(View.GONE);
                TenderOfferFormActivity.this.binding.offerDetails.tvViewMore.setText(R.string.viewMore);
                TenderOfferFormActivity.this.binding.offerDetails.ivArrow.setRotation(0.0f);
                TenderOfferFormActivity.this.detailsExpanded = false;
            }
        });
        this.binding.etSharesOffered.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unparsable text counts as 0 for either value, so an empty shares field never
                // triggers the warning.
                int maxQty = 0;
                int sharesOffered = 0;
                try {
                    maxQty = Integer.parseInt(TenderOfferFormActivity.this.binding.tvHoldingQty.getText().toString());
                } catch (Exception e) {
                }
                try {
                    sharesOffered = Integer.parseInt(TenderOfferFormActivity.this.binding.etSharesOffered.getText().toString());
                } catch (Exception e2) {
                }
                // Over the holding, only a toast is shown and the total keeps its previous value;
                // for example, holding 50 and typing 60 leaves the total at the figure for the
                // last valid entry.
                if (sharesOffered > maxQty) {
                    AppUtils.getInstance().showToast(TenderOfferFormActivity.this, Toast.LENGTH_SHORT, "Entered value should not be greater than " + maxQty);
                } else {
                    TenderOfferFormActivity.this.updatePriceDisplay();
                }
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable s) {
            }
        });
        // Opens the buy-back terms page in whatever app handles a VIEW intent for that address.
        this.binding.tvTermsLink.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                Intent i = new Intent("android.intent.action.VIEW", Uri.parse("https://www.broker.example/documents/buy-back/buy-back.html"));
                TenderOfferFormActivity.this.startActivity(i);
            }
        });
    }

    /**
     * Validates the form and, when every check passes, hands the updated offer to the confirmation
     * dialog.
     */
    public class SubmitClickListener implements View.OnClickListener {
        SubmitClickListener() {
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // Checks run in order and stop at the first failure, each with its own toast: DP
            // selected, eligible quantity at least 1, shares non-zero, shares within the holding,
            // shares within eligibility, delisting price not negative, then terms accepted.
            boolean isAllValid = false;
            if (!TenderOfferFormActivity.this.hasSelection) {
                AppUtils.getInstance().showToast(TenderOfferFormActivity.this, Toast.LENGTH_SHORT, "Select atleast one DP account");
            } else {
                int eligibleQty = 0;
                int sharesOffered = 0;
                int enteredPrice = 0;
                int qty = 0;
                try {
                    eligibleQty = Integer.parseInt(TenderOfferFormActivity.this.binding.tvEligibleQty.getText().toString());
                } catch (NumberFormatException e) {
                }
                if (eligibleQty < 1) {
                    AppUtils.getInstance().showToast(TenderOfferFormActivity.this, Toast.LENGTH_SHORT, "Eligibility Quantity should be greater than 1.");
                } else {
                    try {
                        sharesOffered = Integer.parseInt(TenderOfferFormActivity.this.binding.etSharesOffered.getText().toString());
                    } catch (NumberFormatException e2) {
                    }
                    if (sharesOffered == 0) {
                        AppUtils.getInstance().showToast(TenderOfferFormActivity.this, Toast.LENGTH_SHORT, "Please enter number of shares offered.");
                    } else {
                        try {
                            qty = Integer.parseInt(TenderOfferFormActivity.this.binding.tvHoldingQty.getText().toString());
                        } catch (NumberFormatException e3) {
                        }
                        // Parsing failures leave qty at 0, so with an unreadable holding any
                        // positive share count fails here.
                        if (sharesOffered > qty) {
                            AppUtils.getInstance().showToast(TenderOfferFormActivity.this, Toast.LENGTH_SHORT, "Entered value should not be greater than " + qty);
                        } else if (sharesOffered > eligibleQty) {
                            AppUtils.getInstance().showToast(TenderOfferFormActivity.this, Toast.LENGTH_SHORT, "No. of shares offered should be less than or equal to eligible quantity.");
                        } else {
                            if (TenderOfferFormActivity.this.offer.offerType.equalsIgnoreCase("Delisting")) {
                                try {
                                    // Only whole numbers parse; a value such as "123.45" fails,
                                    // leaves enteredPrice at 0 and so keeps the offer's price.
                                    enteredPrice = Integer.parseInt(TenderOfferFormActivity.this.binding.etPrice.getText().toString());
                                } catch (NumberFormatException e4) {
                                }
                                // This path returns directly, so isAllValid stays false and no
                                // dialog opens.
                                if (enteredPrice < 0) {
                                    AppUtils.getInstance().showToast(TenderOfferFormActivity.this, Toast.LENGTH_SHORT, "Price should not be less than 0.");
                                    return;
                                } else if (enteredPrice > 0) {
                                    // The price bid is the order's price (held in hundredths), and
                                    // the total follows it; 0 keeps the offer's own price.
                                    TenderOfferFormActivity.this.offer.offerPrice = String.valueOf(enteredPrice * 100);
                                    TenderOfferFormActivity.this.updatePriceDisplay();
                                }
                            }
                            if (!TenderOfferFormActivity.this.binding.cbTerms.isChecked()) {
                                AppUtils.getInstance().showToast(TenderOfferFormActivity.this, Toast.LENGTH_SHORT, "Please select terms and conditions");
                            } else {
                                isAllValid = true;
                            }
                        }
                    }
                }
            }
            // The amount comes from totalAmount, so it reflects the price and share count of the
            // last updatePriceDisplay call.
            if (isAllValid) {
                TenderOfferFormActivity.this.offer.amount = String.valueOf(TenderOfferFormActivity.this.totalAmount);
                TenderOfferFormActivity.this.offer.quantity = TenderOfferFormActivity.this.binding.etSharesOffered.getText().toString();
                // A label such as "X 1234" splits into two parts and gives DP id "1234"; a label
                // with no space, or with more than one, gives its first part.
                String[] parts = TenderOfferFormActivity.this.optionLabels.get(TenderOfferFormActivity.this.selectedIndex).split(" ");
                if (parts.length > 0) {
                    if (parts.length == 2) {
                        TenderOfferFormActivity.this.offer.dpId = parts[1];
                    } else {
                        TenderOfferFormActivity.this.offer.dpId = parts[0];
                    }
                } else {
                    TenderOfferFormActivity.this.offer.dpId = TenderOfferFormActivity.this.optionLabels.get(TenderOfferFormActivity.this.selectedIndex);
                }
                Bundle args = new Bundle();
                args.putParcelable("offerData", TenderOfferFormActivity.this.offer);
                args.putBoolean("isModify", TenderOfferFormActivity.this.isModify);
                args.putBoolean("isCancel", false);
                // Only a modification carries the original order id, taken from the launching
                // intent's extras.
                if (TenderOfferFormActivity.this.isModify) {
                    args.putString("orderId", TenderOfferFormActivity.this.extras.getString("orderId"));
                }
                BondConfirmDialogFragment dialogFragment = new BondConfirmDialogFragment();
                dialogFragment.setArguments(args);
                dialogFragment.show(TenderOfferFormActivity.this.getSupportFragmentManager(), dialogFragment.getTag());
                // The open dialog is also stored on the shared DialogManager instance.
                DialogManager.getInstance(TenderOfferFormActivity.this).colorPickerFragment = dialogFragment;
            }
        }
    }

    /**
     * Rebuilds the DP account choices from the customer session's five DP slots, each included
     * only when its DP id is "1" or "2", then lays the buttons out two per row.
     */
    public final void buildOptionButtons() {
        this.optionLabels = new ArrayList<>();
        this.radioButtons = new ArrayList<>();
        if (CustomerSession.getInstance().dpId1.equalsIgnoreCase("1") || CustomerSession.getInstance().dpId1.equalsIgnoreCase("2")) {
            AppUtils.getInstance().getClass();
            this.optionLabels.add(AppUtils.getExchangeCode(CustomerSession.getInstance().dpId1) + " " + CustomerSession.getInstance().dpClientId1);
        }
        if (CustomerSession.getInstance().dpId2.equalsIgnoreCase("1") || CustomerSession.getInstance().dpId2.equalsIgnoreCase("2")) {
            AppUtils.getInstance().getClass();
            this.optionLabels.add(AppUtils.getExchangeCode(CustomerSession.getInstance().dpId2) + " " + CustomerSession.getInstance().dpClientId2);
        }
        if (CustomerSession.getInstance().dpId3.equalsIgnoreCase("1") || CustomerSession.getInstance().dpId3.equalsIgnoreCase("2")) {
            AppUtils.getInstance().getClass();
            this.optionLabels.add(AppUtils.getExchangeCode(CustomerSession.getInstance().dpId3) + " " + CustomerSession.getInstance().dpClientId3);
        }
        if (CustomerSession.getInstance().dpId4.equalsIgnoreCase("1") || CustomerSession.getInstance().dpId4.equalsIgnoreCase("2")) {
            AppUtils.getInstance().getClass();
            this.optionLabels.add(AppUtils.getExchangeCode(CustomerSession.getInstance().dpId4) + " " + CustomerSession.getInstance().dpClientId4);
        }
        if (CustomerSession.getInstance().dpId5.equalsIgnoreCase("1") || CustomerSession.getInstance().dpId5.equalsIgnoreCase("2")) {
            AppUtils.getInstance().getClass();
            this.optionLabels.add(AppUtils.getExchangeCode(CustomerSession.getInstance().dpId5) + " " + CustomerSession.getInstance().dpClientId5);
        }
        // With no eligible account, the container and tvSelectDp are left as they were and no
        // button exists.
        if (this.optionLabels.size() > 0) {
            this.binding.dpAccountContainer.removeAllViews();
            for (int i = 0; i < this.optionLabels.size(); i++) {
                final LinearLayout ll = new LinearLayout(this);
                ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                ll.setOrientation(LinearLayout.HORIZONTAL);
                CustomRadioButton button = new CustomRadioButton(new ContextThemeWrapper(this, R.style.LeapRadioButtonStyle), null, 0);
                button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                button.setText(this.optionLabels.get(i));
                button.setId(i);
                button.setOnCheckedChangeListener(this);
                // Each row holds label i and label i+1, with i+1 added first so it sits on the
                // left; setting i to nextIndex makes the loop skip it. For five labels the rows
                // are (1,0), (3,2) and (4).
                int nextIndex = i + 1;
                if (nextIndex < this.optionLabels.size()) {
                    CustomRadioButton button2 = new CustomRadioButton(new ContextThemeWrapper(this, R.style.LeapRadioButtonStyle), null, 0);
                    button2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    button2.setText(this.optionLabels.get(nextIndex));
                    button2.setId(nextIndex);
                    button2.setPadding(2, 2, 2, 2);
                    button2.setOnCheckedChangeListener(this);
                    ll.addView(button2);
                    this.radioButtons.add(button2);
                    i = nextIndex;
                }
                ll.addView(button);
                this.radioButtons.add(button);
                this.binding.dpAccountContainer.addView(ll);
                this.binding.dpAccountContainer.invalidate();
            }
            // A single account is checked right away; its change callback sets selectedIndex and
            // hasSelection, and the prompt to select a DP is hidden.
            if (this.optionLabels.size() == 1) {
                ((CustomRadioButton) this.radioButtons.get(0)).setChecked(true);
                this.binding.tvSelectDp.setVisibility(View.INVISIBLE);
                return;
            }
            this.binding.tvSelectDp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the account buttons and refills every field from the model that matched in
     * onDataLoaded, then makes that model the current offer.
     */
    public final void populateForm(TenderOfferModel model) {
        buildOptionButtons();
        // Check the first DP account that matches the current offer's DP id
        for (int i = 0; i < this.optionLabels.size(); i++) {
            // this.offer is still the offer from before this call here, so the match uses its DP
            // id; checking the button runs onCheckedChanged, which updates selectedIndex before it
            // is read below.
            if (this.optionLabels.get(i).contains(this.offer.dpId)) {
                for (Object rb : this.radioButtons) {
                    if (((CustomRadioButton) rb).getId() == i) {
                        ((CustomRadioButton) rb).setChecked(true);
                    }
                }
                break;
            }
        }
        this.binding.tvTotalHolding.setText(model.totalHoldingQty);
        this.binding.tvEligibleQty.setText(model.eligibleQty);
        this.binding.offerDetails.setOffer(model);
        // Reads selectedIndex as set by the check above, or 0 when no label matched.
        if (!this.optionLabels.isEmpty() && this.optionLabels.get(this.selectedIndex).startsWith("12090000")) {
            this.binding.tvHoldingQty.setText(model.primaryDpQty);
        } else {
            this.binding.tvHoldingQty.setText(model.otherDpQty);
        }
        this.binding.tvOrderedQty.setText(model.quantity);
        this.binding.etPrice.setText(String.format(Locale.US, "%.2f", new Object[]{Float.valueOf(Float.parseFloat(model.offerPrice) / 100.0f)}));
        updatePriceDisplay();
        if (model.offerType.equalsIgnoreCase("Delisting")) {
            this.binding.etPrice.setEnabled(true);
            this.binding.etPrice.setFocusable(true);
            this.binding.etPrice.setClickable(true);
            this.binding.etPrice.setText("0");
        } else {
            this.binding.etPrice.setEnabled(false);
            this.binding.etPrice.setFocusable(false);
            this.binding.etPrice.setClickable(false);
        }
        // Shares are taken from the previous offer before the field switches to the model on the
        // next line.
        this.binding.etSharesOffered.setText(this.offer.quantity);
        this.offer = model;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecking is ignored; only a newly checked button changes the selection.
        if (b) {
            this.selectedIndex = compoundButton.getId();
            // Holding quantity follows the chosen account: labels with this prefix show the
            // primary DP quantity, all others the other-DP quantity.
            if (this.optionLabels.get(this.selectedIndex).startsWith("12090000")) {
                this.binding.tvHoldingQty.setText(this.offer.primaryDpQty);
            } else {
                this.binding.tvHoldingQty.setText(this.offer.otherDpQty);
            }
            // The buttons share no group, so this loop keeps only one checked by clearing every
            // button whose id differs; the clears arrive here with b false and are ignored.
            for (int i = 0; i < this.radioButtons.size(); i++) {
                if (((CustomRadioButton) this.radioButtons.get(i)).getId() == this.selectedIndex) {
                    ((CustomRadioButton) this.radioButtons.get(i)).setChecked(true);
                    this.hasSelection = true;
                } else {
                    ((CustomRadioButton) this.radioButtons.get(i)).setChecked(false);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies the font scale on return, in the same way as onCreate.
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
    }

    @Override // app.ipo.IpoDataRepository.IpoResultListener
    public final void onDataLoaded(String response) {
        // Progress is dismissed before parsing, so a malformed reply still clears the spinner.
        AppUtils.getInstance().dismissProgress();
        try {
            JSONObject responseObject = new JSONObject(response);
            // A reply without Master, or any parsing exception, leaves the form with the values
            // from the intent's offer.
            if (responseObject.has("Master")) {
                String result = responseObject.get("Master").toString();
                JSONArray holdings = null;
                if (responseObject.has("Holdings")) {
                    String holdingsObject = responseObject.get("Holdings").toString();
                    holdings = new JSONArray(holdingsObject);
                }
                JSONArray ja = new JSONArray(result);
                // Only the first holdings entry is used; its scrip code decides which master
                // receives holding quantities.
                if (holdings != null && holdings.length() > 0) {
                    this.holdingObject = holdings.getJSONObject(0);
                    this.scripCode = this.holdingObject.getString("SHAREKHAN_SCRIP_CODE");
                }
                for (int i = 0; i < ja.length(); i++) {
                    TenderOfferModel model = new TenderOfferModel();
                    JSONObject jsonObject = ja.getJSONObject(i);
                    if (jsonObject != null) {
                        IpoDataRepository.getInstance().parseTenderOfferSummary(jsonObject, model);
                        // Masters for other scrips are marked with holding status "N" and carry no
                        // holding figures.
                        if (this.scripCode != null && this.scripCode.equalsIgnoreCase(model.scripCode)) {
                            IpoDataRepository.getInstance().parseTenderOfferHoldings(this.holdingObject, model);
                        } else {
                            model.holdingStatus = "N";
                        }
                        this.offers.add(model);
                    }
                }
                // The first master whose scrip code equals the current offer's is copied field by
                // field into a fresh model; later matches are ignored because of the return.
                for (int i = 0; i < this.offers.size(); i++) {
                    TenderOfferModel matchedOffer = new TenderOfferModel();
                    if (this.offer.scripCode.equalsIgnoreCase(this.offers.get(i).scripCode)) {
                        // scripId takes the master's scripCode, and totalOfferSize repeats
                        // offerSize.
                        matchedOffer.scripId = this.offers.get(i).scripCode;
                        matchedOffer.amount = this.offers.get(i).amount;
                        matchedOffer.offerSize = this.offers.get(i).offerSize;
                        matchedOffer.totalOfferSize = this.offers.get(i).offerSize;
                        matchedOffer.status = this.offers.get(i).status;
                        matchedOffer.dpId = this.offers.get(i).dpId;
                        matchedOffer.dpClientId = this.offers.get(i).dpClientId;
                        matchedOffer.buybackId = this.offers.get(i).buybackId;
                        matchedOffer.recordDate = this.offers.get(i).recordDate;
                        matchedOffer.quantity = this.offers.get(i).quantity;
                        matchedOffer.offerId = this.offers.get(i).offerId;
                        matchedOffer.offerType = this.offers.get(i).offerType;
                        matchedOffer.offerPrice = this.offers.get(i).offerPrice;
                        matchedOffer.scripCode = this.offers.get(i).scripCode;
                        matchedOffer.eligibleQty = this.offers.get(i).eligibleQty;
                        matchedOffer.companyName = this.offers.get(i).companyName;
                        matchedOffer.isin = this.offers.get(i).isin;
                        matchedOffer.openDate = this.offers.get(i).openDate;
                        matchedOffer.closeDate = this.offers.get(i).closeDate;
                        matchedOffer.entitlementRatio = this.offers.get(i).entitlementRatio;
                        matchedOffer.primaryDpQty = this.offers.get(i).primaryDpQty;
                        matchedOffer.totalHoldingQty = this.offers.get(i).totalHoldingQty;
                        matchedOffer.otherDpQty = this.offers.get(i).otherDpQty;
                        matchedOffer.holdingStatus = this.offers.get(i).holdingStatus;
                        populateForm(matchedOffer);
                        return;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Nothing is done with list results.
     */
    @Override // app.ipo.IpoDataRepository.IpoResultListener
    public final void onListLoaded(int dataTag, ArrayList list) {
    }

    /**
     * Errors are toasted only when the message is non-empty.
     */
    @Override // app.ipo.IpoDataRepository.IpoResultListener
    public final void onError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            AppUtils.getInstance().showToast(this, Toast.LENGTH_SHORT, msg);
        }
    }

    /**
     * Recomputes the total as whole rupees of the price times the shares entered, storing it in
     * totalAmount and showing it grouped.
     */
    public final void updatePriceDisplay() {
        int basePrice;
        int sharesOffered;
        try {
            // Integer division drops the paise: "12345" gives 123, so 10 shares give 1230. An
            // unparsable price counts as 0.
            basePrice = Integer.parseInt(this.offer.offerPrice) / 100;
        } catch (NumberFormatException e) {
            basePrice = 0;
        }
        try {
            sharesOffered = Integer.parseInt(this.binding.etSharesOffered.getText().toString());
        } catch (NumberFormatException e2) {
            sharesOffered = 0;
        }
        // Either value missing or unreadable gives a total of 0.
        this.totalAmount = basePrice * sharesOffered;
        TextView textView = this.binding.tvTotalAmount;
        AppUtils.getInstance().getClass();
        textView.setText(AppUtils.formatAmountGrouped(this.totalAmount, false, 0));
    }
}
