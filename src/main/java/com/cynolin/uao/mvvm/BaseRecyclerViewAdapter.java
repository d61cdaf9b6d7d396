package com.cynolin.uao.mvvm;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.BR;

/**
 * List adapter whose rows are data-bound layouts: a subclass names the layout and the object of
 * each row, and the row's layout gets that object as its item variable.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseRecyclerViewAdapter.MyViewHolder> {

    public abstract int getLayoutIdForPosition(int position);

    public abstract Object getObjForPosition(int position);

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(getObjForPosition(position));
    }

    /**
     * The layout id doubles as the view type, so rows of different layouts are not recycled into
     * each other.
     */
    @Override
    public int getItemViewType(int position) {
        return getLayoutIdForPosition(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public final ViewDataBinding binding;

        public MyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Object item) {
            binding.setVariable(BR.item, item);
            binding.executePendingBindings();
        }
    }
}
