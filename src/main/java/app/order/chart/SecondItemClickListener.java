/*
 * Applies a derivative product picked from the dialog's popup list. The popup always closes. When
 * the picked position differs from the stored selection, the selection index, the adapter
 * highlight and the spinner text are updated together.
 */
package app.order.chart;

import android.view.View;
import android.widget.AdapterView;

public final class SecondItemClickListener implements AdapterView.OnItemClickListener {

    public final EditChartOrderDialog owner;

    public SecondItemClickListener(final EditChartOrderDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int which, long id) {
        owner.derProductPopup.dismiss();
        if (owner.derSelection == which) {
            return;
        }
        owner.derSelection = which;
        owner.derAdapter.setSelectedPosition(which);
        owner.binding.spinnerDerProduct.setText(owner.derProducts.get(owner.derSelection));
    }
}
