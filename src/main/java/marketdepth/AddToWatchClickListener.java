/*
 * Click handler that opens a small menu dialog near the clicked view in the owning bottom sheet.
 * The dialog is shown first, then its window is moved to the top-right relative to the view. Its
 * two menu rows get click handlers that receive the sheet and the dialog. When the sheet's origin
 * is "Option Chain", the add-to-watch row is hidden and the dialog sits 50 dp lower, because only
 * 20 dp is subtracted instead of 70.
 */
package marketdepth;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.basket.report.DialogClickListener;
import app.core.AppUtils;
import basketorder.ui.DialogClickHandler;

import com.renbevel.espressomobile.R;

public final class AddToWatchClickListener implements View.OnClickListener {
  public final MarketDepthBottomSheet owner;

  public AddToWatchClickListener(MarketDepthBottomSheet owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    MarketDepthBottomSheet a = owner;
    showMenuDialog(a, v);
  }

  private void showMenuDialog(MarketDepthBottomSheet a, View view) {
    Dialog dialog = new Dialog(a.getActivity());
    //hide title bar of the dialog
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_add_to_watch);
    //set content area layout outside touch = enable cancelable dialog
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();

    // getWindow can return null, and then positioning is skipped and the dialog stays where it was
    // first shown.
    Window window = dialog.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      WindowManager.LayoutParams param = window.getAttributes();
      int[] location = new int[2];
      view.getLocationInWindow(location);
      // With END|TOP gravity, x is an inset from the right edge and y an offset from the top.
      // Example: a view at window y 900, 40 px tall, with pxFromDp giving 210 for 70, yields y =
      // 900 - 40 - 210 = 650.
      param.gravity = Gravity.END | Gravity.TOP;
      param.x = AppUtils.getInstance().pxFromDp(a.getActivity(), 5);
      if (!TextUtils.isEmpty(a.origin) && a.origin.equalsIgnoreCase("Option Chain")) {
        param.y = location[1] - view.getHeight() - AppUtils.getInstance().pxFromDp(a.getActivity(), 20);
      } else {
        param.y = location[1] - view.getHeight() - AppUtils.getInstance().pxFromDp(a.getActivity(), 70);
      }
      window.setAttributes(param);
      // Clearing FLAG_DIM_BEHIND leaves the screen behind the menu undimmed.
      window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    LinearLayout setAddToWatch = dialog.findViewById(R.id.layoutAddToW);
    LinearLayout layoutMenu1 = dialog.findViewById(R.id.layoutMenu1);
    setAddToWatch.setOnClickListener(new DialogClickListener(a, dialog, 2));
    // In the Option Chain case the first row is gone, so the remaining row gets an 8 dp top margin
    // instead.
    if (!TextUtils.isEmpty(a.origin) && a.origin.equalsIgnoreCase("Option Chain")) {
      setAddToWatch.setVisibility(View.GONE);
      RelativeLayout.LayoutParams paramss = (RelativeLayout.LayoutParams) layoutMenu1.getLayoutParams();
      paramss.setMargins(0, AppUtils.getInstance().dpToPx(a.getResources(), 8), 0, 0);
    } else {
      setAddToWatch.setVisibility(View.VISIBLE);
    }

    RelativeLayout layoutMenu = dialog.findViewById(R.id.rl);
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutMenu.getLayoutParams();
    params.width = AppUtils.getInstance().dpToPx(a.getResources(), 150);   // width is fixed at 150 DP
    layoutMenu.setLayoutParams(params);

    layoutMenu1.setVisibility(View.VISIBLE);
    layoutMenu1.setOnClickListener(new DialogClickHandler(1, a, dialog));
  }
}
