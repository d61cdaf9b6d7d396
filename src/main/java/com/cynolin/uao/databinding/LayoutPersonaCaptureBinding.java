/*
 * Defines the abstract binding for the layout_persona_capture layout. It exposes a progress
 * container, a ProgressBar and a WebView as public final fields, and declares no data variables.
 * Its static inflate and bind methods fill in DataBindingUtil's default component and pass this
 * layout's id to ViewDataBinding's inflateInternal or bind.
 */
package com.cynolin.uao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPersonaCaptureBinding extends ViewDataBinding {
    // variables
    public final android.widget.LinearLayout layoutProgress;
    public final android.widget.ProgressBar progressBar;
    /**
     * The WebView reference is fixed when the binding is built; loading content into it is left to
     * callers.
     */
    public final android.webkit.WebView webView;
    // variables end

    public LayoutPersonaCaptureBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout layoutProgress
        , android.widget.ProgressBar progressBar
        , android.webkit.WebView webView
    ) {
        // _localFieldCount is passed on unchanged for the subclass's observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutProgress = layoutProgress;
        this.progressBar = progressBar;
        this.webView = webView;
    }
    //static binding methods
    @NonNull
    public static LayoutPersonaCaptureBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and uses the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPersonaCaptureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPersonaCaptureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with false matches the one-argument overload.
        return ViewDataBinding.<LayoutPersonaCaptureBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.layout_persona_capture, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutPersonaCaptureBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutPersonaCaptureBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.layout_persona_capture, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPersonaCaptureBinding bind(@NonNull android.view.View view) {
        // Builds the binding over an already inflated view.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPersonaCaptureBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from layout_persona_capture.
        return (LayoutPersonaCaptureBinding)bind(bindingComponent, view, com.cynolin.uao.R.layout.layout_persona_capture);
    }

}
