package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The "Click here" of the PAN-Aadhaar alert: opens the income tax portal's link-Aadhaar page.
 */
public final class LinkSpan extends ClickableSpan {
    public final Activity activity;

    public LinkSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://eportal.incometax.gov.in/iec/foservices/#/pre-login/bl-link-aadhaar")));
        } catch (Exception ignored) {
            // no browser to open the page
        }
    }
}
