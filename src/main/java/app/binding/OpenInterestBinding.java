/*
 * Binds a dashboard view tree to typed view fields, with no data variables. The public constructor
 * has mapBindings walk the root view and put each view whose id is in viewIndexes into that
 * entry's slot of a 55-slot array. The private constructor passes selected slots to the superclass
 * as typed views. dirtyFlags is read and written only inside synchronized (this): invalidateAll
 * sets it to 1 and requests a rebind, executeBindings clears it to 0, and hasPendingBindings
 * reports whether it is non-zero. Because the binding holds no variables or observed fields, a
 * binding pass does nothing beyond clearing that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.eod.portfoliochartengine.BarChart;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class OpenInterestBinding extends DashboardBinding {

    /**
     * Maps a view id to its slot in the array that mapBindings fills; for example R.id.barOiChange
     * maps to 34, which becomes the first BarChart passed to super. Slot 0 has no entry here.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Starts as -1 so the binding counts as pending from creation; the constructor's invalidateAll
     * then narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public OpenInterestBinding(DataBindingComponent dataBindingComponent, View rootView) {
        // 55 is the array length, covering slots 0 to 54, one more than the highest index in
        // viewIndexes; a view given index 55 would need this size raised.
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 55, null, viewIndexes));
    }

    private OpenInterestBinding(DataBindingComponent dataBindingComponent, View root, Object[] varArgs) {
        // Argument order is fixed by the superclass constructor, and each index must match the
        // slot mapped for that view below. Slot 0 is the root card, which is why card is read
        // back just after.
        super(dataBindingComponent, root, (BarChart) varArgs[34], (BarChart) varArgs[19], (CustomTextView) varArgs[51], (CustomTextView) varArgs[21], (CustomTextView) varArgs[36], (CustomTextView) varArgs[23], (CustomTextView) varArgs[38], (CustomTextView) varArgs[6], (ImageView) varArgs[3], (ImageView) varArgs[4], (FloatingActionButton) varArgs[53], (AppCompatImageView) varArgs[8], (CustomSwipeRefresh) varArgs[9], (ImageView) varArgs[31], (ImageView) varArgs[16], (RelativeLayout) varArgs[52], (LinearLayout) varArgs[40], (CardView) varArgs[0], (RecyclerView) varArgs[50], (SwipeRefreshLayout) varArgs[49], (CustomTextView) varArgs[54], (CustomTextView) varArgs[13], (CustomTextView) varArgs[28], (CustomTextView) varArgs[15], (CustomTextView) varArgs[30], (CustomTextView) varArgs[2], (CustomTextView) varArgs[43], (CustomTextView) varArgs[47], (CustomTextView) varArgs[44], (CustomTextView) varArgs[48], (CustomTextView) varArgs[7]);
        // Clearing the tag on the root card happens only after super has assigned card from
        // slot 0.
        this.card.setTag(null);
        // Tags the root view with this binding so the binding can later be found from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass, so executeBindings runs once even
        // though it only resets flags.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, means a pass is still owed.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class ever sets.
            this.dirtyFlags = 1L;
        }

        // Called after the lock is released; requestRebind schedules executeBindings through the
        // data binding library rather than running it here.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, so any id and value are accepted and reported as handled.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable field is registered, so every change is reported as not affecting
                // this binding.
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole pass: it makes hasPendingBindings return false until the
            // next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }

    static {
        // Filled once when the class loads, before any constructor can call mapBindings with it.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.layoutFilter, 1);
        viewIndexes.put(R.id.txtCall, 2);
        viewIndexes.put(R.id.expiryLeftBtn, 3);
        viewIndexes.put(R.id.expiryRightBtn, 4);
        viewIndexes.put(R.id.spinnerLayout, 5);
        viewIndexes.put(R.id.expiryDateTxt, 6);
        viewIndexes.put(R.id.txtPut, 7);
        viewIndexes.put(R.id.filterBtn, 8);
        viewIndexes.put(R.id.graphRefresh, 9);
        viewIndexes.put(R.id.tvTitleOi, 10);
        viewIndexes.put(R.id.layoutPcrOi, 11);
        viewIndexes.put(R.id.labelPcrOi, 12);
        viewIndexes.put(R.id.tvPcrOi, 13);
        viewIndexes.put(R.id.labelPcrVol, 14);
        viewIndexes.put(R.id.tvPcrVol, 15);
        viewIndexes.put(R.id.ivExpandOpenInterest, 16);
        viewIndexes.put(R.id.layoutOiGraph, 17);
        viewIndexes.put(R.id.tvLabelOiLakhs, 18);
        viewIndexes.put(R.id.barOpenInterest, 19);
        viewIndexes.put(R.id.layoutOiLegends, 20);
        viewIndexes.put(R.id.dotCallOi, 21);
        viewIndexes.put(R.id.tvCallOi, 22);
        viewIndexes.put(R.id.dotPutOi, 23);
        viewIndexes.put(R.id.tvPutOi, 24);
        viewIndexes.put(R.id.tvTitleOiChange, 25);
        viewIndexes.put(R.id.layoutPcrOiChange, 26);
        viewIndexes.put(R.id.labelPcrOi1, 27);
        viewIndexes.put(R.id.tvPcrOiChange, 28);
        viewIndexes.put(R.id.labelPcrVol1, 29);
        viewIndexes.put(R.id.tvPcrVolOiChange, 30);
        viewIndexes.put(R.id.ivExpandOiChange, 31);
        viewIndexes.put(R.id.layoutOiChangeGraph, 32);
        viewIndexes.put(R.id.tvLabelOiChangeLakhs, 33);
        viewIndexes.put(R.id.barOiChange, 34);
        viewIndexes.put(R.id.layoutOiChangeLegends, 35);
        viewIndexes.put(R.id.dotCallOiChange, 36);
        viewIndexes.put(R.id.tvCallOiChange, 37);
        viewIndexes.put(R.id.dotPutOiChange, 38);
        viewIndexes.put(R.id.tvPutOiChange, 39);
        viewIndexes.put(R.id.layoutList, 40);
        viewIndexes.put(R.id.layoutHeader, 41);
        viewIndexes.put(R.id.textView32, 42);
        viewIndexes.put(R.id.txtChangeLabel, 43);
        viewIndexes.put(R.id.txtDynamicFieldCall, 44);
        viewIndexes.put(R.id.textView31, 45);
        viewIndexes.put(R.id.textView30, 46);
        viewIndexes.put(R.id.txtChangeLabelRight, 47);
        viewIndexes.put(R.id.txtDynamicFieldPut, 48);
        viewIndexes.put(R.id.pull_to_refresh_layout, 49);
        viewIndexes.put(R.id.optionRecyclerview, 50);
        viewIndexes.put(R.id.dataUnavailableTxtView, 51);
        viewIndexes.put(R.id.layoutFab, 52);
        viewIndexes.put(R.id.fabBasket, 53);
        // The highest slot is 54, which fixes the array size of 55 passed in the constructor.
        viewIndexes.put(R.id.tvCount, 54);
    }
}
