/*
 * Lists ApplicationTimeline entries as item_uao_status rows in a timeline, letting
 * BaseRecyclerViewAdapter bind each entry and then adjusting the status icon and connector view.
 */
package com.cynolin.uao.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.cynolin.uao.R;
import com.cynolin.uao.databinding.ItemUaoStatusBinding;
import com.cynolin.uao.model.ApplicationTimeline;
import com.cynolin.uao.mvvm.BaseRecyclerViewAdapter;

import java.util.List;

public class AppStatusAdapter extends BaseRecyclerViewAdapter {


    private List<ApplicationTimeline> timelines;

    public AppStatusAdapter(List<ApplicationTimeline> timelines) {
        this.timelines = timelines;
    }

    @Override
    public int getItemCount() {
        return timelines.size();
    }

    @Override
    public int getLayoutIdForPosition(int position) {
        return R.layout.item_uao_status;
    }

    @Override
    public Object getObjForPosition(int position) {
        return timelines.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        try {
            final ApplicationTimeline timeline = timelines.get(position);

            ItemUaoStatusBinding binding = (ItemUaoStatusBinding) holder.binding;

            // The icon overlaps the connector view, so it is raised to draw on top.
            binding.imageviewStatus.bringToFront();

            // the last item has no connector line below it
            if (timelines.size() == position + 1) {
                // With 3 entries, position 2 gives 3 == 2 + 1, so only that row's connector hides;
                // INVISIBLE still reserves the view's space in the layout.
                binding.viewStatus.setVisibility(View.INVISIBLE);
            } else {
                binding.viewStatus.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }
}
