/*
 * Binds a list of news items to rows that show a title, a formatted publish time and a share icon.
 * Each row view is inflated once, and its child views are cached in a ViewHolder kept as the
 * view's tag. Recycled views skip both inflation and lookup. The adapter keeps the caller's list
 * by reference, so changes to that list appear on the next refresh. Binding also records, in a
 * static flag, whether the row just bound was the final one.
 */
package news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.R;

import app.core.AppUtils;

import java.util.ArrayList;

import news2.NewsItem;

public final class NewsAdapter extends BaseAdapter {

    /**
     * Static, so it is shared by every adapter instance; it holds the result of the most recent
     * getView call, not of any particular list.
     */
    public static boolean isLast;
    public final NewsShareListener listener;
    public final Context context;
    public ArrayList<NewsItem> items;

    public NewsAdapter(FragmentActivity context1, NewsShareListener listener, ArrayList<NewsItem> data) {
        super();
        // Stored as given, not copied, so count and binding always follow the caller's current
        // list contents.
        this.items = data;
        this.context = context1;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are only stable while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = convertView;
        // A null convertView means no recycled row is available; only then is the layout inflated
        // and a holder created and tagged, which the else branch relies on.
        if (rowView == null) {

            rowView = mInflater.inflate(R.layout.layout_single_item_news, parent, false);
            holder = new ViewHolder();

            holder.titleView = rowView.findViewById(R.id.list_Item_Title);
            holder.pubDateView = rowView.findViewById(R.id.listItemPubDate);
            holder.shareView = rowView.findViewById(R.id.imageViewShare);

            rowView.setTag(holder);

        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        NewsItem current = items.get(position);
        holder.titleView.setText(current.title);
        // The timestamp is rendered with the given pattern, for example month-day-year followed by
        // 12-hour time with AM/PM.
        holder.pubDateView.setText(AppUtils.getInstance().formatTimestamp(current.timestamp, "MMM-dd-yyyy, hh:mm a"));

        holder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getClass();
            }
        });
        // With 5 items, binding position 4 sets the flag to true and any other position sets it to
        // false.
        if (position == getCount() - 1) {
            isLast = true;
        } else {
            isLast = false;
        }
        return rowView;
    }

    public static final class ViewHolder {
        public TextView pubDateView;
        public TextView titleView;
        public ImageView shareView;
    }
}
