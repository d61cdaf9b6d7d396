/*
 * Supplies a list of ApplicationStepper items to BaseRecyclerViewAdapter, one
 * item_objection_detail row per entry, returning the entry itself as the row's object and adding
 * no binding of its own beyond the base class.
 */
package com.cynolin.uao.adapter;

import androidx.annotation.NonNull;

import com.cynolin.uao.R;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.mvvm.BaseRecyclerViewAdapter;

import java.util.List;

public class AppObjectionAdapter extends BaseRecyclerViewAdapter {

    private List<ApplicationStepper> applicationSteppers;


    public AppObjectionAdapter(List<ApplicationStepper> applicationSteppers) {
        this.applicationSteppers = applicationSteppers;

    }

    @Override
    public int getItemCount() {
        // The adapter keeps the passed list itself, so that list's current size sets the row
        // count.
        return applicationSteppers.size();
    }

    @Override
    public int getLayoutIdForPosition(int position) {
        return R.layout.item_objection_detail;
    }

    @Override
    public Object getObjForPosition(int position) {
        return applicationSteppers.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
