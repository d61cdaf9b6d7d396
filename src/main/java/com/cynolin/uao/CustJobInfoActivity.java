/*
 * Inflates the job-info layout through data binding, but binds no view model and observes no
 * events; it only sets up a toolbar with a back arrow.
 */
package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

/**
 * The income-proof step: occupation and income of the applicant.
 */
public class CustJobInfoActivity extends CommonActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        DataBindingUtil.setContentView(this, R.layout.activity_cust_job_info);
        setupToolbar();
        showBack();
        showTitle("");
    }
}
