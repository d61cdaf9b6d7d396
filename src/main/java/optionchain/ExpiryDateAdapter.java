/*
 * Lists expiry timestamps for a dropdown, shows each as a formatted date and highlights one
 * selected row. Code can change the selection through setSelectedPosition, which only redraws. A
 * row tap stores the position, reports its timestamp to the listener and then redraws. Rows are
 * recycled through a view holder kept in the view tag.
 */
package optionchain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.core.AppUtils;

import com.renbevel.espressomobile.R;

import java.util.ArrayList;
import java.util.List;

import theme.AppTheme;

public final class ExpiryDateAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    /**
     * Called with no null check on every row tap, so it must be set before any row is tapped.
     */
    public OnDateSelectedListener listener;
    public ArrayList<Long> dates;
    public Context context;

    /**
     * Index into dates of the highlighted row; 0 highlights the first expiry until it is changed.
     */
    public int selectedPosition = 0;

    public interface OnDateSelectedListener {
        public void onDateSelected(int position, long timestamp);
    }

    public ExpiryDateAdapter(Context context, List<Long> dates, OnDateSelectedListener callback) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The list is copied, so later changes to the caller's list do not reach the adapter; a
        // null list throws here.
        this.dates = new ArrayList<Long>(dates);
        this.listener = callback;
    }

    public final class ExpiryViewHolder
    {
        public TextView textView;
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return dates.size();
    }

    @Override
    public final Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        try {
            ExpiryViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.optionchain_expirydate_spinneritem, parent, false);
                viewHolder = new ExpiryViewHolder();
                viewHolder.textView = (TextView) convertView.findViewById(R.id.text1);
                convertView.setTag(viewHolder);
            } else
                viewHolder = (ExpiryViewHolder) convertView.getTag();

            // Every branch sets both colours, because a recycled view still carries the colours of
            // the row it last showed.
            if (this.selectedPosition == position) {
                viewHolder.textView.setBackgroundColor(context.getResources().getColor(R.color.appBrandColor));
                viewHolder.textView.setTextColor(context.getResources().getColor(R.color.appTextBlack));
            } else {
                viewHolder.textView.setBackgroundColor(AppUtils.getInstance().getThemeColor(context, R.attr.dropDownBgStyle));
                // Unselected text uses the dark-theme colour only when themeMode is 1.
                if (AppTheme.themeMode == 1)
                    viewHolder.textView.setTextColor(context.getResources().getColor(R.color.dark_theme_text_color));
                else
                    viewHolder.textView.setTextColor(context.getResources().getColor(R.color.appTextBlack));
            }

            if ((dates != null) && (dates.size() > 0))
                viewHolder.textView.setText(AppUtils.getInstance().formatTimestamp(dates.get(position), "dd-MMM-yyyy"));
            else
                viewHolder.textView.setText(context.getString(R.string.txt_expiry_date));

            // A new listener is set on each bind, so the captured position belongs to this row.
            // selectedPosition is set first, so dates.get returns the tapped timestamp, and the
            // redraw then moves the highlight.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedPosition = position;
                    listener.onDateSelected(position, dates.get(selectedPosition));
                    notifyDataSetChanged();
                }
            });

            return convertView;

        } catch (Exception e) {
        }

        return convertView;
    }
}
