/*
 * Backs a scrip search-as-you-type list. A Filter turns typed text into matching scrips, chosen by
 * exchange and option type through the local database helpers, and getView draws each match as a
 * row with a name, an exchange label, an optional badge, a price and a checkbox. Filtering runs on
 * the Filter's worker thread and hands its rows to publishResults on the UI thread, which fills
 * filteredItems. allScrips keeps the last non-empty result set, while selectedKeys holds
 * comma-separated token strings that both the filter and checkbox clicks edit and report through
 * SelectionListener. Prices come from feedList, set separately and matched to rows by position.
 */
package app.search;

import android.app.Activity;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.feedInfo.FeedList;
import com.renbevel.genericmodule.scripmaster.models.CashScripInfo;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;
import app.scrip.ScripSelection;
import app.scripmaster.LpDatabaseHelper;
import app.scripmaster.ScripQueries;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ScripAutoCompleteAdapter extends BaseAdapter implements Filterable {

    /**
     * Gets the scrip just pre-selected, checked or unchecked, or null when a new search starts,
     * together with the token string as it stands after the change.
     */
    public interface SelectionListener {
        void onScripSelected(IScrip scrip, String tokenString);
        void onKeysChanged(String tokenString);
    }

    /**
     * Gets the row count after every published result, including zero when the list is cleared.
     */
    public interface ResultCountListener {
        void onCountChanged(int count);
    }

    /**
     * Rows currently shown, as ScripSelection objects; only publishResults replaces its contents.
     */
    public ArrayList filteredItems = new ArrayList(0);
    public ArrayList feedList = new ArrayList();
    /**
     * Each filter run replaces this with the keys it built, and checkbox clicks then edit it in
     * place; volatile because the worker thread writes it and the UI thread reads it.
     */
    public volatile StringBuilder selectedKeys = new StringBuilder();

    public String lastQuery = "";
    public Activity activity;
    public LayoutInflater inflater;
    public boolean showCheckboxes;
    public boolean useDbSearch;
    public Exchanges exchange;
    public OptionType optionType;
    /**
     * Last non-empty result set; an empty search returns it again, so the list keeps its old rows
     * instead of going blank.
     */
    public volatile ArrayList allScrips = new ArrayList<>();
    public final SelectionListener selectionListener;
    /**
     * Lot-size values of checked rows, one entry per value.
     */
    public ArrayList<Integer> selectedTokens;
    public ShapeDrawableBuilder badgeStyler;

    public ScripAutoCompleteAdapter(Activity activity, boolean showCheckboxes,
                                    boolean useDbSearch, Exchanges exchanges,
                                    OptionType optionType,
                                    SelectionListener selectionListener) {
        this.activity = activity;
        this.showCheckboxes = showCheckboxes;
        this.useDbSearch = useDbSearch;
        this.exchange = exchanges;
        this.selectionListener = selectionListener;
        this.optionType = optionType;
        this.inflater = LayoutInflater.from(activity);
        selectedTokens = new ArrayList<>();
        allScrips = new ArrayList<>();
        // Badge corners use an 18 dp radius converted to pixels for this device, so the pill shape
        // scales with screen density.
        int radius = AppUtils.getInstance().dpToPx(activity.getResources(), 18);
        badgeStyler = new ShapeDrawableBuilder(activity);
        badgeStyler.setFillColorRes(R.color.appBrandColor);
        badgeStyler.cornerRadii = new float[]{radius, radius, radius, radius};

    }

    public ResultCountListener countListener;

    @Override
    public ScripSelection getItem(int i) {
        return (ScripSelection) filteredItems.get(i);
    }

    /**
     * Only stores the new filters and drops allScrips, so an empty search under them cannot fall
     * back to rows found under the old ones; nothing is re-filtered or redrawn here.
     */
    public void updateFilters(Exchanges exchanges, OptionType optionType) {
        this.optionType = optionType;
        exchange = exchanges;

        allScrips = new ArrayList();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * reach the rows until this is called again.
     */
    public void setFeedList(ArrayList<FeedList> feedList) {
        this.feedList.clear();
        this.feedList.addAll(feedList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public android.widget.Filter getFilter() {
        android.widget.Filter filter = new android.widget.Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The search field hands on its text as typed (an Editable).
                lastQuery = constraint == null ? null : constraint.toString();
                // Text of one character or less after trimming gives an empty result with count 0,
                // and publishResults then clears the list; for example " a " trims to "a" and
                // stops here.
                if (constraint == null || constraint.toString().trim().length() <= 1) {
                    return new FilterResults();
                }
                List dataList;
                // NONE means a search across all exchanges, handled by a single query helper.
                if (exchange == Exchanges.NONE) {
                    dataList = ScripQueries.getInstance().searchScrips(activity,
                            constraint.toString().trim());
                } else if (useDbSearch) {
                    // cash and mutual fund scrips matched on symbol, code, company or alias name
                    String key = constraint.toString().trim();
                    Exchanges cashExchange = exchange;
                    ArrayList cashScrips = new ArrayList();
                    // Only NC has its own table; every other exchange with DB search reads
                    // BCDravaBex.
                    String table = cashExchange == Exchanges.NC ? "NCDravaBex" : "BCDravaBex";
                    // The four placeholders bind symbol, scripcode, companyname and aliasname;
                    // only rows whose inst_type contains N, Y or MF are returned.
                    String sql = "select distinct scripcode, sm.symbol , companyname from " + table
                            + " sm  join CompanyMaster cm on sm.symbol = cm.symbol "
                            + " where (inst_type like '%N%' or inst_type like '%Y%' or inst_type like '%MF%')"
                            + " and (sm.symbol like ? or scripcode like ? or companyname like ?"
                            + " or aliasname like ?) order by sm.symbol";
                    // Symbol, company and alias get substring matches, so "INF" becomes "%INF%";
                    // scripcode is bound to the bare key, so it matches only the whole text.
                    String likeKey = "%" + key + "%";
                    Cursor cursor = null;
                    try {
                        cursor = LpDatabaseHelper.getInstance(activity).getReadableDatabase()
                                .rawQuery(sql, new String[]{likeKey, key, likeKey, likeKey});
                        if (cursor.moveToFirst()) {
                            do {
                                CashScripInfo info = new CashScripInfo();
                                info.scripCode = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
                                info.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                                info.companyName = cursor.getString(cursor.getColumnIndex("COMPANYNAME"));
                                // Every row is tagged with the adapter's current exchange, not
                                // with an exchange read from the table.
                                info.exchange = cashExchange;
                                cashScrips.add(info);
                            } while (cursor.moveToNext());
                        }
                    } catch (Exception e) {
                    } finally {
                        ScripQueries.closeCursor(cursor);
                    }
                    dataList = cashScrips;
                } else if (optionType != OptionType.FUT){//Derivatives Search
                    // if the text searched is of the format <SYMBOL> <STRIKE> then
                    // it indicates that we've to search with this strike price
                    String input = constraint.toString().trim();
                    // A space selects among three cases. "NIFTY 18000" searches strike 18000 for
                    // symbol NIFTY. For other spaced text, MX searches futures and every other
                    // exchange passes the whole text with strike -1.
                    if (input.contains(" ")) {
                        String[] inputs = input.split(" ");
                        if(inputs.length == 2 && TextUtils.isDigitsOnly(inputs[1])) {
                            dataList = ScripQueries.getInstance()
                                .getScripsByStrike(activity, inputs[0].
                                    toUpperCase(Locale.US), Integer.parseInt(inputs[1]), exchange);
                        }
                        else {
                            if(exchange == Exchanges.MX) {
                                dataList = ScripQueries.getInstance()
                                    .getFutureScrips(activity, exchange.getValue(), input);
                            }
                            else {
                                dataList = ScripQueries.getInstance().
                                    getScripsByStrike(activity, input
                                            .toUpperCase(Locale.US),-1, exchange);
                            }
                        }
                    }
                    else if(TextUtils.isDigitsOnly(input)) {
                        // search by strike price only
                        dataList = ScripQueries.getInstance().
                            getScripsByStrike(activity, null, Integer.parseInt(input), exchange);

                    }
                    else {
                        // A single word that is not all digits searches futures by that text.
                        dataList = ScripQueries.getInstance()
                                .getFutureScrips(activity, exchange.getValue(), input);
                    }
                } else {
                    // With FUT selected, every text goes to the futures search, whatever its form.
                    dataList = ScripQueries.getInstance()
                            .getFutureScrips(activity, exchange.getValue(),
                                    constraint.toString().trim());
                }
                // Keys start empty on each run, so earlier pre-selections don't carry into the new
                // result.
                StringBuilder keys = new StringBuilder();
                if (selectionListener != null) {
                    // A null scrip with empty keys tells the listener a new search has begun.
                    selectionListener.onScripSelected(null, keys.toString());
                }
                if(dataList.size() != 0) {
                    ArrayList arrayList = new ArrayList();
                    for (Object object : dataList) {
                        ScripSelection scripSelection = new ScripSelection();
                        IScrip scripInfo = (IScrip) object;
                        scripSelection.scrip = scripInfo;
                        // A row is pre-checked only when checkboxes are shown, the exchange is NC,
                        // BC or NONE, and the typed text equals the instrument name ignoring case.
                        if(showCheckboxes && (exchange == Exchanges.NC ||
                                exchange == Exchanges.BC || exchange == Exchanges.NONE) &&
                                constraint.toString().trim().equalsIgnoreCase(scripInfo.getInstrumentName())) {
                            scripSelection.selected = true;
                            // The token is the exchange value followed by the lot size and
                            // "@0000"; for example, an exchange value "X" with lot size 500 gives
                            // "X500@0000".
                            String tokenString = scripInfo.getExchange().getValue()+
                                    String.valueOf(scripInfo.getLotSize()) + "@" + "0000";
                            if(keys.length() == 0) {
                                keys.append(tokenString);
                            } else {
                                keys.append(",").append(tokenString);
                            }
                            selectionListener.onScripSelected(scripInfo, keys.toString());
                        }
                        arrayList.add(scripSelection);
                    }
                    // The copy in allScrips becomes the fallback for a later search that finds
                    // nothing.
                    allScrips = new ArrayList(arrayList);
                    selectedKeys = keys;
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = arrayList;
                    filterResults.count = arrayList.size();
                    return filterResults;
                } else {
                    // No matches: the previous allScrips rows are published again with the fresh,
                    // empty keys.
                    selectedKeys = keys;
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = allScrips;
                    filterResults.count = allScrips.size();
                    return filterResults;
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; the list is emptied first, so a zero count leaves no
                // rows.
                filteredItems.clear();
                if (results != null && results.count > 0) {
                    filteredItems.addAll((List) results.values);
                }
                notifyDataSetChanged();
                if (countListener != null) countListener.onCountChanged(filteredItems.size());
            }
        };
        return filter;
    }


    @Override
    public long getItemId(int position) {
        // A row's id is just its position, so ids change whenever the filtered list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View rowView = convertView;
        // A recycled row reuses the holder stored in its tag, which avoids repeated view lookups.
        if (convertView == null) {
            rowView = this.inflater.inflate(R.layout.row_autocomplete_item, parent, false);
            holder = new ViewHolder();
            holder.nameView = (CustomTextView
                    ) rowView.findViewById(R.id.txtScripName);
            holder.exchangeView =
                    (CustomTextView) rowView.findViewById(R.id.txtExchange);
            holder.checkBox =
                    (CustomCheckbox) rowView.findViewById(R.id.chkScrip);
            holder.nameContainer =
                    (LinearLayout) rowView.findViewById(R.id.scripNameContainer);
            holder.priceView =
                    (CustomTextView) rowView.findViewById(R.id.txtLtpView);
            holder.weeklyLabel =
                    (CustomTextView) rowView.findViewById(R.id.lblWeekly);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ScripSelection scripSelection = getItem(position);
        // The checkbox carries the row's current position, so the click handler reads the right
        // item even after the view is recycled for another row.
        holder.checkBox.setTag(position);
        // The badge is hidden first because a recycled row may still show one from its previous
        // item.
        holder.weeklyLabel.setVisibility(View.GONE);
        if (showCheckboxes) {
            if(exchange == Exchanges.NC || exchange == Exchanges.BC
                    || exchange == Exchanges.NONE) {
                holder.checkBox.setVisibility(View.VISIBLE);
                final View row = rowView;
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder is read again from the row's tag at click time, not from the
                        // variable captured when the row was bound.
                        ViewHolder holder = (ViewHolder) row.getTag();
                        IScrip scripInfo = getItem((int) holder.checkBox.getTag()).scrip;
                        if(holder.checkBox.isChecked()) {
                            getItem((int) holder.checkBox.getTag()).selected = true;
                            // A scrip with lot size 0 is swapped for the first FUT derivative with
                            // the same trading symbol and exchange, when one exists, and the token
                            // is built from that.
                            if(scripInfo.getLotSize() == 0) {
                                ArrayList scrips = ScripQueries.getInstance()
                                        .getDerivativeScripInfos(activity,
                                                scripInfo.getExchange().getValue(),
                                                scripInfo.getTradingSymbol(),
                                                (short)OptionType.FUT.getValue(),
                                                1, 0);
                                if(scrips.size() > 0) {
                                    scripInfo = (IScrip)scrips.get(0);
                                }
                            }
                            String tokenString = scripInfo.getExchange().getValue()+
                                    String.valueOf(scripInfo.getLotSize()) + "@" + "0000";
                            // indexOfKey stops the same token from being added twice, for example
                            // when a pre-selected row is checked again.
                            if(indexOfKey(selectedKeys, tokenString) == -1) {
                                if(selectedKeys.length() == 0) {
                                    selectedKeys.append(tokenString);
                                } else {
                                    selectedKeys.append(",").append(tokenString);
                                }
                            }
                            selectionListener.onScripSelected(scripInfo, selectedKeys.toString());
                            // A key already in selectedKeys is not appended again; selectedTokens
                            // gets its own duplicate check below.
                            if (selectedTokens.contains(scripInfo.getLotSize())) {
                                return;
                            }
                            // Checking and unchecking key selectedTokens by the same value, so it
                            // matches the later removal.
                            selectedTokens.add(scripInfo.getLotSize());
                        } else {
                            if(scripInfo.getLotSize() == 0) {
                                ArrayList scrips = ScripQueries.getInstance()
                                        .getDerivativeScripInfos(activity,
                                                scripInfo.getExchange().getValue(),
                                                scripInfo.getTradingSymbol(),
                                                (short)OptionType.FUT.getValue(),
                                                1, 0);
                                if(scrips.size() > 0) {
                                    scripInfo = (IScrip)scrips.get(0);
                                }
                            }
                            // The Integer cast makes this remove the value, not the element at
                            // that index.
                            selectedTokens.remove((Integer) scripInfo.getLotSize());
                            if(selectedTokens.size() == 0) {
                                // Once nothing is checked, lastQuery is reset to empty.
                                lastQuery = "";
                            }
                            getItem((int) holder.checkBox.getTag()).selected = false;
                            String tokenString = scripInfo.getExchange().getValue() +
                                    String.valueOf(scripInfo.getLotSize()) + "@" + "0000";
                            // Only a whole comma-separated entry matches, never part of a longer
                            // token.
                            int selectedKeysIndex = indexOfKey(selectedKeys, tokenString);
                            if(selectedKeysIndex != -1) {
                                // also drop the separator before the token, or after it when it
                                // is the first entry
                                int deleteStart = selectedKeysIndex > 0
                                        ? selectedKeysIndex - 1 : selectedKeysIndex;
                                int deleteEnd = selectedKeysIndex + tokenString.length();
                                if(selectedKeysIndex == 0 && deleteEnd < selectedKeys.length()) {
                                    deleteEnd++;
                                }
                                selectedKeys.delete(deleteStart, deleteEnd);
                                // A lone comma is cleared.
                                if(selectedKeys.toString().equals(",")) {
                                    selectedKeys.setLength(0);
                                }
                            }
                            selectionListener.onScripSelected(scripInfo, selectedKeys.toString());
                        }
                    }
                });
                // The checked state comes from the model on every bind, so recycled rows don't
                // keep the tick of another item.
                if (scripSelection.selected) {
                    holder.checkBox.setChecked(true);
                }  else {
                    holder.checkBox.setChecked(false);
                }
                // A tap on the name area is forwarded to the checkbox, giving it the same effect
                // as tapping the box.
                holder.nameContainer.setOnClickListener(new ScripCheckboxListener(holder));
            }
            else {
                holder.checkBox.setVisibility(View.GONE);
            }
        } else {
            // With checkboxes off, the box is shrunk to zero width instead of having its
            // visibility changed.
            holder.checkBox.setWidth(0);
        }
        holder.nameView.setText(scripSelection.scrip.getInstrumentName());
        // In the all-exchange search the label begins with the exchange's order string; for NC, BC
        // and NF it also adds the scrip description.
        if (exchange == Exchanges.NONE) {
            if (scripSelection.scrip.getExchange() == Exchanges.NC
                    || scripSelection.scrip.getExchange() == Exchanges.BC
                    || scripSelection.scrip.getExchange() == Exchanges.NF) {
                String exchangeLbl = Exchanges.getOrderString(scripSelection.scrip.getExchange()
                        .getValue()) + " " + scripSelection.scrip.getDescription(activity);
                holder.exchangeView.setText(exchangeLbl);
            } else {
                holder.exchangeView.setText(Exchanges.getOrderString(scripSelection.scrip.
                        getExchange().getValue()));
            }
            // Badges apply only to derivatives outside NC and BC: "FUT" for futures, otherwise "W"
            // when isLastWeekOfMonth is true.
            if (scripSelection.scrip instanceof DerivativesScripInfo
                    && scripSelection.scrip.getExchange() != Exchanges.NC
                    && scripSelection.scrip.getExchange() != Exchanges.BC) {
                // for actual futures, don't show weekly or W
                if (((DerivativesScripInfo) scripSelection.scrip).optionType.getValue()
                        == OptionType.FUT.getValue()) {
                    holder.weeklyLabel.setVisibility(View.VISIBLE);
                    holder.weeklyLabel.setText("FUT");
                    badgeStyler.applyDrawable(holder.weeklyLabel);
                }
                else if(((DerivativesScripInfo) scripSelection.scrip).isLastWeekOfMonth()) {
                    holder.weeklyLabel.setVisibility(View.VISIBLE);
                    holder.weeklyLabel.setText("W");
                    badgeStyler.applyDrawable(holder.weeklyLabel);//show weekly for weeklies
                }

            }
        } else {
            // For a single chosen exchange, only NC, BC and NF rows get a label, the scrip
            // description; other rows keep whatever text the view held before.
            if (scripSelection.scrip.getExchange() == Exchanges.NC
                    || scripSelection.scrip.getExchange() == Exchanges.BC
                    || scripSelection.scrip.getExchange() == Exchanges.NF) {
                String description = scripSelection.scrip.getDescription(activity);
                holder.exchangeView.setText(description);
            }
        }
        try {
            // Prices are paired with rows by position. The feed entry's scripCode must equal the
            // row's lot size, otherwise the row shows "N/A".
            if (feedList.size() > 0 && feedList.size() > position) {
                FeedList list = (FeedList) feedList.get(position);
                holder.priceView.setVisibility(View.VISIBLE);
                if (list.feedItem.scripCode == scripSelection.scrip.getLotSize()) {
                    holder.priceView.setText(list.feedItem.getLtpText());
                    list.feedItem.applyChangeColor(activity, holder.priceView);
                } else {
                    holder.priceView.setText("N/A");
                    AppUtils.getInstance().setChangeTextColor(activity, holder.priceView, -1.0d, -1.0d);
                }
            } else if ((exchange == Exchanges.NC || exchange == Exchanges.BC) && position < 20) {
                holder.priceView.setVisibility(View.VISIBLE);
                holder.priceView.setText("N/A");
                AppUtils.getInstance().setChangeTextColor(activity, holder.priceView, -1.0d, -1.0d);
            } else {
                holder.priceView.setVisibility(View.GONE);
            }
        } catch (Exception unused) {
        }
        return rowView;
    }

    /**
     * Finds a token only as a whole comma-separated entry. In "A12@0000,B1@0000", looking for
     * "2@0000" first hits index 2, but the '1' before it makes the loop move on, and the result is
     * -1.
     */
    private static int indexOfKey(StringBuilder keys, String token) {
        int from = 0;
        int index;
        while ((index = keys.indexOf(token, from)) != -1) {
            int end = index + token.length();
            if ((index == 0 || keys.charAt(index - 1) == ',')
                    && (end == keys.length() || keys.charAt(end) == ',')) {
                return index;
            }
            from = index + 1;
        }
        return -1;
    }

    /**
     * Cached child views of one row, stored in the row's tag; ScripCheckboxListener also keeps one
     * to reach the checkbox.
     */
    public final class ViewHolder {
        public CustomCheckbox checkBox;
        public CustomTextView weeklyLabel;
        public CustomTextView nameView;
        public CustomTextView exchangeView;
        public CustomTextView priceView;
        public LinearLayout nameContainer;
    }
}
