/*
 * Runs the bid form for an offer-for-sale order: it reads the order and launch options from the
 * intent extras, looks up the scrip on the NC and BC exchanges, shows floor and cut-off prices,
 * and keeps the order value in step with the quantity and price fields. A Handler-driven pollTask
 * calls fetchFeed to request last-traded prices, and updatePrices draws feed items into the NC and
 * BC price views. The shared isPolling flag and handler link pollTask with onCreate, onResume,
 * onPause and onDestroy. On a valid submit, the click handler writes the bid into the launch
 * extras and opens an OfsConfirmationSheet with them. onDataLoaded reads the "status|message"
 * result and either shows a toast or closes the form.
 */
package com.renbevel.espressomobile.ipo.controller.ofs;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import ipo.ofs.OfsConfirmationSheet;
import ipo.ofs.OrderFormCallback;

import app.ipo.IpoDataRepository;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.model.IpoModel;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.DecimalInputWatcher;
import app.core.SkRequestSender;

import app.shake.ShakeHandler;

import app.binding.OfsFormBinding;

import app.dialog.DialogManager;

import app.scripmaster.ScripQueries;

import feed.FeedItem;
import feed.FeedListenerAdapter;

import app.io.ByteReader;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class OFSOrderFormActivity extends BaseActivity implements IpoDataRepository.IpoResultListener, TextWatcher, CompoundButton.OnCheckedChangeListener {

    /**
     * Launch bundle from the intent. On submit it is filled with the bid fields and handed to the
     * confirmation sheet as its arguments, so the sheet also gets the original keys such as
     * isModify, bidId and apiCat.
     */
    public Bundle extras;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Scrip for the same scrip code on NC and on BC. Either may be null, and fetchFeed,
     * updatePrices and the exchange label each check them separately.
     */
    public IScrip nseScrip, bseScrip;
    public Handler handler;
    public IpoModel ipoModel;
    public boolean isModify;
    /**
     * Gate for pollTask. A run fetches only while this is true and clears it. onCreate and
     * onResume set it, and onPause and onDestroy clear it.
     */
    public boolean isPolling;
    /**
     * Last and previous last-traded price per exchange. The previous value is passed to
     * setChangeColorText next to the new one.
     */
    public float prevNcPrice, bcPrice, ncPrice, prevBcPrice;

    public OfsFormBinding binding;

    /**
     * Activity oncreate method
     * Get bundle data and populate the UI
     * Start the price refresh
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The font scale is reset before setContentView, so the layout is inflated after the
        // reset.
        super.onCreate(savedInstanceState);
        AppUtils appUtils = AppUtils.getInstance();
        Configuration configuration = new Configuration(getResources().getConfiguration());
        appUtils.resetFontScale(this, configuration);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ofs_form);

        setToolbar((Toolbar) binding.toolbar);
        setBackEnabled(false);
        setTitle("OFS ORDER FORM");
        handler = new Handler();
        extras = getIntent().getExtras();
        if (extras != null) {
            isModify = extras.getBoolean("isModify");
            if (isModify) {
                setTitle("MODIFY OFS ORDER");
            }
            else {
                setTitle("OFS ORDER FORM");
            }
            ipoModel = extras.getParcelable("ofsData");
            String bidPrice=extras.getString("bidPrice");
            if (ipoModel != null) {
                String scripcode = ipoModel.scripCode;

                // Both lookups use the same scrip code and differ only in the exchange value
                // passed.
                nseScrip = ScripQueries.getInstance().getScripInfo3(this, Exchanges.NC.getValue(), scripcode);
                bseScrip = ScripQueries.getInstance().getScripInfo3(this, Exchanges.BC.getValue(), scripcode);
                // Pending runs are removed before the flag is set and the task runs, so only one
                // polling chain exists and the first fetch happens at once instead of after a
                // delay.
                if (handler != null) {
                    handler.removeCallbacks(pollTask);
                    isPolling = false;
                }
                isPolling = true;
                pollTask.run();

                // The company name falls back to the NC scrip description. If both are missing,
                // the view keeps its layout text.
                if (TextUtils.isEmpty(ipoModel.companyName)) {
                    if (nseScrip != null) {
                        binding.scripName.setText(nseScrip.getDescription(this));
                    }
                } else {
                    binding.scripName.setText(ipoModel.companyName);
                }
                // The click handler parses floorPrice back with Float.parseFloat, so this text
                // must stay a plain number. If that parse fails, the form is marked invalid with
                // no toast.
                binding.floorPrice.setText(AppUtils.getInstance().formatStringDigits(2, ipoModel.floorPrice));
                binding.cutOffPrice.setText(AppUtils.getInstance().formatStringDigits(2, ipoModel.cutOffPrice));
                // These setText calls come before the text watchers are attached further down, so
                // they do not trigger updateOrderValue. That is why it is called explicitly below.
                binding.bidQuantityInput.setText(ipoModel.quantity);
                binding.bidPriceInput.setText(bidPrice);
            }
            // In modify mode, apiCat 1 restores a cut-off bid. The checkbox listener is not
            // attached yet, so setChecked does not fire onCheckedChanged, and the price field is
            // locked and filled with the cut-off price inline.
            if (isModify) {
                long bidId = extras.getLong("bidId");
                short apiCategory = extras.getShort("apiCat");
                if (apiCategory == 1) {
                    binding.cutOffCheckBox.setChecked(true);

                    binding.bidPriceInput.setEnabled(false);
                    binding.bidPriceInput.setCursorVisible(false);
                    binding.bidPriceInput.setFocusable(false);
                    binding.bidPriceInput.setFocusableInTouchMode(false);
                    if (ipoModel != null) {
                        binding.bidPriceInput.setText(AppUtils.getInstance().formatStringDigits(2, ipoModel.cutOffPrice));
                    }
                } else {
                    binding.cutOffCheckBox.setChecked(false);
                    binding.bidPriceInput.setEnabled(true);
                    binding.bidPriceInput.setCursorVisible(true);
                    binding.bidPriceInput.setFocusable(true);
                    binding.bidPriceInput.setFocusableInTouchMode(true);
                    // Puts the cursor after the existing price text so editing continues at the
                    // end.
                    binding.bidPriceInput.setSelection(binding.bidPriceInput.getText().toString().length());
                }
                binding.orderId.setVisibility(View.VISIBLE);
                // getLong returns 0 when bidId is missing, which would show "Order ID #0".
                binding.orderId.setText("Order ID #" + bidId);
                binding.placeOrderButton.setText(getString(R.string.modify_order));
            }
            else {
                // Attaching the listener first means setChecked(true) fires onCheckedChanged when
                // the box was unchecked. That locks the field and replaces the bidPrice extra with
                // the cut-off price.
                binding.cutOffCheckBox.setOnCheckedChangeListener(this);
                binding.cutOffCheckBox.setChecked(true);
            }
            // Runs only when extras exist. Without extras the order value keeps its layout text
            // until a field changes.
            updateOrderValue();
        }

        // Live hint on the quantity field. It only sets an error on the field, and submit still
        // does its own checks.
        binding.bidQuantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    String quantity = String.valueOf(charSequence);
                    if (!TextUtils.isEmpty(quantity)) {
                        // Example: with maxQuantity 1000, typing "1500" sets the max-quantity
                        // error and "0" sets the greater-than-zero error. A failure while parsing
                        // or checking is swallowed, so the field just shows no error.
                        long qty = Long.parseLong(quantity);
                        if (qty == 0) {
                            binding.bidQuantityInput.setError("Bid Quantity should be greater than 0.");
                        } else {
                            if (qty > ipoModel.maxQuantity) {
                                binding.bidQuantityInput.setError("Bid Quantity should not be greater than max qty " + ipoModel.maxQuantity);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });

        // Validation runs in stages: quantity, then price against floor, then the price step, then
        // order value, then terms. Each stage runs only if the earlier ones passed, so at most the
        // first failure is shown as a toast.
        binding.placeOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isValid = true;
                try {

                    if (TextUtils.isEmpty(binding.bidQuantityInput.getText().toString())) {

                        AppUtils.getInstance().showToast(OFSOrderFormActivity.this, Toast.LENGTH_SHORT, "Enter Bid Quantity.");
                        isValid = false;
                    } else {
                        // A value too long for a long throws NumberFormatException and gets the
                        // same "Enter Bid Quantity." toast as an empty field.
                        long qty = Long.parseLong(binding.bidQuantityInput.getText().toString());
                        if (qty < 1) {
                            isValid = false;
                            AppUtils.getInstance().showToast(OFSOrderFormActivity.this, Toast.LENGTH_SHORT, "Bid Quantity should not be less than 1.");
                        } else if (qty > ipoModel.maxQuantity) {
                            isValid = false;
                            AppUtils.getInstance().showToast(OFSOrderFormActivity.this, Toast.LENGTH_SHORT, "Bid Quantity should not be greater than max qty " + ipoModel.maxQuantity);
                        }
                    }
                } catch (NumberFormatException e) {
                    isValid = false;
                    AppUtils.getInstance().showToast(OFSOrderFormActivity.this, Toast.LENGTH_SHORT, "Enter Bid Quantity.");
                }
                if (isValid) {

                    try {
                        if (TextUtils.isEmpty(binding.bidPriceInput.getText().toString())) {
                            AppUtils.getInstance().showToast(OFSOrderFormActivity.this, Toast.LENGTH_SHORT, "Enter Bid Price.");
                            isValid = false;

                        } else {

                            float price = Float.parseFloat(binding.bidPriceInput.getText().toString());
                            // Compares against the floor price as displayed, not against ipoModel
                            // directly. Example: floor 100.00 and bid 99.95 is rejected.
                            if (price < Float.parseFloat(binding.floorPrice.getText().toString())) {
                                AppUtils.getInstance().showToast(OFSOrderFormActivity.this, Toast.LENGTH_SHORT, "Bid price should not be less than Floor Price");
                                isValid = false;

                            }
                        }
                    } catch (Exception e) {
                        isValid = false;

                    }

                    if (isValid) {
                        boolean isPriceValidIncremental = true;
                        // The price is rounded to two decimals with "%.2f" in Locale.US, so the
                        // decimal point is a dot that the US-locale DecimalFormat below can parse.
                        // Example: "101.25" becomes "101.25".
                        String strNumber = Double.valueOf(
                                Double.parseDouble(String.format(Locale.US, "%.2f",
                                        Float.parseFloat(binding.bidPriceInput.getText().toString())))).toString();

                        try {
                            NumberFormat numberFormat = DecimalFormat.getInstance(Locale.US);

                            DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
                            decimalFormat.setParseBigDecimal(true);
                            BigDecimal bigDecimal = (BigDecimal) decimalFormat.parse(strNumber);
                            // Math.round absorbs binary error from doubleValue()*100. For example,
                            // a product just under 10125 still rounds to 10125.
                            long centsUnit =
                                    Math.round(bigDecimal.doubleValue() * 100);

                            // The price must be a whole multiple of 5 cents. Example: 101.25 gives
                            // 10125, which passes, while 101.23 gives 10123 with remainder 3 and
                            // is rejected. If parsing throws, the flag stays true and the check is
                            // skipped.
                            if (centsUnit % (long) 5 != 0) {
                                isPriceValidIncremental = false;
                            }
                        } catch (Exception e) {
                        }

                        if (!isPriceValidIncremental) {
                            isValid = false;
                            AppUtils.getInstance().showToast(OFSOrderFormActivity.this, Toast.LENGTH_SHORT, "Bid price should be in the range of 0.05 paise incremental.");
                        } else {

                            try {
                                // Reads the value written by updateOrderValue. Example: 2000 ×
                                // 100.05 shows 200100.00, which is over 200000 and is rejected,
                                // while 1999 × 100.05 = 200000.- wait, 200099.95 is also rejected,
                                // so the quantity must drop to 1998 (199899.90) to pass. A parse
                                // failure skips this check.
                                if (Double.parseDouble(binding.orderValue.getText().toString()) > 200000) {
                                    isValid = false;
                                    AppUtils.getInstance().showToast(OFSOrderFormActivity.this, Toast.LENGTH_SHORT, "Order Value should not be greater than 2 lakh");
                                }
                            } catch (Exception e) {

                            }
                        }

                    }

                    if (isValid) {
                        if (!binding.termsCheckBox.isChecked()) {
                            isValid = false;
                            AppUtils.getInstance().showToast(OFSOrderFormActivity.this, Toast.LENGTH_SHORT, "Please select terms and conditions.");
                        }
                    }
                }
                 // The label is "NSE", "BSE" or "NSE | BSE" depending on which scrips were found,
                 // and stays empty if neither was.
                 if (isValid){
                    String exchangeType = "";
                    if (nseScrip != null) {
                        exchangeType = "NSE";
                    } else if (bseScrip != null) {
                        exchangeType = "BSE";
                    }
                    if (nseScrip != null && bseScrip != null) {
                        exchangeType = "NSE" + " | " + "BSE";
                    }

                    extras.putString("exchange", exchangeType);

                    extras.putString("bidPrice", binding.bidPriceInput.getText().toString());
                        // The quantity is normalised through a long parse, so "0050" is stored as
                        // "50". The updated model is then put back under "ofsData".
                        ipoModel.quantity = String.valueOf(Long.parseLong(binding.bidQuantityInput.getText().toString()));
                        extras.putBoolean("isCutOffChecked", binding.cutOffCheckBox.isChecked());
                        extras.putParcelable("ofsData", ipoModel);

                        // The sheet receives this activity's extras bundle itself as its
                        // arguments, including the keys written just above.
                        OfsConfirmationSheet colorPickerFragment = new OfsConfirmationSheet();
                        colorPickerFragment.setArguments(OFSOrderFormActivity.this.extras);
                        colorPickerFragment.show(getSupportFragmentManager(), colorPickerFragment.getTag());

                        // DialogManager keeps a reference to the open sheet in its
                        // colorPickerFragment field.
                        DialogManager.getInstance(OFSOrderFormActivity.this).colorPickerFragment = colorPickerFragment;

                }
            }
        });
        // The activity's own watcher recomputes the order value on every change to either input.
        binding.bidQuantityInput.addTextChangedListener(this);
        binding.bidPriceInput.addTextChangedListener(this);

        // Added after the activity's watcher, so on each price change updateOrderValue runs before
        // this watcher sees the text.
        binding.bidPriceInput.addTextChangedListener(new DecimalInputWatcher(binding.bidPriceInput, 9, 2));

        if (!TextUtils.isEmpty(binding.bidQuantityInput.getText().toString())) {
            binding.bidQuantityInput.setSelection(binding.bidQuantityInput.getText().toString().length());
        }

        // Attaches the listener in modify mode too. In new-order mode it replaces the same
        // listener set earlier.
        binding.cutOffCheckBox.setOnCheckedChangeListener(this);

        // Opens the offer document in whatever app handles ACTION_VIEW for the URI.
        binding.termsLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.broker.example/documents/ofs/offer.html"));
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the feed request from the OFS feed bits. The bit string is converted to a long by
     * ByteReader.toLong, and its length is sent as the bit position.
     */
    public static void fetchFeed(OFSOrderFormActivity activity) {
        String feedApiType = FeedApiType.getBitValue(FeedApiType.FEEDBITS_OFS);
        long feedBits = ByteReader.toLong(feedApiType);
        int apiFeedBitPos = feedApiType.length();

        String instrumentList = "";

        // Each instrument is the exchange value followed by that scrip's getLotSize(),
        // comma-joined with NC first when both exist. With neither scrip, the list is empty and
        // the path ends in a slash.
        if (activity.nseScrip != null) {
            instrumentList = Exchanges.NC.getValue() + String.valueOf(activity.nseScrip.getLotSize());
            if (activity.bseScrip != null) {
                instrumentList += "," + Exchanges.BC.getValue() + activity.bseScrip.getLotSize();
            }
        } else if (activity.bseScrip != null) {
            instrumentList = String.valueOf(Exchanges.BC.getValue()) + activity.bseScrip.getLotSize();
        }

        String url = "https://mobile.broker.example/service/feed/getFeed/" + feedBits + "/" + apiFeedBitPos + "/" + instrumentList;
        // The response goes through FeedListenerAdapter to an OrderFormCallback bound to this
        // activity.
        new SkRequestSender(activity, url, new FeedListenerAdapter(new OrderFormCallback(activity)))
                .sendGetRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts polling the same way as onCreate, with an immediate fetch. Removing callbacks
        // first keeps a single chain even though onCreate already started one.
        if (handler != null) {
            handler.removeCallbacks(pollTask);
            isPolling = false;
        }
        isPolling = true;
        pollTask.run();
        try {
            // Registers shake detection with this activity's fragment manager. Any failure is
            // ignored so the form still opens.
            ShakeHandler.instance.register(this, getSupportFragmentManager());
        }
        catch (Exception e) {}
        AppUtils appUtils = AppUtils.getInstance();
        Configuration configuration = new Configuration(getResources().getConfiguration());
        appUtils.resetFontScale(this, configuration);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setTitle("OFS ORDER FORM");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing callbacks and clearing the flag stops polling while the form is hidden, so no
        // queued run fetches in the background.
        if (handler != null) {
            handler.removeCallbacks(pollTask);
            isPolling = false;
        }
        try {
            // Unregisters the shake listener registered in onResume. Failures are ignored.
            ShakeHandler.sensorManager.unregisterListener(ShakeHandler.shakeListener);
        }
        catch (Exception e) {}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same teardown as onPause, so no queued pollTask run outlives the activity.
        if (handler != null) {
            handler.removeCallbacks(pollTask);
            isPolling = false;
        }

    }

    @Override
    public void onError(String err) {
        // Empty error strings are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(err)) {
            AppUtils.getInstance().showToast(this, Toast.LENGTH_SHORT, err);
        }
    }

    @Override
    public void onDataLoaded(String data) {
        if (!TextUtils.isEmpty(data)) {
            if (data.contains("|")) {
                String response[] = data.split("\\|");
                if (response[0].equalsIgnoreCase("0")) {
                    if (response.length == 2) {
                        AppUtils.getInstance().showToast(OFSOrderFormActivity.this, Toast.LENGTH_LONG, response[1]);
                    } else {
                        AppUtils.getInstance().showToast(OFSOrderFormActivity.this, Toast.LENGTH_LONG, "There is some technical issue,kindly try after some time.");
                    }
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void onListLoaded(int i, ArrayList arrayList) {

    }

    /**
     * Once a fetch runs, the flag stays false, and each later run only reschedules at one tenth of
     * the interval until something sets it true again. Example: with a 5000 ms interval, the next
     * run comes 5000 ms after a fetch, then every 500 ms. In MANUAL mode nothing is rescheduled,
     * so fetches happen only on create and resume.
     */
    public final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (isPolling) {
                    isPolling = false;
                    fetchFeed(OFSOrderFormActivity.this);
                    if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                        handler.postDelayed(pollTask, AppUtils.timeIntervalMode);
                    }
                }
                else {
                    if (handler != null) {
                        if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                            handler.postDelayed(pollTask, AppUtils.timeIntervalMode / 10);
                        }
                    }
                }
            }
            catch (Exception e) {}
        }
    };

    /**
     * Fills in the NC and BC last-traded prices from the feed. The first item is checked for NC
     * and, failing that, for BC. The second item, when there is one, is checked only for BC. An
     * empty list shows "0.0" for each exchange that has a scrip.
     */
    public static void updatePrices(OFSOrderFormActivity activity, ArrayList data) {
        if (data.size() > 0) {

            if (activity.nseScrip != null) {

                activity.binding.nseLabel.setVisibility(View.VISIBLE);
                activity.binding.nsePrice.setVisibility(View.VISIBLE);
                if (((FeedItem) data.get(0)).exchange == Exchanges.NC.getValue()) {
                    activity.binding.nsePrice.setText(((FeedItem) data.get(0)).getLtpString());
                    // The old NC price is saved before the new one, so setChangeColorText gets
                    // both the previous and the new value.
                    activity.prevNcPrice = activity.ncPrice;
                    activity.ncPrice = ((FeedItem) data.get(0)).getLtp();
                    AppUtils.getInstance().setChangeColorText(activity, ((FeedItem) data.get(0)).getLtpString(), activity.prevNcPrice,

                            ((FeedItem) data.get(0)).getLtp(), ((FeedItem) data.get(0)).exchange,
                            activity.binding.nsePrice);
                } else {
                    // With an NC scrip but a first item from another exchange, the NC price reads
                    // "0.0".
                    activity.binding.nsePrice.setText("0.0");
                }

                if (activity.bseScrip != null) {
                    // The divider between the two price blocks is shown only when both scrips
                    // exist.
                    activity.binding.priceDivider.setVisibility(View.VISIBLE);
                    activity.binding.bseLabel.setVisibility(View.VISIBLE);
                    activity.binding.bsePrice.setVisibility(View.VISIBLE);
                    // The previous BC price is saved before the match check. If no BC item
                    // arrives, the stored prices stay equal and the BC text is left unchanged.
                    activity.prevBcPrice = activity.bcPrice;
                    if (((FeedItem) data.get(0)).exchange == Exchanges.BC.getValue()) {
                        activity.binding.bsePrice.setText(((FeedItem) data.get(0)).getLtpString());
                        activity.bcPrice = ((FeedItem) data.get(0)).getLtp();
                        AppUtils.getInstance().setChangeColorText(activity, ((FeedItem) data.get(0)).getLtpString(), activity.prevBcPrice,
                                ((FeedItem) data.get(0)).getLtp(), ((FeedItem) data.get(0)).exchange,
                                activity.binding.bsePrice);
                    } else {
                        // The second item is read only when the list has more than one entry.
                        if (data.size() > 1 && ((FeedItem) data.get(1)).exchange == Exchanges.BC.getValue()) {
                            activity.binding.bsePrice.setText(((FeedItem) data.get(1)).getLtpString());
                            activity.bcPrice = ((FeedItem) data.get(1)).getLtp();
                            AppUtils.getInstance().setChangeColorText(activity, ((FeedItem) data.get(1)).getLtpString(), activity.prevBcPrice,
                                    ((FeedItem) data.get(1)).getLtp(), ((FeedItem) data.get(1)).exchange,
                                    activity.binding.bsePrice);
                        }
                    }
                }

            } else {
                // BC-only case: no NC views or divider are shown.
                if (activity.bseScrip != null) {
                    activity.binding.bseLabel.setVisibility(View.VISIBLE);
                    activity.binding.bsePrice.setVisibility(View.VISIBLE);
                    activity.prevBcPrice = activity.bcPrice;
                    if (((FeedItem) data.get(0)).exchange == Exchanges.BC.getValue()) {
                        activity.binding.bsePrice.setText(((FeedItem) data.get(0)).getLtpString());
                        activity.bcPrice = ((FeedItem) data.get(0)).getLtp();
                        AppUtils.getInstance().setChangeColorText(activity, ((FeedItem) data.get(0)).getLtpString(), activity.prevBcPrice,
                                ((FeedItem) data.get(0)).getLtp(), ((FeedItem) data.get(0)).exchange,
                                activity.binding.bsePrice);
                    } else {
                        if (((FeedItem) data.get(1)).exchange == Exchanges.BC.getValue()) {
                            activity.binding.bsePrice.setText(((FeedItem) data.get(1)).getLtpString());
                            activity.bcPrice = ((FeedItem) data.get(1)).getLtp();
                            AppUtils.getInstance().setChangeColorText(activity, ((FeedItem) data.get(1)).getLtpString(), activity.prevBcPrice,
                                    ((FeedItem) data.get(1)).getLtp(), ((FeedItem) data.get(1)).exchange,
                                    activity.binding.bsePrice);
                        }
                    }
                }
            }

        } else {
            // Empty feed: each exchange that has a scrip shows "0.0", and the stored prices are
            // left as they were.
            if (activity.nseScrip != null) {

                activity.binding.nseLabel.setVisibility(View.VISIBLE);
                activity.binding.nsePrice.setVisibility(View.VISIBLE);
                activity.binding.nsePrice.setText("0.0");
                if (activity.bseScrip != null) {
                    activity.binding.priceDivider.setVisibility(View.VISIBLE);
                    activity.binding.bseLabel.setVisibility(View.VISIBLE);
                    activity.binding.bsePrice.setVisibility(View.VISIBLE);
                    activity.binding.bsePrice.setText("0.0");
                }
            } else {
                if (activity.bseScrip != null) {
                    activity.binding.bseLabel.setVisibility(View.VISIBLE);
                    activity.binding.bsePrice.setVisibility(View.VISIBLE);
                    activity.binding.bsePrice.setText("0.0");
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs for both quantity and bid price, since this activity watches both fields.
        updateOrderValue();
    }

    /**
     * Order value is quantity times price. If either field fails to parse, it counts as zero, so
     * for example an empty price shows 0.00. The product is computed in double, so paise are kept
     * for large values.
     */
    public void updateOrderValue() {
        long qty = 0;
        double price = 0.0;

        try {
            qty = Long.parseLong(binding.bidQuantityInput.getText().toString());
            price = Double.parseDouble(binding.bidPriceInput.getText().toString());

        } catch (NumberFormatException e) {
        }

        // The long quantity is widened to double. Example: 150 × 101.25 gives 15187.5, shown as
        // "15187.50". Locale.US keeps a dot decimal so the submit check can parse it back.
        double orderValue = qty * price;
        binding.orderValue.setText(String.format(Locale.US, "%.2f", orderValue));
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * The cut-off box switches between a fixed cut-off price and a free price that starts at the
     * floor. Each setText here also runs updateOrderValue through the activity's text watcher.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // Checked: the field is made uneditable and set to the cut-off price, so the submitted
        // price always equals cut-off while the box is ticked.
        if (isChecked) {
            binding.bidPriceInput.setEnabled(false);
            binding.bidPriceInput.setCursorVisible(false);
            binding.bidPriceInput.setFocusable(false);
            binding.bidPriceInput.setFocusableInTouchMode(false);
            if (ipoModel != null) {
                binding.bidPriceInput.setText(AppUtils.getInstance().formatStringDigits(2, ipoModel.cutOffPrice));
            }
        } else {
            binding.bidPriceInput.setEnabled(true);
            binding.bidPriceInput.setCursorVisible(true);
            binding.bidPriceInput.setFocusable(true);
            binding.bidPriceInput.setFocusableInTouchMode(true);
            // The cursor is placed at the end of the current text before the floor price replaces
            // it.
            binding.bidPriceInput.setSelection(binding.bidPriceInput.getText().toString().length());
            if (ipoModel != null) {
                binding.bidPriceInput.setText(AppUtils.getInstance().formatStringDigits(2, ipoModel.floorPrice));
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the font-scale reset to the new configuration, the same as onCreate and
        // onResume.
        super.onConfigurationChanged(newConfig);
        AppUtils appUtils = AppUtils.getInstance();
        Configuration configuration = new Configuration(newConfig);
        appUtils.resetFontScale(this, configuration);
    }


}
