/*
 * Puts one watchlist row into edit mode. It focuses the row's name field with the caret at the
 * end, swaps the edit button to a check icon, retags that button "done:<index>", and toggles the
 * soft keyboard.
 */
package app.marketwatch2;

import android.view.inputmethod.InputMethodManager;

import com.renbevel.espressomobile.R;

import app.binding.BaseWatchListBinding;
import compat.ColorResolver;
import ipo.ui.StringHelper;

public final class EditFocusRunnable implements Runnable {
    public final BaseWatchListBinding binding;
    public final MarketWatchFragment fragment;
    public final int index;

    public EditFocusRunnable(MarketWatchFragment f, BaseWatchListBinding binding, int index) {
        this.fragment = f;
        this.binding = binding;
        this.index = index;
    }

    @Override
    public final void run() {
        binding.nameText.requestFocus();
        // Selecting at the text length puts the caret after the last character, for example at
        // position 5 for "TECH1".
        binding.nameText.setSelection(binding.nameText.getText().toString().length());
        binding.editButton.setImageDrawable(ColorResolver.DrawableLoader.load(fragment.getActivity(), R.drawable.ic_check));
        // ItemActionClickListener reads this tag. Because "done:" contains no "edit", the next tap
        // renames the watchlist at this index.
        binding.editButton.setTag(StringHelper.newStringBuilder("done:").append(index).toString());
        Object systemService = fragment.getActivity().getSystemService("input_method");
        ((InputMethodManager) systemService).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
