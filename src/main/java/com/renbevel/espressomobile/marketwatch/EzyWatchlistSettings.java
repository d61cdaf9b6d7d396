/*
 * Settings screen for an option watchlist, where the user picks a symbol, an expiry, a strike
 * price and a strike difference, and ticks a set of show flags. onCreate builds the four dropdowns
 * and wires the checkbox and radio rules. It then restores the last saved JSON from
 * MarketWatchPreference while the initializing flag is set. The restore calls selectSymbol, which
 * refills the expiries and calls loadStrikes; loadStrikes either applies the saved strike or
 * requests a feed through WatchlistManager. Saving validates the range fields, stores the JSON
 * locally, posts it through MarketWatchApi and finishes with result code 787.
 */
package com.renbevel.espressomobile.marketwatch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.binding.ActivityEzyWatchlistSettingsBinding;
import app.core.AppUtils;
import app.dialog.DialogManager;
import app.scripmaster.ScripQueries;
import app.ui.PopupListAdapter;
import app.watchlist.WatchlistManager;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import network.NetworkUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.instrument.PriceValue;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Save and cancel both finish with result code 787. Only a save the server accepts adds the
 * "success" extra, so a caller tells the two apart by that extra.
 */
public class EzyWatchlistSettings extends BaseActivity {

    public ActivityEzyWatchlistSettingsBinding binding;
    /**
     * Default until the saved settings are restored; the strike difference listener compares it
     * with "NIFTY", ignoring case.
     */
    public String symbol = "NIFTY";
    /**
     * Saved expiry text, which selectSymbol looks up in each new expiry list, falling back to the
     * first entry when it is empty or absent. It is only assigned during restore, so later symbol
     * changes still try it first.
     */
    public String expiry;
    /**
     * Saved strike label, held until loadStrikes runs during restore; it is cleared after one use,
     * so later reloads start at the first strike.
     */
    public String pendingStrikePrice = "";
    /**
     * Both lists are cleared and refilled in place, and their adapters are then notified; they
     * hold the strings shown in the dropdowns.
     */
    public ArrayList expiries = new ArrayList();
    public ArrayList strikes = new ArrayList();
    /**
     * Indexes into strikes, expiries and strikeDiffs; the save handler reads the chosen values
     * through them, so each must stay within its list.
     */
    public int selectedStrikeIndex = 0;
    public int selectedExpiryIndex = 0;
    public int selectedStrikeDiffIndex = 0;
    /**
     * Theme text colours: the active one marks the enabled choice, and the inactive one greys out
     * disabled fields and the unselected radio label.
     */
    public int activeColor;
    public int inactiveColor;

