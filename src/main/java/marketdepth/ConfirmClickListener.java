/*
 * On click, builds a watchlist key from the bottom sheet's scrip, opens the watchlist picker with
 * that key and the sheet's tag, then dismisses both the given dialog and the sheet.
 */
package marketdepth;

import android.app.Dialog;
import android.view.View;

import com.renbevel.espressomobile.marketwatch.WatchlistAddController;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

public final class ConfirmClickListener implements View.OnClickListener {

    public final IndicesBottomSheet fragment;
    public final Dialog dialog;

    public ConfirmClickListener(IndicesBottomSheet fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        WatchlistAddController watchlistAddController = new WatchlistAddController();
        IScrip scrip;
        String exchange = "";
        String lotSize= "";
        scrip = fragment.scrip;
        exchange = scrip.getExchange().getValue() + "";
        lotSize = scrip.getLotSize() + "";
        // The key is the exchange value and the lot size joined as text, followed by a fixed
        // suffix; an exchange value of 1 and a lot size of 25 give "125@0000".
        String quantity = exchange+lotSize+"@0000";
        watchlistAddController.showWatchlistPicker(fragment.getActivity(), quantity, fragment.tag);
        this.dialog.dismiss();
        fragment.dismiss();
    }
}
