/*
 * Hosts a scrip search box that suggests scrips as the user types and shows recent picks while the
 * box holds fewer than two characters. A pick either opens an order dialog or is reported to a
 * SelectionListener. Typing drives a debounce: onTextChanged cancels the pending feedFetchTask,
 * then afterTextChanged and the adapter's count listener repost it, and the task builds a feed
 * request for up to 20 suggestions that fetchFeed sends. Picks are stored by saveRecentSearch, and
 * loadRecentSearches rebuilds the recent popup from shared preferences. In submit mode picks
 * accumulate in selectedScrips, selectedText and selectedLabel until the submit button joins them
 * into one string. Many listeners share activity, searchField and the adapters, so onAttach and
 * onCreateView must run before any of them fire.
 */
package com.renbevel.espressomobile.calreTro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;

import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.ocr.ScannerActivity;
import com.renbevel.genericmodule.customViews.CustomAutoCompleteTextView;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.feedInfo.FeedList;
import com.renbevel.genericmodule.scripmaster.models.CashScripInfo;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;
import com.google.gson.reflect.TypeToken;

import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.ShapeDrawableBuilder;
import app.core.SkRequestSender;
import app.dialog.DialogManager;
import feed.FeedItem;
import feed.FeedListenerAdapter;
import json.JsonParser;
import network.NetworkUtils;
import app.scrip.ScripSelection;
import app.scrip.ScripSummary;
import app.scripmaster.ScripQueries;
import app.search.ScripAutoCompleteAdapter;
import app.search.ScripAutocompleteAdapter;
import app.trading.dialog.OrderDialogLauncher;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Scip Search fragment to show the search result
 */
public class ScripSearchFragment extends Fragment implements TextWatcher, SearchViewUtils.SearchCallback {

    /**
     * Set once at construction. In submit mode several picks are collected for the submit button;
     * otherwise each pick opens an order dialog or goes to resultListener.
     */
    public final boolean submitMode;
    /**
     * Besides hiding the scan container, true sends non-submit picks straight to resultListener
     * instead of opening the order dialog.
     */
    public final boolean hideOcrButton;
    /**
     * Only read outside submit mode, because submit mode always hides the tag bar.
     */
    public final boolean hideTagContainer;
    public RelativeLayout container;
    public ImageView clearButton;
    public Button submitButton;
    /**
     * Suggestion count from the adapter's count listener. Below 10 the dropdown wraps its content,
     * and above 0 a touch on the field reopens the dropdown. Reset to 0 when the field is cleared
     * and on detach.
     */
    public int resultCount;
    /**
     * Hold the latest label and keys reported by the adapters; in submit mode the submit button
     * joins them with a comma.
     */
    public String selectedText = "", selectedLabel = "";

    public ScripAutocompleteAdapter recentSearchAdapter;
    public ScripAutoCompleteAdapter.SelectionListener resultListener;
    public CustomAutoCompleteTextView searchField;

    public ScripAutoCompleteAdapter suggestionAdapter;
    public Activity activity;
    public ListPopupWindow recentSearchPopup;
    /**
     * feedFetchTask runs this long after each post, and it only proceeds once at least
     * debounceDelayMillis minus 500 ms have passed since lastTypedMillis.
     */
    public long debounceDelayMillis = 1000;
    public long lastTypedMillis = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * posted feed tasks run on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Rebuilt by feedFetchTask with one entry per suggestion, up to 20. A non-empty list lets a
     * touch on the field refetch feedUrl.
     */
    public ArrayList<FeedList> feedItems = new ArrayList<>();
    /**
     * Scrips ticked in submit mode. Duplicates are kept out by matching on exchange and the
     * getLotSize value.
     */
    public ArrayList<IScrip> selectedScrips = new ArrayList<>();

    /**
     * Constructor for standard search
     *
     * @param submitMode     true if search will enable single or multiple search
     * @param hideOcrButton  true if search will disable ocr procedure
     * @param hideTagBar     true if search will disable fetaure bar in search dialog
     * @param resultListener {@link ScripAutoCompleteAdapter.SelectionListener} listener for callback
     */
    public ScripSearchFragment(boolean submitMode, boolean hideOcrButton, boolean hideTagBar,
                               ScripAutoCompleteAdapter.SelectionListener resultListener) {
        this.submitMode = submitMode;
        this.hideOcrButton = hideOcrButton;
        this.hideTagContainer = hideTagBar;
        this.resultListener = resultListener;
    }

