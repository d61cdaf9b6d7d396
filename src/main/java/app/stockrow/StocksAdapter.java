/*
 * A ListView adapter with one row per ScripQuote, showing name, exchange, last price, quantity,
 * change and change percent inside a horizontal scroll view. All rows share one horizontal offset:
 * scrollPosition holds it, and any row bound at a different offset is scrolled to it. resetScroll
 * snaps the next bound row back to the start. Touches on a row's scroll view record the row index
 * in selectedPosition and feed a shared GestureDetector, whose RowGestureListener opens the order
 * dialog on a single tap. Quantities are shortened into Cr, Lk and K units, and change values are
 * colored by sign.
 */
package app.stockrow;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import market.chart.ScripQuote;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.MyHorizontalScrollView;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import compat.ColorResolver;

import app.core.AppUtils;

import marketdepth.HorizontalScrollCallback;
import marketdepth.MarketDepthTapListener;

import theme.AppTheme;

import ipo.ui.StringHelper;

import java.util.ArrayList;
import java.util.Locale;

public final class StocksAdapter extends BaseAdapter {
    /**
     * The shared horizontal offset, in pixels, that every bound row is scrolled to. It is not
     * changed within this class.
     */
    public int scrollPosition;
    public final Context context;
    public ArrayList<ScripQuote> items;
    public MyHorizontalScrollView.ScrollListener scrollListener;
    public ScripTapListener tapListener;
    /**
     * A one-shot flag consumed by the next getView call.
     */
    public boolean resetScroll = false;
    public GestureDetector gestureDetector;
    /**
     * Written by each row's touch listener just before the event reaches the gesture detector.
     */
    public int selectedPosition;

    public StocksAdapter(FragmentActivity fragmentActivity, HorizontalScrollCallback scrollCallback,
                         ArrayList<ScripQuote> arrayList, MarketDepthTapListener scripTapListener) {
        context = fragmentActivity;
        scrollListener = scrollCallback;
        items = arrayList;
        tapListener = scripTapListener;
        gestureDetector = new GestureDetector(fragmentActivity, new RowGestureListener(this));}

    /**
     * "N/A" counts as zero, and any other non-numeric text makes parseDouble throw. For example,
     * "-1.25" is red, "0.40" is mountain_meadow, and "0" is gray1 in theme mode 0 and
     * dark_theme_text_color otherwise.
     */
    public final void colorByChange(TextView textView, String s) {
        double d = !s.equalsIgnoreCase("N/A") ? Double.parseDouble(s) : 0d;
        if (0d > d) {
            textView.setTextColor(ColorResolver.getColor(context, R.color.color_red));
        } else if (0d < d) {
            textView.setTextColor(ColorResolver.getColor(context, R.color.mountain_meadow));
        } else if (AppTheme.themeMode == 0) {
            textView.setTextColor(ColorResolver.getColor(context, R.color.gray1));
        } else {
            textView.setTextColor(ColorResolver.getColor(context, R.color.dark_theme_text_color));}}

    @Override
    public final int getCount() {
        return items.size();}

    @Override
    public final Object getItem(int i) {
        return items.get(i);}

    @Override
    public final long getItemId(int i) {
        // The id is just the position, so ids are not stable when items are reordered.
        return (long) i;}

