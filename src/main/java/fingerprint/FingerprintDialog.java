/*
 * Dialog that acts as the fingerprint listener: on API 23 and up, onCreate inflates the layout,
 * clears the window background and starts a scan through the helper. An error callback restarts
 * the scan, a success cancels the running signal, and a lockout closes the dialog.
 */
package fingerprint;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.renbevel.genericmodule.customViews.CustomButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

import app.resources2.IdRes;
import app.resources2.LayoutRes2;

public final class FingerprintDialog extends Dialog implements FingerprintHelper.FingerprintHelperListener {
    /**
     * Must be set before onCreate runs on API 23 and up, and before onAuthError, because both
     * dereference it without a null check.
     */
    private FingerprintHelper fingerprintHelper;

    @Override
    public void onCancel() {
        super.dismiss();
    }


    @Override
    public void onAuthSuccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Any exception here, including one from a missing helper or signal, is swallowed, so
            // a success callback does not throw out of the dialog.
            try {
                fingerprintHelper.cancellationSignal.cancel();
            } catch (Exception e) {
                //not printing any excepion here
            }

        }
    }

    @Override
    public void onAuthError() {
        // Starts a fresh scan with a new cancellation signal; FingerprintHelper posts this call
        // 1.6 s after it shows a non-lockout error.
        fingerprintHelper.startListening();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setContentView(LayoutRes2.fragment_fingerprint_dialog);
            if (getWindow() != null) {
                getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            LinearLayout otherOptionLayout = (LinearLayout) findViewById(IdRes.otherOptionLayout);
            CustomTextView llOption2 = (CustomTextView) findViewById(IdRes.option2);
            CustomTextView llOption1 = (CustomTextView) findViewById(IdRes.option1);
            LinearLayout llOption = (LinearLayout) findViewById(IdRes.llOption2);
            CustomButton btLogin = (CustomButton) findViewById(IdRes.tvLoginWith);
            LinearLayout llMaxAttempts = (LinearLayout) findViewById(IdRes.llMaxAttempts);
            CustomTextView btContinue = (CustomTextView) findViewById(IdRes.tvContinue);
            // Listening begins only after the content view is set; below API 23 no layout is shown
            // and no scan starts.
            fingerprintHelper.startListening();
        }
    }

    protected FingerprintDialog(Context context) {
        super(context);
    }
}
