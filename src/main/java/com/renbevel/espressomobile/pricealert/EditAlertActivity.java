/*
 * Lets the user edit or re-create one existing alert, either a price alert or a set of event
 * conditions. onCreate reads the alert from the launching intent and uses its seriesType to show
 * either the above/below price fields or the event checkboxes. It then loads the live-price
 * fragment, loads the checkbox layout for the instrument from a raw JSON resource, and fetches the
 * alert's saved conditions and channels from the server. Checkbox clicks build up
 * selectedConditions, removedConditions and selectedChannels, which the fetch callback first
 * clears and seeds from the saved state. On Save, buildConditionStrings turns these lists into
 * comma-joined strings, and updateAlert validates them and posts one of three requests. Each
 * success dialog sets result code 99 and finishes the activity.
 */
package com.renbevel.espressomobile.pricealert;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.alerts.filter.AlertService;
import app.alerts.filter.CreateAlertCallback;
import app.alerts.filter.FetchByScripCallback;
import app.alerts.filter.UpdateAlertCallback;
import app.alerts.filter.UpdateGeneralAlertCallback;
import app.binding.ItemHeaderBinding2;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.SkRequestSender;
import app.instrument.InstrumentKind;
import app.instrument.Segment;
import app.pricealert.ui.DecimalInputFilter;
import app.pricealert.ui.EditAlertBackListener;
import app.pricealert.ui.StringComparator;
import app.scripmaster.ScripQueries;
import app.shake.ShakeHandler;
import account.CustomerSession;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.pricealert.model.AlertListModel;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import json.JsonParser;

import marketdepth.LtpFragment;
import marketdepth.ScripSelectListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;

import network.NetworkUtils;

import feed.FeedItem;

import app.dialog.AppChannel;
import app.dialog.DialogManager;

import app.core2.ErrorLogger;

import app.alert.AlertCheckbox;
import app.alert.AlertScript;
import app.alert.AlertScriptList;

/**
 * Receives clicks from every header control through onClick. It implements ScripSelectListener so
 * the LtpFragment it hosts can report feed items, which supply the last traded price used by
 * validation.
 */
public class EditAlertActivity extends BaseActivity implements View.OnClickListener, ScripSelectListener {

    /**
     * Layout binding for activity_edit_alert. Nearly every control is reached through its header
     * sub-binding.
     */
    public ItemHeaderBinding2 binding;
    /**
     * Alert parcel read from the "ALERT_DATA" extra. Its segment, alertId, exchange, symbol,
     * seriesType and targetValue feed the scrip lookup, the request bodies and validation.
     */
    public AlertListModel alert;
    /**
     * Value of the "TAG" extra, compared without regard to case against "edit" and "revise". It
     * sets the button text and title, and chooses between the update and create requests for price
     * alerts.
     */
    public String action;
    /**
     * Assigned inside loadAlertStructure from a scrip master lookup. It selects the matching entry
     * in the JSON structure.
     */
    public int scripType;
    public IScrip scrip;
    /**
     * Scrip array handed to LtpFragment. It holds one element for a cash scrip, or two when a cash
     * counterpart is added.
     */
    public Parcelable[] scripArray;
    /**
     * Entry from price_alert_structure whose type matches the instrument kind. It supplies the
     * checkbox visibility and the message spinner list, and stays null if no entry matches.
     */
    public AlertScript alertStructure;
    /**
     * Starts at 0 and is replaced whenever the price fragment reports a feed item. validateAlert
     * compares the entered price against it.
     */
    public float lastTradedPrice;
    /**
     * Spinner positions start at -1 and are passed to the message dialog until its save callback
     * replaces them. The tickDivisor default of 5 is overwritten in onCreate from the scrip
     * lookup.
     */
    public int abovePosition = -1, belowPosition = -1, decimalPlaces, tickDivisor = 5;
    /**
     * Shown only in the tick-size error message. onCreate recomputes it as tickDivisor divided by
     * 100, or by 10000 when four decimal places apply.
     */
    public float tickSize = 0.05f;
    /**
     * originalPrice is the text preloaded into the price field; validateAlert compares it to
     * detect an unchanged edit. The messages start as the alert's targetValue and are replaced by
     * the message dialog.
     */
    public String originalPrice, aboveMessage = "", belowMessage = "";
    /**
     * Raw lists of numeric codes held as strings. conditionList and channelOutList hold the state
     * saved on the server, as rebuilt by the fetch callback. The selected and removed lists hold
     * the user's changes since that fetch.
     */
    public ArrayList conditionList, channelOutList, selectedConditions, selectedChannels, removedConditions;
    /**
     * conditions and savedChannelOut are the comma-joined saved state, built once per fetch.
     * conditionSummary, deleteConditions and channelOut are rebuilt on every save by
     * buildConditionStrings and read by validateAlert and the request builders.
     */
    public StringBuilder conditions, conditionSummary, deleteConditions, channelOut, savedChannelOut;
    /**
     * Kept as a field because the dismiss callback of the error dialog reads the code later, to
     * decide which price field gets focus.
     */
    public Pair<Integer, String> validationResult;

