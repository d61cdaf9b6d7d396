/*
 * Forwards a click on a row's name area to that row's checkbox, running the checkbox's own click
 * handling.
 */
package app.search;

import android.view.View;

public final class ScripCheckboxListener implements View.OnClickListener {

    public final ScripAutoCompleteAdapter.ViewHolder holder;

    public ScripCheckboxListener(ScripAutoCompleteAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.checkBox.performClick();
    }
}
