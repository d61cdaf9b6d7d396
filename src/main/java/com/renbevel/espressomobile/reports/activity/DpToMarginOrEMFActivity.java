/*
 * Shows a two-mode list of holdings that can be transferred. Which report is fetched depends on
 * whether dpLabelView is checked, and each record becomes an inflated row with a checkbox and an
 * editable transfer quantity. requestReport sends the request with this activity as callback, and
 * onResult drops zero-quantity records into holdings or dpHoldings. It then restores any sort
 * order saved in shared preferences and either sorts, which re-renders, or renders directly.
 * Header clicks set sortColumn and route to sortHoldings or sortDpHoldings, which flip sortOrder,
 * draw the header arrow, persist the choice and rebuild the rows together with rowControls.
 */
package com.renbevel.espressomobile.reports.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.cynolin.uao.fragment.MultiActionClickListener;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.reports.model.ReportDpHoldingModel;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.core.AppUtils;
import app.core.FeedApiType;

import app.dialog.DialogManager;

import app.binding.DpRowBinding;
import app.binding.DpToMarginOrEmfBinding;

import dp.margin.DpActionClickListener;
import dp.margin.DpModeChangeListener;
import dp.margin.DpRowCheckListener;

import app.model.AmountRecord;
import app.model.FormInputPair;

import network.NetworkUtils;

import app.orderactions.AfterHaircutAscComparator;
import app.orderactions.AfterHaircutAscHoldingComparator;
import app.orderactions.AfterHaircutDescComparator;
import app.orderactions.AfterHaircutDescHoldingComparator;
import app.orderactions.HoldingTransferQtyComparator;
import app.orderactions.OrderParams;
import app.orderactions.QtyAscComparator;
import app.orderactions.QtyAscHoldingComparator;
import app.orderactions.QtyDescComparator;
import app.orderactions.QtyDescHoldingComparator;
import app.orderactions.ReportResponseHandler;
import app.orderactions.ScripNameAscComparator;
import app.orderactions.ScripNameAscHoldingComparator;
import app.orderactions.ScripNameDescComparator;
import app.orderactions.ScripNameDescHoldingComparator;
import app.orderactions.TransferQtyComparator;

import resources.ResourceHelper;

import account.CustomerSession;

import app.shake.ShakeHandler;

import sorting.ListSorter;

import java.util.ArrayList;

/**
 * Acts as the report callback for both the success and error paths, and as the click listener for
 * the four sortable column headers.
 */
