/*
 * Shows or hides the extra-details section of BondConfirmDialog, keeping the state in the clicked
 * view's Boolean tag, which onCreateView first sets to false. Each click flips the tag, the label
 * and the arrow's rotation.
 */
package app.bonds.dashboard;

import android.view.View;

import com.renbevel.espressomobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ViewMoreToggle implements View.OnClickListener {
    public final BondConfirmDialog bondDialog;

    public ViewMoreToggle(BondConfirmDialog bondDialog) {
        this.bondDialog = bondDialog;
    }

    @Override
    public void onClick(View view) {
        // The tag must already hold a Boolean, or this cast fails.
        boolean isExpanded = (boolean) view.getTag();
        if (isExpanded) {
            bondDialog.binding.moreDetailsLayout.setVisibility(View.GONE);
            bondDialog.binding.viewMoreText.setText(bondDialog.getString(R.string.viewMore));
            bondDialog.binding.arrowIcon.setRotation(0);
            view.setTag(false);
        } else {
            bondDialog.binding.moreDetailsLayout.setVisibility(View.VISIBLE);
            bondDialog.binding.viewMoreText.setText(bondDialog.getString(R.string.viewLess));
            bondDialog.binding.arrowIcon.setRotation(180);
            view.setTag(true);

            // Expanding the sheet makes room for the revealed section. This needs behavior, which
            // is set only once the sheet has been shown.
            bondDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
