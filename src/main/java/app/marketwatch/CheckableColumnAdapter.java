package app.marketwatch;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CheckboxBinding;
import app.data.Header;

import com.renbevel.espressomobile.R;

import java.util.ArrayList;

import ipo.ui.StringHelper;

/**
 * Lists columns as check boxes whose checked state mirrors each Header's enabled flag.
 */
public final class CheckableColumnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<Header> items;
    public final SelectionListener listener;

    public CheckableColumnAdapter(ArrayList<Header> items, SelectionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ColumnViewHolder vh = (ColumnViewHolder) holder;

        //Binding is done here

        vh.binding.checkBox.setOnCheckedChangeListener(null);
        vh.binding.checkBox.setChecked(items.get(position).enabled);
        vh.binding.checkBox.setText(items.get(position).title);

        // The listener is replaced on every bind so a recycled holder never edits the Header of
        // its previous position. The listener from the last bind is cleared before setChecked,
        // so it cannot write into that earlier position.
        vh.binding.checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, position));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckboxBinding binding = (CheckboxBinding) StringHelper.inflate(parent, R.layout.item_column, parent, false, null);
        return new ColumnViewHolder(binding);
    }


    /**
     * Holds no methods. ItemCheckListener treats the instance as a ColumnChooserFragment.
     */
    public interface SelectionListener {
    }


    public final class ColumnViewHolder extends RecyclerView.ViewHolder {

        public CheckboxBinding binding;

        public ColumnViewHolder(CheckboxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
