/*
 * Holds the views of the activity_uao_summary layout and one bindable AppSummaryViewModel, and
 * creates instances by inflating or binding that layout. The constructor stores the proceed
 * button, the included PAN-Aadhaar link binding, two recycler views and a time label. getViewModel
 * returns mViewModel, and setting it is left to a concrete subclass. The inflate and bind
 * overloads without a component argument pass DataBindingUtil's default component on to the
 * deprecated overloads that do the work.
 */
package com.cynolin.uao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.AppSummaryViewModel;

public abstract class ActivityUaoSummaryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton btnProceed;
    @NonNull
    public final com.cynolin.uao.databinding.LayoutPanAadhaarLinkBinding layoutPanLink;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerCommon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerObjection;
    @NonNull
    public final android.widget.TextView txtTime;

    /**
     * The views are passed in by the concrete subclass after the layout has been mapped.
     * localFieldCount is the number of observable slots it will use.
     */
    public ActivityUaoSummaryBinding(Object bindingComponent, android.view.View root, int localFieldCount, com.google.android.material.button.MaterialButton btnProceed, com.cynolin.uao.databinding.LayoutPanAadhaarLinkBinding layoutPanLink, androidx.recyclerview.widget.RecyclerView recyclerCommon, androidx.recyclerview.widget.RecyclerView recyclerObjection, android.widget.TextView txtTime) {
        super(bindingComponent, root, localFieldCount);
        this.btnProceed = btnProceed;
        this.layoutPanLink = layoutPanLink;
        this.recyclerCommon = recyclerCommon;
        this.recyclerObjection = recyclerObjection;
        this.txtTime = txtTime;
    }

    //variables
    @Bindable
    public AppSummaryViewModel mViewModel;

    public abstract void setViewModel(@Nullable AppSummaryViewModel viewModel);

    @Nullable
    public AppSummaryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUaoSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot controls whether the inflated views
        // join root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUaoSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUaoSummaryBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. You should use {@link #inflate(
     * android.view.LayoutInflater, android.view.ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityUaoSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate paths end here or in the next overload, each using
        // R.layout.activity_uao_summary.
        return (ActivityUaoSummaryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_uao_summary, root, attachToRoot, bindingComponent);
    }
    /**
     * This version is deprecated. You should use {@link #inflate(
     * android.view.LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityUaoSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false attachToRoot give a detached hierarchy.
        return (ActivityUaoSummaryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_uao_summary, null, false, bindingComponent);
    }
    /**
     * This version is deprecated. You should use {@link #bind(android.view.View)}
     */
    @Deprecated
    @NonNull
    public static ActivityUaoSummaryBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The view is expected to have been inflated from activity_uao_summary, and the result is
        // cast to this type.
        return (ActivityUaoSummaryBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_uao_summary);
    }
}
