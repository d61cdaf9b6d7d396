package com.renbevel.espressomobile.reports.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.BaseActivity;

import app.binding.BaseLedgerBinding;
import app.actions.MultiActionClickListener;

/**
 * Stock square-off report opened from the holdings report: the ledger debit summary, whose
 * details open and close under "view more", and the scrips listed for square-off.
 */
public class StockSqOffActivity extends BaseActivity {
    public BaseLedgerBinding binding;
    /** True while the ledger details under "view more" are shown. */
    public boolean hasData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_stock_sq_off_report);
        binding.llViewMoreLayout.setVisibility(View.GONE);
        binding.llViewMore.setOnClickListener(new MultiActionClickListener(this, 9));
        binding.tvNoRecordFound.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }
}
