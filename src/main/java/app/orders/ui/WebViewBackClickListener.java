/*
 * Click listener that hands any click on its view to the web view activity's back handling.
 */
package app.orders.ui;

import android.view.View;

import com.renbevel.espressomobile.orders.controller.WebViewActivity;

public final class WebViewBackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public WebViewBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
