/*
 * Shows one tappable area that opens the customer bank statement screen for a result, plus a
 * success dialog whose button opens bank search with the same request code. A RESULT_OK for that
 * request code calls allowFinish and then asks the update listener held in DIYGlobals to refresh
 * its UI.
 */
package com.cynolin.uao;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.cynolin.uao.databinding.ActivityUploadBankStatementBinding;
import com.cynolin.uao.databinding.LayoutAlertRegistrationDoneBinding;

public class UploadBankStatementActivity extends CommonActivity implements View.OnClickListener {
    public ActivityUploadBankStatementBinding binding;
    /**
     * This is the activity itself, set in onCreate, and it serves as the Intent context for both
     * launches below.
     */
    public Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityUploadBankStatementBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_upload_bank_statement);
        mContext = this;
        setupToolbar();
        showTitle("");
        showBack();
        setListener();
    }

    private void setListener() {
        binding.layoutUploadBankStatement.setOnClickListener(this);
    }

    /**
     * Builds a dialog that cannot be cancelled, so it closes only through its button. It fills the
     * inflated registration-done layout with the account-safe title, description, OK label and a
     * check icon.
     */
    private void showAlertDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(UploadBankStatementActivity.this,
                R.style.Theme_AppCompat_Dialog_Alert);
        mBuilder.setCancelable(false);
        final LayoutAlertRegistrationDoneBinding viewBinding =
                (LayoutAlertRegistrationDoneBinding) DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.layout_alert_registration_done, null, false, null);
        mBuilder.setView(viewBinding.getRoot());
        final AlertDialog mDialog = mBuilder.create();
        mDialog.show();
        viewBinding.textViewTitle.setText(getResources().getString(R.string.lang_account_safe_title));
        viewBinding.textViewSubTitle.setText(getResources().getString(R.string.lang_account_safe_desc));
        viewBinding.buttonStart.setText(getResources().getString(R.string.lang_ok));
        viewBinding.imageview.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
        // The sizes of 186 by 122 dp are converted to pixels for the screen density. At density
        // 2.0 the image becomes 372 by 244 px, and the int cast drops any fraction.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 186,
                getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 122,
                getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = viewBinding.imageview.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        viewBinding.imageview.setLayoutParams(layoutParams);
        // The dialog is dismissed first. Bank search then opens under REQUEST_CODE_BANK_STATEMENT,
        // so its result reaches onActivityResult the same way the statement screen's does.
        viewBinding.buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Intent mIntent = new Intent(UploadBankStatementActivity.this.mContext, BankSearchActivity.class);
                UploadBankStatementActivity.this.startActivityForResult(mIntent, Constants.REQUEST_CODE_BANK_STATEMENT);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launches share this request code, so a RESULT_OK from either screen takes this
        // branch. DIYGlobals.updateListener must already be set when it runs.
        if (requestCode == Constants.REQUEST_CODE_BANK_STATEMENT && resultCode == RESULT_OK) {
            allowFinish();
            DIYGlobals.updateListener.updateUI();
        }
    }

    @Override
    public void onClick(View v) {
        // The tapped view is compared by identity with the bound layout, because this activity is
        // the click listener registered on it.
        if (v == binding.layoutUploadBankStatement) {
            Intent mIntent = new Intent(UploadBankStatementActivity.this.mContext, CustBankStatementActivity.class);
            UploadBankStatementActivity.this.startActivityForResult(mIntent, Constants.REQUEST_CODE_BANK_STATEMENT);
        }
    }
}
