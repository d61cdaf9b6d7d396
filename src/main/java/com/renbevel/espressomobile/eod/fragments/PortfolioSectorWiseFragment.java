/*
 * Groups holdings by sector, works out each sector's share of total cost as a percentage, and
 * shows the result as a list and as a pie chart. showSectors builds one PriceLevel per sector,
 * holding its label, its share in ratio and a colour in count, then hands them to updateChart.
 * updateChart feeds the adapter and the chart. onCreateView must run first, because both methods
 * use binding and adapter. onResume broadcasts ACTION_FILTER with this screen's options and
 * scrolls the list to the top.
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import portfolio.ui.SectorPortfolioAdapter;
import app.binding.BasePortfolioChartBinding;
import app.core.AppUtils;
import app.core2.ErrorLogger;
import app.model.response.PriceLevel;
import app.portfolio.ScripHolding;

import com.renbevel.espressomobile.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public class PortfolioSectorWiseFragment extends Fragment {
    public BasePortfolioChartBinding binding;
    public SectorPortfolioAdapter adapter;
    /**
     * The PriceLevel list last shown; it is replaced on every showSectors call.
     */
    public ArrayList sectors;

    public PortfolioSectorWiseFragment() {
    }

    public final void showSectors(List<ScripHolding> holdings, boolean isFromMenu) {
        if (holdings != null && holdings.size() > 0) {
            ArrayList<PriceLevel> levels = new ArrayList<>();
            // Ignoring case, this set keeps one spelling per sector, the first one added, so
            // Banking and BANKING give a single entry.
            TreeSet uniqueSectors = new TreeSet(String.CASE_INSENSITIVE_ORDER);
            ArrayList colors = AppUtils.getInstance().getColorList(this.getResources());
            float totalValue = 0.0f;
            for (ScripHolding holding : holdings) {
                // Total cost across all holdings, used as the denominator for every sector's
                // share.
                totalValue += holding.computeCost();
            }
            for (ScripHolding holding4 : holdings) {
                if (TextUtils.isEmpty(holding4.scripSector)) {
                    // Empty sectors are renamed Others on the caller's own holding objects. They
                    // count toward an Others entry here and keep that name afterwards.
                    holding4.scripSector = "Others";
                }
                uniqueSectors.add(holding4.scripSector);
            }
            ArrayList sectorList = new ArrayList(uniqueSectors);
            if (sectorList.size() > 1) {
                Collections.sort(sectorList, new CaseInsensitiveComparator());
            }
            for (int i = 0; i < sectorList.size(); i++) {
                String sectorName = (String) sectorList.get(i);
                float sectorTotal = 0.0f;
                for (ScripHolding holding2 : holdings) {
                    // Matching ignores case, so sectors differing only in case are summed into
                    // the one entry that shares the name.
                    if (TextUtils.isEmpty(holding2.scripSector) || !sectorName.equalsIgnoreCase(holding2.scripSector)) continue;
                    sectorTotal += holding2.computeCost();
                }
                PriceLevel level = new PriceLevel();
                level.label = sectorName;
                // Share of total cost in percent: a sector costing 250 out of 1000 gives 25.0. A
                // zero total gives 0 instead of dividing by zero.
                level.ratio = totalValue != 0.0f ? sectorTotal / totalValue * 100.0f : 0.0f;
                // Colours are taken by sector index, so getColorList must return at least as many
                // entries as there are sectors, or get throws.
                level.count = (Integer)colors.get(i);
                levels.add(level);
            }
            this.sectors = levels;
            this.updateChart(levels);
            // mainView is hidden when there is data and shown only in the empty case below.
            this.binding.mainView.setVisibility(android.view.View.GONE);
        } else {
            // With no holdings, the chart is blanked and the adapter gets a new empty list.
            this.binding.pieChart.setEmpty();
            this.sectors = new ArrayList();
            this.updateChart(this.sectors);
            this.binding.mainView.setVisibility(android.view.View.VISIBLE);
        }
    }

    /**
     * The adapter gets the PriceLevel ratios unchanged. The chart works on copies in which any
     * value not above 0 becomes 0.
     */
    public final void updateChart(List<PriceLevel> levels) {
        this.adapter.sectors = levels;
        this.adapter.notifyDataSetChanged();
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<Float> percentages = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        for (PriceLevel level : levels) {
            colors.add(level.count);
            percentages.add(Float.valueOf(level.ratio));
            labels.add(level.label.trim());
        }
        for (int i = 0; i < percentages.size(); i++) {
            if (percentages.get(i).floatValue() > 0.0f) continue;
            percentages.set(i, Float.valueOf(0.0f));
        }
        if (percentages.size() > 0) {
            float total = 0.0f;
            for (Float p : percentages) {
                total += p.floatValue();
            }
            // The chart is drawn only if the clamped shares add up to something non-zero. For
            // example, if every sector has a negative share, all become 0 and the chart is set
            // empty.
            if (total != 0.0f) {
                this.binding.pieChart.setPieChartData(colors, percentages, labels);
            } else {
                this.binding.pieChart.setEmpty();
            }
        } else {
            this.binding.pieChart.setEmpty();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sector_wise, container, false, null);
        // The chart is initialised before updateChart below first uses it.
        this.binding.pieChart.init(this.getActivity());
        this.sectors = new ArrayList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        this.binding.holdingsList.setLayoutManager(layoutManager);
        this.binding.holdingsList.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with the same empty list the fragment holds, and updateChart then
        // shows an empty chart.
        this.adapter = new SectorPortfolioAdapter(this.getActivity(), this.sectors);
        this.binding.holdingsList.setAdapter(this.adapter);
        this.updateChart(this.sectors);
        return this.binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            this.sendFilterBroadcast();
            this.binding.holdingsList.scrollToPosition(0);
        } catch (Exception ex) {
            new ErrorLogger(this.getActivity()).logError("onResume", "Error", ex, "PortfolioSectorWiseFragment");
        }
    }

    /**
     * Sends filter option 1 with download option 0, date and search hidden, and note shown.
     */
    public final void sendFilterBroadcast() {
        Intent intent = new Intent();
        intent.setAction("ACTION_FILTER");
        intent.putExtra("KEY_FILTER_OPTION", 1);
        intent.putExtra("KEY_DOWNLOAD_OPTION", 0);
        intent.putExtra("KEY_SHOW_DATE", false);
        intent.putExtra("KEY_SHOW_SEARCH", false);
        intent.putExtra("KEY_SHOW_NOTE", true);
        LocalBroadcastManager.getInstance(this.getActivity()).sendBroadcast(intent);
    }
}
