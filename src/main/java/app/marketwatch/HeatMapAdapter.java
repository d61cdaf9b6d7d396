/*
 * Turns a list of FeedList entries into heat-map rows. Each row shows the scrip symbol, exchange,
 * title and period-dependent texts, an expiry line for non-cash scrips, and a background colour
 * picked from the feed item's score. The period field chooses which score and texts FeedItem
 * returns. FeedScoreComparator reads the same field, so sorting and colouring use one period.
 */
package app.marketwatch;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import app.binding.RowMarketWatchHeatMapBinding;
import feed.FeedItem;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.feedInfo.FeedList;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.core.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import app.instrument.Segment;

import ipo.ui.StringHelper;

public final class HeatMapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<FeedList> items;
    public Context context;
    /**
     * Period code passed to FeedItem's getScore, getDisplayValue and getValueText; changing it
     * affects rows bound afterwards, not rows already bound.
     */
    public byte period;
    /**
     * Day-month-year formatter for derivative expiry dates, pinned to a fixed UTC+5:30 offset so
     * the shown day does not depend on the device's time zone.
     */
    public SimpleDateFormat dateFormat;
    public HeatMapAdapter(FragmentActivity context, ArrayList list, byte period) {
        this.context = context;
        items = new ArrayList<>();
        // Copies the caller's entries into a new list, so later adds or removes on the caller's
        // list do not change this adapter; the FeedList objects themselves are shared.
        items.addAll(list);
        this.period = period;
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy",
                Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowMarketWatchHeatMapBinding binding= (RowMarketWatchHeatMapBinding) StringHelper.inflate(parent, R.layout.row_market_watch_heat_map, parent, false, null);
        return new HeatMapViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HeatMapViewHolder vh = (HeatMapViewHolder) holder;


        IScrip scripInfos= items.get(position).scrip;
        final FeedItem feedItem= items.get(position).feedItem;
        final String displayString = feedItem.getDisplayValue(period);
        // Populate cells (text views) inside the heat map.
        vh.binding.symbolText.setText(scripInfos.getTradingSymbol());
        vh.binding.exchangeText.setText("("+Exchanges.getExchangeString(feedItem.exchange)+")");
        vh.binding.titleText.setText(feedItem.getTitle());
        vh.binding.displayValueText.setText(displayString);
        vh.binding.valueText.setText(feedItem.getValueText(period));

        // Only scrips whose price info is not Segment.CASH show the expiry line.
        vh.binding.expiryText.setVisibility(scripInfos.getPriceInfo()==Segment.CASH?View.GONE:View.VISIBLE);

        // Cash rows get an empty string so a recycled holder drops the previous row's expiry.
        // Other rows are cast to DerivativesScripInfo and show the formatted expiry date, then
        // option type and strike, each followed by a space.
        vh.binding.expiryText.setText(scripInfos.getPriceInfo()==Segment.CASH?"":AppUtils.getInstance().formatWithFormat(((DerivativesScripInfo) scripInfos).expiryDate, dateFormat) + " " + ((DerivativesScripInfo) scripInfos).getOptionTypeAndStrike()+" ");
        // Set colour of contents.
        {
            int colour = 0;
            // The score is bucketed by strict thresholds. For example 2.5 fails > 4 and > 3 and
            // passes > 2, so it gets indiced3. Both -0.5 and exactly -1 fail every test and fall
            // through to indiced7, as does NaN, because every comparison with NaN is false.
            final float changePercentage = feedItem.getScore(period);

            try {
                if (context != null) {
                    if (changePercentage > 4) {
                        // Alpha 255 makes each resource colour fully opaque, whatever alpha the
                        // resource defines.
                        colour = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.indiced1), 255);
                    } else if (changePercentage > 3) {
                        colour = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.indiced2), 255);
                    } else if (changePercentage > 2) {
                        colour = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.indiced3), 255);
                    } else if (changePercentage > 1) {
                        colour = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.indiced4), 255);
                    } else if (changePercentage > 0) {
                        colour = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.indiced5), 255);
                    } else if (changePercentage == 0) {
                        colour = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.indiced6), 255);
                    } else if (changePercentage < -4) {
                        colour = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.indiced11), 255);
                    } else if (changePercentage < -3) {
                        colour = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.indiced10), 255);
                    } else if (changePercentage < -2) {
                        colour = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.indiced9), 255);
                    } else if (changePercentage < -1) {
                        colour = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.indiced8), 255);
                    } else {
                        colour = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.indiced7), 255);
                    }
                } else {
                    // Without a context no resource colour can be looked up, so a fixed fallback
                    // colour is used.
                    colour = Color.parseColor("#5d5d5d");
                }
            } catch (Exception e) {
                // Use the default color in case retrieving the colours doesn't work.
                colour = Color.parseColor("#5d5d5d");
            }
            // The colour is set on every bind, so a recycled cell never keeps the previous row's
            // colour.
            vh.binding.heatCell.setBackgroundColor(colour);
        }


    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class HeatMapViewHolder extends RecyclerView.ViewHolder {

        public RowMarketWatchHeatMapBinding binding;

        public HeatMapViewHolder(RowMarketWatchHeatMapBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
