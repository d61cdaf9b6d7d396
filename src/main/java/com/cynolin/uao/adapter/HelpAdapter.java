/*
 * Shows help entries in a RecyclerView. Each row has a title and a subtitle taken from two
 * parallel string arrays. Either array may be null: the row then hides the matching view, and
 * whichever array is non-null, with the header array checked first, sets the item count.
 */
package com.cynolin.uao.adapter;

import android.view.View;

import com.cynolin.uao.R;
import com.cynolin.uao.databinding.LayoutHelpItemBinding;
import com.cynolin.uao.mvvm.BaseRecyclerViewAdapter;

public class HelpAdapter extends BaseRecyclerViewAdapter {

    public int itemPosition;

    private String[] headerList;
    private String[] contentList;

    /**
     * At least one array must be non-null. When both are given, contentList must be at least as
     * long as headerList, because positions run up to headerList.length.
     */
    public HelpAdapter(String[] headerList, String[] contentList) {
        this.headerList = headerList;
        this.contentList = contentList;
    }

    @Override
    public int getItemCount() {
        // The header array decides the count whenever it is present.
        return headerList != null ? headerList.length : contentList.length;
    }

    @Override
    public int getLayoutIdForPosition(int position) {
        return R.layout.layout_help_item;
    }

    @Override
    public Object getObjForPosition(int position) {
        return headerList != null ? headerList[position] : contentList[position];
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Any exception while binding, such as an index past the end of contentList, is caught,
        // and the row keeps whatever was set before it.
        try {
            LayoutHelpItemBinding binding = (LayoutHelpItemBinding) holder.binding;
            if (contentList != null) {
                binding.helpSubtitle.setVisibility(View.VISIBLE);
                binding.helpSubtitle.setText(contentList[position]);
            } else {
                binding.helpSubtitle.setVisibility(View.GONE);
            }

            if (headerList != null) {
                binding.helpTitle.setVisibility(View.VISIBLE);
                binding.helpTitle.setText(headerList[position]);
            } else {
                binding.helpTitle.setVisibility(View.GONE);
            }
        } catch (Exception ex) {

        }
    }

}
