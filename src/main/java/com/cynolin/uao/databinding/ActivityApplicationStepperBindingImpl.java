/*
 * Keeps the application stepper screen in step with an AppStepperViewModel. Its enableSubmit flag
 * drives the submit button's tint and enabled state, and its title and subtitle fields fill two
 * text views. setViewModel and four observer slots (0 enableSubmit, 1 title, 2 subtitle, 3 the
 * model) each set one bit in mDirtyFlags. executeBindings reads and clears those bits under the
 * lock and re-reads only the groups whose mask matches. A click on btnGetLoan reaches
 * _internalCallbackOnClick, which calls submitApplication on the current model.
 */
package com.cynolin.uao.databinding;

import android.content.res.ColorStateList;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.BindingAdapters;

import com.cynolin.uao.BR;
import com.cynolin.uao.R;
import com.cynolin.uao.generated.callback.OnClickListener;
import com.cynolin.uao.viewmodel.AppStepperViewModel;
import com.google.android.material.button.MaterialButton;

public class ActivityApplicationStepperBindingImpl extends ActivityApplicationStepperBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids map to slots 4 to 8 of the nine-slot bindings array; slots 0 to 3 hold the
        // root, the two text views and the button.
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.root_item, 5);
        sViewsWithIds.put(R.id.titleLayout, 6);
        sViewsWithIds.put(R.id.recycler_common, 7);
        sViewsWithIds.put(R.id.layout_submit, 8);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView1 shows the title and mboundView2 the subtitle.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback53;

    public ActivityApplicationStepperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityApplicationStepperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the observer slot count, matching cases 0 to 3 in onFieldChange: slot 3 is the
        // model and the others are its observable fields.
        super(bindingComponent, root, 4, (MaterialButton) bindings[3], (LinearLayout) bindings[8], (RecyclerView) bindings[7], (NestedScrollView) bindings[5], (SwipeRefreshLayout) bindings[4], (LinearLayout) bindings[6]);
        btnGetLoan.setTag(null);

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        // listeners
        mCallback53 = new com.cynolin.uao.generated.callback.OnClickListener(this, 1);
        // The first pass sets flag 0x10, which attaches the click listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask tested in executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x10),
            // so this single bit refreshes everything. Pending bits are replaced, not kept.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((AppStepperViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppStepperViewModel ViewModel) {
        // Slot 3 tracks the model itself; its observable fields are registered in executeBindings
        // as they are read.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case turns a notification from one observed slot into its dirty bit. Only BR._all
        // counts, so a notification with a specific property id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEnableSubmit((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelTitleObservableField((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModel((AppStepperViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEnableSubmit(ObservableBoolean ViewModelEnableSubmit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleObservableField(ObservableField<java.lang.String> ViewModelTitleObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(AppStepperViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppStepperViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelEnableSubmit = null;
        int viewModelEnableSubmitViewColorBtnGetLoanAndroidColorOrangeDeepBtnGetLoanAndroidColorUao_BlueGray = 0;
        java.lang.String viewModelTitleObservableFieldGet = null;
        java.lang.String viewModelSubtitleGet = null;
        ObservableField<java.lang.String> viewModelSubtitle = null;
        ObservableField<java.lang.String> viewModelTitleObservableField = null;
        boolean viewModelEnableSubmitGet = false;


        // 0x1f covers the four observed bits plus the initial-pass bit.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means the initial pass, a new model, or an enableSubmit change. Example:
            // enableSubmit set to false marks 0x1, this block reads false and picks uao_BlueGray,
            // and the button is disabled; title and subtitle are not re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enableSubmit
                    viewModelEnableSubmit = viewModel.enableSubmit;
                }
                // Registering after each read means a model that swaps in a new ObservableBoolean
                // is observed from then on; a null model or field leaves the flag false.
                updateRegistration(0, viewModelEnableSubmit);


                if (viewModelEnableSubmit != null) {
                    // read viewModel.enableSubmit.get()
                    viewModelEnableSubmitGet = viewModelEnableSubmit.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelEnableSubmitGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.enableSubmit.get() ? @color/OrangeDeep : @color/uao_BlueGray
                viewModelEnableSubmitViewColorBtnGetLoanAndroidColorOrangeDeepBtnGetLoanAndroidColorUao_BlueGray = ((viewModelEnableSubmitGet) ? (getColorFromResource(btnGetLoan, R.color.OrangeDeep)) : (getColorFromResource(btnGetLoan, R.color.uao_BlueGray)));
            }
            // 0x1a means the initial pass, a new model, or a title field change; a null model or
            // field sets the text to null.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleObservableField
                    viewModelTitleObservableField = viewModel.titleObservableField;
                }
                updateRegistration(1, viewModelTitleObservableField);


                if (viewModelTitleObservableField != null) {
                    // read viewModel.titleObservableField.get()
                    viewModelTitleObservableFieldGet = viewModelTitleObservableField.get();
                }
            }
            // 0x1c means the initial pass, a new model, or a subtitle change.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.subtitle;
                }
                updateRegistration(2, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
        }

        if ((dirtyFlags & 0x19L) != 0) {

            // The tint is set only from API 21 (LOLLIPOP); the enabled state below is set on every
            // version.
            if (getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                this.btnGetLoan.setBackgroundTintList(ColorStateList.valueOf(viewModelEnableSubmitViewColorBtnGetLoanAndroidColorOrangeDeepBtnGetLoanAndroidColorUao_BlueGray));
            }
            this.btnGetLoan.setEnabled(viewModelEnableSubmitGet);
        }
        // Attached only when 0x10 is set; the callback reads mViewModel at click time, so it
        // follows later setViewModel calls.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnGetLoan.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setText(this.mboundView1, viewModelTitleObservableFieldGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setText(this.mboundView2, viewModelSubtitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        //         is viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        //         is viewModel
        com.cynolin.uao.viewmodel.AppStepperViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model bound a click does nothing. sourceId is not checked because this class
        // creates a single callback, id 1.
        if (viewModelJavaLangObjectNull) {

            viewModel.submitApplication();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enableSubmit
        flag 1 (0x2L): viewModel.titleObservableField
        flag 2 (0x4L): viewModel.subtitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.enableSubmit.get() ? @color/OrangeDeep : @color/uao_BlueGray
        flag 6 (0x40L): viewModel.enableSubmit.get() ? @color/OrangeDeep : @color/uao_BlueGray
    flag mapping end*/
    //end
}
