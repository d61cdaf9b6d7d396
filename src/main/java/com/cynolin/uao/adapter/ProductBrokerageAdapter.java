/*
 * Shows products as selectable brokerage plan cards that carry only the monthly price, one
 * selection at a time. Selection works as in ProductAdapter: the flag lives on each Product, and a
 * tap on an unselected card clears all flags, marks the tapped product and rebinds every row. A
 * selected card swaps both its header and body backgrounds. The body's inflated background is
 * cached in the view tag on first bind, so an unselected card can get it back. The learn-more link
 * opens UAOPlanDetailActivity with the product serialized to JSON.
 */
package com.cynolin.uao.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.cynolin.uao.R;
import com.cynolin.uao.UAOPlanDetailActivity;
import com.cynolin.uao.databinding.LayoutBrokeragePlanItemBinding;
import com.cynolin.uao.model.Product;
import com.cynolin.uao.mvvm.BaseRecyclerViewAdapter;

import json.JsonParser;

import java.util.List;

public class ProductBrokerageAdapter extends BaseRecyclerViewAdapter {
    private List<Product> items;
    /**
     * Position of the row last selected by tap, or -1 until the first tap; products flagged in the
     * data do not update it.
     */
    public int itemPosition = -1;
    public Context context;

    public ProductBrokerageAdapter(List<Product> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getLayoutIdForPosition(int position) {
        return R.layout.layout_brokerage_plan_item;
    }

    @Override
    public Object getObjForPosition(int position) {
        return items.get(position);
    }

    /**
     * Unselects every product so that at most one stays selected after a tap; it must run before
     * the tapped product is marked.
     */
    private void clearSelection() {
        if (this.items != null) {
            for (Product p : this.items) {
                p.setSelected(false);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        try {
            Product product = items.get(position);
            LayoutBrokeragePlanItemBinding binding = (LayoutBrokeragePlanItemBinding) holder.binding;
            // Clears a listener left on a recycled checkbox, so the drawable and state changes
            // below cannot trigger it.
            binding.productCheck.setOnCheckedChangeListener(null);
            // A missing or zero amount shows Free and hides the per-month label with INVISIBLE,
            // keeping its space in the layout.
            if (product.getAmount() != null && product.getAmount().intValue() != 0) {
                binding.permonthText.setVisibility(View.VISIBLE);
                binding.segmentAmount.setText(context.getResources().getString(R.string.lang_rupee) + " " + product.getAmount());
            } else {
                binding.segmentAmount.setText("Free");
                binding.permonthText.setVisibility(View.INVISIBLE);
            }
            // The body background the row was inflated with is kept in the view's tag, so an
            // unselected row gets it back after being recycled from a selected one.
            if (!(binding.bodyLayout.getTag() instanceof Drawable[])) {
                // This runs only when the tag holds no Drawable array, including a null tag, so
                // the background is captured once per view. It has to come before the unselected
                // branch below, which casts the tag.
                binding.bodyLayout.setTag(new Drawable[]{binding.bodyLayout.getBackground()});
            }
            // Every branch sets the checkbox, header and body, because a recycled view may carry
            // the opposite state.
            if(product.isSelected()){
                binding.productCheck.setButtonDrawable(R.drawable.ic_green_check);
                binding.headerLayout.setBackground(context.getDrawable(R.drawable.brokerage_selection));
                binding.bodyLayout.setBackground(context.getDrawable(R.drawable.brokerage_selection_body));
            } else {
                binding.productCheck.setButtonDrawable(R.drawable.ic_gray_check);
                binding.headerLayout.setBackground(context.getDrawable(R.drawable.product_unselected_bg));
                binding.bodyLayout.setBackground(((Drawable[]) binding.bodyLayout.getTag())[0]);
            }
            binding.productLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with itemPosition at 3, tapping unselected row 1 clears all flags,
                    // sets itemPosition to 1 and selects it; tapping row 1 again returns early, so
                    // a card cannot be unpicked by tapping it.
                    if (!product.isSelected()) {
                        if (itemPosition == position) {
                            return;
                        }
                        clearSelection();
                        itemPosition = position;
                        product.setSelected(true);
                        binding.productCheck.setButtonDrawable(R.drawable.ic_green_check);
                        binding.headerLayout.setBackground(context.getDrawable(R.drawable.brokerage_selection));
                        binding.bodyLayout.setBackground(context.getDrawable(R.drawable.brokerage_selection_body));
                        // The direct drawable updates only reach this row; the rebind repaints the
                        // previously selected card from its cleared flag.
                        notifyDataSetChanged();
                    } else {
                        // A selected row that differs from itemPosition is unselected in place,
                        // and only its header and checkbox are changed here.
                        if (itemPosition == position) {
                            return;
                        }
                        product.setSelected(false);
                        binding.headerLayout.setBackground(context.getDrawable(R.drawable.product_unselected_bg));
                        binding.productCheck.setButtonDrawable(R.drawable.ic_gray_check);
                    }
                }
            });
            binding.learnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the full product as JSON under PRODUCT_JSON
                    // rather than an id.
                    JsonParser jsonSerializer = new JsonParser();
                    Intent intent = new Intent(context, UAOPlanDetailActivity.class);
                    intent.putExtra(UAOPlanDetailActivity.PRODUCT_JSON, jsonSerializer.toJson(product));
                    context.startActivity(intent);
                }
            });

        } catch (Exception e) {

        }
    }

}
