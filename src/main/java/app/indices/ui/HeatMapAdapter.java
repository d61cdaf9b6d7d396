package app.indices.ui;

import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;

import app.binding.ScriptBinding;

import app.resources2.ScripItem;

import ipo.ui.StringHelper;

import java.util.ArrayList;

/**
 * RecyclerView adapter for the heat map rows of indices.
 */
public final class HeatMapAdapter extends RecyclerView.Adapter {

    // ArrayList to hold data items
    public ArrayList<ScripItem> items;

    /**
     * Constructor to initialize the Adapter
     * 
     * @param arrayList the ArrayList of data items
     */
    public HeatMapAdapter(ArrayList<ScripItem> arrayList) {
        // The list is held by reference, not copied, so outside changes show here only after the
        // adapter is notified.
        this.items = arrayList;
    }

    /**
     * Class representing a view holder for HeatMap data item
     */
    public final class HeatMapHolder extends RecyclerView.ViewHolder {

        // Binding object for the data item view
        public ScriptBinding binding;

        /**
         * Constructor to initialize the data item view holder
         * 
         * @param binding the binding object for the data item view
         */
        public HeatMapHolder(ScriptBinding binding) {
            // The binding root is what RecyclerView recycles, so every update must go through this
            // same binding.
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * This method returns the size of the ArrayList of data items
     * 
     * @return the size of the ArrayList
     */
    @Override
    public final int getItemCount() {
        // A null list throws here; there is no guard.
        return this.items.size();
    }

    /**
     * This method binds data to the HeatMap data item view
     * 
     * @param heatMapHolder the data item view holder
     * @param position the position of the data item
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder heatMapHolder, int position) {
        // The cast assumes onCreateViewHolder is the only source of holders; it sits outside the
        // try, so a wrong type is not swallowed.
        HeatMapHolder heatMapHolder2 = (HeatMapHolder) heatMapHolder;
        try {
            // Sets the background color of the data item view to the default color of the data item
            heatMapHolder2.binding.container.setBackgroundColor(this.items.get(position).defaultColor);
            // Sets the data item object in the binding and executes the pending bindings
            heatMapHolder2.binding.setOrderType(this.items.get(position));
            // A null scrip clears the name so the row does not keep the old item's name.
            heatMapHolder2.binding.setScriptName(this.items.get(position).scrip != null ? this.items.get(position).scrip.getDisplayName(heatMapHolder2.itemView.getContext()) : null);
            // Executing right away keeps recycled rows from briefly showing the old item's data.
            heatMapHolder2.binding.executePendingBindings();
        } catch (Exception e) {
            Log.e("HeatMapAdapter", "Failed to bind row at position " + position, e);
        }
    }
    /**
     * Overrides the onCreateViewHolder() method of RecyclerView.Adapter.
     *
     * @param parent the ViewGroup into which the new View will be added
     * @param viewType the view type of the new View
     * @return a new view holder that holds a HeatMapHolder instance
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout and bind it to the HeatMapHolder instance
        ScriptBinding binding = (ScriptBinding) StringHelper.inflate(parent, R.layout.row_indices_heat_map, parent, false, null);
        // Return a new view holder that holds the HeatMapHolder instance
        return new HeatMapHolder(binding);
    }
}
