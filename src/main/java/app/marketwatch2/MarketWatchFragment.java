/*
 * Drives a market watch screen that shows the scrips of the selected watchlist as a scrolling list
 * or a heat-map grid, with sortable column headers, two index tiles and a row of watchlist tabs. A
 * selection runs through switchWatchlist into refreshView, which fills the shared scrips list from
 * local scrip master queries (system and ezy option watchlists) or from a server request (others).
 * refreshScripList and buildFeedUrl then turn that list into scripCodesString and feedUrl, and
 * refresh either subscribes through FeedManager for streamed updates or starts refreshTask, which
 * polls through FeedLoader on refreshHandler. Feed results come back through onFeedLoaded or
 * onFeedUpdate and update the index tiles and both adapters. onCreateView must run before any
 * other method, since it creates binding, refreshHandler, dataFetcher and the adapters that the
 * rest of the class dereferences.
 */
package app.marketwatch2;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import account.CustomerSession;
import app.binding.BaseWatchListBinding;
import app.binding.PortfolioDetailBinding;
import app.io.ByteReader;
import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.RecyclerTapListener;
import app.core.ShapeDrawableBuilder;
import app.core.SkRequestSender;
import app.data.Frame;
import app.data.Header;
import app.dialog.AppChannel;
import app.dialog.DialogManager;
import app.dialog.ErrorCode;
import app.dialog.NameInputClickListener;
import app.dialog.NegativeCallbackClickListener;
import app.dialog.OwnerDialogLayoutListener;
import app.dialog.RefreshOnDismissListener;
import feed.FeedCallback2;
import feed.FeedItem;
import feed.FeedLoader;
import feed.FeedEntry;
import app.feed2.FeedManager;
import footer.FooterAdapter;
import app.core2.ErrorLogger;
import app.marketwatch.FeedScoreComparator;
import app.marketwatch.HeatMapAdapter;
import app.marketwatch.WatchlistAdapter;
import network.NetworkUtils;
import app.resources2.ColorRes;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;
import app.scripmaster.LpDatabaseHelper;
import app.scripmaster.ScripQueries;
import theme.AppTheme;
import app.trading.dialog.OrderDialogLauncher;
import app.ui.PopupListAdapter;
import app.ui.SymbolNameComparator;
import app.ui.SymbolNameReverseComparator;
import app.watchlist.WatchlistManager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.MarketWatchApi;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;
import com.renbevel.espressomobile.marketwatch.WatchlistActionListener;
import com.renbevel.espressomobile.marketwatch.WatchlistLoadResponseHandler;
import com.renbevel.espressomobile.calreTro.SearchActivity;
import com.renbevel.espressomobile.calreTro.SearchViewUtils;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.feedInfo.FeedList;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.CashScripInfo;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;
import org.json.JSONObject;

/**
 * Listens for watchlist and scrip updates from MarketWatchApi and DialogManager, header clicks,
 * FeedLoader polling results and FeedManager stream events, so most behaviour begins in one of the
 * overridden callbacks rather than in a call made by this class itself.
 */
