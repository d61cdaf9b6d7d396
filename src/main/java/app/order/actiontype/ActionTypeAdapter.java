/*
 * Shows a row of product-type labels in a RecyclerView and draws the selected one on an oval
 * background. Taps and direct calls both go through trySelect. It checks the label against the
 * current scrip's segment and margin flags, may show an alert and refuse, and otherwise moves the
 * selection and tells the listener. Callers set scrip and marginModel beforehand; while scrip is
 * null no rule applies.
 */
package app.order.actiontype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.orders.model.ScripMarginModel;
import com.renbevel.genericmodule.scripmaster.models.IDerScrip;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import app.core.AppUtils;
import app.dialog.DialogManager;
import app.instrument.Segment;

import java.util.ArrayList;

public final class ActionTypeAdapter extends RecyclerView.Adapter {
    /**
     * -1 means nothing has been chosen through trySelect yet, so the first call that passes the
     * checks always fires the listener.
     */
    public int selectedPosition = -1;
    public final Context context;
    public final ArrayList<ActionTypeItem> items;
    public final ActionTypeListener listener;
    public IScrip scrip = null;
    /**
     * Supplies the EMF and MIS+ flags for cash scrips; when null, those two checks are skipped.
     */
    public ScripMarginModel marginModel;

    public ActionTypeAdapter(FragmentActivity context, ArrayList items, ActionTypeListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cell_order_action_type, parent, false);
        return new ActionTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActionTypeViewHolder actionTypeViewHolder = (ActionTypeViewHolder) holder;

        actionTypeViewHolder.textView.setText(items.get(position).label);
        if (items.get(position).selected) {
            actionTypeViewHolder.textView.setBackgroundResource(R.drawable.order_oval);
            actionTypeViewHolder.textView.setTextColor(ContextCompat.getColor(context, R.color.appTextBlack));
        } else {
            // Resource 0 clears the oval, which a recycled holder may still carry from a selected
            // row.
            actionTypeViewHolder.textView.setBackgroundResource(0);
            actionTypeViewHolder.textView.setTextColor(AppUtils.getInstance().getThemeColor(context, R.attr.appTextStyle));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class ActionTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ActionTypeViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.orderActionTV);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the item is
                    // being laid out or removed; trySelect rejects that with a toast.
                    getAdapter().trySelect(getAdapterPosition(),true);
                }
            });
        }

        final ActionTypeAdapter getAdapter() {
            return ActionTypeAdapter.this;
        }
    }

    /**
     * Returns true when the item is now, or already was, selected, and false when a rule rejects
     * it; shouldShowAlert lets callers check silently. Labels compare case-insensitively, e.g. a
     * CASH scrip, label "emf" and emfFlag "N" give false with no change.
     */
    public boolean trySelect(int position,boolean shouldShowAlert) {
        // There is no upper-bound check, so position must be below items.size().
        if (items == null || items.size() <= 0 || position == -1) {
            Toast.makeText(context, "Something goes wrong!! \nTry again.", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (scrip != null && scrip.getPriceInfo() == Segment.CASH) {
            if (items.get(position).label.equalsIgnoreCase("EMF")) {

                // EMF needs the flag to be exactly "Y", so any other value rejects it, whereas
                // MIS+ below is rejected only on an explicit "N".
                if (marginModel != null && !marginModel.emfFlag.equalsIgnoreCase("Y")) {
                    if (shouldShowAlert) {
                        DialogManager.getInstance(context).showSingleButtonAlert("Alert", "EMF is not allowed for this scrip", "Ok", -1, true, null);
                    }
                    return false;
                }

            } else if (items.get(position).label.equalsIgnoreCase("MIS+")) {
                if (marginModel != null && marginModel.misPlusFlag.equalsIgnoreCase("N")) {
                    if (shouldShowAlert) {
                        DialogManager.getInstance(context).showSingleButtonAlert("Alert", "MIS+ is not allowed for this scrip", "Ok", -1, true, null);
                    }
                    return false;
                }
            } else if (items.get(position).label.equalsIgnoreCase("MIS")) {
                // For MIS in cash, the decision comes from the scrip itself rather than
                // marginModel.
                if (!scrip.isAvailable(context)) {
                    if (shouldShowAlert) {
                        DialogManager.getInstance(context).showSingleButtonAlert("Alert", "MIS is not allowed for this scrip", "Ok", -1, true, null);
                    }
                    return false;
                }
            }

        } else if (scrip != null && scrip.getPriceInfo() == Segment.FNO) {
            // For options, MIS+ is allowed only on NIFTY, BANKNIFTY and FINNIFTY contracts
            if (items.get(position).label.equalsIgnoreCase("MIS+")) {
                // The cast requires every FNO scrip here to implement IDerScrip; contracts that
                // are neither CE nor PE fall to the availability check instead.
                if (((IDerScrip) scrip).getOptionType() == OptionType.CE || ((IDerScrip) scrip).getOptionType() == OptionType.PE) {
                    if (!(scrip.getDescription(context).equalsIgnoreCase("NIFTY") || scrip.getDescription(context).equalsIgnoreCase("BANKNIFTY") || scrip.getTradingSymbol().equalsIgnoreCase("FINNIFTY"))) {
                        if (shouldShowAlert) {
                            DialogManager.getInstance(context).showSingleButtonAlert("Alert", "MIS+ is not allowed for this contract", "Ok", -1, true, null);
                        }
                        return false;
                    }

                } else if (!scrip.isAvailable(context)) {
                    if (shouldShowAlert) {
                        DialogManager.getInstance(context).showSingleButtonAlert("Alert", "MIS+ is not allowed for this scrip", "Ok", -1, true, null);
                    }
                    return false;
                }
            }
        }
        // Re-selecting the current item skips the listener but still returns true. Otherwise the
        // loop clears every other flag so one item stays selected, and notifyDataSetChanged
        // redraws both the old and new rows.
        if (selectedPosition != position) {
            for (int i = 0; i < items.size(); i++) {
                if (i == position) {
                    selectedPosition = i;
                    items.get(i).selected = true;
                    listener.onActionTypeSelected(items.get(i));
                } else {
                    items.get(i).selected = false;
                }
            }
            notifyDataSetChanged();
        }

        return true;
    }

    public interface ActionTypeListener {
        void onActionTypeSelected(ActionTypeItem item);
    }
}
