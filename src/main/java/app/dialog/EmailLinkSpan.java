package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * The e-mail address in a dialog's text: a tap opens the mail app with the spanned address as
 * recipient.
 */
public final class EmailLinkSpan extends ClickableSpan {
    public final Activity activity;

    public EmailLinkSpan(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Spanned text = (Spanned) ((TextView) widget).getText();
        String address = text.subSequence(text.getSpanStart(this), text.getSpanEnd(this)).toString().trim();
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }
}
