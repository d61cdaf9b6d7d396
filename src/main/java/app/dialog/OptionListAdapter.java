/*
 * List adapter that shows each string of items as an upper-cased row and highlights the row at
 * selectedPosition. getView reuses recycled rows through a ViewHolder stored in the row's tag, so
 * the label lookup runs once per inflated row. Row colours depend on whether the row is selected
 * and, for other rows, on AppTheme.themeMode.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import app.resources2.ColorRes;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;
import theme.AppTheme;

import java.util.List;
import java.util.Locale;

public final class OptionListAdapter extends BaseAdapter {

    public Context context;
    public List<String> items;
    /**
     * With -1 no row is highlighted, since list positions start at 0; a change shows only on rows
     * drawn after it.
     */
    public int selectedPosition = -1;

    public final class ViewHolder {
        public TextView label;
    }

    public OptionListAdapter(FragmentActivity c, List<String> list) {
        context = c;
        items = list;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View reuse, ViewGroup parent) {
        View row = reuse;
        ViewHolder holder;
        // Both branches must leave holder.label set, because every path below writes to it.
        if (row == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(LayoutRes2.row_list_popup_item_generic, parent, false);
            holder.label = row.findViewById(IdRes.txtItem);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        String text = items.get(position);
        // Locale.US keeps upper-casing the same whatever the device locale is.
        holder.label.setText(text.toUpperCase(Locale.US));
        if (selectedPosition == position) {
            holder.label.setBackgroundColor(context.getResources().getColor(ColorRes.appBrandColor));
            holder.label.setTextColor(context.getResources().getColor(ColorRes.appTextBlack));
        } else {
            // Unselected rows take their background from a theme attribute; theme mode 1 switches
            // their text to whiteSmoke and any other mode uses appTextBlack.
            holder.label.setBackgroundColor(AppUtils.getInstance().getThemeColor(context, StyleRes.dropDownBgStyle));
            if (AppTheme.themeMode == 1) {
                holder.label.setTextColor(context.getResources().getColor(ColorRes.whiteSmoke));
            } else {
                holder.label.setTextColor(context.getResources().getColor(ColorRes.appTextBlack));
            }
        }
        return row;
    }
}
