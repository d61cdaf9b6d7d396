/*
 * Backs a list of brokerage entries, each shown with layout_plan_detail_item. The item count and
 * the object for each position come straight from the supplied list, and onBindViewHolder defers
 * to the base class.
 */
package com.cynolin.uao.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cynolin.uao.R;
import com.cynolin.uao.databinding.LayoutPlanDetailItemBinding;
import com.cynolin.uao.model.Brokerage;
import com.cynolin.uao.mvvm.BaseRecyclerViewAdapter;

import java.util.List;

public class ProductPlanAdapter extends BaseRecyclerViewAdapter {
    /**
     * Held by reference, so changes the caller makes show up after a notify call.
     */
    private List<Brokerage> items;
    private Context context;
    /**
     * Takes the context first, unlike ProductAdapter and ProductBrokerageAdapter, which take the
     * list first.
     */
    public ProductPlanAdapter(Context context, List<Brokerage> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getLayoutIdForPosition(int position) {
        return R.layout.layout_plan_detail_item;
    }

    @Override
    public Object getObjForPosition(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            Brokerage product = items.get(position);
            LayoutPlanDetailItemBinding binding = (LayoutPlanDetailItemBinding) holder.binding;
        } catch (Exception e) {

        }
    }
}
