/*
 * Passes the radio selection on to the corporate action dialog. Any checked button other than
 * rbUpcoming sets filterSettled, and the list is filtered again at once.
 */
package app.orders.report;

import android.widget.RadioGroup;

import com.renbevel.espressomobile.R;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final CorporateActionDialog dialog;

    public CheckedChangeListener(CorporateActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        dialog.filterSettled = checkedId != R.id.rbUpcoming;
        dialog.applyFilter();
    }
}
