/*
 * Keeps the subtitle text and the submit button of activity_uao_tab in step with a
 * UAOTabViewModel. setViewModel and onFieldChange only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the lock and reapplies only the
 * views whose bits are set. A click on the submit button returns through mCallback1 to
 * _internalCallbackOnClick, which calls submitApplication on the current model, and the included
 * layout_tool binding is invalidated, checked, rebound and given the lifecycle owner with this
 * one.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;

/**
 * Binds activity_uao_tab to a UAOTabViewModel: the subtitle, and the submit button, enabled by
 * enableSubmit, that calls submitApplication.
 */
public class ActivityUaoTabBindingImpl extends ActivityUaoTabBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots in all: the root in slot 0 includes layout_tool, whose binding
        // goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_tool"},
            new int[] {1},
            new int[] {com.cynolin.uao.R.layout.layout_tool});
        // Slots 3 to 6 are found by view id, while slots 2 and 7, the subtitle text and the submit
        // button, are filled without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView7;
    @Nullable
    private final com.cynolin.uao.databinding.LayoutToolBinding mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityUaoTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUaoTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the model, 1 for subtitle and 2 for enableSubmit, the same
        // ids that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.cynolin.uao.widgets.CustomViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (com.google.android.material.button.MaterialButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView1 = (com.cynolin.uao.databinding.LayoutToolBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough for a full refresh, because masks 0xb and 0xd both
                // contain it and so every branch of executeBindings runs; any bits already pending
                // are replaced.
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false and changes nothing; a
        // value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.cynolin.uao.viewmodel.UAOTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cynolin.uao.viewmodel.UAOTabViewModel ViewModel) {
        // Slot 0 now observes the new model instead of the old one, so later whole-object changes
        // on it reach onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies in both 0xb and 0xd, so a new model reloads subtitle and enableSubmit
            // but does not reattach the click listener, which only 0x8 does.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only BR._all notifications mark work, which is how ObservableField and ObservableBoolean
        // report a change. For example, a subtitle change arrives as case 1 and sets 0x2, so the
        // next pass reapplies only the text; any other field id returns false and nothing reruns.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a change that lands
            // while views are updated sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolin.uao.viewmodel.UAOTabViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> subtitle = null;
        java.lang.String subtitleValue = null;
        androidx.databinding.ObservableBoolean enableSubmit = null;
        boolean enableSubmitValue = false;
        // Mask 0xb covers bits 0, 1 and 3: a new model, a subtitle change or a full refresh. With
        // no model, subtitle stays null, slot 1 is registered with null and the text is set from
        // null.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                subtitle = viewModel.subtitle;
            }
            updateRegistration(1, subtitle);
            if (subtitle != null) {
                subtitleValue = subtitle.get();
            }
        }
        // Mask 0xd covers bits 0, 2 and 3, and enableSubmitValue starts false, so with no model or
        // no field the button ends up disabled.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                enableSubmit = viewModel.enableSubmit;
            }
            updateRegistration(2, enableSubmit);
            if (enableSubmit != null) {
                enableSubmitValue = enableSubmit.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            adapters.BindingAdapters.setText(this.mboundView2, subtitleValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView7.setEnabled(enableSubmitValue);
        }
        // The listener is attached only on a full refresh, because the callback reads mViewModel
        // when clicked and needs no update when the model changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView7.setOnClickListener(mCallback1);
        }
        // The included toolbar binding runs its own pass after this binding's views are set.
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.cynolin.uao.viewmodel.UAOTabViewModel viewModel = mViewModel;
                // A click while no model is set does nothing.
                if (viewModel != null) {
                    viewModel.submitApplication();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.subtitle
        flag 2 (0x4L): viewModel.enableSubmit
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
