/*
 * Handles a pick in the symbol dropdown: the popup closes, and a changed position is stored,
 * highlighted in the adapter and passed to selectSymbol.
 */
package app.optionchain.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.renbevel.espressomobile.optionchain.OptionChainActivity;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener
{
    public final OptionChainActivity activity;

    public DropdownItemClickListener(OptionChainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.symbolPopupWindow.dismiss();
        // Choosing the current symbol again does nothing beyond closing the popup.
        if (activity.selectedIndex == position)
            return;
        activity.selectedIndex = position;
        activity.symbolPopupAdapter.setSelectedPosition(position);
        // selectedIndex is already updated here, so selectSymbol gets the new position.
        activity.selectSymbol(activity.selectedIndex, false);
    }
}
