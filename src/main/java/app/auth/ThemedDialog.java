/*
 * A Dialog with a supplied theme whose back press simply dismisses it; OtpActivationDialog uses it
 * as its window.
 */
package app.auth;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

public final class ThemedDialog extends Dialog
{
    public ThemedDialog(FragmentActivity fragmentActivity, int appCompat)
    {
        super(fragmentActivity, appCompat);
    }

    @Override
    public void onBackPressed()
    {
        dismiss();
    }
}
