/*
 * Screen for adding a bank account. It binds an AddBankViewModel, created in onCreate, to the
 * layout and reacts to that model's LiveData by navigating, showing messages, toggling a progress
 * dialog, rebinding the form and showing a success alert. A cheque-upload result copies the bank
 * fields parsed from the returned JSON into the model and then starts IFSC verification. Back and
 * toolbar Home both go through a confirmation dialog before allowFinish. The success alert's
 * button reports the BankProof stage globally before finishing.
 */
package com.cynolin.uao;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.cynolin.uao.databinding.ActivityAddBankBinding;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.cynolin.uao.model.ChequeResponseModel;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.viewmodel.AddBankViewModel;

import json.JsonParser;

import java.io.File;

public class AddBankActivity extends CommonActivity implements INetworkListener {

    public static final int REQ_UPLOAD_CHEQUE = 1050;
    public ActivityAddBankBinding binding;
    public Context context;
    public AddBankViewModel viewModel;

    /**
     * Must run after viewModel and binding are assigned, since every observer dereferences one of
     * them; onCreate calls it last.
     */
    private void setupLiveDataComponents() {
        viewModel.navigationUtils.observe(this, new Observer<Navigator>() {
            @Override
            public void onChanged(Navigator navigator) {
                startActivity(navigator);
            }
        });

        viewModel.snackBarMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showMsg(s);
            }
        });

        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                if (progress) {
                    showProgressDialog();
                } else
                    dismissProgressDialog();
            }
        });

        // the binding reads the form's validity (Confirm's state) only on a full rebind
        viewModel.isValid.observe(this, valid -> binding.invalidateAll());

        // Only a true value shows the alert; false is ignored, so the screen stays open.
        viewModel.finishActivity.observe(this,new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFinish) {
                if(isFinish)
                    showSuccessfulAlert();
            }
        });
    }

    /**
     * Not cancelable, so neither a tap outside nor the back key dismisses it; only Yes finishes
     * the screen, and No just closes the dialog.
     */
    private void showBackConfirmAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Are you sure you want to cancel?");
        builder.create();
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (which == DialogInterface.BUTTON_POSITIVE) {
                    allowFinish();
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQ_UPLOAD_CHEQUE){
            if(resultCode==RESULT_OK){

                // Runs before the new values are set, so whatever it resets cannot overwrite the
                // scanned fields.
                viewModel.clear();

                // A RESULT_OK result is expected to carry both extras: the path becomes the File
                // handed to the model, and the JSON text is parsed into a ChequeResponseModel.
                String path=data.getStringExtra("file_path");
                String chequeResponse=data.getStringExtra("cheque_response");

                File file = new File(path);
                viewModel.setFile(file);

                ChequeResponseModel chequeResponseModel= new JsonParser().fromJson(ChequeResponseModel.class,chequeResponse);

                viewModel.setIfsc(chequeResponseModel.getResult().getIfsc());
                viewModel.setBankName(chequeResponseModel.getResult().getBank());
                viewModel.setAccountNumber(chequeResponseModel.getResult().getAccNo());
                viewModel.setBranchName(chequeResponseModel.getResult().getBankDetails().getBranch());
                viewModel.setMICR(chequeResponseModel.getResult().getMicr());
                // The holder name is not taken from the cheque response; it is set to an empty
                // string here.
                viewModel.setHolderName("");

                // Called only after every field above has been set from this cheque.
                viewModel.verifyIFSC();

            }
        }
    }

    @Override
    public void onBackPressed() {
        showBackConfirmAlert();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= DataBindingUtil.setContentView(this,R.layout.activity_add_bank);
        context=this;

        // Created directly with the activity as context rather than through ViewModelProvider, so
        // a new model is built on each onCreate.
        viewModel=new AddBankViewModel(context);
        binding.setItem(viewModel);

        // Starts loading before the observers are registered; LiveData hands each observer the
        // latest value once it becomes active, so a value set in the meantime is not lost.
        viewModel.getBankDetails();

        setupToolbar();
        showTitle("");
        showBack();

        setupLiveDataComponents();
    }

    @Override
    public void onNetworkSuccess(Object object) {

    }

    @Override
    public void onNetworkError(String message, Object object) {
        // An error only hides the progress dialog; nothing else is shown here.
        dismissProgressDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == android.R.id.home){
            showBackConfirmAlert();
        }

        // Returns true for every item, so no menu item falls through to the superclass; only Home
        // has an action.
        return true;
    }

    public void showSuccessfulAlert(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        // Inflated without a parent and set on the builder before create, so its child views can
        // still be looked up after show.
        View v = getLayoutInflater().inflate(R.layout.layout_alert_registration_done,null);

        builder.setView(v);

        AlertDialog dialog = builder.create();
        dialog.show();

        final TextView tvTitle = v.findViewById(R.id.textViewTitle);
        final TextView tvDes = v.findViewById(R.id.textViewSubTitle);
        final Button buttonStart = v.findViewById(R.id.buttonStart);

        tvTitle.setText(getResources().getString(R.string.lang_bank_added_successfully));
        tvDes.setText("");
        buttonStart.setText(getResources().getString(R.string.lang_done));

        buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The stepper screen registers itself as this listener through
                // DIYGlobals.setUpdateListener; its updateUI(ApplicationStage) either PATCHes the
                // stage or just refetches the steps.
                DIYGlobals.updateListener.updateUI(ApplicationStageEnum.BankProof.getStage());
                allowFinish();
            }
        });
    }
}
