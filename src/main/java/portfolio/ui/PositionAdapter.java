/*
 * Shows trade positions, one row per record with scrip code, contract, exchange, net rate, close,
 * settle MTM, booked P/L and net quantity. The segment given at construction fixes the decimal
 * places for net rate and close; the two P/L-style amounts are always formatted to two.
 */
package portfolio.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;

import app.core.AppUtils;

import app.binding.PositionItemBindingBase;

import app.model.response.TradeRecord;

import app.order.chart.OrderViewHelper;

import ipo.ui.StringHelper;

import java.util.List;

public final class PositionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<TradeRecord> positions;
    /**
     * Digits used only for net rate and close: 4 when segment equals "CUR" in any letter case,
     * such as "cur", otherwise 2.
     */
    public int precision;


    /**
     * segment must be non-null, since equalsIgnoreCase is called on it; the positions list is kept
     * by reference.
     */
    public PositionAdapter(List positions, String segment) {
        this.positions = positions;
        // currency positions are shown with four decimals
        this.precision= segment.equalsIgnoreCase("CUR")?4:2;


    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PositionItemBindingBase binding = StringHelper.inflate(parent, R.layout.row_position_as_on, parent, false, null);
        return new PositionViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return positions.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PositionViewHolder) holder).bind(positions.get(position));
    }

    public final class PositionViewHolder extends RecyclerView.ViewHolder {
        public PositionItemBindingBase binding;

        public PositionViewHolder(PositionItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(TradeRecord position) {
            binding.scripText.setText(position.scripCode);
            binding.contractText.setText(position.contractDescription);
            binding.exchangeText.setText(position.exchange);

            // Passes precision as the digit count, so on a CUR segment net rate and close get four
            // digits while the next two amounts always get two.
            OrderViewHelper.setFormattedText(AppUtils.getInstance(), position.netRate, precision, binding.netRateText);
            OrderViewHelper.setFormattedText(AppUtils.getInstance(), position.close, precision, binding.closeText);
            OrderViewHelper.setFormattedText(AppUtils.getInstance(), position.settleMTM, 2, binding.settleMtmText);
            OrderViewHelper.setFormattedText(AppUtils.getInstance(), position.bookedPL, 2, binding.bookedPlText);
            // Net quantity is written with String.valueOf, with no digit formatting applied.
            binding.netQtyText.setText(String.valueOf(position.netQty));

        }
    }
}
