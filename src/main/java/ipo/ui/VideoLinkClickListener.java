/*
 * On click, opens a fixed video address in a viewer when the device is online, and otherwise shows
 * DialogManager's no-network alert.
 */
package ipo.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.dialog.DialogManager;
import app.core.AppUtils;
import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;

import network.NetworkUtils;

public final class VideoLinkClickListener implements View.OnClickListener {

    public final IpoApplicationFormActivity activity;

    public VideoLinkClickListener(IpoApplicationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isOnline(activity)) {
            try {
                try {
                    // The first attempt asks for a new task. If no activity can handle it, the
                    // intent is sent again without that flag.
                    Intent httpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/ml5yxgMCXuI"));
                    httpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(httpIntent);
                } catch (ActivityNotFoundException ex) {
                    try {
                        Intent httpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/ml5yxgMCXuI"));
                        activity.startActivity(httpIntent);
                    } catch (ActivityNotFoundException nextex) {
                        // If neither attempt finds a handler, a short toast asks the user to
                        // enable a browser.
                        AppUtils.getInstance().showToast(activity.getApplicationContext(), Toast.LENGTH_SHORT, "Please enable browser on your handset");
                    }
                }
            } catch (Exception e) {
            }
        } else {
            DialogManager.getInstance(activity).showNoNetworkAlert();
        }
    }
}