public class MarketWatchFragment extends Fragment implements WatchlistActionListener, DialogManager.WatchlistCallback,
        View.OnClickListener, FeedLoader.FeedLoaderCallback, FeedManager.FeedListener {
    /**
     * Written into listAdapter.scrollX together with resetScroll = true whenever the horizontal
     * column scroll must return to the left edge.
     */
    public static final int NO_POSITION = 0;
    public HorizontalScrollListener scripListener;
    public BroadcastReceiver receiver;
    public LocalBroadcastManager localBroadcastManager;
    public Dialog dialog;
    /**
     * Built by buildFeedUrl from the trimmed feed flags and the current scrip window;
     * refreshWatchlist passes it to dataFetcher on every poll.
     */
    public String feedUrl;
    /**
     * Last traded price shown on the first index tile; updateIndices passes the previous value to
     * updatePriceView before overwriting it, so the tile can compare old and new prices.
     */
    public float firstIndexPrice;
    public float secondIndexPrice;
    public FooterAdapter watchlistTabAdapter;
    public LinearLayoutManager tabLayoutManager;
    public ListPopupWindow symbolPopup;
    public JSONObject ezyOptionSettings;
    public HeatMapAdapter gridAdapter;
    public GridLayoutManager gridLayoutManager;
    public WatchlistAdapter listAdapter;
    /**
     * Comma-separated exchange-and-code pairs for the scrips being fetched; when it is empty,
     * refreshWatchlist only sets refreshPending instead of sending a request.
     */
    public String scripCodesString;
    /**
     * Gates refreshTask: a run fetches only when this is true and inactive is false, and it clears
     * the flag first, so a run that fails part way does not fetch twice.
     */
    public boolean refreshPending;
    /**
     * While true, refreshTask skips fetching and, unless the interval is manual, re-checks at a
     * tenth of the polling interval.
     */
    public boolean inactive;
    public boolean indicesVisible;
    public Handler refreshHandler;
    public FeedLoader dataFetcher;
    public View headerView;
    public PortfolioDetailBinding binding;
    /**
     * Watchlists indexed by currentIndex; the timestamp field classifies each entry: 0 is a system
     * watchlist, 1 the ezy option watchlist, -2 a custom one, and entries created here get -1.
     */
    public ArrayList<Frame> watchlists = new ArrayList<>();
    /**
     * The same list object is handed to the list and grid adapters in onCreateView, so the methods
     * below mostly clear and refill it in place rather than assign a new list.
     */
    public ArrayList<FeedList> scrips = new ArrayList<>();
    /**
     * After updateEmptyState sorts the grid, this refers to gridAdapter.items rather than to a
     * separate copy.
     */
    public ArrayList<FeedList> gridScrips = new ArrayList<>();
    /**
     * Inline rename rows; focusEditRow treats index i here as watchlist i, so this list must stay
     * parallel to watchlists.
     */
    public final ArrayList<BaseWatchListBinding> editRows = new ArrayList<>();
    /**
     * True while an order dialog opened by showScripOptions is showing; onResume skips its refresh
     * until the dialog's onConfirm clears it.
     */
    public boolean awaitingDialog = false;
    public String currentWatchlist = "";
    public int currentIndex = 0;
    /**
     * Start index in the list of scrips from which the feed is fetched.
     */
    public int startIndex = -1;
    /**
     * Number of scrips whose feed is fetched; -1 means all.
     */
    public int visibleCount = -1;
    public int lastPosition = -1;
    /**
     * Column headers; each Header.count selects a header view and the feed fields it needs in
     * updateColumnVisibility.
     */
    public ArrayList<Header> columns = new ArrayList<>();
    /**
     * 0 means ascending and 1 descending; setSortArrow shows the descending arrow only for 1.
     */
    public byte sortDirection = 0;
    /**
     * 1 compares change against close and requests feed field 11; any other value requests field
     * 10 and makes the index tiles use the open price.
     */
    public byte changeByCloseMode = 1;
    /**
     * -1 means no sort, -2 a local sort by symbol name, 256 the stored edit order, and other
     * values are server sort columns set by the header clicks, for example 255 or 270 for the
     * change column.
     */
    public short sortColumn = -1;
    // One flag per feed field; '1' requests the field
    public final StringBuilder feedBits = new StringBuilder("00000000000000000000000000000");
    /**
     * Index of the rename row being edited, or -1 when no row is in edit mode.
     */
    public int editPosition = -1;
    /**
     * Name shown before the last switch; switchWatchlist clears scrips only when the new name
     * differs from it, ignoring case.
     */
    public String previousWatchlist = "";
    /**
     * In grid mode all scrips are subscribed and shown, and updateColumnVisibility skips the
     * optional columns.
     */
    public boolean gridMode;
    /**
     * Polling loop posted on refreshHandler; refresh starts it and stopRefresh or onDisconnect
     * remove it.
     */
    public final Runnable refreshTask;
    /**
     * Passed to FeedManager.updateFeedSubscription by subscribeFeed and reset to false right
     * after, so it applies to one subscription only.
     */
    public boolean needsRefresh;

    public MarketWatchFragment() {
        new ArrayList<>();
        gridMode = false;
        // Each run either fetches and reschedules itself or reschedules a shorter re-check, so it
        // keeps going until its callbacks are removed or the interval is manual.
        refreshTask = new Runnable() {
            @Override
            public final void run() {
                // Any exception from a detached activity or an unset handler is swallowed, and no
                // further run is posted in that case.
                try {
                    if (refreshPending && !inactive) {
                        refreshPending = false;
                        // Fetches only while the host activity's current tab is named "watchlist";
                        // the cast assumes the host is MainActivity.
                        if (getActivity() != null && ((MainActivity) getActivity()).currentTabName.equalsIgnoreCase("watchlist")) {
                            refreshWatchlist(MarketWatchFragment.this);
                            // timeIntervalMode doubles as the delay in milliseconds; the MANUAL
                            // value stops automatic rescheduling, leaving refresh or a swipe to
                            // start the next fetch.
                            if (AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                                refreshHandler.postDelayed(MarketWatchFragment.this.refreshTask, AppUtils.timeIntervalMode);
                            }
                        } else {
                            // Keeps the request pending for a later return to the tab; when
                            // FeedManager reports no connection, stopRefresh then clears the flag
                            // and removes queued runs, which ends the loop.
                            refreshPending = true;
                            stopRefresh();
                        }
                    } else if (refreshHandler != null && AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
                        // Re-checks ten times per interval, so with a 5000 ms interval a pending
                        // refresh is noticed within 500 ms.
                        refreshHandler.postDelayed(MarketWatchFragment.this.refreshTask, AppUtils.timeIntervalMode / 10);
                    }
                } catch (Exception e) {
                }
            }
        };
        needsRefresh = false;
    }

    /**
     * Performs one poll for the given fragment: with no scrip codes it only marks the refresh
     * pending, offline it stops polling and shows the alert, and otherwise it loads feedUrl and
     * hands the response to WatchlistDataCallback.
     */
    public static void refreshWatchlist(MarketWatchFragment fragment) {
        if (TextUtils.isEmpty(fragment.scripCodesString)) {
            fragment.refreshPending = true;
        } else if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            fragment.dataFetcher.load(fragment.feedUrl, new WatchlistDataCallback(fragment));
        } else {
            fragment.stopRefresh();
            DialogManager.getInstance(fragment.getActivity()).showNoNetworkAlert();
            // Redraws the list or the empty-state views even without new data, so the screen
            // matches the current scrips.
            fragment.updateEmptyState();
        }
    }

    /**
     * Opens ColumnChooserFragment over the screen with this fragment as its listener;
     * onWatchlistsLoaded presses back to remove it and resets the container background.
     */
    public static void openColumnChooser(MarketWatchFragment fragment) {
        try {
            ColumnChooserFragment chooser = new ColumnChooserFragment();
            chooser.listener = fragment;
            FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.from_right, R.anim.to_left);
            transaction.add(R.id.column_chooser_container, chooser);
            // The back stack entry lets a back press or onBackPressed remove the chooser with the
            // reverse animation.
            transaction.addToBackStack(ColumnChooserFragment.class.getName());
            ((MainActivity) fragment.getActivity()).columnChooserContainer.setBackgroundColor(
                    AppUtils.getInstance().getThemeColor(fragment.getActivity(), R.attr.transparentBgStyle));
            transaction.commit();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the rename dialog prefilled with the current name; the submit listener gets the
     * fragment, and onSubmit with request 4 checks for duplicates and reopens this dialog when the
     * name is taken.
     */
    public static void showRenameDialog(MarketWatchFragment fragment) {
        DialogManager dialogManager = DialogManager.getInstance(fragment.getActivity());
        String watchlistName = fragment.currentWatchlist;
        FragmentActivity activity = fragment.getActivity();
        try {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(LayoutRes2.dialog_create_new_watchlist);
            dialog.getWindow().setDimAmount(0.75F);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getDecorView().getViewTreeObserver()
                    .addOnGlobalLayoutListener(new OwnerDialogLayoutListener(dialogManager, dialog));
            ((TextInputLayout) dialog.findViewById(IdRes.tilWatchName)).setHint("Enter watchlist name");
            ((TextView) dialog.findViewById(IdRes.tvTitle)).setText("Rename Watchlist");
            EditText nameInput = (EditText) dialog.findViewById(IdRes.edtWatchName);
            // Prefilled and fully selected, so the first keystroke replaces the old name.
            nameInput.setText(watchlistName);
            nameInput.setSelectAllOnFocus(true);
            nameInput.selectAll();
            nameInput.requestFocus();
            Drawable background = nameInput.getBackground();
            background.setColorFilter(ContextCompat.getColor(dialogManager.contextRef.get(), ColorRes.greyChateau),
                    PorterDuff.Mode.SRC_ATOP);
            nameInput.setBackground(background);
            View submit = (CustomTextView) dialog.findViewById(IdRes.tvSubmit);
            View cancel = (CustomTextView) dialog.findViewById(IdRes.tvCancel);
            // 5 dp converted to pixels for the corner radius of both buttons.
            int radius = AppUtils.getInstance().dpToPx(dialogManager.contextRef.get().getResources(), 5);
            ShapeDrawableBuilder builder = new ShapeDrawableBuilder(dialogManager.contextRef.get());
            builder.setFillColorRes(ColorRes.aluminium);
            float corner = radius;
            builder.cornerRadii = new float[]{corner, corner, corner, corner};
            builder.applyDrawable(submit);
            builder.applyDrawable(cancel);
            submit.setOnClickListener(new NameInputClickListener(dialog, nameInput, activity, fragment, dialogManager));
            cancel.setOnClickListener(new NegativeCallbackClickListener(fragment, dialog, activity));
            dialog.setOnDismissListener(new RefreshOnDismissListener(activity));
            // Recorded on DialogManager so it can reach the dialog that is showing.
            dialogManager.currentDialog = dialog;
            dialog.show();
            // Cleared after show so the window accepts focus and the soft keyboard opened next can
            // type into the name field.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            AppUtils.getInstance().showKeyboard(activity);
        } catch (Exception e) {
        }
    }

    /**
     * Launches SearchActivity in add-scrip mode for the current watchlist; both add controls stay
     * disabled until onActivityResult handles request 100, so a second tap cannot launch a second
     * search.
     */
    public static void openScripSearch(MarketWatchFragment fragment) {
        if (fragment.getActivity() != null) {
            fragment.binding.image4.setEnabled(false);
            fragment.binding.text3.setEnabled(false);
            Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
            intent.putExtra("isFromAddScrip", true);
            intent.putExtra("MARKETWATCH", fragment.currentWatchlist);
            fragment.startActivityForResult(intent, 100);
        }
    }

    /**
     * Puts the row at editPosition into edit mode and returns every other row to plain display;
     * row i always shows watchlists.get(i).getLabel(), so editRows and watchlists must have
     * matching indices.
     */
    public static void focusEditRow(MarketWatchFragment fragment, int editPosition) {
        fragment.editPosition = editPosition;
        for (int i = 0; i < fragment.editRows.size(); i++) {
            BaseWatchListBinding editRow = fragment.editRows.get(i);
            if (editPosition == i) {
                editRow.nameText.requestFocus();
                editRow.nameText.setFocusable(true);
                editRow.nameText.setFocusableInTouchMode(true);
                editRow.nameText.setTextIsSelectable(true);
                editRow.nameText.setCursorVisible(true);
                editRow.nameText.setSelectAllOnFocus(true);
                editRow.nameText.setText(fragment.watchlists.get(i).getLabel());
                // Places the cursor after the last character of the label.
                editRow.nameText.setSelection(fragment.watchlists.get(i).getLabel().length());
                if (fragment.getActivity() != null) {
                    editRow.nameText.setBackground(ResourcesCompat.getDrawable(fragment.getActivity().getResources(),
                            R.drawable.edittext_background, null));
                }
                // Posted so that the row's final focus and keyboard handling in EditFocusRunnable
                // run after the view has taken these settings.
                editRow.nameText.post(new EditFocusRunnable(fragment, editRow, editPosition));
                editRow.nameText.setOnClickListener(new ShowKeyboardClickListener(fragment));
                AlphanumericInputFilter alphaNumericFilter = new AlphanumericInputFilter();
                // Letters and digits only (by the filter's name) and at most 15 characters,
                // applied to the edited row alone.
                editRow.nameText.setFilters(new InputFilter[]{alphaNumericFilter, new InputFilter.LengthFilter(15)});
                editRow.nameText.setTextColor(fragment.getActivity().getResources().getColor(R.color.appTextBlack));
                editRow.rowLayout.setBackgroundColor(fragment.getActivity().getResources().getColor(R.color.appBrandColor));
                // In theme mode 1 the edit row's icons are tinted black to stay visible on the
                // brand-colour background.
                if (AppTheme.themeMode == 1) {
                    int black = ContextCompat.getColor(fragment.getActivity(), com.cynolin.uao.R.color.black);
                    editRow.deleteButton.setColorFilter(black, PorterDuff.Mode.SRC_IN);
                    editRow.editButton.setColorFilter(black, PorterDuff.Mode.SRC_IN);
                }
            } else {
                editRow.nameText.setFocusableInTouchMode(false);
                editRow.nameText.setFocusable(false);
                editRow.nameText.setCursorVisible(false);
                editRow.nameText.setBackground(null);
                editRow.nameText.clearFocus();
                editRow.nameText.setText(fragment.watchlists.get(i).getLabel());
                editRow.nameText.setSelectAllOnFocus(false);
                if (fragment.getActivity() != null) {
                    editRow.editButton.setImageDrawable(ContextCompat.getDrawable(fragment.getActivity(), R.drawable.ic_pencil));
                }
                // The tag carries the row index as "edit:" followed by i, for example "edit:3" for
                // the fourth row.
                editRow.editButton.setTag("edit:" + i);
                editRow.nameText.setTextColor(AppUtils.getInstance().getThemeColor(fragment.getActivity(), R.attr.appTextStyle));
                editRow.rowLayout.setBackgroundColor(AppUtils.getInstance().getThemeColor(fragment.getActivity(), R.attr.contentBgStyle));
                if (AppTheme.themeMode == 1) {
                    Resources.Theme theme = fragment.getActivity().getTheme();
                    TypedValue value = new TypedValue();
                    // The tint is applied only when the theme defines the attribute; otherwise the
                    // icons keep their current filter.
                    if (theme.resolveAttribute(R.attr.hamburgerItemStyle, value, true)) {
                        editRow.deleteButton.setColorFilter(value.data, PorterDuff.Mode.SRC_IN);
                        editRow.editButton.setColorFilter(value.data, PorterDuff.Mode.SRC_IN);
                    }
                }
            }
        }
    }

    /**
     * The view's tag must be an Integer watchlist index; tapping the row being renamed does not
     * switch, while any tap hides the empty-state overlay.
     */
    public static void selectTabFromView(MarketWatchFragment fragment, View view) {
        if (fragment.editPosition != ((Integer) view.getTag()).intValue()) {
            int position = (Integer) view.getTag();
            fragment.dismissDialog();
            fragment.switchWatchlist(position);
        }
        fragment.binding.scroll.setVisibility(View.GONE);
    }

    /**
     * Passing true skips the streaming branch of refresh and restarts the polling loop at once.
     */
    @Override
    public final void onConnect() {
        refresh(true);
    }

    /**
     * Cancels queued polls and then subscribes the current scrips through FeedManager.
     */
    @Override
    public final void onDisconnect() {
        Handler handler = this.refreshHandler;
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            refreshPending = false;
        }
        subscribeFeed();
    }

    /**
     * Sends a delete (request 3) for the scrip at position as "<exchange><scripCode>@<price>",
     * with the price scaled to an int: by 1000 when the exchange value ends in 3, else by 100. For
     * example exchange 13, code 500, LTP 2.5 gives "13500@2500", and exchange 11, code 2885, LTP
     * 250.75 gives "112885@25075".
     */
    @Override
    public final void onWatchlistDeleted(int position) {
        float price;
        float multiplier;
        if (scrips.get(position).scrip.getExchange().getValue() % 10 == 3) {
            price = scrips.get(position).feedItem.getLtp();
            multiplier = 1000.0F;
        } else {
            price = scrips.get(position).feedItem.getLtp();
            multiplier = 100.0F;
        }
        float scaledPrice = price * multiplier;
        StringBuilder sb = new StringBuilder();
        sb.append(scrips.get(position).scrip.getExchange().getValue());
        String scripData = sb.append(String.valueOf(scrips.get(position).feedItem.scripCode)).append("@").append((int) scaledPrice).toString();
        // The count sent is the number of comma-separated entries, which is 1 here; the response
        // arrives in onScripsUpdated with resp 3.
        MarketWatchApi.getInstance().updateScrips(getActivity(), currentWatchlist, (short) 3, scripData,
                (short) scripData.split(",").length, this, currentIndex, false);
    }

    /**
     * Stores the sort, then either sorts by name locally (column -2) or asks the server for the
     * sorted order of all scrips; the server reply goes to FeedCallback2 with the direction and
     * watchlist name.
     */
    public final void applySort() {
        if (!isEzyWatchlist()) {
            MarketWatchPreference preference = MarketWatchPreference.getInstance(getActivity());
            SharedPreferences.Editor edit = preference.preferences.edit();
            // Saved as "column:direction", for example "-2:1" for a descending name sort;
            // onCreateView and refreshView read it back with "255:0" as default, and the ezy
            // watchlist never overwrites it.
            edit.putString("WATCHlIST_SORT", (int) sortColumn + ":" + (int) sortDirection);
            edit.apply();
        }
        // The same call, with an empty second name and true, is made when a watchlist is deleted.
        MarketWatchPreference.getInstance(getActivity()).updateEditWatchlist(currentWatchlist, "", true);
        if (sortColumn == -2) {
            if (sortDirection == 0) {
                // For the name sort the list is already in final order, so the feed only has to be
                // refetched for the new order.
                Collections.sort(scrips, new SymbolNameComparator());
            } else {
                Collections.sort(scrips, new SymbolNameReverseComparator());
            }
            updateEmptyState();
            // Rebuilds the code string in the new order from exchange value followed by
            // getLotSize, which this class uses as the scrip code throughout; refreshScripList
            // below rebuilds it again through buildFeedUrl.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < scrips.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(scrips.get(i).scrip.getExchange().getValue());
                sb.append("");
                sb.append(scrips.get(i).scrip.getLotSize());
            }
            scripCodesString = sb.toString();
            refreshScripList();
            // Makes the next subscribeFeed pass true to FeedManager.
            needsRefresh = true;
            refresh(false);
        } else if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Starts null because ArrayUtils.addAll returns a copy of the other array when one
            // side is null. Each code is formed as a decimal string and sent as 4 bytes when it
            // fits an int, else as 8 bytes; for example exchange 11 and code 2885 give 112885 as 4
            // bytes.
            byte[] scripBytes = null;
            for (int i = 0; i < scrips.size(); i++) {
                try {
                    scripBytes = ArrayUtils.addAll(scripBytes, NetworkUtils.intToBytes(Integer.parseInt(
                            "" + scrips.get(i).scrip.getExchange().getValue() + scrips.get(i).scrip.getLotSize())));
                } catch (NumberFormatException nf) {
                    scripBytes = ArrayUtils.addAll(scripBytes, NetworkUtils.longToBytes(Long.parseLong(
                            "" + scrips.get(i).scrip.getExchange().getValue() + scrips.get(i).scrip.getLotSize())));
                }
            }
            // The payload starts with the scrip count as a 2-byte short, followed by the code
            // bytes in list order.
            byte[] dataBytes = ArrayUtils.addAll(NetworkUtils.shortToBytes((short) scrips.size()), scripBytes);
            String mCommand = FeedApiType.getBitValue(FeedApiType.API_SORTING_FEED);
            // The command's bit string is sent both as a long and with its digit count, since
            // leading zeros are lost in the long.
            long reqDigits = NetworkUtils.bitsToLong(mCommand);
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("reqDigits", reqDigits);
            map.put("digits", mCommand.length());
            map.put("topPriority", (short) scrips.size());
            map.put("sortColumn", sortColumn);
            map.put("scripCodes", dataBytes);
            // Request id 3005; the reply handler holds the direction and the watchlist name.
            new SkRequestSender(getActivity(), map, 3005,
                    "https://mobile-api.example/skleap/service/feed/leapGetSorting",
                    new FeedCallback2(this, sortDirection, currentWatchlist)).sendPostRequest(2);
        } else {
            DialogManager.getInstance(getActivity()).showNoNetworkAlert();
        }
    }

    /**
     * Trims feedBits first, because computeFeedLength shortens it in place and the subscription
     * should carry only flags up to the last requested field. Grid mode passes -1 so every scrip
     * is subscribed; list mode subscribes the visibleCount window from startIndex.
     */
    public final void subscribeFeed() {
        computeFeedLength(feedBits.toString());
        FeedManager.getInstance().listener = this;
        if (gridMode) {
            FeedManager.getInstance().updateFeedSubscription(getActivity(), buildScripCodes(-1, scrips), feedBits.toString(), needsRefresh);
        } else {
            FeedManager.getInstance().updateFeedSubscription(getActivity(), buildScripCodes(visibleCount, scrips), feedBits.toString(), needsRefresh);
        }
        needsRefresh = false;
    }

    /**
     * Defaults to 1 and takes the "changeByClose" setting when present; a value that is not an
     * integer throws NumberFormatException to the caller.
     */
    public final void loadChangeByClose() {
        HashMap<String, String> settings = CommonSharedPrefs.getInstance(getActivity()).getSettingsInfo();
        changeByCloseMode = 1;
        if (settings.containsKey("changeByClose")) {
            changeByCloseMode = (byte) Integer.parseInt(settings.get("changeByClose"));
        }
    }

    /**
     * Reads the entry at currentIndex, so it throws when watchlists is empty or currentIndex is
     * out of range.
     */
    public final boolean isSystemWatchlist() {
        return watchlists.get(currentIndex).timestamp == 0L;
    }

    /**
     * -1 selects the current watchlist; any other value is used as a direct index.
     */
    public final boolean isCustomWatchlist(int index) {
        if (index == -1) {
            return watchlists.get(currentIndex).timestamp == -2L;
        }
        return watchlists.get(index).timestamp == -2L;
    }

    public final boolean isEzyWatchlist() {
        return watchlists.get(currentIndex).timestamp == 1L;
    }

    /**
     * Rebuilds feedBits: fields 0, 1 and 3 are always requested, plus 11 in change-by-close mode 1
     * or 10 otherwise, and list mode adds two fields for each enabled column. With mode 1 and only
     * column 0 enabled, flags 0, 1, 3, 6, 7 and 11 give "110100110001" followed by zeros, which
     * computeFeedLength later trims to 12 characters.
     */
    public final void updateColumnVisibility() {
        ArrayList<Byte> fieldList = new ArrayList<>();
        feedBits.setLength(0);
        feedBits.append("00000000000000000000000000000");
        fieldList.add(Byte.valueOf((byte) 0));
        fieldList.add(Byte.valueOf((byte) 1));
        fieldList.add(Byte.valueOf((byte) 3));
        // Re-reads the stored mode, so a value set directly on changeByCloseMode is replaced by
        // the setting here.
        loadChangeByClose();
        Byte changeField = (byte) 11;
        Byte changeDiffField = (byte) 10;
        if (changeByCloseMode == 1) {
            fieldList.add(changeField);
        } else {
            fieldList.add(changeDiffField);
        }
        if (!gridMode) {
            for (Header col : columns) {
                // Header.count picks the header view and its field pair; columns 6 and 7 only
                // toggle their views and request no extra fields.
                switch (col.count) {
                    case 0:
                        if (col.enabled) {
                            binding.text2.setVisibility(View.VISIBLE);
                            fieldList.add(Byte.valueOf((byte) 6));
                            fieldList.add(Byte.valueOf((byte) 7));
                        } else {
                            binding.text2.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        if (col.enabled) {
                            binding.text1.setVisibility(View.VISIBLE);
                            fieldList.add(Byte.valueOf((byte) 8));
                            fieldList.add(Byte.valueOf((byte) 9));
                        } else {
                            binding.text1.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (col.enabled) {
                            binding.text10.setVisibility(View.VISIBLE);
                            // This column requests both 10 and 11 whatever the mode, so either
                            // change value is available in that column.
                            fieldList.add(changeDiffField);
                            fieldList.add(changeField);
                        } else {
                            binding.text10.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        if (col.enabled) {
                            binding.text7.setVisibility(View.VISIBLE);
                            fieldList.add(Byte.valueOf((byte) 12));
                            fieldList.add(Byte.valueOf((byte) 13));
                        } else {
                            binding.text7.setVisibility(View.GONE);
                        }
                        break;
                    case 4:
                        if (col.enabled) {
                            binding.text12.setVisibility(View.VISIBLE);
                            fieldList.add(Byte.valueOf((byte) 4));
                            fieldList.add(Byte.valueOf((byte) 5));
                        } else {
                            binding.text12.setVisibility(View.GONE);
                        }
                        break;
                    case 5:
                        if (col.enabled) {
                            binding.text6.setVisibility(View.VISIBLE);
                            fieldList.add(Byte.valueOf((byte) 14));
                            fieldList.add(Byte.valueOf((byte) 15));
                        } else {
                            binding.text6.setVisibility(View.GONE);
                        }
                        break;
                    case 6:
                        AppUtils.getInstance();
                        if (col.enabled) {
                            binding.text11.setVisibility(View.VISIBLE);
                        } else {
                            binding.text11.setVisibility(View.GONE);
                        }
                        break;
                    case 7:
                        AppUtils.getInstance();
                        if (col.enabled) {
                            binding.text9.setVisibility(View.VISIBLE);
                        } else {
                            binding.text9.setVisibility(View.GONE);
                        }
                        break;
                    case 8:
                        if (col.enabled) {
                            binding.text21.setVisibility(View.VISIBLE);
                            fieldList.add(Byte.valueOf((byte) 27));
                            fieldList.add(Byte.valueOf((byte) 28));
                        } else {
                            binding.text21.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // Each field number is used as a character index; the highest, 28, is the last position of
        // the 29 flags, and a field requested twice only sets the same '1' again.
        for (int i = 0; i < fieldList.size(); i++) {
            feedBits.setCharAt(fieldList.get(i).byteValue(), '1');
        }
        fieldList.clear();
    }

    /**
     * Builds the feed request url for the scrips currently in view.
     */
    public final void buildFeedUrl() {
        // Order matters: computeFeedLength trims feedBits before it is converted, so the URL holds
        // the bits as a long followed by the trimmed length and then the scrip codes.
        scripCodesString = buildScripCodes(visibleCount, scrips);
        byte feedLength = computeFeedLength(feedBits.toString());
        feedUrl = "https://mobile-api.example/skleap/service/feed/getFeed/" + ByteReader.toLong(feedBits.toString()) + "/"
                + feedLength + "/" + scripCodesString;
    }

    public final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Requests the scrips of the selected watchlist together with their feed from the server.
     */
    public final void loadWatchlistFromServer() {
        // A local name sort (-2) is sent as 256, since the server cannot sort by the client's
        // order; other values go through unchanged.
        short digitCode = sortColumn;
        if (digitCode == -2) {
            digitCode = 256;
        }
        FragmentActivity activity = getActivity();
        String watchlistName = currentWatchlist;
        String feedType = feedBits.toString();
        LoadCallback callback = new LoadCallback() {
            @Override
            public final void onScripsLoaded(ArrayList<Frame> watchlists, ArrayList<FeedItem> scripList, String name) {
                // Drops a reply for a watchlist that is no longer selected, for example when the
                // user switched tabs while the request was in flight.
                if (!currentWatchlist.equalsIgnoreCase(name)) {
                    return;
                }
                // With direction 1 the returned feed list is reversed before merging, so it
                // matches a descending display.
                if (sortDirection == 1) {
                    Collections.reverse(scripList);
                }
                // Copies token, timestamp and count from the first returned entry onto the current
                // entry and rebuilds scrips from the token before the feed is merged.
                if (watchlists.size() > 0) {
                    MarketWatchFragment.this.watchlists.get(currentIndex).token = watchlists.get(0).token;
                    MarketWatchFragment.this.watchlists.get(currentIndex).timestamp = watchlists.get(0).timestamp;
                    MarketWatchFragment.this.watchlists.get(currentIndex).count = watchlists.get(0).count;
                    setMasterWatchlist(watchlists);
                }
                saveWatchlists();
                AppTheme.updateFeed(false, scripList, scrips);
                // With more than one scrip and a sort set, a full reply (same size as scrips)
                // under the name sort is re-sorted locally, while other cases reset the window to
                // the top and refresh; with no sort, or one scrip or none, only a refresh follows.
                if (scrips.size() > 1) {
                    if (sortColumn != -1) {
                        if (scripList.size() == scrips.size()) {
                            if (sortColumn == -2) {
                                applySort();
                            } else {
                                startIndex = 0;
                                refreshScripList();
                                refresh(false);
                                updateEmptyState();
                            }
                        } else {
                            startIndex = 0;
                            refreshScripList();
                            refresh(false);
                        }
                    } else {
                        refresh(false);
                    }
                } else {
                    refresh(false);
                    updateEmptyState();
                }
                // Redraws once more when FeedManager can stream, since the streamed feed updates
                // the rows later without another full load.
                if (FeedManager.getInstance().canReconnect(getActivity())) {
                    updateEmptyState();
                }
            }

            @Override
            public final void onError(String error) {
                // A no-record error leaves a custom watchlist empty; for other watchlists it shows
                // an alert, after which the app falls back to "NIFTY" and reloads the custom
                // watchlist list.
                if (error.equalsIgnoreCase(ErrorCode.ERR_CODE_NO_RECORD_FOUND.getErrDescription())) {
                    if (isCustomWatchlist(currentIndex)) {
                        refreshScripList();
                        refresh(false);
                        updateEmptyState();
                        return;
                    }
                    DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert",
                            "Watchlist is deleted from different channel", "OK", -1, true,
                            new DialogManager.DismissCallback() {
                                @Override
                                public final void onComplete() {
                                    MarketWatchPreference.getInstance(getActivity()).setLastVisitedWatchlist("NIFTY");
                                    selectWatchlist("NIFTY", true);
                                    MarketWatchApi.getInstance().fetchCustomWatchlists(getActivity(),
                                            new MarketWatchApi.WatchlistCallback() {
                                                @Override
                                                public final void onWatchlistLoaded(ArrayList<Frame> watchlists) {
                                                    MarketWatchFragment.this.watchlists = watchlists;
                                                }

                                                @Override
                                                public final void onScripsLoaded(ArrayList<Frame> watchlists,
                                                                                 ArrayList<FeedItem> scripList, String name) {
                                                }

                                                @Override
                                                public final void onError(String error) {
                                                }
                                            });
                                }
                            });
                } else {
                    DialogManager.getInstance(getActivity()).showSingleButtonAlert("Alert", error, "OK", -1, true, null);
                }
            }

            @Override
            public final void onWatchlistLoaded(ArrayList<Frame> watchlists) {
            }
        };
        if (NetworkUtils.isNetworkAvailable(activity)) {
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            // A customer id of "N/A" is sent as "0".
            if (CustomerSession.getInstance().customerId.equals("N/A")) {
                map.put("customerId", "0");
            } else {
                map.put("customerId", CustomerSession.getInstance().customerId);
            }
            map.put("loginId", CustomerSession.getInstance().loginId);
            map.put("mwName", watchlistName);
            map.put("channelCode", AppChannel.MOBILE_AND.toValue());
            String bitValue = FeedApiType.getBitValue(FeedApiType.API_MARKETWATCH_LIST);
            // Each bit string goes as a long plus its digit count, so leading zeros can be rebuilt
            // on the server.
            map.put("marketwatch_req", NetworkUtils.bitsToLong(bitValue));
            map.put("marketwatch_digits", bitValue.length());
            long feedReq = NetworkUtils.bitsToLong(feedType);
            map.put("feed_req", feedReq);
            map.put("feed_digits", feedType.length());
            // The sort column goes as an int, with a name sort already mapped to 256.
            map.put("feed_sorting_column", (int) digitCode);
            // Request id 3015; the handler receives the flags, their long form, the callback and
            // the requested name, which the callback compares against currentWatchlist.
            new SkRequestSender(activity, map, 3015,
                    "https://mobile-api.example/skleap/service/marketwatch/leapGetcustomWatchListwithFeed",
                    new WatchlistLoadResponseHandler(feedType, feedReq, callback, watchlistName)).sendPostRequest(1);
        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
        }
    }

    /**
     * Rebuilds the scrip list of the current watchlist from the server data; scrips missing locally
     * are removed from the watchlist on the server.
     */
    public void setMasterWatchlist(ArrayList<Frame> data) {
        // The token lists entries as "<segment><code>@<value>" separated by commas; the first two
        // digits are the segment. For "112885@1234,13500@0" this yields segment 11 with code 2885
        // and segment 13 with code 500.
        String scripData = data.get(0).token;
        StringBuilder brokenScrips = new StringBuilder();
        if (this.scrips == null) {
            this.scrips = new ArrayList<>();
        }
        String[] segmentCodeArray = scripData.split(",");
        int size = segmentCodeArray.length;
        String[] scripCodeArray = new String[size];
        for (int i = 0; i < segmentCodeArray.length; i++) {
            scripCodeArray[i] = segmentCodeArray[i].split("@")[0];
        }
        // The list is cleared and visibleCount becomes the entry count capped at 12 only when the
        // split produces entries.
        if (size > 0) {
            this.scrips.clear();
            visibleCount = size;
            if (size > 12) {
                visibleCount = 12;
            }
        }
        String.valueOf(visibleCount);
        boolean recover = false;
        short recoverCount = 0;
        for (int i = 0; i < size; i++) {
            int segment = 0;
            int code;
            try {
                // Skips empty entries, entries that start with '0' or contain "nil", and codes of
                // zero or less; if parsing throws, code becomes 0 and the lookup still runs.
                if (scripCodeArray[i].isEmpty() || scripCodeArray[i].startsWith("0") || scripCodeArray[i].contains("nil")) {
                    continue;
                }
                segment = Integer.parseInt(scripCodeArray[i].substring(0, 2));
                code = Integer.parseInt(scripCodeArray[i].substring(2));
                if (code <= 0) {
                    continue;
                }
            } catch (Exception e) {
                code = 0;
            }
            try {
                IScrip s = ScripQueries.getInstance().getScripInfo2(getActivity(), segment, code);
                if (s != null) {
                    FeedList f = new FeedList();
                    // For MX and NX scrips, underlying name, strike text, segment code and type
                    // code are copied from a commodity lookup by trading symbol; the cast assumes
                    // such scrips are DerivativesScripInfo.
                    if (s.getExchange() == Exchanges.MX || s.getExchange() == Exchanges.NX) {
                        DerivativesScripInfo tempSInfo = ScripQueries.getInstance().getCommodityScripInfo(getActivity(),
                                segment, s.getTradingSymbol());
                        ((DerivativesScripInfo) s).underlyingName = tempSInfo.underlyingName;
                        ((DerivativesScripInfo) s).strikeText = tempSInfo.strikeText;
                        ((DerivativesScripInfo) s).segmentCode = tempSInfo.segmentCode;
                        ((DerivativesScripInfo) s).typeCode = tempSInfo.typeCode;
                    }
                    f.scrip = s;
                    FeedItem feedItem = new FeedItem();
                    feedItem.exchange = segment;
                    feedItem.scripCode = code;
                    f.feedItem = feedItem;
                    this.scrips.add(f);
                } else {
                    brokenScrips.append(segment);
                    brokenScrips.append(code);
                    brokenScrips.append(",");
                    recoverCount++;
                    recover = true;
                }
            } catch (Exception e) {
                e.toString();
            }
        }
        // Sends the surviving scrips with "@0000" placeholders and the removed codes with their
        // counts, so the server list matches what is shown.
        if (recover) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.scrips.size(); i++) {
                FeedList item = this.scrips.get(i);
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(item.scrip.getExchange().getValue());
                sb.append(item.scrip.getLotSize());
                sb.append("@");
                sb.append("0000");
            }
            String presentScrips = sb.toString();
            // Drops the trailing comma that follows every collected code.
            StringBuilder deleted = brokenScrips.toString().endsWith(",")
                    ? new StringBuilder(brokenScrips.substring(0, brokenScrips.length() - 1)) : brokenScrips;
            MarketWatchApi.getInstance().updateWatchlist(getActivity(), currentWatchlist, presentScrips,
                    this.scrips.size(), deleted.toString(), recoverCount);
        }
        refreshScripList();
    }

    @Override
    public final void onFeedFailed() {
        refresh(false);
    }

    /**
     * Trims the feed flags after the last requested field and returns their length.
     */
    public final byte computeFeedLength(String feedType) {
        byte feedLength = 0;
        for (byte i = 0; i < feedType.length(); i++) {
            if (feedType.charAt(i) == '1') {
                feedLength = (byte) (i + 1);
            }
        }
        String trimmed = feedBits.toString().substring(0, feedLength);
        feedBits.setLength(0);
        feedBits.append(trimmed);
        return feedLength;
    }

    /**
     * Builds codes for count scrips from startIndex; count -1, or a count larger than the list,
     * means every scrip from 0. With 20 scrips, startIndex 5 and count 12, scrips 5 to 16 are
     * used, and indices past the end are skipped.
     */
    public final String buildScripCodes(int count, ArrayList<FeedList> data) {
        int start;
        if (count != -1 && count <= data.size()) {
            start = startIndex;
        } else {
            count = data.size();
            start = 0;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            int subIndex = start + i;
            if (subIndex < data.size()) {
                if (i > 0) {
                    sb.append(",");
                }
                IScrip scripInfo = data.get(subIndex).scrip;
                sb.append(scripInfo.getExchange().getValue());
                sb.append(scripInfo.getLotSize());
            }
        }
        // While the indices strip is visible, the two fixed codes used by the index tiles are
        // appended unless already present, so one request feeds both the rows and the tiles.
        if (MarketWatchPreference.getInstance(getActivity()).preferences.getBoolean("isIndicesVisible", true)) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            if (sb.indexOf("1120000") == -1) {
                sb.append("1120000");
            }
            if (sb.indexOf("21999901") == -1) {
                if (sb.charAt(sb.length() - 1) != ',') {
                    sb.append(",");
                }
                sb.append("21999901");
            }
        }
        // A trailing comma stays when both fixed codes were already present after a separator was
        // added; it is removed here.
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') {
            return sb.substring(0, sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Loads the option chain scrips of the ezy option watchlist from the local scrip master.
     */
    public final void loadEzyOptionScrips() {
        if (scrips != null) {
            scrips.clear();
        }
        if (listAdapter != null) {
            try {
                float strikePrice = Float.parseFloat(ezyOptionSettings.getString("StrikePrice"));
                listAdapter.highlightAtm = true;
                listAdapter.atmStrike = strikePrice;
            } catch (Exception e) {
            }
        }
        ScripQueries.getInstance();
        FragmentActivity activity = getActivity();
        JSONObject settings = ezyOptionSettings;
        ArrayList<IScrip> ezyScrips = new ArrayList<>();
        Cursor cursor = null;
        try {
            String symbol = settings.getString("Symbol");
            long expiry = AppUtils.getInstance().parseDate(settings.getString("Expiry"), "dd-MMM-yyyy");
            String strikePrice = settings.getString("StrikePrice");
            boolean showCallPutAbove = settings.getBoolean("IsShowCallPutAbove");
            boolean showCallAbove = settings.getBoolean("IsShowCallAbove");
            boolean showPutAbove = settings.getBoolean("IsShowPutAbove");
            boolean showCallPutBelow = settings.getBoolean("IsShowCallPutBelow");
            boolean showCallBelow = settings.getBoolean("IsShowCallBelow");
            boolean showPutBelow = settings.getBoolean("IsShowPutBelow");
            boolean showSpot = settings.getBoolean("IsShowSpot");
            boolean showFuture = settings.getBoolean("IsShowFuture");
            boolean sameStrikeCallPut = settings.getBoolean("IsShowSameStrikeCallPut");
            int aboveRange = settings.getInt("AboveRange");
            int belowRange = settings.getInt("BelowRange");
            int strikeDiff = settings.getInt("StrikePriceDiff");
            // For BANKNIFTY the strike step is 100, whatever the setting holds.
            if (symbol.equalsIgnoreCase("BANKNIFTY")) {
                strikeDiff = 100;
            }
            StringBuilder query = new StringBuilder();
            ArrayList<String> queryArgs = new ArrayList<>();
            System.currentTimeMillis();
            SQLiteDatabase readableDatabase = LpDatabaseHelper.getInstance(activity).getReadableDatabase();
            // The range spans the step counts above and below the ATM strike; ATM 18000, 5 above,
            // 3 below and step 50 give 18250 and 17850.
            float upperStrike = Float.parseFloat(strikePrice) + aboveRange * strikeDiff;
            float lowerStrike = Float.parseFloat(strikePrice) - belowRange * strikeDiff;
            // The spot row maps the option symbol to its index name, for example "BANKNIFTY" to
            // "NIFTYBANK", and queries IndicesMasterNC.
            if (showSpot) {
                String indexSymbol = symbol.equalsIgnoreCase("BANKNIFTY") ? "NIFTYBANK" : symbol;
                indexSymbol = symbol.equalsIgnoreCase("FINNIFTY") ? "NIFTYFINSERVICE" : indexSymbol;
                indexSymbol = symbol.equals("MIDCPNIFTY") ? "NIFTYMIDSELECT" : indexSymbol;
                query.append("select SCRIPCODE, SYMBOL,'' expiry_date, '' SCRIPWITHSTKPRICE, ''STRIKEPRICE ,'' MIN_LOT_QTY, '' OPT_TYPE, 1 myrank from ");
                query.append("IndicesMasterNC");
                query.append(" where symbol=?");
                queryArgs.add(indexSymbol);
            }
            // The future is wrapped in a subquery because ORDER BY and LIMIT 1 cannot sit inside a
            // UNION ALL branch; OPT_TYPE 6 rows are taken and the earliest expiry wins.
            if (showFuture) {
                if (query.length() > 0) {
                    query.append(" UNION ALL ");
                }
                query.append(" SELECT * from( select '' SCRIPCODE, SYMBOL,expiry_date, SCRIPWITHSTKPRICE,'' STRIKEPRICE, MIN_LOT_QTY ,OPT_TYPE, 2 myrank from ");
                query.append("NFScripDetail");
                query.append(" where symbol=?");
                queryArgs.add(symbol);
                query.append("  and OPT_TYPE=6 order by EXPIRY_DATE limit 1)");
            }
            if (query.length() > 0) {
                query.append(" UNION ALL ");
            }
            // The CASE ranks options: 3 calls above ATM, 6 puts above, 4 call at ATM, 7 put at
            // ATM, 5 calls below, 8 puts below. Rows matching no WHEN get NULL, and the later
            // "myrank <> ''" filter drops them because a comparison with NULL is not true.
            query.append("select  SCRIPCODE,SYMBOL,expiry_date as expiry_date,'' SCRIPWITHSTKPRICE,STRIKEPRICE, MIN_LOT_QTY,OPT_TYPE, case ");
            if (showCallPutAbove) {
                if (showCallAbove) {
                    query.append("when  OPT_TYPE= 2 and STRIKEPRICE > ");
                    query.append(strikePrice);
                    query.append(" and STRIKEPRICE <= ");
                    query.append(upperStrike);
                    query.append(" then 3 ");
                }
                if (showPutAbove) {
                    query.append("when  OPT_TYPE= 3 and STRIKEPRICE > ");
                    query.append(strikePrice);
                    query.append(" and STRIKEPRICE <= ");
                    query.append(upperStrike);
                    query.append(" then 6 ");
                }
            }
            // The call and put at the ATM strike are always ranked, whatever the above and below
            // flags say.
            query.append("when OPT_TYPE = 2  and STRIKEPRICE =");
            query.append(strikePrice);
            query.append(" then 4 ");
            query.append("when OPT_TYPE = 3  and STRIKEPRICE =");
            query.append(strikePrice);
            query.append(" then 7 ");
            if (showCallPutBelow) {
                if (showCallBelow) {
                    query.append("when OPT_TYPE= 2 and STRIKEPRICE < ");
                    query.append(strikePrice);
                    query.append(" and STRIKEPRICE >=");
                    query.append(lowerStrike);
                    query.append(" then 5 ");
                }
                if (showPutBelow) {
                    query.append("when OPT_TYPE= 3 and STRIKEPRICE < ");
                    query.append(strikePrice);
                    query.append(" and STRIKEPRICE >=");
                    query.append(lowerStrike);
                    query.append(" then 8 ");
                }
            }
            query.append(" end myrank from ");
            query.append("NFScripDetail");
            query.append(" join ");
            query.append("NFScripDetailNew");
            query.append(" using(rownum)");
            query.append(" where symbol=?");
            queryArgs.add(symbol);
            query.append(" and EXPIRY_DATE=");
            query.append(expiry);
            query.append(" and myrank <> '' order by");
            // Without same-strike pairing rows are grouped by rank and strike descending; with it
            // they run by strike, then rank, then option type, so each call sits next to the put
            // at its strike.
            if (!sameStrikeCallPut) {
                query.append(" myrank ,STRIKEPRICE desc");
            } else {
                query.append(" STRIKEPRICE,myrank,OPT_TYPE ");
            }
            // Bind arguments follow the order of the '?' markers: spot index name, future symbol,
            // option symbol; only the parts that were enabled add their argument.
            cursor = readableDatabase.rawQuery(query.toString(), queryArgs.toArray(new String[0]));
            if (cursor.moveToFirst()) {
                System.currentTimeMillis();
                // The strike-step check below measures from the ATM strike first and then from the
                // last strike kept.
                float lastStrike = Float.parseFloat(strikePrice);
                do {
                    int rank = cursor.getInt(cursor.getColumnIndex("myrank"));
                    if (rank == 1) {
                        CashScripInfo info = new CashScripInfo();
                        info.exchange = Exchanges.NC;
                        info.scripCode = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
                        info.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                        ezyScrips.add(info);
                        continue;
                    }
                    String strikeText = cursor.getString(cursor.getColumnIndex("STRIKEPRICE"));
                    float strike;
                    if (TextUtils.isEmpty(strikeText)) {
                        strike = 0.0F;
                    } else {
                        strike = Float.parseFloat(strikeText);
                    }
                    if (strike != 0.0F) {
                        // Only strikes on the configured strike interval are shown
                        if (Math.abs(strike - lastStrike) % strikeDiff != 0.0F) {
                            continue;
                        }
                        lastStrike = strike;
                    }
                    DerivativesScripInfo info = new DerivativesScripInfo();
                    info.strikePrice = strike;
                    info.symbol = symbol;
                    info.exchange = Exchanges.NF;
                    info.expiryDate = cursor.getLong(cursor.getColumnIndex("expiry_date"));
                    if (rank == 2) {
                        // A future's code comes from the first comma-separated field of
                        // SCRIPWITHSTKPRICE, because the future row selects an empty SCRIPCODE.
                        info.scripCode = Integer.parseInt(cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE"))
                                .split(",")[0]);
                    } else {
                        info.scripCode = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
                    }
                    info.quantity = cursor.getInt(cursor.getColumnIndex("MIN_LOT_QTY"));
                    info.optionType = OptionType.fromInteger(cursor.getInt(cursor.getColumnIndex("OPT_TYPE")));
                    ezyScrips.add(info);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            ScripQueries.closeCursor(cursor);
        }
        for (IScrip scrip : ezyScrips) {
            FeedList feedList = new FeedList();
            feedList.scrip = scrip;
            FeedItem feedItem = new FeedItem();
            feedItem.exchange = scrip.getExchange().getValue();
            // Exchange value and getLotSize form the row key here as in the other loaders.
            feedItem.scripCode = scrip.getLotSize();
            feedList.feedItem = feedItem;
            scrips.add(feedList);
        }
        // The window is the row count capped at 12; with no rows visibleCount keeps its previous
        // value.
        if (ezyScrips.size() > 0 && (visibleCount = ezyScrips.size()) > 12) {
            visibleCount = 12;
        }
        updateEmptyState();
        if (listAdapter != null) {
            binding.list.setSelectionAfterHeaderView();
            binding.scrollSync.scrollTo(0, 0);
        }
        refreshScripList();
        // A stored name sort is applied locally on top of the query order.
        if (sortColumn == -2) {
            applySort();
        }
        refresh(false);
    }

    /**
     * Reloads the watchlists from preferences and switches to the entry whose label matches
     * ignoring case, when reload is true or the name differs from the current one; without a match
     * it switches to index 0. The column scroll is reset to the left after 100 ms.
     */
    public final void selectWatchlist(String watchlistName, boolean reload) {
        needsRefresh = reload;
        watchlists = MarketWatchPreference.getInstance(getActivity()).getMarketWatchList();
        boolean found = false;
        for (int i = 0; i < watchlists.size(); i++) {
            if (!watchlists.get(i).getLabel().equalsIgnoreCase(watchlistName)) {
                continue;
            }
            if (reload) {
                switchWatchlist(i);
            } else if (!currentWatchlist.equalsIgnoreCase(watchlistName)) {
                switchWatchlist(i);
            }
            found = true;
            break;
        }
        if (!found) {
            switchWatchlist(0);
        }
        if (listAdapter != null) {
            listAdapter.resetScroll = true;
            listAdapter.scrollX = NO_POSITION;
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    binding.scrollSync.fullScroll(View.FOCUS_LEFT);
                }
            }, 100L);
        }
    }

    /**
     * Grid mode copies scrips into the grid adapter and sorts them with FeedScoreComparator; list
     * mode hides delete controls and takes column width from the measured header. With no scrips,
     * binding.scroll shows text20 for system, "MOST VIEWED" and ezy watchlists, and layout4 for
     * the rest.
     */
    public final void updateEmptyState() {
        if (gridMode) {
            if (gridAdapter != null) {
                ArrayList<FeedList> data = scrips;
                gridAdapter.items.clear();
                gridAdapter.items.addAll(data);
                Collections.sort(gridAdapter.items, new FeedScoreComparator(gridAdapter));
                gridAdapter.notifyDataSetChanged();
                gridScrips = gridAdapter.items;
            }
        } else if (listAdapter != null) {
            listAdapter.deleteVisible = false;
            // The row columns take the measured width of the header text8, which is 0 before the
            // header has been laid out.
            listAdapter.columnWidth = binding.text8.getWidth();
            listAdapter.notifyDataSetChanged();
        }
        if (binding != null) {
            if (scrips.size() == 0) {
                if (isSystemWatchlist() || currentWatchlist.equals("MOST VIEWED") || isEzyWatchlist()) {
                    binding.scroll.setVisibility(View.VISIBLE);
                    binding.text20.setVisibility(View.VISIBLE);
                    binding.layout4.setVisibility(View.GONE);
                } else {
                    binding.scroll.setVisibility(View.VISIBLE);
                    binding.text20.setVisibility(View.GONE);
                    binding.layout4.setVisibility(View.VISIBLE);
                }
            } else {
                binding.scroll.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onWatchlistsLoaded(ArrayList<Header> headers, boolean newRequest) {
        try {
            if (getActivity() != null && ((MainActivity) getActivity()).columnChooserContainer != null) {
                ((MainActivity) getActivity()).columnChooserContainer.setBackgroundColor(Color.parseColor("#00000000"));
                getActivity().onBackPressed();
            }
        } catch (Exception e) {
        }
        if (!newRequest) {
            columns = headers;
            SharedPreferences.Editor editor = MarketWatchPreference.getInstance(getActivity()).preferences.edit();
            editor.putString("MarketwatchColumns", new Gson().toJson(headers));
            editor.apply();
            applyColumnLayout();
            // While null, the list adapter is skipped by the null-guarded code elsewhere until the
            // delayed run attaches the new adapter.
            listAdapter = null;
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    listAdapter = new WatchlistAdapter(getActivity(), scripListener, changeByCloseMode, scrips,
                            MarketWatchFragment.this, columns);
                    binding.list.setAdapter(listAdapter);
                    if (listAdapter != null) {
                        listAdapter.columnWidth = binding.text8.getWidth();
                        listAdapter.resetScroll = true;
                        listAdapter.scrollX = NO_POSITION;
                        binding.scrollSync.scrollTo(0, 0);
                        try {
                            if (isEzyWatchlist()) {
                                float strikePrice = Float.parseFloat(ezyOptionSettings.getString("StrikePrice"));
                                listAdapter.highlightAtm = true;
                                listAdapter.atmStrike = strikePrice;
                            }
                        } catch (Exception e) {
                        }
                        refreshScripList();
                        refresh(false);
                    }
                }
            }, 50L);
        } else {
            refreshScripList();
            refresh(false);
        }
    }

    /**
     * Asks before deleting; a custom watchlist is removed locally by calling onWatchlistRenamed
     * with request and response 3, and other watchlists are deleted on the server with request 3.
     */
    public final void confirmDeleteWatchlist(final int position, final String watchlistName) {
        dismissDialog();
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            DialogManager.getInstance(getActivity()).showNoNetworkAlert();
        } else {
            DialogManager.getInstance(getActivity()).showTwoButtonAlert("Delete",
                    "Are you sure you want to delete Watchlist " + watchlistName + " and everything in it?",
                    "OK", "CANCEL", -1, true, new DialogManager.ConfirmDialogCallback() {
                        @Override
                        public final void onPositiveButtonClicked() {
                            // Guards against the list shrinking while the dialog was open.
                            if (watchlists.size() <= position) {
                                return;
                            }
                            if (isCustomWatchlist(position)) {
                                onWatchlistRenamed(position, (short) 3, (short) 3, "", currentWatchlist);
                            } else {
                                MarketWatchApi.getInstance().removeOrRenameWatchlist(getActivity(), position, watchlistName, "",
                                        (short) 3, MarketWatchFragment.this);
                            }
                        }

                        @Override
                        public final void onNegativeButtonClicked() {
                        }
                    });
        }
    }

    /**
     * Offline, only the no-network alert is shown. Polling stops while the order dialog for the
     * scrip at index is open, and awaitingDialog keeps onResume from restarting it until onConfirm
     * refreshes.
     */
    public final void showScripOptions(int index) {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            stopRefresh();
            try {
                FeedList list = scrips.get(index);
                // Looked up again from the scrip master by the row's exchange and code, so the
                // dialog gets complete scrip details.
                IScrip scrip = ScripQueries.getInstance().getScripInfo2(getActivity(), list.feedItem.exchange, list.feedItem.scripCode);
                if (getActivity() != null) {
                    awaitingDialog = true;
                    OrderDialogLauncher.getInstance().showOrderDialog(getActivity(),
                            getActivity().getSupportFragmentManager(), scrip, currentWatchlist,
                            new OrderDialogLauncher.DialogCallback() {
                                @Override
                                public final void onConfirm() {
                                    awaitingDialog = false;
                                    refresh(false);
                                }
                            }, null);
                }
            } catch (Exception e) {
            }
        } else {
            DialogManager.getInstance(getActivity()).showNoNetworkAlert();
        }
    }

    /**
     * A blank or duplicate name shows an error and then reopens editing on the same row; a valid
     * name renames a custom watchlist locally through createWatchlist with rename true, and other
     * watchlists on the server with request 4.
     */
    public final void renameWatchlist(final int position, String newName) {
        editPosition = -1;
        if (TextUtils.isEmpty(newName.trim())) {
            DialogManager.getInstance(getActivity()).showSingleButtonAlert("Error", "Please Enter Valid Name", "OK", -1,
                    false, new DialogManager.DismissCallback() {
                        @Override
                        public final void onComplete() {
                            focusEditRow(MarketWatchFragment.this, position);
                        }
                    });
        } else if (WatchlistManager.getInstance().containsWatchlist(getActivity(), newName)) {
            DialogManager.getInstance(getActivity()).showSingleButtonAlert("Error",
                    "Watchlist name \"" + newName.toUpperCase(Locale.US) + "\" already exists. Please enter some other name.",
                    "OK", -1, false, new DialogManager.DismissCallback() {
                        @Override
                        public final void onComplete() {
                            focusEditRow(MarketWatchFragment.this, position);
                        }
                    });
        } else {
            dismissDialog();
            if (isCustomWatchlist(position)) {
                WatchlistManager.getInstance().createWatchlist(getActivity(), newName, this, "", true, position);
            } else {
                MarketWatchApi.getInstance().removeOrRenameWatchlist(getActivity(), position, watchlists.get(position).getLabel(),
                        newName, (short) 4, this);
            }
        }
    }

    @Override
    public final void onFeedLoaded(ArrayList<FeedItem> result) {
        if (getActivity() != null) {
            updateIndices(result);
            AppTheme.updateFeed(true, result, scrips);
            updateEmptyState();
        }
    }

    /**
     * Stops polling, re-reads the change mode, makes position current and saves it as last
     * visited, then redraws through refreshView(false); position must be valid whenever watchlists
     * is non-empty.
     */
    public final void switchWatchlist(int position) {
        stopRefresh();
        loadChangeByClose();
        if (watchlists.size() > 0) {
            currentWatchlist = watchlists.get(position).getLabel();
        }
        currentIndex = position;
        if (binding != null && binding.text19 != null && watchlists.size() > 0) {
            binding.text19.setText(watchlists.get(position).getLabel());
        }
        if (binding != null) {
            if (listAdapter != null) {
                listAdapter.deleteVisible = false;
            }
            binding.divider.setVisibility(View.GONE);
        }
        MarketWatchPreference.getInstance(getActivity()).setLastVisitedWatchlist(currentWatchlist);
        // Reselecting the same name keeps the rows until the reload replaces them, which avoids an
        // empty flash.
        if (!previousWatchlist.equalsIgnoreCase(currentWatchlist)) {
            previousWatchlist = currentWatchlist;
            if (scrips != null) {
                scrips.clear();
            }
        }
        refreshView(false);
        if (listAdapter != null) {
            listAdapter.resetScroll = true;
            listAdapter.scrollX = NO_POSITION;
            binding.scrollSync.scrollTo(0, 0);
        }
    }

    @Override
    public final void onScripsUpdated(short req, String title, short resp, int data1, boolean data2) {
        if (resp == 1) {
            if (req == -resp) {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Failed");
            } else if (resp == req || req == 110) {
                switchWatchlist(currentIndex);
            } else if (req == -7) {
                String message = WatchlistManager.maxScrips
                        + " scrips already added in the selected watchlist, change the watchlist or delete scrips to add new.";
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, message);
            } else if (req == 108) {
                DialogManager.getInstance(getActivity()).showSingleButtonAlert("Error", "Scrip already exists.", "OK",
                        -1, false, new LoadWatchlistsListener(this));
            }
        } else if (resp == 2) {
            // Any non-negative outcome other than -2 counts as success and switches to the stored
            // edit order, sort column 256.
            if (req != -resp && req >= 0) {
                clearSortArrows();
                sortColumn = 256;
                sortDirection = 0;
                MarketWatchPreference.getInstance(getActivity()).addToEditWatchlist(currentWatchlist);
                refreshScripList();
                updateEmptyState();
                refresh(false);
            } else {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Edit scrip failed");
            }
        } else if (resp == 3) {
            if (req == -resp) {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Delete scrip failed");
            } else if (resp == req) {
                loadWatchlistFromServer();
            } else if (req == 107) {
                DialogManager.getInstance(getActivity()).showSingleButtonAlert("Error", "Scrip is already deleted.",
                        "OK", -1, true, new LoadWatchlistsListener(this));
            }
        } else if (resp == 11) {
            if (req == -resp) {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Failed");
            } else if (resp == req) {
                // data2 true renames watchlist data1 to title; otherwise a new entry with
                // timestamp -1 is added while fewer than WatchlistManager.defaultMode exist.
                if (data2) {
                    watchlists.get(data1).setLabel(title);
                    saveWatchlists();
                    switchWatchlist(data1);
                    FooterAdapter adapter = watchlistTabAdapter;
                    // Tab index is watchlist index minus (fontSize + 1), which assumes the entries
                    // left out of the tab row fill the first fontSize + 1 places; with fontSize 2,
                    // watchlist 5 is tab 2.
                    adapter.items.set(data1 - (AppUtils.getInstance().fontSize + 1), title);
                    adapter.notifyDataSetChanged();
                } else if (watchlists.size() < WatchlistManager.defaultMode) {
                    Frame watchlist = new Frame();
                    watchlist.timestamp = -1L;
                    watchlist.setLabel(title);
                    watchlist.token = "";
                    watchlists.add(watchlist);
                    saveWatchlists();
                    switchWatchlist(watchlists.size() - 1);
                    FooterAdapter adapter = watchlistTabAdapter;
                    adapter.items.add(title);
                    adapter.notifyDataSetChanged();
                }
            } else if (req == 106) {
                String message = "You cannot add more than " + MarketWatchPreference.getInstance(getActivity()).getWatchlistCount(1)
                        + " Custom Watchlist.";
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, message);
            } else if (req == 108) {
                DialogManager.getInstance(getActivity()).showSingleButtonAlert("Error",
                        "Watchlist name \"" + title.toUpperCase(Locale.US) + "\" already exists. Please enter some other name.",
                        "OK", -1, false, new DialogActionListener(this));
            }
        }
    }

    /**
     * Loads stored columns, or creates one disabled Header per entry of R.array.watch_column_list
     * and saves them, then rebuilds the feed flags. Counts enabled columns: with none enabled (and
     * more than two headers) every header shares the row by weight; otherwise each gets a fixed 90
     * dp width.
     */
    public final void applyColumnLayout() {
        columns = MarketWatchPreference.getInstance(getContext()).getMarketwatchColumns();
        if (columns.size() == 0) {
            columns = new ArrayList<>();
            String[] spinnerEntries = getResources().getStringArray(R.array.watch_column_list);
            for (int i = 0; i < spinnerEntries.length; i++) {
                Header header = new Header();
                header.title = spinnerEntries[i];
                header.enabled = false;
                header.count = i;
                columns.add(i, header);
            }
            MarketWatchPreference pref = MarketWatchPreference.getInstance(getActivity());
            SharedPreferences.Editor editor = pref.preferences.edit();
            editor.putString("MarketwatchColumns", new Gson().toJson(columns));
            editor.apply();
        }
        updateColumnVisibility();
        ArrayList<Header> headers = columns;
        // With two headers or fewer the count stays 2, so the fixed-width layout is used.
        int visibleItem = 2;
        if (headers != null && headers.size() > 2) {
            visibleItem = 0;
            for (int i = 0; i < headers.size(); i++) {
                if (headers.get(i).enabled) {
                    visibleItem++;
                }
            }
        }
        if (visibleItem == 0) {
            binding.layout1.setWeightSum(2.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            binding.text8.setLayoutParams(params);
            binding.text5.setLayoutParams(params);
            binding.text2.setLayoutParams(params);
            binding.text1.setLayoutParams(params);
            binding.text10.setLayoutParams(params);
            binding.text7.setLayoutParams(params);
            binding.text12.setLayoutParams(params);
            binding.text6.setLayoutParams(params);
            binding.text11.setLayoutParams(params);
            binding.text9.setLayoutParams(params);
            binding.text21.setLayoutParams(params);
        } else if (getActivity() != null) {
            int width = AppUtils.getInstance().dpToPx(getActivity().getResources(), 90);
            binding.text8.getLayoutParams().width = width;
            binding.text5.getLayoutParams().width = width;
            binding.text2.getLayoutParams().width = width;
            binding.text1.getLayoutParams().width = width;
            binding.text10.getLayoutParams().width = width;
            binding.text7.getLayoutParams().width = width;
            binding.text12.getLayoutParams().width = width;
            binding.text6.getLayoutParams().width = width;
            binding.text11.getLayoutParams().width = width;
            binding.text9.getLayoutParams().width = width;
            binding.text21.getLayoutParams().width = width;
        }
        binding.layout1.invalidate();
    }

    @Override
    public final void onSubmit(String value, short req) {
        if (req == 11) {
            WatchlistManager.getInstance().createWatchlist(getActivity(), value, this, "", false, 0);
        } else if (req == 4) {
            if (WatchlistManager.getInstance().containsWatchlist(getActivity(), value)) {
                DialogManager.getInstance(getActivity()).showSingleButtonAlert("Error",
                        "Watchlist name \"" + value.toUpperCase(Locale.US) + "\" already exists. Please enter some other name.",
                        "OK", -1, false, new DialogManager.DismissCallback() {
                            @Override
                            public final void onComplete() {
                                showRenameDialog(MarketWatchFragment.this);
                            }
                        });
            } else if (isCustomWatchlist(-1)) {
                WatchlistManager.getInstance().createWatchlist(getActivity(), value, this, "", true, currentIndex);
            } else {
                int index = currentIndex;
                MarketWatchApi.getInstance().removeOrRenameWatchlist(getActivity(), index, watchlists.get(index).getLabel(), value,
                        (short) 4, this);
            }
        }
    }

    /**
     * Resets the window to the top and rebuilds feedUrl. In list mode visibleCount only shrinks,
     * for example from 12 to 5 for five scrips, and is not raised here. With no scrips and the
     * indices hidden there is nothing to fetch, so codes are cleared and polling stops.
     */
    public final void refreshScripList() {
        try {
            startIndex = 0;
            if (gridMode) {
                visibleCount = scrips.size();
            } else {
                if (scrips != null && scrips.size() <= visibleCount) {
                    visibleCount = scrips.size();
                }
                if (listAdapter != null) {
                    listAdapter.columnWidth = binding.text8.getWidth();
                }
            }
            if (scrips != null && scrips.size() == 0
                    && !MarketWatchPreference.getInstance(getActivity()).preferences.getBoolean("isIndicesVisible", true)) {
                scripCodesString = "";
                stopRefresh();
                return;
            }
            if (listAdapter != null) {
                listAdapter.columnWidth = binding.text8.getWidth();
            }
            buildFeedUrl();
        } catch (Exception e) {
        }
    }

    /**
     * Drops temporary watchlists from preferences before saving the current list.
     */
    public final void saveWatchlists() {
        MarketWatchPreference.getInstance(getActivity()).removeTemporaryWatchlists();
        MarketWatchPreference.getInstance(getActivity()).saveMarketWatchList(watchlists);
    }

    public final void clearSortArrows() {
        try {
            // Shows the neutral arrow on all six sortable headers.
            Drawable img = ResourcesCompat.getDrawable(getResources(), R.drawable.both_unselected_arrow, null);
            binding.text14.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
            binding.text8.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
            binding.text5.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
            binding.text10.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
            binding.text7.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
            binding.text6.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        } catch (Exception e) {
        }
    }

    /**
     * Clears all arrows first; when offline none is set, since sorting needs the server.
     */
    public final void setSortArrow(TextView view, byte direction) {
        try {
            clearSortArrows();
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                if (direction == 1) {
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ResourcesCompat.getDrawable(getResources(), R.drawable.desc_arrow, null), null);
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            ResourcesCompat.getDrawable(getResources(), R.drawable.asc_arrow, null), null);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reloads watchlists and shows a tab for each entry that is not a system watchlist (timestamp
     * 0), not "MOST VIEWED" and not the ezy watchlist (timestamp 1); the rename and delete menu
     * icon is hidden when no tab exists.
     */
    public final void setupTabs() {
        watchlists = MarketWatchPreference.getInstance(getActivity()).getMarketWatchList();
        ArrayList<String> tabs = new ArrayList<>();
        for (Frame list : watchlists) {
            if (list.timestamp != 0L && !list.getLabel().equalsIgnoreCase("MOST VIEWED") && list.timestamp != 1L) {
                tabs.add(list.getLabel());
            }
        }
        if (tabs.size() == 0) {
            binding.image1.setVisibility(View.GONE);
        } else {
            binding.image1.setVisibility(View.VISIBLE);
        }
        if (watchlistTabAdapter == null) {
            watchlistTabAdapter = new FooterAdapter(getActivity(), tabs);
        } else {
            watchlistTabAdapter.items = tabs;
            watchlistTabAdapter.notifyDataSetChanged();
        }
        watchlistTabAdapter.enableRoundedStyle();
        tabLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.recycler2.setLayoutManager(tabLayoutManager);
        binding.recycler2.setItemAnimator(new DefaultItemAnimator());
        binding.recycler2.setAdapter(watchlistTabAdapter);
        watchlistTabAdapter.notifyDataSetChanged();
        watchlistTabAdapter.itemSelectedListener = new FooterAdapter.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(int position) {
                dismissDialog();
                // The tab position is turned into a watchlist index by adding fontSize + 1, the
                // reverse of the offset used when tabs are renamed or removed.
                if (currentIndex != AppUtils.getInstance().fontSize + 1 + position) {
                    int index = AppUtils.getInstance().fontSize + 1 + position;
                    dismissDialog();
                    switchWatchlist(index);
                }
                binding.scroll.setVisibility(View.GONE);
            }
        };
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Re-enables the add controls that openScripSearch disabled.
            binding.image4.setEnabled(true);
            binding.text3.setEnabled(true);
            if (data != null) {
                String scripCodeList = data.getStringExtra("SCRIP_LIST");
                if (scripCodeList != null && !scripCodeList.isEmpty()) {
                    new ArrayList<>();
                    MarketWatchApi.getInstance().updateScrips(getActivity(), currentWatchlist, (short) 1,
                            scripCodeList, (short) scripCodeList.split(",").length, this, currentIndex, false);
                }
            }
        } else if (requestCode == 666) {
            if (data != null) {
                if (data.hasExtra("deleteAllClicked")) {
                    // Delete-all empties the list locally and marks the watchlist as edited.
                    scrips.clear();
                    MarketWatchPreference.getInstance(getActivity()).addToEditWatchlist(currentWatchlist);
                    refreshScripList();
                    updateEmptyState();
                    refresh(false);
                } else if (data.hasExtra("isAnyScripDeleted")) {
                    refreshView(false);
                } else {
                    // Rebuilds scrips in the returned order, matching rows by code and exchange;
                    // each match adds a "<exchange><code>@0000" entry. With deletePositions
                    // present the server copy is replaced and the sort becomes the edit order 256;
                    // otherwise the new order is sent with request 2.
                    ArrayList selected = data.getParcelableArrayListExtra("scripDetails");
                    if (selected != null && selected.size() > 0) {
                        String fullPositions = data.getStringExtra("deletePositions");
                        ArrayList<FeedList> originalData = new ArrayList<>(scrips);
                        scrips.clear();
                        StringBuilder sb = new StringBuilder();
                        for (FeedList f : (ArrayList<FeedList>) selected) {
                            ArrayList<FeedList> filterList = new ArrayList<>();
                            for (FeedList original : originalData) {
                                if (f.scrip.getLotSize() == original.scrip.getLotSize()
                                        && f.scrip.getExchange() == original.scrip.getExchange()) {
                                    filterList.add(original);
                                }
                            }
                            for (FeedList feedList : filterList) {
                                f.feedItem = feedList.feedItem;
                                f.scrip = feedList.scrip;
                                sb.append(feedList.scrip.getExchange().getValue());
                                sb.append(feedList.scrip.getLotSize());
                                sb.append("@");
                                sb.append("0000");
                                sb.append(",");
                                scrips.add(f);
                            }
                        }
                        String scripsPresent;
                        if (sb.toString().endsWith(",")) {
                            scripsPresent = sb.substring(0, sb.length() - 1);
                        } else {
                            scripsPresent = sb.toString();
                        }
                        if (fullPositions != null && fullPositions.length() > 0) {
                            MarketWatchApi.getInstance().updateWatchlist(getActivity(), currentWatchlist,
                                    scripsPresent, scripsPresent.split(",").length, fullPositions,
                                    fullPositions.split(",").length);
                            MarketWatchPreference.getInstance(getActivity()).addToEditWatchlist(currentWatchlist);
                            clearSortArrows();
                            sortColumn = 256;
                            sortDirection = 0;
                            refreshScripList();
                            updateEmptyState();
                            refresh(false);
                        } else {
                            refreshScripList();
                            updateEmptyState();
                            refresh(false);
                            MarketWatchApi.getInstance().updateScrips(getActivity(), currentWatchlist, (short) 2,
                                    scripsPresent, (short) scripsPresent.split(",").length, this, currentIndex, false);
                        }
                    }
                }
            }
        } else if (requestCode == 787 && data != null) {
            ezyOptionSettings = MarketWatchPreference.getInstance(getActivity()).getEzyWatchlist(getActivity());
            stopRefresh();
            refreshView(false);
        }
    }

    @Override
    public void onClick(View v) {
        ArrayList<FeedList> list = scrips;
        if (list == null) {
            return;
        }
        if (list.size() <= 1) {
            return;
        }
        switch (v.getId()) {
            case R.id.changeHeader:
                if (sortDirection == 0) {
                    sortDirection = 1;
                } else {
                    sortDirection = 0;
                }
                if (changeByCloseMode == 1) {
                    // The change column sorts on 255 in change-by-close mode 1 and on 270
                    // otherwise, matching the field requested in updateColumnVisibility.
                    sortColumn = 255;
                } else {
                    sortColumn = 270;
                }
                setSortArrow((TextView) v, sortDirection);
                applySort();
                break;
            case R.id.fiftyTwoWeekHighLowHeader:
                if (sortDirection == 0) {
                    sortDirection = 1;
                    sortColumn = 15;
                } else {
                    sortDirection = 0;
                    sortColumn = 14;
                }
                setSortArrow((TextView) v, sortDirection);
                applySort();
                break;
            case R.id.lowHighHeader:
                if (sortDirection == 0) {
                    sortDirection = 1;
                    sortColumn = 13;
                } else {
                    sortDirection = 0;
                    sortColumn = 12;
                }
                setSortArrow((TextView) v, sortDirection);
                applySort();
                break;
            case R.id.ltpHeader:
                if (sortDirection == 0) {
                    sortDirection = 1;
                } else {
                    sortDirection = 0;
                }
                sortColumn = 3;
                setSortArrow((TextView) v, sortDirection);
                applySort();
                break;
            case R.id.openCloseHeader:
                if (sortDirection == 0) {
                    sortDirection = 1;
                } else {
                    sortDirection = 0;
                }
                sortColumn = 11;
                setSortArrow((TextView) v, sortDirection);
                applySort();
                break;
            case R.id.tvHeaderScripName:
                if (sortDirection == 0) {
                    sortDirection = 1;
                    // Sorted here and again by applySort in the same direction, so the result is
                    // the same order.
                    Collections.sort(scrips, new SymbolNameReverseComparator());
                } else {
                    sortDirection = 0;
                    Collections.sort(scrips, new SymbolNameComparator());
                }
                sortColumn = -2;
                setSortArrow((TextView) v, sortDirection);
                applySort();
                break;
            default:
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getActivity() != null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        }
        receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                try {
                    // A change-mode broadcast updates the feed flags, moves an active change sort
                    // to the matching column code, rebuilds the URL and passes the mode to both
                    // adapters.
                    if (intent.hasExtra("chngByClose")) {
                        changeByCloseMode = (byte) intent.getIntExtra("chngByClose", 0);
                        updateColumnVisibility();
                        if (sortColumn == 255 || sortColumn == 270) {
                            if (changeByCloseMode == 1) {
                                sortColumn = 255;
                            } else {
                                sortColumn = 270;
                            }
                            applySort();
                        }
                        buildFeedUrl();
                        if (listAdapter != null) {
                            listAdapter.displayMode = changeByCloseMode;
                        }
                        if (gridAdapter != null) {
                            gridAdapter.period = changeByCloseMode;
                        }
                    } else if (intent.hasExtra("refreshWatchListFooter")) {
                        if (isAdded()) {
                            setupTabs();
                        }
                    } else {
                        // Any other broadcast refreshes only when the label at currentIndex still
                        // equals the current name.
                        ArrayList<Frame> list = MarketWatchPreference.getInstance(getActivity()).getMarketWatchList();
                        if (currentWatchlist.equalsIgnoreCase(list.get(currentIndex).getLabel())) {
                            refresh(false);
                        }
                    }
                } catch (Exception e) {
                    refresh(false);
                }
            }
        };
        // Listens for the "watchlist" action; onDestroyView unregisters it.
        localBroadcastManager.registerReceiver(receiver, new IntentFilter("watchlist"));
        binding = (PortfolioDetailBinding) DataBindingUtil.inflate(inflater, R.layout.market_watch_fragment, container,
                false, null);
        watchlists = MarketWatchPreference.getInstance(getActivity()).getMarketWatchList();
        refreshHandler = new Handler();
        dataFetcher = new FeedLoader(getActivity());
        // Stored as "column:direction", with "255:0" as default.
        String[] preferenceSort = MarketWatchPreference.getInstance(getActivity()).preferences.getString("WATCHlIST_SORT", "255:0")
                .split(":");
        sortColumn = Short.parseShort(preferenceSort[0]);
        sortDirection = Byte.parseByte(preferenceSort[1]);
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        binding.list.setSelectionAfterHeaderView();
        binding.list.setOnGenericMotionListener(new GenericMotionIgnorer());
        int radius = AppUtils.getInstance().dpToPx(getResources(), 20);
        ShapeDrawableBuilder builder = new ShapeDrawableBuilder(getContext());
        if (getActivity() != null) {
            builder.fillColor = AppUtils.getInstance().getThemeColor(getActivity(), R.attr.contentBgStyle);
            builder.strokeColor = AppUtils.getInstance().getThemeColor(getActivity(), R.attr.fortyPercentStyle);
            float corner = radius;
            builder.cornerRadii = new float[]{corner, corner, corner, corner};
            builder.applyDrawable(binding.text19);
            builder.applyDrawable(binding.text13);
        }
        if (watchlists != null && watchlists.size() > 0) {
            currentWatchlist = watchlists.get(0).getLabel();
        }
        if (watchlists != null && watchlists.size() > 0) {
            binding.text19.setText(currentWatchlist);
            // The label shows the first watchlist while the name is cleared, so a later
            // selectWatchlist with reload false still switches, because the current name differs.
            currentWatchlist = "";
        }
        binding.text19.setOnClickListener(new WatchlistSpinnerClickListener(this));
        binding.image7.setOnClickListener(new ColumnSettingClickListener(this));
        binding.image1.setOnClickListener(new RenameDeleteMenuListener(this));
        binding.card.setOnTouchListener(new MarketWatchTouchListener(this, getActivity()));
        binding.image4.setOnClickListener(new AddScripClickListener(this));
        binding.text3.setOnClickListener(new AddButtonClickListener(this));
        AppUtils.getInstance();
        binding.text4.setOnClickListener(new ScannerClickListener(this));
        binding.image5.setOnClickListener(new MoreMenuClickListener(this));
        binding.image6.setOnClickListener(new WatchlistSettingsClickListener(this));
        applyColumnLayout();
        scripListener = new HorizontalScrollListener(this);
        binding.scrollSync.setOnScrollHorizontalView(new SyncScrollListener(this));
        listAdapter = new WatchlistAdapter(getActivity(), scripListener, changeByCloseMode, scrips, this, columns);
        binding.list.setAdapter(listAdapter);
        // The heat map uses three columns.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.recycler1.setItemAnimator(new DefaultItemAnimator());
        binding.recycler1.setLayoutManager(gridLayoutManager);
        gridAdapter = new HeatMapAdapter(getActivity(), scrips, changeByCloseMode);
        gridScrips.clear();
        gridScrips.addAll(scrips);
        binding.recycler1.addOnItemTouchListener(new RecyclerTapListener(getActivity(), new FeedItemClickListener(this)));
        binding.recycler1.setAdapter(gridAdapter);
        binding.list.setOnItemClickListener(new WatchlistItemClickListener(this));
        binding.list.setOnScrollListener(new ListScrollListener(this));
        binding.recycler1.setOnScrollListener(new RecyclerScrollListener(this));
        binding.text14.setOnClickListener(this);
        binding.text8.setOnClickListener(this);
        binding.text5.setOnClickListener(this);
        binding.text10.setOnClickListener(this);
        binding.text7.setOnClickListener(this);
        binding.text6.setOnClickListener(this);
        // false shows the indices strip without animation when it is enabled.
        toggleIndices(false);
        setupTabs();
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver added in onCreateView, then stops polling and sends pending
        // feed while the watchlist tab is current.
        localBroadcastManager.unregisterReceiver(receiver);
        stopRefresh();
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshTask);
        }
        if (getActivity() != null && ((MainActivity) getActivity()).currentTabName.equalsIgnoreCase("watchlist")) {
            FeedManager.getInstance().sendPendingFeed();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pending feed is sent only while the watchlist tab is current, and polling then stops.
        if (getActivity() != null && ((MainActivity) getActivity()).currentTabName.equalsIgnoreCase("watchlist")) {
            FeedManager.getInstance().sendPendingFeed();
        }
        stopRefresh();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skips the refresh while an order dialog is open; a "MOST VIEWED" watchlist is reloaded
        // once when the app-wide isEnabled flag is set, and the flag is then cleared.
        if (!awaitingDialog) {
            refresh(false);
            if (AppUtils.getInstance().isEnabled && currentWatchlist.equals("MOST VIEWED")) {
                switchWatchlist(currentIndex);
                AppUtils.getInstance().isEnabled = false;
            }
        }
    }

    @Override
    public final void onWatchlistRenamed(int position, short req, short resp, String oldName, String newName) {
        if (req == 4) {
            if (resp == -req) {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Failed");
            } else if (req == resp) {
                watchlists.get(position).setLabel(oldName);
                if (currentIndex == position) {
                    binding.text19.setText(oldName);
                    currentWatchlist = oldName;
                }
                FooterAdapter adapter = watchlistTabAdapter;
                // Uses the same fontSize + 1 offset between watchlist index and tab index as the
                // tab selection listener.
                adapter.items.set(position - (AppUtils.getInstance().fontSize + 1), oldName);
                adapter.notifyDataSetChanged();
                MarketWatchPreference.getInstance(getActivity()).updateEditWatchlist(newName, oldName, false);
                saveWatchlists();
                watchlists = MarketWatchPreference.getInstance(getActivity()).getMarketWatchList();
                try {
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getApplicationWindowToken(), 0);
                } catch (Exception e) {
                }
            } else if (resp == 105) {
                DialogManager.getInstance(getActivity()).showSingleButtonAlert("Error",
                        "Watchlist name \"" + oldName.toUpperCase(Locale.US) + "\" already exists. Please enter some other name.",
                        "OK", -1, false, new DialogActionListenerSecond(this));
            } else if (resp == 107) {
                DialogManager.getInstance(getActivity()).showSingleButtonAlert("Error",
                        watchlists.get(position).getLabel() + " does not exists.", "OK", -1, true,
                        new DialogManager.DismissCallback() {
                            @Override
                            public final void onComplete() {
                                DialogManager.getInstance(getActivity()).showCreateWatchlistDialog(getActivity(),
                                        (short) 11, MarketWatchFragment.this);
                            }
                        });
            }
        } else if (req == 3) {
            if (resp == -req) {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Failed");
            } else if (req == resp) {
                if (position < watchlists.size()) {
                    watchlists.remove(position);
                    MarketWatchPreference.getInstance(getActivity()).updateEditWatchlist(newName, "", true);
                    saveWatchlists();
                    switchWatchlist(0);
                    FooterAdapter adapter = watchlistTabAdapter;
                    adapter.items.remove(position - (AppUtils.getInstance().fontSize + 1));
                    adapter.notifyDataSetChanged();
                    watchlists = MarketWatchPreference.getInstance(getActivity()).getMarketWatchList();
                }
            } else if (resp == 107) {
                final int removedPosition = position;
                DialogManager.getInstance(getActivity()).showSingleButtonAlert("Error",
                        watchlists.get(position).getLabel() + " is already deleted.", "OK", -1, true,
                        new DialogManager.DismissCallback() {
                            @Override
                            public final void onComplete() {
                                // Removes the entry only after the user dismisses the alert.
                                watchlists.remove(removedPosition);
                            }
                        });
            } else {
                AppUtils.getInstance().showToast(getActivity(), Toast.LENGTH_SHORT, "Not found");
            }
        }
    }

    /**
     * Shows the selected watchlist: local system watchlists and ezy option watchlists are loaded from the
     * scrip master, other watchlists from the server.
     */
    public final void refreshView(boolean isReload) {
        PortfolioDetailBinding viewBinding = this.binding;
        if (viewBinding != null) {
            View listView = viewBinding.list;
            if (listView != null) {
                listView.post(new Runnable() {
                    @Override
                    public final void run() {
                        binding.list.setSelection(0);
                    }
                });
            }
            if (!isSystemWatchlist() && !currentWatchlist.equals("MOST VIEWED") && !isEzyWatchlist()) {
                binding.image4.setVisibility(View.VISIBLE);
                FooterAdapter adapter = watchlistTabAdapter;
                String watchlistName = currentWatchlist;
                if (adapter.items.contains(watchlistName)) {
                    adapter.selectedPosition = adapter.items.indexOf(watchlistName);
                }
                adapter.notifyDataSetChanged();
                int selected = adapter.selectedPosition;
                watchlistTabAdapter.scrollToCenter(tabLayoutManager, selected);
                watchlistTabAdapter.notifyDataSetChanged();
            } else {
                binding.image4.setVisibility(View.GONE);
                watchlistTabAdapter.setSelectedPosition(-1);
            }
            // A watchlist reordered by the user keeps its edit order (256, ascending) over the
            // stored sort.
            if (MarketWatchPreference.getInstance(getActivity()).isInEditWatchlist(currentWatchlist)) {
                sortColumn = 256;
                sortDirection = 0;
            } else {
                String[] preferenceSort = MarketWatchPreference.getInstance(getActivity()).preferences
                        .getString("WATCHlIST_SORT", "255:0").split(":");
                sortColumn = Short.parseShort(preferenceSort[0]);
                sortDirection = Byte.parseByte(preferenceSort[1]);
            }
            short column = sortColumn;
            // Each sort column maps to one header arrow; 256 and -1 match none and leave the
            // arrows as they are.
            if (column == -2) {
                setSortArrow(binding.text14, sortDirection);
            } else if (column == 3) {
                setSortArrow(binding.text8, sortDirection);
            } else if (column == 255 || column == 270) {
                setSortArrow(binding.text5, sortDirection);
            } else if (column == 11) {
                setSortArrow(binding.text10, sortDirection);
            } else if (column == 12 || column == 13) {
                setSortArrow(binding.text7, sortDirection);
            } else if (column == 14 || column == 15) {
                setSortArrow(binding.text6, sortDirection);
            }
            if (isEzyWatchlist()) {
                if (!isReload) {
                    // Without reload the ezy watchlist shows the query order, column 256, with
                    // arrows cleared.
                    clearSortArrows();
                    sortColumn = 256;
                }
                binding.text13.setVisibility(View.VISIBLE);
                binding.image6.setVisibility(View.VISIBLE);
                binding.image5.setVisibility(View.GONE);
                JSONObject settings = ezyOptionSettings;
                if (settings == null || settings.length() == 0) {
                    ezyOptionSettings = MarketWatchPreference.getInstance(getActivity()).getEzyWatchlist(getActivity());
                }
                WatchlistManager.getInstance();
                FragmentActivity activity = getActivity();
                JSONObject ezySettings = ezyOptionSettings;
                try {
                    // Move an expired ezy option expiry to the nearest available one
                    String expiry = ezySettings.getString("Expiry");
                    // The first date from getExpiryDates becomes the expiry; it is saved to
                    // preferences and sent to the server, and any error leaves the settings
                    // unchanged.
                    if (AppUtils.getInstance().compareWithToday(expiry, "dd-MMM-yyyy") < 0L) {
                        Long nearestExpiry = (Long) ScripQueries.getInstance().getExpiryDates(activity,
                                Exchanges.NF.getValue(), ezySettings.getString("Symbol"), OptionType.CE.getValue(), 0).get(0);
                        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                        long expiryTime = nearestExpiry;
                        ezySettings.put("Expiry", AppUtils.getInstance().formatDate(expiryTime, format));
                        MarketWatchPreference preference = MarketWatchPreference.getInstance(activity);
                        SharedPreferences.Editor editor = preference.preferences.edit();
                        editor.putString("ezyWatchlistSetting", ezySettings.toString());
                        editor.apply();
                        MarketWatchApi.getInstance().saveEzyWatchlistSetting(activity, ezySettings.toString(), null);
                    }
                } catch (Exception e) {
                }
                ezyOptionSettings = ezySettings;
                // The symbol popup is built once; picking a symbol other than the selected one
                // rebuilds the ezy settings for it and redraws the view.
                if (symbolPopup == null) {
                    symbolPopup = new ListPopupWindow(getActivity());
                    WatchlistManager.getInstance();
                    ArrayList<String> symbols = new ArrayList<>(3);
                    symbols.add("NIFTY");
                    symbols.add("BANKNIFTY");
                    symbols.add("FINNIFTY");
                    final PopupListAdapter symbolAdapter = new PopupListAdapter(getActivity(), symbols);
                    binding.text13.setText(symbols.get(0));
                    binding.text13.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            symbolPopup.setAdapter(symbolAdapter);
                            symbolPopup.setAnchorView(binding.text13);
                            String selectedSymbol = binding.text13.getText().toString();
                            List<String> items;
                            int indexOf;
                            if (!TextUtils.isEmpty(selectedSymbol) && (items = symbolAdapter.items) != null) {
                                indexOf = items.indexOf(selectedSymbol);
                            } else {
                                indexOf = 0;
                            }
                            symbolAdapter.setSelectedPosition(indexOf);
                            symbolPopup.setSelection(indexOf);
                            symbolPopup.setModal(true);
                            symbolPopup.show();
                        }
                    });
                    symbolPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            try {
                                if (symbolAdapter.selectedPosition != position) {
                                    String itemAtPosition = (String) parent.getItemAtPosition(position);
                                    binding.text13.setText(itemAtPosition);
                                    symbolAdapter.setSelectedPosition(position);
                                    String ezySetting = WatchlistManager.getInstance().buildWatchlistJson(getActivity(),
                                            itemAtPosition);
                                    ezyOptionSettings = new JSONObject(ezySetting);
                                    stopRefresh();
                                    refreshView(false);
                                }
                                symbolPopup.dismiss();
                            } catch (Exception e) {
                            }
                        }
                    });
                }
                try {
                    boolean autoRefresh = ezyOptionSettings.getBoolean("IsAutoRefresh");
                    String symbol = ezyOptionSettings.getString("Symbol");
                    binding.text13.setText(symbol);
                    // With auto refresh, WatchlistManager.loadFeed supplies a strike; a non-empty
                    // strike replaces the stored one before the query, and an empty one keeps it.
                    if (autoRefresh) {
                        if (NetworkUtils.isNetworkAvailable(getActivity())) {
                            long expiry = AppUtils.getInstance().parseDate(ezyOptionSettings.getString("Expiry"),
                                    "dd-MMM-yyyy");
                            WatchlistManager.getInstance().loadFeed(getActivity(), expiry, symbol,
                                    new WatchlistManager.SymbolCallback() {
                                        @Override
                                        public final void onSymbolSelected(String strike) {
                                            try {
                                                if (!TextUtils.isEmpty(strike)) {
                                                    ezyOptionSettings.put("StrikePrice", strike);
                                                    loadEzyOptionScrips();
                                                } else {
                                                    loadEzyOptionScrips();
                                                }
                                            } catch (Exception e) {
                                            }
                                        }
                                    });
                        } else {
                            DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                        }
                    } else {
                        loadEzyOptionScrips();
                    }
                } catch (Exception e) {
                    // Missing settings keys or bad values are logged and leave the list as it was.
                    new ErrorLogger(getActivity()).log("startRefresh: ezy option watchlist", "Mandatory", e, "Marketwatch");
                }
            } else {
                if (listAdapter != null) {
                    listAdapter.highlightAtm = false;
                    listAdapter.atmStrike = 0.0F;
                }
                binding.text13.setVisibility(View.GONE);
                binding.image6.setVisibility(View.GONE);
                binding.image5.setVisibility(View.VISIBLE);
                if (isSystemWatchlist()) {
                    if (isReload) {
                        refresh(false);
                    } else {
                        int index = currentIndex;
                        if (scrips != null) {
                            scrips.clear();
                        }
                        // The segment is the first two digits of the token, for example 11 for
                        // "112885@1234"; an empty token uses 11.
                        String[] codes = watchlists.get(index).token.split("@");
                        int segment = codes.length > 0 && codes[0].length() > 0
                                ? Integer.parseInt(codes[0].substring(0, 2)) : 11;
                        System.currentTimeMillis();
                        ArrayList list = ScripQueries.getInstance().getMarketWatchList(getActivity(), segment,
                                watchlists.get(index).getLabel());
                        watchlists.get(index).getLabel();
                        System.currentTimeMillis();
                        if (list != null) {
                            for (IScrip scrip : (ArrayList<IScrip>) list) {
                                FeedList feedList = new FeedList();
                                feedList.scrip = scrip;
                                FeedItem feedItem = new FeedItem();
                                feedItem.exchange = scrip.getExchange().getValue();
                                feedItem.scripCode = scrip.getLotSize();
                                feedList.feedItem = feedItem;
                                scrips.add(feedList);
                            }
                        }
                        // The window is the row count capped at 12; an empty result leaves
                        // visibleCount unchanged.
                        if (list != null && list.size() > 0 && (visibleCount = list.size()) > 12) {
                            visibleCount = 12;
                        }
                        // When a sort is set, applySort either refreshes itself (name sort) or
                        // hands the order to the sort request; the direct refresh runs only when
                        // no sort is set.
                        if (sortColumn != -1) {
                            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                                applySort();
                            } else {
                                DialogManager.getInstance(getActivity()).showNoNetworkAlert();
                            }
                        }
                        refreshScripList();
                        if (sortColumn == -1) {
                            refresh(false);
                        }
                    }
                } else {
                    loadWatchlistFromServer();
                }
            }
        }
    }

    @Override
    public final void onFeedMessage(ArrayList indices, String watchlist) {
        ArrayList<FeedEntry> tokens = indices;
        System.currentTimeMillis();
        if (tokens.size() > 0 && isAdded() && currentWatchlist.equalsIgnoreCase(watchlist)) {
            binding.list.setSelectionAfterHeaderView();
            if (tokens.size() != scrips.size()) {
                // Scrips missing from the server order are appended at the end
                ArrayList<String> oldCodes = new ArrayList<>();
                for (FeedList feedList : scrips) {
                    oldCodes.add("" + feedList.scrip.getExchange().getValue() + feedList.scrip.getLotSize());
                }
                ArrayList<String> newCodes = new ArrayList<>(tokens.size());
                for (FeedEntry token : tokens) {
                    newCodes.add("" + (int) token.exchangeCode + token.scripCode);
                }
                for (String code : oldCodes) {
                    if (newCodes.contains(code)) {
                        continue;
                    }
                    FeedEntry token = new FeedEntry();
                    // A local code splits into a 2-digit exchange and the rest as scrip code, so
                    // "112885" becomes 11 and 2885; the new entries are added to the list that was
                    // passed in.
                    token.exchangeCode = Short.parseShort(code.substring(0, 2));
                    token.scripCode = Integer.parseInt(code.substring(2));
                    tokens.add(token);
                }
            }
            ArrayList<FeedList> oldScrips = new ArrayList<>(scrips);
            scrips.clear();
            int size = tokens.size();
            for (int i = 0; i < size; i++) {
                IScrip scrip = new CashScripInfo();
                FeedList feedList = new FeedList();
                FeedItem feedItem = new FeedItem();
                boolean isFound = false;
                try {
                    for (int j = 0; j < oldScrips.size(); j++) {
                        if (tokens.get(i).scripCode == oldScrips.get(j).scrip.getLotSize()
                                && tokens.get(i).exchangeCode == oldScrips.get(j).scrip.getExchange().getValue()) {
                            scrip = oldScrips.get(j).scrip;
                            // Reusing the existing feed item keeps the last prices on screen until
                            // new feed arrives.
                            feedList.feedItem = oldScrips.get(j).feedItem;
                            isFound = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                }
                if (!isFound) {
                    short segment = tokens.get(i).exchangeCode;
                    scrip = ScripQueries.getInstance().getScripInfo2(getActivity(), segment, tokens.get(i).scripCode);
                    if (scrip == null) {
                        continue;
                    }
                    feedList.feedItem = feedItem;
                }
                feedItem.exchange = scrip.getExchange().getValue();
                feedItem.scripCode = scrip.getLotSize();
                feedList.scrip = scrip;
                scrips.add(feedList);
            }
            oldScrips.clear();
        }
        // The window reset and refresh run even when the message was ignored.
        startIndex = 0;
        System.currentTimeMillis();
        refreshScripList();
        updateEmptyState();
        refresh(false);
    }

    /**
     * Unless reconnecting, streaming is used when FeedManager can connect, and only while the
     * watchlist tab is current; otherwise polling restarts: stop, drop queued runs, mark pending
     * and run one poll at once.
     */
    public final void refresh(boolean isReconnect) {
        if (!isReconnect && FeedManager.getInstance().canReconnect(getActivity())) {
            if (getActivity() != null && ((MainActivity) getActivity()).currentTabName.equalsIgnoreCase("watchlist")) {
                subscribeFeed();
            }
        } else {
            stopRefresh();
            if (refreshHandler != null) {
                refreshHandler.removeCallbacks(refreshTask);
            }
            refreshPending = true;
            refreshTask.run();
        }
    }

    /**
     * While connected it only sends pending feed for the watchlist tab; otherwise it removes
     * queued polls and clears the pending flag, which ends the polling loop.
     */
    public final void stopRefresh() {
        if (FeedManager.getInstance().isConnected()) {
            if (getActivity() != null && ((MainActivity) getActivity()).currentTabName.equalsIgnoreCase("watchlist")) {
                FeedManager.getInstance().sendPendingFeed();
            }
        } else {
            Handler handler = this.refreshHandler;
            if (handler != null) {
                handler.removeCallbacks(refreshTask);
                refreshPending = false;
            }
        }
    }

    /**
     * Reads the visibility setting; showing animates only when asked, while hiding always animates
     * and sets the card to GONE when the animation ends.
     */
    public final void toggleIndices(boolean showAnimation) {
        if (MarketWatchPreference.getInstance(getActivity()).preferences.getBoolean("isIndicesVisible", true)) {
            indicesVisible = true;
            binding.card.setVisibility(View.VISIBLE);
            if (showAnimation) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_to_right);
                binding.card.startAnimation(anim);
            }
        } else {
            indicesVisible = false;
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.to_left);
            binding.card.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public final void onAnimationEnd(Animation animation) {
                    binding.card.setVisibility(View.GONE);
                }

                @Override
                public final void onAnimationRepeat(Animation animation) {
                }

                @Override
                public final void onAnimationStart(Animation animation) {
                }
            });
        }
    }

    /**
     * Updates only the two index tiles, matched by their fixed scrip codes; each receives the
     * previous price for the price flash, and the change indicator compares the LTP with the close
     * in mode 1 or the open otherwise.
     */
    public final void updateIndices(ArrayList<FeedItem> data) {
        try {
            if (indicesVisible && getActivity() != null) {
                for (FeedItem item : data) {
                    int code = item.scripCode;
                    if (code == 20000) {
                        float oldPrice = firstIndexPrice;
                        firstIndexPrice = item.getLtp();
                        binding.text16.setText(item.getLtpText());
                        AppUtils.getInstance().updatePriceView(getActivity(), item.getLtpText(), oldPrice, item.getLtp(), item.exchange,
                                binding.text16);
                        binding.text15.setText(item.getChangeText(changeByCloseMode) + "\n" + item.getChangePercentText(changeByCloseMode));
                        SearchViewUtils.applyChangeIndicator(getActivity(), binding.text15, binding.image2,
                                changeByCloseMode == 1 ? item.getClosePrice() : item.getOpenPrice().floatValue(), firstIndexPrice);
                        continue;
                    }
                    if (code == 999901) {
                        float oldPrice = secondIndexPrice;
                        secondIndexPrice = item.getLtp();
                        binding.text18.setText(item.getLtpText());
                        AppUtils.getInstance().updatePriceView(getActivity(), item.getLtpText(), oldPrice, item.getLtp(), item.exchange,
                                binding.text18);
                        binding.text17.setText(item.getChangeText(changeByCloseMode) + "\n" + item.getChangePercentText(changeByCloseMode));
                        SearchViewUtils.applyChangeIndicator(getActivity(), binding.text17, binding.image3,
                                changeByCloseMode == 1 ? item.getClosePrice() : item.getOpenPrice().floatValue(), secondIndexPrice);
                    }
                }
            }
        } catch (Exception | Error e) {
        }
    }

    @Override
    public final void onWatchlistAdded(int index) {
        showScripOptions(index);
    }

    @Override
    public final void onFeedUpdate(ArrayList<FeedItem> scripItems) {
        // the socket's records, as the polled feed's
        onFeedLoaded(scripItems);
    }

    @Override
    public final void onNegativeButtonClicked() {
    }
}
