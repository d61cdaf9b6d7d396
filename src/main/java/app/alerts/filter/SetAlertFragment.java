/*
 * Lets a user pick a scrip, set price-above and price-below levels with optional messages, choose
 * event conditions and email/SMS delivery, and then submit an alert as either a create or an edit
 * request. setupFromBundle drives loading. It resolves the scrip, picks a per-instrument alert
 * structure from a bundled JSON resource, and hosts an LtpFragment child that reports the last
 * traded price. It also sets checkbox visibility and the decimal and tick rules, and requests the
 * scrip's existing alert data. Checkbox clicks change shared lists of selected, removed and
 * channel ids, while the static helpers copy a fetched alert list into the checkboxes and saved
 * lists. On save, buildAlertStrings must run before validateInput, because validation reads the
 * comma strings it builds; the canSubmit flag blocks repeat saves until a callback, dialog or
 * error path resets it.
 */
package app.alerts.filter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import account.CustomerSession;
import app.alert.AlertCheckbox;
import app.alert.AlertScript;
import app.alert.AlertScriptList;
import app.binding.FragmentSetAlertBinding;
import app.core.AppUtils;
import app.core.BundleCallback;
import app.core.FeedApiType;
import app.core.ShapeDrawableBuilder;
import app.core.SkRequestSender;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import app.pricealert.ui.DecimalInputFilter;
import app.instrument.InstrumentKind;
import app.instrument.Segment;
import json.JsonParser;
import app.core2.ErrorLogger;
import marketdepth.LtpFragment;
import marketdepth.ScripSelectListener;
import feed.FeedItem;
import app.scripmaster.ScripQueries;
import network.NetworkUtils;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.espressomobile.pricealert.PriceAlertMessageDialog;
import com.renbevel.espressomobile.pricealert.model.AlertListModel;
import com.renbevel.espressomobile.calreTro.SearchActivity;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * SetAlertFragment extends Fragment and implementing different click callbacks from component
 *
 */
public class SetAlertFragment extends Fragment implements View.OnClickListener, ScripSelectListener, BundleCallback {

    /**
     * Request code passed to startActivityForResult when launching SearchActivity;
     * onActivityResult reloads the screen only for this code and ignores results sent with any
     * other code.
     */
    private static final int REQUEST_SCRIP_SEARCH = 101;
    /**
     * Assigned in onCreateView before setupFromBundle runs; most methods dereference it, so they
     * must not run before the view has been created.
     */
    public FragmentSetAlertBinding binding;
    /**
     * Filled only by the success dialog listeners from the submitted request map, as trimmed field
     * text, which is an empty string when that field was left blank.
     */
    public String priceAbove, priceBelow;
    /**
     * Null until a bundle supplies it; onSaveClicked and showMessageDialog refuse to proceed and
     * show a toast while it is null.
     */
    public IScrip scrip;
    /**
     * Result of getScripType2; converted with InstrumentKind to a name used to pick the alert
     * structure, and passed to the LTP child as SCRIP_TYPE.
     */
    public int scripType;
    /**
     * Holds one entry for a cash-segment scrip, or two entries (the scrip followed by its cash
     * counterpart) otherwise; passed to the LTP child as ISCRIP_OBJECT_ARRAY.
     */
    public Parcelable[] scripArray;
    /**
     * -1 means no spinner item has been chosen yet; each value is handed to the message dialog as
     * its starting position and updated by the dialog listener.
     */
    public int aboveSpinnerPosition = -1, belowSpinnerPosition = -1;
    /**
     * channelOut, conditions and deleteConditions are rebuilt by buildAlertStrings on every save;
     * the two original builders are recreated empty in setupFromBundle and compared against the
     * rebuilt strings to detect whether anything changed.
     */
    public StringBuilder channelOut, conditions, deleteConditions, originalConditions, originalChannelOut;
    /**
     * Default of 0.05 agrees with the default of 5 units at two decimals; setupFromBundle
     * overwrites both once a scrip is loaded, and the value only appears in tick-size error
     * messages.
     */
    public float tickSize = 1f/20;
    /**
     * Tick size expressed in units of the last decimal place; validateInput requires the digits
     * after the decimal point to be a multiple of this number.
     */
    public int tickSizeUnits = 5;
    /**
     * Either 2 or 4; limits the input filters, the number of fraction digits validateInput
     * accepts, and the precision of the last-price error messages.
     */
    public int decimalPlaces;
    /**
     * Last traded price reported by the LTP child through onFeedItemSelected; it stays 0 until the
     * first report, and while it is 0 the below-price bound check is skipped.
     */
    public float lastPrice;
    /**
     * Entry from the bundled alert structure whose type matches the scrip's instrument kind; it
     * supplies checkbox visibility and the message spinner items.
     */
    public AlertScript alertStructure;
    /**
     * savedConditions holds codes already stored for the scrip, and a non-empty list makes save an
     * edit. selectedConditions holds codes to send, removedConditions holds codes the user
     * unchecked, channelOutIds holds chosen delivery ids ("3" email, "2" SMS), and channelInIds
     * holds ids read from a fetched alert.
     */
    public ArrayList<String> savedConditions, channelInIds, selectedConditions, removedConditions, channelOutIds;
    /**
     * A non-empty message without its matching price fails validation with code 4 (above) or code
     * 5 (below).
     */
    public String belowMessage = "", aboveMessage = "";

    /**
     * Guard against repeat submits: onSaveClicked clears it, and the validation dialog, the
     * no-network path, the request callbacks and the success dialogs set it back to true.
     */
    public boolean canSubmit = true;
    /**
     * Kept in a field because the dialog's dismiss lambda reads it later to decide which price
     * field receives focus.
     */
    public Pair<Integer, String> validationResult;

