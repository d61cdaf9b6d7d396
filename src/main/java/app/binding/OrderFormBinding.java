/*
 * Binds an order-edit form that has no variables: a 36-slot array from mapBindings yields
 * seventeen views for the base, covering the two bracket buttons, cancel and update actions, four
 * edit texts, the close icon, content and note layouts, the two product selectors and the note
 * labels. Sections, field labels and the title are mapped but not passed on, and one dirty bit
 * tracks pending rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OrderFormBinding extends FragmentEditChartOrderDialogBinding  {
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // tvTitle is taken from a different package's R than the other ids; every number is a slot
        // index read in the constructor, so the two must stay in step.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.layoutContent, 1);
        viewIdMap.put(com.cynolin.uao.R.id.tvTitle, 2);
        viewIdMap.put(R.id.tvNote, 3);
        viewIdMap.put(R.id.section2, 4);
        viewIdMap.put(R.id.layoutProduct, 5);
        viewIdMap.put(R.id.labelEqProduct, 6);
        viewIdMap.put(R.id.spinnerEqProduct, 7);
        viewIdMap.put(R.id.layoutDerProduct, 8);
        viewIdMap.put(R.id.labelDerProduct, 9);
        viewIdMap.put(R.id.spinnerDerProduct, 10);
        viewIdMap.put(R.id.section1, 11);
        viewIdMap.put(R.id.layoutQuantity, 12);
        viewIdMap.put(R.id.labelEquity, 13);
        viewIdMap.put(R.id.edEQQuantity, 14);
        viewIdMap.put(R.id.layoutLot, 15);
        viewIdMap.put(R.id.labelDerivative, 16);
        viewIdMap.put(R.id.edDerQuantity, 17);
        viewIdMap.put(R.id.layoutBracket, 18);
        viewIdMap.put(R.id.percentageBT, 19);
        viewIdMap.put(R.id.absBT, 20);
        viewIdMap.put(R.id.layoutStopLoss, 21);
        viewIdMap.put(R.id.labelStopLoss, 22);
        viewIdMap.put(R.id.edStopLoss, 23);
        viewIdMap.put(R.id.tvStopLossRightLbl, 24);
        viewIdMap.put(R.id.layoutBookProfit, 25);
        viewIdMap.put(R.id.edBookProfit, 26);
        viewIdMap.put(R.id.labelBookProfit, 27);
        viewIdMap.put(R.id.tvBookProfitRightLbl, 28);
        viewIdMap.put(R.id.layoutButtons, 29);
        viewIdMap.put(R.id.btnCancel, 30);
        viewIdMap.put(R.id.btnUpdate, 31);
        viewIdMap.put(R.id.layoutNote, 32);
        viewIdMap.put(R.id.tvTitleNote, 33);
        viewIdMap.put(R.id.imvClose, 34);
        viewIdMap.put(R.id.tvNoteList, 35);
    }

    public OrderFormBinding(DataBindingComponent bindingComponent, View root) {
        // 36 covers root slot 0 plus slots 1 to 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, viewIdMap));
    }

    // The views are mapped once and handed to the base class from this constructor.
    private OrderFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is alphabetical by id name: absBT at slot 20 goes first and percentageBT at slot
        // 19 eleventh. The spinner ids are cast to CustomTextView, so the layout has to declare
        // that type or construction throws ClassCastException.
        super(bindingComponent, root,
                (Button) bindings[20],
                (CustomTextView) bindings[30],
                (CustomTextView) bindings[31],
                (CustomEdittext) bindings[26],
                (CustomEdittext) bindings[17],
                (CustomEdittext) bindings[14],
                (CustomEdittext) bindings[23],
                (ImageView) bindings[34],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[32],
                (Button) bindings[19],
                (CustomTextView) bindings[10],
                (CustomTextView) bindings[7],
                (CustomTextView) bindings[28],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[35],
                (CustomTextView) bindings[24]
        );
        ((ScrollView) bindings[0]).setTag(null);
        // The ScrollView root's mapping tag was cleared just above; setRootTag now links this
        // binding to the root, and invalidateAll queues the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending as long as the dirty bit set by invalidateAll has not been cleared by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones; set to 1 by the constructor and to 0 on each executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
