package com.cynolin.uao;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

/**
 * Details of one product plan; the product comes as JSON in the PRODUCT_JSON extra.
 */
public class UAOPlanDetailActivity extends CommonActivity {

    public static final String PRODUCT_JSON = "product_json";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppTheme();
        DataBindingUtil.setContentView(this, R.layout.activity_uaoplan_detail);
        setupToolbar();
        showBack();
        showTitle("");
    }
}
