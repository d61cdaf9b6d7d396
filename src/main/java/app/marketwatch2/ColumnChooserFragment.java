/*
 * Lets the user choose which market watch columns are enabled and set a close/open option, stored
 * as changeByClose. When the view is created it loads the saved columns and the settings map,
 * binds the columns to a checkable list, and sets the radio buttons and the select-all box from
 * stored state. The radio taps only change changeByClose in memory. Apply writes that value into
 * the settings map, saves the map, broadcasts the value locally under the "watchlist" action and
 * passes the columns to the listener. Default passes the same columns with its flag set to true.
 * The select-all box is handled by SelectAllListener, which edits the same columns list the
 * adapter shows.
 */
package app.marketwatch2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ColumnChooserBindingBase2;

import app.marketwatch.CheckableColumnAdapter;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;
import com.renbevel.espressomobile.marketwatch.WatchlistActionListener;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.core.AppUtils;

import app.data.Header;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ColumnChooserFragment extends Fragment implements CheckableColumnAdapter.SelectionListener {

    public ArrayList<Header> columns;
    public ColumnChooserBindingBase2 binding;
    /**
     * The settings map read from shared preferences. Apply puts changeByClose into it and then
     * saves the whole map back.
     */
    public HashMap<String, String> prefs;
    /**
     * Set from outside this class. When it is null, Apply and Default skip the callback.
     */
    public WatchlistActionListener listener;
    /**
     * 1 when the close radio is selected and 0 when the open radio is selected. It defaults to 1
     * and is saved as a string under "changeByClose".
     */
    public int changeByClose;

    /**
     * SelectAllListener reads this field to redraw the rows after it toggles every column at once.
     */
    public CheckableColumnAdapter adapter;

    public ColumnChooserFragment() {
        this.columns = new ArrayList<>();
        this.changeByClose = 1;}

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                   Bundle bundle) {
        binding = (ColumnChooserBindingBase2) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_column_chooser,
                viewGroup, false, null);
        // The adapter, the select-all count and both button callbacks all use this same list. The
        // Header objects toggled in the UI are therefore the ones Apply and Default pass on.
        columns = MarketWatchPreference.getInstance(getActivity()).getMarketwatchColumns();
        AppUtils.getInstance();
        adapter = new CheckableColumnAdapter(columns, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        prefs = CommonSharedPrefs.getInstance(getActivity()).getSettingsInfo();
        // An empty map means nothing has been saved, so the value is 1. A non-empty map without
        // the key keeps the constructor's 1. A stored value that is not numeric makes parseInt
        // throw NumberFormatException.
        if (prefs.size() == 0) {
            changeByClose = 1;
        } else if (prefs.containsKey("changeByClose")) {
            changeByClose = Integer.parseInt(prefs.get("changeByClose"));}
        // Any stored value other than 1 checks the open radio, for example "0".
        if (changeByClose == 1) {
            binding.closeRadio.setChecked(true);
        } else {
            binding.openRadio.setChecked(true);}
        // The box is checked only when every column is enabled: 8 of 8 enabled checks it, and 7 of
        // 8 clears it. An empty list gives 0 == 0, so the box is checked.
        int j = 0;
        for (Header header : columns) {
            if (header.enabled) {
                j++;}}
        if (columns.size() == j) {
            binding.selectAllCheckBox.setChecked(true);
        } else {
            binding.selectAllCheckBox.setChecked(false);}
        binding.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> hashMap = ColumnChooserFragment.this.prefs;
                // If the settings map is null, nothing is saved or broadcast, but the listener
                // below is still called.
                if (hashMap != null) {
                    hashMap.put("changeByClose", String.valueOf(ColumnChooserFragment.this.changeByClose));
                    CommonSharedPrefs.getInstance(ColumnChooserFragment.this.getContext())
                            .saveSettingsInfo(ColumnChooserFragment.this.prefs);
                    try {
                        if (ColumnChooserFragment.this.getActivity() != null) {
                            // The broadcast carries the value under "chngByClose", not the
                            // "changeByClose" key used in the preferences, so receivers must read
                            // this key. Exceptions are swallowed, so a failed broadcast still
                            // reaches the listener call.
                            Intent intent = new Intent();
                            intent.setAction("watchlist");
                            intent.putExtra("chngByClose", ColumnChooserFragment.this.changeByClose);
                            LocalBroadcastManager.getInstance(ColumnChooserFragment.this.getActivity()).sendBroadcast(intent);}
                    } catch (Exception unused) {}
                }
                WatchlistActionListener watchlistActionListener = ColumnChooserFragment.this.listener;
                if (watchlistActionListener != null) {
                    // The false flag tells this Apply path apart from the Default button, which
                    // passes true.
                    watchlistActionListener.onWatchlistsLoaded(ColumnChooserFragment.this.columns, false);}
            }});
        binding.defaultButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WatchlistActionListener watchlistActionListener = ColumnChooserFragment.this.listener;
                if (watchlistActionListener != null) {
                    // Nothing is saved here, and changeByClose is not written into the settings
                    // map.
                    watchlistActionListener.onWatchlistsLoaded(ColumnChooserFragment.this.columns, true);}
            }});
        binding.closeRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the field changes here. Nothing is persisted until Apply is pressed.
                ColumnChooserFragment.this.changeByClose = 1;}});
        binding.openRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ColumnChooserFragment.this.changeByClose = 0;}});
        // The listener is attached after the box's initial setChecked, so setting up the view does
        // not toggle every column.
        binding.selectAllCheckBox.setOnCheckedChangeListener(new SelectAllListener(this));
        return binding.getRoot();
    }
}
