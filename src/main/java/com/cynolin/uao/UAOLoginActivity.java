/*
 * Shows the sign-in screen for a returning user, bound to a LoginViewModel, with a toolbar that
 * has an empty title and no back button.
 */
package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.cynolin.uao.databinding.ActivityUaoLoginBinding;
import com.cynolin.uao.viewmodel.LoginViewModel;

/**
 * Sign-in of a user who has registered before, by mobile number.
 */
public class UAOLoginActivity extends CommonActivity {

    public ActivityUaoLoginBinding binding;
    public LoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_uao_login);
        // Built directly, not through ViewModelProvider, so a new instance is made each time the
        // activity is re-created.
        viewModel = new LoginViewModel(getApplication());
        binding.setLifecycleOwner(this);
        binding.setItem(viewModel);
        setupToolbar();
        showTitle("");
    }
}
