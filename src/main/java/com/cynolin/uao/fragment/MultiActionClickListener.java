/*
 * Routes clicks from three kinds of views through one View.OnClickListener. The int kind set at
 * construction picks the branch, target holds the object whose state changes, payload holds the
 * dialog, order or row binding acted on, and position is the row index. Kind 0 hands the click to
 * UploadDocumentFragment.onDialogOptionClick. Kind 1 records a basket order on its fragment and
 * asks MarketStatusFetcher to check the order's exchange. Every other kind toggles a DP holding
 * row in DpToMarginOrEMFActivity. The casts in onClick assume target and payload match the kind; a
 * mismatch throws ClassCastException.
 */
package com.cynolin.uao.fragment;

import android.view.View;
import android.widget.CheckBox;

import android.app.Dialog;

import basketorder.ui.BasketFragment;

import app.binding.DpRowBinding;

import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.espressomobile.orders.controller.MarketStatusFetcher;
import com.renbevel.espressomobile.reports.activity.DpToMarginOrEMFActivity;

public final class MultiActionClickListener
        implements View.OnClickListener {

    public final int kind;           // selects the branch in onClick
    public final Object target;           // fragment, adapter or activity
    public final Object payload;          // dialog, order or row binding
    public final int position;

    /**
     * General constructor: target and payload must have the types onClick casts them to for this
     * kind, e.g. kind 1 needs a BasketFragment.BasketAdapter and a BasketOrder.
     */
    public MultiActionClickListener(int position,int kind,
                                    Object target,
                                    Object payload) {
        this.kind     = kind;
        this.target   = target;
        this.payload  = payload;
        this.position=position;
    }

    /**
     * Shortcut for checkbox rows; kind 2 is not a named case, so it falls to the default branch of
     * onClick.
     */
    public MultiActionClickListener(DpToMarginOrEMFActivity activity, int position, DpRowBinding rowBinding) {
        this.kind     = 2;
        this.target   = activity;
        this.position = position;
        this.payload  = rowBinding;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {

            /* 0 ─ upload document dialog */
            case 0: {
                UploadDocumentFragment frag = (UploadDocumentFragment) target;
                Dialog doc = (Dialog) payload;
                UploadDocumentFragment.onDialogOptionClick(frag, doc, position, v);
                break;
            }

            /* 1 ─ basket order row */
            case 1: {
                BasketFragment.BasketAdapter adapter = (BasketFragment.BasketAdapter) target;
                BasketOrder order = (BasketOrder) payload;
                // The click is ignored while the basket is in delete mode, when the adapter has no
                // item listener, or when the order is already active.
                if (!BasketFragment.deleteMode && adapter.itemListener != null && !order.isActive) {
                    BasketFragment fragment = adapter.fragment;
                    fragment.selectedPosition = position;
                    // The row stays marked until the market status fetch completes for the
                    // selected order.
                    adapter.setSelectionEnabled(false);
                    fragment.currentOrder = order;
                    // The fragment is passed to the status check only after selectedPosition and
                    // currentOrder are set above, so both already describe this order when the
                    // check is made.
                    MarketStatusFetcher.getInstance(fragment.activity)
                            .checkExchangeStatus(order.scrip.getExchange(), true, fragment);
                }
                break;
            }

            /* 2 ─ DP row checkbox */
            default: {
                DpToMarginOrEMFActivity activity = (DpToMarginOrEMFActivity) target;
                DpRowBinding dpRowBinding=(DpRowBinding)payload;
                // Android toggles a CompoundButton before calling its click listener, so this is
                // already the new state.
                if (((CheckBox) v).isChecked()) {
                    activity.dpHoldings.get(position).isPledged = true;
                    dpRowBinding.input.setEnabled(true);
                    // Checking a row fills its transfer quantity with the whole pledged quantity,
                    // e.g. pledgedQty 50 gives transferQty "50", shown in the now-enabled input.
                    activity.dpHoldings.get(position).transferQty = String.valueOf(activity.dpHoldings.get(position).pledgedQty);
                    dpRowBinding.input.setText(activity.dpHoldings.get(position).transferQty);
                    // Ticks select-all once every holding is selected; initialCount must stay in
                    // step with the row states.
                    if (++activity.initialCount == activity.holdings.size()) {
                        activity.binding.selectAllCheckbox.setChecked(true);
                    }
                } else {
                    activity.dpHoldings.get(position).isPledged = false;
                    dpRowBinding.input.setEnabled(false);
                    activity.dpHoldings.get(position).transferQty = "";
                    dpRowBinding.input.setText("");
                    // Unchecking clears the quantity and lowers the selected count; select-all is
                    // unticked because at least one row is now unselected.
                    activity.initialCount--;
                    if (activity.binding.selectAllCheckbox.isChecked()) {
                        activity.binding.selectAllCheckbox.setChecked(false);
                    }
                }
                break;
            }
        }
    }
}
