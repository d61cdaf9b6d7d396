/*
 * Renders watchlist rows of live market feed data, with fixed cells for the symbol and the
 * exchange or expiry-and-strike text, plus a horizontally scrolling strip of price columns. When a
 * row is first inflated, getView builds its RowHolder, arranges the columns in the order given by
 * the enabled Header entries and sizes them. On every bind after that, it fills the values from
 * the row's FeedItem and IScrip. Public fields set from outside (scrollX, resetScroll,
 * deleteVisible, highlightAtm, atmStrike) steer each bind, and taps reach the
 * WatchlistActionListener through the position saved in view tags.
 */
package app.marketwatch;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.WatchlistActionListener;
import com.renbevel.genericmodule.customViews.AutoScrollableTextView;
import com.renbevel.genericmodule.customViews.FontTextView;
import com.renbevel.genericmodule.customViews.MyHorizontalScrollView;
import com.renbevel.genericmodule.feedInfo.FeedList;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import app.core.AppUtils;
import app.data.Header;
import feed.FeedItem;
import resources.ResourceHelper;
import app.instrument.Segment;
import theme.AppTheme;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

public final class WatchlistAdapter extends BaseAdapter
{
    /**
     * One-shot flag: the next row bound scrolls its strip back to the start and then clears the
     * flag.
     */
    public boolean resetScroll = false;

    public Context context;
    /**
     * Pixel width for each column when no header is enabled; 0 instead splits the strip into equal
     * weighted halves.
     */
    public int columnWidth = 0;

    /**
     * Handed to FeedItem when formatting and coloring the change and change-percent cells.
     */
    public byte displayMode;
    public LayoutInflater inflater;
    public ArrayList<FeedList> feedList;
    public ArrayList<Header> visibleColumns;
    public WatchlistActionListener listener;
    public MyHorizontalScrollView.ScrollListener scrollListener;
    public SimpleDateFormat dateFormat;

    /**
     * Together these mark the at-the-money row: when highlightAtm is set, a non-cash row whose
     * strike equals atmStrike exactly gets a marker and a highlighted background.
     */
    public boolean highlightAtm;
    public float atmStrike;

    /**
     * The list references are stored as given and read live, so feedList changes show on the next
     * bind and visibleColumns changes show on the next inflation.
     */
    public WatchlistAdapter(FragmentActivity context, MyHorizontalScrollView.ScrollListener scrollListener, byte displayMode, ArrayList<FeedList> feedList, WatchlistActionListener listener, ArrayList<Header> watchlistVisibleColumns)
    {
        this.displayMode = displayMode;
        this.context = context;
        this.scrollListener = scrollListener;
        this.feedList = feedList;
        this.listener = listener;
        visibleColumns = watchlistVisibleColumns;

        inflater = LayoutInflater.from(context);
        // Locale.US keeps month abbreviations in English whatever the device locale, and the fixed
        // +5:30 zone makes expiry dates print the same on any device time zone.
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
    }