public class DpToMarginOrEMFActivity extends BaseActivity implements ReportResponseHandler.ResultCallback<Object>, View.OnClickListener, ReportResponseHandler.TransferListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds one input and checkbox pair per rendered row, in the same order as the list that was
     * rendered, so index i matches holdings.get(i) or dpHoldings.get(i); every render replaces it.
     */
    public ArrayList<FormInputPair> rowControls;
    /**
     * Set to this in onCreate and used as the Context for inflation, toasts, the network check and
     * the request.
     */
    public DpToMarginOrEMFActivity activity;
    public DpToMarginOrEmfBinding binding;
    /**
     * 0 selects the Asc comparators and 1 the Desc ones; the sort methods read it before
     * updateSortArrow flips it, so starting at 1 the first header click sorts with a Desc
     * comparator and leaves 0 for the next click.
     */
    public byte sortOrder = 1;
    /**
     * -1 means no column chosen; 0 to 3 stand for the scrip name, quantity, after-haircut and
     * transfer headers, in the order used by onClick and applySavedSort.
     */
    public byte sortColumn = -1;
    /**
     * Records from the 9001 result that have a positive quantity; starts empty so the size checks
     * in sortHoldings work before any result arrives.
     */
    public ArrayList<AmountRecord> holdings;
    /**
     * Records from the 9053 result that have a positive pledgedQty.
     */
    public ArrayList<ReportDpHoldingModel> dpHoldings;
    /**
     * isFirstLoad is true from onCreate until the end of the first handled result, and while it is
     * true every rendered row is pre-checked with its full quantity.
     */
    public boolean isFirstLoad, isEmptyShown;
    public boolean isReady;
    public boolean isLoaded;
    /**
     * True only between restoring a stored sort in onResult and the end of the sort that applies
     * it, so that sort keeps the stored order instead of toggling it.
     */
    public boolean hasSavedSort;
    /**
     * Size of the filtered list from the first result; when it is 0, a transfer-column sort
     * returns before doing anything.
     */
    public int initialCount;
    public int counter = 0;
    /**
     * Read from the "isEMF" intent extra; it picks the screen title and is passed to the layout as
     * margin mode.
     */
    public boolean isEmf;
    /**
     * Kept so onBackPressed can set the same title again.
     */
    public String title = "";


    /**
     * Rebuilds the whole row list from holdings: clears the container, creates a new rowControls,
     * inflates one row per record and sums each amount into the total label. A null or empty list
     * hides the rows and summary, shows the empty view and unchecks select-all.
     */
    public final void renderHoldings() {
        try {
            System.currentTimeMillis();
            binding.rowsContainer.removeAllViews();
            rowControls = new ArrayList<>();
            if (holdings != null && holdings.size() != 0) {
                binding.rowsContainer.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
                binding.summaryLayout.setVisibility(View.VISIBLE);
                // Select-all starts checked on the first load to match the rows that are
                // pre-checked below.
                if (isFirstLoad)
                    binding.selectAllCheckbox.setChecked(true);

                DpRowBinding rowView;
                // Example: amounts 100.5 and 49.5 add up to 150.0, which is shown as 150.00 after
                // formatting to two digits.
                float totalAmount = 0;
                int valCount = holdings.size();
                AmountRecord item;
                int index;
                for (int i = 0; i < valCount; i++) {
                    rowView = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_dp_to_margin, null, false, null);
                    item = holdings.get(i);
                    rowView.scripName.setText(item.name);
                    // A single line with a marquee and a repeat limit of -1 scrolls long scrip
                    // names endlessly instead of wrapping them.
                    rowView.scripName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    rowView.scripName.setSingleLine(true);
                    rowView.scripName.setHorizontallyScrolling(true);
                    rowView.scripName.setMarqueeRepeatLimit(-1);
                    rowView.quantity.setText(String.valueOf(item.quantity));
                    totalAmount += (holdings.get(i).amount);
                    rowView.amount.setText(AppUtils.getInstance().formatFloatDigits(holdings.get(i).amount, 2));
                    // On the first load each record is marked selected and its note set to its
                    // full quantity, so 25 becomes "25". Later renders, such as after a sort, read
                    // valid and note back from the record, so the user's choices and edits
                    // survive.
                    if (isFirstLoad) {
                        item.valid = true;
                        item.note = String.valueOf(item.quantity);
                    }
                    // The checkbox state decides whether the quantity field can be edited.
                    rowView.checkbox.setChecked(item.valid);
                    rowView.input.setEnabled(item.valid);
                    rowView.input.setText(item.note);
                    rowView.checkbox.setOnClickListener(new DpRowCheckListener(this, i, rowView));
                    index = i;
                    // A final copy of the loop index is captured by the watcher; it stays aligned
                    // with holdings because every sort rebuilds all rows and watchers.
                    final int rowIndex = index;
                    rowView.input.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Empty text clears the note. A number above the row's quantity shows
                            // a toast, hides the keyboard and clears both the note and the field;
                            // otherwise the typed text becomes the note. Example: with quantity
                            // 10, typing "12" is rejected, while "8" is stored.
                            if (!s.toString().isEmpty()) {
                                if (Long.parseLong(s.toString()) > holdings.get(rowIndex).quantity) {
                                    AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, activity.getResources().getString(R.string.dp_to_margin_msg));
                                    AppUtils.getInstance().hideKeyboard(activity);
                                    holdings.get(rowIndex).note = "";
                                    // Clearing the field fires this watcher again with empty text,
                                    // which takes the else branch and clears the note once more.
                                    rowControls.get(rowIndex).input.setText("");
                                } else {
                                    holdings.get(rowIndex).note = s.toString();
                                }
                            } else
                                holdings.get(rowIndex).note = "";
                        }
                    });
                    // Added in loop order, so its position matches the row index captured by the
                    // watcher above.
                    rowControls.add(new FormInputPair(rowView.input, rowView.checkbox));
                    binding.rowsContainer.addView(rowView.getRoot());
                    binding.rowsContainer.invalidate();
                }
                binding.totalText.setText(AppUtils.getInstance().formatFloatDigits(totalAmount, 2));
                System.currentTimeMillis();
            } else {
                // With no rows, select-all is unchecked and only the empty view is shown.
                binding.rowsContainer.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.summaryLayout.setVisibility(View.GONE);
                binding.selectAllCheckbox.setChecked(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same rebuild as renderHoldings, but for dpHoldings: it shows pledgedQty, marketValue and
     * isPledged, and keeps the edited quantity in transferQty. Each amount cell shows marketValue
     * unformatted, while the total is formatted to two digits.
     */
    public final void renderDpHoldings() {
        try {
            System.currentTimeMillis();
            binding.rowsContainer.removeAllViews();
            rowControls = new ArrayList<>();
            if (dpHoldings != null && dpHoldings.size() != 0) {
                binding.rowsContainer.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
                binding.summaryLayout.setVisibility(View.VISIBLE);
                if (isFirstLoad)
                    binding.selectAllCheckbox.setChecked(true);

                DpRowBinding rowView;
                float totalAmount = 0;
                int valCount = dpHoldings.size();
                ReportDpHoldingModel item;
                int index;
                for (int i = 0; i < valCount; i++) {
                    rowView = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_dp_to_margin, null, false, null);
                    item = dpHoldings.get(i);
                    rowView.scripName.setText(item.scripName);
                    rowView.scripName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    rowView.scripName.setSingleLine(true);
                    rowView.scripName.setHorizontallyScrolling(true);
                    rowView.scripName.setMarqueeRepeatLimit(-1);
                    rowView.quantity.setText(String.valueOf(item.pledgedQty));
                    rowView.amount.setText(String.valueOf(item.marketValue));
                    totalAmount += (item.marketValue);
                    // The first load selects each row and fills in its full pledged quantity;
                    // later renders reuse the stored isPledged and transferQty.
                    if (isFirstLoad) {
                        item.isPledged = true;
                        item.transferQty = String.valueOf(item.pledgedQty);
                    }
                    rowView.checkbox.setChecked(item.isPledged);
                    rowView.input.setEnabled(item.isPledged);
                    rowView.input.setText(item.transferQty);
                    // The row checkbox listener here is MultiActionClickListener, given the row
                    // index and row binding, while renderHoldings uses DpRowCheckListener.
                    rowView.checkbox.setOnClickListener(new MultiActionClickListener(this, i, rowView));
                    index = i;
                    final int rowIndex = index;
                    rowView.input.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!s.toString().isEmpty()) {
                                // Same check as for holdings, but against pledgedQty and with the
                                // margin-to-DP message.
                                if (Long.parseLong(s.toString()) > dpHoldings.get(rowIndex).pledgedQty) {
                                    AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, activity.getResources().getString(R.string.margin_to_dp_msg));
                                    AppUtils.getInstance().hideKeyboard(activity);
                                    dpHoldings.get(rowIndex).transferQty = "";
                                    rowControls.get(rowIndex).input.setText("");
                                } else {
                                    dpHoldings.get(rowIndex).transferQty = s.toString();
                                }
                            } else
                                dpHoldings.get(rowIndex).transferQty = "";
                        }
                    });
                    rowControls.add(new FormInputPair(rowView.input, rowView.checkbox));
                    binding.rowsContainer.addView(rowView.getRoot());
                    binding.rowsContainer.invalidate();
                }
                binding.totalText.setText(AppUtils.getInstance().formatFloatDigits(totalAmount, 2));
                System.currentTimeMillis();
            } else {
                binding.rowsContainer.setVisibility(View.GONE);
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.summaryLayout.setVisibility(View.GONE);
                binding.selectAllCheckbox.setChecked(false);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Sends one of two report requests with this activity as the callback for onResult or onError.
     * Without a network it only stops the refresh spinner and shows the no-network alert.
     */
    public final void requestReport() {
        try {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                OrderParams params = new OrderParams();

                // A checked dpLabelView selects the report handled as event 9001; otherwise the
                // report handled as event 9053 is requested. These are the same values written
                // into disclosedQty here.
                if (binding.dpLabelView.isChecked()) {
                    // The customer id is parsed into marketProtection only when it is not the
                    // "N/A" marker.
                    if (!CustomerSession.getInstance().customerId.equals("N/A"))
                        params.marketProtection = Long.parseLong(CustomerSession.getInstance().customerId);
                    params.disclosedQty = 9001;
                    // The bit-value string for this API supplies two fields: quantity gets
                    // NetworkUtils.countBits of the string, and productType gets its length.
                    String item = FeedApiType.getBitValue(FeedApiType.API_REPORT_DP_TO_MARGIN);
                    params.quantity = NetworkUtils.countBits(item);
                    params.productType = item.length();
                    new ReportResponseHandler().sendRequest(activity, "https://mobile.example/skleap/service/report/getLeapDpsrDpReport", params, this);
                } else {
                    // This branch also sends the login id as symbol.
                    params.symbol = CustomerSession.getInstance().loginId;
                    if (!CustomerSession.getInstance().customerId.equals("N/A"))
                        params.marketProtection = Long.parseLong(CustomerSession.getInstance().customerId);
                    params.disclosedQty = 9053;
                    String item = FeedApiType.getBitValue(FeedApiType.API_REPORT_DP_HOLDING_REPORT);
                    params.quantity = NetworkUtils.countBits(item);
                    params.productType = item.length();
                    new ReportResponseHandler().sendRequest(activity, "https://mobile.example/skleap/service/report/getLeapOrderReport", params, this);
                }
            } else {
                // No request is sent on this path, so the spinner is stopped here rather than in a
                // callback.
                binding.refreshLayout.setRefreshing(false);
                DialogManager.getInstance(activity).showNoNetworkAlert();
            }
        } catch (
                Exception e) {
        }
    }

    /**
     * Binds the layout, creates empty lists, sets the title from the isEMF extra, then wires the
     * header, refresh, select-all, mode-switch and action listeners before the first
     * requestReport.
     */
    @Override
    @SuppressWarnings("all")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
        binding = DataBindingUtil.setContentView(this, R.layout.layout_dp_to_margin_or_emf);
        activity = this;
        holdings = new ArrayList<>(0);
        dpHoldings = new ArrayList<>(0);
        setSupportActionBar((Toolbar) binding.toolbar);
        configureToolbar(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing extra leaves isEmf false, which gives the dpMardp title.
            isEmf = bundle.getBoolean("isEMF", false);
        }
        if (isEmf) {
            setTitle(title = getResources().getString(R.string.dpEmfdp));
        } else {
            setTitle(title = getResources().getString(R.string.dpMardp));

        }
        binding.setMarginMode(isEmf);

        binding.scripNameHeader.setOnClickListener(this);
        binding.qtyHeader.setOnClickListener(this);
        binding.afterHaircutHeader.setOnClickListener(this);
        binding.transferHeader.setOnClickListener(this);

        // Must be set before requestReport so the first result pre-selects every row.
        isFirstLoad = true;
        binding.refreshLayout.setOnRefreshListener(() -> requestReport());
        // A pull starts a refresh only when the child cannot scroll further up, meaning
        // canScrollVertically(-1) is false.
        binding.refreshLayout.setOnChildScrollUpCallback((parent, child) -> child != null && child.canScrollVertically(-1));
        binding.selectAllCheckbox.setChecked(true);
        // Select-all and the action button share DpActionClickListener and differ only by the
        // second argument, 0 or 1.
        binding.selectAllCheckbox.setOnClickListener(new DpActionClickListener(this, 0));
        binding.modeSwitch.setOnCheckedChangeListener(new DpModeChangeListener(this));
        binding.actionButton.setOnClickListener(new DpActionClickListener(this, 1));
        requestReport();
    }


    /**
     * Registers the shake handler on each resume, paired with the unregister in onPause, and
     * applies the font scale reset again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            ShakeHandler.instance.register(this, getSupportFragmentManager());
        } catch (Exception e) {
        }
        AppUtils.getInstance().resetFontScale(this, new Configuration(getResources().getConfiguration()));
    }


    @Override
    public final void onPause() {
        super.onPause();
        try {
            ShakeHandler.sensorManager.unregisterListener(ShakeHandler.shakeListener);
        } catch (Exception e) {
        }
    }

    /**
     * Stops progress and refreshing, removes the rows, sets the total to "0.00" and shows the
     * empty view. holdings and dpHoldings are left as they were.
     */
    @Override
    public final void onError(String message) {
        try {
            AppUtils.getInstance().dismissProgress();
            binding.refreshLayout.setRefreshing(false);
            binding.rowsContainer.removeAllViews();
            binding.totalText.setText("0.00");
            binding.rowsContainer.setVisibility(View.GONE);
            binding.summaryLayout.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }


    /**
     * Progress and refreshing stop before the try, so they end whatever event id arrives.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void onResult(int eventId, Object result) {
        AppUtils.getInstance().dismissProgress();
        binding.refreshLayout.setRefreshing(false);
        try {
            // Event 9001 fills holdings and event 9053 fills dpHoldings; any other id only clears
            // isFirstLoad.
            if (eventId == 9001) {
                holdings = new ArrayList<>(0);
                for (AmountRecord rec : (ArrayList<AmountRecord>) result) {
                    // Records with a quantity of 0 or less are dropped; quantities 5, 0 and 3 give
                    // two rows.
                    if (rec.quantity > 0)
                        holdings.add(rec);
                }
                // initialCount is captured only from the first result, so refreshes do not change
                // it.
                if (isFirstLoad)
                    initialCount = holdings.size();
                // The stored array holds the order at index 0 and the column at index 1, as
                // written by updateSortArrow under this key.
                byte record[] = CommonSharedPrefs.getInstance(this).getReportSortOrder("dpPledgeReportColumn");
                if (record != null) {
                    hasSavedSort = true;
                    sortOrder = record[0];
                    sortColumn = record[1];
                }
                // sortColumn can also hold a column clicked earlier in this session when nothing
                // is stored; with -1 the list renders unsorted.
                if (sortColumn != -1)
                    applySavedSort(eventId);
                else
                    renderHoldings();

            } else if (eventId == 9053) {
                ArrayList<ReportDpHoldingModel> resultVal = (ArrayList<ReportDpHoldingModel>) result;
                // Rebuilt from scratch on each result, so a refresh replaces earlier edits.
                dpHoldings = new ArrayList<>();
                int valCount = resultVal.size();
                for (int i = 0; i < valCount; i++) {
                    if (resultVal.get(i).pledgedQty > 0)
                        dpHoldings.add(resultVal.get(i));
                }
                if (isFirstLoad)
                    initialCount = dpHoldings.size();
                byte record[] = CommonSharedPrefs.getInstance(this).getReportSortOrder("pledgeDPReportColumn");
                if (record != null) {
                    hasSavedSort = true;
                    sortOrder = record[0];
                    sortColumn = record[1];
                }
                if (sortColumn != -1)
                    applySavedSort(eventId);
                else
                    renderDpHoldings();

            }
            // From here on, renders keep the user's checkbox and quantity choices instead of
            // pre-selecting every row.
            isFirstLoad = false;

        } catch (Exception e) {
        }
    }

    // Sorts by the stored column for the report identified by eventId
    public final void applySavedSort(int eventId) {
        // Maps the column number back to its header so the regular sort path runs. A value outside
        // 0 to 3 matches no case and leaves the list unrendered.
        switch (sortColumn) {
            case 0:
                if (eventId == 9001) {
                    sortHoldings(binding.scripNameHeader);
                } else {
                    sortDpHoldings(binding.scripNameHeader);
                }
                break;
            case 1:
                if (eventId == 9001) {
                    sortHoldings(binding.qtyHeader);
                } else {
                    sortDpHoldings(binding.qtyHeader);
                }
                break;
            case 2:
                if (eventId == 9001) {
                    sortHoldings(binding.afterHaircutHeader);
                } else {
                    sortDpHoldings(binding.afterHaircutHeader);
                }
                break;
            case 3:
                if (eventId == 9001) {
                    sortHoldings(binding.transferHeader);
                } else {
                    sortDpHoldings(binding.transferHeader);
                }
                break;
        }
    }

    /**
     * The title is set again after the default back handling.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        setTitle(title);
    }

    /**
     * Home calls onBackPressed, and the superclass result is still returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sets sortColumn before sorting so updateSortArrow stores the clicked column; dpLabelView
     * decides which list is sorted.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvScripName:
                sortColumn = 0;
                if (binding.dpLabelView.isChecked()) {
                    sortHoldings(binding.scripNameHeader);
                } else {
                    sortDpHoldings(binding.scripNameHeader);
                }
                break;
            case R.id.tvDpOrMarginQty:
                sortColumn = 1;
                if (binding.dpLabelView.isChecked()) {
                    sortHoldings(binding.qtyHeader);
                } else {
                    sortDpHoldings(binding.qtyHeader);
                }
                break;
            case R.id.tvAfterHairCut:
                sortColumn = 2;
                if (binding.dpLabelView.isChecked()) {
                    sortHoldings(binding.afterHaircutHeader);
                } else {
                    sortDpHoldings(binding.afterHaircutHeader);
                }
                break;
            case R.id.tvTransfer:
                sortColumn = 3;
                if (binding.dpLabelView.isChecked()) {
                    sortHoldings(binding.transferHeader);
                } else {
                    sortDpHoldings(binding.transferHeader);
                }
                break;
        }
    }

    /**
     * Puts the unselected arrow on all four headers, sharing one Drawable instance, before the
     * chosen header gets its own arrow.
     */
    public final void resetSortArrows() {
        Resources resources = getResources();
        ThreadLocal<TypedValue> typedValue = ResourceHelper.tempTypedValue;
        Drawable bothArrow = ResourceHelper.DrawableLoader.getDrawable(resources, R.drawable.both_unselected_arrow, null);
        binding.scripNameHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothArrow, null);
        binding.qtyHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothArrow, null);
        binding.afterHaircutHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothArrow, null);
        binding.transferHeader.setCompoundDrawablesWithIntrinsicBounds(null, null, bothArrow, null);
    }

    /**
     * With hasSavedSort the arrow follows the stored order without changing it: 1 draws the desc
     * arrow and 0 the asc arrow. Otherwise it toggles: 1 draws asc and becomes 0, and 0 draws desc
     * and becomes 1. Either way it saves the order and column under the sortType key.
     */
    public final void updateSortArrow(CustomTextView header, String sortType) {
        Resources resources = getResources();
        ThreadLocal<TypedValue> typedValue = ResourceHelper.tempTypedValue;
        Drawable ascArrow = ResourceHelper.DrawableLoader.getDrawable(resources, R.drawable.asc_arrow, null);
        Drawable decArrow = ResourceHelper.DrawableLoader.getDrawable(getResources(), R.drawable.desc_arrow, null);
        if (hasSavedSort) {
            if (sortOrder == 1) {
                header.setCompoundDrawablesWithIntrinsicBounds(null, null, decArrow, null);
            } else {
                header.setCompoundDrawablesWithIntrinsicBounds(null, null, ascArrow, null);
            }
        } else {
            if (sortOrder == 1) {
                header.setCompoundDrawablesWithIntrinsicBounds(null, null, ascArrow, null);
                sortOrder = 0;
            } else {
                header.setCompoundDrawablesWithIntrinsicBounds(null, null, decArrow, null);
                sortOrder = 1;
            }
        }
        CommonSharedPrefs.getInstance(this).saveReportSortOrder(sortType, sortOrder, sortColumn);
    }

    /**
     * Sorts holdings by the clicked header using sortOrder, then draws the arrow, saves the choice
     * and re-renders. Example: a stored {0, 2} sorts with AfterHaircutAscHoldingComparator, draws
     * the asc arrow, saves {0, 2} again and clears hasSavedSort.
     */
    public final void sortHoldings(CustomTextView header) {
        //Sorting is not required if the list contains 1 or fewer items
        if (holdings.size() > 1) {
            // Returns without sorting, drawing an arrow or rendering.
            if (initialCount == 0 && header == binding.transferHeader) return;
            // A restored sort keeps whatever arrows are drawn; a click clears them all first.
            if (!hasSavedSort)
                resetSortArrows();
            switch (header.getId()) {
                case R.id.tvScripName:
                    try {
                        if (sortOrder == 0) {
                            if (holdings.size() > 1)
                                ListSorter.sort(holdings, new ScripNameAscHoldingComparator<>());
                        } else {
                            if (holdings.size() > 1)
                                ListSorter.sort(holdings, new ScripNameDescHoldingComparator<>());
                        }
                    } catch (Exception e) {
                    }
                    break;
                case R.id.tvDpOrMarginQty:
                    try {
                        if (sortOrder == 0) {
                            if (holdings.size() > 1)
                                ListSorter.sort(holdings, new QtyAscHoldingComparator<>());
                        } else {
                            if (holdings.size() > 1)
                                ListSorter.sort(holdings, new QtyDescHoldingComparator<>());
                        }
                    } catch (Exception e) {
                    }
                    break;
                case R.id.tvAfterHairCut:
                    try {
                        if (sortOrder == 0) {
                            if (holdings.size() > 1)
                                ListSorter.sort(holdings, new AfterHaircutAscHoldingComparator<>());
                        } else {
                            if (holdings.size() > 1)
                                ListSorter.sort(holdings, new AfterHaircutDescHoldingComparator<>());
                        }
                    } catch (Exception e) {
                    }
                    break;
                case R.id.tvTransfer:
                    try {
                        // The transfer comparator takes sortOrder directly instead of being chosen
                        // by an if on it.
                        ListSorter.sort(holdings, new TransferQtyComparator(sortOrder));
                    } catch (Exception e) {
                    }
                    break;
            }
        }
        // Runs even for lists of 0 or 1 items, so the arrow still flips, the choice is saved and
        // the rows are rendered.
        updateSortArrow(header, "dpPledgeReportColumn");
        renderHoldings();
        // Cleared so the next header click toggles the order instead of reapplying the stored one.
        hasSavedSort = false;
    }

    /**
     * Mirrors sortHoldings for dpHoldings, using the model comparators and the separate
     * "pledgeDPReportColumn" key, so each report keeps its own stored sort.
     */
    public final void sortDpHoldings(CustomTextView header) {
        //Sorting is not required if the list contains 1 or fewer items
        if (dpHoldings.size() > 1) {
            // Uses the same initialCount as the other list, since onResult sets it from whichever
            // list arrives first.
            if (initialCount == 0 && header == binding.transferHeader) return;
            if (!hasSavedSort)
                resetSortArrows();
            switch (header.getId()) {
                case R.id.tvScripName:
                    try {
                        if (sortOrder == 0) {
                            if (dpHoldings.size() > 1)
                                ListSorter.sort(dpHoldings, new ScripNameAscComparator<>());
                        } else {
                            if (dpHoldings.size() > 1)
                                ListSorter.sort(dpHoldings, new ScripNameDescComparator<>());
                        }
                    } catch (Exception e) {
                    }
                    break;
                case R.id.tvDpOrMarginQty:
                    try {
                        if (sortOrder == 0) {
                            if (dpHoldings.size() > 1)
                                ListSorter.sort(dpHoldings, new QtyAscComparator<>());
                        } else {
                            if (dpHoldings.size() > 1)
                                ListSorter.sort(dpHoldings, new QtyDescComparator<>());
                        }
                    } catch (Exception e) {
                    }
                    break;
                case R.id.tvAfterHairCut:
                    try {
                        if (sortOrder == 0) {
                            if (dpHoldings.size() > 1)
                                ListSorter.sort(dpHoldings, new AfterHaircutAscComparator<>());
                        } else {
                            if (dpHoldings.size() > 1)
                                ListSorter.sort(dpHoldings, new AfterHaircutDescComparator<>());
                        }
                    } catch (Exception e) {
                    }
                    break;
                case R.id.tvTransfer:
                    try {
                        // As with holdings, the transfer comparator receives sortOrder itself.
                        ListSorter.sort(dpHoldings, new HoldingTransferQtyComparator(sortOrder));
                    } catch (Exception e) {
                    }
                    break;
            }
        }
        // Saved under this list's key, which onResult reads back for the 9053 event.
        updateSortArrow(header, "pledgeDPReportColumn");
        renderDpHoldings();
        hasSavedSort = false;
    }

    /**
     * The font scale is reset on each configuration change, as in onCreate and onResume.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(this, new Configuration(newConfig));
    }
}
