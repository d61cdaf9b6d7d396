/*
 * Abstract binding for the selfie capture layout: it exposes the inflated txtlog view and a slot
 * for the view model, and leaves setVm to the concrete subclass. Callers get an instance only
 * through the inflate or bind factories. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's resource id, so the data binding mapper registered for
 * that id decides the concrete type returned.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.cynolin.uao.viewmodel.HyperVergeSelfiCaptureViewModel;

/**
 * Binding for activity_belrabex_selfi_capture; txtlog is the only view exposed, and mVm holds
 * the bound view model.
 */
public abstract class ActivityBelrabexSelfiCaptureBinding extends ViewDataBinding {

    public final TextView txtlog;

    /**
     * Holds the model last passed to setVm; getVm reads it directly, so it is null until a model
     * is set.
     */
    public HyperVergeSelfiCaptureViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable slots to track; the subclass
     * passes 1.
     */
    public ActivityBelrabexSelfiCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView txtlog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtlog = txtlog;
    }

    public abstract void setVm(HyperVergeSelfiCaptureViewModel vm);

    public HyperVergeSelfiCaptureViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityBelrabexSelfiCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The mapper local is read and never used; the call only touches DataBindingUtil.sMapper before
        // delegating.
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Passes a null binding component on to inflateInternal.
        return inflate(inflater, root, attachToRoot, null);
    }


    @Deprecated
    public static ActivityBelrabexSelfiCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        // inflateInternal inflates the fixed layout id under root and attaches it only when
        // attachToRoot is true; the cast holds because the mapper picks the binding type by that
        // id.
        return ViewDataBinding.<ActivityBelrabexSelfiCaptureBinding>inflateInternal(inflater, R.layout.activity_belrabex_selfi_capture, root
                , attachToRoot, component);
    }


    @NonNull
    public static ActivityBelrabexSelfiCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Resolves to the (LayoutInflater, Object) overload with a null component.
        return inflate(inflater, null);
    }


    @Deprecated
    public static ActivityBelrabexSelfiCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root view is detached and the caller
        // must add it to a hierarchy.
        return ViewDataBinding.<ActivityBelrabexSelfiCaptureBinding>inflateInternal(inflater, R.layout.activity_belrabex_selfi_capture
                , null, false, component);
    }


    /**
     * Binds an already inflated view; the view must come from activity_belrabex_selfi_capture
     * for the cast in the overload to succeed.
     */
    public static ActivityBelrabexSelfiCaptureBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }


    @Deprecated
    public static ActivityBelrabexSelfiCaptureBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns the binding the mapper creates for this view and this layout id.
        return (ActivityBelrabexSelfiCaptureBinding)bind(component, view, R.layout.activity_belrabex_selfi_capture);
    }
}
