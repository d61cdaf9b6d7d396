/*
 * Declares the binding type for layout_stage_validation and holds final references to an action
 * button, a message text, a stage-name text and a card view, so callers reach them without looking
 * them up. The constructor only stores the views handed in by a subclass. The static inflate and
 * bind overloads select that layout resource, and those without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutStageValidationBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.button.MaterialButton btnAction;
    @NonNull
    public final android.widget.TextView txtMessage;
    @NonNull
    public final android.widget.TextView txtStageName;
    @NonNull
    public final MaterialCardView uploadDocLayout;

    /**
     * Views arrive in the order btnAction, txtMessage, txtStageName, uploadDocLayout. txtMessage
     * and txtStageName share a type, so swapping them at a call site compiles but wires each field
     * to the other view.
     */
    public LayoutStageValidationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnAction
        , android.widget.TextView txtMessage
        , android.widget.TextView txtStageName
        , MaterialCardView uploadDocLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.txtMessage = txtMessage;
        this.txtStageName = txtStageName;
        this.uploadDocLayout = uploadDocLayout;
    }
    @Deprecated
    public static LayoutStageValidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // Inflates layout_stage_validation into root, attaching only when attachToRoot is true.
        return (LayoutStageValidationBinding)ViewDataBinding.<LayoutStageValidationBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.layout_stage_validation, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutStageValidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Passes the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutStageValidationBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent, so the view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutStageValidationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
    {
        // A null root with attachToRoot false gives a standalone view that the caller adds to a
        // container.
        return (LayoutStageValidationBinding)ViewDataBinding.<LayoutStageValidationBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.layout_stage_validation, null, false, component);
    }
    public static LayoutStageValidationBinding bind(@NonNull View view)
    {
        // Wraps a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutStageValidationBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The layout id tells ViewDataBinding which binding to create.
        return (LayoutStageValidationBinding)bind(component, view, com.cynolin.uao.R.layout.layout_stage_validation);
    }

}
