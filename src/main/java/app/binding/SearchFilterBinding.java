/*
 * Binds a layout of thirteen views found by id plus its root: mapBindings fills fourteen slots,
 * and ten of these views go to the base class in its parameter order. No variables exist, so every
 * bind pass only resets the flag bit set by invalidateAll. hasPendingBindings therefore stays true
 * from construction until the first pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class SearchFilterBinding extends FragmentEodReportsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids absent from this map cannot be found by mapBindings, so a view added to the layout
        // needs an entry here and a larger slot count than 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvReportsLPW, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.layoutSearch, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.tvClearText, 5);
        sViewsWithIds.put(R.id.filters, 6);
        sViewsWithIds.put(R.id.imgDisclaimer, 7);
        sViewsWithIds.put(R.id.imgDownload, 8);
        sViewsWithIds.put(R.id.imgSearch, 9);
        sViewsWithIds.put(R.id.imgFilter, 10);
        sViewsWithIds.put(R.id.tvFilterText, 11);
        sViewsWithIds.put(R.id.blankView, 12);
        sViewsWithIds.put(R.id.container, 13);
    }

    public long mDirtyFlags = -1L;

    public SearchFilterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private SearchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor's parameters, not slot order; the same types repeat
        // (four image views, three text views), so a swap compiles and silently binds the wrong
        // view.
        super(bindingComponent, root, (android.view.View) bindings[12]
                , (com.renbevel.genericmodule.customViews.CustomEdittext) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[3]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[5]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[2]
                , (com.renbevel.genericmodule.customViews.CustomTextView) bindings[1]
        );
        // These casts check the view types, so a layout change that alters a view's class fails
        // with ClassCastException here at construction rather than later.
        FrameLayout container = (FrameLayout) bindings[13];
        LinearLayout filters = (LinearLayout) bindings[6];
        CustomTextView tvFilterText = (CustomTextView) bindings[11];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
            mDirtyFlags = 0;
        }
    }
}
