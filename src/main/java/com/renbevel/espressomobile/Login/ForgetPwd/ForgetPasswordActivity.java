/*
 * Hosts the forgot-password screen: it themes the toolbar, starts the Play services SMS Retriever,
 * registers a receiver for its SMS_RETRIEVED broadcast, and adds a ForgotPasswordFragment that
 * receives the incoming login ID. Codes picked up by the receiver come back through
 * onCodeReceived. That method re-broadcasts each code locally with action BROADCAST_OTP and extra
 * OTP, so listeners inside the app can read it. The receiver is registered on the application
 * context in onCreate and unregistered from that same context in onDestroy, so those two calls
 * must stay paired.
 */
package com.renbevel.espressomobile.Login.ForgetPwd;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.OTPReceiver.OTPPinReceiver;
import com.renbevel.genericmodule.customViews.CustomTextView;

import app.core.AppUtils;
import common.CashStockFragment;

import app.forgotpassword.ForgotPasswordFragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import handlers.StringComparators;

import compat.ColorResolver;

import theme.AppTheme;

public class ForgetPasswordActivity extends AppCompatActivity implements OTPPinReceiver.SmsCodeListener {
    public FragmentManager fragmentManager;
    public CustomTextView titleView;
    public Toolbar toolbar;
    public String loginId = "";
    /**
     * Created along with the activity; onCreate sets its listener to this activity before
     * registering it, so codes are forwarded only after that point.
     */
    public OTPPinReceiver otpReceiver = new OTPPinReceiver();
    @Override
    public void onCodeReceived(String code){
        // Sent through LocalBroadcastManager, so only receivers in this process registered for
        // BROADCAST_OTP get the code.
        Intent otpIntent = new Intent();
        otpIntent.setAction("BROADCAST_OTP");
        otpIntent.putExtra("OTP",code);
        LocalBroadcastManager.getInstance(this).sendBroadcast(otpIntent);
    }
    @Override
    public void onTimeout(){

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A copy of the new configuration is passed to the font-scale helper, so the framework's
        // own object is not handed over.
        AppUtils.getInstance().resetFontScale(ForgetPasswordActivity.this, new Configuration(newConfig));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the same font-scale handling as onConfigurationChanged, before the theme and layout
        // are applied.
        AppUtils.getInstance().resetFontScale(ForgetPasswordActivity.this, new Configuration(getResources().getConfiguration()));
        AppTheme.applyTheme(this);
        setContentView(R.layout.activity_forget_password);

        // LoginID is optional; without it loginId stays empty and the fragment is added with no
        // arguments.
        if(getIntent().hasExtra("LoginID")){
            loginId = getIntent().getStringExtra("LoginID");
        }
        fragmentManager = getSupportFragmentManager();
        toolbar = findViewById(R.id.toolbar_login);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just passed to setSupportActionBar, so it is not
        // null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.esp_back_arrow);
        // themeMode 0 gets a black toolbar; any other mode uses the whiteSmoke color resource.
        if (AppTheme.themeMode == 0){
            CashStockFragment.applyToolbarColor(Color.BLACK,getSupportActionBar(), toolbar);

        }else {
            CashStockFragment.applyToolbarColor(ColorResolver.getColor(this,R.color.whiteSmoke),getSupportActionBar()
                    ,toolbar);
        }
        titleView = toolbar.findViewById(R.id.title);
        titleView.setText(R.string.forgot_password);
        // The retriever's success and failure results go to the two listener objects added below.
        Task retrieverTask = SmsRetriever.getClient(ForgetPasswordActivity.this).startSmsRetriever();
        retrieverTask.addOnSuccessListener(new AppTheme());
        retrieverTask.addOnFailureListener(new StringComparators());

        otpReceiver.listener = this;
        // The action string matches SmsRetriever.SMS_RETRIEVED_ACTION, and SEND_PERMISSION limits
        // senders to holders of that permission.
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // On API 26 and above the overload with a flags argument is used, with RECEIVER_EXPORTED
        // so the broadcast from the Play services process can reach the receiver.
        if (Build.VERSION.SDK_INT >= 26) {
            this.getApplicationContext().registerReceiver(this.otpReceiver, intentFilter,
                  SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
      } else {
           this.getApplicationContext().registerReceiver(otpReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }

        Fragment mFragment = new ForgotPasswordFragment();
        // The arguments bundle is built only when a login ID exists; isFromLogin is put as true
        // whenever that extra is present, whatever its value.
        if (! loginId.isEmpty()) {
            Bundle bundle = new Bundle();
            if(getIntent().hasExtra("isFromLogin")) {
                bundle.putBoolean("isFromLogin",true);
            }
            bundle.putString("LoginID",loginId);
            mFragment.setArguments(bundle);
        }
        androidx.fragment.app.FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // The fragment is tagged with its class name and not added to the back stack, so the back
        // stack count is 0 while it is showing.
        transaction.add(R.id.frame_container, mFragment, ForgotPasswordFragment.class.getName());
        transaction.commit();

    }
    @Override
    public void onResume() {
        super.onResume();
        AppUtils.getInstance().resetFontScale(ForgetPasswordActivity.this, new Configuration(getResources().getConfiguration()));

    }
    @Override
    protected void onDestroy() {
        // The receiver must be unregistered from the application context, the same one that
        // registered it; unregisterReceiver throws IllegalArgumentException for a receiver that
        // context does not hold.
        this.getApplicationContext().unregisterReceiver(otpReceiver);
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // After the default handling, an empty back stack finishes the activity.
        super.onBackPressed();
        // Finish the activity if no fragments in backstack
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

            finish();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow is routed through onBackPressed, so it behaves like the
            // system back button.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
