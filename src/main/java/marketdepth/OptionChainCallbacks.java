/*
 * Handles two option chain actions for an OptionChainFragment, reading and writing that fragment's
 * fields directly. A scrip tap opens the order dialog and blocks further dialogs until its confirm
 * callback clears isLoaded, then closes the expiry popup shortly after. A basket choice rejects
 * BF. Otherwise it flags the call and put of each option row found in the current basket's saved
 * list, turns on selection mode and hides the list or the basket controls.
 */
package marketdepth;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.detailquote.model.optionchain.OptionListModel;
import com.renbevel.espressomobile.optionchain.OptionChainActivity;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.dialog.DialogManager;
import app.resources2.BasketInfo;
import app.trading.dialog.OrderDialogLauncher;
import optionchain.OptionChainAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link OptionChainAdapter.Listener} that opens the order dialog for a tapped scrip
 * and marks the options saved in the current basket.
 */
public final class OptionChainCallbacks implements OptionChainAdapter.Listener {

    public final OptionChainFragment fragment;

    public OptionChainCallbacks(OptionChainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScripClicked(IScrip scrip) {
        // isLoaded stops further taps from opening a second dialog; only onConfirm clears it.
        if (fragment.isLoaded) {
            return;
        }
        fragment.isLoaded = true;
        OrderDialogLauncher.getInstance()
                .showOrderDialog(
                        fragment.getActivity(),
                        fragment.getActivity().getSupportFragmentManager(),
                        scrip,
                        "",
                        new OrderDialogLauncher.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                fragment.isLoaded = false;
                            }
                        },
                        "Option Chain"
                );
        // The expiry popup is dismissed 10 ms later, after the dialog call has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fragment.expiryPopup != null) {
                    fragment.expiryPopup.dismiss();
                }
            }
        }, 10);
    }

    @Override
    public void onBasketSelected(int exchange) {
        if (exchange == Exchanges.BF.getValue()) {
            DialogManager.getInstance(fragment.getActivity()).showSingleButtonAlert("Alert",
                    fragment.getActivity().getString(R.string.bsefo_smart_basket_not_allowed), "Ok", -1, true, null);
            return;
        }
        // Nothing is marked when there is no adapter or while selection mode is already on.
        if (fragment.optionAdapter == null || fragment.isSelectionMode) {
            return;
        }

        FragmentActivity context = fragment.getActivity();
        List<OptionListModel> optionModels = fragment.optionModels;

        try {
            CommonSharedPrefs prefs = CommonSharedPrefs.getInstance(context);

            // The stored value is one less than the BasketInfo position it refers to; e.g. a
            // stored 0 selects the basket at position 1, and 0 is used when nothing is stored.
            int basketPosition = (prefs.basketOrderPrefs.getInt("BasketPosition", 0)) + 1;

            List<BasketInfo> basketInfos = prefs.getBasketDetails();
            List<String> basketSavedOptionChain = new ArrayList<>();

            // The first basket with that position wins; with none, the saved list stays empty and
            // every flag ends up cleared.
            int size = basketInfos.size();
            for (int i = 0; i < size; i++) {
                if (basketPosition == basketInfos.get(i).position) {
                    basketSavedOptionChain = basketInfos.get(i).optionChainScrips;
                    break;
                }
            }

            // All flags are cleared first, so options no longer in the basket stop showing as
            // traded.
            for (OptionListModel model : optionModels) {
                model.call.traded = false;
                model.put.traded = false;
            }

            // Saved entries are the two-digit exchange followed by the scrip code
            for (String sharedPrefOC : basketSavedOptionChain) {
                List<OptionListModel> matchingOptions = new ArrayList<>();
                for (OptionListModel model : optionModels) {
                    // E.g. "0712345" gives 7 from its first two digits, compared with series, and
                    // 12345 from the rest, compared with token; a row matches when its call or its
                    // put has both.
                    if ((model.call.token == Integer.parseInt(sharedPrefOC.substring(2)) && model.call.series == Integer.parseInt(sharedPrefOC.substring(0, 2))) ||
                            (model.put.token == Integer.parseInt(sharedPrefOC.substring(2)) && model.put.series == Integer.parseInt(sharedPrefOC.substring(0, 2)))) {
                        matchingOptions.add(model);
                    }
                }

                for (OptionListModel model : matchingOptions) {
                    if (model.call.token == Integer.parseInt(sharedPrefOC.substring(2)) && model.call.series == Integer.parseInt(sharedPrefOC.substring(0, 2))) {
                        model.call.traded = true;
                    }
                    if (model.put.token == Integer.parseInt(sharedPrefOC.substring(2)) && model.put.series == Integer.parseInt(sharedPrefOC.substring(0, 2))) {
                        model.put.traded = true;
                    }
                }
            }
        } catch (Exception ignored) {

        }

        // Selection mode is switched on even when marking stopped partway, since any exception
        // above is swallowed.
        fragment.setSelectionMode(CommonSharedPrefs.getInstance(fragment.getActivity()).getCurrentBasketItemValue(), true);


        // Inside OptionChainActivity the list is hidden; otherwise the fragment's basket layout is
        // hidden, and so are the parent DetailQuoteFragment's action buttons when there is a
        // parent.
        if (fragment.getActivity() instanceof OptionChainActivity) {
            ((OptionChainActivity) fragment.getActivity()).setListVisible(false);
        } else {
            fragment.binding.basketLayout.setVisibility(View.GONE);
            if (fragment.getParentFragment() != null) {
                ((DetailQuoteFragment) fragment.getParentFragment()).binding.layoutActionButtons.setVisibility(View.GONE);
            }
        }

    }

}
