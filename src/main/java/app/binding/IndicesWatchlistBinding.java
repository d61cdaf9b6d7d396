/*
 * Binds a watchlist screen with a RelativeLayout root: an indices card, a spinner row, a
 * horizontally synced header, the list and grid views and an empty-state area. It hands those
 * views to PortfolioDetailBinding. The table in the static block maps each layout id to a slot in
 * the array that mapBindings fills, and the private constructor casts selected slots into the
 * base's parameter order. No values are bound, so the class keeps only a dirty flag: invalidateAll
 * sets it and requests a pass, hasPendingBindings reads it, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.SyncHorizontalScrollView;

public final class IndicesWatchlistBinding extends PortfolioDetailBinding {

    /**
     * Shared by every instance and filled once by the static block. The block runs when the class
     * is initialised, so the table is ready before either constructor reads it.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts with every bit set. After the base constructor returns, this initializer runs, and
     * the constructor body's invalidateAll then replaces the value with 0x1.
     */
    public long dirtyFlags = -1L;

    public IndicesWatchlistBinding(DataBindingComponent bindingComponent, View root) {
        // The size 49 must exceed the largest index in viewIds (48, rvStats); a smaller array
        // would have no slot for it. Slot 0 is the root layout.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 49, null, viewIds));
    }

    private IndicesWatchlistBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] views) {
        // The casts follow the base constructor's parameter order, so indices appear out of
        // sequence; for example, views[27] (askHeader) is first and views[34]
        // (upperLowerCutHeader) is last. A view type in the layout that differs from its cast
        // throws ClassCastException during construction.
        super(bindingComponent, root,
                (CustomTextView) views[27],
                (CustomTextView) views[26],
                (CustomTextView) views[44],
                (CustomTextView) views[45],
                (CustomTextView) views[25],
                (CustomTextView) views[31],
                (ImageView) views[47],
                (SyncHorizontalScrollView) views[22],
                (LinearLayout) views[23],
                (ImageView) views[5],
                (ImageView) views[9],
                (CardView) views[1],
                (View) views[18],
                (RelativeLayout) views[21],
                (RelativeLayout) views[36],
                (LinearLayout) views[41],
                (LinearLayout) views[19],
                (CustomTextView) views[29],
                (CustomTextView) views[24],
                (CustomTextView) views[33],
                (ListView) views[37],
                (ScrollView) views[38],
                (CustomTextView) views[28],
                (CustomTextView) views[32],
                (CustomSwipeRefresh) views[35],
                (CustomTextView) views[30],
                (RecyclerView) views[46],
                (RecyclerView) views[48],
                (ImageView) views[15],
                (ImageView) views[14],
                (ImageView) views[13],
                (CustomTextView) views[12],
                (CustomTextView) views[20],
                (ImageView) views[16],
                (CustomTextView) views[4],
                (CustomTextView) views[3],
                (CustomTextView) views[8],
                (CustomTextView) views[7],
                (CustomTextView) views[11],
                (CustomTextView) views[40],
                (CustomTextView) views[34]);
        ((RelativeLayout) views[0]).setTag(null);
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Must come after setRootTag. It sets the flag and schedules the first pass.
        invalidateAll();
    }

    static {
        // Each value is the array slot mapBindings uses for that id. Changing an index also means
        // changing the matching views[...] cast in the constructor and, if it exceeds 48, the size
        // passed to mapBindings.
        viewIds.put(R.id.indicesCard, 1);
        viewIds.put(R.id.tvLblNifty, 2);
        viewIds.put(R.id.tvNiftyLtp, 3);
        viewIds.put(R.id.tvNiftyChange, 4);
        viewIds.put(R.id.imgNiftyArrow, 5);
        viewIds.put(R.id.tvLblSensex, 6);
        viewIds.put(R.id.tvSensexLtp, 7);
        viewIds.put(R.id.tvSensexChange, 8);
        viewIds.put(R.id.imgSensexArrow, 9);
        viewIds.put(R.id.rlSpinner, 10);
        viewIds.put(R.id.tvWatchListSpinner, 11);
        viewIds.put(R.id.tvEzyScripNameSpinner, 12);
        viewIds.put(R.id.tvEzyOptionSettings, 13);
        viewIds.put(R.id.tvColumnSettings, 14);
        viewIds.put(R.id.tvAddScrip, 15);
        viewIds.put(R.id.tvMoreOptions, 16);
        viewIds.put(com.cynolin.uao.R.id.cardview, 17);
        viewIds.put(R.id.ivEmpty, 18);
        viewIds.put(R.id.llHeaderScripName, 19);
        viewIds.put(R.id.tvHeaderScripName, 20);
        viewIds.put(R.id.layoutHorizontalHeader, 21);
        viewIds.put(R.id.header, 22);
        viewIds.put(R.id.headerList, 23);
        viewIds.put(R.id.ltpHeader, 24);
        viewIds.put(R.id.changeHeader, 25);
        viewIds.put(R.id.bidHeader, 26);
        viewIds.put(R.id.askHeader, 27);
        viewIds.put(R.id.openCloseHeader, 28);
        viewIds.put(R.id.lowHighHeader, 29);
        viewIds.put(R.id.qtyTurnoverHeader, 30);
        viewIds.put(R.id.fiftyTwoWeekHighLowHeader, 31);
        viewIds.put(R.id.priceQuoteHeader, 32);
        viewIds.put(R.id.minLotQtyHeader, 33);
        viewIds.put(R.id.upperLowerCutHeader, 34);
        viewIds.put(R.id.pull_to_refresh_layout, 35);
        viewIds.put(R.id.layoutList, 36);
        viewIds.put(R.id.mwListView, 37);
        viewIds.put(R.id.nestedSV, 38);
        viewIds.put(R.id.llNoDataFound, 39);
        viewIds.put(R.id.txt_no_record_found, 40);
        viewIds.put(R.id.llAddScripBtn, 41);
        viewIds.put(R.id.imageview, 42);
        viewIds.put(R.id.tvNoRecordFound, 43);
        viewIds.put(R.id.btnAddScrip, 44);
        viewIds.put(R.id.btnImpScrip, 45);
        viewIds.put(R.id.rvGrid, 46);
        viewIds.put(R.id.footerMoreOption, 47);
        viewIds.put(R.id.rvStats, 48);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written inside the lock that hasPendingBindings and executeBindings also take, so a
            // concurrent clear cannot interleave with the write.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1 and the 0x1 set by
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so a binding pass only resets the flag. Afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
