/*
 * Gives typed access to five views of the profile picture dialog layout: a cancel icon, a capture
 * button and three containers. Unlike the form bindings, it carries no view model field or
 * setItem, so it only exposes views. Its static inflate and bind overloads add the default
 * DataBindingComponent where none is given. They resolve through
 * R.layout.fragment_profilepicture_dialog and cast the result to this type.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentProfilepictureDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cancelIcon;
    @NonNull
    public final MaterialButton captureButton;
    @NonNull
    public final LinearLayout linerNewContent;
    @NonNull
    public final LinearLayout linerOldInstruction;
    @NonNull
    public final RelativeLayout relativeButtonContent;

    /**
     * Stores views already located by the subclass in the order the subclass passes them. The two
     * LinearLayout parameters share a type, so swapping them would mix up those fields without any
     * error.
     */
    public FragmentProfilepictureDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView cancelIcon, MaterialButton captureButton,
        LinearLayout linerNewContent, LinearLayout linerOldInstruction,
        RelativeLayout relativeButtonContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelIcon = cancelIcon;
        this.captureButton = captureButton;
        this.linerNewContent = linerNewContent;
        this.linerOldInstruction = linerOldInstruction;
        this.relativeButtonContent = relativeButtonContent;
    }

    @NonNull
    public static FragmentProfilepictureDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new view is added to root immediately, so it must not be
        // added again.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfilepictureDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfilepictureDialogBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentProfilepictureDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout ID tells the library which binding to build for view before the cast to this
        // type.
        return ((FragmentProfilepictureDialogBinding)bind(component, view, R.layout.fragment_profilepicture_dialog));
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentProfilepictureDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentProfilepictureDialogBinding)inflateInternal(inflater, R.layout.fragment_profilepicture_dialog, root, attachToRoot, component));
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentProfilepictureDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Equivalent to the four-argument inflate with a null root and attachToRoot false.
        return ((FragmentProfilepictureDialogBinding)inflateInternal(inflater, R.layout.fragment_profilepicture_dialog, null, false, component));
    }
}