    @Override
    public final View getView(int index, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row caches its child views in a ViewHolder stored as the view's tag. Recycled rows
        // reuse that holder instead of calling findViewById again.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.stocks_row_items, viewGroup, false);
            viewHolder.scripName = (TextView) view.findViewById(R.id.scripName);
            viewHolder.scrollView = (MyHorizontalScrollView) view.findViewById(R.id.myScrollView);
            viewHolder.change = (TextView) view.findViewById(R.id.tvChange);
            viewHolder.exchange = (TextView) view.findViewById(R.id.exchange);
            viewHolder.changePercent = (TextView) view.findViewById(R.id.tvChangePer);
            viewHolder.ltp = (TextView) view.findViewById(R.id.tvLtp);
            viewHolder.qty = (TextView) view.findViewById(R.id.tvQty);
            // The shared scroll listener is registered only when a row is first inflated, with the
            // name "stocks".
            viewHolder.scrollView.setOnScrollListener(scrollListener, "stocks");
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();}
        // The reset applies only to the single row bound next, because the flag is cleared at
        // once.
        if (resetScroll) {
            resetScroll = false;
            viewHolder.scrollView.scrollTo(0, 0);}
        if (scrollPosition != viewHolder.scrollView.getScrollX()) {
            viewHolder.scrollView.getScrollX();
            items.get(index).scrip.getInstrumentName();
            // A row whose offset differs from the shared one is scrolled to it, and
            // notifyDataSetChanged then asks the list to rebind its rows.
            viewHolder.scrollView.scrollTo(scrollPosition, 0);
            notifyDataSetChanged();}
        ScripQuote item = items.get(index);
        viewHolder.scripName.setText(items.get(index).scrip.getInstrumentName());
        viewHolder.exchange.setText(Exchanges.getExchangeString(items.get(index).scrip.getExchange().getValue()));
        viewHolder.ltp.setText(item.getPriceText());
        TextView qty = viewHolder.qty;
        // The quote's timestamp field is used as the quantity shown in this row.
        float volume = item.timestamp;
        String changePercentText = "N/A";
        String qtyText;
        // Large quantities are shown in crores, lakhs or thousands
        if (volume <= 0.0F) {
            qtyText = "N/A";
        } else if (volume >= 1E07F) {
            StringBuilder builder = new StringBuilder();
            qtyText = StringHelper.formatAppend(Locale.US, "%.2f", new Object[]{volume / 1E07F}, builder, " Cr");
        } else if (volume >= 100000.0F) {
            StringBuilder builder = new StringBuilder();
            qtyText = StringHelper.formatAppend(Locale.US, "%.2f", new Object[]{volume / 100000.0F}, builder, " Lk");
        } else if (volume >= 1000.0F) {
            StringBuilder builder = new StringBuilder();
            qtyText = StringHelper.formatAppend(Locale.US, "%.2f", new Object[]{volume / 1000.0F}, builder, " K");
        } else {
            qtyText = volume > 0.0F ? String.format(Locale.US, "%.0f", Float.valueOf(volume)) : "0.00";}
        qty.setText(qtyText);
        AppUtils.getInstance().setChangeColorText(context, item.getPriceText(), item.openPrice, item.lastPrice,
                item.precision, viewHolder.ltp);
        viewHolder.change.setText(item.getChangeText());
        TextView changePercent = viewHolder.changePercent;
        float closePrice = item.previousClose;
        // A zero previous close leaves "N/A", which avoids dividing by zero. With a last price of
        // 105 and a close of 100, the percent is 5.0, gets a "+" prefix and is formatted with
        // "%.2f" plus "%". A negative percent gets its minus sign from formatting, and zero gets
        // no prefix.
        if (closePrice != 0.0F) {
            float percent = (item.lastPrice - closePrice) / closePrice * 100.0F;
            StringBuilder builder = StringHelper.newStringBuilder(percent > 0.0F ? "+" : "");
            changePercentText = StringHelper.formatAppend(Locale.US, "%.2f", new Object[]{percent}, builder, "%");}
        changePercent.setText(changePercentText);
        // Both fields are colored from the change text, so change and change percent always share
        // a color. The change text must be numeric or "N/A".
        colorByChange(viewHolder.change, item.getChangeText());
        colorByChange(viewHolder.changePercent, item.getChangeText());
        // Views are recycled, so the tag is rewritten on every bind to the current index; the
        // touch listener reads it.
        viewHolder.scrollView.setTag(Integer.valueOf(index));
        MyHorizontalScrollView horizontalScrollView = viewHolder.scrollView;
        // Each bind replaces the previous touch listener. Returning false lets the scroll view
        // still handle the touch and scroll.
        horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                selectedPosition = (Integer) view.getTag();
                gestureDetector.onTouchEvent(motionEvent);
                return false;}});
        return view;}

    /**
     * Declares no methods. RowGestureListener casts the stored listener to MarketDepthTapListener
     * to use it.
     */
    public interface ScripTapListener {}


    /**
     * Holds a row's child views, cached in the row's tag so a recycled view is rebound without
     * looking them up again.
     */
    public final class ViewHolder {
        public TextView scripName;
        public TextView ltp;
        public TextView change;
        public TextView changePercent;
        public TextView qty;
        public TextView exchange;
        public MyHorizontalScrollView scrollView;}
}
