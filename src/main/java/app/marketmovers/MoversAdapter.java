/*
 * Supplies the rows of a market-movers list. Each row has a symbol block and a horizontally
 * scrolling strip of value columns, and viewType and expanded decide which columns appear and what
 * fills them. getView inflates a row once and collects its views into a RowHolder. layoutRow then
 * picks and sizes the columns for that row, and bindRow fills the values on every bind. Every
 * row's scroll view is moved to the shared scrollOffset so the columns line up. Touches on a row
 * record its position before reaching the shared GestureDetector. Columns are laid out only when a
 * row view is inflated, so recycled rows keep the set they were built with.
 */
package app.marketmovers;

import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.FontTextView;
import com.renbevel.genericmodule.customViews.MyHorizontalScrollView;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.core.AppUtils;
import app.feed.FeedRow;
import app.feed.FeedState;
import app.instrument.Segment;
import feed.FeedItem;

import java.util.ArrayList;

public final class MoversAdapter extends BaseAdapter {

    /**
     * Used for inflating rows, for converting dp to pixels in layoutRow and for the colour helpers
     * in bindRow and bindChange.
     */
    public Context context;
    public LayoutInflater inflater;
    /**
     * Each FeedState supplies session.feedItem (the live quote), session.scrip (the instrument)
     * and feed (a FeedRow of session statistics held as strings). The constructor keeps the
     * caller's list reference, so changes the host makes show up after notifyDataSetChanged.
     */
    public ArrayList<FeedState> items;

    /**
     * One detector is shared by all rows. Which row a gesture belongs to is carried separately in
     * touchedPosition.
     */
    public GestureDetector detector;

    // These indicate columns on each row, depends upon the selection made from drop down
    public boolean expanded;
    /**
     * Selects the column set in layoutRow and the values in bindRow. A value with no matching case
     * gets only the LTP column and the common fields.
     */
    public int viewType;

    /**
     * Written by a row's touch listener just before the event goes to detector. RowGestureListener
     * reads it on a single tap to find the tapped row.
     */
    public int touchedPosition;

    /**
     * Registered on every inflated row's scroll view with the tag "mktstats".
     */
    public MyHorizontalScrollView.ScrollListener scrollListener;


    // The host fragment
    public OnItemSelectedListener host = null;

    // All scroll views should be synced with following offset
    public int scrollOffset = 0;

    // When set, rows are scrolled back to the start on the next bind
    public boolean resetScroll = false;

    /**
     * expanded is a Boolean that is unboxed when assigned, so passing null throws
     * NullPointerException here.
     */
    public MoversAdapter(Context mContext, ArrayList<FeedState> items, Boolean expanded, int viewType, MyHorizontalScrollView.ScrollListener listener, OnItemSelectedListener host) {
        context = mContext;
        this.items = items;
        this.scrollListener = listener;
        this.host = host;
        this.expanded = expanded;
        this.viewType = viewType;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // RowGestureListener keeps this adapter and reads host and touchedPosition only when a tap
        // arrives, so both can change after construction.
        detector = new GestureDetector(context, new RowGestureListener(this));
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so they follow the current order of items rather than the
        // instrument.
        return position;
    }

