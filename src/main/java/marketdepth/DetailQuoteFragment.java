/*
 * Shows a detail quote screen for one scrip passed in the fragment arguments: a header with name,
 * exchange and expiry, action buttons, a horizontal tab strip and a container for one child
 * fragment. onCreateView reads the scrip, loads a JSON structure from a raw resource and picks the
 * DetailQuoteScripType whose type matches the scrip's instrument kind; that entry decides the buy
 * and sell buttons, the tab names and the header style. Each tab builds a child fragment whose
 * arguments carry buildScripArray, the scrip plus its cash counterpart for non-cash segments. For
 * indices a popup lists the exchange's indices from a local database, and updateFeedItems paints
 * prices from feed batches.
 */
package marketdepth;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.detailquote.model.DetailQuoteScripType;
import com.renbevel.espressomobile.detailquote.model.Tab;
import com.renbevel.espressomobile.marketwatch.WatchlistAddController;
import com.renbevel.espressomobile.pricealert.PriceAlertActivity;
import com.renbevel.genericmodule.scripmaster.models.CashScripInfo;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import account.CustomerSession;
import app.binding.DetailQuoteBinding;
import app.core.AppUtils;
import app.core.BundleCallback;
import app.core.ConfirmationDialogs;
import app.core.StatusInfo;
import app.dialog.DialogManager;
import app.instrument.InstrumentKind;
import app.instrument.Segment;
import app.marketmovers.MarketMoversFragment;
import app.order.OrderHelper;
import app.order.OrderSide;
import app.scripmaster.LpDatabaseHelper;
import app.scripmaster.ScripQueries;
import app.scripmaster.ScripQueries.ExchangesSwitchMap;
import app.twofa2.ActionType;
import app.ui.PopupListAdapter;
import feed.FeedItem;
import footer.FooterAdapter;
import ipo.ui.StringHelper;
import app.core2.ErrorLogger;
import network.NetworkUtils;
import market.chart.ScripTypeHolder;
import org.greenrobot.eventbus.EventBus;

/**
 * Fields are public and shared between the setup methods, the popup and tab listeners and
 * updateFeedItems; several are filled during onCreateView in a fixed order, so code that reads
 * them earlier sees nulls or defaults.
 */
