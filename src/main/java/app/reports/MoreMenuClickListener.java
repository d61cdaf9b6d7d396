/*
 * For case 1, anchors a small untitled dialog next to the clicked view and hands its only visible
 * option to DialogClickListener. For case 0, records the owner's exchange popup as DialogManager's
 * current listPopup before showing it.
 */
package app.reports;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.basket.report.DialogClickListener;
import app.binding.MoreMenuBinding;
import app.dialog.DialogManager;

import com.renbevel.espressomobile.R;

/**
 * One listener class serves several buttons of PositionReportFragment, chosen by actionType: 0
 * shows the owner's exchange popup, 1 opens the more-menu dialog, and any other value clears the
 * search text.
 */
public final class MoreMenuClickListener implements View.OnClickListener {
	public final int actionType;
	public final PositionReportFragment owner;

	public MoreMenuClickListener(PositionReportFragment owner, int actionType) {
		this.actionType = actionType;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (this.actionType) {
		case 0:
			// The popup is stored in the shared DialogManager first and then shown.
			PositionReportFragment positionreportfragment = owner;
			(DialogManager.getInstance(positionreportfragment.getActivity()).listPopup = positionreportfragment.exchangePopup)
					.show();
			return;

		case 1:
			PositionReportFragment positionreportfragment1 = owner;
			// A failure while building the dialog ends the click silently.
			try {
				final Dialog moreMenuDialog = new Dialog(positionreportfragment1
						.getActivity());
				moreMenuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				MoreMenuBinding binding = (MoreMenuBinding) DataBindingUtil
						.inflate(
								LayoutInflater.from(positionreportfragment1
										.getActivity()),
								R.layout.dialog_more_menu, null, false, null);
				moreMenuDialog.setContentView(binding.getRoot());
				binding.menuContainer.setVisibility(View.VISIBLE);
				moreMenuDialog.show();
				// The window is placed after show; a null window keeps the default placement.
				Window window = moreMenuDialog.getWindow();
				if (window != null) {
					window.setBackgroundDrawable(new ColorDrawable(
							Color.TRANSPARENT));
					android.view.WindowManager.LayoutParams params = window
							.getAttributes();
					int[] location = new int[2];
					view.getLocationInWindow(location);
					// With END|TOP gravity, x is measured from the end edge. For example, a view
					// 100 px wide at window y 400 places the dialog 280 px from the end and at y
					// 380.
					params.gravity = Gravity.END | Gravity.TOP;
					params.x = (int) ((double) view.getWidth() * 2.8D);
					params.y = location[1] - 20;
					params.width = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
					params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
					window.setAttributes(params);
					// The transparent background and the cleared FLAG_DIM_BEHIND leave the screen
					// behind undimmed, so only the layout itself shows.
					window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				}

				// Only the first option stays visible; its listener receives the owner and this
				// dialog.
				binding.firstOption.setText("SQ-OFF ALL AT MARKET");
				binding.firstOption.setOnClickListener(new DialogClickListener(
						positionreportfragment1, moreMenuDialog, 4));
				binding.secondOption.setVisibility(View.GONE);
				binding.thirdOption.setVisibility(View.GONE);
			} catch (Exception ex) {
			}
			break;
		default:
			owner.binding.searchEditText.setText("");
			break;
		}
	}
}
