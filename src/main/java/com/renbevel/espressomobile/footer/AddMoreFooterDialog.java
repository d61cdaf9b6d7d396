/*
 * Screen where the user picks which footer shortcuts are shown. It loads the stored item list from
 * shared preferences, fixes labels and icon resources, saves it back, and shows it in a
 * four-column grid. The adapter holds the same list object, so taps, drags and reordering all
 * change one list. Taps toggle selection through a touch listener, long presses start drags
 * through the ItemTouchHelper, and the add button checks the count, moves chosen items first,
 * saves and dismisses. Either way of closing notifies the optional dismiss listener.
 */
package com.renbevel.espressomobile.footer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogManager;
import app.core.AppUtils;
import app.list.DragSwipeCallback;
import app.list.ItemSwipeListener;

import com.renbevel.espressomobile.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AddMoreFooterDialog extends DialogFragment {
    /**
     * Set in onAttach and cleared in onDetach, so any code using it must run while the fragment is
     * attached.
     */
    public Activity activity;
    public FooterAdapter adapter;
    public FooterDismissListener dismissListener;
    /**
     * The same list instance the adapter holds, so changes made here or by drags in the adapter
     * are seen by both.
     */
    public ArrayList<FooterItem> items;
    /**
     * Count of items that are selected or locked, recomputed only by updateCounter; the tap
     * handler and add button read it, so it must be refreshed after every selection change.
     */
    public int selectedCount = 0;
    public TextView counterText;
    public TextView secondCounterText;
    /**
     * Assigned in onCreateView after the adapter exists; the adapter's drag callback reads it only
     * when a long press happens, by which time it is set.
     */
    public androidx.recyclerview.widget.ItemTouchHelper touchHelper;

    /**
     * The no-argument constructor leaves the listener null, which onCancel and onDismiss check
     * before calling it.
     */
    public AddMoreFooterDialog(FooterDismissListener listener) {
        dismissListener = listener;
    }

    public interface FooterDismissListener {
        void onDismiss();
    }

    public AddMoreFooterDialog() {
    }

    /**
     * Locked items count as selected. For example, 12 items with 3 locked and 2 selected show
     * "(5/12)" in the first counter and "(5/8)" in the second, whose limit is fixed at 8.
     */
    public void updateCounter() {
        selectedCount = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected || items.get(i).locked) {
                selectedCount++;
            }
        }
        counterText.setText("(" + selectedCount + "/" + items.size() + ")");
        secondCounterText.setText("(" + selectedCount + "/8)");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancel also reports through the dismiss listener, so callers get the same callback
        // however the dialog closes.
        super.onCancel(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // The window feature must be requested before content is added, which is why it is
            // done here rather than in onCreateView.
            dialog.getWindow().requestFeature(Window
                    .FEATURE_NO_TITLE);
        }
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // cancel icon or a successful add.
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_add_more_footer, container, false);

        androidx.recyclerview.widget.RecyclerView footerList = v.findViewById(R.id.ftr_list_items);
        TextView txtAdd = v.findViewById(R.id.txtAddNow);
        counterText = v.findViewById(R.id.ftr_counter);
        secondCounterText = v.findViewById(R.id.ftr_counter_second);

        ImageView imgCancel = v.findViewById(R.id.imgCancel);

        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        footerList.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(activity, 4));

        SharedPreferences preferences = activity.getSharedPreferences("footerItems", Context.MODE_PRIVATE);
        ArrayList<FooterItem> results = new ArrayList<>();
        // A missing or empty stored string leaves results as the empty list, so the grid then
        // shows nothing.
        String value = preferences.getString("footerItems", "");
        if (!TextUtils.isEmpty(value)) {
            Type type = new TypeToken<ArrayList<FooterItem>>() {
            }.getType();
            results = (ArrayList<FooterItem>) new Gson().fromJson(value, type);
        }
        items = results;
        TypedArray imgResources = getResources().obtainTypedArray(R.array.footer_items_icons);
        for (FooterItem item : items) {
            String labelText = item.label;
            // Labels matching "market" in any letter case are shown as "MKT/WL".
            if (labelText.equalsIgnoreCase("market")) {
                labelText = "MKT/WL";
            }
            item.label = labelText;
            // Each item's stored position indexes the icon array; -1 is the fallback when that
            // index has no resource.
            item.iconRes = imgResources.getResourceId(item.position, -1);
        }
        // Saves the changed labels and icons at once, before the user confirms anything.
        saveFooterItems(items);
        // The typed array must be recycled once the icons have been read.
        imgResources.recycle();
        updateCounter();
        adapter = new FooterAdapter(activity, items, new ItemSwipeListener() {
            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
                // A long press on a row ends here and starts a drag of that row.
                touchHelper.startDrag(viewHolder);
            }
        });
        DragSwipeCallback callback = new DragSwipeCallback(adapter, true);
        touchHelper = new androidx.recyclerview.widget.ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(footerList);
        footerList.setAdapter(adapter);
        footerList.addOnItemTouchListener(new FooterAdapter.FooterTouchListener(activity, new FooterAdapter.FooterTouchCallback() {
            // Toggles the tapped item unless it is locked; at most 8 items can be selected.
            @Override
            public void onItemTapped(int position) {
                // The position comes from FooterTouchListener's single-tap detection.
                FooterItem item = items.get(position);
                if (!item.locked) {
                    if (item.selected) {
                        item.selected = false;
                    } else {
                        if (selectedCount == 8) {
                            DialogManager.getInstance(activity).showSingleButtonAlert("Alert", "You have reached max limit of customizing footer, de-selected one to add new shortcut", "Close", -1, true, null);
                            return;
                        }
                        item.selected = true;
                    }
                    adapter.notifyDataSetChanged();
                    updateCounter();
                }
            }
        }));
        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only counts from 4 to 8 are saved; for example, 2 locked plus 3 selected gives
                // 5, which reorders, saves and closes.
                if (selectedCount > 8) {
                    DialogManager.getInstance(activity).showSingleButtonAlert("Alert", "You have reached max limit of customizing footer, please de-select extra menus to add new shortcut", "Close", -1, true, null);
                } else if (selectedCount < 4) {
                    AppUtils.getInstance().showToast(activity, Toast.LENGTH_SHORT, "Please select at least 3 items");
                } else {
                    // Reordering before saving makes the stored order put chosen items first.
                    reOrderItem();
                    saveFooterItems(items);
                    dismiss();
                }
            }
        });

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width is the screen width minus 24dp; on a 1080px screen at density 3 that is 1080 -
            // 72 = 1008px.
            int width = getResources().getDisplayMetrics().widthPixels - AppUtils.getInstance().dpToPx(getResources(), 24);
            int height;
            int deviceHeight = getResources().getDisplayMetrics().heightPixels;
            // On screens at most 320dp tall the dialog fills the height minus 24dp; otherwise
            // it is a fixed 320dp.
            if (deviceHeight <= AppUtils.getInstance().dpToPx(getResources(), 320)) {
                height = deviceHeight - AppUtils.getInstance().dpToPx(getResources(), 24);
            } else {
                height = AppUtils.getInstance().dpToPx(getResources(), 320);
            }
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(width, height);
                dialog.getWindow().setBackgroundDrawable(activity.getDrawable(R.drawable.round_rect_dialog_bkg));
            }
        }
    }

    /**
     * Stable split of the list: selected and locked items first, then the rest, each group in its
     * current order. For example [A, B selected, C locked, D] becomes [B, C, A, D].
     */
    private void reOrderItem() {
        ArrayList<FooterItem> selectedList = new ArrayList<>();
        ArrayList<FooterItem> unselectedList = new ArrayList<>();
        for (FooterItem item : items) {
            if (item.locked || item.selected) {
                selectedList.add(item);
            } else {
                unselectedList.add(item);
            }
        }
        items.clear();
        items.addAll(selectedList);
        items.addAll(unselectedList);
        // Clearing the temporary lists does not affect items, which already holds its own
        // references.
        selectedList.clear();
        unselectedList.clear();
    }

    /**
     * Uses the same preferences file and key as FooterPreference; apply writes the change
     * asynchronously.
     */
    private void saveFooterItems(ArrayList<FooterItem> results) {
        SharedPreferences preferences = activity.getSharedPreferences("footerItems", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = preferences.edit();
        String jsonValue = new Gson().toJson(results);
        prefEditor.putString("footerItems", jsonValue);
        prefEditor.apply();
    }
}