    /**
     * Inflates the layout, runs setupFromBundle with the fragment arguments, and routes every
     * listed view's clicks to onClick. When no scrip was supplied, it shows a rounded add-scrip
     * button in place of the alert form.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_alert, container, false, null);
        // Must follow the inflate, because setupFromBundle writes to binding fields such as the
        // input filters and checkbox visibility.
        setupFromBundle(getArguments());
        ShapeDrawableBuilder b = new ShapeDrawableBuilder(getActivity());
        binding.btnSave.setOnClickListener(this);
        binding.btnAddScrip.setOnClickListener(this);
        binding.footerLayout.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);
        binding.chbSms.setOnClickListener(this);
        binding.chbEmail.setOnClickListener(this);
        binding.optionLayout.setOnClickListener(this);
        binding.chb52weekHigh.setOnClickListener(this);
        binding.chb52weekLow.setOnClickListener(this);
        binding.chbBoardMeetings.setOnClickListener(this);
        binding.chbResults.setOnClickListener(this);
        binding.chbCorporateAnnouncement.setOnClickListener(this);
        binding.btnEditGreaterMssg.setOnClickListener(this);
        binding.btnEditLesserMssg.setOnClickListener(this);
        // A null scrip at this point means the arguments held neither scrip key, so the user has
        // to search for a scrip before any alert can be set.
        if(scrip==null) {
            int indicatorRes = AppUtils.getInstance().dpToPx(getResources(), 20);
            b.setFillColorRes(AppUtils.getInstance().getThemeResourceId(getActivity(), R.attr.registrationBg));
            b.setStrokeColorRes(AppUtils.getInstance().getThemeResourceId(getActivity(), R.attr.registrationBg));
            // All four radius entries use the same 20dp value already converted to pixels.
            b.cornerRadii = new float[] {
                    indicatorRes,
                    indicatorRes,
                    indicatorRes,
                    indicatorRes
            };
            b.applyDrawable(binding.btnAddScrip);
            binding.btnAddScrip.setVisibility(View.VISIBLE);
            // The form stays hidden until onActivityResult receives a scrip from the search screen
            // and switches the two views.
            binding.layoutAlert.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Called by the LtpFragment child, which receives this fragment as its listener in
     * setupFromBundle; the stored price feeds the above and below bound checks in validateInput.
     */
    @Override
    public final void onFeedItemSelected(FeedItem item) {
        lastPrice = item.getLastTradedPrice();
    }

