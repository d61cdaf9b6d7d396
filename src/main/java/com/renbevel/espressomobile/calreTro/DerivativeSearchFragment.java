/*
 * Runs a derivatives search screen: the user types or picks an underlying symbol, chooses futures,
 * calls or puts and an expiry, and gets a list of contracts whose prices are polled from a feed.
 * Filter changes, radio clicks and selections lead to loadSearchResults, which reads expiries and
 * contracts from the local scrip database, fills scripRows, resolves the spot and future tokens
 * and then calls buildFeedUrl. buildFeedUrl writes feedUrl and positionByKey and calls
 * refreshFeed, whose refreshTask reposts itself on refreshHandler and writes prices back into
 * scripRows by key. Many methods use the views bound in onCreateView without null checks, and
 * cancelRefresh stops polling on pause, reset and new selections.
 */
package com.renbevel.espressomobile.calreTro;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.Myapplication;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomAutoCompleteTextView;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.globalFiles.TimeInterval;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.FeedApiType;
import app.core.ShapeDrawableBuilder;
import app.dialog.CancelDialogClickListener;
import app.dialog.DialogWidth480DateLayoutListener;
import app.dialog.DialogManager;
import app.dialog.NumberPickerConfirmClickListener;
import app.instrument.PriceValue;
import app.resources2.ColorRes;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;
import app.scrip.ScripQuote;
import app.scrip.ScripSelection;
import app.scrip.ScripSummary;
import com.google.gson.reflect.TypeToken;
import app.scripmaster.ScripQueries.ExchangesSwitchMap;
import app.scripmaster.LpDatabaseHelper;
import app.scripmaster.ScripQueries;
import app.search.DateAdapter;
import app.search.QuickScripAdapter;
import app.search.ScripAutocompleteAdapter;
import app.search.ScripAutoCompleteAdapter;
import app.trading.dialog.OrderDialogLauncher;
import app.twofa2.ActionType;
import account.CustomerSession;
import ipo.ui.StringHelper;

