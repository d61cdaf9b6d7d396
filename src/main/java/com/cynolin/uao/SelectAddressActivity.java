/*
 * Hosts the address-type picker. It inflates the layout through data binding, gets a
 * SelectAddressViewModel scoped to this activity and hands it to the binding as its item. The view
 * model then drives the screen through four LiveData streams observed here: navigation requests
 * start activities, messages go to showMsg, a flag shows or hides the progress dialog, and a true
 * finish flag closes the screen. The screen also closes when the proof-of-address screen it opened
 * reports success.
 */
package com.cynolin.uao;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.databinding.ActivitySelectAddressTypeBinding;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.viewmodel.SelectAddressViewModel;

public class SelectAddressActivity extends CommonActivity {

    public ActivitySelectAddressTypeBinding binding;
    public SelectAddressViewModel viewModel;

    /**
     * Must run after viewModel is assigned. Each observer is bound to this activity's lifecycle,
     * so it only receives values while the activity is active and is dropped when the activity is
     * destroyed.
     */
    private void setupLiveDataComponents() {
        viewModel.navigationUtils.observe(this, new Observer<Navigator>() {
                @Override
                public void onChanged(Navigator consumer) {
                    startActivity(consumer);
                }
        });

        viewModel.snackBarMessage.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String consumer) {
                    showMsg(consumer);
                }
        });

        viewModel.showProgress.observe(this, new Observer<Boolean>() {
                public void onChanged(Boolean consumer) {
                    // The view model must post true or false, because the value is unboxed here;
                    // true shows the progress dialog and false dismisses it.
                    if (consumer)
                        showProgressDialog();
                    else
                        dismissProgressDialog();
                }
        });

        viewModel.finishActivity.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean consumer) {
                    // A false value is ignored, so only true ends the screen.
                    if (consumer)
                        allowFinish();
                }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_address_type);
        setupToolbar();
        showTitle(getString(R.string.lang_select_address_doc));
        showBack();
        // ViewModelProvider keeps the same view model across configuration changes. It must exist
        // before binding.setItem and the observers use it.
        viewModel = new ViewModelProvider(this).get(SelectAddressViewModel.class);
        binding.setItem(viewModel);
        setupLiveDataComponents();
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_PROOF_OF_ADDRESS is the screen opened here; only its successful result
        // closes this picker, and any other code or a cancel leaves it open.
        if(requestCode == Constants.REQUEST_CODE_PROOF_OF_ADDRESS && resultCode == RESULT_OK) {
            allowFinish();
        }
    }
}
