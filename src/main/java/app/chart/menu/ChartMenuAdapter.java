/*
 * Builds popup menu rows in code from a list of Instrument items, each a horizontal LinearLayout
 * with an icon and then a label, and reuses recycled rows. The selected position is shared state:
 * setSelectedPosition stores it and redraws, and getView highlights only that row.
 */
package app.chart.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbevel.espressomobile.R;

import java.util.ArrayList;

import app.chart2.Instrument;

/**
 * Rows of a chart popup menu (intervals, chart types, end point types): each item's icon,
 * named by the item's name, and its label; the selected row is highlighted.
 */
public final class ChartMenuAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Instrument> items;
    /**
     * -1 matches no position, so no row is highlighted until a selection is set.
     */
    public int selectedPosition = -1;

    public ChartMenuAdapter(Context context, ArrayList<Instrument> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a LinearLayout is reused, because the code below reads its children by index; any
        // other view leads to a fresh row.
        LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : null;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.fivedp);
            row.setPadding(padding, padding, padding, padding);
            // The ImageView must be child 0 and the TextView child 1, the order the casts below
            // rely on.
            row.addView(new ImageView(context));
            TextView label = new TextView(context);
            label.setPadding(padding, 0, 0, 0);
            row.addView(label);
        }
        Instrument item = items.get(position);
        // The id is 0 when the name is null or when getIdentifier finds no drawable of that name
        // in the app package.
        int icon = item.name == null ? 0 : context.getResources().getIdentifier(item.name, "drawable", context.getPackageName());
        ((ImageView) row.getChildAt(0)).setImageResource(icon);
        ((TextView) row.getChildAt(1)).setText(item.label);
        // Rows other than the selected one get background 0, because a recycled row may still
        // carry the highlight from its earlier position.
        row.setBackgroundColor(position == selectedPosition
                ? context.getResources().getColor(R.color.chart_menu_selected) : 0);
        return row;
    }
}
