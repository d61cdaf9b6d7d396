/*
 * Abstract binding for the image cropper layout that exposes five inflated views: two rotate
 * buttons, the CropImageView and two ImageViews. It declares no variables, so a caller only
 * inflates or binds it and then reads the fields. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the mapper
 * decides the concrete type returned.
 */
package com.cynolin.uao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class ActivityImageCropperBinding extends ViewDataBinding {

    public final ImageButton buttonRotateLeft;
    public final ImageButton buttonRotateRight;
    public final CropImageView cropImageView;
    public final ImageView ivClose;
    public final ImageView ivNext;

    /**
     * The subclass passes each view in this parameter order, taken from its own bindings array,
     * and 0 for _localFieldCount since nothing is observed.
     */
    public ActivityImageCropperBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton buttonRotateLeft
            , ImageButton buttonRotateRight
            , CropImageView cropImageView
            , ImageView ivClose
            , ImageView ivNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRotateLeft = buttonRotateLeft;
        this.buttonRotateRight = buttonRotateRight;
        this.cropImageView = cropImageView;
        this.ivClose = ivClose;
        this.ivNext = ivNext;
    }

    @NonNull
    public static ActivityImageCropperBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Forwards with a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ActivityImageCropperBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot,
                                                      @Nullable Object component) {
        // Inflates the fixed layout under root and attaches it only if attachToRoot is true; the
        // cast holds because the mapper picks the binding type by this id.
        return ViewDataBinding.<ActivityImageCropperBinding>inflateInternal(inflater
                , R.layout.activity_image_cropper
                , root
                , attachToRoot
                , component);
    }

    @NonNull
    public static ActivityImageCropperBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Picks the (LayoutInflater, Object) overload with a null component.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ActivityImageCropperBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root view to a hierarchy.
        return ViewDataBinding.<ActivityImageCropperBinding>inflateInternal(inflater
                , R.layout.activity_image_cropper
                , null
                , false
                , component);
    }

    public static ActivityImageCropperBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @Deprecated
    public static ActivityImageCropperBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout's tree for the base bind to produce this type
        // and for the cast to succeed.
        return (ActivityImageCropperBinding) bind(component, view, R.layout.activity_image_cropper);
    }
}
