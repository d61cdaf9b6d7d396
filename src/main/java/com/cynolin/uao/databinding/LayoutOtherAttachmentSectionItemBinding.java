/*
 * Defines the abstract binding for the layout_other_attachment_section_item layout. It holds
 * public references to the remove button, the documents container, the image and the title text,
 * and the bound OtherAttachmentModel. The static inflate and bind methods fill in
 * DataBindingUtil's default component and pass the layout id to ViewDataBinding's inflateInternal
 * or bind. A subclass supplies setItem.
 */
package com.cynolin.uao.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOtherAttachmentSectionItemBinding extends ViewDataBinding {
    // variables
    public final com.google.android.material.button.MaterialButton buttonRemove;
    public final android.widget.LinearLayout documents;
    public final android.widget.ImageView imageviewDocument;
    public final android.widget.TextView textviewTitle;
    /**
     * Holds the model last passed to setItem and is null until then; getItem returns it.
     */
    @Nullable
    public com.cynolin.uao.model.OtherAttachmentModel mItem;
    // variables end

    public LayoutOtherAttachmentSectionItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buttonRemove
        , android.widget.LinearLayout documents
        , android.widget.ImageView imageviewDocument
        , android.widget.TextView textviewTitle
    ) {
        // _localFieldCount is the number of observable fields the subclass watches, and it is
        // passed on unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRemove = buttonRemove;
        this.documents = documents;
        this.imageviewDocument = imageviewDocument;
        this.textviewTitle = textviewTitle;
    }
    //getters and abstract setters
    public abstract void setItem(@Nullable com.cynolin.uao.model.OtherAttachmentModel Item);
    @Nullable
    public com.cynolin.uao.model.OtherAttachmentModel getItem() {return mItem;}
    //static binding methods
    @NonNull
    public static LayoutOtherAttachmentSectionItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root view gets no layout params from a
        // parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutOtherAttachmentSectionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; root is still used for
        // layout params even when it is false.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutOtherAttachmentSectionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null root and false gives the same result as the one-argument overload, but
        // with a caller-chosen component.
        return ViewDataBinding.<LayoutOtherAttachmentSectionItemBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.layout_other_attachment_section_item, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutOtherAttachmentSectionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutOtherAttachmentSectionItemBinding>inflateInternal(inflater, com.cynolin.uao.R.layout.layout_other_attachment_section_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutOtherAttachmentSectionItemBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutOtherAttachmentSectionItemBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id selects which binding is built for the view; the cast assumes the view
        // came from this layout.
        return (LayoutOtherAttachmentSectionItemBinding)bind(bindingComponent, view, com.cynolin.uao.R.layout.layout_other_attachment_section_item);
    }

}