    /**
     * Loads the whole screen for a scrip carried in the bundle and can be run again for a new
     * scrip through onActivityResult or onResult. Each full run resets the selection lists and
     * requests the scrip's existing alert data, so earlier selections are discarded.
     */
    public final void setupFromBundle(Bundle bundle) {
        if(bundle != null) {
            // Keys are checked in order ISCRIP_OBJECT, iscrip, then openTab; a bundle holding none
            // of them leaves scrip as it was and continues with the full setup.
            if(bundle.containsKey("ISCRIP_OBJECT")) {
                scrip = bundle.getParcelable("ISCRIP_OBJECT");
            } else if(bundle.containsKey("iscrip")) {
                scrip = bundle.getParcelable("iscrip");
            } else if(bundle.containsKey("openTab")) {
            int dp = 2;
            binding.edtPriceAbove.setFilters(new InputFilter[]{new DecimalInputFilter(dp, binding.edtPriceAbove)});
            binding.edtPriceBelow.setFilters(new InputFilter[]{new DecimalInputFilter(dp, binding.edtPriceBelow)});
                binding.chb52weekHigh.setVisibility(View.VISIBLE);
                binding.chb52weekLow.setVisibility(View.VISIBLE);
                return;
            }
            if(scrip != null) {
                // For any non-cash segment, the cash counterpart is looked up by the cash exchange
                // value and trading symbol, so the LTP child receives both scrips.
                if(Segment.getSegment(scrip.getExchange()) != Segment.CASH) {
                    scripArray = new Parcelable[2];
                    IScrip iScripCash =
                            ScripQueries.getInstance().getScripInfo3(getActivity(), Exchanges.getCashExchangeValue(scrip.getExchange()).getValue(), scrip.getTradingSymbol());
                    scripArray[0] = scrip;
                    scripArray[1] = iScripCash;
                } else {
                    scripArray = new Parcelable[1];
                    scripArray[0] = scrip;
                }
            }
            try {
                // The scrip type comes from the exchange value, the lot size value and the trading
                // symbol; any failure in this block is logged, and alertStructure then keeps its
                // previous value.
                scripType = ScripQueries.getInstance().
                        getScripType2(scrip.getExchange().getValue(), scrip.getLotSize(), getActivity(), scrip.getTradingSymbol());
                String type = InstrumentKind.getStringValue(scripType);
                JsonParser converter = new JsonParser();
                InputStream is = getResources().openRawResource(R.raw.price_alert_structure);
                // readStream joins lines without separators, and trim removes surrounding
                // whitespace before the text is parsed as a JSON object.
                String response = readStream(is).trim();

                AlertScriptList alertScriptList = converter.fromJson(JsonParser.parse(response).getAsJsonObject(), AlertScriptList.class);

                // The loop has no break, so when several entries match the type case-insensitively
                // the last one wins; if none match, alertStructure keeps its previous value.
                for(AlertScript item: alertScriptList.scripts) {
                    if(item.type.equalsIgnoreCase(type))
                        alertStructure = item;
                }

            } catch(Exception e) {
                new ErrorLogger(getActivity()).logException(
                        "getDataFromJson",
                        "Error", e,"SetAlertFragment");
            }
            try {
                Bundle b = new Bundle();
                b.putInt("SCRIP_TYPE", scripType);
                b.putParcelableArray("ISCRIP_OBJECT_ARRAY", scripArray);
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                // An already-added first child is refreshed through its BundleCallback with the
                // new type and scrip array; otherwise a new LtpFragment is created. Repeated
                // setups therefore reuse one LTP child.
                if(fragments.size() > 0 && fragments.get(0).isAdded()) {
                    ((BundleCallback) fragments.get(0)).onResult(b);
                } else {
                    LtpFragment frgLTP = new LtpFragment();
                    frgLTP.fromSearch = true;
                    frgLTP.setArguments(b);
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.add(R.id.frame_ltp, frgLTP, LtpFragment.class.getName());
                    transaction.commit();
                    // commit only schedules the transaction, so on the main thread the listener is
                    // in place before the child is attached and starts reporting prices.
                    frgLTP.listener = this;
                }
            } catch(Exception e) {
                new ErrorLogger(getActivity()).logException(
                        "loadLtpFragment",
                        "Error", e,"SetAlertFragment");
            }
            try {
                // Condition boxes start hidden and are shown only as listed in the structure; the
                // email and SMS boxes are not hidden here, so they keep their current visibility
                // unless listed.
                hideCheckBoxes();
                for(AlertCheckbox check: alertStructure.checkboxList) {
                    // Matches on exact display names; entries with any other name are ignored, and
                    // the conditions layout is revealed only when one of the five condition boxes
                    // is listed.
                    if(check.displayName.contentEquals("52 Week High")) {
                        binding.chb52weekHigh.setVisibility(check.values.visible ? View.VISIBLE: View.GONE);
                        binding.layoutConditions.setVisibility(View.VISIBLE);
                    } else if(check.displayName.contentEquals("52 Week Low")) {
                        binding.chb52weekLow.setVisibility(check.values.visible ? View.VISIBLE : View.GONE);
                        binding.layoutConditions.setVisibility(View.VISIBLE);
                    } else if(check.displayName.contentEquals("Board Meeting")) {
                        binding.chbBoardMeetings.setVisibility(check.values.visible ? View.VISIBLE : View.GONE);
                        binding.layoutConditions.setVisibility(View.VISIBLE);
                    } else if(check.displayName.contentEquals("Corporate Action")) {
                        binding.chbCorporateAnnouncement.setVisibility(check.values.visible ? View.VISIBLE : View.GONE);
                        binding.layoutConditions.setVisibility(View.VISIBLE);
                    } else if(check.displayName.contentEquals("Result")) {
                        binding.chbResults.setVisibility(check.values.visible ? View.VISIBLE : View.GONE);
                        binding.layoutConditions.setVisibility(View.VISIBLE);
                    } else if(check.displayName.contentEquals("Email")) {
                        binding.chbEmail.setVisibility(check.values.visible ? View.VISIBLE: View.GONE);
                    } else if(check.displayName.contentEquals("SMS")) {
                        binding.chbSms.setVisibility(check.values.visible ? View.VISIBLE : View.GONE);
                    }
                }
            } catch(Exception e) {
                new ErrorLogger(getActivity()).logException(
                        "setCheckboxList",
                        "Error", e,"SetAlertFragment");
            }
            // Recreated on every full setup, so selections and saved state from a previous scrip
            // do not leak into the next save.
            selectedConditions = new ArrayList<>();
            channelOutIds = new ArrayList<>();
            removedConditions = new ArrayList<>();
            savedConditions = new ArrayList<>();
            channelInIds = new ArrayList<>();
            originalConditions = new StringBuilder();
            originalChannelOut = new StringBuilder();
            if(scrip != null) {

                // A progress indicator is shown before the fetch. The request carries the login id
                // and the scrip's lot size value as ScripCode, and the API's bit value is sent
                // both converted by NetworkUtils and as its character count under digits.
                AppUtils.getInstance().showProgress(getActivity(), false, null);
                LinkedHashMap<String, Object> input = new LinkedHashMap<>();
                input.put("loginId", CustomerSession.getInstance().loginId);
                input.put("ScripCode", scrip.getLotSize());
                String req = FeedApiType.getBitValue(FeedApiType.API_PRICE_ALERT_PREVIOUS_INFO);
                input.put("req", NetworkUtils.toRequestValue(req));
                input.put("digits", req.length());
                // The response is handled by FetchByScripCallback, which forwards results to a
                // SetAlertFetchListener built around this fragment.
                SkRequestSender requestSender = new SkRequestSender(getActivity(), input, 3023,
                        "https://mobile.broker.example/service/centralizedAlert/fetchByScripCode",
                        new FetchByScripCallback(getActivity(), new SetAlertFetchListener(this)));
                requestSender.sendPostRequest(1);
            }
            decimalPlaces = 2;
            if(scrip != null) {
                // Four decimal places apply when the exchange value ends in 3 in base ten; for
                // example, an exchange value of 13 gives 13 % 10 = 3 and therefore 4 places. Any
                // other value gives 2.
                decimalPlaces = scrip.getExchange().getValue()%10 == 3 ? 4 : 2;
                scrip.getIconResource(getActivity());
                binding.edtPriceAbove.setFilters(new InputFilter[] {new DecimalInputFilter(decimalPlaces, binding.edtPriceAbove)});
                binding.edtPriceBelow.setFilters(new InputFilter[] {new DecimalInputFilter(decimalPlaces, binding.edtPriceBelow)});
                // tickSizeUnits comes from getIconResource and is scaled by the decimal places: 5
                // units at 2 places gives 5/100 = 0.05, and 25 units at 4 places gives 25/10000 =
                // 0.0025.
                try {
                    if (decimalPlaces == 4) {
                        tickSizeUnits = scrip.getIconResource(getActivity());
                        tickSize = (float) tickSizeUnits/10000f;
                    } else {
                        tickSizeUnits = scrip.getIconResource(getActivity());
                        tickSize = (float) tickSizeUnits/100f;
                    }
                } catch (Exception e) {}
            }

        } else {
            // With no bundle at all, only default two-decimal filters and the 52-week boxes are
            // set up; no scrip, lists or structure are loaded.
            binding.edtPriceAbove.setFilters(new InputFilter[] {new DecimalInputFilter(2, binding.edtPriceAbove)});
            binding.edtPriceBelow.setFilters(new InputFilter[] {new DecimalInputFilter(2, binding.edtPriceBelow)});
            binding.chb52weekHigh.setVisibility(View.VISIBLE);
            binding.chb52weekLow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the stream line by line into one string without line separators, which is enough for
     * the JSON resource. The reader is closed in finally; a read error is logged and the text read
     * up to that point is returned.
     */
    public final String readStream(InputStream is) {
        StringBuilder sb = new StringBuilder();
        String line;
        BufferedReader br = null;
        try {
            // InputStreamReader without a charset uses the platform default, which is UTF-8 on
            // Android.
            br = new BufferedReader(new InputStreamReader(is));
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            new ErrorLogger(getActivity()).logException(
                    "getStringFromInputStream.catch",
                    "Error", e,"SetAlertFragment");
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    new ErrorLogger(getActivity()).logException(
                            "getStringFromInputStream.finally",
                            "Error", e,"SetAlertFragment");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Handles the result of the scrip search. It always re-enables the add button and canSubmit,
     * then reloads the screen only for the search request code when extras are present.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Re-enabling happens before any checks, so a cancelled search that returns no data
            // still unlocks the add button disabled in onClick.
            binding.btnAddScrip.setEnabled(true);
            canSubmit = true;
            if (requestCode == REQUEST_SCRIP_SEARCH && data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    binding.btnAddScrip.setVisibility(View.GONE);
                    binding.layoutAlert.setVisibility(View.VISIBLE);
                    // Price fields are cleared before setup so values typed for the previous scrip
                    // are not validated against the new scrip's decimal and tick rules.
                    binding.edtPriceAbove.setText("");
                    binding.edtPriceBelow.setText("");
                    setupFromBundle(bundle);
                }
            }
        } catch (Exception e) {
            new ErrorLogger(getActivity()).logException(
                    "onActivityResult",
                    "Error", e,"SetAlertFragment");
        }
    }

    /**
     * Entry point for BundleCallback callers; it reruns the full setup with the given bundle,
     * which follows the same key rules as the fragment arguments.
     */
    @Override
    public final void onResult(Bundle b) {
        setupFromBundle(b);
    }

    /**
     * Dispatches clicks from the views registered in onCreateView; views without a matching case
     * do nothing. Any exception is logged.
     */
    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            switch (id) {
                case R.id.btnAddScrip:
                    // The button stays disabled until onActivityResult re-enables it, so a double
                    // tap cannot launch a second search.
                    binding.btnAddScrip.setEnabled(false);
                    Intent in = new Intent(getActivity(), SearchActivity.class);
                    in.putExtra("isSetAlert", true);
                    startActivityForResult(in, REQUEST_SCRIP_SEARCH);
                    break;
                case R.id.btnSave:
                    onSaveClicked();
                    break;
                case R.id.btn_edit_greater_mssg:
                    showMessageDialog(true);
                    break;
                case R.id.btn_edit_lesser_mssg:
                    showMessageDialog(false);
                    break;
                case R.id.chb52weekHigh:
                    // Condition codes per box are 3 for 52-week high, 4 for 52-week low, 5 for
                    // board meetings, 8 for corporate announcements and 6 for results;
                    // setConditionCheckboxes uses the same codes. isChecked already reflects the
                    // state after the toggle.
                    boolean isChecked = binding.chb52weekHigh.isChecked();
                    saveCondition(String.valueOf(3), isChecked);
                    break;
                case R.id.chb52weekLow:
                    isChecked = binding.chb52weekLow.isChecked();
                    saveCondition(String.valueOf(4), isChecked);

                    break;
                case R.id.chbBoardMeetings:
                    isChecked = binding.chbBoardMeetings.isChecked();
                    saveCondition(String.valueOf(5), isChecked);
                    break;
                case R.id.chbCorporateAnnouncement:
                    isChecked = binding.chbCorporateAnnouncement.isChecked();
                    saveCondition(String.valueOf(8), isChecked);
                    break;
                case R.id.chbResults:
                    isChecked = binding.chbResults.isChecked();
                    saveCondition(String.valueOf(6), isChecked);
                    break;
                case R.id.chbEmail:
                    // Email adds channel id "3" and SMS adds "2", each at most once; the null
                    // checks cover clicks that happen before a full setupFromBundle run has
                    // created the list.
                    if (binding.chbEmail.isChecked()) {
                        if (channelOutIds != null && !channelOutIds.contains(String.valueOf(3))) {
                            channelOutIds.add(String.valueOf(3));
                        }
                    } else {
                        if (channelOutIds != null)
                            channelOutIds.remove(String.valueOf(3));
                    }
                    break;
                case R.id.chbSms:
                    if (binding.chbSms.isChecked()) {
                        if (channelOutIds != null && !channelOutIds.contains(String.valueOf(2))) {
                            channelOutIds.add(String.valueOf(2));
                        }
                    } else {
                        if (channelOutIds != null)
                            channelOutIds.remove(String.valueOf(2));
                    }
                    break;
            }
        } catch (Exception e) {
            new ErrorLogger(getActivity()).logException(
                    "onClick",
                    "Error", e,"SetAlertFragment");
        }
    }

    /**
     * Validates the form and sends a create request, or shows the first validation message. It
     * relies on buildAlertStrings having filled conditions and channelOut, which onSaveClicked
     * guarantees by calling it first.
     */
    public final void createAlert() {
        try {
            if(NetworkUtils.isNetworkAvailable(getActivity())) {
                validationResult = validateInput();
                if(validationResult.first == 0) {
                    AppUtils.getInstance().showProgress(getActivity(), false, null);

                    LinkedHashMap<String, Object> inputRequest = new LinkedHashMap<>();
                    // Long.parseLong throws NumberFormatException for a non-numeric customer id,
                    // which the outer catch logs.
                    inputRequest.put("customerId", Long.parseLong(CustomerSession.getInstance().customerId));
                    // The token field carries the scrip's lot size value, and symbol uses the
                    // instrument name; editAlert sends the trading symbol instead.
                    inputRequest.put("token", scrip.getLotSize());
                    inputRequest.put("symbol", scrip.getInstrumentName());
                    inputRequest.put("Exchange", (short) scrip.getExchange().getValue());
                    inputRequest.put("priceGoesAbove", binding.edtPriceAbove.getText().toString().trim());
                    inputRequest.put("priceGoesAboveMessage", aboveMessage);
                    inputRequest.put("priceBelow", binding.edtPriceBelow.getText().toString().trim());
                    inputRequest.put("priceBelowMessage", belowMessage);
                    inputRequest.put("condition", conditions.toString());
                    inputRequest.put("ChannelIn", AppChannel.MOBILE_AND.toValue());
                    inputRequest.put("ChannelOut", channelOut.toString());
                    inputRequest.put("loginId", CustomerSession.getInstance().loginId);
                    // The fully qualified name refers to a top-level CreateAlertCallback in this
                    // package. The unqualified name inside it resolves to the nested class below,
                    // because a member type shadows a package type of the same name.
                    SkRequestSender requestSender = new SkRequestSender(getActivity(), inputRequest, 3023,
                            "https://mobile.broker.example/service/centralizedAlert/createAlert",
                            new app.alerts.filter.CreateAlertCallback(getActivity(), new CreateAlertCallback(this, inputRequest)));
                    requestSender.sendPostRequest(1);
                } else {
                    // The lambda runs when the dialog is dismissed: it re-enables saving and moves
                    // focus to the field named by the failure code.
                    DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert", validationResult.second, "Ok", 0, false, () -> {
                        canSubmit = true;
                        switch(validationResult.first) {
                            case 1:
                            case 2:
                            case 4:
                                binding.edtPriceAbove.requestFocus();
                                break;
                            case 3:
                            case 5:
                                binding.edtPriceBelow.requestFocus();
                                break;
                            // Code 7 is shared by both zero checks. For example, above "0" focuses
                            // the above field, while an empty above field with below "0" focuses
                            // the below field.
                            case 7: {
                                String above = binding.edtPriceAbove.getText().toString();
                                if(!TextUtils.isEmpty(binding.edtPriceAbove.getText()) && Float.parseFloat(above) == 0) {
                                    binding.edtPriceAbove.requestFocus();
                                } else {
                                    binding.edtPriceBelow.requestFocus();
                                }
                                break;
                            }
                            case 8:
                                binding.edtPriceAbove.requestFocus();
                                break;
                            case 9:
                                binding.edtPriceBelow.requestFocus();
                                break;
                            case 10:
                                binding.edtPriceAbove.requestFocus();
                                break;
                            case 11:
                                binding.edtPriceBelow.requestFocus();
                                break;
                        }
                    });
                }
            } else {
                DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                canSubmit = true;
            }
        } catch(Exception e) {
            new ErrorLogger(getActivity()).logException(
                    "createAlert",
                    "Error", e,"SetAlertFragment");
        }
    }

    /**
     * Receives the outcome of a create request. The request map it holds supplies the submitted
     * prices to the success dialog.
     */
    public static final class CreateAlertCallback implements AlertService.AlertListener {

        private final SetAlertFragment fragment;
        private final LinkedHashMap map;

        public CreateAlertCallback(SetAlertFragment fragment, LinkedHashMap map) {
            this.fragment = fragment;
            this.map = map;
        }

        @Override
        public void onRefresh() {
            // Dismisses the progress indicator shown by createAlert and re-enables saving.
            AppUtils.getInstance().dismissProgress();
            fragment.canSubmit = true;
        }

        @Override
        public void onAlertsFetched(ArrayList<AlertListModel> list) {

        }

        @Override
        public void onUpdated(int statusCode) {

        }

        /**
         * The create status arrives through onDeleted. Status 1 shows the success dialog, and
         * saving is re-enabled only when that dialog is dismissed; any other status re-enables
         * saving at once.
         */
        @Override
        public void onDeleted(int statusCode) {
            if (statusCode == 1) {
                DialogManager.getInstance(fragment.getActivity()).showSingleButtonAlert("", "Alert Created Successfully!", "OK", 0, false, new AlertCreatedDialogListener(this));
            } else {
                fragment.canSubmit = true;
            }
        }

        /**
         * Runs once the create success dialog is dismissed. It re-enables saving, records the
         * submitted prices, and moves the host activity's pager to another page.
         */
        static final class AlertCreatedDialogListener implements DialogManager.DismissCallback {
            private final CreateAlertCallback callback;
            public AlertCreatedDialogListener(CreateAlertCallback callback) {
                this.callback = callback;
            }
            @Override
            public void onComplete() {
                callback.fragment.canSubmit = true;
                // The map holds the trimmed field strings placed by createAlert, so both casts
                // hold and the values may be empty strings.
                callback.fragment.priceAbove = (String) callback.map.get("priceGoesAbove");
                callback.fragment.priceBelow = (String) callback.map.get("priceBelow");
                // Page 1 is chosen when either price was submitted, and page 2 when only
                // conditions or channels were. The cast requires the host activity to be a
                // PriceAlertActivity.
                if(!TextUtils.isEmpty(callback.fragment.priceAbove)
                        || !TextUtils.isEmpty(callback.fragment.priceBelow)) {
                    ((PriceAlertActivity)callback.fragment.getActivity()).binding.viewPager.setCurrentItem(1);
                } else {
                    ((PriceAlertActivity)callback.fragment.getActivity()).binding.viewPager.setCurrentItem(2);
                }
                // Only the price fields are cleared; messages, spinner positions and the condition
                // lists keep their values.
                callback.fragment.binding.edtPriceAbove.getText().clear();
                callback.fragment.binding.edtPriceBelow.getText().clear();
            }
        }

    }


    /**
     * Same validation and focus handling as createAlert, but it sends the trading symbol plus a
     * deleteCondition list to a separate endpoint. onSaveClicked chooses it when savedConditions
     * is non-empty.
     */
    public final void editAlert() {
        try {
            if(NetworkUtils.isNetworkAvailable(getActivity())) {
                validationResult = validateInput();
                if(validationResult.first == 0) {
                    AppUtils.getInstance().showProgress(getActivity(), false, null);
                    LinkedHashMap<String, Object> inputRequest = new LinkedHashMap<>();
                    inputRequest.put("loginId", CustomerSession.getInstance().loginId);
                    inputRequest.put("customerId", Long.parseLong(CustomerSession.getInstance().customerId));
                    inputRequest.put("token", scrip.getLotSize());
                    inputRequest.put("symbol", scrip.getTradingSymbol());
                    inputRequest.put("Exchange", (short) scrip.getExchange().getValue());
                    inputRequest.put("priceGoesAbove", binding.edtPriceAbove.getText().toString().trim());
                    inputRequest.put("priceGoesAboveMessage", aboveMessage);
                    inputRequest.put("priceBelow", binding.edtPriceBelow.getText().toString().trim());
                    inputRequest.put("priceBelowMessage", belowMessage);
                    inputRequest.put("condition", conditions.toString());
                    // Comma list of saved codes that are also in removedConditions, as built by
                    // buildAlertStrings.
                    inputRequest.put("deleteCondition", deleteConditions.toString());
                    inputRequest.put("ChannelIn", AppChannel.MOBILE_AND.toValue());
                    inputRequest.put("ChannelOut", channelOut.toString());
                    SkRequestSender requestSender = new SkRequestSender(getActivity(), inputRequest, 3023,
                            "https://mobile.broker.example/service/centralizedAlert/generalAlert",
                            new UpdateGeneralAlertCallback(getActivity(), inputRequest, new UpdateAlertCallback(this, inputRequest)));
                    requestSender.sendPostRequest(1);
                } else {
                    // Same failure-code-to-field focus mapping as in createAlert; the two switches
                    // must be kept in step.
                    DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert", validationResult.second, "Ok", 0, false, () -> {
                        canSubmit = true;
                        switch(validationResult.first) {
                            case 1:
                            case 2:
                            case 4:
                                binding.edtPriceAbove.requestFocus();
                                break;
                            case 3:
                            case 5:
                                binding.edtPriceBelow.requestFocus();
                                break;
                            case 7: {
                                String above = binding.edtPriceAbove.getText().toString();
                                if(!TextUtils.isEmpty(binding.edtPriceAbove.getText()) && Float.parseFloat(above) == 0) {
                                    binding.edtPriceAbove.requestFocus();
                                } else {
                                    binding.edtPriceBelow.requestFocus();
                                }
                                break;
                            }
                            case 8:
                                binding.edtPriceAbove.requestFocus();
                                break;
                            case 9:
                                binding.edtPriceBelow.requestFocus();
                                break;
                            case 10:
                                binding.edtPriceAbove.requestFocus();
                                break;
                            case 11:
                                binding.edtPriceBelow.requestFocus();
                                break;
                        }
                    });
                }
            } else {
                DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                canSubmit = true;
            }
        } catch(Exception e) {
            new ErrorLogger(getActivity()).logException(
                    "editAlertAPI",
                    "Error", e,"SetAlertFragment");
        }
    }

    /**
     * Receives the outcome of an edit request. Only onRefresh and onUpdated act; the other
     * callbacks are empty.
     */
    public static final class UpdateAlertCallback implements AlertService.AlertListener {

        private final SetAlertFragment fragment;
        private final LinkedHashMap map;
        public UpdateAlertCallback(SetAlertFragment fragment, LinkedHashMap map) {
            this.fragment = fragment;
            this.map = map;
        }

        @Override
        public void onRefresh() {
            // Re-enables saving only; this callback does not dismiss the progress indicator.
            fragment.canSubmit = true;
        }

        @Override
        public void onAlertsFetched(ArrayList<AlertListModel> list) {

        }

        @Override
        public void onUpdated(int statusCode) {
            // Status 1 shows the success dialog, and saving is re-enabled when it is dismissed;
            // any other status re-enables saving at once.
            if (statusCode == 1) {
                DialogManager.getInstance(fragment.getActivity()).showSingleButtonAlert("", "Alert Updated Successfully!", "OK", 0, false, new AlertUpdatedDialogListener(this));
            } else {
                fragment.canSubmit = true;
            }
        }

        @Override
        public void onDeleted(int statusCode) {

        }

        /**
         * Same behaviour as AlertCreatedDialogListener after an edit: it records the submitted
         * prices, picks pager page 1 or 2, and clears the price fields.
         */
        static final class AlertUpdatedDialogListener implements DialogManager.DismissCallback {
            private final UpdateAlertCallback callback;
            public AlertUpdatedDialogListener(UpdateAlertCallback callback) {
                this.callback = callback;
            }
            @Override
            public void onComplete() {
                callback.fragment.canSubmit = true;
                callback.fragment.priceAbove = (String) callback.map.get("priceGoesAbove");
                callback.fragment.priceBelow = (String) callback.map.get("priceBelow");
                if(!TextUtils.isEmpty(callback.fragment.priceAbove)
                        || !TextUtils.isEmpty(callback.fragment.priceBelow)) {
                    ((PriceAlertActivity)callback.fragment.getActivity()).binding.viewPager.setCurrentItem(1);
                } else {
                    ((PriceAlertActivity)callback.fragment.getActivity()).binding.viewPager.setCurrentItem(2);
                }
                callback.fragment.binding.edtPriceAbove.getText().clear();
                callback.fragment.binding.edtPriceBelow.getText().clear();
            }
        }

    }



    /**
     * Reads row i of a fetched alert list and checks the delivery boxes named in its status field,
     * a comma-separated list of channel ids; each recognised id is recorded once in channelInIds.
     */
    public static void setChannelCheckboxes(SetAlertFragment fragment, ArrayList<AlertListModel> list, int i) {
        String channelOut = list.get(i).status;
        String[] parts;
        int part;
        try {
            // An empty status is skipped. For example, "3,2" checks both the email and SMS boxes,
            // and an id other than 2 or 3 is ignored.
            if (!list.get(i).status.isEmpty()) {
                parts = list.get(i).status.split(",");
                for (String string : parts) {
                    // A part that is not a plain integer, such as " 2" with a space, throws; the
                    // exception is logged and any parts after it are skipped.
                    part = Integer.parseInt(string);
                        switch (part) {
                            case 3:
                                // setChecked does not call the click listener, so channelOutIds is
                                // not updated when boxes are set here.
                                fragment.binding.chbEmail.setChecked(true);
                                if (!fragment.channelInIds.contains(String.valueOf(3)))
                                    fragment.channelInIds.add(String.valueOf(3));
                                break;

                            case 2:
                                fragment.binding.chbSms.setChecked(true);
                                if (!fragment.channelInIds.contains(String.valueOf(2)))
                                    fragment.channelInIds.add(String.valueOf(2));
                                break;

                            default:
                                break;

                        }
                }
            }
        } catch(Exception e) {
            new ErrorLogger(fragment.getActivity()).logException(
                    "retreiveChannelOut",
                    "Error", e,"SetAlertFragment");
        }
    }

    /**
     * Reads row i's seriesType as a condition code and syncs the matching checkbox and
     * savedConditions; codes without a case, such as 1 or 2, are ignored.
     */
    public static void setConditionCheckboxes(SetAlertFragment fragment, ArrayList<AlertListModel> list, int i) {
        short conditionCode;
        boolean isChecked;

        try {
            conditionCode = list.get(i).seriesType;
            switch (conditionCode) {
                case 3:
                    isChecked = list.get(i).isActive();
                    // A row whose isActive() returns false checks the box and records its code as
                    // saved, at most once.
                    if(!isChecked) {
                        fragment.binding.chb52weekHigh.setChecked(true);

                        if (!fragment.savedConditions.contains(String.valueOf(conditionCode))) {
                            fragment.savedConditions.add(String.valueOf(conditionCode));
                        }
                    } else {
                        // A row whose isActive() returns true unchecks the box only if the code is
                        // not already saved. If an earlier row saved code 3, a later active row
                        // with code 3 leaves the box checked.
                        if (!fragment.savedConditions.contains(String.valueOf(conditionCode)))
                            fragment.binding.chb52weekHigh.setChecked(false);
                    }
                    break;

                case 4:
                    isChecked = list.get(i).isActive();
                    if(!isChecked) {
                        fragment.binding.chb52weekLow.setChecked(true);
                        if (!fragment.savedConditions.contains((String.valueOf(conditionCode))))
                            fragment.savedConditions.add((String.valueOf(conditionCode)));
                    } else {
                        if (!fragment.savedConditions.contains((String.valueOf(conditionCode)))) {
                            fragment.binding.chb52weekLow.setChecked(false);
                        }
                    }
                    break;

                case 5:
                    isChecked = list.get(i).isActive();
                    if(!isChecked) {
                        fragment.binding.chbBoardMeetings.setChecked(true);
                        if(!fragment.savedConditions.contains(String.valueOf(conditionCode)))
                            fragment.savedConditions.add(String.valueOf(conditionCode));
                    } else {
                        if(!fragment.savedConditions.contains(String.valueOf(conditionCode))) {
                            fragment.binding.chbBoardMeetings.setChecked(false);
                        }
                    }
                    break;

                case 6:
                    isChecked = list.get(i).isActive();
                    if(!isChecked) {
                        fragment.binding.chbResults.setChecked(true);
                        if(!fragment.savedConditions.contains(String.valueOf(conditionCode)))
                            fragment.savedConditions.add(String.valueOf(conditionCode));
                    } else {
                        if(!fragment.savedConditions.contains(String.valueOf(conditionCode))) {
                            fragment.binding.chbResults.setChecked(false);
                        }
                    }
                    break;

                case 8:
                    isChecked = list.get(i).isActive();
                    if(!isChecked) {
                        fragment.binding.chbCorporateAnnouncement.setChecked(true);
                        if(!fragment.savedConditions.contains(String.valueOf(conditionCode)))
                            fragment.savedConditions.add(String.valueOf(conditionCode));
                    } else {
                        if(!fragment.savedConditions.contains(String.valueOf(conditionCode))) {
                            fragment.binding.chbCorporateAnnouncement.setChecked(false);
                        }
                    }
                    break;
            }

        } catch(Exception e) {
            new ErrorLogger(fragment.getActivity()).logException(
                    "retrieveConditions",
                    "Error", e,"SetAlertFragment");
        }
    }

    /**
     * Save button handler. It does nothing while a submit is pending; otherwise it requires a
     * scrip, builds the request strings, and then edits when saved conditions exist or creates
     * when none do.
     */
    public final void onSaveClicked() {
        try {
            if(canSubmit) {
                // Cleared before any work, so repeated taps are ignored until a dialog, a callback
                // or the no-scrip path sets it back to true.
                canSubmit = false;
                if (scrip == null) {
                    AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Add a script to set alert");
                    canSubmit = true;
                } else {
                    buildAlertStrings();
                    if (savedConditions.size() > 0) {
                        editAlert();
                    } else {
                        createAlert();
                    }
                }
            }
        } catch(Exception e) {
            new ErrorLogger(getActivity()).logException(
                    "onClickOfSaveBtn",
                    "Error", e,"SetAlertFragment");
        }
    }

    /**
     * Turns the UI state into the comma strings used by validateInput and by the create and edit
     * requests. It decides which condition codes to send and which saved codes to delete.
     */
    public final void buildAlertStrings() {
        try {
            channelOut = new StringBuilder();
            conditions = new StringBuilder();
            deleteConditions = new StringBuilder();
            // A non-empty above field adds condition code "1" and an empty one removes it; the
            // below field does the same with code "2".
            if (!binding.edtPriceAbove.getText().toString().isEmpty()) {
                if (!selectedConditions.contains(String.valueOf(1)))
                    selectedConditions.add(String.valueOf(1));
            } else {
                if (selectedConditions.contains(String.valueOf(1)))
                    selectedConditions.remove(String.valueOf(1));
            }

            if (!binding.edtPriceBelow.getText().toString().isEmpty()) {
                if (!selectedConditions.contains(String.valueOf(2)))
                    selectedConditions.add(String.valueOf(2));
            } else {
                if (selectedConditions.contains(String.valueOf(2)))
                    selectedConditions.remove(String.valueOf(2));
            }

            // Channel ids are sorted with StringComparator before joining, so the same choices
            // always produce the same string for comparison with originalChannelOut.
            Collections.sort(channelOutIds, new StringComparator());
            for(int i=0; i<channelOutIds.size(); i++) {
                channelOut.append(channelOutIds.get(i));
                if (i < (channelOutIds.size() - 1)) {
                    channelOut.append(",");
                }
            }

            // Drops selected codes that are already saved, so an unchanged saved condition is not
            // sent again. The test is a substring match with at most one removal per saved entry:
            // saved ["3"] with selected ["1","3"] leaves ["1"].
            if (savedConditions != null && savedConditions.size() > 0) {
                for (int i = 0; i < savedConditions.size(); i++) {
                    for (int j = 0; j < selectedConditions.size(); j++) {
                        if (savedConditions.get(i).contains(selectedConditions.get(j))) {
                            selectedConditions.remove(j);
                            break;
                        }
                    }
                }
            }

            // When the delivery channels changed, every saved code is sent again minus those the
            // user unchecked, and all saved codes are then marked for deletion. For example, saved
            // ["3","5"], removed ["5"] and selected ["1"] give conditions "1,3" and
            // deleteConditions "3,5".
            if (!originalChannelOut.toString().contentEquals(channelOut.toString())) {
                if (selectedConditions.isEmpty() && removedConditions.isEmpty()) {
                    selectedConditions.addAll(savedConditions);
                } else if (!selectedConditions.isEmpty() && removedConditions.isEmpty()) {
                    selectedConditions.addAll(savedConditions);
                } else {
                    selectedConditions.addAll(savedConditions);
                    for (String condition : removedConditions) {
                        selectedConditions.remove(condition);
                    }
                }
                removedConditions.clear();
                removedConditions.addAll(savedConditions);
            }

            // Sorted with StringComparator so identical selections produce identical strings when
            // compared with originalConditions.
            Collections.sort(selectedConditions, new StringComparator());

            for(int i=0; i<selectedConditions.size(); i++) {
                conditions.append(selectedConditions.get(i));
                if (i < (selectedConditions.size() - 1)) {
                    conditions.append(",");
                }
            }

            // Delete list is the saved codes also found in removedConditions, in saved order. For
            // example, saved ["3","5"] with only "5" unchecked and unchanged channels gives "5".
            ArrayList<String> temp = new ArrayList<>();
            for (String s : savedConditions) {
                if (removedConditions.contains(s)) {
                    temp.add(s);
                }
            }

            for(int i=0;i<temp.size();i++) {
                deleteConditions.append(temp.get(i));
                if(i < (temp.size() - 1)) {
                    deleteConditions.append(",");
                }
            }

        } catch(Exception e) {
            new ErrorLogger(getActivity()).logException(
                    "makeArrayListToString",
                    "Error", e,"SetAlertFragment");
        }
    }

    /**
     * Returns a code and message pair: 0 means valid, and any other code names the first rule that
     * failed, in the order written. Any unexpected exception is logged and the method returns (0,
     * ""), the same as success.
     */
    public final Pair<Integer,String> validateInput() {
        try {
            String priceAbove = binding.edtPriceAbove.getText().toString();
            String priceBelow = binding.edtPriceBelow.getText().toString();
            if (!priceAbove.isEmpty()) {
                // Zero checks come first, so "0.00" in either field returns code 7 before any
                // format rule is applied.
                if (Float.parseFloat(priceAbove) == 0) {
                    return new Pair<>(7, "Price must be Greater than 0");
                }
            }

            if (!priceBelow.isEmpty()) {
                if (Float.parseFloat(priceBelow) == 0) {
                    return new Pair<>(7, "Price must be Greater than 0");
                }
            }

            // Above price: at most 7 integer digits and the allowed number of decimals
            try {
                if (!priceAbove.isEmpty()) {
                    if (priceAbove.contains(".")) { //Price contains decimal values
                        String[] s = priceAbove.split("\\.");
                        // For example, "12345678.5" has 8 integer digits and returns code 8, and
                        // "10.123" with 2 decimal places has 3 fraction digits and also returns
                        // code 8.
                        if (s[0].length() > 7) {
                            return new Pair<>(8, "Enter a valid greater than equal to price");
                        } else if ((decimalPlaces == 2 && s[1].length() > 2) || (decimalPlaces == 4 && s[1].length() > 4)) {
                            return new Pair<>(8, "Enter a valid greater than equal to price");
                        }
                    } else if (!priceAbove.contains(".")) {
                        if (priceAbove.length() > 7) {
                            return new Pair<>(8, "Enter a valid greater than equal to price");
                        } else {
                            // Parsing a value with no decimal point detects non-numeric text,
                            // which reaches the NumberFormatException handler and returns code 8.
                            float p = Float.parseFloat(priceAbove); //Price does not contain decimal part
                        }
                    }
                }
            } catch (NumberFormatException nfe) {
                return new Pair<>(8, "Enter a valid greater than equal to price");
            }

            // Below price: at most 7 integer digits and the allowed number of decimals
            try {

                if (!priceBelow.isEmpty()) {
                    if (priceBelow.contains(".")) { //Price contains decimal values
                        String[] s = priceBelow.split("\\.");
                        if (s[0].length() > 7) {
                            return new Pair<>(9, "Enter a valid less than equal to price");
                        } else if ((decimalPlaces == 2 && s[1].length() > 2) || (decimalPlaces == 4 && s[1].length() > 4)) {
                            return new Pair<>(9, "Enter a valid less than equal to price");
                        }
                    } else if (!priceBelow.contains(".")) {
                        if (priceBelow.length() > 7) {
                            return new Pair<>(9, "Enter a valid less than equal to price");
                        } else {
                            float p = Float.parseFloat(priceBelow); //Price does not contain decimal part
                        }
                    }
                }
            } catch (NumberFormatException nfe) {
                return new Pair<>(9, "Enter a valid less than equal to price");
            }

            // Code 1 means neither the condition string nor the channel string differs from the
            // originals recorded in setupFromBundle.
            if (conditions.toString().contentEquals(originalConditions) &&
                    channelOut.toString().contentEquals(originalChannelOut)) {
                return new Pair<>(1, "Please select at least one condition or one notification");
            } else if (selectedConditions.contains(String.valueOf(1)) &&
                    Float.parseFloat(priceAbove) < lastPrice) {
                return new Pair<>(2, "Above Price must be greater than or equal to " + String.format(Locale.US , "%." + decimalPlaces + "f", lastPrice));
            } else if (selectedConditions.contains(String.valueOf(2)) && lastPrice > 0 &&
                    (Float.parseFloat(priceBelow)) > lastPrice) {
                return new Pair<>(3, "Below Price must be less than or equal to " + String.format(Locale.US, "%." + decimalPlaces + "f", lastPrice));
            }
            if (!aboveMessage.isEmpty()) {
                if (priceAbove.isEmpty()) {
                    return new Pair<>(4, "Above Price is not set.");
                }
            }
            if (!belowMessage.isEmpty()) {
                if (priceBelow.isEmpty()) {
                    return new Pair<>(5, "Below Price is not set.");
                }
            }

            // Decimal part of the price must be a multiple of the tick size
            if (!priceAbove.isEmpty() && priceAbove.contains(".")) {

                // Tick rule compares the fraction digits as a number with tickSizeUnits. For
                // example, with units 5, "101.25" gives 25 % 5 = 0 and passes, while "101.23"
                // gives 3 and fails with code 10; a single fraction digit such as "101.5" is not
                // checked.
                int k = priceAbove.indexOf(".");
                String decimalPart = priceAbove.substring(k + 1);
                if (decimalPart.length() > 1 && Float.parseFloat(decimalPart) % tickSizeUnits != 0) {
                    return new Pair<>(10, "Alert Price need to be in range of tick size - " + tickSize);
                }
            }

            if (!priceBelow.isEmpty() && priceBelow.contains(".")) {
                int k = priceBelow.indexOf(".");
                String decimalPart = priceBelow.substring(k + 1);
                if (decimalPart.length() > 1 && (Float.parseFloat(decimalPart)) % tickSizeUnits != 0) {
                    return new Pair<>(11, "Alert Price need to be in range of tick size - " + tickSize);
                }
            }

            // Runs only when there is nothing to add or delete: unchanged channels return code 42
            // asking for updates, and changed channels with no original conditions return code 42
            // asking for a condition.
            if (conditions.toString().isEmpty() && deleteConditions.toString().isEmpty()) {
                if (originalChannelOut.toString().contentEquals(channelOut.toString())) {
                    return new Pair<>(42, "Please update conditions/delivery options");
                } else if (originalConditions.toString().isEmpty()) {
                    return new Pair<>(42, "Please select at least one condition");
                }
            }
            return new Pair<>(0, "");
        } catch(Exception e) {
            new ErrorLogger(getActivity()).logException(
                    "checkValByPair",
                    "Error", e,"SetAlertFragment");
        }
        return new Pair<>(0, "");
    }

    /**
     * Opens the message dialog for the above side (true) or the below side (false), prefilled with
     * that side's current message and spinner position. The spinner items come from the alert
     * structure; without a scrip a toast is shown, and any exception is ignored without logging.
     */
    public final void showMessageDialog(boolean high) {
        try {
            if (scrip != null) {
                PriceAlertMessageDialog dialog = new PriceAlertMessageDialog();
                ArrayList<String> items = new ArrayList<>();
                if(alertStructure.spinnerList != null && alertStructure.spinnerList.size() > 0) {
                    for(int i=0; i<alertStructure.spinnerList.size(); i++) {
                        items.add(alertStructure.spinnerList.get(i).itemDisplay);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("above", high);
                if (high) {
                    bundle.putString("message", aboveMessage);
                    bundle.putInt("position", aboveSpinnerPosition);
                } else {
                    bundle.putString("message", belowMessage);
                    bundle.putInt("position", belowSpinnerPosition);
                }
                bundle.putStringArrayList("spinner", items);
                dialog.setArguments(bundle);
                dialog.show(getChildFragmentManager(), PriceAlertMessageDialog.class.getName());
                // The dialog is also stored in DialogManager's colorPickerFragment field.
                DialogManager.getInstance(getActivity()).colorPickerFragment = dialog;
                // The listener fires later, when the user confirms, and writes the message and
                // position to the side it reports; the position is sent back as the starting point
                // the next time the dialog opens.
                dialog.listener = (position, higher, message) -> {
                    if (higher) {
                        aboveMessage = message;
                        aboveSpinnerPosition = position;
                    } else {
                        belowMessage = message;
                        belowSpinnerPosition = position;
                    }
                };
            } else {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Add a script to enter message");
            }
        } catch(Exception e) {
        }
    }

    /**
     * Hides the five condition boxes and their container so setupFromBundle can reveal only the
     * boxes the alert structure lists; the email and SMS boxes are left unchanged.
     */
    public final void hideCheckBoxes() {
        try {
            binding.chb52weekHigh.setVisibility(View.GONE);
            binding.chb52weekLow.setVisibility(View.GONE);
            binding.chbBoardMeetings.setVisibility(View.GONE);
            binding.chbCorporateAnnouncement.setVisibility(View.GONE);
            binding.chbResults.setVisibility(View.GONE);
            binding.layoutConditions.setVisibility(View.GONE);
        } catch(Exception e) {
            new ErrorLogger(getActivity()).logException(
                    "presetCheckBoxVisibility",
                    "Error", e,"SetAlertFragment");
        }
    }

    /**
     * Records a condition checkbox toggle in selectedConditions and removedConditions. For
     * example, unchecking "5" removes it from selected and adds it to removed, and checking it
     * again reverses both; checking a code that is already selected leaves removed unchanged.
     */
    public final void saveCondition(String condition, boolean isChecked) {
        try {
            if(isChecked) {
                if (selectedConditions != null && !selectedConditions.contains(condition)) {
                    selectedConditions.add(condition);
                    selectedConditions.size();
                    if (removedConditions != null)
                        removedConditions.remove(condition);
                }
            } else {
                if (selectedConditions != null)
                    selectedConditions.remove(condition);
                if (removedConditions != null && !removedConditions.contains(condition))
                    removedConditions.add(condition);
            }
        } catch(Exception e) {
            new ErrorLogger(getActivity()).logException(
                    "saveCondition",
                    "Error", e,"SetAlertFragment");
        }
    }

}
