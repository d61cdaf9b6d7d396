/*
 * Click handler shared by two list adapters, where kind decides which adapter the stored reference
 * is cast to and what a click does. With kind 0 it opens a basket order screen for the clicked
 * position inside the activity's basket container and puts that screen on the back stack. Any
 * other kind reads the clicked report row and shows a dialog for its scrip. Both branches swallow
 * exceptions thrown inside their try blocks, so a failed transaction leaves the screen unchanged
 * and shows no message.
 */
package app.basket.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import basketorder.ui.BasketOrderMainFragment;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.melneTor.MelneTorMainActivity;

import app.dialog.DialogManager;

import app.reports.EmfCollateralReportFragment;

import app.model.ScripHolding;

import kotlin.jvm.internal.Intrinsics;

import app.orders.report.CallToActionDialog;

public final class BasketClickListener implements View.OnClickListener {

    // 0 opens the selected basket, any other value opens the dialog of a report row
    public final int kind;

    /**
     * Held as the base adapter type and cast in onClick to the concrete adapter that kind implies;
     * the cast sits outside the try blocks, so a mismatched pair throws ClassCastException on
     * click.
     */
    public final RecyclerView.Adapter adapter;

    /**
     * Adapter position captured when the listener is built and not re-read at click time, so it
     * must still match the row when the click arrives.
     */
    public final int position;

    public BasketClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MelneTorMainActivity.Adapter basketAdapter = (MelneTorMainActivity.Adapter) this.adapter;
                int basketPos = this.position;
                FragmentActivity activity = basketAdapter.activity;
                try {
                    Fragment basketFragment = new BasketOrderMainFragment();
                    Bundle bundle = new Bundle();
                    // The position reaches the new fragment as selectedBasketPos; a click on the
                    // third row passes 2.
                    bundle.putInt("selectedBasketPos", basketPos);
                    basketFragment.setArguments(bundle);
                    // With no activity on the adapter, the manager and transaction stay null and
                    // every step below is skipped, so the click does nothing.
                    FragmentManager supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager != null ? supportFragmentManager.beginTransaction() : null;
                    if (transaction != null) {
                        transaction.replace(R.id.fragmentBasket, basketFragment, null);
                    }
                    if (transaction != null) {
                        // Adding to the back stack under the fragment's class name lets the back
                        // button bring back the previous content of fragmentBasket.
                        transaction.addToBackStack(BasketOrderMainFragment.class.getName());
                    }
                    if (transaction != null) {
                        transaction.commit();
                    }
                } catch (Exception e) {
                    // ignore
                }
                return;
            default:
                EmfCollateralReportFragment.ReportRowAdapter rowAdapter = (EmfCollateralReportFragment.ReportRowAdapter) this.adapter;
                int row = this.position;
                EmfCollateralReportFragment parent = rowAdapter.activity;
                // The row position indexes reportList directly and each entry is cast to
                // ScripHolding; a holding without a scrip opens nothing.
                ScripHolding holding = (ScripHolding) parent.reportList.get(row);
                if (holding.scrip != null) {
                    CallToActionDialog dialog = new CallToActionDialog();
                    Bundle args = new Bundle();
                    args.putParcelable("iScrip", holding.scrip);
                    // The qty argument is filled from the holding's token field.
                    args.putLong("qty", holding.token);
                    args.putString("scripName", holding.scripSymbol);
                    dialog.setArguments(args);
                    try {
                        FragmentManager fm = parent.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fm, "parent.childFragmentManager");
                        androidx.fragment.app.FragmentTransaction transaction2 = fm.beginTransaction();
                        // A dialog already shown under the tag Dialog is removed in the same
                        // transaction, so at most one dialog with that tag is open at a time.
                        Fragment prev = fm.findFragmentByTag("Dialog");
                        if (prev != null) {
                            transaction2.remove(prev);
                        }
                        dialog.show(transaction2, "Dialog");
                        // The dialog just shown is stored on the DialogManager of the host
                        // activity.
                        DialogManager.getInstance(parent.getActivity()).colorPickerFragment = dialog;
                    } catch (Exception e2) {
                        // ignore
                    }
                }
                return;
        }
    }
}
