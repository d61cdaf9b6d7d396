/*
 * Shows the filter labels from a string-array resource as popup rows and highlights the row at
 * selectedPosition. Each row saves its inflated background in its view holder. A reused row clears
 * the highlight by restoring that saved background.
 */
package optionchain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

import java.util.ArrayList;
import java.util.Arrays;

import compat.ColorResolver;

public final class FilterAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    /**
     * A raw list that holds only the resource strings, which getView casts to CharSequence.
     */
    public ArrayList items;
    public Context context;

    /**
     * Public and changed with no redraw, so a new value shows on a row only when that row is next
     * bound.
     */
    public int selectedPosition = 0;

    public FilterAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = new ArrayList<String>(Arrays.asList(context.getResources().getStringArray(R.array.option_chain_filter_list)));
    }

    public final class FilterViewHolder
    {
        public CustomTextView label;
        public android.graphics.drawable.Drawable defaultBackground;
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
        return position;
    }

    /**
     * Recycled rows get their original background back, and only the selected row has the
     * highlight colour set here.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        FilterViewHolder viewHolder;
        try {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.optionchain_filter_popup_row, parent, false);
                viewHolder = new FilterViewHolder();
                viewHolder.label = (CustomTextView) convertView.findViewById(R.id.item);
                // Read before any colour is set, so it holds the layout's own background, not a
                // highlight.
                viewHolder.defaultBackground = convertView.getBackground();
                convertView.setTag(viewHolder);
            } else
                viewHolder = (FilterViewHolder) convertView.getTag();

            viewHolder.label.setText((CharSequence) items.get(position));
            if (position == selectedPosition)
                convertView.setBackgroundColor(ColorResolver.resolve(context, R.color.offWhite2));
            else
                convertView.setBackground(viewHolder.defaultBackground);

        } catch (Exception e) {

        }
        // Any exception during binding is caught here, and the view is returned as it stood.
        return convertView;
    }
}
