package com.renbevel.espressomobile.eod.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;

import portfolio.ui.ObligationAdapter;
import app.binding.RefreshListBinding;
import app.model.response.TradeRecord2;

import java.util.ArrayList;

public class CashStockFragment extends Fragment {
    //region Members
    public RefreshListBinding binding;
    public ObligationAdapter adapter;

    public ArrayList obligationRows;
    //endregion

    //region View overrides
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eod_obligation, container, false, null);

        //Placeholder rows for the obligation list
        obligationRows = new ArrayList();
        obligationRows.add(new TradeRecord2());
        obligationRows.add(new TradeRecord2());
        obligationRows.add(new TradeRecord2());
        obligationRows.add(new TradeRecord2());
        obligationRows.add(new TradeRecord2());
        obligationRows.add(new TradeRecord2());

        binding.filterGroup.setOnCheckedChangeListener(new CashStockCheckedListener(this));
        // Checking the cash button after the listener is attached fires it once, so the first list
        // render comes from that listener.
        binding.filterGroup.check(R.id.rbtnCash);

        //region Refresh listener
        binding.refreshLayout.setOnRefreshListener(new CashStockRefreshListener(this));
        //endregion

        return binding.getRoot();
    }
    //endregion

    //region Custom methods
    /**
     * Populate obligation list
     */
    public static void refreshList(CashStockFragment fragment, byte mode) {
        // The first call for each view builds the layout manager, animator and adapter; later
        // calls swap the rows and mode into the existing adapter and notify it, which keeps the
        // scroll position.
        if (fragment.adapter == null || fragment.binding.itemList.getAdapter() != fragment.adapter) {
            fragment.binding.itemList.setAdapter(null);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity(), RecyclerView.VERTICAL, false);
            fragment.binding.itemList.setLayoutManager(layoutManager);
            fragment.binding.itemList.setItemAnimator(new DefaultItemAnimator());

            fragment.adapter = new ObligationAdapter(fragment.obligationRows, mode);
            fragment.binding.itemList.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.items = fragment.obligationRows;
            fragment.adapter.obligationType = mode;
            fragment.adapter.notifyDataSetChanged();
        }
    }
    //endregion
}