    /**
     * Sets up the screen in a fixed order. Listeners come first, then the intent data and input
     * filters, then tick figures from the scrip lookup, then title and button text. Last come the
     * fragment, the structure, the checkbox visibility and the server fetch. Exceptions are logged
     * instead of thrown, so a failure in one block leaves the remaining setup incomplete without
     * crashing.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's font-scale reset to a copy of the current configuration before the
        // layout is inflated. onResume and onConfigurationChanged repeat it.
        AppUtils.getInstance().resetFontScale(this, new Configuration(this.getResources().getConfiguration()));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_alert);
        // The binding's divider view is cast to a Toolbar and installed as the action bar. Its
        // navigation click goes to EditAlertBackListener.
        setToolbar((Toolbar) binding.divider);
        ((Toolbar) binding.divider).setNavigationOnClickListener(new EditAlertBackListener(this));
        setBackEnabled(false);

        // Routes the save button, both message-edit buttons, the channel checkboxes, the option
        // layout and the five event checkboxes to this activity's onClick.
        try {
            binding.header.btnSave.setVisibility(View.VISIBLE);
            binding.header.btnSave.setOnClickListener(this);
            binding.header.btnEditLesserMssg.setOnClickListener(this);
            binding.header.btnEditGreaterMssg.setOnClickListener(this);
            binding.header.btnEditLesserMssg.setOnClickListener(this);
            binding.header.btnEditGreaterMssg.setOnClickListener(this);
            binding.header.chbSms.setOnClickListener(this);
            binding.header.chbEmail.setOnClickListener(this);
            binding.header.optionLayout.setOnClickListener(this);
            binding.header.chb52weekHigh.setOnClickListener(this);
            binding.header.chb52weekLow.setOnClickListener(this);
            binding.header.chbBoardMeetings.setOnClickListener(this);
            binding.header.chbResults.setOnClickListener(this);
            binding.header.chbCorporateAnnouncement.setOnClickListener(this);
            binding.header.btnEditGreaterMssg.setOnClickListener(this);
            binding.header.btnEditLesserMssg.setOnClickListener(this);

        } catch (Exception ex) {
            new ErrorLogger(this).logError("initViews()", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
        // These lists and builders must exist before fetchPriceAlert's callback appends to them.
        // They are created once per activity instance.
        conditionList = new ArrayList();
        channelOutList = new ArrayList();
        conditions = new StringBuilder();
        savedChannelOut = new StringBuilder();

        try {
            Bundle args = getIntent().getExtras();
            // Two decimal places is the default. It is replaced below once the alert's segment is
            // known.
            decimalPlaces = 2;
            if (args != null) {
                try {
                    alert = args.getParcelable("ALERT_DATA");
                    action = args.getString("TAG");

                    // When "IS_REVISE" is true the preloaded price comes from the alert's remarks
                    // field, otherwise from companyName.
                    originalPrice = args.getBoolean("IS_REVISE") ? alert.remarks : alert.companyName;

                    // A segment whose last digit is 3 gets four decimal places; any other gets
                    // two. For example, segment 13 gives 4 and segment 12 gives 2.
                    if (alert.segment % 10 == 3)
                        decimalPlaces = 4;
                    else decimalPlaces = 2;

                    // Each price field gets a DecimalInputFilter built with the chosen decimal
                    // count, which constrains what can be typed.
                    binding.header.edtPriceAbove.setFilters(new InputFilter[]{new DecimalInputFilter(decimalPlaces, binding.header.edtPriceAbove)});
                    binding.header.edtPriceBelow.setFilters(new InputFilter[]{new DecimalInputFilter(decimalPlaces, binding.header.edtPriceBelow)});

                    // seriesType 1 (above) and 2 (below) are price alerts, which show one price
                    // row and hide the conditions layout. Any other value hides both price rows
                    // and shows the event checkboxes instead. The notification layout is shown in
                    // both cases.
                    if (alert.seriesType != 1 && alert.seriesType != 2) {
                        binding.header.llGreaterPrice.setVisibility(View.GONE);
                        binding.header.llLesserPrice.setVisibility(View.GONE);
                        binding.header.layoutConditions.setVisibility(View.VISIBLE);
                        binding.header.llNotification2.setVisibility(View.VISIBLE);
                    } else {
                        binding.header.layoutConditions.setVisibility(View.GONE);
                        binding.header.llNotification2.setVisibility(View.VISIBLE);
                        if (alert.seriesType == 1) {
                            // The saved custom message becomes the starting message. This lets
                            // validateAlert tell whether the user changed it.
                            aboveMessage = alert.targetValue;
                            binding.header.llGreaterPrice.setVisibility(View.VISIBLE);
                            binding.header.llLesserPrice.setVisibility(View.GONE);
                            binding.header.edtPriceAbove.requestFocus();
                            binding.header.edtPriceAbove.append(originalPrice);
                        } else if (alert.seriesType == 2) {
                            belowMessage = alert.targetValue;
                            binding.header.llGreaterPrice.setVisibility(View.GONE);
                            binding.header.llLesserPrice.setVisibility(View.VISIBLE);
                            binding.header.edtPriceBelow.requestFocus();
                            binding.header.edtPriceBelow.append(originalPrice);
                        }
                    }
                } catch (Exception ex) {
                    new ErrorLogger(this).logError("getDataFromIntent", "Error", ex, EditAlertActivity.class.getSimpleName());
                }
            } else {
                if (alert.segment % 10 == 3)
                    decimalPlaces = 4;
                else decimalPlaces = 2;
                binding.header.edtPriceAbove.setFilters(new InputFilter[]{new DecimalInputFilter(decimalPlaces, binding.header.edtPriceAbove)});
                binding.header.edtPriceBelow.setFilters(new InputFilter[]{new DecimalInputFilter(decimalPlaces, binding.header.edtPriceBelow)});
            }

            // The scrip looked up by segment and alertId supplies the tick divisor. For example, a
            // divisor of 5 gives a tick size of 0.05 at two decimals and 0.0005 at four.
            IScrip scrip = ScripQueries.getInstance().getScripInfo2(this, alert.segment, alert.alertId);
            if (decimalPlaces == 4) {
                tickDivisor = scrip.getIconResource(this);
                tickSize = tickDivisor / 10000f;
            } else {
                tickDivisor = scrip.getIconResource(this);
                tickSize = tickDivisor / 100f;
            }

            // "edit" labels the button UPDATE and "revise" labels it SAVE. Any other action leaves
            // the layout's default text and title.
            if (action.equalsIgnoreCase("edit")) {
                binding.header.btnSave.setText("UPDATE");
                setTitle("UPDATE ALERT");
            } else if (action.equalsIgnoreCase("revise")) {
                binding.header.btnSave.setText("SAVE");
                setTitle("REVISE ALERT");
            }

            // loadAlertStructure sets scripType and alertStructure, so it must run before
            // applyConditionVisibility, which iterates alertStructure's checkboxList. The three
            // selection lists are created before fetchPriceAlert, because its callback clears
            // them.
            loadLtpFragment();
            loadAlertStructure();
            applyConditionVisibility();
            selectedConditions = new ArrayList();
            selectedChannels = new ArrayList();
            removedConditions = new ArrayList();
            fetchPriceAlert();

        } catch (Exception ex) {
            new ErrorLogger(this).logError("getDataFromIntent()", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
    }


    /**
     * Registers the shake handler with this activity and its fragment manager whenever the screen
     * returns to the foreground. onPause unregisters it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            ShakeHandler.instance.register(this, this.getSupportFragmentManager());
        } catch (Exception ex) {
            new ErrorLogger(this).logError("onResume", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
        AppUtils.getInstance().resetFontScale(this, new Configuration(this.getResources().getConfiguration()));
    }

    /**
     * Unregisters the shared shake listener from the shared sensor manager, balancing the
     * registration in onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        try {
            ShakeHandler.sensorManager.unregisterListener(ShakeHandler.shakeListener);
        } catch (Exception ex) {
            new ErrorLogger(this).logError("onPause", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
    }

    /**
     * Dispatches by view id. Any exception thrown by a handler is swallowed here.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // buildConditionStrings must run before updateAlert. Validation and every request
                // read channelOut, conditionSummary and deleteConditions, which that method
                // rebuilds.
                case R.id.btnSave:
                    buildConditionStrings();
                    updateAlert();
                    break;
                // Each event checkbox maps to a fixed condition code: Results 6, 52-week high 3,
                // 52-week low 4, board meetings 5, corporate announcement 8. The checkbox's new
                // checked state decides whether the code is added or removed.
                case R.id.chbResults:
                    boolean isChecked = binding.header.chbResults.isChecked();
                    saveCondition2(String.valueOf(6), isChecked);
                    break;
                case R.id.chb52weekHigh:
                    saveCondition2(String.valueOf(3), binding.header.chb52weekHigh.isChecked());
                    break;
                case R.id.chb52weekLow:
                    saveCondition2(String.valueOf(4), binding.header.chb52weekLow.isChecked());
                    break;
                case R.id.chbBoardMeetings:
                    saveCondition2(String.valueOf(5), binding.header.chbBoardMeetings.isChecked());
                    break;
                case R.id.chbCorporateAnnouncement:
                    saveCondition2(String.valueOf(8), binding.header.chbCorporateAnnouncement.isChecked());
                    break;
                // Channel codes are 3 for the email checkbox and 2 for the SMS checkbox. The code
                // is added at most once when checked and removed when unchecked.
                case R.id.chbEmail:
                    if (binding.header.chbEmail.isChecked()) {
                        if (!selectedChannels.contains(String.valueOf(3)))
                            selectedChannels.add(String.valueOf(3));
                    } else
                        selectedChannels.remove(String.valueOf(3));
                    break;
                case R.id.chbSms:
                    if (binding.header.chbSms.isChecked()) {
                        if (!selectedChannels.contains(String.valueOf(2)))
                            selectedChannels.add(String.valueOf(2));
                    } else
                        selectedChannels.remove(String.valueOf(2));
                    break;
                // The lesser-price button edits the below message and the greater-price button
                // edits the above message.
                case R.id.btn_edit_lesser_mssg:
                    openMessagePopup(false);
                    break;
                case R.id.btn_edit_greater_mssg:
                    openMessagePopup(true);
                    break;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Looks up the alert's scrip, builds the scrip array and adds an LtpFragment into frame_ltp
     * with this activity as its listener. That listener link is what later supplies
     * lastTradedPrice through onFeedItemSelected.
     */
    public final void loadLtpFragment() {
        try {
            // Stored in the scrip field, which buildScripArray reads. This lookup therefore has to
            // come first.
            scrip = ScripQueries.getInstance().getScripInfo2(this, alert.segment, alert.alertId);
            scripArray = buildScripArray();

            Bundle args = new Bundle();
            args.putInt("SCRIP_TYPE", scripType);
            args.putParcelableArray("ISCRIP_OBJECT_ARRAY", scripArray);

            LtpFragment lpFrag = new LtpFragment();
            lpFrag.fromSearch = true;
            lpFrag.setArguments(args);
            // Registers this activity so the fragment's feed selections reach onFeedItemSelected.
            lpFrag.listener = this;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frame_ltp, lpFrag, LtpFragment.class.getName());
            ft.commit();
        } catch (Exception ex) {
            new ErrorLogger(this).logError("loadLTPFragment", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
    }

    /**
     * Returns the alert's scrip alone when its segment is CASH. Otherwise it returns the scrip
     * plus the scrip found on the matching cash exchange under the same trading symbol. It returns
     * null when scrip is null or when a lookup throws.
     */
    public final Parcelable[] buildScripArray() {
        try {
            if (scrip != null) {
                Parcelable[] scrips;
                // For a non-cash scrip, the cash counterpart is fetched by converting the scrip's
                // exchange to its cash exchange value. The result sits at index 1, after the
                // original.
                if (Segment.getSegment(scrip.getExchange()) != Segment.CASH) {
                    scrips = new Parcelable[2];
                    IScrip cashScrip = ScripQueries.getInstance().getScripInfo3(this, Exchanges.getCashExchangeValue(scrip.getExchange()).getValue(), scrip.getTradingSymbol());
                    scrips[0] = scrip;
                    scrips[1] = cashScrip;
                    return scrips;
                } else {
                    scrips = new Parcelable[1];
                    scrips[0] = scrip;
                    return scrips;
                }
            }
        } catch (Exception ex) {
            new ErrorLogger(this).logError("getParcelableArray()", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
        return null;
    }

    /**
     * Called by LtpFragment. The latest traded price replaces the stored one, so validation uses
     * the most recent reported value.
     */
    @Override
    public final void onFeedItemSelected(FeedItem feedItem) {
        this.lastTradedPrice = feedItem.getLastTradedPrice();
    }

    /**
     * Opens PriceAlertMessageDialog for the above or below message. It passes the current text,
     * the last chosen spinner position and the display names from alertStructure's spinner list.
     * If alertStructure is null, the loop throws and the error is logged without showing the
     * dialog.
     */
    public final void openMessagePopup(boolean isGreater) {
        try {
            PriceAlertMessageDialog dialog = new PriceAlertMessageDialog();
            ArrayList<String> spinnerValues = new ArrayList<>();

            // The spinner shows only each entry's itemDisplay text, in structure order. The
            // returned position therefore indexes this same list.
            for (int i = 0; i < alertStructure.spinnerList.size(); i++) {
                spinnerValues.add(alertStructure.spinnerList.get(i).itemDisplay);
            }

            Bundle args = new Bundle();
            args.putBoolean("above", isGreater);
            // The "above" flag travels with the arguments so the dialog can report which side it
            // edited. The save callback uses that flag to update the right pair of fields.
            if (isGreater) {
                args.putString("message", aboveMessage);
                args.putInt("position", abovePosition);
            } else {
                args.putString("message", belowMessage);
                args.putInt("position", belowPosition);
            }

            args.putStringArrayList("spinner", spinnerValues);
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), PriceAlertMessageDialog.class.getName());
            // Stores the message and position on the side the dialog reports. The next popup for
            // that side then starts from them, and the request builders send the message.
            dialog.listener = new PriceAlertMessageDialog.MessageSaveListener() {
                @Override
                public void save(int position, boolean isGreater, String message) {
                    if (isGreater) {
                        aboveMessage = message;
                        abovePosition = position;
                    } else {
                        belowMessage = message;
                        belowPosition = position;
                    }
                }
            };
        } catch (Exception ex) {
            new ErrorLogger(this).logError("openPriceMessagePopup", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
    }

    /**
     * Resolves the instrument kind string from the scrip type, parses the raw
     * price_alert_structure JSON into an AlertScriptList and keeps the entry whose type matches,
     * ignoring case. Any failure is logged and leaves alertStructure unset.
     */
    public final void loadAlertStructure() {
        try {
            // scripType is assigned inside this expression as a side effect. That is where the
            // field gets its value.
            String structure = InstrumentKind.getStringValue(scripType = ScripQueries.getInstance().getScripType2(alert.segment, alert.alertId, this, alert.exchange));
            InputStream is = getResources().openRawResource(R.raw.price_alert_structure);
            // readStream has already joined the resource's lines. trim removes outer whitespace
            // before the JSON parser sees it.
            String json = readStream(is).trim();
            AlertScriptList list = new JsonParser().fromJson(JsonParser.parse(json).getAsJsonObject(), AlertScriptList.class);
            // The loop does not stop at the first match. If several entries share the type, the
            // last one in the file is kept.
            for (AlertScript item : list.scripts) {
                if (item.type.equalsIgnoreCase(structure)) {
                    alertStructure = item;
                }
            }
        } catch (Exception ex) {
            new ErrorLogger(this).logError("getDataFromJson", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
    }

    /**
     * Reads the stream line by line and concatenates the lines with no separator, so line breaks
     * are dropped. A read error is logged and whatever was read so far is returned.
     */
    public final String readStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException ex) {
            new ErrorLogger(this).logError("getStringFromInputStream.catch", "Error", ex, EditAlertActivity.class.getSimpleName());
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException ex) {
                new ErrorLogger(this).logError("getStringFromInputStream.finally", "Error", ex, EditAlertActivity.class.getSimpleName());
            }
        }
        return sb.toString();
    }

    /**
     * Hides the five event checkboxes. The email and SMS checkboxes keep their current visibility.
     */
    public final void hideAllCheckBoxes() {
        try {
            binding.header.chb52weekHigh.setVisibility(View.GONE);
            binding.header.chb52weekLow.setVisibility(View.GONE);
            binding.header.chbBoardMeetings.setVisibility(View.GONE);
            binding.header.chbCorporateAnnouncement.setVisibility(View.GONE);
            binding.header.chbResults.setVisibility(View.GONE);
        } catch (Exception ex) {
            new ErrorLogger(this).logError("presetCheckBoxVisibility", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
    }

    /**
     * Starts from all event checkboxes hidden, then shows or hides each checkbox named in the
     * structure by its visible flag. Display names are matched exactly, so an unlisted or
     * misspelled name leaves its checkbox as it was. Exceptions, including a null alertStructure,
     * are swallowed.
     */
    public final void applyConditionVisibility() {
        try {
            hideAllCheckBoxes();

            for (AlertCheckbox item : alertStructure.checkboxList) {
                if (item.displayName.contentEquals("52 Week High")) {
                    binding.header.chb52weekHigh.setVisibility(item.values.visible ? View.VISIBLE : View.GONE);
                } else if (item.displayName.contentEquals("52 Week Low")) {
                    binding.header.chb52weekLow.setVisibility(item.values.visible ? View.VISIBLE : View.GONE);
                } else if (item.displayName.contentEquals("Board Meeting")) {
                    binding.header.chbBoardMeetings.setVisibility(item.values.visible ? View.VISIBLE : View.GONE);
                } else if (item.displayName.contentEquals("Corporate Action")) {
                    binding.header.chbCorporateAnnouncement.setVisibility(item.values.visible ? View.VISIBLE : View.GONE);
                } else if (item.displayName.contentEquals("Result")) {
                    binding.header.chbResults.setVisibility(item.values.visible ? View.VISIBLE : View.GONE);
                } else if (item.displayName.contentEquals("Email")) {
                    binding.header.chbEmail.setVisibility(item.values.visible ? View.VISIBLE : View.GONE);
                } else if (item.displayName.contentEquals("SMS")) {
                    binding.header.chbSms.setVisibility(item.values.visible ? View.VISIBLE : View.GONE);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Keeps selectedConditions and removedConditions disjoint, with no duplicates in either. For
     * example, checking 6 adds it to selected and drops it from removed. Unchecking 6 later moves
     * it back to removed.
     */
    public final void saveCondition2(String condition, boolean isSelected) {
        try {
            if (isSelected) {
                if (!selectedConditions.contains(condition)) {
                    selectedConditions.add(condition);
                    removedConditions.remove(condition);
                }
            } else {
                selectedConditions.remove(condition);

                if (!removedConditions.contains(condition))
                    removedConditions.add(condition);
            }
        } catch (Exception ex) {
            new ErrorLogger(this).logError("saveCondition()", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
    }

    /**
     * Posts a new alert built from both price fields, both messages, conditionSummary and
     * channelOut, after checking the network and validateAlert. On a validation failure it shows
     * the message and then focuses the relevant field. This is the path updateAlert takes for the
     * "revise" action.
     */
    public final void createAlert2() {
        try {
            if (NetworkUtils.isNetworkAvailable(EditAlertActivity.this)) {
                // Validation runs again here even though updateAlert has already run it. The
                // stored result is what the error dialog's callback reads.
                validationResult = validateAlert();
                if (validationResult.first == 0) {

                    AppUtils.getInstance().showProgress(this, true, null);

                    LinkedHashMap<String, Object> request = new LinkedHashMap<>();
                    // customerId is held as a string in the session and parsed to a long for the
                    // request. A non-numeric value throws and the error is logged.
                    request.put("customerId", Long.parseLong(CustomerSession.getInstance().customerId));
                    request.put("token", alert.alertId);
                    // The alert's exchange is sent under "symbol" and its segment under
                    // "Exchange". alertId is sent as "token".
                    request.put("symbol", alert.exchange);
                    request.put("Exchange", alert.segment);
                    request.put("priceGoesAbove", binding.header.edtPriceAbove.getText().toString().trim());
                    request.put("priceGoesAboveMessage", aboveMessage);
                    request.put("priceBelow", binding.header.edtPriceBelow.getText().toString().trim());
                    request.put("priceBelowMessage", belowMessage);
                    // conditionSummary and channelOut come from buildConditionStrings. They are
                    // null if that method has not run, and calling toString on them then throws.
                    request.put("condition", conditionSummary.toString());
                    request.put("ChannelIn", AppChannel.MOBILE_AND.toValue());
                    request.put("ChannelOut", channelOut.toString());
                    request.put("loginId", CustomerSession.getInstance().loginId);

                    // Only onDeleted reacts. A status of 1 shows the created dialog, and the other
                    // callbacks do nothing.
                    AlertService.AlertListener listener = new AlertService.AlertListener() {
                        @Override
                        public void onAlertsFetched(ArrayList<AlertListModel> alertList) {
                        }

                        @Override
                        public void onRefresh() {
                        }

                        @Override
                        public void onDeleted(int status) {
                            if (status == 1) {
                                DialogManager.getInstance(EditAlertActivity.this).showSingleButtonAlert("", "Alert Created Successfully!", "OK", 0, false, new DialogManager.DismissCallback() {
                                    @Override
                                    public void onComplete() {
                                        // Result code 99 is set before finishing, and the calling
                                        // screen can read it. Both other success paths use the
                                        // same code.
                                        setResult(99);
                                        finish();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onUpdated(int status) {
                        }
                    };
                    // The request goes out through SkRequestSender with CreateAlertCallback. That
                    // callback passes the response to the listener above.
                    SkRequestSender sender = new SkRequestSender(this, request, 3023,
                            "https://alerts.service.example/skleap/service/centralizedAlert/leapCreateAlert",
                            new CreateAlertCallback(this, listener));
                    sender.sendPostRequest(1);
                } else {
                    // Shows the validation message. Once it is dismissed, focus moves to the field
                    // tied to the error code.
                    DialogManager.getInstance(EditAlertActivity.this)
                            .showSingleButtonAlert("Alert", validationResult.second, "Ok", 0, false, new DialogManager.DismissCallback() {
                                @Override
                                public void onComplete() {

                                    // Codes 1 and 4 pick the field by content, 2, 8 and 20 focus
                                    // the above field, and 9, 12 and 21 focus the below field.
                                    // Codes 3 and 42 leave focus where it is.
                                    switch (validationResult.first) {
                                        case 1:
                                            if (binding.header.edtPriceAbove.getText().toString().isEmpty()) {
                                                binding.header.edtPriceAbove.requestFocus();
                                            } else {
                                                binding.header.edtPriceBelow.requestFocus();
                                            }
                                            break;
                                        case 2:
                                            binding.header.edtPriceAbove.requestFocus();
                                            break;
                                        case 8:
                                            binding.header.edtPriceAbove.requestFocus();
                                            break;
                                        case 20:
                                            binding.header.edtPriceAbove.requestFocus();
                                            break;
                                        case 9:
                                            binding.header.edtPriceBelow.requestFocus();
                                            break;
                                        case 12:
                                            binding.header.edtPriceBelow.requestFocus();
                                            break;
                                        case 21:
                                            binding.header.edtPriceBelow.requestFocus();
                                            break;
                                        case 4:
                                            if (!binding.header.edtPriceAbove.getText().toString().isEmpty() && Float.parseFloat(binding.header.edtPriceAbove.getText().toString()) == 0) {
                                                binding.header.edtPriceAbove.requestFocus();
                                            } else {
                                                binding.header.edtPriceBelow.requestFocus();
                                            }
                                            break;
                                    }
                                }
                            });
                }
            } else {
                // With no network the request is not built. Only the shared no-network alert is
                // shown.
                DialogManager dialogManager = DialogManager.getInstance(EditAlertActivity.this);
                dialogManager.showNoNetworkAlert();
            }
        } catch (Exception ex) {
            new ErrorLogger(this).logError("createAlert()", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
    }

    /**
     * Posts the event-condition update for alerts whose seriesType is neither 1 nor 2. It sends
     * the new conditions in "condition" and the codes to drop in "deleteCondition", along with the
     * price fields, messages and channels. It does not check the network itself; updateAlert does
     * that before calling it.
     */
    public final void callGeneralAlert2() {
        try {
            LinkedHashMap<String, Object> request = new LinkedHashMap<>();
            request.put("loginId", CustomerSession.getInstance().loginId);
            request.put("customerId", Long.parseLong(CustomerSession.getInstance().customerId));
            request.put("token", alert.alertId);
            request.put("symbol", alert.exchange);
            request.put("Exchange", alert.segment);
            request.put("priceGoesAbove", binding.header.edtPriceAbove.getText().toString().trim());
            request.put("priceGoesAboveMessage", aboveMessage);
            request.put("priceBelow", binding.header.edtPriceBelow.getText().toString().trim());
            request.put("priceBelowMessage", belowMessage);
            request.put("condition", conditionSummary.toString());
            // deleteConditions lists the saved codes that buildConditionStrings decided to remove.
            // An empty string means nothing is deleted.
            request.put("deleteCondition", deleteConditions.toString());
            request.put("ChannelIn", AppChannel.MOBILE_AND.toValue());
            request.put("ChannelOut", channelOut.toString());
            AlertService.AlertListener listener = new AlertService.AlertListener() {
                @Override
                public void onAlertsFetched(ArrayList<AlertListModel> alertList) {
                }

                @Override
                public void onRefresh() {
                }

                // Only a status of 1 gets the success dialog, which sets result 99 and closes the
                // screen. Any other status gets no response here.
                @Override
                public void onUpdated(int status) {
                    if (status == 1) {
                        DialogManager.getInstance(EditAlertActivity.this).showSingleButtonAlert("", "Alert Updated Successfully!", "OK", 0, false, new DialogManager.DismissCallback() {
                            @Override
                            public void onComplete() {
                                setResult(99);
                                finish();
                            }
                        });
                    }
                }

                @Override
                public void onDeleted(int status) {
                }
            };
            // UpdateGeneralAlertCallback also receives the request map, along with this activity
            // and the listener.
            SkRequestSender sender = new SkRequestSender(EditAlertActivity.this, request, 3023,
                    "https://alerts.service.example/skleap/service/centralizedAlert/leapGeneralAlert",
                    new UpdateGeneralAlertCallback(EditAlertActivity.this, request, listener));
            sender.sendPostRequest(1);
        } catch (Exception ex) {
            new ErrorLogger(this).logError("callGeneralAlert()", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
    }

    /**
     * Fetches the alerts saved for this scrip and rebuilds the checkbox state from them. It
     * records the saved conditions and channels as sorted, comma-joined strings, which later
     * validation and diffing compare against. A progress indicator is shown before the request,
     * and the success callback dismisses it.
     */
    public final void fetchPriceAlert() {
        try {
            AppUtils.getInstance().showProgress(EditAlertActivity.this, true, null);
            LinkedHashMap<String, Object> request = new LinkedHashMap<>();
            request.put("loginId", CustomerSession.getInstance().loginId);
            request.put("ScripCode", alert.alertId);
            // The request string from FeedApiType is sent encoded, and its unencoded length is
            // sent as "digits".
            String xml = FeedApiType.getBitValue(FeedApiType.API_PRICE_ALERT_PREVIOUS_INFO);
            request.put("req", NetworkUtils.encodeRequest(xml));
            request.put("digits", xml.length());

            AlertService.AlertListener listener = new AlertService.AlertListener() {
                @Override
                public void onAlertsFetched(ArrayList<AlertListModel> alertList) {
                    AppUtils.getInstance().dismissProgress();

                    binding.header.chbCorporateAnnouncement.setChecked(false);
                    binding.header.chbResults.setChecked(false);
                    binding.header.chbBoardMeetings.setChecked(false);
                    binding.header.chb52weekLow.setChecked(false);
                    binding.header.chb52weekHigh.setChecked(false);
                    binding.header.optionLayout.setChecked(false);
                    binding.header.chbEmail.setChecked(false);
                    binding.header.chbSms.setChecked(false);

                    // Clearing these lists drops any clicks made before the response arrived. This
                    // keeps the later diff relative to the fetched state.
                    removedConditions.clear();
                    selectedConditions.clear();
                    selectedChannels.clear();

                    // Each entry can check an event box and add its condition code, and can check
                    // the SMS or email box and add its channel code. Both saved lists are then
                    // sorted with StringComparator and joined with commas into conditions and
                    // savedChannelOut.
                    if (alertList.size() > 0) {
                        for (int i = 0; i < alertList.size(); i++) {
                            retrieveConditions(alertList, i);
                            retreiveChannelOut(alertList, i);
                        }
                        Collections.sort(conditionList, new StringComparator());
                        for (int i = 0; i < conditionList.size(); i++) {
                            conditions.append(conditionList.get(i));
                            if (i < conditionList.size() - 1) {
                                conditions.append(",");
                            }
                        }
                        Collections.sort(channelOutList, new StringComparator());
                        for (int i = 0; i < channelOutList.size(); i++) {
                            savedChannelOut.append(channelOutList.get(i));
                            if (i < channelOutList.size() - 1) {
                                savedChannelOut.append(",");
                            }
                        }
                    }
                    // Pending channels start as a copy of the saved ones. An untouched channel set
                    // therefore produces a channelOut equal to savedChannelOut, which validation
                    // treats as unchanged.
                    selectedChannels.addAll(channelOutList);
                }

                @Override
                public void onRefresh() {

                }

                @Override
                public void onDeleted(int status) {
                }

                @Override
                public void onUpdated(int status) {
                }
            };

            SkRequestSender sender = new SkRequestSender(EditAlertActivity.this, request, 3023,
                    "https://alerts.service.example/skleap/service/centralizedAlert/leapFetchByScripCode",
                    new FetchByScripCallback(this, listener));
            sender.sendPostRequest(1);
        } catch (Exception ex) {
            new ErrorLogger(this).logError("getPriceAlertByScrip", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
    }

    /**
     * Reads an entry's status as a comma-separated list of channel codes. For 2 or 3 it checks SMS
     * or email and records the code once, but only when that entry's symbol equals this alert's
     * symbol. A non-numeric code throws, and the error is logged, which skips the rest of that
     * entry.
     */
    private void retreiveChannelOut(ArrayList<AlertListModel> alertList, int position) {
        try {
            if (!alertList.get(position).status.isEmpty()) {
                String[] items = alertList.get(position).status.split(",");
                for (String s : items) {
                    // Codes other than 2 and 3 match no case and are ignored.
                    switch (Integer.parseInt(s)) {
                        case 2:
                            if (alert.symbol.equals(alertList.get(position).symbol)) {
                                binding.header.chbSms.setChecked(true);
                                if (!channelOutList.contains(String.valueOf(2)))
                                    channelOutList.add(String.valueOf(2));
                            }
                            break;
                        case 3:
                            if (alert.symbol.equals(alertList.get(position).symbol)) {
                                binding.header.chbEmail.setChecked(true);
                                if (!channelOutList.contains(String.valueOf(3)))
                                    channelOutList.add(String.valueOf(3));
                            }
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            new ErrorLogger(this).logError("retreiveChannelOut", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
    }

    /**
     * Maps an entry's seriesType to its event checkbox. When the entry's isActive() is false, the
     * box is checked and the code is recorded once. When it is true, the box is unchecked only if
     * no earlier entry recorded that code.
     */
    private void retrieveConditions(ArrayList<AlertListModel> alertList, int position) {
        try {
            switch (alertList.get(position).seriesType) {
                case 6:
                    if (!alertList.get(position).isActive()) {
                        binding.header.chbResults.setChecked(true);
                        if (!conditionList.contains(String.valueOf(6)))
                            conditionList.add(String.valueOf(6));
                    } else {
                        // This guard keeps order from mattering. If one entry for code 6 is
                        // inactive and another is active, Results stays checked whichever comes
                        // first.
                        if (!conditionList.contains(String.valueOf(6)))
                            binding.header.chbResults.setChecked(false);
                    }
                    break;
                case 3:
                    if (!alertList.get(position).isActive()) {
                        binding.header.chb52weekHigh.setChecked(true);
                        if (!conditionList.contains(String.valueOf(3)))
                            conditionList.add(String.valueOf(3));
                    } else {
                        if (!conditionList.contains(String.valueOf(3)))
                            binding.header.chb52weekHigh.setChecked(false);
                    }
                    break;
                case 4:
                    if (!alertList.get(position).isActive()) {
                        binding.header.chb52weekLow.setChecked(true);
                        if (!conditionList.contains(String.valueOf(4)))
                            conditionList.add(String.valueOf(4));
                    } else {
                        if (!conditionList.contains(String.valueOf(4)))
                            binding.header.chb52weekLow.setChecked(false);
                    }
                    break;
                case 5:
                    if (!alertList.get(position).isActive()) {
                        binding.header.chbBoardMeetings.setChecked(true);
                        if (!conditionList.contains(String.valueOf(5)))
                            conditionList.add(String.valueOf(5));
                    } else {
                        if (!conditionList.contains(String.valueOf(5)))
                            binding.header.chbBoardMeetings.setChecked(false);
                    }
                    break;
                case 8:
                    if (!alertList.get(position).isActive()) {
                        binding.header.chbCorporateAnnouncement.setChecked(true);
                        if (!conditionList.contains(String.valueOf(8)))
                            conditionList.add(String.valueOf(8));
                    } else {
                        if (!conditionList.contains(String.valueOf(8)))
                            binding.header.chbCorporateAnnouncement.setChecked(false);
                    }
                    break;

            }
        } catch (Exception ex) {
            new ErrorLogger(this).logError("retrieveConditions", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
    }

    /**
     * Rebuilds channelOut, conditionSummary and deleteConditions from the pending lists and the
     * saved conditionList, so the requests carry only real changes. Price fields add or remove
     * codes 1 and 2, selections already saved are dropped, and the delete list is the saved codes
     * still marked removed. Exceptions are logged, which leaves partly built strings.
     */
    public final void buildConditionStrings() {
        try {
            deleteConditions = new StringBuilder();
            conditionSummary = new StringBuilder();
            channelOut = new StringBuilder();

            // track the greater than (1) and less than (2) price targets as conditions
            if (!binding.header.edtPriceAbove.getText().toString().isEmpty()) {
                // An above price adds code 1 once, and clearing the field removes it. The same
                // rule follows for the below field and code 2.
                if (!selectedConditions.contains(String.valueOf(1)))
                    selectedConditions.add(String.valueOf(1));
            } else {
                selectedConditions.remove(String.valueOf(1));
            }

            if (!binding.header.edtPriceBelow.getText().toString().isEmpty()) {
                if (!selectedConditions.contains(String.valueOf(2)))
                    selectedConditions.add(String.valueOf(2));
            } else {
                selectedConditions.remove(String.valueOf(2));
            }

            // Sorted with StringComparator before joining, as savedChannelOut is, so the two
            // strings can be compared directly.
            Collections.sort(selectedChannels, new StringComparator());
            for (int i = 0; i < selectedChannels.size(); i++) {
                channelOut.append(selectedChannels.get(i));
                if (i < selectedChannels.size() - 1) {
                    channelOut.append(",");
                }
            }

            // For each saved condition, removes the first pending selection whose text it
            // contains. A checkbox turned back on after being saved is therefore not sent twice.
            // The break stops after one removal per saved code, since removing shifts the later
            // indexes.
            if (conditionList != null) {
                for (int i = 0; i < conditionList.size(); i++) {
                    for (int j = 0; j < selectedConditions.size(); j++) {
                        if (((String) conditionList.get(i)).contains((CharSequence) selectedConditions.get(j))) {
                            selectedConditions.remove(j);
                            break;
                        }
                    }
                }
            }

            // When neither price code is pending and the channel set differs from the saved one,
            // all saved conditions are resent minus the unchecked ones, and every saved code is
            // marked for deletion. For example, saved 3 and 5, with 6 checked, 5 unchecked and SMS
            // added, gives conditions 3 and 6 and deletes 3 and 5.
            if (!selectedConditions.contains(String.valueOf(1)) &&
                    !selectedConditions.contains(String.valueOf(2)) &&
                    !savedChannelOut.toString().contentEquals(channelOut.toString())) {
                if (selectedConditions.isEmpty() && removedConditions.isEmpty()) {
                    selectedConditions.addAll(conditionList);
                } else if (!selectedConditions.isEmpty() && removedConditions.isEmpty()) {
                    selectedConditions.addAll(conditionList);
                } else {
                    selectedConditions.addAll(conditionList);
                    for (String item : (ArrayList<String>) removedConditions) {
                        selectedConditions.remove(item);
                    }
                }
                // removedConditions is replaced with the whole saved list. The delete string below
                // then covers every saved code.
                removedConditions.clear();

                removedConditions.addAll(conditionList);
            }
            // Without a channel change, the same example gives conditionSummary "6" and
            // deleteConditions "5".
            Collections.sort(selectedConditions, new StringComparator());
            for (int i = 0; i < selectedConditions.size(); i++) {
                conditionSummary.append(selectedConditions.get(i));
                if (i < selectedConditions.size() - 1) {
                    conditionSummary.append(",");
                }
            }

            // Walks conditionList in its sorted order, so deleteConditions follows the saved
            // order, not the order of the user's clicks.
            ArrayList<String> delete = new ArrayList<>();
            for (String item : (ArrayList<String>) conditionList) {
                if (removedConditions.contains(item))
                    delete.add(item);
            }

            for (int i = 0; i < delete.size(); i++) {
                deleteConditions.append(delete.get(i));
                if (i < delete.size() - 1) {
                    deleteConditions.append(",");
                }
            }
        } catch (Exception ex) {
            new ErrorLogger(this).logError("makeArrayListToString", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
    }

    /**
     * Save entry point, run after buildConditionStrings. It checks the network, validates, shows
     * progress and sends exactly one request. For event alerts it sends the general update; for
     * price alerts it sends updatePriceAlert when the action is "edit" and createAlert2 when it is
     * "revise". A validation failure shows the message and moves focus as createAlert2 does.
     */
    public final void updateAlert() {
        try {
            if (NetworkUtils.isNetworkAvailable(EditAlertActivity.this)) {
                validationResult = validateAlert();
                if (validationResult.first == 0) {

                    AppUtils.getInstance().showProgress(this, false, null);
                    // The choice of request rests on the alert's seriesType, not on which fields
                    // the user filled in.
                    if (alert.seriesType != 1 && alert.seriesType != 2) {
                        callGeneralAlert2();
                    } else {
                        if (action.equalsIgnoreCase("edit")) {
                            updatePriceAlert();
                        } else if (action.equalsIgnoreCase("revise")) {
                            createAlert2();
                        }
                    }
                } else {
                    DialogManager.getInstance(EditAlertActivity.this)
                            .showSingleButtonAlert("Alert", validationResult.second, "Ok", 0, false, new DialogManager.DismissCallback() {
                                @Override
                                public void onComplete() {

                                    switch (validationResult.first) {
                                        case 1:
                                            if (binding.header.edtPriceAbove.getText().toString().isEmpty()) {
                                                binding.header.edtPriceAbove.requestFocus();
                                            } else {
                                                binding.header.edtPriceBelow.requestFocus();
                                            }
                                            break;
                                        case 2:
                                            binding.header.edtPriceAbove.requestFocus();
                                            break;
                                        case 8:
                                            binding.header.edtPriceAbove.requestFocus();
                                            break;
                                        case 20:
                                            binding.header.edtPriceAbove.requestFocus();
                                            break;
                                        case 9:
                                            binding.header.edtPriceBelow.requestFocus();
                                            break;
                                        case 12:
                                            binding.header.edtPriceBelow.requestFocus();
                                            break;
                                        case 21:
                                            binding.header.edtPriceBelow.requestFocus();
                                            break;
                                        case 4:
                                            if (!binding.header.edtPriceAbove.getText().toString().isEmpty() && Float.parseFloat(binding.header.edtPriceAbove.getText().toString()) == 0) {
                                                binding.header.edtPriceAbove.requestFocus();
                                            } else {
                                                binding.header.edtPriceBelow.requestFocus();
                                            }
                                            break;
                                    }
                                }
                            });
                }
            } else {
                DialogManager dialogManager = DialogManager.getInstance(EditAlertActivity.this);
                dialogManager.showNoNetworkAlert();
            }
        } catch (Exception ex) {
            new ErrorLogger(this).logError("updateAlert", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
    }

    /**
     * Posts an update for an existing price alert. It sends only the price, channels and message
     * for the side given by seriesType, along with the exchange segment and scrip code.
     */
    public final void updatePriceAlert() {
        try {
            LinkedHashMap<String, Object> request = new LinkedHashMap<>();
            // The alert's symbol value is sent as "alertId". The alert's alertId is sent as
            // "scripcode" further down.
            request.put("alertId", alert.symbol);

            if (alert.seriesType == 1) {//gte
                request.put("price", binding.header.edtPriceAbove.getText().toString().trim());
                request.put("ChannelOut", channelOut.toString());
                request.put("custom msg", aboveMessage);
            } else {//lte
                request.put("price", binding.header.edtPriceBelow.getText().toString().trim());
                request.put("ChannelOut", channelOut.toString());
                request.put("custom msg", belowMessage);
            }
            // The alert's segment goes out as "exchange", as in the fetch and general requests.
            request.put("exchange", alert.segment);
            request.put("scripcode", alert.alertId);

            AlertService.AlertListener listener = new AlertService.AlertListener() {
                @Override
                public void onAlertsFetched(ArrayList<AlertListModel> alertList) {
                }

                @Override
                public void onRefresh() {
                }

                @Override
                public void onDeleted(int status) {
                }

                @Override
                public void onUpdated(int status) {
                    if (status == 1) {
                        DialogManager.getInstance(EditAlertActivity.this).showSingleButtonAlert("", "Alert Updated Successfully!", "OK", 0, false, new DialogManager.DismissCallback() {
                            @Override
                            public void onComplete() {
                                setResult(99);
                                finish();
                            }
                        });
                    }
                }
            };

            SkRequestSender sender = new SkRequestSender(EditAlertActivity.this, request, 3023,
                    "https://alerts.service.example/skleap/service/centralizedAlert/leapUpdateAlert",
                    new UpdateAlertCallback(EditAlertActivity.this, listener));
            sender.sendPostRequest(1);
        } catch (Exception ex) {
            new ErrorLogger(this).logError("updatePriceAlert", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
    }

    /**
     * Returns a code and message pair, where code 0 means the input may be sent. Price alerts
     * check the single relevant field in order: empty, zero, unchanged edit, digit counts, tick
     * size, then position against lastTradedPrice. Event alerts fail only when nothing changed. A
     * thrown exception is logged and falls through to the code-0 result.
     */
    public final Pair<Integer, String> validateAlert() {
        try {

            if (alert.seriesType == 1 || alert.seriesType == 2) {
                if (alert.seriesType == 1) {
                    String price = binding.header.edtPriceAbove.getText().toString().trim();
                    if (TextUtils.isEmpty(price)) {
                        return new Pair<>(1, "Please enter Price.");
                    }
                    // A price that parses to 0, such as "0.00", returns code 4. The focus handler
                    // then picks the above field if it holds that zero.
                    if (Float.parseFloat(price) == 0) {
                        return new Pair<>(4, "Price must be Greater than 0");
                    }
                    // An edit that keeps the preloaded price returns code 42 only when the
                    // channels and the message are also unchanged. Otherwise it returns 0 at once,
                    // skipping the digit, tick and price checks. For example, a price still
                    // "120.50" with only the message changed passes.
                    if (action.equalsIgnoreCase("edit") && originalPrice.equals(price)) {
                        if (savedChannelOut.toString().contentEquals(channelOut.toString())) {
                            if (aboveMessage.contentEquals(alert.targetValue)) {
                                return new Pair<>(42, "Please update conditions/delivery options");
                            } else {
                                return new Pair<>(0, "");
                            }
                        } else {
                            return new Pair<>(0, "");
                        }
                    }
                    try {
                        if (!price.isEmpty()) {
                            if (price.contains(".")) {
                                String[] split = price.split("\\.");
                                if (split[0].length() > 7) {
                                    return new Pair<>(8, "Enter a valid greater than equal to price");
                                }
                                // The whole part may have at most seven digits and the fraction at
                                // most decimalPlaces digits. For example, with two places,
                                // "10.123" or "12345678" returns code 8.
                                if ((decimalPlaces == 2 && split[1].length() > 2) || (decimalPlaces == 4 && split[1].length() > 4)) {
                                    return new Pair<>(8, "Enter a valid greater than equal to price");
                                }
                            } else {
                                if (!price.contains(".") && price.length() > 7) {
                                    return new Pair<>(8, "Enter a valid greater than equal to price");
                                }
                                Float.parseFloat(price);
                            }
                        }
                    } catch (NumberFormatException ex) {
                        return new Pair<>(8, "Enter a valid greater than equal to price");
                    }
                    // The digits after the point are read as a whole number and must be a multiple
                    // of tickDivisor. With a divisor of 5, "101.25" gives 25 % 5 = 0 and passes,
                    // while "101.23" gives 3 and returns code 20. A single fractional digit, such
                    // as "101.5", is not checked.
                    if (!price.isEmpty()) {
                        if (price.contains(".")) {
                            String decimal = price.substring(price.indexOf(".") + 1);
                            if (decimal.length() > 1 && Float.parseFloat(decimal) % tickDivisor != 0) {
                                return new Pair<>(20, "Alert Price need to be in range of tick size - " + tickSize);
                            }
                        }
                    }
                    float currentPrice = Float.parseFloat(price);
                    // While lastTradedPrice is still 0, any positive above price passes. Once it
                    // is known, for example 250, an entry of 249.95 returns code 2 with 250.00
                    // formatted to decimalPlaces.
                    if (currentPrice < lastTradedPrice) {
                        return new Pair<>(2, "Above Price must be greater than or equal to " + String.format(Locale.US, "%." + decimalPlaces + "f", lastTradedPrice));
                    }
                    if (!aboveMessage.isEmpty() && price.isEmpty()) {
                        return new Pair<>(3, "Please enter some Message.");
                    }
                } else {
                    // Mirrors the above branch for the below field. Digit and parse errors return
                    // 9 instead of 8, and a tick error returns 21 instead of 20.
                    String price = binding.header.edtPriceBelow.getText().toString().trim();
                    if (TextUtils.isEmpty(price)) {
                        return new Pair<>(1, "Please enter Price.");
                    }
                    if (Float.parseFloat(price) == 0) {
                        return new Pair<>(4, "Price must be Greater than 0");
                    }
                    if (action.equalsIgnoreCase("edit") && originalPrice.equals(price)) {
                        if (savedChannelOut.toString().contentEquals(channelOut.toString())) {
                            if (belowMessage.contentEquals(alert.targetValue)) {
                                return new Pair<>(42, "Please update conditions/delivery options");
                            } else {
                                return new Pair<>(0, "");
                            }
                        } else {
                            return new Pair<>(0, "");
                        }
                    }
                    try {
                        if (!price.isEmpty()) {
                            if (price.contains(".")) {
                                String[] split = price.split("\\.");
                                if (split[0].length() > 7) {
                                    return new Pair<>(9, "Enter a valid less than equal to price");
                                }
                                if ((decimalPlaces == 2 && split[1].length() > 2) || (decimalPlaces == 4 && split[1].length() > 4)) {
                                    return new Pair<>(9, "Enter a valid less than equal to price");
                                }
                            } else {
                                if (!price.contains(".") && price.length() > 7) {
                                    return new Pair<>(9, "Enter a valid less than equal to price");
                                }
                                Float.parseFloat(price);
                            }
                        }
                    } catch (NumberFormatException ex) {
                        return new Pair<>(9, "Enter a valid less than equal to price");
                    }
                    if (!price.isEmpty()) {
                        if (price.contains(".")) {
                            String decimal = price.substring(price.indexOf(".") + 1);
                            if (decimal.length() > 1 && Float.parseFloat(decimal) % tickDivisor != 0) {
                                return new Pair<>(21, "Alert Price need to be in range of tick size - " + tickSize);
                            }
                        }
                    }
                    float currentPrice = Float.parseFloat(price);
                    // The upper bound applies only once a price has been reported. For example,
                    // with a last price of 250, an entry of 260 returns code 12.
                    if (lastTradedPrice > 0 && currentPrice > lastTradedPrice) {
                        return new Pair<>(12, "Below Price must be less than or equal to " + String.format(Locale.US, "%." + decimalPlaces + "f", lastTradedPrice));
                    }
                    if (!belowMessage.isEmpty() && price.isEmpty()) {
                        return new Pair<>(3, "Please enter some Message.");
                    }
                }
            } else {
                // Event alerts fail only when no conditions are added or deleted. The message is
                // "update" if channels are also unchanged, and "select at least one" if only
                // channels changed and nothing is saved. A change of channels alone with saved
                // conditions passes.
                if (conditionSummary.toString().isEmpty() && deleteConditions.toString().isEmpty()) {
                    if (savedChannelOut.toString().contentEquals(channelOut.toString())) {
                        return new Pair<>(42, "Please update conditions/delivery options");
                    } else {
                        if (conditions.toString().isEmpty())
                            return new Pair<>(42, "Please select at least one condition");
                    }
                }
            }
        } catch (Exception ex) {
            new ErrorLogger(this).logError("checkValPair", "Error", ex, EditAlertActivity.class.getSimpleName());
        }
        return new Pair<>(0, "");
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reapplies the app's font-scale reset to a copy of the new configuration, so the setting made
     * in onCreate persists across configuration changes handled here.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(EditAlertActivity.this, new Configuration(newConfig));
    }
}