    @Override
    public final int getCount()
    {
        // The row count follows feedList directly, so callers must notify the adapter after
        // changing that list.
        return feedList.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return feedList.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View vi = convertView;
        final RowHolder holder;

        // A holder is built only on inflation, so recycled rows keep the column arrangement and
        // widths they were given then.
        if (vi == null)
        {
            vi = inflater.inflate(R.layout.watchlist_row_items, parent, false);
            holder = new RowHolder();

            holder.scrollView = vi.findViewById(R.id.myScrollView);
            // Each row's strip reports its scrolling to the shared scrollListener, tagged
            // "watchlist".
            holder.scrollView.setOnScrollListener(scrollListener, "watchlist");

            holder.ltpColumn = vi.findViewById(R.id.ltpColumn);
            holder.changeColumn = vi.findViewById(R.id.changeColumn);
            holder.bidPriceColumn = vi.findViewById(R.id.bidPriceColumn);
            holder.askPriceColumn = vi.findViewById(R.id.askPriceColumn);
            holder.qtyTurnOverColumn = vi.findViewById(R.id.qtyTurnOverColumn);
            holder.highLowColumn = vi.findViewById(R.id.highLowColumn);
            holder.openCloseColumn = vi.findViewById(R.id.openCloseColumn);
            holder.yrHighLowColumn = vi.findViewById(R.id.yrHighLowColumn);
            holder.priceQuotationColumn = vi.findViewById(R.id.priceQuotationColumn);
            holder.minLotQuantityColumn = vi.findViewById(R.id.minLotQuantityColumn);
            holder.upperLowerCktColumn = vi.findViewById(R.id.upperLowerCktColumn);

            // scroll view
            holder.mainContentLayout = vi.findViewById(R.id.mainScripContentLayout);

            holder.ltpText = vi.findViewById(R.id.textLTP);
            holder.changeText = (FontTextView) vi.findViewById(R.id.textChange);
            holder.changePercentText = vi.findViewById(R.id.pChange);

            holder.bidPriceText = vi.findViewById(R.id.textBidP);
            holder.bidQtyText = vi.findViewById(R.id.textBidQ);
            holder.offerPriceText = vi.findViewById(R.id.textOffP);
            holder.offerQtyText = vi.findViewById(R.id.textOffQ);

            holder.qtyText = vi.findViewById(R.id.textQty);
            holder.turnOverText = vi.findViewById(R.id.textTO);

            holder.highText = vi.findViewById(R.id.textHigh);
            holder.lowText = vi.findViewById(R.id.textLow);

            holder.openText = vi.findViewById(R.id.textOpen);
            holder.closeText = vi.findViewById(R.id.textClose);

            holder.yearHighText = vi.findViewById(R.id.textYrHigh);
            holder.yearLowText = vi.findViewById(R.id.textYrLow);

            holder.priceQuotationText = vi.findViewById(R.id.textPriceQuotation);
            holder.minLotQuantityText = vi.findViewById(R.id.textMinLotQuantity);

            holder.upperCktText = vi.findViewById(R.id.textUpperCkt);
            holder.lowerCktText = vi.findViewById(R.id.textLowerCkt);

            // fixed cells
            holder.scripNameView = vi.findViewById(R.id.tvAutoScripName);

            holder.deleteLayout = vi.findViewById(R.id.llDelete);
            holder.exchangeText = vi.findViewById(R.id.tvExchange);
            holder.strikePriceText = vi.findViewById(R.id.tvStrikePriceView);
            holder.scripRow = vi.findViewById(R.id.scripRow);
            holder.atmStrikeView = vi.findViewById(R.id.viewATMStrike);

            // The strip is emptied and rebuilt. LTP and change always come first, followed by each
            // enabled header's column in list order.
            holder.mainContentLayout.removeAllViews();

            // A View can have only one parent, and addView throws if it already has one, so each
            // column is detached from its layout parent before being added back.
            if(holder.ltpColumn.getParent() != null) {
                ((ViewGroup) holder.ltpColumn.getParent()).removeView(holder.ltpColumn);
            }
            holder.mainContentLayout.addView(holder.ltpColumn);

            if(holder.changeColumn.getParent() != null) {
                ((ViewGroup) holder.changeColumn.getParent()).removeView(holder.changeColumn);
            }
            holder.mainContentLayout.addView(holder.changeColumn);

            // Header.count picks the column: 0 bid, 1 ask, 2 open/close, 3 high/low, 4
            // quantity/turnover, 5 year high/low, 6 price quotation, 7 min lot, 8 upper/lower
            // circuit. Other values and disabled headers add nothing, and columns never added stay
            // detached and unseen.
            int size = visibleColumns.size();
            for(int i = 0; i < size; ++i) {
                if(visibleColumns.get(i).enabled) {
                    int count = visibleColumns.get(i).count;
                    switch(count) {
                        case 0:
                            if(holder.bidPriceColumn.getParent() != null) {
                                ((ViewGroup) holder.bidPriceColumn.getParent()).removeView(holder.bidPriceColumn);
                            }
                            holder.mainContentLayout.addView(holder.bidPriceColumn);
                            break;
                        case 1:
                            if(holder.askPriceColumn.getParent() != null) {
                                ((ViewGroup) holder.askPriceColumn.getParent()).removeView(holder.askPriceColumn);
                            }
                            holder.mainContentLayout.addView(holder.askPriceColumn);
                            break;
                        case 2:
                            if(holder.openCloseColumn.getParent() != null) {
                                ((ViewGroup) holder.openCloseColumn.getParent()).removeView(holder.openCloseColumn);
                            }
                            holder.mainContentLayout.addView(holder.openCloseColumn);
                            break;
                        case 3:
                            if(holder.highLowColumn.getParent() != null) {
                                ((ViewGroup) holder.highLowColumn.getParent()).removeView(holder.highLowColumn);
                            }
                            holder.mainContentLayout.addView(holder.highLowColumn);
                            break;
                        case 4:
                            if(holder.qtyTurnOverColumn.getParent() != null) {
                                ((ViewGroup) holder.qtyTurnOverColumn.getParent()).removeView(holder.qtyTurnOverColumn);
                            }
                            holder.mainContentLayout.addView(holder.qtyTurnOverColumn);
                            break;
                        case 5:
                            if(holder.yrHighLowColumn.getParent() != null) {
                                ((ViewGroup) holder.yrHighLowColumn.getParent()).removeView(holder.yrHighLowColumn);
                            }
                            holder.mainContentLayout.addView(holder.yrHighLowColumn);
                            break;
                        case 6:
                            if(holder.priceQuotationColumn.getParent() != null) {
                                ((ViewGroup) holder.priceQuotationColumn.getParent()).removeView(holder.priceQuotationColumn);
                            }
                            holder.mainContentLayout.addView(holder.priceQuotationColumn);
                            break;
                        case 7:
                            if(holder.minLotQuantityColumn.getParent() != null) {
                                ((ViewGroup) holder.minLotQuantityColumn.getParent()).removeView(holder.minLotQuantityColumn);
                            }
                            holder.mainContentLayout.addView(holder.minLotQuantityColumn);
                            break;
                        case 8:
                            if(holder.upperLowerCktColumn.getParent() != null) {
                                ((ViewGroup) holder.upperLowerCktColumn.getParent()).removeView(holder.upperLowerCktColumn);
                            }
                            holder.mainContentLayout.addView(holder.upperLowerCktColumn);
                            break;
                    }
                }
            }

            // Counts the enabled headers only when more than two headers exist; with two or fewer,
            // the count is fixed at 2 so the fixed-width branch runs. Example: three headers that
            // are all disabled give 0, while two disabled headers give 2.
            int visibleHeaders;
            if(visibleColumns != null && visibleColumns.size() > 2) {
                visibleHeaders = 0;
                for (int i = 0; i < visibleColumns.size(); i++) {
                    Header header = visibleColumns.get(i);
                    if(header.enabled) {
                        visibleHeaders++;
                    }
                }
            }
            else {
                visibleHeaders = 2;
            }

            // With no enabled headers, only LTP and change sit in the strip, so they are sized to
            // fill the row.
            if(visibleHeaders == 0) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                linearParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;

                // A weightSum of 2 with weight 1 on each column gives LTP and change half the
                // strip width each.
                if(columnWidth == 0) {
                    holder.mainContentLayout.setWeightSum(2);
                    linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
                else {
                    // A nonzero columnWidth gives each column exactly that many pixels.
                    linearParams.width = columnWidth;
                }

                holder.ltpColumn.setLayoutParams(linearParams);
                holder.changeColumn.setLayoutParams(linearParams);
                holder.bidPriceColumn.setLayoutParams(linearParams);
                holder.askPriceColumn.setLayoutParams(linearParams);
                holder.openCloseColumn.setLayoutParams(linearParams);
                holder.highLowColumn.setLayoutParams(linearParams);
                holder.qtyTurnOverColumn.setLayoutParams(linearParams);
                holder.yrHighLowColumn.setLayoutParams(linearParams);
                holder.priceQuotationColumn.setLayoutParams(linearParams);
                holder.minLotQuantityColumn.setLayoutParams(linearParams);
                holder.upperLowerCktColumn.setLayoutParams(linearParams);
            }
            else {
                // With enabled headers, every column, shown or not, is set to 90dp converted to
                // pixels for this screen's density, changing the width on its existing
                // LayoutParams.
                int width = AppUtils.getInstance().dpToPx(context.getResources(), 90);
                holder.ltpColumn.getLayoutParams().width = width;
                holder.changeColumn.getLayoutParams().width = width;

                holder.bidPriceColumn.getLayoutParams().width = width;
                holder.askPriceColumn.getLayoutParams().width = width;
                holder.openCloseColumn.getLayoutParams().width = width;

                holder.highLowColumn.getLayoutParams().width = width;
                holder.qtyTurnOverColumn.getLayoutParams().width = width;
                holder.yrHighLowColumn.getLayoutParams().width = width;

                holder.priceQuotationColumn.getLayoutParams().width = width;
                holder.minLotQuantityColumn.getLayoutParams().width = width;
                holder.upperLowerCktColumn.getLayoutParams().width = width;
            }

            holder.mainContentLayout.invalidate();
            vi.setTag(holder);
        }
        else {
            holder = (RowHolder) vi.getTag();
        }

        if(resetScroll) {
            resetScroll = false;
            holder.scrollView.scrollTo(0, 0);
        }

        // Keeps every bound row's strip at the shared scrollX offset, so rows recycled while the
        // list is scrolled line up with the others.
        if(scrollX != holder.scrollView.getScrollX()) {
            holder.scrollView.scrollTo(scrollX, 0);
            notifyDataSetChanged();
        }

        // deleteVisible shows or hides the delete control on all rows at once.
        if(deleteVisible) {
            holder.deleteLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.deleteLayout.setVisibility(View.GONE);
        }

        // The feed values and the scrip for a row both come from the same FeedList entry at this
        // position.
        FeedItem feed = feedList.get(position).feedItem;

        // just ltp
        holder.ltpText.setText(feed.getLtpText());
        feed.setLtpColor(context, holder.ltpText);

        // Change and change-percent text depend on displayMode, and their colors are set further
        // down with the same mode.
        holder.changeText.setText(feed.getChangeText(displayMode));
        holder.changePercentText.setText(feed.getChangePercentText(displayMode));

        // A bid price of -1 means no quote and shows "N/A". Otherwise, exchange codes where
        // exchange % 10 == 3 get four decimals and all others get two, so 101.5 prints as
        // "101.5000" or "101.50".
        holder.bidPriceText.setText(Intrinsics.areEqual(feed.getBidPrice(), -1F) ? "N/A" : feed.exchange % 10 == 3 ? String.format(Locale.US, "%.4f", feed.getBidPrice()) : String.format(Locale.US, "%.2f", feed.getBidPrice()));
        // A null or -1 quantity shows "N/A"; any other value prints as a plain integer.
        holder.bidQtyText.setText((feed.bidQty != null) && (feed.bidQty != -1) ? "" + feed.bidQty : "N/A");
        // The offer price follows the same rules as the bid price.
        holder.offerPriceText.setText(Intrinsics.areEqual(feed.getOfferPrice(), -1F) ? "N/A" : feed.exchange % 10 == 3 ? String.format(Locale.US, "%.4f", feed.getOfferPrice()) : String.format(Locale.US, "%.2f", feed.getOfferPrice()));
        holder.offerQtyText.setText((feed.offerQty != null) && (feed.offerQty != -1) ? "" + feed.offerQty : "N/A");

        holder.qtyText.setText(feed.getQtyText());
        holder.turnOverText.setText(feed.getTurnOverText());

        holder.highText.setText(feed.getHighText());
        holder.lowText.setText(feed.getLowText());

        holder.openText.setText(feed.getOpenText());
        holder.closeText.setText(feed.getCloseText());

        holder.yearHighText.setText(feed.getYearHighText());
        holder.yearLowText.setText(feed.getYearLowText());

        // The open price is colored by comparing it with the reference price, and the helper
        // chooses the color.
        AppUtils.getInstance().setChangeTextColor(context, holder.openText, feed.getReferencePrice(), feed.getOpenPrice().floatValue());

        feed.setChangeColor(context, holder.changeText, displayMode);
        feed.setChangeColor(context, holder.changePercentText, displayMode);

        // Bid and offer prices are colored by their move from the previous quote, using -1 as the
        // previous value when none has been recorded.
        AppUtils.getInstance().setChangeTextColor(context, holder.bidPriceText, (feed.lastBidPrice != null) ? feed.lastBidPrice.floatValue() : -1, feed.getBidPrice().floatValue());
        AppUtils.getInstance().setChangeTextColor(context, holder.offerPriceText, (feed.lastOfferPrice != null) ? feed.lastOfferPrice.floatValue() : -1, feed.getOfferPrice().floatValue());

        // The exchange decides what the price-quotation and min-lot cells show. The listed
        // derivative exchanges cast the scrip to DerivativesScripInfo, which throws
        // ClassCastException for any other scrip type.
        IScrip scrip = feedList.get(position).scrip;
        switch(scrip.getExchange()) {
            case NF:
            case BF:
            case RN:
                int quantity = ((DerivativesScripInfo)scrip).quantity;
                // A lot quantity of 0 is treated as unknown and shows "N/A".
                if(quantity == 0) {
                    holder.minLotQuantityText.setText("N/A");
                }
                else {
                    holder.minLotQuantityText.setText(String.valueOf(quantity));
                }

                holder.priceQuotationText.setText("N/A");
                break;
            case NX:
            case MX:
                DerivativesScripInfo derivativesScripInfo = (DerivativesScripInfo)scrip;
                int segmentCode = derivativesScripInfo.segmentCode;
                String segmentName = derivativesScripInfo.underlyingName;
                // Each cell pairs a numeric code with a name, so code 5 with name "ABC" shows as
                // "5 ABC". A zero code or an empty name shows "N/A" instead.
                if(segmentCode == 0 || TextUtils.isEmpty(segmentName)) {
                    holder.priceQuotationText.setText("N/A");
                }
                else {
                    holder.priceQuotationText.setText(segmentCode + " " + segmentName);
                }

                // The second pair, typeCode and strikeText, fills the min-lot cell rather than a
                // lot size.
                int typeCode = derivativesScripInfo.typeCode;
                String typeName = derivativesScripInfo.strikeText;
                if(typeCode == 0 || TextUtils.isEmpty(typeName)) {
                    holder.minLotQuantityText.setText("N/A");
                }
                else {
                    holder.minLotQuantityText.setText(typeCode + " " + typeName);
                }
                break;
            default:
                // All other exchanges show "N/A" in both cells.
                holder.minLotQuantityText.setText("N/A");
                holder.priceQuotationText.setText("N/A");
        }

        holder.upperCktText.setText(feed.getUpperCircuitText());

        holder.lowerCktText.setText(feed.getLowerCircuitText());
        // The name cell shows the trading symbol for both cash and derivative rows.
        holder.scripNameView.setText(scrip.getTradingSymbol());

        // The position is stored on the tappable views so the click listeners read the row's
        // current position from the tag at click time.
        holder.deleteLayout.setTag(Integer.valueOf(position));
        holder.scrollView.setTag(Integer.valueOf(position));
        holder.mainContentLayout.setTag(Integer.valueOf(position));

        // Cash-segment rows show the exchange name and never the ATM marker. Every other segment
        // is treated as a derivative and cast to DerivativesScripInfo.
        if(scrip.getPriceInfo() == Segment.CASH) {
            holder.strikePriceText.setText("");
            holder.exchangeText.setText(Exchanges.getExchangeString(feed.exchange));
            holder.atmStrikeView.setVisibility(View.GONE);
            holder.scripRow.setBackgroundColor(AppUtils.getInstance().getThemeColor(context, R.attr.contentBgStyle));
        }
        else {
            if(highlightAtm) {
                // This is an exact float comparison with no tolerance.
                if (((DerivativesScripInfo)scrip).strikePrice == atmStrike) {
                    holder.atmStrikeView.setVisibility(View.VISIBLE);
                    if(AppTheme.themeMode == 0) {
                        holder.scripRow.setBackgroundColor(ResourceHelper.getColor(context.getResources(), R.color.offWhite2));
                    }
                    else {
                        holder.scripRow.setBackgroundColor(ResourceHelper.getColor(context.getResources(), R.color.optChainAtm));
                    }
                } else {
                    holder.atmStrikeView.setVisibility(View.GONE);
                    // Both the marker and the background are reset on every bind, because a
                    // recycled row may still carry a highlight from its previous item.
                    holder.scripRow.setBackgroundColor(AppUtils.getInstance().getThemeColor(context, R.attr.contentBgStyle));
                }
            } else {
                holder.atmStrikeView.setVisibility(View.GONE);
                holder.scripRow.setBackgroundColor(AppUtils.getInstance().getThemeColor(context, R.attr.contentBgStyle));
            }

            // Derivative rows show expiry and strike in the strike cell and leave the exchange
            // cell empty.
            holder.exchangeText.setText("");
            DerivativesScripInfo derivativesInfo = (DerivativesScripInfo) scrip;
            // The text starts with the expiry in dateFormat followed by a space, so a future shows
            // just that date and the trailing space.
            StringBuilder strikeBuilder = new StringBuilder().
                    append(AppUtils.getInstance().formatWithFormat(derivativesInfo.expiryDate, dateFormat)).
                    append(" ");
            String optionText = "";
            // Only options get a strike: a null option type, XX or FUT leaves optionText empty.
            if((derivativesInfo.optionType != null) && derivativesInfo.optionType != OptionType.XX && derivativesInfo.optionType != OptionType.FUT) {
                // RN and RM strikes are formatted to four decimals and all others to two.
                String strikeValue = (derivativesInfo.exchange == Exchanges.RN) || derivativesInfo.exchange == Exchanges.RM ? AppUtils.getInstance().formatFloatDigits(derivativesInfo.strikePrice, 4) : AppUtils.getInstance().formatFloatDigits(derivativesInfo.strikePrice, 2);

                // whole-number strikes are shown without decimals
                float f = Float.parseFloat(strikeValue);
                // Example: a strike formatted as "18500.00" parses back to 18500.0, whose
                // remainder is 0, so it is reformatted with zero digits to "18500"; a strike of
                // 82.75 keeps "82.75".
                if(f % 1 == 0) {
                    strikeValue = AppUtils.getInstance().formatFloatDigits(f, 0);
                }
                // The full cell text is the expiry, a space, then the option type name, a space
                // and the strike.
                optionText = derivativesInfo.optionType.toString() + " " + strikeValue;
            }
            holder.strikePriceText.setText(strikeBuilder.append(optionText).toString());
        }

        // Both listeners are replaced on every bind; delete passes the tagged position to
        // onWatchlistDeleted.
        holder.deleteLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onWatchlistDeleted((Integer)view.getTag());
            }
        });

        holder.mainContentLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The tapped position is saved in selectedPosition before the listener is told, so
                // listener code can read it back from the adapter.
                selectedPosition = ((Integer)view.getTag()).intValue();
                listener.onWatchlistAdded(selectedPosition);
            }
        });

        return vi;
    }

    /**
     * The last row tapped in the scrolling strip, set by the click handler in getView.
     */
    public int selectedPosition;
    /**
     * Horizontal offset in pixels that every bound row's strip is scrolled to.
     */
    public int scrollX;

    public boolean deleteVisible;

    /**
     * View references for one row, cached in the row view's tag so recycled rows skip the
     * findViewById lookups.
     */
    public final class RowHolder
    {
        // fixed header
        public LinearLayout deleteLayout;
        public FontTextView exchangeText;
        public LinearLayout mainContentLayout;
        public AutoScrollableTextView scripNameView;
        public FontTextView strikePriceText;
        public LinearLayout scripRow;
        public View atmStrikeView;

        /**
         * Column containers that getView attaches to the scrolling strip or leaves out of it.
         */
        public LinearLayout ltpColumn;
        public LinearLayout changeColumn;
        public LinearLayout bidPriceColumn;
        public LinearLayout askPriceColumn;
        public LinearLayout qtyTurnOverColumn;
        public LinearLayout highLowColumn;
        public LinearLayout openCloseColumn;
        public LinearLayout yrHighLowColumn;
        public LinearLayout priceQuotationColumn;
        public LinearLayout minLotQuantityColumn;
        public LinearLayout upperLowerCktColumn;

        // scroll view
        public FontTextView changePercentText;
        public FontTextView changeText;
        public FontTextView closeText;
        public FontTextView highText;
        public FontTextView bidPriceText;
        public FontTextView bidQtyText;
        public FontTextView offerPriceText;
        public FontTextView offerQtyText;
        public FontTextView lowText;
        public FontTextView ltpText;
        public FontTextView openText;
        public MyHorizontalScrollView scrollView;
        public FontTextView yearHighText;
        public FontTextView yearLowText;
        public FontTextView qtyText;
        public FontTextView turnOverText;
        public FontTextView priceQuotationText;
        public FontTextView minLotQuantityText;
        public FontTextView upperCktText;
        public FontTextView lowerCktText;
    }
}