import network.NetworkUtils;
import json.JsonParser;
import util.ParamReader;
import feed.FeedItem;
import feed.FeedLoader;
import app.core2.ErrorLogger;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DerivativeSearchFragment extends Fragment
		implements TextWatcher, SearchViewUtils.SearchCallback, View.OnClickListener {
	/**
	 * Values of searchMode: free text entry, the first preset symbol and the second preset symbol.
	 * Each radio click returns early when its mode is already set, so a repeated tap does not
	 * reload anything.
	 */
	private static final int TEXT_MODE_INDX = (byte) 0;
	private static final int TEXT_MODE_NIFTY = (byte) 1;
	private static final int TEXT_MODE_BANKNIFTY = (byte) 2;
	public static final int defaultCode = 0;
	public byte searchMode = 0;
	/**
	 * When set, a chosen scrip goes to listener as a string key and no order dialog opens. It is
	 * checked before returnScripMode.
	 */
	public boolean returnTokenMode;
	/**
	 * When set and returnTokenMode is not, the chosen IScrip itself goes to listener. That branch
	 * calls listener without a null check, so this mode needs a listener.
	 */
	public boolean returnScripMode;
	/**
	 * Keeps scTagContainer hidden in futures mode as well. The call and put modes hide it whatever
	 * this flag says.
	 */
	public boolean hideScTag;
	/**
	 * Fixed at construction. It picks the radio labels, the recent-search keys and the MX-only
	 * paths, while exchange can move between two values through onStatusChanged.
	 */
	public byte exchangeCode;
	public Activity activity;
	public CustomAutoCompleteTextView searchField;
	public LinearLayout listContainer;
	public RelativeLayout expiryListContainer, scTagContainer;
	public CustomTextView expiryHintLabel, futurePriceView, spotPriceView, soptLabel, futureLabel, selectedYearLabel;
	public RecyclerView longExpiryDatesList;
	public ImageView leftArrowIcon, rightArrowIcon, clearTextIcon, clearYearIcon;
	public View spotDividerView;
	public RadioButton indexRadio, niftyRadio, bankNiftyRadio;
	public ListView quickListView;
	public ListPopupWindow recentSearchPopup;
	public ScripAutoCompleteAdapter searchAdapter;
	public ScripAutocompleteAdapter recentSearchAdapter;
	/**
	 * Exchange used by every database query and feed key. onCreateView, onStatusChanged and
	 * resetForExchange set it.
	 */
	public Exchanges exchange = Exchanges.NF;
	public OptionType optionType = OptionType.FUT;
	public QuickScripAdapter quickListAdapter;
	public Handler refreshHandler;
	/**
	 * itemCount and firstVisibleIndex hold the list's last onScroll values and bound which option
	 * rows buildFeedUrl requests. In futures mode buildFeedUrl overwrites itemCount with the row
	 * count.
	 */
	public int itemCount = 3, selectedFutureToken // for a future.
			, spotToken // token of the underlying (spot) scrip.
			, firstVisibleIndex = -1 // index of the first item in the
										// visible page.
			, suggestionCount = 0; // count of suggestions.
	/**
	 * refreshTask does nothing while feedUrl is empty, so resetForExchange clears it to stop
	 * polling until buildFeedUrl runs again.
	 */
	public String symbol = "" // Name of the underlying symbol.
			, feedUrl = ""; // URL to load LTP from server.
	public ArrayList<ScripQuote> scripRows = new ArrayList<>();// List of
																// scrips.
	public long expiryDate = 0;
	/**
	 * skipNextLoad makes the next loadSearchResults keep the current expiry list once, and is
	 * cleared when used. pendingRefresh makes the next matching price run scrollToSelection once.
	 */
	public boolean yearSelected = false // to indicate
										// that final
										// year is
										// selected.
			, hasSymbol = false // when true, there is a symbol to load.
			, feedReady = false // when true, the server may be called for prices.
			, pendingRefresh = false // after loading results, scroll to the
										// at-the-money strike once a price arrives.
			, userPickedExpiry = false // after a filter change, use the nearest expiry.
			, skipNextLoad = false;
	/**
	 * The previous values go with the current ones to setChangeColorText when a feed item arrives.
	 * New selections and radio clicks reset all four to 0, and a price of 0 stops
	 * scrollToSelection from looking up at-the-money strikes.
	 */
	public float prevSpotPrice = 0f // Previous spot price.
			, spotPrice = 0f // Current spot price.
			, prevFuturePrice = 0f // Previous future val.
			, futurePrice = 0f // Current future val.
			, targetStrike = 0f;
	/**
	 * Maps the integer parsed from the exchange value followed by the token digits to the row
	 * index plus 1, so SparseIntArray's default 0 means "not a row". For example, exchange 2 and
	 * token 4512 give key 24512. buildFeedUrl rebuilds it and refreshTask reads it.
	 */
	public SparseIntArray positionByKey = new SparseIntArray();
	/**
	 * Result of getAtTheMoneyScrips. When it is non-empty, scrollToSelection reads its element at
	 * index 1 as a PriceValue.
	 */
	public ArrayList optionChain = new ArrayList();
	/**
	 * expiryDates and expiryLabels are parallel lists: the label at index i shows the date at
	 * index i. loadSearchResults clears and refills both together.
	 */
	public ArrayList<Long> expiryDates = new ArrayList<Long>();
	public ArrayList<String> expiryLabels = new ArrayList<String>();
	/**
	 * Stays null until the first load with expiries. resetForExchange sets it back to null so the
	 * next load builds a new adapter and touch listener.
	 */
	public DateAdapter expiryAdapter = null;
	/**
	 * Kept so the old listener can be removed before a new one is added, leaving one listener on
	 * the expiry list.
	 */
	private RecyclerView.OnItemTouchListener expiryTouchListener;
	/** Helper class for loading data from the server. */
	public FeedLoader scripDataLoader;
	/** Runnable for refreshing the data. */
	public Runnable refreshTask = new Runnable() {
		@Override
		public final void run() {
			if(!feedUrl.equals("")) {
				if(feedReady) {
					feedReady = false;
					if(NetworkUtils.isOnline(activity)) {
						scripDataLoader.load(feedUrl, new FeedLoader.FeedLoaderCallback() {
							@Override
							public final void onFeedLoaded(ArrayList<FeedItem> list) {
								// A reply that arrives after hasSymbol was cleared is dropped, and
								// feedReady stays false until refreshFeed sets it again.
								if(!hasSymbol) {
									return;
								}
								// Skips replies that arrive after onDetach cleared activity or
								// after the fragment left its host.
								if(activity != null && isAdded()) {
									DerivativeSearchFragment.this.feedReady = true;
									if(list.size() > 0) {
										for(int index = 0; index < list.size(); index++) {
											FeedItem item = list.get(index);
											int token = item.scripCode;
											// Spot item: updates the spot label with colour for
											// the change, then runs the scroll that has been
											// pending since the last load.
											if(token == spotToken) {
												prevSpotPrice = spotPrice;
												spotPrice = item.getLtp();
												spotPriceView.setText(item.getSymbol());
												AppUtils.getInstance().setChangeColorText(activity, item.getSymbol(),
														prevSpotPrice, spotPrice, item.exchange, spotPriceView);
												if(pendingRefresh) {
													pendingRefresh = false;
													scrollToSelection(DerivativeSearchFragment.this);
												}
											} else if(token == selectedFutureToken && optionType != OptionType.FUT) {
												prevFuturePrice = futurePrice;
												futurePrice = item.getLtp();
												futurePriceView.setText(item.getSymbol());
												AppUtils.getInstance().setChangeColorText(activity, item.getSymbol(),
														prevFuturePrice, futurePrice, item.exchange, futurePriceView);
												// On MX screens scrollToSelection centres on the
												// future price, so the pending scroll waits for the
												// future item rather than the spot item.
												if(pendingRefresh && exchangeCode == Exchanges.MX.getValue()) {
													pendingRefresh = false;
													scrollToSelection(DerivativeSearchFragment.this);
												}
											} else if(positionByKey.get(Integer.valueOf("" + item.exchange + item.scripCode)) != 0) {
												int position = positionByKey.get(Integer.valueOf("" + item.exchange
														+ item.scripCode)) - 1;
												if(scripRows.size() > position) {
													ScripQuote quote = scripRows.get(position);
													// The old ltp and change are copied into high and
													// low before the new values overwrite them.
													quote.high = quote.ltp;
													quote.low = quote.change;
													quote.symbol = item.getSymbol();
													quote.series = item.getSeries();
													quote.ltp = item.getLtp();
													quote.change = item.getChangeValue();
												}
											}
										}
									}
									// Rows were changed in place, so one notify redraws every
									// updated price.
									if(quickListAdapter != null) {
										quickListAdapter.notifyDataSetChanged();
									}
								}
							}

							@Override
							public final void onFeedMessage(ArrayList list, String message) {
							}

							@Override
							public final void onFeedFailed() {
								// A failure only sets feedReady again; the next scheduled run
								// tries again.
								feedReady = true;
							}
						});
					} else {
						// Without a network no request is made. The alert is shown and the task
						// keeps rescheduling at the full interval.
						feedReady = true;
						DialogManager.getInstance(activity).showNoNetworkAlert();
					}

					// Rescheduling happens whether or not the request has finished. A run that
					// comes before the reply takes the short-retry branch.
					if(AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
						refreshHandler.postDelayed(refreshTask, AppUtils.timeIntervalMode);
					}
				} else if(AppUtils.timeIntervalMode != TimeInterval.MANUAL.getValue()) {
					refreshHandler.postDelayed(refreshTask, AppUtils.timeIntervalMode / 10);
				}
			}

		}
	};
	/**
	 * Null when the no-argument constructor is used. The returnTokenMode paths check it for null
	 * before calling it.
	 */
	public final ScripAutoCompleteAdapter.SelectionListener listener;

	/**
	 * Public no-argument constructor for framework re-creation. Every mode flag stays false and
	 * exchangeCode stays 0.
	 */
	public DerivativeSearchFragment() {
		this.listener = null;
	}

	public DerivativeSearchFragment(boolean returnTokenMode, boolean returnScripMode, boolean hideScTag,
			byte exchangeCode, ScripAutoCompleteAdapter.SelectionListener listener) {
		this.returnTokenMode = returnTokenMode;
		this.returnScripMode = returnScripMode;
		this.hideScTag = hideScTag;
		this.exchangeCode = exchangeCode;
		this.listener = listener;
	}

	/**
	 * In futures mode it only calls findPositionByPrice(-1f). Otherwise it refreshes optionChain
	 * with the future price on MX screens and the spot price elsewhere, keeping the old chain
	 * while that price is 0. It then finds the row for the second entry's price and, if none is
	 * targeted, scrolls it to 1/10 of the height above the middle: height 1000 gives 500 − 100 =
	 * 400 px from the top.
	 */
	public static void scrollToSelection(DerivativeSearchFragment frag) {
		if(frag.optionType == OptionType.FUT) {
			if(frag.quickListAdapter != null) {
				frag.quickListAdapter.findPositionByPrice(-1f);
			}
		} else {
			if(frag.exchangeCode == Exchanges.MX.getValue()) {
				if(frag.futurePrice != 0) {
					frag.optionChain = ScripQueries.getInstance().getAtTheMoneyScrips(frag.activity, frag.exchange.getValue(),
							frag.symbol, frag.optionType.getValue(), frag.expiryDate, frag.futurePrice);
				}
			} else if(frag.spotPrice != 0) {
				frag.optionChain = ScripQueries.getInstance().getAtTheMoneyScrips(frag.activity, frag.exchange.getValue(),
						frag.symbol, frag.optionType.getValue(), frag.expiryDate, frag.spotPrice);
			}

			if(frag.optionChain != null && frag.optionChain.size() > 0) {
				float staticPrice = ((PriceValue) frag.optionChain.get(1)).price;
				if(frag.quickListAdapter != null && frag.quickListView != null) {
					int position = frag.quickListAdapter.findPositionByPrice(staticPrice);
					if(position != -1) {
						frag.quickListAdapter.notifyDataSetChanged();
						if(frag.targetStrike == 0) {
							frag.quickListView.smoothScrollToPositionFromTop(position, frag.quickListView.getHeight() / 2
									- frag.quickListView.getHeight() / 5 / 2);
						}
					}
				}
			}
		}

	}

	/**
	 * Only saves a recent-search entry for info. The ScripSummary fields carry other values:
	 * lotSize holds the exchange value, quantity the scrip code and exchange the description. The
	 * recent-search click handler reads lotSize and quantity back the same way.
	 */
	public static void openScripDetail(DerivativeSearchFragment frag, DerivativesScripInfo info) {
		ScripSummary summary = new ScripSummary();
		summary.lotSize = info.exchange.getValue();
		summary.tradingSymbol = info.getCachedName();
		summary.quantity = info.scripCode;
		summary.exchange = info.getDescription(frag.activity);

		// Keys by exchangeCode, each given as futures-or-other/call/put: NF 100/101/102, BF
		// 115/116/117, RN with exchange RN 103/104/105, RN otherwise 106/107/108, MX 109/110/111.
		// Any other code saves nothing, and loadRecentSearches reads the same keys.
		if(frag.exchangeCode == Exchanges.NF.getValue()) {
			if(frag.optionType == OptionType.CE) {
				SearchViewUtils.saveRecentSearch(frag.activity, 101, summary);
			} else if(frag.optionType == OptionType.PE) {
				SearchViewUtils.saveRecentSearch(frag.activity, 102, summary);
			} else {
				SearchViewUtils.saveRecentSearch(frag.activity, 100, summary);
			}
		} else if(frag.exchangeCode == Exchanges.BF.getValue()) {
			if(frag.optionType == OptionType.CE) {
				SearchViewUtils.saveRecentSearch(frag.activity, 116, summary);
			} else if(frag.optionType == OptionType.PE) {
				SearchViewUtils.saveRecentSearch(frag.activity, 117, summary);
			} else {
				SearchViewUtils.saveRecentSearch(frag.activity, 115, summary);
			}
		} else if(frag.exchangeCode == Exchanges.RN.getValue()) {
			if(frag.exchange == Exchanges.RN) {
				if(frag.optionType == OptionType.CE) {
					SearchViewUtils.saveRecentSearch(frag.activity, 104, summary);
				} else if(frag.optionType == OptionType.PE) {
					SearchViewUtils.saveRecentSearch(frag.activity, 105, summary);
				} else {
					SearchViewUtils.saveRecentSearch(frag.activity, 103, summary);
				}
			} else if(frag.optionType == OptionType.CE) {
				SearchViewUtils.saveRecentSearch(frag.activity, 107, summary);
			} else if(frag.optionType == OptionType.PE) {
				SearchViewUtils.saveRecentSearch(frag.activity, 108, summary);
			} else {
				SearchViewUtils.saveRecentSearch(frag.activity, 106, summary);
			}
		} else if(frag.exchangeCode == Exchanges.MX.getValue()) {
			if(frag.optionType == OptionType.CE) {
				SearchViewUtils.saveRecentSearch(frag.activity, 110, summary);
			} else if(frag.optionType == OptionType.PE) {
				SearchViewUtils.saveRecentSearch(frag.activity, 111, summary);
			} else {
				SearchViewUtils.saveRecentSearch(frag.activity, 109, summary);
			}
		}

	}

	/**
	 * Applies a filter change. On NF and RN screens, filterId 1 and 2 pick the exchange; on any
	 * other screen, 1 picks MX. 3, 4 and 6 pick call, put or futures, but only once scTagContainer
	 * exists. It clears targetStrike and sets userPickedExpiry so the nearest expiry is chosen,
	 * reloads recent searches and reloads results when a symbol is set.
	 */
	@Override
	public final void onStatusChanged(byte filterId) {
		userPickedExpiry = true;
		targetStrike = 0f;
		if(this.exchangeCode == Exchanges.NF.getValue()) {
			if(filterId == 1) {
				this.exchange = Exchanges.NF;
			} else if(filterId == 2) {
				this.exchange = Exchanges.BF;
			}
		} else if(this.exchangeCode == Exchanges.RN.getValue()) {
			if(filterId == 1) {
				this.exchange = Exchanges.RN;
			} else if(filterId == 2) {
				this.exchange = Exchanges.RM;
			}
		} else if(filterId == 1) {
			this.exchange = Exchanges.MX;
		}

		// Only NF screens relabel the radios, so the symbol read just below matches the newly
		// chosen exchange.
		if(this.exchangeCode == Exchanges.NF.getValue() && filterId == 1) {
			this.niftyRadio.setText("NIFTY");
			this.bankNiftyRadio.setText("BANKNIFTY");
		} else if(this.exchangeCode == Exchanges.NF.getValue() && filterId == 2) {
			this.niftyRadio.setText("SENSEX");
			this.bankNiftyRadio.setText("BANKEX");
		}

		// With neither preset radio checked, symbol keeps its earlier value.
		if(this.niftyRadio.isChecked()) {
			this.symbol = this.niftyRadio.getText().toString();
		} else if(this.bankNiftyRadio.isChecked()) {
			this.symbol = this.bankNiftyRadio.getText().toString();
		}

		if(this.scTagContainer != null) {
			if(filterId == 6) {
				this.optionType = OptionType.FUT;
				if(hideScTag) {
					this.scTagContainer.setVisibility(View.GONE);
				} else {
					this.scTagContainer.setVisibility(View.VISIBLE);
				}
			} else if(filterId == 3) {
				this.optionType = OptionType.CE;
				this.scTagContainer.setVisibility(View.GONE);
			} else if(filterId == 4) {
				this.optionType = OptionType.PE;
				this.scTagContainer.setVisibility(View.GONE);
			}
		}

		if(this.searchAdapter != null) {
			searchAdapter.updateFilters(this.exchange, this.optionType);
		}

		loadRecentSearches();
		// MX option screens need a symbol. With an empty field a fixed default is filled in and
		// the field is made non-focusable. Clearing before append leaves the cursor at the end and
		// fires onTextChanged.
		if(this.exchangeCode == Exchanges.MX.getValue() && this.optionType != OptionType.FUT && searchField != null
				&& TextUtils.isEmpty(searchField.getText().toString().trim())) {
			this.symbol = "GOLD";
			this.hasSymbol = true;
			searchField.setText("");
			searchField.append("GOLD");
			searchField.setFocusable(false);
		}

		// setResultsVisible(false) runs first so the layout matches optionType. MX screens check
		// the database for the contract type before loading; when it is missing they hide the
		// results and stop polling, and options also get an alert.
		if(this.hasSymbol) {
			setResultsVisible(false);
			if(this.exchangeCode == Exchanges.MX.getValue()) {
				if(this.optionType == OptionType.FUT) {
					if(ScripQueries.getInstance().isFutureAvailable2(this.getActivity(),
							this.exchange.getValue(), this.symbol)) {
						loadSearchResults();
						quickListView.smoothScrollToPositionFromTop(0, 0);
					} else {
						this.setResultsVisible(true);
						cancelRefresh();
					}
				} else if(ScripQueries.getInstance().isOptionAvailable(this.getActivity(),
						this.exchange.getValue(), this.symbol)) {
					loadSearchResults();
				} else {
					this.setResultsVisible(true);
					cancelRefresh();
					DialogManager.getInstance(this.activity).showSingleButtonAlert("Alert",
							"This stock is not Available", "OK", -1, true, null);
				}
			} else {
				loadSearchResults();
			}
		} else {
			setResultsVisible(true);
			if(spotPriceView != null) {
				spotPriceView.setText("");
			}
		}

	}

	/**
	 * Rebuilds the screen for the current symbol, exchange, optionType and expiryDate. Unless
	 * skipNextLoad is set, option and RN screens first refill the expiry lists, size the expiry
	 * strip and settle expiryDate. It then loads futures, or the strikes for expiryDate, into
	 * scripRows, resolves tokens with fetchSpotPrice and calls buildFeedUrl, which starts polling.
	 */
	public final void loadSearchResults() {
		this.hasSymbol = true;
		setResultsVisible(false);
		if(this.skipNextLoad) {
			this.skipNextLoad = false;
		} else if(this.optionType != OptionType.FUT || this.exchangeCode == Exchanges.RN.getValue()) {
			float density = this.getResources().getDisplayMetrics().density;
			this.expiryLabels.clear();
			this.expiryDates.clear();
			// With a year chosen, expiries come from that year. If that year has none, all
			// expiries load instead and clearYearFilter runs, which also sets expiryDate to 0.
			if(this.yearSelected) {
				if(!this.selectedYearLabel.getText().equals("")) {
					this.expiryDates.addAll(ScripQueries.getInstance().getExpiryDates(this.getContext(),
							this.exchange.getValue(), this.symbol, this.optionType.getValue(),
							Integer.parseInt(this.selectedYearLabel.getText().toString())));
				}

				if(this.expiryDates.size() == 0) {
					this.expiryDates.addAll(ScripQueries.getInstance().getExpiryDates(this.getContext(),
							this.exchange.getValue(), this.symbol, this.optionType.getValue(), 0));
					this.clearYearFilter();
				}
			} else {
				FragmentActivity fragmentActivity = this.getActivity();
				if(ScripQueries.getInstance().getYears(this.exchange.getValue(), this.optionType.getValue(),
						fragmentActivity, this.symbol).size() == 0) {
					this.expiryDates.addAll(ScripQueries.getInstance().getExpiryDates(this.getContext(),
							this.exchange.getValue(), this.symbol, this.optionType.getValue(), 0));
				} else {
					this.expiryDates.addAll(ScripQueries.getInstance().getExpiryDates(this.getContext(),
							this.exchange.getValue(), this.symbol, this.optionType.getValue(), 0));
				}

				// Without a year the first expiry is taken at once, before the userPickedExpiry
				// check below.
				if(this.expiryDates.size() > 0) {
					this.expiryDate = this.expiryDates.get(0).longValue();
				}
			}

			// Sizing: three or more expiries give 212 dp, two give 160 dp and one gives 95 dp,
			// scaled by density. With density 2.0 and two expiries that is 320 px. No expiries
			// hides the results area.
			if(this.expiryDates.size() == 0) {
				setResultsVisible(true);
			} else if(this.expiryDates.size() < 3) {
				if(this.expiryDates.size() == 2) {
					this.listContainer.setMinimumWidth((int) (density * 160.0F));
				} else if(this.expiryDates.size() == 1) {
					this.listContainer.setMinimumWidth((int) (density * 95.0F));
				}
			} else {
				this.listContainer.setMinimumWidth((int) (density * 212.0F));
			}

			if(this.expiryDates.size() != 0) {
				// Labels put the day above the month. The fixed GMT+5:30 zone keeps a label the
				// same whatever the device's zone is.
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd\nMMM", Locale.US);
				dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
				for(Long date : this.expiryDates) {
					long dateValue = date;
					this.expiryLabels.add(AppUtils.getInstance().formatWithFormat(dateValue, dateFormat));
				}

				// After a filter change the nearest expiry is used; otherwise the current one
				// stays as long as it is still listed.
				if(this.userPickedExpiry) {
					this.expiryDate = this.expiryDates.get(0).longValue();
				} else if(!this.expiryDates.contains(this.expiryDate)) {
					this.expiryDate = this.expiryDates.get(0).longValue();
				}
			}

			// The adapter and touch listener are made once. Later loads move the highlight back to
			// the first item and scroll to it.
			if(this.expiryAdapter == null) {
				this.expiryAdapter = new DateAdapter(this.activity, this.expiryLabels);
				this.longExpiryDatesList.setAdapter(this.expiryAdapter);
				LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity(), 0, false);
				this.longExpiryDatesList.setLayoutManager(layoutManager);
				if(this.expiryTouchListener != null) {
					this.longExpiryDatesList.removeOnItemTouchListener(this.expiryTouchListener);
				}
				this.expiryTouchListener = new DateAdapter.DateTouchListener(this.getActivity(),
						new ScripAdapterListener(this));
				this.longExpiryDatesList.addOnItemTouchListener(this.expiryTouchListener);
			} else {
				this.expiryAdapter.notifyItemChanged(this.expiryAdapter.selectedPosition);
				this.expiryAdapter.selectedPosition = 0;
				this.expiryAdapter.notifyItemChanged(0);
				this.longExpiryDatesList.scrollToPosition(0);
				this.expiryAdapter.notifyDataSetChanged();
			}
		}

		List scripList;
		// Futures: every future for the symbol, limited by the chosen year only on RN screens.
		// Options: the strikes for expiryDate, with the symbol upper-cased.
		if(this.optionType == OptionType.FUT) {
			int year = this.exchangeCode == Exchanges.RN.getValue() && this.yearSelected
					? Integer.parseInt(this.selectedYearLabel.getText().toString()) : 0;
			scripList = ScripQueries.getInstance().getDerivativeScripInfos(this.getActivity(),
					this.exchange.getValue(), this.symbol, (short) OptionType.FUT.getValue(), -1, year);
		} else {
			scripList = ScripQueries.getInstance().getStrikePrices((Context) this.getActivity(),
					this.exchange.getValue(), this.symbol.toUpperCase(Locale.US), this.optionType.getValue(), this.expiryDate);
		}

		// Rows are replaced in place before refreshQuickList, which makes the adapter on first use
		// or else notifies it. Each entry is cast to DerivativesScripInfo.
		this.scripRows.clear();
		if(scripList.size() == 0) {
			this.refreshQuickList();
		} else {
			for(DerivativesScripInfo info : (List<DerivativesScripInfo>) scripList) {
				this.scripRows.add(new ScripQuote(info));
			}

			this.refreshQuickList();
		}

		// MX futures skip fetchSpotPrice, so the spot and future tokens keep their earlier values.
		if(this.exchangeCode == Exchanges.MX.getValue()) {
			if(this.optionType != OptionType.FUT) {
				if(ScripQueries.getInstance().isOptionAvailable(this.activity, this.exchange.getValue(), this.symbol)) {
					fetchSpotPrice();
				} else {
					DialogManager.getInstance(this.activity).showSingleButtonAlert("Alert",
							"This stock is not Available", "OK", -1, true, null);
				}
			}
		} else {
			fetchSpotPrice();
		}

		buildFeedUrl();
		// pendingRefresh makes the next spot price, or future price on MX, run scrollToSelection
		// once.
		if(this.optionType != OptionType.FUT) {
			this.pendingRefresh = true;
		}

	}

	/**
	 * Reads the recentSearchData preference as JSON of key to list of ScripSummary and picks the
	 * list with the same keys that openScripDetail writes. It then builds a new popup anchored to
	 * the search field. With no attached activity the map is still read but no popup or adapter is
	 * built.
	 */
	public final void loadRecentSearches() {
		Context context = this.activity;
		if(context == null) {
			context = Myapplication.appInstance;
		}

		HashMap map;
		String string = context.getSharedPreferences("recentSearchData", Context.MODE_PRIVATE)
				.getString("recentSearchData", "");
		// An empty or missing preference gives an empty map, so every lookup below returns null.
		if(TextUtils.isEmpty(string)) {
			map = new HashMap<>(0);
		} else {
			Type type = new TypeToken<HashMap<Integer, ArrayList<ScripSummary>>>() {
			}.getType();
			map = (HashMap) (new JsonParser()).parse(type, string);
		}

		ArrayList arrayList = null;
		if(this.exchangeCode == Exchanges.NF.getValue()) {
			if(this.optionType == OptionType.CE) {
				arrayList = (ArrayList) map.get(101);
			} else if(this.optionType == OptionType.PE) {
				arrayList = (ArrayList) map.get(102);
			} else {
				arrayList = (ArrayList) map.get(100);
			}
		} else if(this.exchangeCode == Exchanges.BF.getValue()) {
			if(this.optionType == OptionType.CE) {
				arrayList = (ArrayList) map.get(116);
			} else if(this.optionType == OptionType.PE) {
				arrayList = (ArrayList) map.get(117);
			} else {
				arrayList = (ArrayList) map.get(115);
			}
		} else if(this.exchangeCode == Exchanges.RN.getValue()) {
			if(this.exchange == Exchanges.RN) {
				if(this.optionType == OptionType.CE) {
					arrayList = (ArrayList) map.get(104);
				} else if(this.optionType == OptionType.PE) {
					arrayList = (ArrayList) map.get(105);
				} else {
					arrayList = (ArrayList) map.get(103);
				}
			} else if(this.optionType == OptionType.CE) {
				arrayList = (ArrayList) map.get(107);
			} else if(this.optionType == OptionType.PE) {
				arrayList = (ArrayList) map.get(108);
			} else {
				arrayList = (ArrayList) map.get(106);
			}
		} else if(this.exchangeCode == Exchanges.MX.getValue()) {
			if(this.optionType == OptionType.CE) {
				arrayList = (ArrayList) map.get(110);
			} else if(this.optionType == OptionType.PE) {
				arrayList = (ArrayList) map.get(111);
			} else {
				arrayList = (ArrayList) map.get(109);
			}
		}

		if(this.activity != null) {
			this.recentSearchPopup = new ListPopupWindow(this.activity);
			this.recentSearchPopup.setAnchorView(this.searchField);
			// A missing key becomes an empty list, so the popup always has an adapter with data.
			if(arrayList == null) {
				arrayList = new ArrayList();
			}

			this.recentSearchAdapter = new ScripAutocompleteAdapter(arrayList, false, this.exchange, null);
			this.recentSearchPopup.setAdapter(this.recentSearchAdapter);
			// The scrip is looked up again by the exchange value and code stored in lotSize and
			// quantity. An entry no longer in the database only closes the popup and hides the
			// keyboard.
			this.recentSearchPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
					ScripSummary scripSummary = DerivativeSearchFragment.this.recentSearchAdapter.getItem(position);
					IScrip scrip = ScripQueries.getInstance().getScripInfo2(
							DerivativeSearchFragment.this.getActivity(), scripSummary.lotSize, scripSummary.quantity);
					if(scrip != null) {
						if(DerivativeSearchFragment.this.returnTokenMode) {
							if(listener != null) {
								// The string returned is the exchange value, then getLotSize(),
								// then the fixed suffix "@1800". For example, 2 and 4512 give
								// "24512@1800".
								listener.onScripSelected(null,
										"" + scrip.getExchange().getValue() + scrip.getLotSize() + "@1800");
							}
						} else if(DerivativeSearchFragment.this.returnScripMode) {
							listener.onScripSelected(scrip, null);
						} else {
							// Default mode: fills the field, saves the entry again, switches
							// symbol and token, rebuilds the popup and reloads results. It then
							// opens the order dialog, whose confirm calls refreshFeed.
							searchField.getText().clear();
							searchField.getText().append(scrip.getTradingSymbol());
							DerivativeSearchFragment.openScripDetail(DerivativeSearchFragment.this, (DerivativesScripInfo) scrip);
							// Drops any queued run before loadSearchResults rebuilds the URL and
							// starts polling again.
							DerivativeSearchFragment.this.cancelRefresh();
							DerivativeSearchFragment.this.selectedFutureToken = scrip.getLotSize();
							DerivativeSearchFragment.this.symbol = scrip.getTradingSymbol();
							DerivativeSearchFragment.this.loadRecentSearches();
							DerivativeSearchFragment.this.loadSearchResults();
							OrderDialogLauncher.getInstance().showOrderDialog(DerivativeSearchFragment.this.getActivity(),
									DerivativeSearchFragment.this.getActivity().getSupportFragmentManager(), scrip, "",
									new OrderDialogLauncher.DialogCallback() {
										@Override
										public final void onConfirm() {
											DerivativeSearchFragment.this.refreshFeed();
										}
									}, null);
						}
					}

					AppUtils.getInstance().hideKeyboard(DerivativeSearchFragment.this.activity);
					DerivativeSearchFragment.this.recentSearchPopup.dismiss();
				}
			});
		}

	}

	/**
	 * Returns the fragment to a blank futures state for anExchange. It registers itself as
	 * SearchActivity's active callback, makes a new FeedLoader, clears the symbol, feed URL and
	 * spot label, drops expiryAdapter and stops polling.
	 */
	public final void resetForExchange(SearchActivity aSearchActivity, Exchanges anExchange) {
		SearchActivity.activeTabCallback = this;
		this.scripDataLoader = new FeedLoader(aSearchActivity);
		this.optionType = OptionType.FUT;
		this.exchange = anExchange;
		this.hasSymbol = false;
		if(this.searchAdapter != null) {
			searchAdapter.updateFilters(anExchange, this.optionType);
		}

		// searchMode is set to free text first so the performClick below is not ignored by
		// onClick's same-mode check.
		this.searchMode = TEXT_MODE_INDX;
		// setResultsVisible(true) clears the rows and the adapter; it is skipped when the views do
		// not exist yet.
		if(this.expiryListContainer != null) {
			this.setResultsVisible(true);
		}

		this.expiryAdapter = null;
		this.cancelRefresh();
		this.feedUrl = "";
		if(this.spotPriceView != null) {
			this.spotPriceView.setText("");
		}

		if(this.scTagContainer != null) {
			if(this.hideScTag) {
				this.scTagContainer.setVisibility(View.GONE);
			} else {
				this.scTagContainer.setVisibility(View.VISIBLE);
			}
		}

		// If no text was carried over in SearchViewUtils.defaultText, clicking the first preset
		// radio loads its symbol.
		if(TextUtils.isEmpty(SearchViewUtils.defaultText) && this.niftyRadio != null) {
			this.niftyRadio.performClick();
		}

	}

	/**
	 * Also sets expiryDate to 0, so the next load picks the first expiry.
	 */
	public final void clearYearFilter() {
		this.selectedYearLabel.setText("");
		this.clearYearIcon.setVisibility(View.GONE);
		this.expiryDate = 0;
		this.yearSelected = false;
	}

	/**
	 * Makes quickListAdapter and its listeners on first use. It does so again after
	 * setResultsVisible(true) has set the adapter to null, and otherwise only notifies it.
	 */
	public final void refreshQuickList() {
		if(this.quickListAdapter == null) {
			quickListAdapter = new QuickScripAdapter(activity, scripRows);
			quickListView.setAdapter(quickListAdapter);
			quickListView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					DerivativeSearchFragment.this.firstVisibleIndex = firstVisibleItem;
					DerivativeSearchFragment.this.itemCount = visibleItemCount;
				}

				@Override
				public final void onScrollStateChanged(AbsListView view, int scrollState) {
					// Scroll state 0 is idle. Once scrolling stops, the URL is rebuilt so only the
					// newly visible option rows are polled.
					if(scrollState == 0) {
						DerivativeSearchFragment.this.buildFeedUrl();
					}

				}
			});
			// Highlights the row, looks the scrip up again and either hands it to listener or
			// opens the order dialog. The recent-search entry is saved and the popup rebuilt in
			// every mode, even when the lookup returns null.
			quickListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
					DerivativesScripInfo info = (DerivativesScripInfo) DerivativeSearchFragment.this.scripRows.get(position).scrip;
					DerivativeSearchFragment.this.quickListAdapter.selectedPosition = position;
					DerivativeSearchFragment.this.quickListAdapter.notifyDataSetChanged();
					IScrip scrip = ScripQueries.getInstance().getScripInfo2(DerivativeSearchFragment.this.getActivity(), info.exchange.getValue(), info.scripCode);
					if(scrip != null) {
						if(DerivativeSearchFragment.this.returnTokenMode) {
							if(listener != null) {
								listener.onScripSelected(null,
										"" + scrip.getExchange().getValue() + scrip.getLotSize() + "@1800");
							}
						} else if(DerivativeSearchFragment.this.returnScripMode) {
							listener.onScripSelected(scrip, null);
						} else {
							DerivativeSearchFragment.this.cancelRefresh();
							OrderDialogLauncher.getInstance().showOrderDialog(DerivativeSearchFragment.this.getActivity(),
									DerivativeSearchFragment.this.getActivity().getSupportFragmentManager(), scrip, "",
									new OrderDialogLauncher.DialogCallback() {
										@Override
										public final void onConfirm() {
											DerivativeSearchFragment.this.refreshFeed();
										}
									}, null);
						}
					}

					DerivativeSearchFragment.openScripDetail(DerivativeSearchFragment.this, info);
					DerivativeSearchFragment.this.loadRecentSearches();
				}
			});
		} else {
			quickListAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Resolves feed tokens for the current symbol. An empty symbol sets spotToken to 0. MX screens
	 * look up selectedFutureToken by expiryDate. Elsewhere spotToken is looked up, and 0 shows a
	 * zero placeholder with four decimals when the exchange value ends in 3. Option and RN screens
	 * then query the local scrip tables for the future expiring in expiryDate's month.
	 */
	public final void fetchSpotPrice() {
		if(this.symbol.equals("")) {
			this.spotToken = 0;
		} else if(this.exchangeCode == Exchanges.MX.getValue()) {
			this.selectedFutureToken = ScripQueries.getInstance().findSpotScripCode(this.getContext(),
					this.exchange.getValue(), this.symbol, this.expiryDate);
		} else if((this.spotToken = ScripQueries.getInstance().findSpotScripCode(this.getContext(),
				this.exchange.getValue(), this.symbol, 0L)) == 0) {
			if(this.exchange.getValue() % 10 == 3) {
				this.spotPriceView.setText("00.0000");
			} else {
				this.spotPriceView.setText("00.00");
			}
		} else if(this.optionType != OptionType.FUT || this.exchangeCode == Exchanges.RN.getValue()) {
			// Looks up the future expiring in the selected month to find its token.
			ScripQueries.getInstance();
			FragmentActivity fragmentActivity = this.getActivity();
			int exchangeValue = this.exchange.getValue();
			String symbol = this.symbol;
			long expiryDate = this.expiryDate;
			short futureType = (short) OptionType.FUT.getValue();
			// expiryDate is in epoch seconds: Date needs milliseconds, and the SQL compares
			// against it through 'unixepoch'.
			long expiryMillis = expiryDate * 1000L;
			Exchanges exchangeType = Exchanges.fromInteger(exchangeValue);
			DerivativesScripInfo info = null;
			if(exchangeType != null && fragmentActivity != null) {
				Cursor cursor = null;
				try {
					SQLiteDatabase database = LpDatabaseHelper.getInstance(fragmentActivity).getReadableDatabase();
					Calendar calendar = new GregorianCalendar();
					calendar.setTime(new Date(expiryMillis));
					// Calendar field 1 is YEAR and field 2 is MONTH, which counts from 0, hence
					// the + 1. The month is zero-padded to match strftime's %m, so month 3 becomes
					// "03".
					int year = calendar.get(1);
					int month = calendar.get(2) + 1;
					String monthText = "" + month;
					if(month < 10) {
						monthText = "0" + month;
					}

					String yearMonth = year + "-" + monthText;
					String tableName;
					// The table comes from the exchange's position in the switch map; any other
					// exchange gives an empty table name.
					switch(ExchangesSwitchMap.$SwitchMap$com$espresso$genericmodule$scripmaster$models$Exchanges[exchangeType.ordinal()]) {
						case 5:
							tableName = "NFScripDetail";
							break;
						case 6:
							tableName = "BFScripDetail";
							break;
						case 7:
							tableName = "NCCurrScripDetail";
							break;
						case 8:
							tableName = "MXCurrScripDetail";
							break;
						default:
							tableName = "";
					}

					// Three symbols are renamed before querying, so the lookup uses the names
					// their futures are stored under.
					if(symbol.equalsIgnoreCase("NIFTYBANK")) {
						symbol = "BANKNIFTY";
					}
					if(symbol.equalsIgnoreCase("NIFTYFINSERVICE")) {
						symbol = "FINNIFTY";
					}
					if(symbol.equals("NIFTYMIDSELECT")) {
						symbol = "MIDCPNIFTY";
					}

					try {
						// First counts futures of this symbol whose expiry month matches, in any
						// year. With at most one, it takes the row with the latest expiry in that
						// year and month; otherwise it takes the earliest expiry on or after
						// expiryDate. SQLite fills the other columns from the row holding the MIN
						// or MAX, so either query gives one row.
						cursor = database.rawQuery("select symbol from " + tableName + " WHERE OPT_TYPE =" + futureType
								+ " and strftime('%m', EXPIRY_DATE , 'unixepoch') = '" + monthText + "' and symbol =?",
								new String[] {symbol});
						int count = cursor.getCount();
						cursor.close();
						if(count <= 1) {
							cursor = database.rawQuery("SELECT *,strftime('%Y-%m-%d', MAX(EXPIRY_DATE) , 'unixepoch') Expiry FROM "
									+ tableName + " WHERE OPT_TYPE =" + futureType
									+ " and strftime('%Y-%m', EXPIRY_DATE , 'unixepoch') = '" + yearMonth + "' and symbol =?",
									new String[] {symbol});
						} else {
							cursor = database.rawQuery("select *,strftime('%Y-%m-%d', MIN(EXPIRY_DATE) , 'unixepoch') minExp from "
									+ tableName + " where symbol =? and opt_type = " + futureType
									+ " and EXPIRY_DATE>=" + expiryDate, new String[] {symbol});
						}

						if(cursor != null) {
							cursor.moveToFirst();
							if(cursor.getCount() > 0) {
								do {
									info = new DerivativesScripInfo();
									info.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
									info.expiryDate = cursor.getLong(cursor.getColumnIndex("EXPIRY_DATE"));
									info.optionType = OptionType.fromInteger(cursor.getShort(cursor.getColumnIndex("OPT_TYPE")));
									String scripWithStrike = cursor.getString(cursor.getColumnIndex("SCRIPWITHSTKPRICE"));
									if(scripWithStrike != null) {
										String[] parts = scripWithStrike.split(",");
										// Each even-indexed comma-separated part is parsed, so
										// scripCode ends up as the last one: "11,100,22,200" gives
										// 22. Across rows, the last row wins.
										for(int index = 0; index < parts.length; index += 2) {
											info.scripCode = Integer.parseInt(parts[index]);
										}
									}
								} while(cursor.moveToNext());
							}
						}
					} catch (Exception ex) {
						(new ErrorLogger(fragmentActivity)).log("getExpiryDate(1)-ex-" + exchangeValue + "-sym-"
								+ symbol + "-expiryDate-" + expiryDate + "-opt_type-" + futureType,
								"Error", ex, "DravaBex");
					}
				} catch (Exception ex) {
					(new ErrorLogger(fragmentActivity)).log("getExpiryDate(2)-ex-" + exchangeValue + "-sym-"
							+ symbol + "-expiryDate-" + expiryDate + "-opt_type-" + futureType,
							"Error", ex, "DravaBex");
					// A failure outside the query also drops any partly built result.
					info = null;
				} finally {
					if(cursor != null) {
						cursor.close();
					}
				}
			}

			// When no future was found, selectedFutureToken keeps its earlier value.
			if(info != null) {
				this.selectedFutureToken = info.scripCode;
			}
		}
	}

	/**
	 * Shows the popup only when it has entries. Up to three entries wrap their content (-2); more
	 * get four item heights, with + 0.5 rounding before the int cast. recentSearchAdapter must
	 * already have been built by loadRecentSearches.
	 */
	public final void showRecentSearches() {
		if(recentSearchAdapter.getCount() > 0) {
			if(recentSearchAdapter.getCount() <= 3) {
				recentSearchPopup.setHeight(-2);
			} else {
				recentSearchPopup.setHeight((int) (getResources().getDimension(R.dimen.recent_search_item_height) * 4.0f + 0.5F));
			}

			recentSearchPopup.show();
			DialogManager.getInstance(this.getActivity()).listPopup = recentSearchPopup;
		}

	}

	/**
	 * true hides the results area, clears scripRows and sets quickListAdapter to null so
	 * refreshQuickList builds a new one; it returns early when the views are missing. false lays
	 * out for the current optionType and exchangeCode, needs the views, and should run after
	 * optionType is final.
	 */
	public final void setResultsVisible(boolean visible) {
		if(visible) {
			if(expiryListContainer == null) {
				return;
			}

			expiryListContainer.setVisibility(View.GONE);
			spotDividerView.setVisibility(View.GONE);
			futurePriceView.setVisibility(View.GONE);
			futureLabel.setVisibility(View.GONE);
			if(scripRows != null) {
				scripRows.clear();
			}

			if(quickListAdapter != null) {
				quickListAdapter.notifyDataSetChanged();
			}

			quickListAdapter = null;
			soptLabel.setVisibility(View.GONE);
		} else {
			// Futures hide the expiry strip and the future price; RN futures show the strip
			// container without the hint or list container. MX hides the spot views in both modes.
			if(optionType == OptionType.FUT) {
				expiryListContainer.setVisibility(View.GONE);
				spotDividerView.setVisibility(View.GONE);
				futurePriceView.setVisibility(View.GONE);
				futureLabel.setVisibility(View.GONE);
				if(exchangeCode == Exchanges.MX.getValue()) {
					spotPriceView.setVisibility(View.GONE);
					soptLabel.setVisibility(View.GONE);
				} else {
					spotPriceView.setVisibility(View.VISIBLE);
					soptLabel.setVisibility(View.VISIBLE);
				}

				if(exchangeCode == Exchanges.RN.getValue()) {
					expiryListContainer.setVisibility(View.VISIBLE);
					expiryHintLabel.setVisibility(View.GONE);
					listContainer.setVisibility(View.GONE);
				} else {
					expiryHintLabel.setVisibility(View.VISIBLE);
					expiryListContainer.setVisibility(View.GONE);
					listContainer.setVisibility(View.VISIBLE);
				}
			} else {
				expiryListContainer.setVisibility(View.VISIBLE);
				futurePriceView.setVisibility(View.VISIBLE);
				futureLabel.setVisibility(View.VISIBLE);
				listContainer.setVisibility(View.VISIBLE);
				expiryHintLabel.setVisibility(View.VISIBLE);
				if(exchangeCode == Exchanges.MX.getValue()) {
					spotDividerView.setVisibility(View.GONE);
					spotPriceView.setVisibility(View.GONE);
					soptLabel.setVisibility(View.GONE);
				} else {
					spotDividerView.setVisibility(View.VISIBLE);
					spotPriceView.setVisibility(View.VISIBLE);
					soptLabel.setVisibility(View.VISIBLE);
				}
			}
		}

	}

	/**
	 * Builds feedUrl from the base path, the encoded feed bits, an optional head part (spot key,
	 * plus the future key for options) followed by a comma, and then the row keys. Each key is the
	 * exchange value followed directly by the token digits. positionByKey is rebuilt at the same
	 * time, and refreshFeed then polls the new URL.
	 */
	public final void buildFeedUrl() {
		String scripKeys = "";
		String spotKey;
		if(this.exchangeCode != Exchanges.MX.getValue() && this.spotToken != 0) {
			StringBuilder spotBuilder = new StringBuilder();
			// The spot key uses NC's value for NF, BC's for BF and RN's otherwise. MX screens send
			// no spot key.
			spotBuilder.append(this.exchange == Exchanges.NF ? Exchanges.NC.getValue() :
					(this.exchange == Exchanges.BF ? Exchanges.BC.getValue() : Exchanges.RN.getValue()));
			spotBuilder.append("");
			spotBuilder.append(this.spotToken);
			spotKey = spotBuilder.toString();
		} else {
			spotKey = "";
		}

		// For options the future key is added after a comma when spotToken is non-zero. For
		// example, spot "126000" plus exchange 2 and future 35001 gives "126000,235001".
		String headKeys = StringHelper.concat(spotKey,
				this.optionType != OptionType.FUT && this.selectedFutureToken != 0
						? StringHelper.newStringBuilder(this.spotToken != 0 ? "," : "").append(this.exchange.getValue())
								.append("").append(this.selectedFutureToken).toString()
						: "");
		StringBuilder keysBuilder = new StringBuilder();
		this.positionByKey.clear();
		if(this.scripRows.size() != 0) {
			int exchangeValue = this.exchange.getValue();
			int index = 0;
			// Futures request every row. Options request only itemCount rows starting at
			// firstVisibleIndex and skip the future's token, which the head part already carries.
			if(this.optionType == OptionType.FUT) {
				this.itemCount = this.scripRows.size();

				while(index < this.itemCount) {
					int token = this.scripRows.get(index).scrip.getLotSize();
					// A comma goes before every non-zero token after the first row, so a zero
					// first token leaves a leading comma, which is stripped below. Zero tokens
					// still get a map entry.
					if(index > 0 && token != 0) {
						keysBuilder.append(",");
					}

					if(token != 0) {
						keysBuilder.append(exchangeValue);
						keysBuilder.append(token);
					}

					index++;
					this.positionByKey.put(Integer.valueOf("" + exchangeValue + token), index);
				}
			} else {
				for(; index < this.itemCount; index++) {
					if(this.scripRows.size() > this.firstVisibleIndex + index) {
						int token = this.scripRows.get(this.firstVisibleIndex + index).scrip.getLotSize();
						if(token != this.selectedFutureToken) {
							if(index > 0 && token != 0) {
								keysBuilder.append(",");
							}

							if(token != 0) {
								keysBuilder.append(exchangeValue);
								keysBuilder.append("");
								keysBuilder.append(token);
							}
						}

						// The value stored is the absolute row index plus 1, which refreshTask
						// turns back into a scripRows index.
						this.positionByKey.put(Integer.valueOf("" + exchangeValue + token), index + 1 + this.firstVisibleIndex);
					}
				}
			}

			if(keysBuilder.toString().startsWith(",")) {
				scripKeys = keysBuilder.substring(1);
			} else {
				scripKeys = keysBuilder.toString();
			}
		}

		if(scripKeys.startsWith(",")) {
			scripKeys = scripKeys.substring(1);
		}

		String bitValue = FeedApiType.getBitValue(FeedApiType.FEEDBITS_SEARCH);
		this.feedUrl = ParamReader.buildUrl("https://dftmobile.broker.example/service/feed/getFeed/",
				NetworkUtils.encodeSegment(bitValue), "/", bitValue.length()).append("/").toString();
		// The head part always ends with a comma, even when no row keys follow.
		if(!TextUtils.isEmpty(headKeys)) {
			this.feedUrl = new StringBuilder().append(this.feedUrl).append(headKeys).append(",").toString();
		}

		this.feedUrl = new StringBuilder().append(this.feedUrl).append(scripKeys).toString();
		this.refreshFeed();
	}

	/**
	 * Restarts polling: removes any queued run, marks the feed ready and, when a symbol is loaded,
	 * runs refreshTask at once on the calling thread, making the FeedLoader if needed.
	 */
	public final void refreshFeed() {
		this.cancelRefresh();
		this.feedReady = true;
		if(this.hasSymbol) {
			if(this.scripDataLoader == null) {
				this.scripDataLoader = new FeedLoader(this.activity);
			}

			this.refreshTask.run();
		}

	}

	/**
	 * Only removes queued runs; a request already sent still delivers its reply to the callback.
	 */
	public final void cancelRefresh() {
		if(this.refreshHandler != null && this.refreshTask != null) {
			this.refreshHandler.removeCallbacks(this.refreshTask);
		}

	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 123 matches startActivityForResult in onClick. The first recognised phrase
		// is appended, the cursor moved to its end, and the phrase stored in defaultText so
		// onResume puts it back.
		if(requestCode == 123 && resultCode == Activity.RESULT_OK) {
			if(data != null) {
				ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
				if(results != null && results.size() > 0) {
					searchField.append(results.get(0));
					searchField.setSelection(results.get(0).length());
					SearchViewUtils.defaultText = results.get(0);
					searchField.requestFocus();
				}
			}
		}

	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// onDetach sets this to null, and the feed callback checks it before touching views.
		this.activity = (Activity) context;
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		if(viewId == R.id.clearSelectedYear) {
			clearYearFilter();
			loadSearchResults();
		} else if(viewId == R.id.clearText) {
			// With an empty field the button starts speech input in free-text mode. With text it
			// clears the field, hasSymbol and the suggestion count and stops polling.
			if(this.searchField.getText().toString().length() == 0) {
				Intent speechIntent = SearchViewUtils.createSpeechIntent();

				try {
					searchField.setCursorVisible(true);
					indexRadio.setChecked(true);
					searchMode = TEXT_MODE_INDX;
					startActivityForResult(speechIntent, 123);
				} catch (ActivityNotFoundException ex) {
					AppUtils.getInstance().showToast(this.getActivity(), Toast.LENGTH_SHORT, this.getString(R.string.speech_not_supported));
				} catch (Exception ex) {

				}
			} else {
				searchField.setText("");
				hasSymbol = false;
				suggestionCount = 0;
				cancelRefresh();
			}
		} else if(viewId == R.id.imgLeft) {
			// Steps the expiry strip back one item, or stays on the first.
			int firstVisible = ((LinearLayoutManager) this.longExpiryDatesList.getLayoutManager()).findFirstVisibleItemPosition();
			int previous = firstVisible - 1;
			if(previous >= 0) {
				this.longExpiryDatesList.smoothScrollToPosition(previous);
			} else if(firstVisible == 0) {
				this.longExpiryDatesList.smoothScrollToPosition(firstVisible);
			}
		} else if(viewId == R.id.imgRight) {
			// Scrolls to the item after the last visible one.
			int next = ((LinearLayoutManager) this.longExpiryDatesList.getLayoutManager()).findLastVisibleItemPosition() + 1;
			if(next <= this.expiryLabels.size()) {
				this.longExpiryDatesList.smoothScrollToPosition(next);
			}
		} else if(viewId == R.id.longContainer) {
			// Offers the available years in a NumberPicker dialog that starts at the current year
			// label. Cancel and OK both go to SavedListSelectListener. Nothing is shown when no
			// years exist or the activity is finishing.
			ArrayList expiryOptions = ScripQueries.getInstance().getYears(this.exchange.getValue(),
					this.optionType.getValue(), this.getActivity(), this.symbol);
			if(expiryOptions.size() > 0) {
				DialogManager dialogManager = new DialogManager();
				int selectedIndex;
				if(TextUtils.isEmpty(this.selectedYearLabel.getText().toString())) {
					selectedIndex = 0;
				} else {
					// The picker index is the position of the selected year in the list; setValue
					// failures fall back to 0.
					selectedIndex = Math.max(0, expiryOptions.indexOf(this.selectedYearLabel.getText().toString()));
				}

				FragmentActivity fragmentActivity = this.getActivity();
				String[] years = (String[]) expiryOptions.toArray(new String[0]);
				SavedListSelectListener selectListener = new SavedListSelectListener(this, expiryOptions);
				Dialog dialog = new Dialog(fragmentActivity, StyleRes.AlertDialogCustom);
				// Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
				// setContentView.
				dialog.requestWindowFeature(1);
				dialog.setContentView(LayoutRes2.long_expiry_dialog);
				dialog.setCancelable(false);
				dialog.getWindow().setDimAmount(0.75F);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				dialog.getWindow().getDecorView().getViewTreeObserver()
						.addOnGlobalLayoutListener(new DialogWidth480DateLayoutListener(dialog, fragmentActivity));
				NumberPicker yearPicker = (NumberPicker) dialog.findViewById(IdRes.yearPiciker);
				TextView okButton = (TextView) dialog.findViewById(IdRes.okBtn);
				TextView cancelButton = (TextView) dialog.findViewById(IdRes.cancelBtn);
				int cornerRadius = AppUtils.getInstance().dpToPx(fragmentActivity.getResources(), 5);
				ShapeDrawableBuilder buttonBackground = new ShapeDrawableBuilder(fragmentActivity);
				buttonBackground.setFillColorRes(ColorRes.aluminium);
				float radius = cornerRadius;
				float[] radii = new float[4];
				radii[0] = radius;
				radii[1] = radius;
				radii[2] = radius;
				radii[3] = radius;
				buttonBackground.cornerRadii = radii;
				buttonBackground.applyDrawable(okButton);
				buttonBackground.applyDrawable(cancelButton);
				TextView titleView = (TextView) dialog.findViewById(IdRes.titleTextView);
				String title = titleView.getText().toString();
				SpannableString underlinedTitle = new SpannableString(title);
				underlinedTitle.setSpan(new UnderlineSpan(), 0, title.length(), 0);
				titleView.setText(underlinedTitle);
				yearPicker.setMinValue(0);
				// The range is 0 to length − 1, with the year strings shown in place of the
				// numbers.
				yearPicker.setMaxValue(years.length - 1);
				yearPicker.setDisplayedValues(years);
				if(selectedIndex != 0) {
					try {
						yearPicker.setValue(selectedIndex);
					} catch (Exception ex) {
						yearPicker.setValue(0);
					}
				}

				yearPicker.setWrapSelectorWheel(false);
				cancelButton.setOnClickListener(new CancelDialogClickListener(dialog, selectListener));
				okButton.setOnClickListener(new NumberPickerConfirmClickListener(dialog, selectListener, yearPicker));
				dialogManager.currentDialog = dialog;
				if(!fragmentActivity.isFinishing()) {
					dialog.show();
				}
			}
		} else if(viewId == R.id.radioBankNifty) {
			// Switches to the second preset symbol for the current exchange. It clears the field,
			// resets expiryDate and the prices, puts a zero placeholder in the spot label and
			// loads results.
			if(this.searchMode == TEXT_MODE_BANKNIFTY) {
				return;
			}

			this.searchMode = TEXT_MODE_BANKNIFTY;
			searchField.getText().clear();
			searchField.clearFocus();
			searchField.setCursorVisible(false);
			cancelRefresh();
			this.setResultsVisible(false);
			if(this.exchange == Exchanges.NF) {
				this.symbol = "BANKNIFTY";
			} else if(this.exchange == Exchanges.BF) {
				this.symbol = "BANKEX";
			} else {
				this.symbol = "GBPINR";
			}

			// The year label and icon are cleared only while yearSelected is false, so a chosen
			// year survives the switch.
			if(!this.yearSelected) {
				this.yearSelected = false;
				this.selectedYearLabel.setText("");
				this.clearYearIcon.setVisibility(View.GONE);
			}

			this.expiryDate = 0;
			if(this.exchange.getValue() % 10 == 3) {
				this.spotPriceView.setText("00.0000");
			} else {
				this.spotPriceView.setText("00.00");
			}

			this.prevSpotPrice = 0f;
			this.spotPrice = 0f;
			this.prevFuturePrice = 0f;
			this.futurePrice = 0f;
			this.loadSearchResults();
		} else if(viewId == R.id.radioIndex) {
			// Free-text mode clears hasSymbol, so refreshFeed will not poll until a scrip is
			// chosen.
			if(this.searchMode == TEXT_MODE_INDX) {
				return;
			}

			this.searchMode = TEXT_MODE_INDX;
			this.cancelRefresh();
			this.hasSymbol = false;
			this.searchField.getText().clear();
			this.searchField.setCursorVisible(true);
		} else if(viewId == R.id.radioNifty) {
			if(this.searchMode == TEXT_MODE_NIFTY) {
				return;
			}

			this.searchMode = TEXT_MODE_NIFTY;
			this.searchField.getText().clear();
			this.searchField.clearFocus();
			this.searchField.setCursorVisible(false);
			this.cancelRefresh();
			this.setResultsVisible(false);
			if(this.exchange == Exchanges.NF) {
				this.symbol = "NIFTY";
			} else if(this.exchange == Exchanges.BF) {
				this.symbol = "SENSEX";
			} else {
				this.symbol = "USDINR";
			}

			// Unlike the other preset, this one also clears selectedFutureToken before loading.
			this.selectedFutureToken = 0;
			if(!this.yearSelected) {
				this.yearSelected = false;
				this.selectedYearLabel.setText("");
				this.clearYearIcon.setVisibility(View.GONE);
			}

			this.expiryDate = 0;
			this.prevSpotPrice = 0f;
			this.spotPrice = 0f;
			this.prevFuturePrice = 0f;
			this.futurePrice = 0f;
			if(this.exchange.getValue() % 10 == 3) {
				this.spotPriceView.setText("00.0000");
			} else {
				this.spotPriceView.setText("00.00");
			}

			this.loadSearchResults();
		} else if(viewId == R.id.txtDPSR) {
			// Only trading-user logins get the confirmation, whose callback class passes an action
			// code to MainActivity.
			if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
				ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true,
						2, new DerivativeSearchFragment$DpsrAction());
			}
		} else if(viewId == R.id.txtNetPosition) {
			if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
				ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true,
						2, new DerivativeSearchFragment$NetPositionAction());
			}
		} else if(viewId == R.id.txtOrderBook) {
			if(CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER) {
				ConfirmationDialogs.getInstance().showConfirmation(ActionType.NONE, true,
						2, new DerivativeSearchFragment$OrderBookAction());
			}
		}

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Binds the views and wires the autocomplete, radios and buttons, then labels the presets
		// and sets exchange from exchangeCode. Other codes hide the radios and use MX. The other
		// methods use these views without null checks, so they must not run before this.
		View rootView = inflater.inflate(R.layout.fragment_derivative_search, container, false);
		searchField = (CustomAutoCompleteTextView) rootView.findViewById(R.id.edtSearchField);
		quickListView = (ListView) rootView.findViewById(R.id.quickList);
		spotPriceView = (CustomTextView) rootView.findViewById(R.id.txtSpotPrice);
		futurePriceView = (CustomTextView) rootView.findViewById(R.id.txtFutureValue);
		listContainer = (LinearLayout) rootView.findViewById(R.id.listContainer);
		expiryListContainer = (RelativeLayout) rootView.findViewById(R.id.expiryListContainer);
		longExpiryDatesList = (RecyclerView) rootView.findViewById(R.id.longExpiryDatesList);
		View longContainer = (LinearLayout) rootView.findViewById(R.id.longContainer);
		selectedYearLabel = (CustomTextView) rootView.findViewById(R.id.selectedYearLabel);
		clearYearIcon = (ImageView) rootView.findViewById(R.id.clearSelectedYear);
		spotDividerView = rootView.findViewById(R.id.spotDividerView);
		futureLabel = (CustomTextView) rootView.findViewById(R.id.lblFuture);
		indexRadio = (RadioButton) rootView.findViewById(R.id.radioIndex);
		niftyRadio = (RadioButton) rootView.findViewById(R.id.radioNifty);
		bankNiftyRadio = (RadioButton) rootView.findViewById(R.id.radioBankNifty);
		RadioButton bankNiftyButton = (RadioButton) rootView.findViewById(R.id.radioBankNifty);
		clearTextIcon = (ImageView) rootView.findViewById(R.id.clearText);
		soptLabel = (CustomTextView) rootView.findViewById(R.id.lblSopt);
		leftArrowIcon = (ImageView) rootView.findViewById(R.id.imgLeft);
		rightArrowIcon = (ImageView) rootView.findViewById(R.id.imgRight);
		View orderBookView = (CustomTextView) rootView.findViewById(R.id.txtOrderBook);
		View netPositionView = (CustomTextView) rootView.findViewById(R.id.txtNetPosition);
		View dpsrView = (CustomTextView) rootView.findViewById(R.id.txtDPSR);
		expiryHintLabel = (CustomTextView) rootView.findViewById(R.id.txtChosseExpiryLabel);
		scTagContainer = (RelativeLayout) rootView.findViewById(R.id.scTagContainer);
		// Suggestions start at the second character, the same length the touch handler checks
		// before showing the drop-down.
		searchField.setThreshold(2);
		searchField.setDropDownVerticalOffset(1);
		DialogManager.getInstance(this.getActivity()).autoCompleteViews.add(searchField);

		// The adapter's own listener does nothing; picks are handled by the item click listener
		// below.
		searchAdapter = new ScripAutoCompleteAdapter(this.activity, this.returnTokenMode, false, this.exchange,
				OptionType.FUT, new DerivativeSearchFragment$NoOpSearchListener());
		searchField.setAdapter(this.searchAdapter);

		searchField.addTextChangedListener(this);
		searchField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// An option pick records its strike, then loadSearchResults runs with the scrip's
				// symbol and token. When isSymbolTradable returns false, polling stops and the
				// order dialog opens; on MX option screens it opens only if options exist.
				// Otherwise, when a strike is set, the first row with that strike is centred and
				// highlighted.
				IScrip scrip = ((ScripSelection) parent.getItemAtPosition(position)).scrip;
				if(scrip instanceof DerivativesScripInfo) {
					DerivativeSearchFragment.this.targetStrike = ((DerivativesScripInfo) scrip).strikePrice;
				} else {
					DerivativeSearchFragment.this.targetStrike = 0.0F;
				}

				DerivativeSearchFragment.this.searchField.getText().clear();
				DerivativeSearchFragment.this.searchField.getText().append(scrip.getTradingSymbol());
				DerivativeSearchFragment.this.selectedFutureToken = scrip.getLotSize();
				DerivativeSearchFragment.this.symbol = scrip.getTradingSymbol();
				AppUtils.getInstance().hideKeyboard(DerivativeSearchFragment.this.activity);
				if(!DerivativeSearchFragment.this.yearSelected) {
					DerivativeSearchFragment.this.clearYearFilter();
				}

				DerivativeSearchFragment.this.prevSpotPrice = 0.0F;
				DerivativeSearchFragment.this.spotPrice = 0.0F;
				DerivativeSearchFragment.this.prevFuturePrice = 0.0F;
				DerivativeSearchFragment.this.futurePrice = 0.0F;
				DerivativeSearchFragment.this.loadSearchResults();
				if(!ScripQueries.getInstance().isSymbolTradable(DerivativeSearchFragment.this.getActivity(), scrip.getExchange().getValue(), scrip.getTradingSymbol(), null)) {
					DerivativeSearchFragment.this.cancelRefresh();
					if(DerivativeSearchFragment.this.exchangeCode == Exchanges.MX.getValue()) {
						if(DerivativeSearchFragment.this.optionType != OptionType.FUT) {
							if(ScripQueries.getInstance().isOptionAvailable(activity, exchange.getValue(), symbol)) {
								OrderDialogLauncher.getInstance().showOrderDialog(DerivativeSearchFragment.this.getActivity(),
										DerivativeSearchFragment.this.getActivity().getSupportFragmentManager(), scrip, "",
										new OrderDialogLauncher.DialogCallback() {
											@Override
											public final void onConfirm() {
												DerivativeSearchFragment.this.refreshFeed();
											}
										}, null);
							}
						} else {
							OrderDialogLauncher.getInstance().showOrderDialog(DerivativeSearchFragment.this.getActivity(),
									DerivativeSearchFragment.this.getActivity().getSupportFragmentManager(), scrip, "",
									new OrderDialogLauncher.DialogCallback() {
										@Override
										public final void onConfirm() {
											DerivativeSearchFragment.this.refreshFeed();
										}
									}, null);
						}
					} else {
						OrderDialogLauncher.getInstance().showOrderDialog(DerivativeSearchFragment.this.getActivity(),
								DerivativeSearchFragment.this.getActivity().getSupportFragmentManager(), scrip, "",
								new OrderDialogLauncher.DialogCallback() {
									@Override
									public final void onConfirm() {
										DerivativeSearchFragment.this.refreshFeed();
									}
								}, null);
					}
				} else if(DerivativeSearchFragment.this.targetStrike > 0.0F) {
					for(int index = 0; index < DerivativeSearchFragment.this.scripRows.size(); index++) {
						if(((DerivativesScripInfo) DerivativeSearchFragment.this.scripRows.get(index).scrip).strikePrice == DerivativeSearchFragment.this.targetStrike) {
							// Same offset as scrollToSelection: 1/10 of the list height above the
							// middle.
							DerivativeSearchFragment.this.quickListView.smoothScrollToPositionFromTop(index, DerivativeSearchFragment.this.quickListView.getHeight() / 2 - DerivativeSearchFragment.this.quickListView.getHeight() / 5 / 2);
							DerivativeSearchFragment.this.quickListAdapter.selectedPosition = index;
							DerivativeSearchFragment.this.quickListAdapter.notifyDataSetChanged();
							return;
						}
					}
				}

			}
		});
		// The count gates the drop-down in the touch handler and is reset on clear and on detach.
		searchAdapter.countListener = new ScripAutoCompleteAdapter.ResultCountListener() {
			@Override
			public final void onCountChanged(int count) {
				DerivativeSearchFragment.this.suggestionCount = count;
			}
		};
		longContainer.setOnClickListener(this);
		this.indexRadio.setOnClickListener(this);
		this.niftyRadio.setOnClickListener(this);
		bankNiftyButton.setOnClickListener(this);
		this.clearTextIcon.setOnClickListener(this);
		this.clearYearIcon.setOnClickListener(this);
		// The Handler is bound to the thread running onCreateView, which is where refreshTask's
		// delayed runs execute.
		this.refreshHandler = new Handler();
		this.setResultsVisible(false);
		this.niftyRadio.setVisibility(View.VISIBLE);
		bankNiftyButton.setVisibility(View.VISIBLE);
		this.indexRadio.setVisibility(View.VISIBLE);
		if(this.exchangeCode == Exchanges.NF.getValue()) {
			this.niftyRadio.setText("NIFTY");
			bankNiftyButton.setText("BANKNIFTY");
			this.exchange = Exchanges.NF;
		} else if(this.exchangeCode == Exchanges.BF.getValue()) {
			this.niftyRadio.setText("SENSEX");
			bankNiftyButton.setText("BANKEX");
			this.exchange = Exchanges.BF;
		} else if(this.exchangeCode == Exchanges.RN.getValue()) {
			this.niftyRadio.setText("USDINR");
			bankNiftyButton.setText("GBPINR");
			this.exchange = Exchanges.RN;
		} else {
			this.niftyRadio.setVisibility(View.GONE);
			bankNiftyButton.setVisibility(View.GONE);
			this.indexRadio.setVisibility(View.GONE);
			this.exchange = Exchanges.MX;
		}

		this.loadRecentSearches();
		this.searchField.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public final boolean onTouch(View touchedView, MotionEvent event) {
				// Action 1 is ACTION_UP. The handler re-enables focus, returns to free-text mode
				// and shows suggestions if there are two or more characters and any suggestions
				// exist, or the recent searches otherwise. Returning false lets the field handle
				// the touch as usual.
				if(1 == event.getAction()) {
					String text = DerivativeSearchFragment.this.searchField.getText().toString().trim();
					DerivativeSearchFragment.this.searchField.setFocusableInTouchMode(true);
					DerivativeSearchFragment.this.searchField.setFocusable(true);
					DerivativeSearchFragment.this.indexRadio.setChecked(true);
					DerivativeSearchFragment.this.searchField.setCursorVisible(true);
					DerivativeSearchFragment.this.searchMode = TEXT_MODE_INDX;
					if(!text.isEmpty() && text.length() >= 2) {
						if(DerivativeSearchFragment.this.suggestionCount > 0 && !DerivativeSearchFragment.this.getActivity().isFinishing()) {
							DerivativeSearchFragment.this.searchField.showDropDown();
						}
					} else {
						DerivativeSearchFragment.this.showRecentSearches();
					}
				}

				return false;
			}
		});
		this.leftArrowIcon.setOnClickListener(this);
		this.rightArrowIcon.setOnClickListener(this);
		// One rounded background builder in the brand colour is applied to all three action views.
		ShapeDrawableBuilder tabBackground = new ShapeDrawableBuilder(this.activity);
		int cornerRadius = AppUtils.getInstance().dpToPx(this.getResources(), 30);
		tabBackground.setFillColorRes(R.color.appBrandColor);
		float radius = cornerRadius;
		float[] radii = new float[4];
		radii[0] = radius;
		radii[1] = radius;
		radii[2] = radius;
		radii[3] = radius;
		tabBackground.cornerRadii = radii;
		tabBackground.applyDrawable(netPositionView);
		tabBackground.applyDrawable(orderBookView);
		tabBackground.applyDrawable(dpsrView);
		orderBookView.setOnClickListener(this);
		netPositionView.setOnClickListener(this);
		dpsrView.setOnClickListener(this);
		return rootView;
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		this.activity = null;
		this.suggestionCount = 0;
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Stops polling while paused. The field text goes to the shared defaultText, which
		// onResume and resetForExchange read.
		this.cancelRefresh();
		if(this.searchField != null) {
			SearchViewUtils.defaultText = this.searchField.getText().toString();
		}

	}

	@Override
	public final void onResume() {
		super.onResume();
		// Putting the saved text back fires onTextChanged, which updates the icon and popup.
		if(this.isAdded() && this.searchField != null) {
			this.searchField.getText().clear();
			this.searchField.append(SearchViewUtils.defaultText);
		}

	}

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
		// Any edit closes the recent-search popup first. An empty field switches the button to its
		// mic state and reopens recent searches in free-text mode. More than two characters
		// dismiss the popup again, and errors from dismiss are ignored.
		int textLength = searchField.getText().toString().trim().length();

		try {
			if(this.recentSearchPopup != null && this.recentSearchPopup.isShowing()) {
				this.recentSearchPopup.dismiss();
			}
		} catch (Exception ex) {
		}

		if(textLength == 0) {
			SearchViewUtils.setMicOrClearIcon(true, this.clearTextIcon);
			if(this.indexRadio.isChecked()) {
				this.showRecentSearches();
			}
		} else {
			SearchViewUtils.setMicOrClearIcon(false, this.clearTextIcon);
			if(textLength > 2) {
				try {
					if(this.recentSearchPopup != null) {
						this.recentSearchPopup.dismiss();
					}
				} catch (Exception ex) {

				}
			}
		}
	}
}
