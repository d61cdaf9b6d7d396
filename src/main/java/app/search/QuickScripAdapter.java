/*
 * Backs an adapter-driven list of derivative quotes, each row showing the scrip's cached name, two
 * quote fields and a change indicator. Two independent markers drive the styling. selectedPosition
 * gives a row a theme-dependent background and a bold name. highlightedPosition, set by
 * findPositionByPrice, colours the name with the brand colour. Every item's scrip is cast to
 * DerivativesScripInfo, so the list must hold only derivative scrips.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.calreTro.SearchViewUtils;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;

import app.core.AppUtils;
import compat.ColorResolver;
import app.scrip.ScripQuote;
import theme.AppTheme;

import java.util.ArrayList;

public final class QuickScripAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<ScripQuote> items;
    /**
     * -1 means no row is selected; DateAdapter's tap handling resets it to this value.
     */
    public int selectedPosition = -1;
    /**
     * Set only by findPositionByPrice; -1 when no strike matched.
     */
    public int highlightedPosition = -1;
    public int unselectedColor;
    public int selectedColor;

    public final class QuickRowHolder {
        public CustomTextView symbolName;
        public CustomTextView spotPrice;
        public CustomTextView percentage;
        public ImageView arrow;
    }

    public QuickScripAdapter(Activity context, ArrayList<ScripQuote> items) {
        this.context = context;
        this.items = items;
        this.unselectedColor = ColorResolver.resolveColor(context, R.color.aluminium);
        this.selectedColor = ColorResolver.resolveColor(context, R.color.appBrandColor);
    }

    /**
     * Scans in list order and keeps the first row whose strikePrice equals the value exactly as
     * floats; with strikes 100, 105 and 110, the value 105 gives 1 and 107 gives -1.
     */
    public final int findPositionByPrice(float priceValue) {
        // Reset first so a failed search clears the previous highlight.
        this.highlightedPosition = -1;

        if (this.items != null && this.items.size() > 0) {
            for (int i = 0, count = this.items.size(); i < count; i++) {
                if (((DerivativesScripInfo)this.items.get(i).scrip).strikePrice == priceValue) {
                    this.highlightedPosition = i;
                    break;
                }
            }
        }

        // Runs even when nothing matched, so a cleared highlight is redrawn.
        notifyDataSetChanged();
        return this.highlightedPosition;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        QuickRowHolder rowHolder;

        // A fresh row is inflated and its views cached in a QuickRowHolder tag; a recycled row
        // reuses that tag, so both paths depend on the same layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.scrip_search_quick_list_row, parent, false);
            rowHolder = new QuickRowHolder();
            rowHolder.symbolName = convertView.findViewById(R.id.txtSymbolName);
            rowHolder.spotPrice = convertView.findViewById(R.id.txtSpotPrice);
            rowHolder.percentage = convertView.findViewById(R.id.txtPercentage);
            rowHolder.arrow = convertView.findViewById(R.id.imgUpDwnArrow);
            convertView.setTag(rowHolder);
        } else {
            rowHolder = (QuickRowHolder) convertView.getTag();
        }

        // Theme mode 0 uses whiteSmoke for the selected row's background and any other mode uses
        // blackRussian; unselected rows take the theme's contentBgStyle colour in both.
        if (AppTheme.themeMode == 0) {
            if (position == this.selectedPosition) {
                convertView.setBackgroundColor(ColorResolver.resolveColor(this.context, R.color.whiteSmoke));
                rowHolder.symbolName.setTextViewFont(this.context, Typeface.BOLD);
            } else {
                convertView.setBackgroundColor(AppUtils.getInstance().getThemeColor(this.context, R.attr.contentBgStyle));
                rowHolder.symbolName.setTextViewFont(this.context, Typeface.NORMAL);
            }
        } else {
            if (position == this.selectedPosition) {
                convertView.setBackgroundColor(ColorResolver.resolveColor(this.context, R.color.blackRussian));
                rowHolder.symbolName.setTextViewFont(this.context, Typeface.BOLD);
            } else {
                convertView.setBackgroundColor(AppUtils.getInstance().getThemeColor(this.context, R.attr.contentBgStyle));
                rowHolder.symbolName.setTextViewFont(this.context, Typeface.NORMAL);
            }
        }

        DerivativesScripInfo scripInfo = (DerivativesScripInfo) this.items.get(position).scrip;

        // The highlight wins over the selection, so a row that is both gets the brand colour; a
        // selected row otherwise gets aluminium in mode 0 and white in any other mode.
        if (position == this.highlightedPosition) {
            rowHolder.symbolName.setTextColor(this.selectedColor);
        } else if (position == this.selectedPosition) {
            if (AppTheme.themeMode == 0) {
                rowHolder.symbolName.setTextColor(this.unselectedColor);
            } else {
                rowHolder.symbolName.setTextColor(Color.WHITE);
            }
        } else {
            rowHolder.symbolName.setTextColor(this.unselectedColor);
        }

        ScripQuote quote = this.items.get(position);
        rowHolder.symbolName.setText(scripInfo.getCachedName());
        // Fields are used as stored: symbol fills the spot price view and series fills the
        // percentage view.
        rowHolder.spotPrice.setText(quote.symbol);
        rowHolder.percentage.setText(quote.series);

        // The spot price colour is derived from symbol, high, ltp and the scrip's exchange value;
        // the percentage view and arrow are set from low and change.
        AppUtils.getInstance().setChangeColorText(this.context, quote.symbol, quote.high, quote.ltp, scripInfo.exchange.getValue(), rowHolder.spotPrice);
        SearchViewUtils.applyChangeIndicator(this.context, rowHolder.percentage, rowHolder.arrow, this.items.get(position).low, this.items.get(position).change);

        return convertView;
    }
}