public class DetailQuoteFragment extends Fragment implements View.OnClickListener {
    public DetailQuoteBinding binding;
    public IScrip scrip;
    public FooterAdapter tabAdapter;
    /**
     * Stays null unless scripType lists at least one tab; onViewCreated iterates it, so a null
     * here sends that loop into its catch.
     */
    public ArrayList<String> tabNames = null;
    public ListPopupWindow scripPopup;
    public ArrayList<IScrip> scrips;
    public ArrayList scripNames;
    public PopupListAdapter popupAdapter;
    /**
     * Position of the shown index in scrips and scripNames; the popup listener compares against it
     * to ignore a re-pick of the same row, and onClick passes it to setSelection.
     */
    public int selectedIndex = -1;
    /**
     * Set from the main scrip's feed only when there is no cash counterpart; otherwise the
     * counterpart's feed, or any unmatched item, sets it.
     */
    public Float lastPrice = 0.00f;
    /**
     * currentPrice and previousPrice hold the two latest prices of the main scrip, counterPrice
     * and previousCounterPrice those of the cash counterpart; each pair is shifted before the new
     * price lands so the colour helper can tell an up tick from a down tick.
     */
    public float currentPrice, previousPrice, counterPrice, previousCounterPrice;
    /**
     * Assigned as a side effect of buildScripArray for non-cash scrips; updateFeedItems uses it to
     * decide whether the cash row is shown and updated.
     */
    public IScrip cashScrip;
    public LinearLayoutManager tabLayoutManager;
    public boolean isOptionChain = false;
    /**
     * Starts as "Overview" because onCreateView already shows the Overview child, so
     * showTab("Overview") before any other tab is picked does nothing.
     */
    public String selectedTab = "Overview";
    /**
     * The child fragment now in the container; the index popup casts it to BundleCallback to push
     * a new scrip array into it.
     */
    public Fragment currentTabFragment;
    /**
     * Code from getScripType2, turned into a type name in loadScripStructure and passed to the
     * Overview child as SCRIP_TYPE.
     */
    public int scripTypeCode;
    public DetailQuoteScripType scripType;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // All setup runs in one try whose catch is empty, so a failure skips every step after it
        // while the inflated root is still returned.
        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.detailquote_fragment, container, false, null);
            EventBus.getDefault().post(new StatusInfo("mkt/wl", true));
            Bundle args = getArguments();
            // The caller must supply arguments holding the ISCRIP_OBJECT parcelable;
            // IS_DETAIL_QUOTE_OPTION_CHAIN is optional and reads as false when absent.
            scrip = args.getParcelable("ISCRIP_OBJECT");
            isOptionChain = args.getBoolean("IS_DETAIL_QUOTE_OPTION_CHAIN");
            // Runs before setupTabs because the tab list's layout manager, later needed by
            // scrollToCenter, is created here.
            initViews();
            int negativeColor = androidx.core.content.ContextCompat.getColor(getActivity(), R.color.gray1);
            int positiveColor = androidx.core.content.ContextCompat.getColor(getActivity(), R.color.red);
            int colorAccent = AppUtils.getInstance().getThemeColor(getActivity(), R.attr.feedGreenStyle);
            EventBus.getDefault().post(new StatusInfo("Detail Quote", DetailQuoteFragment.class.getName()));
            binding.setScrip(scrip);
            // Must precede the three setup calls, which all read scripType; when no entry matches
            // they are skipped and the screen keeps only the buttons wired in initViews and the
            // default child.
            loadScripStructure();
            if (scripType != null) {
                setupBuySellButtons();
                setupTabs();
                setupScripHeader();
            }
            // This first child is shown even when scripType is null; it is the same fragment with
            // the same arguments as the Overview case of showTab.
            currentTabFragment = new MarketDepthFragment2();
            Bundle addMWBundle = new Bundle();
            addMWBundle.putParcelableArray("ISCRIP_OBJECT_ARRAY", buildScripArray());
            addMWBundle.putInt("SCRIP_TYPE",scripTypeCode);
            currentTabFragment.setArguments(addMWBundle);
            showFragment(currentTabFragment);
        } catch (Exception ex) {

        }
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Set when the caller opens the quote straight on the option chain; the loop counts
            // tabs up to the Option Chain label, so tabs Overview, Futures, Option Chain give xy =
            // 2.
            if (isOptionChain) {
                int xy = 0;
                for (String tabNm : tabNames) {
                    if (tabNm.equalsIgnoreCase("Option Chain"))
                        break;
                    xy++;
                }
                // If no tab matches, xy ends equal to the list size and items.get throws, so the
                // catch leaves the Overview child in place.
                tabAdapter.scrollToCenter(tabLayoutManager,xy );
                showTab(tabAdapter.items.get(xy));
                // Setting selectedPosition and notifying redraws the strip with this tab
                // highlighted, since showTab itself never touches the adapter.
                tabAdapter.selectedPosition = xy;

                tabAdapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Closes the index popup so it does not stay open over a paused fragment.
        if (scripPopup != null)
            scripPopup.dismiss();
    }

    public final void setupScripHeader(){
        try {
            // Index scrips get the dropdown and the popup, which also writes the name text; every
            // other kind shows its trading symbol directly.
            if (scripType.type.equalsIgnoreCase(InstrumentKind.getStringValue(InstrumentKind.Index.getValue()))) {
                binding.tvExchange.setText(Exchanges.getOrderString(scrip.getExchange().getValue()));
                binding.ivIndexDropdown.setVisibility(View.VISIBLE);
                loadIndexScrips();
                setupScripPopup();
            } else {
                binding.ivIndexDropdown.setVisibility(View.GONE);
                binding.tvScripName.setText(scrip.getTradingSymbol());
                binding.tvExchange.setText(Exchanges.getOrderString(scrip.getExchange().getValue()));

                // Non-cash scrips must be DerivativesScripInfo for the casts below; a failing cast
                // lands in the empty catch with the header partly filled.
                if (scrip.getPriceInfo() != Segment.CASH) {
                    binding.tvExpiry.setVisibility(View.VISIBLE);
                    // XX and FUT show only the expiry; other option types add the type and
                    // formatted strike after it, and a null option type hides the line.
                    if (((DerivativesScripInfo) scrip).optionType == OptionType.XX ||
                            ((DerivativesScripInfo) scrip).optionType == OptionType.FUT) {
                        String expiry = AppUtils.getInstance().formatTimestamp(((DerivativesScripInfo) scrip).expiryDate, "dd-MMM-yyyy");
                        binding.tvExpiry.setText(expiry);
                    } else {
                        if (((DerivativesScripInfo) scrip).optionType != null) {
                            // The expiry uses the dd-MMM-yyyy pattern, followed by the option type
                            // name and the strike, joined by single spaces.
                            String optionDetail = AppUtils.getInstance().formatTimestamp(((DerivativesScripInfo) scrip).expiryDate, "dd-MMM-yyyy") + " " +
                                    ((DerivativesScripInfo) scrip).optionType.toString() + " " +
                                    ((DerivativesScripInfo) scrip).getFormattedStrike();
                            binding.tvExpiry.setText(optionDetail);
                        } else
                            binding.tvExpiry.setVisibility(View.GONE);
                    }
                }
            }
        }catch (Exception ex){
        }

    }

    public final void setupBuySellButtons(){
        try {
            // With a null buttons list, buy and sell get no click listeners, since they are wired
            // only here, unlike the buttons set up in initViews.
            if (scripType.buttons != null) {
                binding.btnBuy.setImageResource(R.drawable.ic_buy);
                binding.btnSell.setImageResource(R.drawable.ic_sell);
                binding.btnAddMW.setImageResource(R.drawable.ic_add_tomw);

                binding.btnPriceAlert.setImageResource(R.drawable.ic_alert);
                // Both buy and sell follow the first button entry's visible flag; an empty list
                // throws into the catch before the listeners are set.
                binding.btnSell.setVisibility(scripType.buttons.get(0).visible ? View.VISIBLE : View.GONE);
                binding.btnBuy.setVisibility(scripType.buttons.get(0).visible ? View.VISIBLE : View.GONE);

                binding.btnSell.setOnClickListener(this);
                binding.btnBuy.setOnClickListener(this);
            }
        }catch (Exception ex){}
    }

    public final void setupScripPopup() {
        // Built only for index scrips, so scripPopup stays null for all others and a tap on the
        // name does nothing.
        scripPopup = new ListPopupWindow(getActivity());
        scripPopup.setAnchorView(binding.tvScripName);
        scripPopup.setWidth(getResources().getDimensionPixelSize(R.dimen.one_hundred_fifty_dp));
        scripPopup.setHeight(getResources().getDimensionPixelSize(R.dimen._180dp));
        scripPopup.setModal(true);
        popupAdapter = new PopupListAdapter(getActivity(), scripNames);

        scripPopup.setAdapter(popupAdapter);
        // A selectedIndex of -1 means no index list was loaded. loadIndexScrips sets it to 0 or to
        // the matching position; with no index listed, the scrip's own symbol is shown.
        if (selectedIndex != -1 && selectedIndex < scripNames.size()) {
            popupAdapter.setSelectedPosition(selectedIndex);
            binding.tvScripName.setText((CharSequence) scripNames.get(selectedIndex));
            binding.tvExchange.setText(Exchanges.getOrderString(scrip.getExchange().getValue()));
        } else {
            binding.tvScripName.setText(scrip.getTradingSymbol());
        }
        // Picking the row already shown does nothing; a new row replaces scrip, blanks the prices
        // until the feed sends the new index, and hands the new array to the current child.
        scripPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (arg2!=selectedIndex){
                    selectedIndex = arg2;
                    popupAdapter.setSelectedPosition(selectedIndex);
                    binding.tvScripName.setText(arg0.getItemAtPosition(arg2).toString());
                    binding.tvExchange.setText(Exchanges.getOrderString(scrip.getExchange().getValue()));
                    IScrip tempScrip =  scrips.get(arg2);
                    binding.tvLtp.setText("N/A");
                    binding.tvChange.setText("N/A");
                    binding.tvLastUpdated.setText("N/A");
                    // A zero change and zero price reset the colours of the blanked values.
                    AppUtils.getInstance().setChangeTextColor(getActivity(),binding.tvLtp, 0,0);
                    AppUtils.getInstance().setChangeTextColor(getActivity(),binding.tvChange, 0,0);
                    // scrip is swapped before buildScripArray so the bundle carries the new index,
                    // and updateFeedItems then matches feed items against it.
                    scrip = tempScrip;
                    Bundle addMWBundle = new Bundle();
                    addMWBundle.putParcelableArray("ISCRIP_OBJECT_ARRAY", buildScripArray());
                    if (currentTabFragment != null)
                        ((BundleCallback) currentTabFragment).onResult(addMWBundle);
                    scripPopup.dismiss();
                }

            }
        });
    }
    public final void setupTabs(){
        try {
            if (scripType != null) {
                // Tab labels come from each tab's value field in list order, which also fixes
                // their positions in the strip.
                List<Tab> tabListTemp = scripType.tabs;
                if (tabListTemp != null && tabListTemp.size() > 0) {
                    tabNames = new ArrayList<>();
                    for (int xy = 0; xy < tabListTemp.size(); xy++) {
                        tabNames.add(tabListTemp.get(xy).value);
                    }
                }
            }
            // With no tabs the strip gets no adapter and tabAdapter stays null.
            if (tabNames != null && tabNames.size() > 0) {
                tabAdapter  =  new FooterAdapter(getActivity(), tabNames);
                tabAdapter.enableRoundedStyle();
                binding.rvTabs.setAdapter(tabAdapter);
                tabAdapter.itemSelectedListener = new FooterAdapter.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Centres the tapped tab, then showTab swaps the child unless that label
                        // is already selected.
                        tabAdapter.scrollToCenter(tabLayoutManager, index);
                        showTab(tabAdapter.items.get(index));
                    }
                };
            }
        } catch (Exception ignored) {

        }
    }
    public final void initViews() {
        tabLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // Kept in a field because scrollToCenter needs it both for taps and for the option-chain
        // jump in onViewCreated.
        binding.rvTabs.setLayoutManager(tabLayoutManager);
        binding.rvTabs.setItemAnimator(new DefaultItemAnimator());
        binding.btnPriceAlert.setImageResource(R.drawable.ic_alert);
        // Price alert, add-to-watchlist and scrip name listeners are wired for every scrip kind,
        // unlike buy and sell.
        binding.btnPriceAlert.setOnClickListener(this);
        binding.btnAddMW.setImageResource(R.drawable.ic_add_tomw);
        binding.btnAddMW.setOnClickListener(this);

        binding.tvScripName.setOnClickListener(this);
    }


    public final void loadIndexScrips() {

        scripNames = new ArrayList<String>();
        // Starts at 0 so the first index is highlighted when the current symbol is not listed; an
        // empty list keeps 0 and the size check in setupScripPopup then falls back to the scrip's
        // own symbol.
        selectedIndex = 0;
        FragmentActivity activity = getActivity();
        int exchangeValue = scrip.getExchange().getValue();
        ArrayList<IScrip> indices = new ArrayList<>();
        Exchanges exchanges = Exchanges.fromInteger(exchangeValue);
        // No query runs without an activity or a known exchange, and the list then ends empty.
        if (exchanges != null && activity != null) {
            Cursor cursor = null;
            try {
                SQLiteDatabase readableDatabase = LpDatabaseHelper.getInstance(activity).getReadableDatabase();
                // Each exchange keeps its indices in its own table
                switch (ExchangesSwitchMap.$SwitchMap$com$espresso$genericmodule$scripmaster$models$Exchanges[exchanges.ordinal()]) {
                    case 1:
                        cursor = readableDatabase.query("IndicesMasterNC", null, null, null, null, null, null);
                        break;
                    case 2:
                        cursor = readableDatabase.query("IndicesMasterBC", null, null, null, null, null, null);
                        break;
                    case 3:
                        cursor = readableDatabase.query("IndicesMasterMX", null, null, null, null, null, null);
                        break;
                    case 4:
                        cursor = readableDatabase.query("IndicesMasterNX", null, null, null, null, null, null);
                        break;
                    case 7:
                        cursor = readableDatabase.query("IndicesMasterRN", null, null, null, null, null, null);
                        break;
                    default:
                        break;
                }
                // The inner catch logs a failure while reading rows and keeps those read so far;
                // the outer one logs a failure to open or query, and finally closes the cursor
                // either way.
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            // Each row becomes a CashScripInfo carrying the current exchange and
                            // the SYMBOL and SCRIPCODE columns.
                            CashScripInfo info = new CashScripInfo();
                            info.exchange = exchanges;
                            info.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                            info.scripCode = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
                            indices.add(info);
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    new ErrorLogger(activity).logError("getIndices(1)-ex" + exchanges, "Error", e, "DravaBex");
                }
            } catch (Exception e) {
                new ErrorLogger(activity).logError("getIndices(2)-ex" + exchanges, "Error", e, "DravaBex");
            } finally {
                ScripQueries.closeCursor(cursor);
            }
        }
        // scrips and scripNames share positions, so one popup position indexes both lists.
        scrips = indices;
        scripNames.clear();

        for (int i = 0; i < scrips.size(); i++) {
            scripNames.add(scrips.get(i).getTradingSymbol());
            // If a symbol appears more than once, the last matching position wins.
            if (scrips.get(i).getTradingSymbol().equals(scrip.getTradingSymbol())) {
                selectedIndex = i;
            }
        }
    }
    public final void loadScripStructure() {
        try {
            if (scrip!= null) {
                // Resolves a numeric type from the exchange, getLotSize and trading symbol;
                // InstrumentKind then names it for matching against the JSON types.
                scripTypeCode =  ScripQueries.getInstance().getScripType2(scrip.getExchange().getValue(), scrip.getLotSize(), getActivity(), scrip.getTradingSymbol());
                String scripName = InstrumentKind.getStringValue(scripTypeCode);
                json.JsonParser parser = new json.JsonParser();
                InputStream is = getResources().openRawResource(R.raw.detail_qoute_structure);
                StringBuilder sb = new StringBuilder();
                BufferedReader br = null;
                String line;
                try {
                    // Lines are appended with no separator; an IOException keeps whatever was
                    // read, and a parse failure then ends in the outer empty catch with scripType
                    // unchanged.
                    br = new BufferedReader(new InputStreamReader(is));
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                } catch (IOException ignored) {
                } finally {
                    if (br != null) {
                        try {
                            br.close();
                        } catch (IOException ignored) {

                        }
                    }
                }
                ScripTypeHolder holder = parser.fromJson(json.JsonParser.parse(sb.toString().trim()).getAsJsonObject(), ScripTypeHolder.class);

                List<DetailQuoteScripType> l = holder.scripTypes;
                // The loop does not break, so with duplicate types the last case-insensitive match
                // is kept; no match leaves scripType null.
                for (DetailQuoteScripType s : l) {
                    if (s.type.equalsIgnoreCase(scripName)) {
                        scripType = s;
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    public final Parcelable[] buildScripArray(){
        // Non-cash scrips get a two-element array: the scrip first, then its cash counterpart,
        // looked up by the cash exchange of the scrip's exchange and the same trading symbol.
        if (Segment.getSegment(scrip.getExchange()) != Segment.CASH){
            // The lookup runs on every call and overwrites cashScrip, so each tab switch, popup
            // pick and price alert tap refreshes it.
            cashScrip = ScripQueries.getInstance().getScripInfo3(getActivity(),Exchanges.getCashExchangeValue(scrip.getExchange()).getValue(),scrip.getTradingSymbol());
            Parcelable scrips[] = new Parcelable[2];
            scrips[0]  = scrip;
            scrips[1] = cashScrip;
            return scrips;
        }else {
            // Cash scrips get a one-element array and cashScrip is left as it was.
            Parcelable scrips[] = new Parcelable[1];
            scrips[0]  = scrip;
            return scrips;
        }
    }
    //Function to select and display fragment content based on tab selection
    public final void showTab(String tabText) {
        try {
            // Re-selecting the shown tab does nothing; selectedTab changes before the switch, so
            // an unknown label is recorded without the child being replaced.
            if (!this.selectedTab.equalsIgnoreCase(tabText)) {
                this.selectedTab = tabText;
                switch (tabText) {
                    case "Overview":
                        // Overview rebuilds the child first shown in onCreateView, including
                        // SCRIP_TYPE.
                        currentTabFragment=(new MarketDepthFragment2());
                        Bundle overBundle = new Bundle();
                        overBundle.putParcelableArray("ISCRIP_OBJECT_ARRAY", buildScripArray());
                        overBundle.putInt("SCRIP_TYPE",scripTypeCode);
                        currentTabFragment.setArguments(overBundle);
                        showFragment(currentTabFragment);
                        break;
                    case "Market Depth":
                        currentTabFragment=(new MarketDepthFragment());
                        Bundle addMWBundle = new Bundle();
                        addMWBundle.putParcelableArray("ISCRIP_OBJECT_ARRAY", buildScripArray());
                        // Market Depth also receives the scrip on its own under ISCRIP_OBJECT.
                        addMWBundle.putParcelable("ISCRIP_OBJECT", scrip);
                        currentTabFragment.setArguments(addMWBundle);
                        showFragment(currentTabFragment);
                        break;
                    case "Stocks":
                        currentTabFragment=(new DetailQuoteStocksFragment());
                        Bundle currentBundle = new Bundle();
                        currentBundle.putParcelableArray("ISCRIP_OBJECT_ARRAY", buildScripArray());
                        currentTabFragment.setArguments(currentBundle);
                        showFragment(currentTabFragment);
                        break;
                    case "Futures":
                        currentTabFragment=(new FutureQuoteFragment());
                        Bundle futuresBundle = new Bundle();
                        futuresBundle.putParcelableArray("ISCRIP_OBJECT_ARRAY", buildScripArray());
                        currentTabFragment.setArguments(futuresBundle);
                        showFragment(currentTabFragment);
                        break;
                    case "Contract Info":
                        currentTabFragment=(new ContractInfoFragment());
                        Bundle contractInfoBundle = new Bundle();
                        contractInfoBundle.putParcelableArray("ISCRIP_OBJECT_ARRAY", buildScripArray());
                        currentTabFragment.setArguments(contractInfoBundle);
                        showFragment(currentTabFragment);
                        break;
                    case "Fundamentals":
                        currentTabFragment=(new FundamentalsFragment());
                        Bundle fundBundle = new Bundle();
                        fundBundle.putParcelableArray("ISCRIP_OBJECT_ARRAY", buildScripArray());
                        currentTabFragment.setArguments(fundBundle);
                        showFragment(currentTabFragment);
                        break;
                    case "Option Chain":
                        currentTabFragment=(new OptionChainFragment());
                        Bundle optionChainTvBundle = new Bundle();
                        optionChainTvBundle.putParcelableArray("ISCRIP_OBJECT_ARRAY", buildScripArray());
                        currentTabFragment.setArguments(optionChainTvBundle);
                        showFragment(currentTabFragment);
                        break;
                    case "Gainers":
                        currentTabFragment = (new MarketMoversFragment());
                        Bundle bundleGainers = new Bundle();
                        // Gainers and Losers share MarketMoversFragment and differ only in
                        // moversCondition, 1 and 2.
                        bundleGainers.putInt("moversCondition",1);
                        bundleGainers.putParcelableArray("ISCRIP_OBJECT_ARRAY", buildScripArray());
                        currentTabFragment.setArguments(bundleGainers);
                        showFragment(currentTabFragment);
                        break;
                    case "Losers":
                        currentTabFragment = (new MarketMoversFragment());
                        Bundle bundleLosers = new Bundle();
                        bundleLosers.putInt("moversCondition",2);
                        bundleLosers.putParcelableArray("ISCRIP_OBJECT_ARRAY", buildScripArray());
                        currentTabFragment.setArguments(bundleLosers);
                        showFragment(currentTabFragment);
                        break;
                    case "News":
                        // News takes the scrip through its constructor and gets no argument
                        // bundle.
                        currentTabFragment = (new NewsFragment(scrip));
                        showFragment(currentTabFragment);
                        break;

                }

            }
        } catch (Exception ex) {

        }
    }



    public final void showFragment(Fragment frag) {
        // The child fragment manager ties each tab fragment to this fragment's lifecycle.
        FragmentManager fm = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = StringHelper.newTransaction(fm, fm);
        // replace removes whatever sits in detailQuoteContainer and tags the new fragment with its
        // class name; commit schedules the change rather than running it at once.
        fragmentTransaction.replace(R.id.detailQuoteContainer, frag, frag.getClass().getName());
        fragmentTransaction.commit();
    }

    /**
     * Static and given the fragment explicitly; the confirmation callbacks in onClick call it.
     */
    public static void placeOrder(DetailQuoteFragment detailQuoteFragment, OrderSide side) {
        // Users of any other login type get no order screen and no message.
        if (CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
            String tradableError = AppUtils.getInstance().getTradableError(detailQuoteFragment.getActivity(), detailQuoteFragment.scrip.getExchange().getValue(),detailQuoteFragment.scrip.getLotSize());
            // A null error means the scrip is tradable; otherwise the text is shown in a
            // single-button alert.
            if (tradableError == null) {
                OrderHelper.openOrderScreen(detailQuoteFragment.getActivity(), detailQuoteFragment.scrip, side,
                        false, null, false, null,
                        false, false);
            } else {
                DialogManager.getInstance(detailQuoteFragment.getActivity()).showSingleButtonAlert("Alert", tradableError, "Ok", -1, false, null);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each action button checks scrip for null first; the name tap needs only the popup.
        switch (view.getId()) {
            case R.id.tvScripName:
                if (scripPopup != null) {
                    scripPopup.show();
                    // Highlights the shown index once the list is visible.
                    scripPopup.setSelection(selectedIndex);
                }
                break;
            case R.id.btnBuy:
                // Buy and sell check the network first, then ask ConfirmationDialogs for
                // authorization; only onConfirmed opens the order screen, and cancelling does
                // nothing.
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    if (scrip != null) {
                        ConfirmationDialogs.getInstance().requestAuthorization(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                            @Override
                            public void onCancelled() {
                            }

                            @Override
                            public void onConfirmed() {
                                placeOrder(DetailQuoteFragment.this, OrderSide.BUY);
                            }
                        });
                    }
                } else {
                    DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                }
                break;
            case R.id.btnSell:
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    if (scrip != null) {
                        ConfirmationDialogs.getInstance().requestAuthorization(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                            @Override
                            public void onCancelled() {
                            }

                            @Override
                            public void onConfirmed() {
                                placeOrder(DetailQuoteFragment.this, OrderSide.SELL);
                            }
                        });
                    }
                } else {
                    DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                }
                break;
            case R.id.btnAddMW:
                if (scrip != null) {
                    WatchlistAddController watchlistAddController_ = new WatchlistAddController();
                    // The id concatenates the exchange value, getLotSize and a fixed suffix, so
                    // exchange 1 and 22 give "122@0000".
                    String scripId_ = "" + scrip.getExchange().getValue() + scrip.getLotSize() + "@0000";
                    watchlistAddController_.showWatchlistPicker(getActivity(), scripId_, "");
                }
                break;

            case R.id.btnPriceAlert:
                if (scrip != null) {
                    Intent priceAlertIntent = new Intent(getActivity(), PriceAlertActivity.class);
                    priceAlertIntent.putExtra("ISCRIP_OBJECT", scrip);
                    // The alert screen gets both the single scrip and the array with any cash
                    // counterpart.
                    priceAlertIntent.putExtra("ISCRIP_OBJECT_ARRAY", buildScripArray());
                    startActivity(priceAlertIntent);
                }
                break;
        }
    }

    // Updates the price views of the shown scrip and its cash counterpart from incoming feed items
    public final void updateFeedItems(ArrayList<FeedItem> feedItemList) {
        // Feed batches can arrive after the fragment has left its activity, so those are dropped.
        if (getActivity() == null || !isAdded() || scrip == null)
            return;
        for (FeedItem data : feedItemList) {
            // Items are matched by comparing scripCode with getLotSize of the shown scrip.
            if (data.scripCode == scrip.getLotSize()) {
                // Shifting the old price first lets setChangeColorText compare the previous and
                // current prices.
                previousPrice = currentPrice;
                currentPrice = data.getLastPrice();
                String formattedChange = data.getFormattedPrice();
                if (cashScrip==null){
                    lastPrice = data.getLastPrice();

                }
                try {
                    String cp = data.getFormattedChange() + " (" + data.getFormattedPercentChange() + ")";
                    binding.tvChange.setText(cp);
                } catch (Exception ex){

                }
                String asOn = "N/A";

                // A zero time keeps "N/A"; otherwise the value is in seconds and is multiplied by
                // 1000 for Date, so 1,700,000,000 becomes 1,700,000,000,000 ms, then formatted in
                // GMT+5:30 after "As on ".
                if (data.getLastUpdateTime() != 0l) {
                    StringBuilder asOnBuilder = StringHelper.newStringBuilder("As on ");
                    Date date = new Date(data.getLastUpdateTime() * 1000L);
                    DateFormat format = new SimpleDateFormat("d MMM yyyy, H:mm:ss", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
                    asOn = asOnBuilder.append(format.format(date)).toString();
                }
                binding.tvLastUpdated.setText(asOn);

                // formattedChange holds the formatted last price, which goes to the LTP view.
                binding.tvLtp.setText(formattedChange);

                AppUtils.getInstance().setChangeColorText(getActivity(), data.getFormattedPrice(), previousPrice, currentPrice, data.precision,binding.tvLtp);
                // The change colour comes from the net change and the last price.
                AppUtils.getInstance().setChangeTextColor(getActivity(),binding.tvChange, data.getNetChange(), data.getLastPrice());
            } else {
                // With a cash counterpart, any unmatched item shows the cash row, and only an item
                // for the counterpart's code updates it.
                if (cashScrip != null) {
                    binding.cashLayout.setVisibility(View.VISIBLE);
                    if (data.scripCode == cashScrip.getLotSize()) {
                        previousCounterPrice = counterPrice;
                        counterPrice = data.getLastPrice();
                        String formattedPrice = data.getFormattedPrice();
                        // Here lastPrice follows the cash counterpart rather than the shown scrip.
                        lastPrice = data.getLastPrice();
                        try {
                            String ccp = data.getFormattedChange() + " (" + data.getFormattedPercentChange() + ")";
                            binding.tvCashChange.setText(ccp);
                        }catch (Exception ex){}

                        binding.tvCashLtp.setText(formattedPrice);
                        AppUtils.getInstance().setChangeColorText(getActivity(), data.getFormattedPrice(), previousCounterPrice, counterPrice, data.precision, binding.tvCashLtp);
                        AppUtils.getInstance().setChangeTextColor(getActivity(), binding.tvCashChange, data.getNetChange(), data.getLastPrice());
                    }
                } else {
                    // Without a counterpart, an item for any other code blanks all four price
                    // views and hides the cash row, even when an earlier item in the same batch
                    // has just filled them.
                    binding.tvLtp.setText("N/A");
                    binding.tvChange.setText("N/A");
                    binding.tvCashLtp.setText("N/A");
                    binding.tvCashChange.setText("N/A");
                    binding.cashLayout.setVisibility(View.GONE);
                    lastPrice = data.getLastPrice();


                }


            }
        }

    }
}