    public ListPopupWindow symbolPopup;
    public ListPopupWindow expiryPopup;
    public ListPopupWindow strikePopup;
    public ListPopupWindow strikeDiffPopup;
    public PopupListAdapter symbolAdapter;
    public PopupListAdapter expiryAdapter;
    public PopupListAdapter strikeAdapter;
    public PopupListAdapter strikeDiffAdapter;
    /**
     * Holds "50" then "100" once onCreate has run; index 0 and index 1 stand for these two values
     * elsewhere in the class.
     */
    public ArrayList<String> strikeDiffs=new ArrayList<>();
    // true while the saved settings are being restored in onCreate
    public boolean initializing=false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try{
            // Keeps the soft keyboard hidden when the screen opens; any failure here is ignored so
            // the layout setup still runs.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        }catch (Exception ignored){}
        binding = (ActivityEzyWatchlistSettingsBinding) DataBindingUtil.setContentView(this, R.layout.activity_ezy_watchlist_setting);
        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        configureToolbar(false);
        setTitle("Ezy Option Settings");

        toolbar.setNavigationOnClickListener(new EzyBackClickListener(this));
        activeColor = AppUtils.getInstance().getThemeColor(this, R.attr.appTextStyle);
        inactiveColor = AppUtils.getInstance().getThemeColor(this, R.attr.fortyPercentStyle);
        symbolPopup = new ListPopupWindow(this);
        ArrayList<String> symbols = WatchlistManager.getInstance().getSymbols();
        symbolAdapter = new PopupListAdapter(this, symbols);
        setupDropdown(symbolPopup, symbolAdapter, binding.tvSymbol, new EzySettingsTextListener(this));
        // Requires at least one symbol; this first entry only shows until the saved symbol is
        // restored further down.
        binding.tvSymbol.setText(symbols.get(0));
        binding.tvSymbol.setOnClickListener(new ShowSymbolPopupClickListener(this));

        expiryPopup = new ListPopupWindow(this);
        expiryAdapter = new PopupListAdapter(this, expiries);
        setupDropdown(expiryPopup, expiryAdapter, binding.tvExpiry, new ExpiryDateSelectedListener(this));
        binding.tvExpiry.setOnClickListener(new ShowExpiryPopupClickListener(this));

        // A fresh list is made before the strike adapter is built over it; after this point
        // strikes is only cleared and refilled, never replaced.
        strikes = new ArrayList<>();
        strikePopup = new ListPopupWindow(this);
        strikeAdapter = new PopupListAdapter(this, strikes);
        setupDropdown(strikePopup, strikeAdapter, binding.tvStrikePrice, new SelectedIndexListener(this));
        binding.tvStrikePrice.setOnClickListener(new ShowStrikePopupClickListener(this));

        //------------------------strike diff popup-----------------------------

        strikeDiffPopup = new ListPopupWindow(this);
        // Order matters: index 0 means a difference of 50 and index 1 means 100 in selectSymbol,
        // in the restore step and in the checkbox listener.
        strikeDiffs.add("50");
        strikeDiffs.add("100");
        strikeDiffAdapter = new PopupListAdapter(this, strikeDiffs);
        setupDropdown(strikeDiffPopup, strikeDiffAdapter, binding.tvStrikePriceDiff, new SelectedSubIndexListener(this));
        binding.tvStrikePriceDiff.setOnClickListener(new ShowStrikeDiffPopupClickListener(this));




        // Saving needs a network; without one a no-network alert is shown and nothing is stored.
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    boolean valid = true;
                    // A ticked side needs its range from 1 to 10: empty shows "Required", 11 shows
                    // the upper-limit error and 0 shows the lower-limit error. An unticked side is
                    // not checked.
                    if (binding.chkCallPutAbove.isChecked()) {
                        String aboveValue = binding.etAboveRange.getText().toString();
                        if (aboveValue.isEmpty()) {
                            binding.etAboveRange.setError("Required");
                            binding.etAboveRange.requestFocus();
                            valid = false;
                        } else {
                            int val = Integer.parseInt(aboveValue);
                            if (val > 10) {
                                binding.etAboveRange.requestFocus();
                                binding.etAboveRange.setError("You cannot select number greater than 10");
                                valid = false;
                            } else if (val == 0) {
                                binding.etAboveRange.requestFocus();
                                binding.etAboveRange.setError("You cannot select a number less than 1");
                                valid = false;
                            }
                        }
                    }
                    // The below side is only checked when the above side passed, so at most one
                    // field shows an error per tap.
                    if (valid && binding.chkCallPutBelow.isChecked()) {
                        String belowValue = binding.etBelowRange.getText().toString();
                        if (belowValue.isEmpty()) {
                            binding.etBelowRange.setError("Required");
                            binding.etBelowRange.requestFocus();
                            valid = false;
                        } else {
                            int val = Integer.parseInt(belowValue);
                            if (val > 10) {
                                binding.etBelowRange.requestFocus();
                                binding.etBelowRange.setError("You cannot select number greater than 10");
                                valid = false;
                            } else if (val == 0) {
                                binding.etBelowRange.requestFocus();
                                binding.etBelowRange.setError("You cannot select a number less than 1");
                                valid = false;
                            }
                        }
                    }

                    if (valid) {
                        try {
                            // Progress is shown before the JSON is built; both the server callback
                            // and the catch below dismiss it.
                            AppUtils.getInstance().showProgress(EzyWatchlistSettings.this, true, null);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("Symbol", symbol);
                            // Indexes assume the lists are non-empty; an empty expiry or strike
                            // list throws into the catch below.
                            jsonObject.put("Expiry", expiries.get(selectedExpiryIndex));
                            jsonObject.put("IsAutoRefresh", binding.radioAutoRefresh.isChecked());
                            jsonObject.put("StrikePrice", strikes.get(selectedStrikeIndex));
                            jsonObject.put("IsShowCallPutAbove", binding.chkCallPutAbove.isChecked());
                            // A range left empty under an unticked box, which the checks above
                            // pass, is sent as 0.
                            jsonObject.put("AboveRange", TextUtils.isEmpty(binding.etAboveRange.getText()) ? 0 : Integer.parseInt(binding.etAboveRange.getText().toString()));
                            jsonObject.put("IsShowCallAbove", binding.chkCallAbove.isChecked());
                            jsonObject.put("IsShowPutAbove", binding.chkPutAbove.isChecked());
                            jsonObject.put("IsShowCallPutBelow", binding.chkCallPutBelow.isChecked());
                            jsonObject.put("BelowRange", TextUtils.isEmpty(binding.etBelowRange.getText()) ? 0 : Integer.parseInt(binding.etBelowRange.getText().toString()));
                            jsonObject.put("IsShowCallBelow", binding.chkCallBelow.isChecked());
                            jsonObject.put("IsShowPutBelow", binding.chkPutBelow.isChecked());
                            jsonObject.put("IsShowSameStrikeCallPut", binding.chkSameStrikeCallPut.isChecked());
                            jsonObject.put("IsShowSpot", binding.chkSpot.isChecked());
                            jsonObject.put("IsShowFuture", binding.chkFuture.isChecked());
                            jsonObject.put("IsShowStrikePriceDiff", binding.chkStrikePriceDiff.isChecked());
                            // The difference is sent as a number even when its box is unticked;
                            // for example, index 1 gives 100.
                            jsonObject.put("StrikePriceDiff", Integer.parseInt(strikeDiffs.get(selectedStrikeDiffIndex)));

                            jsonObject.put("SetType", 213);
                            String test =jsonObject.toString();
                            // The settings are stored locally before the server call and whatever
                            // its result, so a rejected save still leaves them in preferences.
                            MarketWatchPreference.getInstance(getApplicationContext()).setEzyWatchlist(test);
                            MarketWatchApi.getInstance().saveEzyWatchlistSetting(getApplicationContext(), jsonObject.toString(), new MarketWatchApi.SettingsCallback() {
                                // A result of "1", in any case, counts as success and closes the
                                // screen. Any other text is shown to the user as a toast and the
                                // screen stays open.
                                @Override
                                public void onResult(String result) {
                                    AppUtils.getInstance().dismissProgress();
                                    if (result.equalsIgnoreCase("1")) {
                                        Intent intent = new Intent();
                                        intent.putExtra("success", true);
                                        setResult(787, intent);
                                        finish();
                                    } else {
                                        AppUtils.getInstance().showToast(getApplicationContext(), Toast.LENGTH_SHORT, result);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            AppUtils.getInstance().dismissProgress();
                            AppUtils.getInstance().showToast(getApplicationContext(), Toast.LENGTH_SHORT, "Unable to save settings");
                        }
                    }

                } else {
                    DialogManager.getInstance(EzyWatchlistSettings.this).showNoNetworkAlert();
                }
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel returns the same code with no data, so there is no "success" extra.
                setResult(787, null);
                finish();
            }
        });


        binding.chkCallAbove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The combined above box mirrors its two parts: it is ticked when call or put
                // above is ticked and unticked only when both are off. For example, call off and
                // put on keeps it ticked and the above range editable.
                if (!(binding.chkCallAbove.isChecked() || binding.chkPutAbove.isChecked())) {
                    binding.chkCallPutAbove.setChecked(false);
                } else {
                    binding.chkCallPutAbove.setChecked(true);
                }
                binding.etAboveRange.setEnabled(binding.chkCallPutAbove.isChecked());
                binding.etBelowRange.setEnabled(binding.chkCallPutBelow.isChecked());
            }
        });

        binding.chkPutAbove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(binding.chkPutAbove.isChecked() || binding.chkCallAbove.isChecked())) {
                    binding.chkCallPutAbove.setChecked(false);
                } else {
                    binding.chkCallPutAbove.setChecked(true);
                }
                    binding.etAboveRange.setEnabled(binding.chkCallPutAbove.isChecked());
                    binding.etBelowRange.setEnabled(binding.chkCallPutBelow.isChecked());
            }
        });

        binding.chkCallBelow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The below side follows the same rule: its combined box stays on while either
                // call or put below is on.
                if (!(binding.chkCallBelow.isChecked() || binding.chkPutBelow.isChecked())) {
                    binding.chkCallPutBelow.setChecked(false);
                } else {
                    binding.chkCallPutBelow.setChecked(true);
                }
                    // Each range field follows its own side's combined box.
                    binding.etAboveRange.setEnabled(binding.chkCallPutAbove.isChecked());
                    binding.etBelowRange.setEnabled(binding.chkCallPutBelow.isChecked());
            }
        });
        binding.chkPutBelow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(binding.chkPutBelow.isChecked() || binding.chkCallBelow.isChecked())) {
                    binding.chkCallPutBelow.setChecked(false);
                } else {
                    binding.chkCallPutBelow.setChecked(true);
                }
                    binding.etAboveRange.setEnabled(binding.chkCallPutAbove.isChecked());
                    binding.etBelowRange.setEnabled(binding.chkCallPutBelow.isChecked());
            }
        });
        binding.chkCallPutAbove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking or unticking a combined box sets both of its parts to the same state,
                // and its range field follows it.
                binding.chkCallAbove.setChecked(binding.chkCallPutAbove.isChecked());
                binding.chkPutAbove.setChecked(binding.chkCallPutAbove.isChecked());
                    binding.etAboveRange.setEnabled(binding.chkCallPutAbove.isChecked());
                    binding.etBelowRange.setEnabled(binding.chkCallPutBelow.isChecked());
            }
        });
        binding.chkCallPutBelow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.chkCallBelow.setChecked(binding.chkCallPutBelow.isChecked());
                binding.chkPutBelow.setChecked(binding.chkCallPutBelow.isChecked());
                    binding.etAboveRange.setEnabled(binding.chkCallPutAbove.isChecked());
                    binding.etBelowRange.setEnabled(binding.chkCallPutBelow.isChecked());
            }
        });


        binding.radioGroupRefresh.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing a strike enables the strike dropdown. Auto refresh disables it and
                // reloads strikes for the first expiry in the list rather than the selected one,
                // and skips the reload while that list is empty.
                if (checkedId == R.id.radioSelectStrike) {
                    binding.radioAutoRefresh.setTextColor(inactiveColor);
                    binding.radioSelectStrike.setTextColor(activeColor);
                    binding.tvStrikePrice.setTextColor(activeColor);
                    binding.tvStrikePrice.setEnabled(true);
                }
                else {
                    binding.radioSelectStrike.setTextColor(inactiveColor);
                    binding.radioAutoRefresh.setTextColor(activeColor);
                    binding.tvStrikePrice.setTextColor(inactiveColor);
                    binding.tvStrikePrice.setEnabled(false);
                    if(expiries.size()>0) {
                        // The expiry text, in dd-MMM-yyyy form, is turned into a long date for
                        // loadStrikes.
                        loadStrikes(AppUtils.getInstance().parseIstToSeconds((String) expiries.get(0), "dd-MMM-yyyy"), symbol);
                    }
                }
            }
        });


        binding.chkStrikePriceDiff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unticking resets the shown difference: "50" with index 0 for NIFTY, and "100"
                // for any other symbol. The dropdown stays disabled while the box is unticked.
                binding.tvStrikePriceDiff.setTextColor(isChecked ? activeColor : inactiveColor);
                binding.tvStrikePriceDiff.setEnabled(isChecked);
                if(!isChecked) {
                    if (symbol.equalsIgnoreCase("NIFTY")) {
                        binding.tvStrikePriceDiff.setText("50");
                        selectedStrikeDiffIndex = 0;

                    } else
                        binding.tvStrikePriceDiff.setText("100");
                }
            }
        });
        // While this flag is set, loadStrikes in select-strike mode applies pendingStrikePrice
        // instead of requesting a feed.
        initializing = true;
        JSONObject ewl = MarketWatchPreference.getInstance(getApplicationContext()).getEzyWatchlist(getApplicationContext());
        // Any missing key or other failure ends the restore silently at that step. Later fields
        // keep their defaults, and the flag is still cleared below.
        try {
            symbol = ewl.getString("Symbol");
            expiry = ewl.getString("Expiry");
            // These boxes are set directly, so the click listeners that couple combined and single
            // boxes do not run, and the stored states show exactly as saved.
            binding.chkCallPutAbove.setChecked(ewl.getBoolean("IsShowCallPutAbove"));
            binding.chkCallAbove.setChecked(ewl.getBoolean("IsShowCallAbove"));
            binding.chkPutAbove.setChecked(ewl.getBoolean("IsShowPutAbove"));
            binding.chkCallPutBelow.setChecked(ewl.getBoolean("IsShowCallPutBelow"));
            binding.chkCallBelow.setChecked(ewl.getBoolean("IsShowCallBelow"));
            binding.chkPutBelow.setChecked(ewl.getBoolean("IsShowPutBelow"));
            binding.chkSpot.setChecked(ewl.getBoolean("IsShowSpot"));
            binding.chkFuture.setChecked(ewl.getBoolean("IsShowFuture"));
            binding.chkSameStrikeCallPut.setChecked(ewl.getBoolean("IsShowSameStrikeCallPut"));
            binding.etAboveRange.setText(String.valueOf(ewl.getInt("AboveRange")));
            binding.etBelowRange.setText(String.valueOf(ewl.getInt("BelowRange")));

            // The stored number is matched as text: 100 gives "100" and index 1, while a value not
            // in the list, such as 25, gives -1 and falls back to index 0.
            selectedStrikeDiffIndex=strikeDiffs.indexOf(String.valueOf(ewl.getInt("StrikePriceDiff")));
            if(selectedStrikeDiffIndex<0)
                selectedStrikeDiffIndex=0;

            pendingStrikePrice = ewl.getString("StrikePrice");
            binding.tvSymbol.setText(symbol);
            binding.chkStrikePriceDiff.setChecked(ewl.getBoolean("IsShowStrikePriceDiff"));

            symbolAdapter.setSelectedPosition(symbolAdapter.getIndexOf(symbol));

            // The refresh mode is set before selectSymbol because loadStrikes reads
            // radioAutoRefresh to choose its branch. If this changes the checked button, the group
            // listener runs first; with expiries still empty, it loads no strikes.
            binding.radioGroupRefresh.check(ewl.getBoolean("IsAutoRefresh") ? R.id.radioAutoRefresh : R.id.radioSelectStrike);
            selectSymbol(symbol);
            // applied again once the expiries and strikes of the symbol are loaded
            binding.radioGroupRefresh.check(ewl.getBoolean("IsAutoRefresh") ? R.id.radioAutoRefresh : R.id.radioSelectStrike);

        } catch (Exception e) {

        }
        initializing = false;

    }
    /**
     * Switches the screen to a symbol: it refills the expiries from WatchlistManager, selects the
     * saved expiry or the first one, loads that expiry's strikes and then sets the strike
     * difference. The symbol must have at least one expiry, since the first entry is read even on
     * fallback.
     */
    public final void selectSymbol(String symbol) {
        this.symbol = symbol;

            expiries.clear();
            expiries.addAll(WatchlistManager.getInstance().getExpiryDates(getApplicationContext(), symbol));
            expiryAdapter.notifyDataSetChanged();
            if (TextUtils.isEmpty(expiry)) {
                selectedExpiryIndex = 0;
            } else {
                // A saved expiry that the new symbol does not offer gives -1 here, and the first
                // date is used instead.
                selectedExpiryIndex = expiries.indexOf(expiry);
                if (selectedExpiryIndex < 0) {
                    selectedExpiryIndex = 0;
                }
            }
            expiryAdapter.setSelectedPosition(selectedExpiryIndex);
            expiryPopup.setSelection(selectedExpiryIndex);
            binding.tvExpiry.setText((String) expiries.get(selectedExpiryIndex));
            loadStrikes(AppUtils.getInstance().parseIstToSeconds((String) expiries.get(selectedExpiryIndex), "dd-MMM-yyyy"), symbol);


            // NIFTY and FINNIFTY, in any case, keep the chosen difference and let the checkbox
            // decide whether it can be changed. Every other symbol is locked to index 1, "100".
            if(symbol.equalsIgnoreCase("nifty")||symbol.equalsIgnoreCase("finnifty")) {
                binding.tvStrikePriceDiff.setEnabled(binding.chkStrikePriceDiff.isChecked());
                binding.tvStrikePriceDiff.setTextColor(binding.chkStrikePriceDiff.isChecked() ? activeColor : inactiveColor);

                strikeDiffAdapter.setSelectedPosition(selectedStrikeDiffIndex);
                strikeDiffPopup.setSelection(selectedStrikeDiffIndex);
                binding.tvStrikePriceDiff.setText(strikeDiffs.get(selectedStrikeDiffIndex));
            }
            else{
                binding.tvStrikePriceDiff.setEnabled(false);
                binding.tvStrikePriceDiff.setTextColor(inactiveColor);
                selectedStrikeDiffIndex=1;
                strikeDiffAdapter.setSelectedPosition(selectedStrikeDiffIndex);
                strikeDiffPopup.setSelection(selectedStrikeDiffIndex);
                binding.tvStrikePriceDiff.setText(strikeDiffs.get(selectedStrikeDiffIndex));
            }

    }

    /**
     * Reloads strikes for a date and symbol: the strike labels of CE options on the NF exchange
     * are added in map order, and the strike index resets to 0. In auto refresh, or on any call
     * outside the restore, a feed is then requested through WatchlistManager for the symbol field;
     * every caller passes that same symbol.
     */
    public final void loadStrikes(long date, String symbol) {
        selectedStrikeIndex = 0;
        strikes.clear();
        LinkedHashMap<Float, PriceValue> strikePrices = ScripQueries.getInstance().getStrikePrices(this, Exchanges.NF.getValue(), symbol, OptionType.CE.getValue(), date);
        for (PriceValue strike : strikePrices.values()) {
            strikes.add(strike.label);
        }
        strikeAdapter.notifyDataSetChanged();
        if(binding.radioAutoRefresh.isChecked())
            WatchlistManager.getInstance().loadFeed(this, date, this.symbol, new SelectedItemListener(this));
            else if (initializing) {
            // Only in select-strike mode during the restore: the saved strike is formatted to two
            // decimals with US digits and looked up among the labels. For example, "17500" becomes
            // "17500.00"; if it is not found, index 0 is used.
            if (!TextUtils.isEmpty(pendingStrikePrice)) {
                selectedStrikeIndex = strikes.indexOf(String.format(Locale.US, "%.2f", Float.parseFloat(pendingStrikePrice)));
                pendingStrikePrice = "";
                if (selectedStrikeIndex == -1) {
                    selectedStrikeIndex = 0;
                }
            }
            strikeAdapter.setSelectedPosition(selectedStrikeIndex);
            strikePopup.setSelection(0);
            binding.tvStrikePrice.setText((String) strikes.get(selectedStrikeIndex));
        } else
                WatchlistManager.getInstance().loadFeed(this, date, this.symbol, new SelectedItemListener(this));
    }

    /**
     * Binds a dropdown to its anchor text view and shows the first item as the initial text when
     * the adapter has any. On a pick it updates the text, marks the position and closes the popup,
     * then calls the listener, which may be null.
     */
    public static void setupDropdown(final ListPopupWindow popup, PopupListAdapter adapter, final CustomTextView textView, final ItemSelectListener listener) {
        popup.setAdapter(adapter);
        popup.setAnchorView(textView);
        popup.setSelection(0);
        popup.setModal(true);
        if (adapter.getCount() > 0) {
            textView.setText(String.valueOf(adapter.getItem(0)));
        }
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                String selectedItem = (String) parent.getItemAtPosition(i);
                textView.setText(selectedItem);
                adapter.setSelectedPosition(i);
                popup.dismiss();
                if (listener != null) listener.onItemSelected(i, selectedItem);
            }
        });
    }

    /**
     * Callback for a dropdown pick, given the picked position and its text, and called after the
     * popup is dismissed.
     */
    public interface ItemSelectListener{
        void onItemSelected(int position, String selectedItem);
    }
}
