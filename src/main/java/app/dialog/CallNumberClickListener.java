/*
 * Click handler that places a phone call from a dialog. It checks the area code typed into
 * phoneInput, builds an ACTION_CALL intent whose number depends on type, points the intent at a
 * resolved dialer package, starts it and dismisses the dialog. All inputs arrive through the
 * constructor and are read only in onClick, so the visibility of the two layouts at click time
 * picks the branch.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.genericmodule.customViews.CustomEdittext;

import java.util.List;

public final class CallNumberClickListener implements View.OnClickListener {
    public final CustomEdittext phoneInput;
    public final LinearLayout primaryLayout;
    public final LinearLayout secondaryLayout;
    /**
     * Only 1 and 2 are handled in onClick; they choose between typed code plus suffix and the
     * fixed number.
     */
    public final short type;
    public final String suffix;
    public final String number;
    public final Activity activity;
    public final Dialog dialog;

    public CallNumberClickListener(CustomEdittext phoneField,
                                   LinearLayout primaryLayoutRef,
                                   LinearLayout secondaryLayoutRef,
                                   short paramType,
                                   String paramSuffix,
                                   String paramNumber,
                                   FragmentActivity context,
                                   Dialog dialogRef) {
        phoneInput = phoneField;
        primaryLayout = primaryLayoutRef;
        secondaryLayout = secondaryLayoutRef;
        type = paramType;
        suffix = paramSuffix;
        number = paramNumber;
        activity = context;
        dialog = dialogRef;
    }

    @Override
    public void onClick(View v) {
        // An empty field is treated as code 0, so with the primary layout shown it falls into the
        // invalid-code branch below.
        final int enteredCode = phoneInput.getText().toString().equals("")
                ? 0
                : Integer.parseInt(phoneInput.getText().toString());

        // With the primary layout shown, a one-character code and a code of 0 are both rejected
        // before any call is made.
        if (primaryLayout.getVisibility() == View.VISIBLE
                && (phoneInput.getText().length() == 1 || enteredCode == 0)) {
            phoneInput.setError("Please enter valid std code");
            phoneInput.requestFocus();
        } else if ((primaryLayout.getVisibility() == View.VISIBLE
                && !phoneInput.getText().toString().equals(""))
                || secondaryLayout.getVisibility() == View.VISIBLE) {

            // Reached when the primary layout shows a code that passed the check above (not empty,
            // not one character, not 0), or whenever the secondary layout is visible, whatever the
            // field holds.
            final Intent callIntent = new Intent(Intent.ACTION_CALL);

            // Type 1 dials the typed code followed by suffix, e.g. "022" and "12345678" give
            // tel:02212345678. Type 2 dials number as given. Any other type leaves the intent
            // without data.
            if (type == 1) {
                callIntent.setData(Uri.parse("tel:" + phoneInput.getText().toString() + suffix));
            } else if (type == 2) {
                callIntent.setData(Uri.parse("tel:" + number));
            }

            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Prefer the system phone app, otherwise the last resolved app whose name contains "call"
            final List<ResolveInfo> list = activity.getPackageManager()
                    .queryIntentActivities(callIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Each matching entry overwrites the package set by an earlier one, so the last match
            // in the list decides the target.
            int index = 0;
            while (index < list.size()) {
                if (list.get(index).toString().toLowerCase().contains("com.android.phone")) {
                    callIntent.setPackage("com.android.phone");
                } else if (list.get(index).toString().toLowerCase().contains("call")) {
                    // Takes the package from ResolveInfo.toString(), e.g. "ResolveInfo{1a2b
                    // com.example.dialer/.Main m=0x108000}" splits on the space to
                    // "com.example.dialer/.Main" and then on '/' to "com.example.dialer".
                    callIntent.setPackage(list.get(index).toString().split("[ ]")[1].split("[/]")[0]);
                }
                index++;
            }

            // The dialog is dismissed only after the call activity has been started.
            activity.startActivity(callIntent);
            dialog.dismiss();
        } else {
            // Only reached when neither layout is visible, since a visible primary layout always
            // lands in one of the two branches above.
            phoneInput.setError(Html.fromHtml("<font color='red'>STD Code</font>"));
            phoneInput.requestFocus();
        }
    }
}
