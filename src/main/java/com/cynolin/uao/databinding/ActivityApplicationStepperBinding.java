/*
 * Declares the public view fields and the view-model field for the application stepper layout,
 * along with static factories that inflate or bind it. The factories without a component forward
 * to deprecated overloads using DataBindingUtil's default component. Those overloads call
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_application_stepper, and a
 * concrete subclass supplies setViewModel.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.AppStepperViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the activity_application_stepper layout.
 */
public abstract class ActivityApplicationStepperBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton btnGetLoan;

    @NonNull
    public final LinearLayout layoutSubmit;

    @NonNull
    public final RecyclerView recyclerCommon;

    @NonNull
    public final NestedScrollView rootItem;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final LinearLayout titleLayout;

    // layout variable
    public AppStepperViewModel mViewModel;


    /**
     * _localFieldCount passes through to ViewDataBinding and sets how many observer slots a
     * subclass may register; the caller supplies the views already found and cast.
     */
    public ActivityApplicationStepperBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                MaterialButton btnGetLoan,
                                                LinearLayout layoutSubmit,
                                                RecyclerView recyclerCommon,
                                                NestedScrollView rootItem,
                                                SwipeRefreshLayout swipeRefresh,
                                                LinearLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnGetLoan = btnGetLoan;

        this.layoutSubmit = layoutSubmit;

        this.recyclerCommon = recyclerCommon;

        this.rootItem = rootItem;

        this.swipeRefresh = swipeRefresh;

        this.titleLayout = titleLayout;

    }

    /**
     * Inflates with no parent, so the root is not attached and takes no layout params from a
     * container.
     */
    public static @NonNull ActivityApplicationStepperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull ActivityApplicationStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static @NonNull ActivityApplicationStepperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract so that each concrete binding decides how setting the model marks values dirty and
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable AppStepperViewModel viewModel);

    /**
     * Returns the field as last set; it is null until setViewModel runs.
     */
    public @Nullable AppStepperViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static @NonNull ActivityApplicationStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With root null and attachToRoot false, the layout is inflated detached.
        return (ActivityApplicationStepperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_application_stepper, null, false, component);
    }
    @Deprecated
    public static @NonNull ActivityApplicationStepperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityApplicationStepperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_application_stepper, root, attachToRoot, component);
    }
    @Deprecated
    public static @NonNull ActivityApplicationStepperBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityApplicationStepperBinding) bind(component, view, R.layout.activity_application_stepper);
    }

}
