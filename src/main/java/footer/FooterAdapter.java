/*
 * Shows a list of text labels as a footer row in a RecyclerView and tracks which one is selected.
 * onCreateViewHolder inflates one row layout per item, and onBindViewHolder sets its text and,
 * when capsule or rounded styling is on, picks the selected or unselected background and text
 * colour. Each bound row gets a FooterClickListener that writes back into selectedPosition, checks
 * locked and calls itemSelectedListener. The adapter's public fields are the state shared with
 * that listener. scrollToCenter uses the nested scroller to bring a chosen position to the middle
 * of the list.
 */
package footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;

import app.binding.CustomTextBinding;
import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;

import compat.ColorResolver;

import java.util.ArrayList;

public final class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, rows use capsule drawables. It is checked before styled, so it takes priority.
     */
    public final boolean capsuleMode;
    public final Context context;
    public ArrayList<String> items;
    public OnItemSelectedListener itemSelectedListener;
    /**
     * While true, FooterClickListener ignores taps, so neither the selection nor the listener
     * changes.
     */
    public boolean locked;
    /**
     * Starts at 0, so the first item is drawn as selected until something else is chosen.
     */
    public int selectedPosition;
    public ShapeDrawableBuilder shapeBuilder;
    public boolean styled;

    /** Smooth scroller that stops with the target item centred in the list. */
    public final class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the box centre minus the view centre. For box 0..1000 and view 700..900 it
            // gives 500 - 800 = -300, which moves the view to 400..600 so it is centred. Odd
            // widths lose half a pixel to integer division.
            return ((boxEnd - boxStart) / 2) + boxStart + (0 - (((viewEnd - viewStart) / 2) + viewStart));
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        public CustomTextBinding binding;

        public FooterViewHolder(CustomTextBinding customTextBinding) {
            super(customTextBinding.getRoot());
            this.binding = customTextBinding;
        }
    }

    public FooterAdapter(Context context, ArrayList<String> items) {
        this.locked = false;
        this.selectedPosition = 0;
        this.styled = false;
        this.items = items;
        this.context = context;
        this.capsuleMode = false;
    }

    /**
     * The target position must be valid for the layout manager's adapter. Any exception thrown
     * while starting the scroll is discarded, so the call has no effect in that case.
     */
    public final void scrollToCenter(LinearLayoutManager linearLayoutManager, int position) {
        try {
            CenterSmoothScroller scroller = new CenterSmoothScroller(this.context);
            scroller.setTargetPosition(position);
            linearLayoutManager.startSmoothScroll(scroller);
        } catch (Exception e) {
        }
    }

    /**
     * Sets styled and shapeBuilder in one call, so the styled branch of onBindViewHolder has a
     * builder to apply to the selected row.
     */
    public final void enableRoundedStyle() {
        this.styled = true;
        int radiusPx = AppUtils.getInstance().dpToPx(this.context.getResources(), 18);
        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(this.context);
        this.shapeBuilder = shapeDrawableBuilder;
        shapeDrawableBuilder.setFillColorRes(R.color.appBrandColor);
        float radius = radiusPx;
        // Four equal radii of 18dp converted to pixels, so every corner is rounded the same.
        shapeDrawableBuilder.cornerRadii = new float[]{radius, radius, radius, radius};
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row, because both the old and the new selected rows need their backgrounds
        // redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
        footerViewHolder.binding.titleText.setText(this.items.get(position));
        // If neither mode is on, only the text is set, and the row keeps the background from its
        // layout or from a previous bind.
        if (this.capsuleMode) {
            if (this.selectedPosition == position) {
                footerViewHolder.binding.titleText.setBackground(this.context.getDrawable(R.drawable.round_rect_selected_black_bkg));
                footerViewHolder.binding.titleText.setTextColor(AppUtils.getInstance().getAttrColor(this.context, R.attr.appTextStyle));
            } else {
                footerViewHolder.binding.titleText.setBackground(this.context.getDrawable(R.drawable.rounde_rect_unselected_bkg));
                footerViewHolder.binding.titleText.setTextColor(AppUtils.getInstance().getAttrColor(this.context, R.attr.footerCapsuleTxtStyle));
            }
        } else if (this.styled) {
            if (this.selectedPosition == position) {
                this.shapeBuilder.applyDrawable(footerViewHolder.binding.titleText);
                footerViewHolder.binding.titleText.setTextColor(ColorResolver.getColor(this.context, com.cynolin.uao.R.color.black));
            } else {
                footerViewHolder.binding.titleText.setBackground(this.context.getDrawable(R.drawable.round_rect_selected_bkg));
                footerViewHolder.binding.titleText.setTextColor(AppUtils.getInstance().getAttrColor(this.context, R.attr.appTextStyle));
            }
        }
        // A new listener is made on every bind so it holds the position this view currently shows.
        // A recycled view therefore reports its new index.
        footerViewHolder.binding.getRoot().setOnClickListener(new FooterClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed only for layout params, with attach set to false, because
        // RecyclerView attaches rows itself. Every row is a FooterViewHolder, which the cast in
        // onBindViewHolder relies on.
        return new FooterViewHolder((CustomTextBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.row_footer_item, viewGroup, false, null));
    }
}
