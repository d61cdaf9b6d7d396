/*
 * Opens a small popup menu when a sticky header is tapped near its menu icon. It finds the icon
 * inside the header view and checks that the tap's x lies near it. It then builds a borderless
 * dialog pinned to the top right whose only visible choice, "Notification Setting", is handled by
 * NotificationSettingClickListener.
 */
package app.notifications;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.notification.NotificationActivity;

import app.binding.MoreMenuBinding;

import app.core.AppUtils;

import app.stickyheader.StickyHeaderDecoration;

public final class NotificationMoreMenu implements StickyHeaderDecoration.OnHeaderClickListener {

    public final NotificationActivity activity;

    public NotificationMoreMenu(NotificationActivity notificationActivity) {
        this.activity = notificationActivity;
    }

    public final void showMoreMenu(int x, View view) {
        try {
            // The header must be a LinearLayout whose first child is a RelativeLayout, with the
            // icon as that layout's second child. Any other shape throws and is swallowed by the
            // catch, so no menu appears.
            View childAt = ((RelativeLayout) ((LinearLayout) view).getChildAt(0)).getChildAt(1);
            // only react to touches within 40px of the header's menu icon
            if (childAt != null && x + 40 >= childAt.getX() && x - 40 <= childAt.getX()) {
                // With the icon at x 600, a tap at 570 passes both checks (610 ≥ 600 and 530 ≤
                // 600). A tap at 650 fails the second check, because 610 is greater than 600.
                Dialog dialog = new Dialog(this.activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                MoreMenuBinding bindView = (MoreMenuBinding) DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.dialog_more_menu, null, false, null);
                dialog.setContentView(bindView.getRoot());
                bindView.pointerView.setVisibility(View.VISIBLE);
                dialog.show();
                Window window = dialog.getWindow();
                ((FrameLayout.LayoutParams) bindView.menuContainer.getLayoutParams()).rightMargin = AppUtils.getInstance().dpToPx(this.activity.getResources(), 14);
                // The first and third rows are hidden, so only the second row shows.
                bindView.firstOption.setVisibility(View.GONE);
                // getWindow can return null, and in that case the menu keeps its default placement
                // and dimming.
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    int[] location = new int[2];
                    childAt.getLocationInWindow(location);
                    // The dialog is anchored to the top right, so x and y count inward from
                    // that corner.
                    attributes.gravity = Gravity.TOP | Gravity.RIGHT;
                    // The offsets scale with the icon's size: a 48 by 48 px icon gives x = 84 and
                    // y = 120 px from the top right corner.
                    attributes.x = (int) (((double) childAt.getWidth()) * 1.75d);
                    attributes.y = (int) (((double) childAt.getHeight()) * 2.5d);
                    attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(attributes);
                    // This removes the dimmed background behind the dialog.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                bindView.secondOption.setText("Notification Setting");
                bindView.secondOption.setVisibility(View.VISIBLE);
                // The listener receives this menu and the dialog, so it can dismiss the popup and
                // finish the activity.
                bindView.secondOption.setOnClickListener(new NotificationSettingClickListener(this, dialog));
                bindView.thirdOption.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
}
