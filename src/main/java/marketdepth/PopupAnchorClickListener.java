/*
 * On each click, rebuilds OptionChainFragment's menu popup as a modal list of its quote adapter,
 * anchored to the filter button. ScripDropdownItemClickListener handles picks, and then the popup
 * is shown.
 */
package marketdepth;

import android.view.View;

public final class PopupAnchorClickListener implements View.OnClickListener
{
    public final OptionChainFragment owner;

    public PopupAnchorClickListener(OptionChainFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v)
    {
        owner.menuPopup.setAnchorView(owner.filterButton);
        owner.menuPopup.setAdapter(owner.quoteAdapter);
        owner.menuPopup.setModal(true);
        owner.menuPopup.setOnItemClickListener(new ScripDropdownItemClickListener(owner));
        owner.menuPopup.show();
    }
}
