/*
 * Binds a screen layout holding two lists to a ViewActionListener view model, and click handling
 * is its only bound behaviour. setViewModel stores the model, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2. On the next executeBindings either bit points six
 * listener objects at the current model and attaches them to six views, so each click forwards to
 * one view-model method. The dirty word is guarded by this object's lock, which every method that
 * touches it takes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ViewActionListener;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class IndicesBinding extends RecyclerScreenBinding {
    /**
     * Cached listeners, null until the first bind with a non-null view model; their value field is
     * repointed on each later bind.
     */
    public CloseClickHandler mCloseClickHandler;
    public ViewClickHandler mViewClickHandler;
    public BackClickHandler mBackClickHandler;
    public FilterClickHandler mFilterClickHandler;
    public RefreshClickHandler mRefreshClickHandler;
    public ShareClickHandler mShareClickHandler;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidate; executeBindings
     * tests both through the 0x3 mask.
     */
    public long mDirtyFlags = -1L;

    /**
     * Only slots 7 to 12 come from view ids; slots 1 to 6 are filled from the views' binding tags
     * and slot 0 is the root, which gives 13 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_nse_bse, 7);
        sViewsWithIds.put(com.cynolin.uao.R.id.cardview, 8);
        sViewsWithIds.put(R.id.sortingContainer, 9);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.lvIndices, 11);
        sViewsWithIds.put(R.id.gvIndices, 12);
    }

    public IndicesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    /**
     * Casts each slot to the view type the superclass expects; the argument order must match the
     * superclass constructor, and each index must agree with the slot table or the cast fails at
     * inflation.
     */
    private IndicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CustomTextView) bindings[3],
              (CustomTextView) bindings[2],
              (ImageView) bindings[1],
              (RecyclerView) bindings[12],
              (CustomTextView) bindings[5],
              (CustomTextView) bindings[6],
              (LinearLayout) bindings[0],
              (RecyclerView) bindings[11],
              (CustomTextView) bindings[4],
              (RelativeLayout) bindings[9],
              (CustomSwipeRefresh) bindings[10]);
        // These seven views carried binding tags for mapping; clearing them leaves each view's tag
        // free once mapping is done.
        this.actionText.setTag(null);
        this.emptyText.setTag(null);
        this.footerText.setTag(null);
        this.headerLayout.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be recovered from the view later;
        // invalidateAll then schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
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
        // Id 7 is the view model; an object of another type passed with that id fails the cast,
        // and any other id returns false so the caller knows it was not handled.
        if (7 == variableId) {
            setViewModel((ViewActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(ViewActionListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 7 before scheduling the rebind that attaches the
        // listeners.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setViewModel call made while this pass runs
            // sets a fresh bit and is bound in a later pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ViewActionListener viewModel = this.viewModel;
        RefreshClickHandler refreshHandler = null;
        long changed = dirtyFlags & 0x3L;
        BackClickHandler backHandler;
        ShareClickHandler shareHandler;
        ViewClickHandler viewHandler;
        CloseClickHandler closeHandler;
        FilterClickHandler filterHandler;

        // With a null view model every handler stays null, and the block below then removes all
        // six click listeners.
        if (changed != 0L && viewModel != null) {
            // listener instances are created once and reused on later rebinds
            closeHandler = mCloseClickHandler;
            if (closeHandler == null) {
                closeHandler = new CloseClickHandler();
                mCloseClickHandler = closeHandler;
            }
            closeHandler.value = viewModel;
            viewHandler = mViewClickHandler;
            if (viewHandler == null) {
                viewHandler = new ViewClickHandler();
                mViewClickHandler = viewHandler;
            }
            viewHandler.value = viewModel;
            backHandler = mBackClickHandler;
            if (backHandler == null) {
                backHandler = new BackClickHandler();
                mBackClickHandler = backHandler;
            }
            backHandler.value = viewModel;
            filterHandler = mFilterClickHandler;
            if (filterHandler == null) {
                filterHandler = new FilterClickHandler();
                mFilterClickHandler = filterHandler;
            }
            filterHandler.value = viewModel;
            refreshHandler = mRefreshClickHandler;
            if (refreshHandler == null) {
                refreshHandler = new RefreshClickHandler();
                mRefreshClickHandler = refreshHandler;
            }
            refreshHandler.value = viewModel;
            shareHandler = mShareClickHandler;
            if (shareHandler == null) {
                shareHandler = new ShareClickHandler();
                mShareClickHandler = shareHandler;
            }
            shareHandler.value = viewModel;
        } else {
            closeHandler = null;
            backHandler = null;
            viewHandler = null;
            filterHandler = null;
            shareHandler = null;
        }
        if (changed != 0L) {
            // The pairing of handler to view is fixed here, as IndicesFragment uses the views: the
            // exchange drop-down (actionText) opens the filter popup, the name and change headers
            // sort, the icon toggles the heat map, and the NSE (subtitleText) and BSE (titleText)
            // tabs switch exchange.
            this.actionText.setOnClickListener(filterHandler);
            this.emptyText.setOnClickListener(viewHandler);
            this.footerText.setOnClickListener(shareHandler);
            this.iconImage.setOnClickListener(backHandler);
            this.subtitleText.setOnClickListener(closeHandler);
            this.titleText.setOnClickListener(refreshHandler);
        }
    }
    // Listener Stub
    public static final class BackClickHandler implements View.OnClickListener {
        /**
         * Set by executeBindings before the listener is attached, so it is non-null whenever this
         * listener is on a view.
         */
        public ViewActionListener value;
        @Override
        public void onClick(View arg0) {
            this.value.onCancel();
        }
    }
    // Listener Stub
    public static final class FilterClickHandler implements View.OnClickListener {
        public ViewActionListener value;
        @Override
        public void onClick(View arg0) {
            this.value.onReset();
        }
    }
    // Listener Stub
    public static final class RefreshClickHandler implements View.OnClickListener {
        public ViewActionListener value;
        @Override
        public void onClick(View arg0) {
            this.value.onConfirm();
        }
    }
    // Listener Stub
    public static final class ShareClickHandler implements View.OnClickListener {
        public ViewActionListener value;
        @Override
        public void onClick(View arg0) {
            this.value.onTooltipRequested(arg0);
        }
    }
    // Listener Stub
    public static final class ViewClickHandler implements View.OnClickListener {
        public ViewActionListener value;
        @Override
        public void onClick(View arg0) {
            this.value.onViewSelected(arg0);
        }
    }
    // Listener Stub
    public static final class CloseClickHandler implements View.OnClickListener {
        public ViewActionListener value;
        @Override
        public void onClick(View arg0) {
            this.value.onDismiss();
        }
    }
}
