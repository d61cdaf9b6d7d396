/*
 * Lists QuoteRecord entries, one row each showing the label, the value formatted to two decimals
 * inside a percentage string, and a divider colored from the record's count field. The activity
 * passed in resolves that string resource during binding.
 */
package portfolio.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;

import app.core.AppUtils;

import app.binding.BaseRowBinding;

import app.model.response.QuoteRecord;

import ipo.ui.StringHelper;

import java.util.List;

public final class PositionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<QuoteRecord> caps;


    /**
     * Keeps the list by reference; items appear through getItemCount and bind.
     */
    public PositionListAdapter(FragmentActivity context, List caps) {
        this.caps = caps;
        this.context = context;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRowBinding binding = StringHelper.inflate(parent, R.layout.row_cap_wise_portfolio, parent, false, null);
        return new CapViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return caps.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CapViewHolder) holder).bind(caps.get(position));
    }

    public final class CapViewHolder extends RecyclerView.ViewHolder {
        public BaseRowBinding binding;

        public CapViewHolder(BaseRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(QuoteRecord cap) {
            // The two-decimal value fills the placeholder_percentage format string.
            binding.secondaryText.setText(context.getString(R.string.placeholder_percentage, AppUtils.getInstance().formatFloatDigits(cap.value, 2)));
            binding.primaryText.setText(cap.label);
            // count goes straight to setBackgroundColor, so it is read as a packed ARGB color int;
            // e.g. 0 gives a fully transparent divider.
            binding.divider.setBackgroundColor(cap.count);

        }
    }

}
