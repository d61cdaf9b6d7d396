/*
 * Binding that shows an UploadDocModel in three text views and writes text edits back to it.
 * setUploadDocModel stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. On either bit it copies docName into
 * tvHeaderProofName and tvProofName and subTitle into tvHeaderProofStatus through
 * adapters.BindingAdapters.setText. Only on bit 0x2 does it install text watchers. Their listeners
 * read the text back with BindingAdapters.getText and call setDocName or setSubTitle on the
 * current model, and do nothing when the model is null. The model itself is not observed, so
 * changes inside it appear only after another setUploadDocModel or invalidateAll.
 */
package com.cynolin.uao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;

public class AddressItemViewBindingImpl extends AddressItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the three views without expressions are mapped by id, to slots 4 to 6; the root and
        // the three text views take slots 0 to 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cynolin.uao.R.id.ll_header_area_before_upload, 4);
        sViewsWithIds.put(com.cynolin.uao.R.id.ll_expand_area_before_upload, 5);
        sViewsWithIds.put(com.cynolin.uao.R.id.iv_upload_address_proof, 6);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener tvHeaderProofNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uploadDocModel.docName
            //         is uploadDocModel.setDocName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getText(tvHeaderProofName);
            // localize variables for thread safety
            // uploadDocModel
            com.cynolin.uao.model.UploadDocModel uploadDocModel = mUploadDocModel;
            // uploadDocModel != null
            boolean uploadDocModelJavaLangObjectNull = false;



            uploadDocModelJavaLangObjectNull = (uploadDocModel) != (null);
            // With no model set, the edited text is dropped and stays only in the view.
            if (uploadDocModelJavaLangObjectNull) {




                uploadDocModel.setDocName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the header status text back as the model's subTitle.
     */
    private InverseBindingListener tvHeaderProofStatusandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uploadDocModel.subTitle
            //         is uploadDocModel.setSubTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getText(tvHeaderProofStatus);
            // localize variables for thread safety
            // uploadDocModel != null
            boolean uploadDocModelJavaLangObjectNull = false;
            // uploadDocModel
            com.cynolin.uao.model.UploadDocModel uploadDocModel = mUploadDocModel;



            uploadDocModelJavaLangObjectNull = (uploadDocModel) != (null);
            if (uploadDocModelJavaLangObjectNull) {




                uploadDocModel.setSubTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the proof name back as docName, the same property the header name view writes.
     */
    private InverseBindingListener tvProofNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uploadDocModel.docName
            //         is uploadDocModel.setDocName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getText(tvProofName);
            // localize variables for thread safety
            // uploadDocModel
            com.cynolin.uao.model.UploadDocModel uploadDocModel = mUploadDocModel;
            // uploadDocModel != null
            boolean uploadDocModelJavaLangObjectNull = false;



            uploadDocModelJavaLangObjectNull = (uploadDocModel) != (null);
            if (uploadDocModelJavaLangObjectNull) {




                uploadDocModel.setDocName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Bit flags of pending rebinds; all set until the first run
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AddressItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root, three text views and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddressItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the RelativeLayout root, 1 to 3 the text views in header name, header status,
        // proof name order; 0 observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears tags on the views taken from the bindings array once they are mapped.
        this.llUploadAddress.setTag(null);
        this.tvHeaderProofName.setTag(null);
        this.tvHeaderProofStatus.setTag(null);
        this.tvProofName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings both sets
        // text and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending 0x1 is folded into this full rebind, which
                // already covers the text update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.uploadDocModel is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BR.uploadDocModel == variableId) {
            setUploadDocModel((com.cynolin.uao.model.UploadDocModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUploadDocModel(@Nullable com.cynolin.uao.model.UploadDocModel UploadDocModel) {
        // The field is written before the flag is set, so the scheduled rebind reads the new
        // model.
        this.mUploadDocModel = UploadDocModel;
        synchronized(this) {
            // Bit 0x1 refreshes the text only; the watchers stay as attached earlier.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its uploadDocModel property changed.
        notifyPropertyChanged(BR.uploadDocModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No objects are registered for observation, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter call made
            // during this run schedules another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cynolin.uao.model.UploadDocModel uploadDocModel = mUploadDocModel;
        // uploadDocModel.getSubTitle()
        java.lang.String uploadDocModelSubTitle = null;
        // uploadDocModel.getDocName()
        java.lang.String uploadDocModelDocName = null;

        // Either bit triggers the reads. Example: flags 0x1 after setUploadDocModel gives 0x1 &
        // 0x3 = 0x1, so the texts refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null and are still passed to setText below.
                if (uploadDocModel != null) {
                    // read uploadDocModel.subTitle
                    uploadDocModelSubTitle = uploadDocModel.getSubTitle();
                    // read uploadDocModel.docName
                    uploadDocModelDocName = uploadDocModel.getDocName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            adapters.BindingAdapters.setText(this.tvHeaderProofName, uploadDocModelDocName);
            adapters.BindingAdapters.setText(this.tvHeaderProofStatus, uploadDocModelSubTitle);
            adapters.BindingAdapters.setText(this.tvProofName, uploadDocModelDocName);
        }
        // Two-way text listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            adapters.BindingAdapters.setTextWatcher(this.tvHeaderProofName, null, tvHeaderProofNameandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.tvHeaderProofStatus, null, tvHeaderProofStatusandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.tvProofName, null, tvProofNameandroidTextAttrChanged);
        }
    }
}
