package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynolin.uao.databinding.ActivityBankSearchBinding;

/**
 * Search of the applicant's bank, for signing up to its net banking instead of uploading a
 * statement.
 */
public class BankSearchActivity extends CommonActivity {

    public ActivityBankSearchBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_search);
        binding.recyclerCommon.setLayoutManager(new LinearLayoutManager(this));
        setupToolbar();
        showBack();
        showTitle("");
    }
}