    /**
     * Constructor for simple search
     */
    public ScripSearchFragment() {
        // The no-argument form leaves resultListener null, so the submit paths that check it do
        // nothing. With hideOcrButton false, picks go to the order dialog, which needs no
        // listener.
        this.hideTagContainer = false;
        this.hideOcrButton = false;
        this.submitMode = false;
    }

    /**
     * Save user search query in custom obj
     *
     * @param fragment fragment whose activity stores the search
     * @param scrip    selected scrip
     */
    public static void saveRecentSearch(ScripSearchFragment fragment, IScrip scrip) {
        // The summary's lotSize holds the exchange value and its quantity holds the scrip code.
        // The recent popup reads them back in that order through getScripInfo2 to rebuild the
        // scrip.
        ScripSummary summary = new ScripSummary();
        if (scrip instanceof CashScripInfo) {
            CashScripInfo cash = (CashScripInfo) scrip;
            summary.lotSize = cash.exchange.getValue();
            summary.quantity = cash.scripCode;
        } else {
            // Callers must pass a CashScripInfo or a DerivativesScripInfo; any other IScrip
            // reaches this cast and throws ClassCastException.
            DerivativesScripInfo deri = (DerivativesScripInfo) scrip;
            summary.lotSize = deri.exchange.getValue();
            summary.quantity = deri.scripCode;
        }
        summary.tradingSymbol = scrip.getInstrumentName();
        summary.exchange = scrip.getDescription(fragment.activity);
        // Stored under the same key loadRecentSearches reads. Callers reload afterwards so the
        // popup shows the new entry.
        SearchViewUtils.saveRecentSearch(fragment.activity, 112, summary);
    }

    /**
     * Sends one GET for url and delivers the response to ScripListCallback through a
     * FeedListenerAdapter. With no network, only the alert is shown and no request is made.
     */
    public static void fetchFeed(ScripSearchFragment fragment, String url) {
        // Check if network enabled
        if (NetworkUtils.isNetworkAvailable(fragment.activity)) {

            ScripListCallback callback = new ScripListCallback(fragment);
            SkRequestSender sender = new SkRequestSender(fragment.activity, url,
                    new FeedListenerAdapter(callback));
            // Explicitly trigger get request
            sender.sendGetRequest();
        } else {
            DialogManager.getInstance(fragment.activity).showNoNetworkAlert();
        }

    }

