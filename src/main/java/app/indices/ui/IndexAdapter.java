package app.indices.ui;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;

import app.core.AppUtils;

import app.binding.TextFieldsBinding;

import app.resources2.ScripItem;

import ipo.ui.StringHelper;

import java.util.ArrayList;

/**
 * This class is an implementation of a RecyclerView.Adapter for a list of ScripItems.
 * It creates and binds ViewHolders for each item in the list.
 */
public final class IndexAdapter extends RecyclerView.Adapter {

    // ArrayList of ScripItems to be displayed in the RecyclerView
    public ArrayList<ScripItem> items;
    
    // Context for the adapter
    public Context context;

    /**
     * Constructor for the IndexAdapter class.
     *
     * @param fragmentActivity The FragmentActivity that contains the RecyclerView.
     * @param arrayList        The ArrayList of ScripItems to be displayed in the RecyclerView.
     */
    public IndexAdapter(FragmentActivity fragmentActivity, ArrayList arrayList) {
        // The raw ArrayList is assigned unchecked, so a non-ScripItem element fails only at bind
        // time, inside the try.
        this.items = arrayList;
        // The activity is stored as the context used for the color helpers, so the adapter keeps
        // it alive while the adapter lives.
        this.context = fragmentActivity;
    }

    /**
     * Inner class to represent the view holder for the IndexAdapter class.
     */
    public final class IndexViewHolder extends RecyclerView.ViewHolder {

        // Binding for the row_indices_item layout
        public TextFieldsBinding binding;

        /**
         * Constructor for the IndexViewHolder class.
         *
         * @param binding The binding for the row_indices_item layout.
         */
        public IndexViewHolder(TextFieldsBinding binding) {
            // The binding root becomes the item view that RecyclerView measures and recycles.
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Method to return the number of items to be displayed in the RecyclerView.
     *
     * @return The number of items to be displayed in the RecyclerView.
     */
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Method to bind data from the ScripItem at the specified position to the ViewHolder's TextView components.
     *
     * @param indexViewHolder The ViewHolder to be bound with data.
     * @param position        The position of the ScripItem in the ArrayList.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder indexViewHolder, int position) {
        // This cast sits outside the try, so a holder of another type throws instead of being
        // skipped.
        IndexViewHolder indexViewHolder2 = (IndexViewHolder) indexViewHolder;
        // Any failure below, such as a null scrip or null type, is logged and the row's pending
        // bindings are still executed.
        try {
            // Getting the ScripItem at the specified position
            ScripItem orderType = this.items.get(position);
            // Setting the ViewModel to the ScripItem
            indexViewHolder2.binding.setViewModel(orderType);
            // Setting the color of the firstText TextView based on the price change
            AppUtils.getInstance().setChangeColorText(this.context, orderType.formatValue(), orderType.openValue, orderType.price, orderType.scrip.getExchange().getValue(), indexViewHolder2.binding.firstText);
            // Setting the color of the thirdText TextView based on the price change
            AppUtils.getInstance().setChangeTextColor(this.context, indexViewHolder2.binding.thirdText, orderType.minValue, orderType.price);

            // This runs after the manual color calls; if a helper throws, pending bindings are
            // executed from the catch block instead.
            indexViewHolder2.binding.executePendingBindings();
        } catch (Exception e) {
            Log.e("IndexAdapter", "Failed to bind index row at position " + position, e);
            indexViewHolder2.binding.executePendingBindings();
        }
    }

    /**
     * Method to create a new ViewHolder for the IndexAdapter class.
     *
     * @param parent   The ViewGroup that contains the ViewHolder.
     * @param viewType The type of ViewHolder to be created.
     * @return The new ViewHolder.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating the row_indices_item layout
        TextFieldsBinding textFieldsBinding = (TextFieldsBinding) StringHelper.inflate(parent, R.layout.row_indices_item, parent, false, null);
        // The parent is used for layout parameters without attaching the view, as RecyclerView
        // requires.
        return new IndexViewHolder(textFieldsBinding);
    }


}
