/*
 * Binds the position list screen: a root plus 37 views mapped to slots 1 to 37. Twenty-one views
 * go to the base binding in its parameter order, and the other sixteen are cast into locals only,
 * so every slot from 1 to 37 is read exactly once. The layout binds no data, so the dirty flag
 * only records whether a rebind is pending, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.FontTextViewReport;

public final class PositionListBinding extends PositionReportBinding {

    /**
     * View ids mapped to their binding indices
     */
    public static final SparseIntArray positionIds;

    static {
        // Slots run from 1 to 37 with no gaps. The cardview id comes from a different R class than
        // all the others.
        positionIds = new SparseIntArray();
        positionIds.put(R.id.llHeader, 1);
        positionIds.put(R.id.llSpinnerHeader, 2);
        positionIds.put(R.id.tvExchangeLPW, 3);
        positionIds.put(R.id.tvProductsLPW, 4);
        positionIds.put(R.id.llFilterNSearchContainer, 5);
        positionIds.put(R.id.ivSearch, 6);
        positionIds.put(R.id.ivFilter, 7);
        positionIds.put(R.id.ivSquareOff, 8);
        positionIds.put(R.id.rlSearchview, 9);
        positionIds.put(R.id.tvClearText, 10);
        positionIds.put(R.id.etSearch, 11);
        positionIds.put(com.cynolin.uao.R.id.cardview, 12);
        positionIds.put(R.id.llPositionHeader, 13);
        positionIds.put(R.id.cbAll, 14);
        positionIds.put(R.id.tvScripName, 15);
        positionIds.put(R.id.tvNetQty, 16);
        positionIds.put(R.id.tvNetRate, 17);
        positionIds.put(R.id.tvLTP, 18);
        positionIds.put(R.id.tvMTM, 19);
        positionIds.put(R.id.tvBPL, 20);
        positionIds.put(R.id.swipeRefreshLayout, 21);
        positionIds.put(R.id.recyclerView, 22);
        positionIds.put(R.id.nestedScrollView, 23);
        positionIds.put(R.id.tvNoRecordFound, 24);
        positionIds.put(R.id.llPositionFooter, 25);
        positionIds.put(R.id.lblOpenPosition, 26);
        positionIds.put(R.id.lblop, 27);
        positionIds.put(R.id.tvTotalOpenPosition, 28);
        positionIds.put(R.id.lblclosePosition, 29);
        positionIds.put(R.id.lblcp, 30);
        positionIds.put(R.id.tvTotalClosePosition, 31);
        positionIds.put(R.id.lblTotalMtm, 32);
        positionIds.put(R.id.lbl, 33);
        positionIds.put(R.id.tvTotalMTM, 34);
        positionIds.put(R.id.lblTotalBPL, 35);
        positionIds.put(R.id.lbl1, 36);
        positionIds.put(R.id.tvTotalBPL, 37);
    }

    /**
     * -1 sets every bit, so the binding reads as pending until the constructor's invalidateAll
     * sets it to 1.
     */
    public long positionDirtyFlags = -1;

    public PositionListBinding(DataBindingComponent bindingComponent, View view) {
        // 38 is one more than the highest slot, 37. Adding an id at slot 38 without raising this
        // count would make the constructor's read of bindings[38] go out of bounds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 38, null, positionIds));
    }

    private PositionListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Base arguments are grouped by type, not slot: checkbox 14 and edit text 11, then images
        // 7, 6, 8, then layouts and lists 2, 23, 22, 9, 21. Seven text views follow (10, 3, 19,
        // 16, 17, 4, 15), then four report texts (37, 31, 34, 28). Same-typed neighbours can be
        // swapped without a compile error.
        super(bindingComponent, view,
                (CustomCheckbox) bindings[14],
                (CustomEdittext) bindings[11],
                (ImageView) bindings[7],
                (ImageView) bindings[6],
                (ImageView) bindings[8],
                (LinearLayout) bindings[2],
                (NestedScrollView) bindings[23],
                (RecyclerView) bindings[22],
                (RelativeLayout) bindings[9],
                (SwipeRefreshLayout) bindings[21],
                (CustomTextView) bindings[10],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[19],
                (CustomTextView) bindings[16],
                (CustomTextView) bindings[17],
                (CustomTextView) bindings[4],
                (CustomTextView) bindings[15],
                (FontTextViewReport) bindings[37],
                (FontTextViewReport) bindings[31],
                (FontTextViewReport) bindings[34],
                (FontTextViewReport) bindings[28]);
        // Views bound by the layout that the base binding does not keep
        CardView cardview = (CardView) bindings[12];
        FontTextViewReport lbl = (FontTextViewReport) bindings[33];
        FontTextViewReport lbl1 = (FontTextViewReport) bindings[36];
        FontTextViewReport lblOpenPosition = (FontTextViewReport) bindings[26];
        FontTextViewReport lblTotalBPL = (FontTextViewReport) bindings[35];
        FontTextViewReport lblTotalMtm = (FontTextViewReport) bindings[32];
        FontTextViewReport lblclosePosition = (FontTextViewReport) bindings[29];
        FontTextViewReport lblcp = (FontTextViewReport) bindings[30];
        FontTextViewReport lblop = (FontTextViewReport) bindings[27];
        LinearLayout llFilterNSearchContainer = (LinearLayout) bindings[5];
        // Slot 1 is cast to RelativeLayout, while slots 5, 13 and 25 are cast to LinearLayout. Any
        // cast that disagrees with the inflated view throws ClassCastException here.
        RelativeLayout llHeader = (RelativeLayout) bindings[1];
        LinearLayout llPositionFooter = (LinearLayout) bindings[25];
        LinearLayout llPositionHeader = (LinearLayout) bindings[13];
        CustomTextView tvBPL = (CustomTextView) bindings[20];
        CustomTextView tvLTP = (CustomTextView) bindings[18];
        CustomTextView tvNoRecordFound = (CustomTextView) bindings[24];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks pending. 1 is the only bit this binding uses.
            positionDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (positionDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No views take values from data, so executing only clears the pending flag under the
        // lock.
        synchronized (this) {
            positionDirtyFlags = 0;
        }
    }
}
