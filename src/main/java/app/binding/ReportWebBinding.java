/*
 * Binds a report screen made of a WebView, a ProgressBar and a swipe-refresh container inside a
 * RelativeLayout root. The three ids get slots 1 to 3 and mapBindings fills a four-slot array. The
 * private constructor passes slots 2, 3 and 1 to WebViewBinding3, in alphabetical id order. No
 * data variables are bound; a dirty flag alone records whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;

public final class ReportWebBinding extends WebViewBinding3 {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Initial -1 keeps hasPendingBindings true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reportRefresh, 1);
        sViewsWithIds.put(R.id.eodDownloadView, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
    }

    public ReportWebBinding(DataBindingComponent bindingComponent, View root) {
        // 4 = three mapped ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the base constructor from this array.
    private ReportWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // eodDownloadView must be a WebView, progressbar a ProgressBar and reportRefresh a
        // CustomSwipeRefresh in the layout, or the casts throw.
        super(bindingComponent, root,
                (WebView) bindings[2],
                (ProgressBar) bindings[3],
                (CustomSwipeRefresh) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and reported as handled, with nothing stored.
        return true;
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called outside the synchronized block.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view changes here; only the flag is cleared.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since nothing is observed.
        return false;
    }

}
