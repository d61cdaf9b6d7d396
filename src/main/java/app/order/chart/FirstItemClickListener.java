/*
 * Applies an equity product picked from the dialog's popup list. The popup always closes. When the
 * picked position differs from the stored selection, the selection index, the adapter highlight
 * and the spinner text are updated together.
 */
package app.order.chart;

import android.view.View;
import android.widget.AdapterView;

public final class FirstItemClickListener implements AdapterView.OnItemClickListener {

    public final EditChartOrderDialog owner;

    public FirstItemClickListener(final EditChartOrderDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int which, long id) {
        owner.eqProductPopup.dismiss();
        if (owner.eqSelection == which) {
            return;
        }
        owner.eqSelection = which;
        owner.eqAdapter.setSelectedPosition(which);
        owner.binding.spinnerEqProduct.setText(owner.eqProducts.get(owner.eqSelection));
    }
}