    /**
     * Load search query from hash map
     */
    public final void loadRecentSearches() {
        // Falls back to the application context when detached, so the stored list can still be
        // read. The popup below is only built when an activity is attached.
        final Context context = this.activity == null ? Myapplication.instance : this.activity;
        SharedPreferences pref = context.getSharedPreferences("recentSearchData", Context.MODE_PRIVATE);
        // The preferences file and the key share one name. A missing value yields an empty string,
        // which leads to an empty map.
        String jsonSaved = pref.getString("recentSearchData", "");
        HashMap<Integer, ArrayList<ScripSummary>> scripsSummaries;
        if (TextUtils.isEmpty(jsonSaved)) {
            scripsSummaries = new HashMap<>(0);
        } else {
            JsonParser recentSearchJson = new JsonParser();
            Type type = new TypeToken<HashMap<Integer, ArrayList<ScripSummary>>>() {
            }.getType();
            // The TypeToken captures the full generic type, so entries come back as ScripSummary
            // lists keyed by Integer.
            scripsSummaries = (HashMap<Integer, ArrayList<ScripSummary>>) recentSearchJson.fromJson(type, jsonSaved);
        }
        // 112 is the key under which recent scrip searches are stored
        ArrayList<ScripSummary> previousSelection = scripsSummaries.get(112);

        if (this.activity != null) {
            // Each call builds a new popup and adapter, so reloading after a save replaces the old
            // ones with the updated list.
            recentSearchPopup = new ListPopupWindow(this.activity);
            recentSearchPopup.setAnchorView(searchField);
            if (previousSelection == null) {
                previousSelection = new ArrayList<>();
            }
            // Selections in this adapter only record the tag and keys; item taps are handled by
            // the popup listener below.
            recentSearchAdapter = new ScripAutocompleteAdapter(previousSelection, submitMode, Exchanges.NONE,
                    new ScripAutoCompleteAdapter.SelectionListener() {
                        @Override
                        public final void onScripSelected(IScrip scrip, String tag) {
                            selectedText = tag;
                        }

                        @Override
                        public final void onKeysChanged(String keys) {
                            selectedLabel = keys;
                        }
                    });

            recentSearchPopup.setAdapter(recentSearchAdapter);
            recentSearchPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Rebuilds the live scrip from the stored exchange value (lotSize) and scrip
                    // code (quantity). A null result skips straight to hiding the keyboard and
                    // dismissing the popup.
                    ScripSummary summary = recentSearchAdapter.getItem(position);
                    IScrip scrip = ScripQueries.getInstance()
                            .getScripInfo2(getActivity(), summary.lotSize, summary.quantity);

                    if (scrip != null) {
                        if (submitMode) {
                            if (resultListener != null) {
                                // Builds the exchange value followed by the getLotSize value and a
                                // fixed suffix; for example, exchange 1 and 22 give "122" before
                                // the suffix. Only this string is sent, and the scrip argument is
                                // null.
                                String scripSep = "" + scrip.getExchange().getValue()
                                        + scrip.getLotSize() + "@1800";
                                resultListener.onScripSelected(null, scripSep);
                            }
                        } else {
                            // With hideOcrButton the scrip itself goes to resultListener.
                            // Otherwise the field shows the scrip's name, the scrip is saved again
                            // so it stays in recents, and the order dialog opens.
                            if (hideOcrButton) {
                                resultListener.onScripSelected(scrip, null);
                            } else {
                                searchField.getText().clear();
                                searchField.getText().append(scrip.getInstrumentName());
                                saveRecentSearch(ScripSearchFragment.this, scrip);
                                loadRecentSearches();
                                AppUtils.getInstance()
                                        .hideKeyboard(ScripSearchFragment.this.activity);
                                OrderDialogLauncher.getInstance()
                                        .showOrderDialog(ScripSearchFragment.this.getActivity(),
                                                getActivity().getSupportFragmentManager(), scrip,
                                                "", new SearchSuggestionCallback(), null);
                            }
                        }
                    }
                    // Runs whether or not the lookup found a scrip, so every tap closes the popup.
                    AppUtils.getInstance().hideKeyboard(ScripSearchFragment.this.activity);
                    recentSearchPopup.dismiss();
                }
            });
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Only non-empty text schedules a fetch. onTextChanged has already removed any pending
        // task, so each keystroke restarts the delay.
        if (s.length() > 0) {
            lastTypedMillis = System.currentTimeMillis();
            handler.postDelayed(feedFetchTask, debounceDelayMillis);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code the clear button uses for its speech intent.
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK && null != data) {
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (result != null) {
                    if (result.size() > 0) {
                        try {
                            // The clear button starts speech only when the trimmed field is empty,
                            // so setting the cursor at the result's length normally puts it at the
                            // end.
                            searchField.append(result.get(0));
                            searchField.setSelection(result.get(0).length());
                            // onResume rewrites the field from defaultText, so storing the result
                            // here keeps it when the fragment resumes after the recognizer
                            // returns.
                            SearchViewUtils.defaultText = result.get(0);
                            searchField.requestFocus();
                        } catch (Exception ex) {
                            // Ignore
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity, and every later callback relies on this field being set
        // before the view is built.
        activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_scrip_search, container, false);
        //init views
        searchField = rootView.findViewById(R.id.edtSearchField);
        clearButton = rootView.findViewById(R.id.clearText);
        // Each newly created view starts with no ticked scrips.
        selectedScrips = new ArrayList<>();

        //customize the suggestion options
        searchField.setThreshold(2);
        searchField.setDropDownVerticalOffset(1);
        searchField.setDropDownAnchor(R.id.suggesstionAnchor);

        //Base widgets
        View tagContainer = rootView.findViewById(R.id.scTagContainer);
        CustomTextView fOrderBook = rootView.findViewById(R.id.txtOrderBook);
        CustomTextView fnetPosition = rootView.findViewById(R.id.txtNetPosition);
        CustomTextView fDpsr = rootView.findViewById(R.id.txtDPSR);
        // Registers the field in DialogManager's list of autocomplete views.
        DialogManager.getInstance(getActivity()).autoCompleteViews.add(searchField);
        suggestionAdapter = new ScripAutoCompleteAdapter(activity, submitMode, false, Exchanges.NONE, OptionType.FUT,
                new ScripAutoCompleteAdapter.SelectionListener() {
                    @Override
                    public final void onScripSelected(IScrip scrip, String label) {
                        // A null scrip with an empty label clears every tick. selectedText then
                        // ends up as that empty label after the branch.
                        if (scrip == null) {
                            if (label.length() == 0) {
                                selectedScrips.clear();
                                selectedText = null;
                            }
                        } else {
                            // The label holds the exchange value plus the getLotSize value for
                            // each ticked scrip. If this scrip's key is present it is added once,
                            // otherwise it is removed; for example, exchange 2 and 45 give the key
                            // "245".
                            String value = "" + scrip.getExchange().getValue() + scrip.getLotSize();
                            if (label.contains(value)) {
                                boolean isContains = false;
                                for (IScrip sc : selectedScrips) {
                                    // Duplicates are found by scrip code and exchange together.
                                    if (sc.getLotSize() == scrip.getLotSize()
                                            && sc.getExchange() == scrip.getExchange()) {
                                        isContains = true;
                                        break;
                                    }
                                }
                                if (!isContains) {
                                    selectedScrips.add(scrip);
                                }
                            } else {
                                selectedScrips.remove(scrip);
                            }
                        }
                        selectedText = label;
                    }

                    @Override
                    public final void onKeysChanged(String keys) {
                        selectedLabel = keys;
                    }
                });
        searchField.setAdapter(suggestionAdapter);
        searchField.addTextChangedListener(this);
        searchField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are ScripSelection wrappers. The field is cleared before the chosen name
                // is written.
                IScrip scrip = ((ScripSelection) parent.getItemAtPosition(position)).scrip;
                searchField.getText().clear();
                // A positive getLotSize value means the scrip is looked up directly by exchange
                // and that value. Zero or less falls back to the first FUT derivative for the
                // trading symbol, whose symbol is then shown.
                if (scrip.getLotSize() > 0) {
                    scrip = ScripQueries.getInstance()
                            .getScripInfo2(getActivity(),
                                    scrip.getExchange().getValue(), scrip.getLotSize());
                    searchField.getText().append(scrip.getInstrumentName());
                } else {
                    scrip = (IScrip) ScripQueries.getInstance().getDerivativeScripInfos(getActivity(),
                            scrip.getExchange().getValue(), scrip.getTradingSymbol(),
                            (short) OptionType.FUT.getValue(), 1, 0).get(0);
                    searchField.getText().append(scrip.getTradingSymbol());
                }

                AppUtils.getInstance().hideKeyboard(activity);
                // Both branches save the pick. With hideOcrButton the scrip goes to
                // resultListener; otherwise recents are reloaded and the order dialog opens with
                // SearchDropdownCallback.
                if (hideOcrButton) {
                    saveRecentSearch(ScripSearchFragment.this, scrip);
                    resultListener.onScripSelected(scrip, null);
                } else {
                    saveRecentSearch(ScripSearchFragment.this, scrip);
                    loadRecentSearches();
                    AppUtils.getInstance().hideKeyboard(activity);
                    OrderDialogLauncher.getInstance()
                            .showOrderDialog(ScripSearchFragment.this.getActivity(),
                                    getActivity().getSupportFragmentManager(), scrip, "",
                                    new SearchDropdownCallback(), null);
                }


            }

        });
        searchField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                // Acts only when the finger lifts.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    final String text = searchField.getText()
                            .toString().trim();
                    // Under two characters, recents are shown. Up to three items wrap their
                    // content; more are capped at four item heights, so 48 px per item gives 192 +
                    // 0.5, truncated to 192.
                    if (text.isEmpty() || text.length() < 2) {

                        if (recentSearchAdapter.getCount() > 0) {
                            if (recentSearchAdapter.getCount() <= 3) {
                                recentSearchPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                            } else {
                                float height = getResources().getDimension(R.dimen.recent_search_item_height) * 4;
                                recentSearchPopup.setHeight((int) (height + 0.5f));
                            }
                            recentSearchPopup.show();
                            // DialogManager keeps a reference to the popup that is showing.
                            DialogManager.getInstance(getActivity()).listPopup = recentSearchPopup;
                        }
                    } else if (resultCount > 0 && !getActivity().isFinishing()) {
                        searchField.showDropDown();

                        if (feedItems.size() > 0) {
                            fetchFeed(ScripSearchFragment.this, feedUrl);
                        }

                    }
                }
                // Returning false leaves the touch for the field to handle itself as well.
                return false;
            }
        });
        // Every new result count restarts the debounce, so results that arrive without further
        // typing still trigger a feed fetch.
        suggestionAdapter.countListener = new ScripAutoCompleteAdapter.ResultCountListener() {
            @Override
            public final void onCountChanged(int count) {
                resultCount = count;
                lastTypedMillis = System.currentTimeMillis();
                handler.removeCallbacks(feedFetchTask);
                handler.postDelayed(feedFetchTask, debounceDelayMillis);
                if (resultCount < 10) {
                    searchField.setDropDownHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
                } else if (submitMode) {
                    // The dropdown fills the space from just below the field to the submit
                    // button's top. For example, bottom 200 plus padding 10 plus 5 is 215, and a
                    // button top of 900 leaves 685.
                    try {
                        int bottom =
                                searchField.getBottom() + searchField.getPaddingBottom() + 5;
                        int top = submitButton.getTop() - bottom;
                        searchField.setDropDownHeight(top);
                    } catch (Exception ex) {
                        // Ignore
                    }
                } else {
                    searchField.setDropDownHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
                }
            }
        };

        submitButton = rootView.findViewById(R.id.btnSubmit);
        if (submitMode) {
            // Here the host must be a SearchActivity; its searchEnabled flag is cleared.
            if (getActivity() != null) {
                ((SearchActivity) getActivity()).searchEnabled = false;
            }
            submitButton.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = submitButton.getLayoutParams();
            // Zero height keeps the button VISIBLE while taking no vertical space, and its top
            // still bounds the dropdown height.
            params.height = 0;
            submitButton.setLayoutParams(params);

            tagContainer.setVisibility(View.GONE);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Submit the selected scrips
                    if (resultListener != null) {
                        // Submit proceeds if either string is non-empty; otherwise a toast asks
                        // for a pick.
                        if (!TextUtils.isEmpty(selectedText) || !TextUtils.isEmpty(selectedLabel)) {

                            // Every ticked scrip is saved to recents before the result is sent.
                            if (selectedScrips.size() > 0) {
                                for (IScrip scrip : selectedScrips) {
                                    saveRecentSearch(ScripSearchFragment.this, scrip);
                                }
                            }
                            // When both are set they are joined with a comma, so "245" and "ABC"
                            // give "245,ABC"; if only one is set it is sent on its own.
                            String assembledText = "";
                            if (selectedText.length() > 0) {
                                assembledText = "" + selectedText;
                            }
                            if (selectedLabel.length() > 0) {
                                if (assembledText.length() > 0) {
                                    assembledText = assembledText + ",";
                                }

                                assembledText = assembledText + selectedLabel;
                            }
                            resultListener.onScripSelected(null, assembledText);
                        } else {
                            AppUtils.getInstance()
                                    .showToast(activity, Toast.LENGTH_SHORT, "Please select at least one scrip");
                        }
                    }

                }
            });
        } else {
            submitButton.setVisibility(View.GONE);

            if (hideTagContainer) {
                tagContainer.setVisibility(View.GONE);
            } else {
                tagContainer.setVisibility(View.VISIBLE);
            }

            // Outside submit mode, the three shortcut chips share one rounded background in the
            // brand color, and each chip's listener acts only for trading-user logins.
            ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(activity);
            int radius = AppUtils.getInstance().dpToPx(getResources(), 30);
            shapeDrawableBuilder.setFillColorRes(R.color.appBrandColor);
            shapeDrawableBuilder.cornerRadii = new float[]{radius, radius, radius, radius};
            shapeDrawableBuilder.applyDrawable(fOrderBook);
            shapeDrawableBuilder.applyDrawable(fnetPosition);
            shapeDrawableBuilder.applyDrawable(fDpsr);
            fOrderBook.setOnClickListener(new OrderBookClickListener());
            fnetPosition.setOnClickListener(new NetPositionClickListener());
            fDpsr.setOnClickListener(new DpsrClickListener());
        }
        AppUtils.getInstance();
        //ocr scan section
        CustomTextView importScripBtn = rootView.findViewById(R.id.importScripBtn);
        // The scan button gets a 15 dp rounded outline with a stroke width of 2.
        int radius = AppUtils.getInstance().dpToPx(getResources(), 15);
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(activity);
        shapeDrawableBuilder.setStrokeColorRes(R.color.bnp_green);
        shapeDrawableBuilder.shape = GradientDrawable.RECTANGLE;
        shapeDrawableBuilder.cornerRadii = new float[]{radius, radius, radius, radius};
        shapeDrawableBuilder.strokeWidth = 2;
        shapeDrawableBuilder.applyDrawable(importScripBtn);

        importScripBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores clicks that arrive after detach, when activity is null.
                if (activity != null) {
                    boolean connected = NetworkUtils.isNetworkAvailable(activity);
                    if (connected) {
                        Intent intent = new Intent(activity, ScannerActivity.class);
                        // In submit mode the scanner is asked to load into the host
                        // SearchActivity's market watch, named by marketWatchName; otherwise that
                        // flag is false.
                        if (submitMode) {
                            intent.putExtra("LOADMARKETWATCH",
                                    true);
                            intent.putExtra("MARKETWATCH",
                                    ((SearchActivity) activity).marketWatchName);
                        } else {
                            intent.putExtra("LOADMARKETWATCH",
                                    false);
                        }
                        activity.startActivity(intent);
                    } else {
                        DialogManager.getInstance(activity).showNoNetworkAlert();
                    }
                }
            }
        });
        if (hideOcrButton) {
            rootView.findViewById(R.id.ocrContainer).setVisibility(View.GONE);
        }
        //button for clear text inside searchfield, or voice search when it is empty
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String text = searchField.getText()
                        .toString().trim();

                final int length = text.length();

                // An empty trimmed field makes this button a mic: it starts speech input with
                // request code 123, or shows a toast if no recognizer is installed. Otherwise it
                // clears the text and resets the count.
                if (length == 0) {
                    Intent intent = SearchViewUtils.createSpeechIntent();
                    try {
                        startActivityForResult(intent, 123);
                    } catch (ActivityNotFoundException notFound) {
                        AppUtils.getInstance()
                                .showToast(getActivity(), Toast.LENGTH_SHORT,
                                        getString(R.string.speech_not_supported));
                    } catch (Exception ex) {
                        // Ignore
                    }
                } else {
                    // Clearing the text fires the text watcher, which cancels any pending fetch
                    // and brings back the mic icon.
                    searchField.setText("");
                    resultCount = 0;
                }
            }
        });
        if (submitMode) {
            // Posted so the sizes are read after layout, once getBottom and getTop hold real
            // values.
            submitButton.post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        int bottom =
                                searchField.getBottom() + searchField.getPaddingBottom() + 5;
                        int top = submitButton.getTop() - bottom;
                        searchField.setDropDownHeight(top);
                    } catch (IllegalArgumentException ex) {
                        // Ignore
                    }
                }
            });
        }

        // Load recent search data.
        loadRecentSearches();

        // Must be set here, because onViewCreated runs after this method returns and attaches a
        // listener to it.
        this.container = rootView.findViewById(R.id.container);
        AppUtils.getInstance().showKeyboardDelayed(getActivity());
        searchField.requestFocus();
        return rootView;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // The pending fetch is cancelled before activity is nulled, so a queued fetch cannot run
        // after detach without an activity.
        handler.removeCallbacks(feedFetchTask);
        activity = null;
        resultCount = 0;
        if (getActivity() != null) {
            ((SearchActivity) getActivity()).searchEnabled = false;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (searchField != null) {
            // Saved here and put back by onResume, which clears the field before appending it.
            SearchViewUtils.defaultText = searchField.getText().toString();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isAdded()) {
            if (searchField != null) {
                searchField.getText().clear();
                searchField.append(SearchViewUtils.defaultText);
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        // For a given edit this runs before afterTextChanged, so the old pending fetch is removed
        // before a new one is posted.
        handler.removeCallbacks(feedFetchTask);

        try {
            // Any edit closes the recents popup.
            if (recentSearchPopup != null && recentSearchPopup.isShowing()) {
                recentSearchPopup.dismiss();
            }
        } catch (Exception ex) {
            // Ignore
        }
        final int length = searchField.getText().toString().trim().length();
        if (length == 0) {
            // Empty trimmed text shows the mic icon and anything else shows the clear icon,
            // matching what the clear button does when tapped.
            SearchViewUtils.setMicOrClearIcon(true, clearButton);
        } else {
            SearchViewUtils.setMicOrClearIcon(false, clearButton);
            if (length > 2) {

                try {
                    if (recentSearchPopup != null) {
                        recentSearchPopup.dismiss();
                    }
                } catch (Exception ex) {
                    // Ignore
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only submit mode reacts. After any layout change the dropdown height is recomputed once
        // layout settles, and a dropdown that is already open is shown again so the new height
        // applies.
        container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View view, int left, int top, int right,
                                             int bottom, int oldLeft, int oldTop, int oldRight,
                                             int oldBottom) {
                if (submitMode) {
                    submitButton.post(new Runnable() {
                        @Override
                        public final void run() {

                            try {
                                if (resultCount < 10) {
                                    searchField.setDropDownHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
                                } else {
                                    int bottom =
                                            searchField.getBottom() + searchField.getPaddingBottom() + 5;
                                    int top = submitButton.getTop() - bottom;
                                    searchField.setDropDownHeight(top);
                                }
                                if (searchField.isPopupShowing()) {
                                    searchField.showDropDown();
                                }
                            } catch (Exception ex) {
                                // Ignore
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public final void onStatusChanged(byte status) {
    }

    /**
     * The last URL built by feedFetchTask; the touch listener reuses it to refresh the feed.
     */
    public String feedUrl = "";

    /**
     * Requests live feed for the first suggestions once typing has settled.
     */
    public Runnable feedFetchTask = new Runnable() {

        @Override
        public final void run() {

            // With the 1000 ms delay, this proceeds only if more than 500 ms have passed since the
            // last keystroke or count change. For example, typing at t=0 and running at t=1000
            // passes, since 1000 > 500.
            if (System.currentTimeMillis() > (lastTypedMillis + debounceDelayMillis - 500)) {
                if (suggestionAdapter != null) {
                    ArrayList<ScripSelection> scripSelections = suggestionAdapter.feedList;
                    StringBuilder builder = new StringBuilder();
                    feedItems.clear();
                    // Takes at most 20 suggestions: 35 suggestions yield 20 entries and 8 yield 8.
                    for (int index = 0; index < ((scripSelections.size() <= 20)
                            ? scripSelections.size() : 20); index++) {
                        ScripSelection scripSelection = scripSelections.get(index);
                        IScrip scrip = scripSelection.scrip;
                        FeedList feedObj = new FeedList();
                        feedObj.scrip = scrip;
                        FeedItem feedItem = new FeedItem();
                        feedItem.exchange = scrip.getExchange().getValue();
                        feedItem.scripCode = scrip.getLotSize();
                        feedObj.feedItem = feedItem;
                        feedItems.add(feedObj);
                        // Every suggestion gets a feed entry, but only those with a nonzero
                        // getLotSize value join the request list.
                        if (scrip.getLotSize() != 0) {
                            builder.append(scrip.getExchange().getValue());
                            builder.append(scrip.getLotSize());
                            builder.append(",");
                        }
                    }
                    // The adapter gets the new list before the request is sent.
                    suggestionAdapter.setFeedList(feedItems);

                    // No request is sent when no suggestion has a nonzero getLotSize value.
                    if (builder.length() > 0) {
                        String key = FeedApiType.getBitValue(FeedApiType.FEEDBITS_SEARCH);
                        long sessionId = NetworkUtils.parseFeedId(key);
                        int bitLength = key.length();
                        // The path carries the id parsed from the search feed key, the key's
                        // length, and the comma list with its trailing comma removed, so
                        // "122,245," becomes "122,245".
                        feedUrl = "https://feeds.example/service/feed/getFeed/" + sessionId + "/"
                                + bitLength + "/" + builder.toString().replaceAll(",$", "");
                        fetchFeed(ScripSearchFragment.this, feedUrl);
                    }
                }

            }
        }
    };
}
