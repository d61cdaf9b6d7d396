/*
 * Binds an investment-value strip that has no variables: a 21-slot array from mapBindings supplies
 * the horizontal scroll root, five images, the realised-P&L row and seven text views to the base,
 * while the other section layouts and title text views stay mapped but unused. A single dirty bit
 * set by invalidateAll and cleared by executeBindings drives hasPendingBindings.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class InvestmentValueBinding extends InvestmentValueBase  {
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Slot 0 is not listed, so the root is found by its tag; numbers 1 to 20 are read by fixed
        // index in the constructor.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.layoutInvestmentValue, 1);
        viewIdMap.put(R.id.imgInvValue, 2);
        viewIdMap.put(R.id.tvInvValue, 3);
        viewIdMap.put(R.id.layoutCurrentValue, 4);
        viewIdMap.put(R.id.imgCurrentValue, 5);
        viewIdMap.put(R.id.tvCurrentValue, 6);
        viewIdMap.put(R.id.layoutTodaysPl, 7);
        viewIdMap.put(R.id.imgTodayPl, 8);
        viewIdMap.put(R.id.tvTodayspl, 9);
        viewIdMap.put(R.id.tvTitleTodaysPl, 10);
        viewIdMap.put(R.id.tvTodaysPlPercent, 11);
        viewIdMap.put(R.id.layoutTotalPl, 12);
        viewIdMap.put(R.id.imgTotalPl, 13);
        viewIdMap.put(R.id.tvTotalpl, 14);
        viewIdMap.put(R.id.tvTitleTotalPl, 15);
        viewIdMap.put(R.id.tvTotalPlPercent, 16);
        viewIdMap.put(R.id.layoutRealisedPl, 17);
        viewIdMap.put(R.id.imgRealisedPl, 18);
        viewIdMap.put(R.id.tvRealisedpl, 19);
        viewIdMap.put(R.id.tvTitleRealisedPl, 20);
    }

    public InvestmentValueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIdMap));
    }

    // The views are mapped once and handed to the base class from this constructor.
    private InvestmentValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in alphabetical order of their ids, not slot order: imgCurrentValue at slot 5
        // comes first and imgInvValue at slot 2 second, and the text views run from tvCurrentValue
        // to tvTotalpl.
        super(bindingComponent, root,
                (ImageView) bindings[5],
                (ImageView) bindings[2],
                (ImageView) bindings[18],
                (ImageView) bindings[8],
                (ImageView) bindings[13],
                (RelativeLayout) bindings[17],
                (HorizontalScrollView) bindings[0],
                (CustomTextView) bindings[6],
                (CustomTextView) bindings[3],
                (CustomTextView) bindings[19],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[9],
                (CustomTextView) bindings[16],
                (CustomTextView) bindings[14]
        );
        // The root's mapping tag is cleared before setRootTag attaches this binding to it, and
        // invalidateAll then schedules the first pass.
        this.scrollView.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, though nothing is stored.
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
     * All ones until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
