/*
 * Lists obligations using one of two row layouts, chosen for the whole list by the type byte given
 * at construction. getItemViewType returns that byte for every position, so all rows use the same
 * holder kind: 0 gives cash rows, any other value stock rows. onBindViewHolder writes nothing, so
 * rows show only what their layouts define.
 */
package portfolio.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;

import app.binding.AbstractBinding;
import app.binding.BaseItemBinding;

import app.model.response.TradeRecord2;

import java.util.ArrayList;
import java.util.List;

public final class ObligationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<TradeRecord2> items;
    public byte obligationType;

    /**
     * The list is stored by reference; the type cannot change later without replacing this field.
     */
    public ObligationAdapter(ArrayList obligations, byte type) {
        this.items = obligations;
        this.obligationType = type;
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The byte widens to int unchanged, so e.g. 1 or -1 both reach the stock branch in
        // onCreateViewHolder.
        return obligationType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            BaseItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_eod_cash_obligation, parent, false, null);
            return new CashObligationViewHolder(binding);
        } else {
            AbstractBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_eod_stock_obligation, parent, false, null);
            return new StockObligationViewHolder(binding);
        }
    }

    /**
     * Binds no data; the obligation items are only counted, never read.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public final class CashObligationViewHolder extends RecyclerView.ViewHolder {
        public CashObligationViewHolder(BaseItemBinding itemView) {
            super(itemView.getRoot());
        }
    }

    public final class StockObligationViewHolder extends RecyclerView.ViewHolder {
        public StockObligationViewHolder(AbstractBinding itemView) {
            super(itemView.getRoot());
        }
    }
}
