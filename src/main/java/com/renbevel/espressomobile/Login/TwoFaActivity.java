package com.renbevel.espressomobile.Login;

import com.renbevel.genericmodule.globalFiles.BaseActivity;

/**
 * The two-factor set-up screen; a feedback form opened over it hides its "Skip" label.
 */
public class TwoFaActivity extends BaseActivity {
}
