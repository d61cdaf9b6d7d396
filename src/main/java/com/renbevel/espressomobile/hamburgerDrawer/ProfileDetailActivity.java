/*
 * Shows the signed-in customer's profile and first bank account, reading from the CustomerSession
 * and ClientProfile singletons into a data-bound layout. onCreate first fills every field with
 * "N/A", then draws an initials badge and the toolbar. It then copies personal and bank values in
 * two separate try blocks. A failure in one block leaves that block's remaining fields at "N/A",
 * while the other block still runs. onPause and onResume unregister and re-register the shake
 * listener.
 */
package com.renbevel.espressomobile.hamburgerDrawer;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.BaseActivity;

import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;

import app.shake.ShakeHandler;

import app.binding.BaseDetailsBinding;

import drawer.DrawerNavigationClickListener;

import account.ClientProfile;
import account.CustomerSession;

public class ProfileDetailActivity extends BaseActivity {

    public BaseDetailsBinding binding;
    /**
     * Holds the account shown, or an empty BankAccount when the profile has none.
     */
    public ClientProfile.BankAccounts.BankAccount bankAccount;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        setTitle("Profile");
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppUtils.getInstance().resetFontScale(this,new Configuration(newConfig));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.getInstance().resetFontScale(this,new Configuration(getResources().getConfiguration()));

        binding = DataBindingUtil.setContentView(this, R.layout.layout_profile_detail);

        // Placeholders for every field; they remain only where a try block below stops before
        // reaching that field.
        binding.tvName.setText("N/A");
        binding.tvMobile.setText("N/A");
        binding.tvEmail.setText("N/A");
        binding.tvDateOfBirth.setText("N/A");
        binding.tvAddress.setText("N/A");
        binding.tvLoginId.setText("N/A");
        binding.tvS2kCustId.setText("N/A");
        binding.tvCustomerCode.setText("N/A");
        binding.tvPanNumber.setText("N/A");
        binding.tvBankName.setText("N/A");
        binding.tvAccountNumber.setText("N/A");
        binding.tvBankBranch.setText("N/A");
        binding.tvAccountType.setText("N/A");
        binding.tvAccountStatus.setText("N/A");
        binding.tvIfscCode.setText("N/A");
        binding.tvMicrCode.setText("N/A");
        binding.tvBranch.setText("N/A");
        binding.tvBankAddress.setText("N/A");
        binding.tvBankCity.setText("N/A");

        String first="";
        String last="";
        // Initials take the first character of each name and skip an empty name: first name "Xy"
        // and last name "Zw" give "XZ", and an empty last name gives just "X".
        if(CustomerSession.getInstance().firstName.length()>0)
        {
            first=CustomerSession.getInstance().firstName.substring(0,1);
        }
        if(CustomerSession.getInstance().lastName.length()>0)
        {
            last=CustomerSession.getInstance().lastName.substring(0,1);
        }
        binding.tvInitials.setText(first+last);

        // 30 dp converted by dpToPx with the current resources and used as the badge size.
        final int size = AppUtils.getInstance().dpToPx(getResources(), 30);
        ShapeDrawableBuilder drawableBuilder = new ShapeDrawableBuilder(this);
        drawableBuilder.setStrokeColorRes(R.color.gray_mp);
        drawableBuilder.size = size;
        // The value 1 for shape is passed as it stands to ShapeDrawableBuilder.
        drawableBuilder.shape = 1;
        drawableBuilder.setFillColorRes(R.color.gray_hamburg3);
        // Builds the badge from the stroke, size, shape and fill set above and applies it to the
        // initials view.
        drawableBuilder.applyDrawable(binding.tvInitials);

        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        setupToolbar(toolbar);
        configureToolbar(false);
        setTitle("Profile");
        // Replaces whatever navigation click handling setupToolbar installed with a
        // DrawerNavigationClickListener.
        toolbar.setNavigationOnClickListener(new DrawerNavigationClickListener(this));

        // Statements run in order, so an exception at any line skips every assignment after it in
        // this block; tvName repeats the full name shown in tvProfileName.
        try {
            binding.tvProfileName.setText(CustomerSession.getInstance().firstName + " " + CustomerSession.getInstance().lastName);
            binding.tvCustomerId.setText(getResources().getString(R.string.customer_id) + " : " + CustomerSession.getInstance().customerId);
            binding.tvName.setText(CustomerSession.getInstance().firstName + " " + CustomerSession.getInstance().lastName);
            binding.tvMobile.setText(CustomerSession.getInstance().mobile);
            binding.tvEmail.setText(CustomerSession.getInstance().email);
            binding.tvDateOfBirth.setText(ClientProfile.getInstance().personalDetails.dateOfBirth);
            binding.tvAddress.setText(ClientProfile.getInstance().personalDetails.address1 + " " + ClientProfile.getInstance().personalDetails.city);
            binding.tvLoginId.setText(CustomerSession.getInstance().loginId);

            binding.tvS2kCustId.setText(CustomerSession.getInstance().s2kCustId);
            binding.tvCustomerCode.setText(CustomerSession.getInstance().customerId);
            binding.tvPanNumber.setText(ClientProfile.getInstance().clientDetails.panGirNo);


        }catch (Exception e3){

        }
        
        try {
            // With no accounts, an empty BankAccount stands in so the reads below still run;
            // otherwise only the first account is shown.
            if(ClientProfile.getInstance().bankAccounts.accounts.size()==0)
            {
                bankAccount = new ClientProfile.BankAccounts.BankAccount();
            }else {
                bankAccount = ClientProfile.getInstance().bankAccounts.accounts.get(0);
            }

            binding.tvBankName.setText(bankAccount.bankDpName);
            binding.tvAccountNumber.setText(bankAccount.bankAcNo);
            binding.tvBankBranch.setText(bankAccount.bankBranch);
            binding.tvAccountType.setText(bankAccount.accountType);
            binding.tvAccountStatus.setText(bankAccount.accountStatus);

            // IFSC, MICR, bank address and city come from clientDetails rather than from the
            // chosen account, while tvBranch repeats the account's bankBranch.
            binding.tvIfscCode.setText(ClientProfile.getInstance().clientDetails.ifscCode);
            binding.tvMicrCode.setText(ClientProfile.getInstance().clientDetails.micrCode);
            binding.tvBranch.setText(bankAccount.bankBranch);

            binding.tvBankAddress.setText(ClientProfile.getInstance().clientDetails.bankAddress);
            binding.tvBankCity.setText(ClientProfile.getInstance().clientDetails.bankCity);

        }catch (Exception e3){

        }
        
        // Forces the binding to apply pending changes now instead of on the next frame.
        binding.executePendingBindings();

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistered here and registered again in onResume, so the shake listener is active only
        // while the screen is in front; handler exceptions are ignored.
        try {
            ShakeHandler.sensorManager.unregisterListener(ShakeHandler.shakeListener);
        }catch (Exception e2){

        }

    }

    @Override
    public final void onResume() {
        super.onResume();


        try {
            ShakeHandler.instance.register(this, getSupportFragmentManager());
        }catch (Exception e2){

        }

        // Same font scale reset as in onCreate and onConfigurationChanged.
        AppUtils.getInstance().resetFontScale(this,new Configuration(this.getResources().getConfiguration()));

    }

}
