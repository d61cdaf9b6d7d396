/*
 * Drives the visibility of three parts of a summary screen from three ObservableBoolean fields of
 * the view model, and routes clicks on the PDF button to it. It also keeps two included bindings,
 * a toolbar and a PAN-Aadhaar panel, refreshed along with it. setViewModel registers the model as
 * slot 0; each pass reads showSummaryView, isAadhaarPanLinkVisible and showPdfDownload, registers
 * them as slots 1 to 3 and writes the visibilities. A change to one boolean sets only its own bit,
 * so only its view is rewritten. The included bindings share this binding's invalidation, pending
 * check, lifecycle owner and rebind pass.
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
 * Binds activity_uao_summary to an AppSummaryViewModel: the summary shows once showSummaryView is
 * set, the PAN-Aadhaar link panel follows isAadhaarPanLinkVisible, and the PDF button, shown when
 * the PDF can be downloaded, calls onShowPDF.
 */
public class ActivityUaoSummaryBindingImpl extends ActivityUaoSummaryBinding implements com.cynolin.uao.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots. The root (slot 0) includes layout_tool as slot 1, and the LinearLayout in
        // slot 2 includes layout_pan_aadhaar_link as slot 3, so the panel sits inside that
        // container.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"layout_tool"},
            new int[] {1},
            new int[] {com.cynolin.uao.R.layout.layout_tool});
        sIncludes.setIncludes(2,
            new String[] {"layout_pan_aadhaar_link"},
            new int[] {3},
            new int[] {com.cynolin.uao.R.layout.layout_pan_aadhaar_link});
        // Slots 4, 5, 7 and 8 are found by id; slot 6, the PDF button, is found through its
        // binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_common, 4);
        sViewsWithIds.put(R.id.txtTime, 5);
        sViewsWithIds.put(R.id.recycler_objection, 7);
        sViewsWithIds.put(R.id.btn_proceed, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView6;
    @Nullable
    private final com.cynolin.uao.databinding.LayoutToolBinding mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityUaoSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUaoSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots: 0 for the view model, 1 to 3 for its three
        // ObservableBoolean fields.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.cynolin.uao.databinding.LayoutPanAadhaarLinkBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (com.google.android.material.button.MaterialButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView1 = (com.cynolin.uao.databinding.LayoutToolBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        // layoutPanLink is both a public field of the super class and a child binding, so it is
        // linked here like the toolbar.
        setContainedBinding(this.layoutPanLink);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; every mask in executeBindings includes it, so the
                // first pass writes each visibility and sets the click listener.
                mDirtyFlags = 0x10L;
        }
        // Both included bindings are invalidated with this one; otherwise their own bound values
        // would stay stale.
        mboundView1.invalidateAll();
        layoutPanLink.invalidateAll();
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
        if (layoutPanLink.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.cynolin.uao.viewmodel.AppSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cynolin.uao.viewmodel.AppSummaryViewModel ViewModel) {
        // Moves the slot-0 observer to the new model, or drops it when the model is null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of the 0x13, 0x15 and 0x19 masks, so a new model rereads all three
            // booleans; it is not part of 0x10, so the listener is left in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed to both includes so any LiveData they bind is observed with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        layoutPanLink.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The view model counts as changed only when it reports BR._all; a change to one
                // named property is ignored here.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // An ObservableBoolean reports its changes as BR._all, so each set on one of the
                // three fields lands in its own case: slot 1 sets 0x2, slot 2 sets 0x4 and slot 3
                // sets 0x8.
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
            case 3 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolin.uao.viewmodel.AppSummaryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean showSummaryView = null;
        boolean showSummaryViewValue = false;
        androidx.databinding.ObservableBoolean isAadhaarPanLinkVisible = null;
        boolean isAadhaarPanLinkVisibleValue = false;
        androidx.databinding.ObservableBoolean showPdfDownload = null;
        boolean showPdfDownloadValue = false;
        // 0x13 covers full refresh, a new view model, or a showSummaryView change.
        if ((dirtyFlags & 0x13L) != 0) {
            if (viewModel != null) {
                showSummaryView = viewModel.showSummaryView;
            }
            // Re-registers on each pass so switching models moves the observer; with a null model
            // the old one is removed and the value stays false, which hides the view.
            updateRegistration(1, showSummaryView);
            if (showSummaryView != null) {
                showSummaryViewValue = showSummaryView.get();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                isAadhaarPanLinkVisible = viewModel.isAadhaarPanLinkVisible;
            }
            updateRegistration(2, isAadhaarPanLinkVisible);
            if (isAadhaarPanLinkVisible != null) {
                isAadhaarPanLinkVisibleValue = isAadhaarPanLinkVisible.get();
            }
        }
        // Example: showPdfDownload.set(true) sets 0x8 only; 0x13 and 0x15 miss and 0x19 hits, so
        // only the PDF button becomes VISIBLE and the other two views are not touched.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                showPdfDownload = viewModel.showPdfDownload;
            }
            updateRegistration(3, showPdfDownload);
            if (showPdfDownload != null) {
                showPdfDownloadValue = showPdfDownload.get();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Hiding this container also hides the PAN-Aadhaar panel inside it, whatever that
            // panel's own flag says.
            this.mboundView2.setVisibility(showSummaryViewValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The panel is shown or hidden through the root view of its included binding; its
            // contents are set by that binding.
            this.layoutPanLink.getRoot().setVisibility(isAadhaarPanLinkVisibleValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView6.setVisibility(showPdfDownloadValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only on a full refresh; the listener reads mViewModel when clicked, so a later
            // model swap needs no new listener.
            this.mboundView6.setOnClickListener(mCallback1);
        }
        // The included bindings run after this binding's own views are set, in the same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(layoutPanLink);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.cynolin.uao.viewmodel.AppSummaryViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // With a null model at click time, the click does nothing.
                    viewModel.onShowPDF();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.showSummaryView
        flag 2 (0x4L): viewModel.isAadhaarPanLinkVisible
        flag 3 (0x8L): viewModel.showPdfDownload
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
