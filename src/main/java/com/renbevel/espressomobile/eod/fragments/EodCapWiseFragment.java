/*
 * Breaks holdings down by market-cap type into a pie chart with a legend list.
 * populateFromPositions groups positions by capType and turns each group's summed cost into a
 * percentage of the cost of all positions. updateChart then feeds those rows to both the legend
 * adapter and the chart. onCreateView must run first, since both methods use the binding and
 * adapter it creates, and onResume broadcasts ACTION_FILTER settings for the host's filter bar.
 */
package com.renbevel.espressomobile.eod.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renbevel.espressomobile.R;

import portfolio.ui.PositionListAdapter;
import app.binding.PortfolioChartBinding2;
import app.portfolio.ScripHolding;
import app.model.response.QuoteRecord;
import app.core.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class EodCapWiseFragment extends Fragment {

    public PortfolioChartBinding2 binding;
    public PositionListAdapter adapter;
    public ArrayList items;

    /**
     * Each QuoteRecord row holds the cap type in label, the percentage in value and the slice
     * color in count.
     */
    public void populateFromPositions(List<ScripHolding> positions, boolean isGroupByAccount) {

        // Null or empty input empties the chart and the rows, and shows totalText.
        if (positions != null && positions.size() > 0) {
            ArrayList<QuoteRecord> breakupList = new ArrayList<>();

            HashSet<String> capTypeList = new HashSet<>();
            float total;
            ArrayList colors = AppUtils.getInstance().getColorList(getResources());

            // Positions with an empty capType form no group, and the set keeps one entry per
            // distinct capType string.
            for (ScripHolding pos : positions) {

                if (!TextUtils.isEmpty(pos.capType)) {
                    if (TextUtils.isEmpty(pos.capType)){
                        pos.capType = "Others";
                    }
                    capTypeList.add(pos.capType);
                }
            }

            ArrayList<String> capList = new ArrayList<>(capTypeList);

            if (capList.size() > 1) {
                // Sorting ignores case, so slice order and colors follow the alphabetical order of
                // the cap types.
                Collections.sort(capList, new CaseInsensitiveComparator2());
            }

            total = 0;
            // The total covers every position, including ones without a capType, so the slices can
            // sum to less than 100. For example, costs of 200 Large, 600 Mid and 200 untyped give
            // a total of 1000, with Large at 20 and Mid at 60.
            for (ScripHolding pos : positions) {
                total += pos.computeCost();
            }

            float value;

            for (int i = 0; i < capList.size(); i++) {

                value = 0;

                for (ScripHolding pos : positions) {

                    if (!TextUtils.isEmpty(pos.capType)) {
                        if (capList.get(i).equalsIgnoreCase(pos.capType)) {
                            value += pos.computeCost();
                        }
                    }
                }

                QuoteRecord item = new QuoteRecord();
                item.label = capList.get(i);
                // A zero total sets each percentage to 0 instead of dividing by zero.
                item.value = total != 0 ? (value / total) * 100f : 0;

                // Slice i takes color i, so getColorList must return at least one color per cap
                // type or get throws.
                item.count = (Integer) colors.get(i);

                breakupList.add(item);
            }

            items = breakupList;
            updateChart(items);
            binding.totalText.setVisibility(View.GONE);

        } else {
            binding.pieChart.setEmpty();
            items = new ArrayList<>();
            updateChart(items);
            binding.totalText.setVisibility(View.VISIBLE);
        }
    }

    public void updateChart(List<QuoteRecord> breakupList) {

        adapter.caps = breakupList;
        adapter.notifyDataSetChanged();

        ArrayList<Float> values = new ArrayList<>();
        ArrayList<Integer> rowIds = new ArrayList<>();
        ArrayList<String> rowLabels = new ArrayList<>();

        for (QuoteRecord i : breakupList) {

            values.add(i.value);
            rowIds.add(i.count);
            rowLabels.add(i.label);
        }

        for (int i = 0; i < values.size(); i++) {
            // Negative values are clamped to 0 for the chart only; the rows given to the adapter
            // keep their original values.
            if (values.get(i) <= 0) {
                values.set(i, 0f);
            }
        }

        if (values.size() > 0) {

            float total = 0;

            for (float value : values) {
                total += value;
            }

            // If every clamped value is 0 there is nothing to draw, so the chart is emptied
            // instead.
            if (total != 0) {
                binding.pieChart.setPieChartData(rowIds, values, rowLabels);
            } else {
                binding.pieChart.setEmpty();
            }

        } else {

            binding.pieChart.setEmpty();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cap_wise, container, false, null);

        binding.pieChart.init(getActivity());

        items = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.legendList.setLayoutManager(layoutManager);
        binding.legendList.setItemAnimator(new DefaultItemAnimator());
        adapter = new PositionListAdapter(getActivity(), items);

        binding.legendList.setAdapter(adapter);

        updateChart(items);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent through LocalBroadcastManager, so only receivers inside this app see it.
        Intent intent = new Intent();
        intent.setAction("ACTION_FILTER");
        intent.putExtra("KEY_FILTER_OPTION", 1);
        intent.putExtra("KEY_DOWNLOAD_OPTION", 0);
        intent.putExtra("KEY_SHOW_DATE", false);
        intent.putExtra("KEY_SHOW_SEARCH", false);
        intent.putExtra("KEY_SHOW_NOTE", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }
}
