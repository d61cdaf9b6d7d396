/*
 * Lists nominee details in a RecyclerView using the item_nominee layout, optionally with edit and
 * delete buttons. Taps are passed to an INomineeItemListener registered through setListener. Edit
 * receives the row's NomineeDetail and delete receives its applicant ID, each with the position
 * captured at bind time. setNomineeDetailListList can swap the whole list later.
 */
package com.cynolin.uao.adapter;

import android.view.View;

import com.cynolin.uao.R;
import com.cynolin.uao.databinding.ItemNomineeBinding;
import com.cynolin.uao.model.NomineeDetail;
import com.cynolin.uao.mvvm.BaseRecyclerViewAdapter;

import java.util.List;

public class NomineeListAdapter extends BaseRecyclerViewAdapter {
    private List<NomineeDetail> nomineeDetailList;
    public INomineeItemListener clickListener;

    /**
     * Fixed at construction. The one-argument constructor leaves it false, which hides both action
     * buttons.
     */
    private boolean allowEdit;

    /**
     * Callbacks for the two row actions. The position is the adapter position at the time the row
     * was bound.
     */
    public interface INomineeItemListener {
        void onNomineeEdit(NomineeDetail item, int position);

        void onNomineeDelete(int nomineeId, int position);
    }

    public NomineeListAdapter(List<NomineeDetail> nomineeDetailList) {
        this.nomineeDetailList = nomineeDetailList;
        this.allowEdit = false;
    }

    public NomineeListAdapter(List<NomineeDetail> nomineeDetailList, boolean allowEdit) {
        this.nomineeDetailList = nomineeDetailList;
        this.allowEdit = allowEdit;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return nomineeDetailList != null ? nomineeDetailList.size() : 0;
    }

    @Override
    public int getLayoutIdForPosition(int position) {
        return R.layout.item_nominee;
    }

    @Override
    public Object getObjForPosition(int position) {
        return nomineeDetailList.get(position);
    }

    public void setListener(INomineeItemListener listener) {
        this.clickListener = listener;
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item change notices.
     */
    public void setNomineeDetailListList(List<NomineeDetail> nomineeDetailList) {
        this.nomineeDetailList = nomineeDetailList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final NomineeDetail nomineeDetail = nomineeDetailList.get(position);

        ItemNomineeBinding binding = (ItemNomineeBinding) holder.binding;
        // The buttons are hidden but never made visible again here. That works because allowEdit
        // cannot change for an adapter instance.
        if (!allowEdit) {
            ((ItemNomineeBinding) holder.binding).actionEdit.setVisibility(View.GONE);
            ((ItemNomineeBinding) holder.binding).actionDelete.setVisibility(View.GONE);
        }

        // The handlers call clickListener without a null check, so setListener must be called
        // before a button can be tapped.
        binding.actionEdit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onNomineeEdit(nomineeDetail, position);
                    }
                });
        binding.actionDelete.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Delete passes the applicant ID taken from the nominee record as its
                        // identifier, together with the row position.
                        clickListener.onNomineeDelete(nomineeDetail.getNominee().getApplicantID(), position);
                    }
                });

    }
}
