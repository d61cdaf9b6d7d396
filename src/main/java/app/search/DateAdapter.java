/*
 * Lists expiry date strings as selectable chips and lets a tap on one change the expiry used by a
 * derivative search. DateTouchListener detects a single tap through a GestureDetector with
 * SingleTapListener. It then moves selectedPosition on the owner fragment's expiry adapter, clears
 * the quick list selection and reloads results for the matching entry of the fragment's
 * expiryDates. onBindViewHolder draws the selected chip with the brand colour for stroke and text
 * and every other chip in aluminium.
 */
package app.search;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.calreTro.DerivativeSearchFragment;
import com.renbevel.espressomobile.calreTro.ScripAdapterListener;

import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;
import compat.ColorResolver;

import java.util.ArrayList;

public final class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts at 0, so the first date is highlighted before any tap.
     */
    public int selectedPosition = 0;

    public final ArrayList<String> dates;
    public ShapeDrawableBuilder backgroundDrawable;
    public int selectedColor;
    public int unselectedColor;

    public interface DateSelectionListener {
    }

    public static final class DateTouchListener implements RecyclerView.OnItemTouchListener {

        public DateSelectionListener selectionListener;
        public GestureDetector gestureDetector;

        public DateTouchListener(FragmentActivity context, ScripAdapterListener selectionListener) {
            this.selectionListener = selectionListener;
            this.gestureDetector = new GestureDetector(context, new SingleTapListener());
        }

        @Override
        public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        @Override
        public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Touches that land outside any row are ignored.
            View childView = rv.findChildViewUnder(e.getX(), e.getY());
            if (childView != null && this.selectionListener != null) {
                // True on the release of a single tap, because SingleTapListener reports it as
                // handled; drags and long presses don't reach the selection code.
                if (this.gestureDetector.onTouchEvent(e)) {
                    DateSelectionListener listener = this.selectionListener;
                    int position = rv.getChildAdapterPosition(childView);
                    ScripAdapterListener scripListener = (ScripAdapterListener) listener;

                    // move the date highlight to the tapped row
                    DateAdapter dateAdapter = scripListener.owner.expiryAdapter;
                    // The old row is refreshed before selectedPosition moves so it redraws
                    // unselected, then the new row redraws selected; moving from 0 to 2 refreshes
                    // rows 0 and 2 only.
                    dateAdapter.notifyItemChanged(dateAdapter.selectedPosition);
                    dateAdapter.selectedPosition = position;
                    dateAdapter.notifyItemChanged(position);

                    QuickScripAdapter quickAdapter = scripListener.owner.quickListAdapter;
                    // -1 matches no row, so no quick list entry stays bold after the expiry
                    // changes.
                    quickAdapter.selectedPosition = -1;
                    quickAdapter.notifyDataSetChanged();

                    DerivativeSearchFragment fragment = scripListener.owner;
                    // Uses the same position in expiryDates, so that list must stay in the same
                    // order and length as the date strings shown here.
                    fragment.expiryDate = fragment.expiryDates.get(position).longValue();
                    fragment.skipNextLoad = true;
                    fragment.loadSearchResults();
                }
            }
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
            // its rows still receive their touches.
            return false;
        }

        @Override
        public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }
    }

    public final class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public LinearLayout dateContainer;

        public DateViewHolder(View view) {
            super(view);

            dateText = view.findViewById(R.id.txtDateValue);
            dateContainer = view.findViewById(R.id.parentContainer);
        }
    }

    public DateAdapter(Activity context, ArrayList<String> dateList) {
        this.dates = dateList;
        // Any exception is swallowed, leaving every field assigned after the failing call at its
        // default value.
        try {
            this.selectedColor = ColorResolver.resolveColor(context, R.color.appBrandColor);
            this.unselectedColor = ColorResolver.resolveColor(context, R.color.aluminium);

            // 10 dp converted to pixels for the current screen density.
            int radiusPx = AppUtils.getInstance().dpToPx(context.getResources(), 10);

            ShapeDrawableBuilder builder = new ShapeDrawableBuilder(context);
            float radius = radiusPx;
            // The same pixel radius fills all four entries of the array.
            builder.cornerRadii = new float[]{radius, radius, radius, radius};
            this.backgroundDrawable = builder;

        } catch (Exception e) {

        }
    }

    @Override
    public final int getItemCount() {
        return this.dates.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DateViewHolder viewHolder = (DateViewHolder) holder;

        viewHolder.dateText.setText(this.dates.get(position));

        if (this.selectedPosition == position) {
            // One builder is shared by all rows, so its stroke colour is reset on every bind
            // before being applied to this row's container.
            backgroundDrawable.setStrokeColorRes(R.color.appBrandColor);
            backgroundDrawable.applyDrawable(viewHolder.dateContainer);
            viewHolder.dateText.setTextColor(selectedColor);
        } else {
            backgroundDrawable.setStrokeColorRes(R.color.aluminium);
            backgroundDrawable.applyDrawable(viewHolder.dateContainer);
            viewHolder.dateText.setTextColor(unselectedColor);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_dates_item_row, parent, false);
        return new DateViewHolder(rowView);
    }
}
