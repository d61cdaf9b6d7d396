/*
 * Opens a dropdown dialog listing the user's watchlists just below the tapped spinner. It reloads
 * the watchlists from preferences into the fragment and may drop an empty "MOST VIEWED" entry. It
 * then builds a transparent, undimmed dialog anchored at the tapped view and fills it with one
 * inflated row per watchlist. Each row's tags hold its index, its controls get listeners that
 * receive the fragment, and the row at currentIndex is highlighted in the brand color. The dialog
 * is stored on the fragment, registered with DialogManager, and its dismissal is handled by
 * DismissListener.
 */
package app.marketwatch2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.binding.BaseWatchListBinding;
import app.binding.SingleLayoutBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;

import app.core.AppUtils;

import app.data.Frame;

import app.dialog.DialogManager;

import theme.AppTheme;

import java.util.ArrayList;
import java.util.Iterator;

public final class WatchlistSpinnerClickListener implements View.OnClickListener {
    public final MarketWatchFragment fragment;

    public WatchlistSpinnerClickListener(MarketWatchFragment marketWatchFragment) {
        this.fragment = marketWatchFragment;}

    @Override
    public void onClick(View view) {
        MarketWatchFragment marketWatchFragment = fragment;
        marketWatchFragment.editPosition = -1;
        // The list is reloaded on every open and replaces fragment.watchlists, so the row indices
        // given to the listeners below refer to this fresh list.
        marketWatchFragment.watchlists = MarketWatchPreference.getInstance(marketWatchFragment.getActivity()).getMarketWatchList();
        // When isEnabled is false, only the first "MOST VIEWED" entry is checked, and it is
        // removed if its token is empty. The loop breaks right after that entry, so the iterator
        // is never advanced after a remove, which would throw ConcurrentModificationException.
        if (!AppUtils.getInstance().isEnabled) {
            Iterator<Frame> it = fragment.watchlists.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Frame frame = it.next();
                if (frame.getLabel().equals("MOST VIEWED")) {
                    if (TextUtils.isEmpty(frame.token)) {
                        fragment.watchlists.remove(frame);
                    }
                    break;
                }
            }
        }
        // A new dialog is built on every tap and replaces the one held in fragment.dialog.
        fragment.dialog = new Dialog(fragment.getActivity());
        fragment.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        SingleLayoutBinding binding = (SingleLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(fragment.getActivity()), R.layout.dialog_watchlist_spinner, null, false, null);
        fragment.dialog.setContentView(binding.getRoot());
        DialogManager.getInstance(fragment.getActivity()).currentDialog = fragment.dialog;
        fragment.dialog.show();
        // The dismiss listener is attached after show(); it still applies to any later dismissal.
        fragment.dialog.setOnDismissListener(new DismissListener(fragment));
        Window window = fragment.dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Only the vertical window position is used. The dialog top lands 4 pixels below the
            // view's top, so a view at window y 120 gives y 124. The x offset comes from getX,
            // which is relative to the view's parent.
            int[] iArr = new int[2];
            view.getLocationInWindow(iArr);
            // x and y act as offsets from the top-left corner.
            attributes.gravity = Gravity.TOP | Gravity.START;
            attributes.x = (int) view.getX();
            attributes.y = iArr[1] + 4;
            AppUtils.getInstance();
            Context activity = fragment.getActivity();
            // Worked example: 190dp at density 2.0 gives a width of 380 pixels.
            attributes.width = Math.round(190 * activity.getResources().getDisplayMetrics().density);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            // The screen behind is not dimmed.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Both the old row views and the old bindings are cleared, so index i in editRows matches
        // row i of this opening. editRows must be non-null because rows are added to it
        // unconditionally below.
        binding.linearLayout.removeAllViews();
        ArrayList<BaseWatchListBinding> arrayList = fragment.editRows;
        if (arrayList != null && arrayList.size() > 0) {
            arrayList.clear();
        }
        // The loop runs size + 1 times but skips the last pass, so each watchlist gets exactly one
        // row. With 3 watchlists, i runs from 0 to 3 and rows are built for 0, 1 and 2.
        for (int i = 0; i < fragment.watchlists.size() + 1; i++) {
            if (i != fragment.watchlists.size()) {
                BaseWatchListBinding binding2 = (BaseWatchListBinding) DataBindingUtil.inflate(LayoutInflater.from(fragment.getActivity()), R.layout.spinner_watchlist, null, false, null);
                fragment.editRows.add(binding2);
                binding2.menuButton.setTag(Integer.valueOf(i));
                binding2.nameText.setTag(Integer.valueOf(i));
                String label = fragment.watchlists.get(i).getLabel();
                binding2.nameText.setText(label);
                binding2.editButton.setTag(Integer.valueOf(i));
                // Entries with timestamp 0 or 1, and "MOST VIEWED", keep both buttons invisible
                // but still taking space. Any other entry shows the edit button and removes the
                // delete button from layout, so delete is hidden on every row here.
                if (fragment.watchlists.get(i).timestamp == 0 || fragment.watchlists.get(i).getLabel().equals("MOST VIEWED") || fragment.watchlists.get(i).timestamp == 1) {
                    binding2.editButton.setVisibility(View.INVISIBLE);
                    binding2.deleteButton.setVisibility(View.INVISIBLE);
                } else {
                    binding2.editButton.setVisibility(View.VISIBLE);
                    binding2.deleteButton.setVisibility(View.GONE);
                }
                // This replaces the Integer tag set a few lines above with a string such as
                // "edit:2". Code reading the edit button's tag sees this string form.
                binding2.editButton.setTag("edit:" + i);
                binding.linearLayout.addView(binding2.getRoot());
                binding.linearLayout.invalidate();
                binding2.editButton.setOnClickListener(new ItemActionClickListener(fragment, binding2));
                // The index and label are captured now, so this listener keeps acting on the entry
                // that was built here even if the list changes later.
                binding2.deleteButton.setOnClickListener(new PositionClickListener(fragment, i, label));
                binding2.nameText.setOnClickListener(new AnchorMenuClickListener(fragment));
                binding2.menuButton.setOnClickListener(new AnchorMenuClickListenerSecond(fragment));
                // One TypedValue is reused for each attribute lookup, and each successful resolve
                // overwrites its data.
                Resources.Theme theme = fragment.getActivity().getTheme();
                TypedValue typedValue = new TypedValue();
                // The selected row gets the brand background and black text, and in theme mode 1
                // its icons are tinted black too. Other rows take their colors from theme
                // attributes, and an attribute that fails to resolve leaves the inflated default.
                if (fragment.currentIndex == i) {
                    binding2.rowLayout.setBackgroundColor(fragment.getActivity().getResources().getColor(R.color.appBrandColor));
                    binding2.nameText.setTextColor(fragment.getActivity().getResources().getColor(com.cynolin.uao.R.color.black));
                    if (AppTheme.themeMode == 1) {
                        binding2.deleteButton.setColorFilter(fragment.getActivity().getResources().getColor(com.cynolin.uao.R.color.black), PorterDuff.Mode.SRC_IN);
                        binding2.editButton.setColorFilter(fragment.getActivity().getResources().getColor(com.cynolin.uao.R.color.black), PorterDuff.Mode.SRC_IN);
                    }
                } else {
                    if (theme.resolveAttribute(R.attr.dropDownBgStyle, typedValue, true)) {
                        binding2.rowLayout.setBackgroundColor(typedValue.data);
                    }
                    if (theme.resolveAttribute(R.attr.appTextStyle, typedValue, true)) {
                        binding2.nameText.setTextColor(typedValue.data);
                    }
                    if (AppTheme.themeMode == 1 && theme.resolveAttribute(R.attr.hamburgerItemStyle, typedValue, true)) {
                        binding2.deleteButton.setColorFilter(typedValue.data, PorterDuff.Mode.SRC_IN);
                        binding2.editButton.setColorFilter(typedValue.data, PorterDuff.Mode.SRC_IN);
                    }
                }
            }
        }
    }
}
