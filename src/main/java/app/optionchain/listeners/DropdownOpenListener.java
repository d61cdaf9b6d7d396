/*
 * Opens the symbol dropdown on click and scrolls it to the selected symbol.
 */
package app.optionchain.listeners;

import android.view.View;

import com.renbevel.espressomobile.optionchain.OptionChainActivity;

import app.dialog.DialogManager;

public final class DropdownOpenListener implements View.OnClickListener
{
    public final OptionChainActivity activity;

    public DropdownOpenListener(OptionChainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The popup is registered as DialogManager's listPopup before it is shown.
        DialogManager.getInstance(activity).listPopup = activity.symbolPopupWindow;
        activity.symbolPopupWindow.show();
        // Selection is set after show(), using the index that DropdownItemClickListener keeps up
        // to date.
        activity.symbolPopupWindow.setSelection(activity.selectedIndex);
    }
}
