/*
 * Stand-in for the Google sign-in screen of the account-opening module (a sign-in service, not
 * rebuilt): it answers at once that sign-in did not happen, with the message under "message" and
 * status "0" under the key the caller names in "result_receiver_key", so registration goes on
 * with the e-mail typed in.
 */
package com.cynolin.uao.googleauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AuthenticationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String statusKey = getIntent().getStringExtra("result_receiver_key");
        Intent result = new Intent();
        result.putExtra(statusKey == null ? "status" : statusKey, "0");
        result.putExtra("message", "Google sign-in is not available; please enter your e-mail address");
        setResult(RESULT_OK, result);
        finish();
    }
}