    @Override
    public final View getView(final int position, View view, ViewGroup parent) {
        RowHolder holder = null;

        // Any exception during inflation or binding is swallowed. The view is returned in whatever
        // state it had reached, which can leave part of a row unbound.
        try {
            if (view == null) {
                // attachToRoot is false because the list attaches the returned row itself.
                view = inflater.inflate(R.layout.calnevik_row_items, parent, false);

                holder = new RowHolder();

                // Horizontal layout for scrollable columns
                holder.contentLayout = (LinearLayout) view.findViewById(R.id.mainScripContentLayout);
                holder.scrollView = (MyHorizontalScrollView) view.findViewById(R.id.myScrollView);
                // The listener is set once per inflated scroll view, not on every bind.
                holder.scrollView.setOnScrollListener(scrollListener, "mktstats");

                holder.changeLayout = (LinearLayout)view.findViewById(R.id.changeColumn);
                // initialising textviews
                holder.rsChangeText = (FontTextView) view.findViewById(R.id.data_rschg);
                holder.changeText = (FontTextView) view.findViewById(R.id.data_chg);
                holder.ltpText = (FontTextView) view.findViewById(R.id.data_ltp);
                holder.qtyText = (FontTextView) view.findViewById(R.id.data_qty);
                holder.highText = (FontTextView) view.findViewById(R.id.data_high);
                holder.openText = (FontTextView) view.findViewById(R.id.data_open);
                holder.gapText = (FontTextView) view.findViewById(R.id.data_gapUpDown);
                holder.prevCloseText = (FontTextView) view.findViewById(R.id.data_prevClose);
                holder.todayHighText = (FontTextView) view.findViewById(R.id.data_todayHigh);
                holder.prevHighText = (FontTextView) view.findViewById(R.id.data_prevHigh);
                holder.prevLowText = (FontTextView) view.findViewById(R.id.data_prevLow);
                holder.turnoverText = (FontTextView) view.findViewById(R.id.data_turn);
                holder.oiPercText = (FontTextView) view.findViewById(R.id.data_oi_perc);
                holder.oiDiffText = (FontTextView) view.findViewById(R.id.data_oi_diff);
                holder.oiQtyText = (FontTextView) view.findViewById(R.id.data_oi_qty);
                holder.decreaseFromHighText = (FontTextView) view.findViewById(R.id.data_decreaseFromHigh);
                holder.decreasePerHighText = (FontTextView) view.findViewById(R.id.data_decreasePerHigh);
                holder.premiumText = (FontTextView) view.findViewById(R.id.data_premiumDiscount);

                holder.symbolText = (FontTextView) view.findViewById(R.id.scripSymbol);

                holder.exchangeText = (FontTextView) view.findViewById(R.id.Scripexchange);

                holder.optionTypeText = (FontTextView) view.findViewById(R.id.optTypewithStrikePrice);

                // Runs only for a freshly inflated row, so viewType and expanded are read at that
                // moment.
                layoutRow(holder);

                // Storing the holder lets recycled rows skip the findViewById lookups.
                view.setTag(holder);
            } else {
                holder = (RowHolder) view.getTag();
            }

            // Re-initialing scroll view so that it will be synced with others
            // when user changes
            // selection from drop down
            if (resetScroll) {
                // The flag is consumed by the first row bound after it is set, so only that row is
                // forced to x = 0 here. Other rows are aligned by the scrollOffset check below.
                resetScroll = false;
                holder.scrollView.scrollTo(0, 0);
            }
            // Brings a row whose scroll position differs from the shared offset into line. For
            // example, with scrollOffset 180 and a recycled row at 0, it scrolls to 180 and asks
            // for a rebind. Once every row matches, the check stops triggering further
            // notifications.
            if (scrollOffset != holder.scrollView.getScrollX()) {
                holder.scrollView.scrollTo(scrollOffset, 0);
                notifyDataSetChanged();
            }
            bindRow(holder, position);

            // Setting touch listener so that taps on a row are detected
            holder.scrollView.setTag(position);
            holder.scrollView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public final boolean onTouch(View v, MotionEvent event) {
                    touchedPosition = (Integer) v.getTag();
                    detector.onTouchEvent(event);
                    // Returning false leaves the event to the scroll view, so horizontal scrolling
                    // still works while taps are detected.
                    return false;
                }
            });
        } catch (Exception ex) {
        }
        return view;
    }

    /**
     * Leaves every field at its default, so items, inflater and detector are null until they are
     * assigned. getCount would throw before that.
     */
    public MoversAdapter() {
    }

    /* Adds the columns of a row, called from getView() so that it will
     * show different columns depending on selection from drop down
     */
    public final void layoutRow(RowHolder holder) {
        // Removing existing views
        holder.contentLayout.removeAllViews();

        // LTP is always the first column. The expanded and collapsed tables can order the same
        // viewType differently: for 3, expanded puts turnover before change, while collapsed puts
        // change before turnover.
        if (expanded) {
            holder.contentLayout.addView(holder.ltpText);
            // Several viewTypes share a column set. The values that fill them are chosen
            // separately in bindRow.
            switch (viewType) {
                case 1:
                case 2:
                    holder.contentLayout.addView(holder.changeLayout);
                    break;

                case 3:
                    holder.contentLayout.addView(holder.turnoverText);
                    holder.contentLayout.addView(holder.changeLayout);
                    break;

                case 4:
                case 5:
                case 29:
                case 30:
                    holder.contentLayout.addView(holder.highText);
                    holder.contentLayout.addView(holder.changeLayout);
                    break;

                case 9:
                    holder.contentLayout.addView(holder.qtyText);
                    holder.contentLayout.addView(holder.changeLayout);
                    break;

                case 10:
                case 11:
                    holder.contentLayout.addView(holder.openText);
                    holder.contentLayout.addView(holder.highText);
                    holder.contentLayout.addView(holder.changeLayout);
                    break;

                case 12:
                case 13:
                    holder.contentLayout.addView(holder.gapText);
                    holder.contentLayout.addView(holder.changeLayout);
                    break;

                case 24:
                case 25:
                    holder.contentLayout.addView(holder.highText);
                    holder.contentLayout.addView(holder.prevHighText);
                    holder.contentLayout.addView(holder.decreaseFromHighText);
                    break;

                case 28:
                    holder.contentLayout.addView(holder.changeLayout);
                    holder.contentLayout.addView(holder.qtyText);
                    holder.contentLayout.addView(holder.turnoverText);
                    break;

                // Unlisted viewTypes show only the LTP column.
                default:
                    break;
            }
        } else {
            holder.contentLayout.addView(holder.ltpText);
            switch (viewType) {
                case 1:
                case 2:
                    holder.contentLayout.addView(holder.changeLayout);
                    break;

                case 3:
                    holder.contentLayout.addView(holder.changeLayout);
                    holder.contentLayout.addView(holder.turnoverText);
                    break;

                case 6:
                    holder.contentLayout.addView(holder.changeLayout);
                    holder.contentLayout.addView(holder.qtyText);
                    break;

                case 7:
                case 8:
                    holder.contentLayout.addView(holder.oiPercText);
                    holder.contentLayout.addView(holder.oiDiffText);
                    holder.contentLayout.addView(holder.changeLayout);
                    holder.contentLayout.addView(holder.qtyText);
                    break;

                case 26:
                case 27:
                    holder.contentLayout.addView(holder.openText);
                    holder.contentLayout.addView(holder.highText);
                    holder.contentLayout.addView(holder.changeLayout);
                    break;

                case 14:
                case 15:
                    holder.contentLayout.addView(holder.changeLayout);
                    holder.contentLayout.addView(holder.qtyText);
                    holder.contentLayout.addView(holder.oiPercText);
                    break;

                case 16:
                case 17:
                    holder.contentLayout.addView(holder.changeLayout);
                    holder.contentLayout.addView(holder.qtyText);
                    holder.contentLayout.addView(holder.oiPercText);
                    break;

                case 18:
                case 19:
                    holder.contentLayout.addView(holder.changeLayout);
                    holder.contentLayout.addView(holder.premiumText);
                    break;

                case 20:
                case 21:
                    holder.contentLayout.addView(holder.changeLayout);
                    break;

                case 22:
                    holder.contentLayout.addView(holder.qtyText);
                    break;

                case 23:
                    holder.contentLayout.addView(holder.turnoverText);
                    break;

                default:
                    break;
            }
        }
        try {
            // Exactly two columns (LTP plus one) split the row width evenly, each with weight 1
            // out of a sum of 2. For example, viewType 1 gives LTP and change at half width each.
            // Any other count gives every column a fixed 90 dp, so the strip scrolls sideways;
            // expanded viewType 3 gives three columns at 90 dp.
            if(holder.contentLayout.getChildCount()==2) {
                holder.contentLayout.setWeightSum(2);
                // One LayoutParams object is shared by every column view. It is applied to all of
                // them, shown or not, because any of them may be one of the two children.
                LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                slp.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
                holder.ltpText.setLayoutParams(slp);
                holder.changeLayout.setLayoutParams(slp);
                holder.qtyText.setLayoutParams(slp);
                holder.highText.setLayoutParams(slp);
                holder.turnoverText.setLayoutParams(slp);
                holder.oiPercText.setLayoutParams(slp);
                holder.oiDiffText.setLayoutParams(slp);
                holder.oiQtyText.setLayoutParams(slp);
                holder.openText.setLayoutParams(slp);
                holder.gapText.setLayoutParams(slp);
                holder.prevCloseText.setLayoutParams(slp);
                holder.prevHighText.setLayoutParams(slp);
                holder.todayHighText.setLayoutParams(slp);
                holder.prevLowText.setLayoutParams(slp);
                holder.decreaseFromHighText.setLayoutParams(slp);
                holder.decreasePerHighText.setLayoutParams(slp);
                holder.premiumText.setLayoutParams(slp);
            }else{
                // 90 dp is converted to pixels for the current screen density.
                int width=AppUtils.getInstance().dpToPx(context.getResources(), 90);
                // Edits each view's existing LayoutParams in place. Views not added to
                // contentLayout are resized too, but this has no visible effect.
                holder.ltpText.getLayoutParams().width =width;
                holder.changeLayout.getLayoutParams().width = width;
                holder.qtyText.getLayoutParams().width = width;
                holder.highText.getLayoutParams().width = width;
                holder.turnoverText.getLayoutParams().width = width;
                holder.oiPercText.getLayoutParams().width = width;
                holder.oiDiffText.getLayoutParams().width = width;
                holder.oiQtyText.getLayoutParams().width = width;
                holder.openText.getLayoutParams().width = width;
                holder.gapText.getLayoutParams().width = width;
                holder.prevCloseText.getLayoutParams().width = width;
                holder.prevHighText.getLayoutParams().width = width;
                holder.todayHighText.getLayoutParams().width = width;
                holder.prevLowText.getLayoutParams().width = width;
                holder.decreaseFromHighText.getLayoutParams().width = width;
                holder.decreasePerHighText.getLayoutParams().width = width;
                holder.premiumText.getLayoutParams().width = width;
            }
            // Any exception during sizing is swallowed, leaving the columns as inflated.
            holder.contentLayout.invalidate();

        }catch (Exception ex){

        }
    }

    /**
     * Set data for a given row.
     */
    public final void bindRow(RowHolder holder, int position) {
        // Getting stock from list
        FeedItem lastFeedItem = items.get(position).session.feedItem;
        // Session statistics arrive as strings and are parsed with Float.parseFloat where a number
        // is needed. A value that does not parse throws, and the rest of the row stays unbound
        // through the catch in getView.
        final FeedRow lastSessionItem = items.get(position).feed;
        IScrip scrip = items.get(position).session.scrip;

        // Binding data to view
        // Binding ltp, change and other changing values of the scrip
        holder.ltpText.setText(lastFeedItem.formatLastTradedPrice());

        // A failure here only skips the change span. The remaining fields are still bound.
        try {
            lastFeedItem.showChangeSpan(context, holder.ltpText);
        } catch (Exception ex) {
        }

        // Change values
        holder.rsChangeText.setText(lastFeedItem.formatChange());
        // Sets the default change values. Some viewTypes below overwrite them with their own
        // change basis.
        holder.changeText.setText(lastFeedItem.percentChange());
        lastFeedItem.colorByPreviousClose(context, holder.changeText);
        lastFeedItem.colorByPreviousClose(context, holder.rsChangeText);

        // Setting scrip symbol
        holder.symbolText.setText(scrip.getTradingSymbol());
        // Cash instruments have no expiry or strike line. Any other segment is cast to
        // DerivativesScripInfo, and a scrip of another type throws ClassCastException, caught in
        // getView.
        if(scrip.getPriceInfo() == Segment.CASH) {
        	holder.optionTypeText.setText("");
        }
        
        else{
           	// Expiry is formatted as day-month-year, for example "05-Mar-2024", followed by the
           	// option type and strike and a trailing space.
           	holder.optionTypeText.setText( AppUtils.getInstance().formatTimestamp(    ((DerivativesScripInfo)scrip).expiryDate, "dd-MMM-yyyy")+ " "+
        			((DerivativesScripInfo)scrip).getOptionTypeAndStrike()+" "
        			);
        }

        // Setting exchange
        holder.exchangeText.setText(Exchanges.getExchangeString(scrip.getExchange().getValue()));


        // Will set data in all columns depending upon the view
        switch (viewType) {
            // Quantity comes from the live quote and turnover from the session row. Both are set
            // for every viewType in this group, even those whose layout shows only one of them,
            // such as 22 with qty or 23 with turnover.
            case 3:
            case 6:
            case 9:
            case 22:
            case 23:
                holder.qtyText.setText(lastFeedItem.formatQuantity());
                holder.turnoverText.setText(lastSessionItem.turnover);
                break;

            // The flag picks which live price bindChange compares with the reference: true uses
            // the average price, false the low price.
            case 4:
            case 29:
            	bindChange(true, holder, lastFeedItem, lastSessionItem);
                break;

            case 5:
            case 30:
                bindChange(false, holder, lastFeedItem, lastSessionItem);
                break;

            case 7:
            case 8:
                // oiQtyText is filled here, but no case in layoutRow adds it as a column.
                holder.oiDiffText.setText(AppUtils.getInstance().formatCompactAmount(Float.parseFloat(lastSessionItem.quantityChange)));
                holder.oiPercText.setText(AppUtils.getInstance().formatFloatDigits(Float.parseFloat(lastSessionItem.quantity), 2));
                holder.oiQtyText.setText(lastSessionItem.oiValue);
                break;

            // The flag passed to formatChangeBy, percentChangeBy and colorChangeBy is the only
            // difference from 11/27. These lines replace the default change values set above.
            // highText carries openChange here, not a high price.
            case 10:
            case 26:
                holder.openText.setText(lastSessionItem.openValue);
                holder.highText.setText(lastSessionItem.openChange);
                holder.rsChangeText.setText(lastFeedItem.formatChangeBy(true));
                holder.changeText.setText(lastFeedItem.percentChangeBy(true));
                lastFeedItem.colorChangeBy(context, holder.changeText, true);
                lastFeedItem.colorChangeBy(context, holder.rsChangeText, true);
                break;

            case 11:
            case 27:
                holder.openText.setText(lastSessionItem.openValue);
                holder.highText.setText(lastSessionItem.openChange);
                holder.rsChangeText.setText(lastFeedItem.formatChangeBy(false));
                holder.changeText.setText(lastFeedItem.percentChangeBy(false));
                lastFeedItem.colorChangeBy(context, holder.changeText, false);
                lastFeedItem.colorChangeBy(context, holder.rsChangeText, false);
                break;

            // gapValue must parse as a float. It is shown to 2 digits.
            case 12:
            case 13:
                holder.gapText.setText(AppUtils.getInstance().formatFloatDigits(
                        Float.parseFloat(lastSessionItem.gapValue), 2));
                break;

            // Same bindings as 16/17.
            case 14:
            case 15:
                holder.qtyText.setText(lastSessionItem.quantityChange);
                holder.oiPercText.setText(lastFeedItem.formatOiChangePercent());
                break;

            case 16:
            case 17:
                holder.qtyText.setText(lastSessionItem.quantityChange);
                holder.oiPercText.setText(lastFeedItem.formatOiChangePercent());
                break;

            case 18:
            case 19:
                // Premium is lastPrice minus premiumValue. For example, "105.5" and "100" give
                // 5.5, formatted with 2 digits.
                holder.premiumText.setText(AppUtils.getInstance().formatFloatDigits(
                        Float.parseFloat(lastSessionItem.lastPrice) - Float.parseFloat(lastSessionItem.premiumValue), 2));
                break;

            // The high column carries the all-time value, and prevHighText carries its date as
            // text.
            case 24:
            case 25:
            	holder.highText.setText(lastSessionItem.allTimeValue);
                holder.prevHighText.setText(lastSessionItem.allTimeDate);
                holder.decreaseFromHighText.setText(lastSessionItem.allTimeChange);
                break;

            case 28:
                // Here the qty column carries the average volume, and the turnover column the
                // turnover in compact form.
                holder.qtyText.setText(lastSessionItem.averageVolume);
                holder.turnoverText.setText(lastSessionItem.turnover);
                break;

            default:
                break;
        }
    }

    /**
     * Holds the views of one inflated row. layoutRow chooses which of them join contentLayout, and
     * changeLayout is added as a single unit.
     */
    public final class RowHolder {
        public LinearLayout contentLayout;
        public FontTextView rsChangeText;
        public FontTextView changeText;
        public FontTextView ltpText;
        public FontTextView qtyText;
        public FontTextView turnoverText;
        public FontTextView openText;
        public FontTextView highText;
        public FontTextView prevCloseText;
        public FontTextView prevHighText;
        public FontTextView decreaseFromHighText;
        public FontTextView todayHighText;
        public FontTextView prevLowText;
        public FontTextView gapText;
        public FontTextView oiPercText;
        public FontTextView oiDiffText;
        public FontTextView oiQtyText;
        public FontTextView premiumText;
        public FontTextView decreasePerHighText;

        public FontTextView symbolText;
        public FontTextView exchangeText;
        public FontTextView optionTypeText;


		/**
		 * Tagged with the bound position on every bind so the touch listener can report the row.
		 */
		public MyHorizontalScrollView scrollView;

        public LinearLayout changeLayout;

    }
	/**
	 * Compares a live price with the reference row.extremeValue. reverse picks the average price
	 * over the low price. The live price replaces the reference in highText, change is live minus
	 * reference, and the percent is change / reference × 100. For example, reference "200" and low
	 * "190" show 190.00, a change of -10.00 and a percent of -5.00%.
	 */
	public final void bindChange(boolean reverse, RowHolder view, FeedItem feed, FeedRow row) {
        try {
            String price1 = null, price2 = null, change = null, percentChange = null;
            // Reference price the live price is compared with
            price1 = row.extremeValue;

            // If extremeValue does not parse, the whole method exits through the catch and none of
            // these columns change.
            float bid = Float.parseFloat(price1);
            // Initially the reference price is shown in HIGH Field
            view.highText.setText(AppUtils.getInstance().formatFloatDigits(bid, 2));

            // An empty result or "N/A" means there is no live price, and the stored values are
            // used instead.
            price2 = reverse ? feed.formatAveragePrice() : feed.formatLowPrice();

            float ask = 0;
            if (!TextUtils.isEmpty(price2) && !price2.equalsIgnoreCase("N/A")) {
                ask = Float.parseFloat(price2);

                view.highText.setText(AppUtils.getInstance().formatFloatDigits(ask, 2));

                // A reference of 0 gives an infinite or NaN percentage rather than an exception,
                // because this is float division.
                change = AppUtils.getInstance().formatFloatDigits(ask - bid, 2);
                percentChange = AppUtils.getInstance().formatSignedTwoDecimals(((ask - bid) / bid) * 100.0F) + "%";

                //saving change and percent change to be used when price fields are empty
                row.change = change;
                row.percentChange = percentChange;
            } else {
                // Parses the values previously stored in row.change and row.percentChange. If they
                // do not parse, the catch leaves changeText and rsChangeText as they were.
                change = AppUtils.getInstance().formatFloatDigits(Float.parseFloat(row.change), 2);
                percentChange = AppUtils.getInstance().formatSignedTwoDecimals(Float.parseFloat(row.percentChange)) + "%";
            }

            // Setting change and color
            view.changeText.setText(percentChange);
            view.rsChangeText.setText(AppUtils.getInstance().formatSignedTwoDecimals(Float.parseFloat(change)));

            // Both change texts are coloured by the sign of the absolute change.
            AppUtils.getInstance().setChangeTextColorFont(context, view.changeText, Float.parseFloat(change));
            AppUtils.getInstance().setChangeTextColorFont(context, view.rsChangeText, Float.parseFloat(change));
        } catch (Exception ex) {
        }
    }

    /**
     * Carries no methods. RowGestureListener casts host to MarketMoversFragment, so the host
     * passed in must be that fragment.
     */
    public interface OnItemSelectedListener {

    }
}
