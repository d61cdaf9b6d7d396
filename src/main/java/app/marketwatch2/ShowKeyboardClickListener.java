/*
 * On click, toggles the soft keyboard through the activity's input method service. The keyboard is
 * shown implicitly if hidden, and hidden only if it was shown implicitly.
 */
package app.marketwatch2;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardClickListener implements View.OnClickListener {
    public final MarketWatchFragment fragment;

    public ShowKeyboardClickListener(MarketWatchFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View v) {
        MarketWatchFragment f = this.fragment;
        Object systemService = f.getActivity().getSystemService("input_method");
        ((InputMethodManager) systemService).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
