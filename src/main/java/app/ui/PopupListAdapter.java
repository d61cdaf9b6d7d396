/*
 * Backs a popup list of strings, showing each in upper case, or lower case when lowerCase is set,
 * and highlighting at most one row with the brand colour. setSelectedPosition stores an index and
 * asks the list to redraw; getView then paints each row by comparing its position with that index.
 * Rows are recycled through a ViewHolder kept in the view's tag.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbevel.espressomobile.R;

import app.core.AppUtils;
import theme.AppTheme;

import java.util.List;
import java.util.Locale;

public final class PopupListAdapter extends BaseAdapter {
    public Context context;
    public List<String> items;
    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    public int selectedPosition = -1;
    /**
     * Read on each getView call; changing it takes effect only when rows are next drawn, as
     * nothing here triggers a redraw.
     */
    public boolean lowerCase = false;

    public final class ViewHolder {
        public TextView label;
    }

    public PopupListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public final void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }

    /**
     * Matches the stored string exactly, not the case-changed text shown, and returns -1 when
     * absent, which as a selected position highlights nothing.
     */
    public final int getIndexOf(String item) {
        return this.items.indexOf(item);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // A row is inflated only when no recycled view is given; its TextView is cached in the
            // tag so later calls skip findViewById.
            view = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.row_list_popup_item, parent, false);
            holder.label = (TextView) view.findViewById(R.id.txtItem);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Locale.US keeps the case change the same whatever the device locale is.
        if (lowerCase) {
            holder.label.setText(((String) this.items.get(position)).toLowerCase(Locale.US));
        } else {
            holder.label.setText(((String) this.items.get(position)).toUpperCase(Locale.US));
        }
        // Both branches set background and text colour, because a recycled row may still carry the
        // highlight from another position.
        if (this.selectedPosition == position) {
            holder.label.setBackgroundColor(this.context.getResources().getColor(R.color.appBrandColor));
            holder.label.setTextColor(this.context.getResources().getColor(R.color.appTextBlack));
        } else {
            holder.label.setBackgroundColor(AppUtils.getInstance().getThemeColor(this.context, R.attr.dropDownBgStyle));
            // themeMode 1 picks the dark theme text colour; any other value uses black text.
            if (AppTheme.themeMode == 1) {
                holder.label.setTextColor(this.context.getResources().getColor(R.color.dark_theme_text_color));
            } else {
                holder.label.setTextColor(this.context.getResources().getColor(R.color.appTextBlack));
            }
        }
        return view;
    }
}
