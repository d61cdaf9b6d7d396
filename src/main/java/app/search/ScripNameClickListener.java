/*
 * Forwards a tap on a suggestion's name area to that row's checkbox, so the name toggles selection
 * exactly like the checkbox.
 */
package app.search;

import android.view.View;

public final class ScripNameClickListener implements View.OnClickListener {
    public final ScripAutocompleteAdapter.AutocompleteRowHolder holder;

    public ScripNameClickListener(ScripAutocompleteAdapter.AutocompleteRowHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.checkBox.performClick();
    }
}
