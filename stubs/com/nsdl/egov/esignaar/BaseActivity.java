// Stand-in for the NSDL e-sign SDK's base activity (an e-sign/sign-in service, not served): no
// signing is done. The SDK keeps its resource strings hidden; this stand-in decodes none of them.
package com.nsdl.egov.esignaar;

import android.app.Activity;

import java.nio.charset.StandardCharsets;

public class BaseActivity extends Activity {
    /** Hands the text's own bytes back: hidden strings are not decoded here. */
    public static byte[] decodeBytes(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }
}
