package app.orders.ui;

import android.view.View;
import android.widget.AdapterView;

import com.renbevel.espressomobile.orders.controller.OrderMainActivity;
import app.reports.PositionReportFragment;
import app.reports.TradeReportFragment;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

/**
 * Item picked in a popup list; type picks the screen. 2: the position report's product filter;
 * 3: the trade report's segment; otherwise a basket picked in the order screen's basket list,
 * which becomes the basket the order is added to, its position kept for next time.
 */
public final class BasketItemClickListener implements AdapterView.OnItemClickListener {
    public final Object owner;
    public final int type;

    public BasketItemClickListener(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            case 2: {
                // Product filter of the position report: a new product refilters the list.
                PositionReportFragment fragment = (PositionReportFragment) owner;
                fragment.productPopup.dismiss();
                String product = fragment.productList.get(position);
                if (!fragment.productFilter.equals(product)) {
                    fragment.productFilter = product;
                    fragment.productAdapter.setSelectedPosition(position);
                    fragment.binding.productTextView.setText(product);
                    fragment.applyFilters();
                }
                break;
            }
            case 3: {
                // Segment of the trade report: a new segment reloads the report.
                TradeReportFragment fragment = (TradeReportFragment) owner;
                fragment.segmentPopup.dismiss();
                if (fragment.reportType != position) {
                    fragment.reportType = position;
                    fragment.segmentAdapter.setSelectedPosition(position);
                    fragment.binding.textSecond.setText(fragment.segmentNames.get(position));
                    fragment.loadReport();
                }
                break;
            }
            default: {
                OrderMainActivity activity = (OrderMainActivity) owner;
                activity.basketPosition = position;
                activity.basketName = activity.basketNames.get(position);
                activity.basketSpinnerText.setText(activity.basketName);
                activity.basketAdapter.setSelectedPosition(position);
                CommonSharedPrefs.getInstance(activity).basketOrderPrefs.edit().putInt("BasketPosition", position).apply();
                activity.basketPopup.dismiss();
                break;
            }
        }
    }
}
