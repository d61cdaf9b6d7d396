/*
 * Binds each TradeRecord2 in trades to a row_trade_list row through a TradeRowBinding. Each row
 * shows the reformatted trade date, scrip name, a side label colored Buy or Sell, quantity, rate,
 * underlined brokerage, and exchange with transaction type. onCreateViewHolder inflates rows and
 * onBindViewHolder fills them, first blanking every field so a recycled row never keeps an earlier
 * trade's text. Tapping the brokerage opens a BrokerageBottomSheetFragment for that trade through
 * the FragmentManager given at construction.
 */
package portfolio.ui;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.eod.fragments.BrokerageBottomSheetFragment;

import app.core.AppUtils;

import app.binding.TradeRowBinding;

import app.dialog.DialogManager;

import app.model.response.TradeRecord2;

import ipo.ui.StringHelper;

import compat.ColorResolver;

import java.util.List;

public final class TradeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Used only to open the brokerage bottom sheet from a row tap.
     */
    public FragmentManager fragmentManager;

    public Context context;

    public List<TradeRecord2> trades;

    /**
     * A constructor which initializes the adapter with the data which needs to be populated on rows.
     *
     * @param context the context
     * @param mPTList the trade rows
     */
    public TradeListAdapter(FragmentManager supportFragmentManager,
            FragmentActivity context, List mPTList)
    {
        this.context = context;
        // The raw list is stored unchecked as List<TradeRecord2> and kept by reference.
        this.trades = mPTList;
        this.fragmentManager = supportFragmentManager;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount()
    {
        return trades.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder,
            final int position)
    {
        TradeRowHolder holder = (TradeRowHolder) genericHolder;

        final TradeRecord2 trade =
                trades.get(position);

        // Blanking every field and dropping the old click listener first means that if the block
        // below fails partway, the row shows empty fields and an inert brokerage label rather than
        // a previous trade's data.
        holder.binding.tvTradeDate.setText("");
        holder.binding.tvScripName.setText("");
        holder.binding.tvAction.setText("");
        holder.binding.tvQty.setText("");
        holder.binding.tvRate.setText("");
        holder.binding.tvBrokerage.setText("");
        holder.binding.tvBrokerage.setOnClickListener(null);
        holder.binding.tvExchangeType.setText("");

        // Any exception while filling the row is swallowed, which leaves the remaining fields as
        // blanked above.
        try {
            // Parses tradeDate as day/month/year with slashes and shows it as day, abbreviated
            // month and year joined by hyphens.
            holder.binding.tvTradeDate
                    .setText(AppUtils.getInstance()
                            .formatTimestamp(AppUtils.getInstance()
                                    .parseDateMillis(trade.tradeDate, "dd/MM/yyyy"),
                                    "dd-MMM-yyyy"));
            holder.binding.tvScripName.setText(trade.scripName);

            String type = "";
            // Only "b" or "buy", in any letter case, count as a buy; any other value is shown as
            // Sell in red. A null action throws here and is caught below.
            if (trade.action.equalsIgnoreCase("b") ||
                    trade.action.equalsIgnoreCase("buy")) {
                type = "Buy";
                holder.binding.tvAction.setTextColor(ColorResolver.getColor(context, R.color.mountainMeadow));
            }
            else {
                type = "Sell";
                holder.binding.tvAction.setTextColor(ColorResolver.getColor(context, R.color.red));
            }
            holder.binding.tvAction.setText(type);
            holder.binding.tvQty.setText(trade.qty);
            holder.binding.tvRate.setText(trade.rate);
            // OR-ing in the underline flag keeps the other paint flags, and repeating it on rebind
            // changes nothing.
            holder.binding.tvBrokerage.setPaintFlags(
                    holder.binding.tvBrokerage.getPaintFlags()
                            | Paint.UNDERLINE_TEXT_FLAG);
            holder.binding.tvBrokerage
                    .setText(AppUtils.getInstance()
                            .formatStringDigits(2, trade.brokerageTaxes));

            // The listener captures this row's trade, so a recycled row opens the sheet for the
            // trade it currently shows.
            holder.binding.tvBrokerage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    BrokerageBottomSheetFragment bottomSheet =
                            new BrokerageBottomSheetFragment(trade);
                    // The sheet is shown through a transaction added to the back stack, so popping
                    // the back stack removes it; it is tagged with the fragment's class name.
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.addToBackStack(null);
                    bottomSheet
                            .show(transaction,
                                    BrokerageBottomSheetFragment.class.getName());

                    // The shown sheet is stored in the DialogManager instance's
                    // colorPickerFragment field.
                    DialogManager.getInstance(context)
                            .colorPickerFragment = bottomSheet;
                }
            });

            holder.binding.tvExchangeType.setText(
                    context.getString(R.string.placeholder_exchange_and_trade_type,
                    trade.exchange, trade.transaction));

        } catch (Exception e) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType)
    {
        // The cast assumes StringHelper.inflate returns a TradeRowBinding for row_trade_list;
        // viewType is ignored because every row uses the same layout.
        TradeRowBinding binding = (TradeRowBinding) StringHelper.inflate(parent, R.layout.row_trade_list,
                parent, false, null);
        return new TradeRowHolder(binding);
    }

    /**
     * An inner view holder class which is used to avoid inflation of all the layouts redundantly
     * and saves multiple lookup for views in a list.
     */
    public final class TradeRowHolder extends RecyclerView.ViewHolder
    {
        public TradeRowBinding binding;

        public TradeRowHolder(TradeRowBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
