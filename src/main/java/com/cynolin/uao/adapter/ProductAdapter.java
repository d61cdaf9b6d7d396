/*
 * Shows each product as a selectable plan card with its first two brokerage rows (delivery amount,
 * option-per-lot amount and segment) and its monthly price, and lets the user pick one plan at a
 * time. Selection is stored on the Product objects themselves, and itemPosition remembers the row
 * last picked by tap. A tap on an unselected card clears every product's flag, marks the tapped
 * one and calls notifyDataSetChanged, so all rows rebind from those flags. The learn-more link
 * serializes the product to JSON and opens UAOPlanDetailActivity with it.
 */
package com.cynolin.uao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.cynolin.uao.R;
import com.cynolin.uao.UAOPlanDetailActivity;
import com.cynolin.uao.databinding.LayoutPlanItemBinding;
import com.cynolin.uao.model.Product;
import com.cynolin.uao.mvvm.BaseRecyclerViewAdapter;

import json.JsonParser;

import java.util.List;

public class ProductAdapter extends BaseRecyclerViewAdapter {
    /**
     * Held by reference, so selection flags written here land on the caller's Product objects.
     */
    private List<Product> items;
    /**
     * Position of the row last selected by tap, or -1 until the first tap; a product already
     * flagged in the data leaves this at -1.
     */
    public int itemPosition = -1;
    public Context context;

    public ProductAdapter(List<Product> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getLayoutIdForPosition(int position) {
        return R.layout.layout_plan_item;
    }

    @Override
    public Object getObjForPosition(int position) {
        return items.get(position);
    }

    /**
     * Unselects every product so that at most one stays selected after a tap; it runs before the
     * tapped product is marked.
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
            LayoutPlanItemBinding binding = (LayoutPlanItemBinding) holder.binding;
            // Drop any listener left on a recycled checkbox before setting its state, so restoring
            // the checked flag does not trigger it.
            binding.productCheck.setOnCheckedChangeListener(null);
            binding.productCheck.setChecked(product.isSelected());
            // Indexes 0 and 1 require at least two brokerages; with fewer, get(1) throws, the
            // catch below ends binding there, and the remaining fields keep whatever the recycled
            // view showed.
            binding.firstDeliveryAmt.setText(String.valueOf(product.getProductBrokerages().get(0).getDeliveryAmt()));
            binding.secoundDeliveryAmount.setText(String.valueOf(product.getProductBrokerages().get(1).getDeliveryAmt()));
            binding.firstOption.setText(String.valueOf(product.getProductBrokerages().get(0).getOptionPerLotAmt()));
            binding.secoundOption.setText(String.valueOf(product.getProductBrokerages().get(1).getOptionPerLotAmt()));
            binding.segmentFirst.setText(product.getProductBrokerages().get(0).getSegment());
            binding.segmentSec.setText(product.getProductBrokerages().get(1).getSegment());
            // A missing or zero amount shows Free and hides the per-month label with INVISIBLE,
            // which keeps its space in the layout.
            if (product.getAmount() != null && product.getAmount().intValue() != 0) {
                binding.permonthText.setVisibility(View.VISIBLE);
                binding.segmentAmount.setText(context.getResources().getString(R.string.lang_rupee) + " " + product.getAmount());
            } else {
                binding.segmentAmount.setText("Free");
                binding.permonthText.setVisibility(View.INVISIBLE);
            }
            // Both branches set the checkbox drawable and the header background, because a
            // recycled view may still carry the other state.
            if(product.isSelected()){
                binding.productCheck.setButtonDrawable(R.drawable.ic_green_check);
                binding.headerLayout.setBackground(context.getDrawable(R.drawable.tooltip_bg));
            } else {
                binding.headerLayout.setBackground(context.getDrawable(R.drawable.product_unselected_bg));
                binding.productCheck.setButtonDrawable(R.drawable.ic_gray_check);
            }
            binding.productLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: itemPosition is -1 and row 2 is tapped, so all flags clear,
                    // itemPosition becomes 2 and row 2 is selected; tapping row 2 again returns
                    // early; tapping row 0 then moves the selection there.
                    if (!product.isSelected()) {
                        if (itemPosition == position) {
                            return;
                        }
                        clearSelection();
                        itemPosition = position;
                        product.setSelected(true);
                        binding.productCheck.setButtonDrawable(R.drawable.ic_green_check);
                        binding.headerLayout.setBackground(context.getDrawable(R.drawable.tooltip_bg));
                        // The drawables set just above only change this row; the full rebind
                        // repaints the row that lost its flag.
                        notifyDataSetChanged();
                    } else {
                        // A selected row that differs from itemPosition, such as one flagged in
                        // the data, is unselected in place without a rebind.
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
                    // The detail screen receives the whole product as a JSON string under
                    // PRODUCT_JSON rather than an id.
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
