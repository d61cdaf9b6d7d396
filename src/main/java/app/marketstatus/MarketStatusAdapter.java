/*
 * Binds a list of index quotes to grid rows, each showing the name, last price, change, percent
 * change, an optional status and a direction arrow. Rows are recycled through a ViewHolder kept as
 * the view tag, so every field of a reused row is overwritten on each bind. The list is the one
 * the dialog owns. The response handler refills it and calls notifyDataSetChanged. A tap on a row
 * passes its IndexData to the listener, if one is set.
 */
package app.marketstatus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renbevel.genericmodule.marketStatus.IndexData;

import app.core.AppUtils;
import app.resources2.ColorRes;
import app.resources2.DrawableRes;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

import java.util.ArrayList;
import java.util.Locale;

public final class MarketStatusAdapter extends BaseAdapter {

    public MarketStatusAdapter(Context context, ArrayList<IndexData> indexes) {
        this.indexes = indexes;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return indexes.size();
    }

    @Override
    public Object getItem(int index) {
        return indexes.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The position serves as the id, so ids follow list order rather than the index itself.
        return index;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        final View rowView;
        ViewHolder viewHolder;
        // A row is inflated only when no view is offered for reuse. Its child lookups happen once
        // and are kept in the ViewHolder tag.
        if (view == null) {
            rowView = inflater.inflate(LayoutRes2.row_market_status, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.movementView = (ImageView) rowView.findViewById( IdRes.img_movmnt);
            viewHolder.nameView = (TextView) rowView.findViewById(IdRes.txt_index_name);
            viewHolder.ltpView = (TextView) rowView.findViewById(IdRes.txt_index_ltp);
            viewHolder.changeView = (TextView) rowView.findViewById( IdRes.txt_index_change);
            viewHolder.changePercentView = (TextView) rowView.findViewById( IdRes.txt_index_change_percent);
            viewHolder.statusView = (TextView) rowView.findViewById(IdRes.txt_open_status);
            rowView.setTag(viewHolder);
        }else {
            rowView = view;
            viewHolder = (ViewHolder) view.getTag();
        }

        final IndexData index = indexes.get(position);

        // Red is the starting colour. It becomes gray when the price is missing (ltp -1) or there
        // is no previous close. Otherwise a zero or falling change stays red and a rise takes the
        // theme green. For example, ltp 100 and prevClose 100 give change 0, which is red.
        int color = Color.parseColor("#FF0000");
        if (index.ltp == -1F || index.prevClose == 0F) {
            color = ContextCompat.getColor(context.getApplicationContext(), ColorRes.gray1);
        }
        else {
            final float change = index.ltp - index.prevClose;

            if(context != null)
                if (change <= 0F) {
                    color = context.getResources().getColor(ColorRes.color_red);
                } else {
                    color = AppUtils.getInstance().getThemeColor(context, StyleRes.feedGreenStyle);
                }
        }

        viewHolder.nameView.setAllCaps(true);
        viewHolder.nameView.setText(index.name.trim());
        // Exchanges whose code ends in 3 show four decimals, others two. For example, ltp 83.5
        // shows 83.5000 on exchange 13 and 83.50 on exchange 11. Locale.US keeps the dot separator
        // on every device.
        viewHolder.ltpView.setText((index.ltp == -1F) ? "N/A" : (index.exchange % 10) == 3 ? String.format(Locale.US,"%.4f",index.ltp) : String.format(Locale.US,"%.2f",index.ltp));

        // A plus sign is prefixed only for a zero or positive change, because a negative value
        // already formats with its minus. For example, ltp 98 and prevClose 100 give -2.00.
        viewHolder.changeView.setText((index.prevClose == 0F || index.ltp == -1F) ? "N/A" : (((index.ltp - index.prevClose) < 0F ? "" : "+") + ((index.exchange % 10) == 3 ? String.format(Locale.US,"%.4f",index.ltp - index.prevClose) : String.format(Locale.US,"%.2f",index.ltp - index.prevClose))));
        viewHolder.changeView.setTextColor(color);

        // This checks both prevClose and ltp == -1, so a missing price shows "N/A" as well. For
        // example, ltp 110 and prevClose 100 give "(+10.00%)".
        viewHolder.changePercentView.setText("("+ ((index.prevClose == 0F || index.ltp == -1F) ? "N/A" : ((index.ltp - index.prevClose) / index.prevClose * 100F) < 0F ? String.format(Locale.US,"%.2f",((index.ltp - index.prevClose) / index.prevClose  * 100F)) + "%" : "+" + String.format(Locale.US,"%.2f",((index.ltp - index.prevClose) / index.prevClose  * 100F)) + "%") + ")");
        viewHolder.changePercentView.setTextColor(color);

        // getStatus is compared ignoring case, and a closed status switches to the closed-market
        // arrows below.
        final boolean isDayClose = (index.getStatus().equalsIgnoreCase("closed"));

        // The status view is made visible when there is a status and hidden otherwise, so a
        // recycled row does not keep an earlier row's status text.
        if (!(index.getStatus().equalsIgnoreCase("N/A") || index.getStatus().equalsIgnoreCase(""))) {
            viewHolder.statusView.setText("("+index.getStatus()+")");
            viewHolder.statusView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.statusView.setVisibility(View.GONE);
        }

        Drawable drawable = null;

        // The arrow does not treat a missing price specially: ltp -1 simply counts as a negative
        // change here.
        final float change = index.ltp - index.prevClose;

        if(context != null){
            if(!isDayClose){
                final int arrowId = (change <= 0F) ? DrawableRes.ic_loss_arrow : DrawableRes.ic_gain_arrow;
                drawable = ContextCompat.getDrawable(context,arrowId);
            }else {
                final int arrowId = (change <= 0F) ? DrawableRes.ic_market_close_arrow : DrawableRes.ic_arrow_up_gray;
                drawable = ContextCompat.getDrawable(context,arrowId);
            }
        }

        // When no drawable was obtained above, the gray up arrow is used.
        if(drawable != null){
            viewHolder.movementView.setImageDrawable(drawable);
        }else {
            viewHolder.movementView.setImageDrawable(ContextCompat.getDrawable(context,DrawableRes.ic_arrow_up_gray));
        }
        // A new listener is set on every bind so a recycled row reports its current index. The
        // listener field is read at click time, so it can be assigned after the rows are bound.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) {
                    listener.onScripSelected(index);
                }
            }
        });

        return rowView;
    }

    public ArrayList<IndexData> indexes;

    public Context context;
    public LayoutInflater inflater;

    /**
     * Assigned by the owner after construction. While it is null, taps are ignored.
     */
    public OnScripSelectedListener listener;

    public final class ViewHolder {
        public TextView ltpView;
        public TextView changeView;
        public ImageView movementView;
        public TextView nameView;
        public TextView changePercentView;
        public TextView statusView;
    }

    public interface OnScripSelectedListener {
        void onScripSelected(IndexData index);
    }
}
