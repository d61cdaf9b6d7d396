/*
 * Shows an option chain for one underlying symbol chosen from a dropdown of every symbol that has
 * option rows in two local derivatives tables. onCreate rewrites a few incoming index names, loads
 * the symbol list from the local database, preselects the requested symbol (or NIFTY), and only
 * then creates an OptionChainFragment with the chosen scrip and expiry. Later picks go through
 * selectSymbol, which looks the scrip up again and pushes it into the existing fragment.
 * updateLivePrices refreshes the underlying price text from feed items, and back first leaves the
 * fragment's selection mode before closing.
 */
package com.renbevel.espressomobile.optionchain;

import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.detailquote.model.optionchain.OptionListModel;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import app.ui.PopupListAdapter;

import app.core.AppUtils;

import app.shake.ShakeHandler;

import app.binding.OptionChainBaseBinding;

import marketdepth.OptionChainFragment;

import java.util.ArrayList;
import java.util.Arrays;

import app.optionchain.listeners.BackClickListener;
import app.optionchain.listeners.ChartToggleListener;
import app.optionchain.listeners.TabSelectionListener;
import app.optionchain.listeners.DropdownItemClickListener;
import app.optionchain.listeners.DropdownOpenListener;
import optionchain.ChainSelectionListener;
import app.adapter.ViewHolderCallback;

import app.scripmaster.ScripQueries;
import app.scripmaster.LpDatabaseHelper;

import feed.FeedItem;

import app.review.AppReviewUtility;

import footer.FooterAdapter;

public class OptionChainActivity extends BaseActivity {

    public OptionChainBaseBinding binding;
    /**
     * Position of the shown symbol in both symbolNames and scrips; one index is valid for both
     * because names are added in scrip order.
     */
    public int selectedIndex;
    public boolean filterApplied = false;
    /**
     * underlyingPrice holds the last price set by updateLivePrices, which uses its old value as
     * the reference for change colouring.
     */
    public float underlyingPrice, previousPrice;

    public PopupListAdapter symbolPopupAdapter;
    public ListPopupWindow symbolPopupWindow;
    /**
     * scrips holds the DerivativesScripInfo rows from the query and symbolNames their trading
     * symbols, in the same order.
     */
    public ArrayList symbolNames, scrips;
    public ViewHolderCallback optionChainViewModel;
    public OptionChainFragment optionChainFragment;
    /**
     * Full scrip returned by ScripQueries.getScripInfo3 for the chosen symbol; it stays null until
     * a lookup succeeds.
     */
    public IScrip selectedScrip;

    public ChainSelectionListener optionChainHelper;
    public long expiryDate;
    public String underlyingSymbol;

