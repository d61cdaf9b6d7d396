/*
 * Binds a fundamentals screen that has no variables: mapBindings fills a 36-slot array from
 * viewIdMap, the private constructor passes the swipe-refresh root and eleven value text views to
 * the base, and a dirty flag then gates rebinding. Label and layout views are mapped but not
 * passed on.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynolin.uao.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class FundamentalsBinding extends SwipeRefreshTextBinding  {
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Ids come from two R classes: scrollView from one package, all other ids from the other.
        // Each number is a fixed slot the constructor reads by index, so renumbering here means
        // changing those indexes too.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.scrollView, 1);
        viewIdMap.put(com.renbevel.espressomobile.R.id.layoutFundamental, 2);
        viewIdMap.put(com.renbevel.espressomobile.R.id.layoutMktCap, 3);
        viewIdMap.put(com.renbevel.espressomobile.R.id.labelMktCap, 4);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvMktCap, 5);
        viewIdMap.put(com.renbevel.espressomobile.R.id.layoutEqShare, 6);
        viewIdMap.put(com.renbevel.espressomobile.R.id.labelEqShare, 7);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvEqShare, 8);
        viewIdMap.put(com.renbevel.espressomobile.R.id.layoutFaceValue, 9);
        viewIdMap.put(com.renbevel.espressomobile.R.id.labelFaceValue, 10);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvFaceValue, 11);
        viewIdMap.put(com.renbevel.espressomobile.R.id.layoutBookValue, 12);
        viewIdMap.put(com.renbevel.espressomobile.R.id.labelBookValue, 13);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvBookValue, 14);
        viewIdMap.put(com.renbevel.espressomobile.R.id.layoutDividendPayable, 15);
        viewIdMap.put(com.renbevel.espressomobile.R.id.labelDividendPayable, 16);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvDividendPayable, 17);
        viewIdMap.put(com.renbevel.espressomobile.R.id.layoutExDivDate, 18);
        viewIdMap.put(com.renbevel.espressomobile.R.id.labelExDivDate, 19);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvExDivDate, 20);
        viewIdMap.put(com.renbevel.espressomobile.R.id.layoutDeclaredDividendPercent, 21);
        viewIdMap.put(com.renbevel.espressomobile.R.id.labelDeclaredDividendPercent, 22);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvDeclaredDividendPercent, 23);
        viewIdMap.put(com.renbevel.espressomobile.R.id.layoutProposedDividend, 24);
        viewIdMap.put(com.renbevel.espressomobile.R.id.labelProposedDividend, 25);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvProposedDividend, 26);
        viewIdMap.put(com.renbevel.espressomobile.R.id.layoutDividendYield, 27);
        viewIdMap.put(com.renbevel.espressomobile.R.id.labelDividendYield, 28);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvDividendYield, 29);
        viewIdMap.put(com.renbevel.espressomobile.R.id.layoutEps, 30);
        viewIdMap.put(com.renbevel.espressomobile.R.id.labelEps, 31);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvEps, 32);
        viewIdMap.put(com.renbevel.espressomobile.R.id.layoutPE, 33);
        viewIdMap.put(com.renbevel.espressomobile.R.id.labelPE, 34);
        viewIdMap.put(com.renbevel.espressomobile.R.id.tvPE, 35);
    }

    public FundamentalsBinding(DataBindingComponent bindingComponent, View root) {
        // 36 must be one more than the largest number in viewIdMap: root slot 0 plus the 35 mapped
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, viewIdMap));
    }

    // The views are mapped once and handed to the base class from this constructor.
    private FundamentalsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the value ids rather than slot order; for
        // example tvMktCap is slot 5 and goes ninth, tvPE is slot 35 and goes tenth. Each cast
        // throws ClassCastException if the layout declares another view type.
        super(bindingComponent, root,
                (SwipeRefreshLayout) bindings[0],
                (CustomTextView) bindings[14],
                (CustomTextView) bindings[23],
                (CustomTextView) bindings[17],
                (CustomTextView) bindings[29],
                (CustomTextView) bindings[32],
                (CustomTextView) bindings[8],
                (CustomTextView) bindings[20],
                (CustomTextView) bindings[11],
                (CustomTextView) bindings[5],
                (CustomTextView) bindings[35],
                (CustomTextView) bindings[26]
        );
        // Clears the plain tag used to find this view during mapping; setRootTag then stores this
        // binding on the root and invalidateAll schedules the first bind.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 1 is the only dirty bit; any nonzero value makes hasPendingBindings report true.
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
        // Reports success for every id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only clears the flag, which ends the pending state
            // reported by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
