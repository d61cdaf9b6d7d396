/*
 * Shows a small untitled menu dialog, reusing the more-menu layout, that offers to rename the
 * current watchlist. The dialog sits at the bottom end of the window, 15 px in from the end edge
 * and 180 px up, with the screen behind it undimmed. The first option is the only visible one: the
 * second has a delete handler but is hidden, and the third is hidden. Any exception while building
 * the menu is caught and dropped, so the tap then does nothing.
 */
package app.marketwatch2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;

import app.binding.MoreMenuBinding;
import app.core.AppUtils;
import app.dialog.DialogManager;

public final class RenameDeleteMenuListener implements View.OnClickListener {
    public final MarketWatchFragment fragment;

    public RenameDeleteMenuListener(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        MarketWatchFragment f = this.fragment;
        try {
            Dialog dialog = new Dialog(f.getActivity());
            // Android requires the title feature to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            MoreMenuBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(f.getActivity()), R.layout.dialog_more_menu, null, false, null);
            dialog.setContentView(dialogBinding.getRoot());
            dialogBinding.pointerView.setVisibility(View.VISIBLE);
            dialog.show();

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                int[] location = new int[2];
                v.getLocationInWindow(location);
                // Unlike the more menu, placement uses a fixed 180 px offset from the bottom edge
                // rather than the tapped view's position.
                lp.gravity = Gravity.END | Gravity.BOTTOM;
                lp.x = 15;
                lp.y = 180;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

            dialogBinding.firstOption.setText("Rename");
            dialogBinding.firstOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Renaming is refused with a single-button alert for system watchlists, MOST
                    // VIEWED and isEzyWatchlist lists. Only other watchlists reach
                    // showRenameDialog.
                    if (f.isSystemWatchlist() || f.currentWatchlist.equals("MOST VIEWED") || f.isEzyWatchlist()) {
                        DialogManager.getInstance(f.getActivity()).showSingleButtonAlert("Error", "Please select Custom watchlist to rename", "OK", -1, false, null);
                    } else {
                        f.showRenameDialog(f);
                    }
                }
            });

            // The delete option is set to GONE right after being labelled by the layout, so it is
            // not shown in this menu.
            dialogBinding.secondOption.setVisibility(View.GONE);
            dialogBinding.secondOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (!f.isSystemWatchlist() && !f.currentWatchlist.equals("MOST VIEWED") || f.isEzyWatchlist()) {
                        f.confirmDeleteWatchlist(f.currentIndex, f.currentWatchlist);
                    } else {
                        AppUtils.getInstance().showToast(f.getActivity(), Toast.LENGTH_SHORT, "Please select Custom watchlist to delete");
                    }
                }
            });

            dialogBinding.thirdOption.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }
}
