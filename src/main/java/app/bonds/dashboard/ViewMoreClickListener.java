/*
 * Toggles the order form's extra details. The clicked view's Boolean tag records whether they are
 * shown, and each tap flips the row's visibility, the view-more label and the arrow rotation.
 */
package app.bonds.dashboard;

import android.view.View;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.controller.bonds.BondOrderFormActivity;

public final class ViewMoreClickListener implements View.OnClickListener {

    public final BondOrderFormActivity activity;

    public ViewMoreClickListener(BondOrderFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be set to a Boolean before the first tap, since a null tag fails on
        // unboxing.
        if ((Boolean) view.getTag()) {
            activity.binding.buttonRow.setVisibility(View.GONE);
            activity.binding.fieldLabel13.setText(activity.getString(R.string.viewMore));
            activity.binding.logoImage.setRotation(0F);
            view.setTag(Boolean.FALSE);

        } else {
            activity.binding.buttonRow.setVisibility(View.VISIBLE);
            activity.binding.fieldLabel13.setText(activity.getString(R.string.viewLess));
            activity.binding.logoImage.setRotation(180F);
            view.setTag(Boolean.TRUE);
        }
    }
}