    /**
     * Shows or hides the filter strip and the placeholder view together; onBackPressed calls it
     * with true after leaving selection mode.
     */
    public final void setListVisible(boolean visible) {
        binding.filterRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.placeholderView.setVisibility(visible  ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.getInstance().resetFontScale(OptionChainActivity.this, new Configuration(getResources().getConfiguration()));

        binding = (OptionChainBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_option_chain);

        Bundle args = getIntent().getExtras();
        // Without these extras, underlyingSymbol stays null and expiryDate 0, and the matching
        // loop further down falls back to NIFTY.
        if (args != null && args.containsKey("symbol")) {
            underlyingSymbol = args.getString("symbol");
            expiryDate = args.getLong("expiryDate");

            // A few index names are rewritten before the matching loop compares them with
            // symbolNames, for example NIFTYBANK in any case becomes BANKNIFTY.
            if (underlyingSymbol.equalsIgnoreCase("NIFTYBANK")) {
                underlyingSymbol = "BANKNIFTY";
            } else if (underlyingSymbol.equalsIgnoreCase("NIFTYFINSERVICE")) {
                underlyingSymbol = "FINNIFTY";
            } else if (underlyingSymbol.equals("NIFTYMIDSELECT")) {
                underlyingSymbol = "MIDCPNIFTY";
            }
        }

        Toolbar toolbar = findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);

        configureActionBar(false);
        setTitle("Option Chain");

        // Home (up) click handler
        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        binding.placeholderView.setOnClickListener(new ChartToggleListener(this));

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.filterRecyclerView.setLayoutManager(manager);
        binding.filterRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ArrayList<String> filterList = new ArrayList<>(Arrays.asList(this.getResources().getStringArray(R.array.option_chain_filter_list)));
        // The filter adapter is only created when the resource array has entries; its selection
        // listener receives the adapter and the horizontal layout manager.
        if (filterList.size() > 0) {
            final FooterAdapter adapter = new FooterAdapter(OptionChainActivity.this, filterList);
            adapter.enableRoundedStyle();
            binding.filterRecyclerView.setAdapter(adapter);
            adapter.itemSelectedListener = new TabSelectionListener(this, adapter, manager);
        }

        symbolPopupWindow = new ListPopupWindow(this);
        symbolNames = new ArrayList();
        ScripQueries.getInstance();
        // Load the symbols that have call or put contracts on either derivatives segment
        Cursor cursor = null;
        ArrayList scripList;
        try {
            // Each table is grouped by SYMBOL, giving one row per symbol, and gains a literal EX
            // column (11 or 21) that Exchanges.fromInteger uses to tell the two sources apart.
            // UNION ALL keeps duplicates, so a symbol present in both tables appears twice, and
            // the final ORDER BY sorts the combined list by symbol.
            cursor = LpDatabaseHelper.getInstance(this).getReadableDatabase()
                    .rawQuery("select *,11 EX from nfscripdetail where opt_type = 2 or opt_type = 3 group by SYMBOL UNION ALL select *,21 EX from bfscripdetail where opt_type = 2 or opt_type = 3 group by SYMBOL ORDER BY SYMBOL",
                            null);
            if (cursor.moveToFirst()) {
                scripList = new ArrayList<>(cursor.getCount());
                do {
                    DerivativesScripInfo info = new DerivativesScripInfo();
                    info.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                    info.exchange = Exchanges.fromInteger(cursor.getInt(cursor.getColumnIndex("EX")));
                    info.optionType = OptionType.fromInteger(cursor.getShort(cursor.getColumnIndex("OPT_TYPE")));
                    info.expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));
                    scripList.add(info);
                } while (cursor.moveToNext());
            } else {
                // An empty result and an exception both leave an empty list, so the dropdown is
                // simply empty; closeCursor runs on every path, even when rawQuery threw and
                // cursor is still null.
                scripList = new ArrayList<>(0);
            }
        } catch (Exception e) {
            scripList = new ArrayList<>(0);
        } finally {
            ScripQueries.closeCursor(cursor);
        }
        scrips = scripList;
        // Names are appended in scrip order, which keeps selectedIndex valid for both lists.
        if (scrips.size() > 0) {
            for (IScrip derivativesScripInfo : (ArrayList<IScrip>)scrips) {
                symbolNames.add(derivativesScripInfo.getTradingSymbol());
            }
        }
        symbolPopupAdapter = new PopupListAdapter(this, symbolNames);
        symbolPopupWindow.setAdapter(symbolPopupAdapter);
        symbolPopupWindow.setAnchorView(binding.symbolText);

        symbolPopupWindow.setWidth(getResources().getDimensionPixelSize(R.dimen.one_hundred_fifty_dp));
        symbolPopupWindow.setHeight(getResources().getDimensionPixelSize(R.dimen._180dp));
        symbolPopupWindow.setModal(true);

        symbolPopupWindow.setOnItemClickListener(new DropdownItemClickListener(this));

        // The first name equal, ignoring case, to underlyingSymbol (or NIFTY when none was passed)
        // becomes the selection. isNotUpdate is true because the fragment does not exist yet;
        // selectSymbol only sets selectedScrip, which is then put into the fragment's arguments.
        // If no name matches, selectedIndex stays 0 and selectedScrip stays null.
        for(int i = 0 ; i < symbolNames.size() ; i++) {
            String value = TextUtils.isEmpty(underlyingSymbol) ? "NIFTY" : underlyingSymbol;
            if (((String)symbolNames.get(i)).equalsIgnoreCase(value)) {
                selectedIndex = i;
                symbolPopupAdapter.setSelectedPosition(i);
                symbolPopupWindow.setSelection(selectedIndex);
                selectSymbol(selectedIndex, true);
                break;
            }
        }

        binding.symbolDropdown.setOnClickListener(new DropdownOpenListener(this));

        // The fragment is created after the selection loop so that its arguments carry the scrip
        // already chosen and the expiry from the intent.
        optionChainFragment = new OptionChainFragment();
        Bundle extras = new Bundle();
        extras.putParcelableArray("ISCRIP_OBJECT_ARRAY", new Parcelable[]{selectedScrip});
        extras.putLong("expiryDate", expiryDate);
        optionChainFragment.setArguments(extras);
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.optionChainContainer, optionChainFragment, optionChainFragment.getClass().getName());
        fragmentTransaction.commit();

        AppReviewUtility.getInstance().maybeShowReview(this, 5);
    }

    /**
     * Shows the name at selectedIndex, then fetches the full scrip by that row's exchange value
     * and trading symbol. If the lookup returns null, the exchange text and the fragment keep
     * their old state although the symbol text has changed. With isNotUpdate false, the new scrip
     * reaches the existing fragment through onResult under the same ISCRIP_OBJECT_ARRAY key used
     * for its arguments.
     */
    public final void selectSymbol(final int selectedIndex, boolean isNotUpdate) {
        binding.symbolText.setText((CharSequence) symbolNames.get(selectedIndex));
        IScrip scrip = ScripQueries.getInstance().getScripInfo3(OptionChainActivity.this, ((IScrip)scrips.get(selectedIndex)).getExchange().getValue(), ((IScrip)scrips.get(selectedIndex)).getTradingSymbol());
        this.selectedScrip = scrip;
        if (selectedScrip != null) {
            binding.exchangeText.setText(Exchanges.getExchangeName(selectedScrip.getExchange()));
            if (!isNotUpdate) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArray("ISCRIP_OBJECT_ARRAY", new Parcelable[]{selectedScrip});
                if (optionChainFragment  != null) {
                    optionChainFragment.onResult(bundle);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // While the fragment is in selection mode, back leaves that mode instead of closing:
        // selection is turned off, the call and put flags of the row at selectedPosition are
        // cleared when that position is not negative, and the filter strip is shown again. Only
        // the next back press reaches super.
        if (optionChainFragment != null && optionChainFragment.isSelectionMode) {
            optionChainFragment.setSelectionMode(0, false);
            // Clear the highlight of the row that was selected
            ArrayList<OptionListModel> optionList = optionChainFragment.optionModels;
            if (optionList != null) {
                int highlightedPosition = optionChainFragment.selectedPosition;
                if (highlightedPosition >= 0) {
                    OptionListModel model = optionList.get(highlightedPosition);
                    model.call.selected = false;
                    model.put.selected = false;
                }
            }
            setListVisible(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(OptionChainActivity.this, new Configuration(newConfig));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any exception from the font reset or from registering the shake handler is ignored, so
        // resume always completes.
        try {
            AppUtils.getInstance().resetFontScale(OptionChainActivity.this, new Configuration(getResources().getConfiguration()));
            ShakeHandler.instance.register(OptionChainActivity.this, getSupportFragmentManager());
        } catch (Exception e) {

        }
    }

    /**
     * Does nothing until a scrip is selected. For each feed item that passes the check below, the
     * old price is kept for colouring: if underlyingPrice was 100.0 and the item's LTP is 101.5,
     * setChangeColorText gets 100.0 and 101.5, and underlyingPrice becomes 101.5.
     */
    public final void updateLivePrices(ArrayList<FeedItem> feedItems) {
        if (this.selectedScrip != null) {
            for (FeedItem feedItem: feedItems) {
                if (feedItem.scripCode == selectedScrip.getLotSize()) {
                    float lastPrice = underlyingPrice;
                    underlyingPrice = feedItem.getLtp();
                    String mFormattedLTP = feedItem.getFormattedLtp();
                    binding.ltpText.setText(mFormattedLTP);
                    AppUtils.getInstance().setChangeColorText(this, feedItem.getFormattedLtp(), lastPrice, underlyingPrice, feedItem.precision, binding.ltpText);
                }
            }
        }
    }
}
