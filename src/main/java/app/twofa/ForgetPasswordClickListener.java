/*
 * Opens the forgot-password activity when the fragment's underlined title is clicked, passing the
 * session's customerId under the extra LoginID.
 */
package app.twofa;

import android.content.Intent;
import android.view.View;

import com.renbevel.espressomobile.Login.ForgetPwd.ForgetPasswordActivity;

import account.CustomerSession;

/**
 * Click listener that opens the "Forgot Password" screen.
 */
public final class ForgetPasswordClickListener implements View.OnClickListener {

    public final FingerprintAuthFragment fragment;

    public ForgetPasswordClickListener(FingerprintAuthFragment fragment) { this.fragment = fragment; }

    @Override
    public void onClick(View view) {
        // Uses the fragment's activity as context, so the fragment must be attached when the click
        // arrives.
        Intent intent = new Intent(fragment.getActivity(), ForgetPasswordActivity.class);
        intent.putExtra("LoginID", CustomerSession.getInstance().customerId);
        fragment.startActivity(intent);
    }
}
