/*
 * Binds a nominee entry screen to a UAONomineeViewModel in both directions. executeBindings copies
 * the model's LiveData values into text fields, spinners, checkboxes, error messages and
 * visibilities. The inverse listeners and the click and check callbacks carry user input and
 * actions back into the model. All pending work sits in one 64-bit mask, mDirtyFlags: bit n (0 to
 * 48) stands for local field id n in onFieldChange, bit 50 for setEvent, and bit 51 for the first
 * pass after invalidateAll. Setters and change handlers OR bits in under the object lock, and
 * executeBindings takes and clears the mask in one synchronized step, then refreshes only the
 * views whose mask matches. The included toolbar and the two address layouts are invalidated,
 * given the lifecycle owner and executed together with this binding.
 */
package com.cynolin.uao.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.cynolin.uao.BR;
import com.cynolin.uao.DIY;
import com.cynolin.uao.R;
import com.cynolin.uao.generated.callback.OnCheckedChangeListener;
import com.cynolin.uao.generated.callback.OnCheckedChangeListener1;
import com.cynolin.uao.generated.callback.OnClickListener;
import com.cynolin.uao.model.Nominee;
import com.cynolin.uao.model.NomineeAddress;
import com.cynolin.uao.model.NomineeDetail;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Converter;
import com.cynolin.uao.viewmodel.UAONomineeViewModel;

import java.util.List;

public class ActivityUaoNomineeBindingImpl extends ActivityUaoNomineeBinding implements OnClickListener.Listener, OnCheckedChangeListener1.Listener, OnCheckedChangeListener.Listener {

    /**
     * Says which layouts are included inside this one and at which slots of the mapped bindings
     * array they land. It is filled once in the static block and handed to mapBindings by the
     * public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that carry an id but appear in no binding
     * expression. Only the recycler view, at slot 58, is listed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views used by binding expressions but lacking an id are kept in these fields, each named
     * after its index in the mapped bindings array, so mboundView10 is bindings[10]. The exception
     * is mboundView11, which holds the included toolbar binding from slot 55. That is why the
     * TextView at index 11 is named mboundView111.
     */
    private final android.widget.LinearLayout mboundView1;
    /**
     * Spinner whose entries are identityProofList and whose selection is two-way bound to
     * identityStatus through bindSpinnerData and mboundView10selectedValueAttrChanged.
     */
    private final androidx.appcompat.widget.AppCompatSpinner mboundView10;
    private final com.cynolin.uao.databinding.LayoutToolBinding mboundView11;
    private final android.widget.TextView mboundView111;
    /**
     * Layout around the nominee identification number. It shows identificationNumberError, and it
     * shows the green check end icon only while isValidPanNominee is true.
     */
    private final com.google.android.material.textfield.TextInputLayout mboundView12;
    private final android.widget.LinearLayout mboundView17;
    private final android.widget.TextView mboundView18;
    private final com.google.android.material.textfield.TextInputLayout mboundView19;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView21;
    private final com.google.android.material.textfield.TextInputLayout mboundView22;
    private final android.widget.TextView mboundView24;
    private final com.google.android.material.textfield.TextInputLayout mboundView25;
    private final com.google.android.material.textfield.TextInputLayout mboundView27;
    private final com.google.android.material.textfield.TextInputLayout mboundView29;
    /**
     * TextView whose click calls addMoreNominee through callback id 1. Its text comes from
     * addMaxCountLabel, its visibility from showAddMore, and its icon is chosen once on the
     * initial pass.
     */
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView32;
    private final com.google.android.material.textfield.TextInputLayout mboundView33;
    /**
     * Spinner listing the relationship list, two-way bound to gaudianRelationStatus.
     */
    private final androidx.appcompat.widget.AppCompatSpinner mboundView37;
    /**
     * Spinner listing guardianIdentityProofList, two-way bound to gardianIdentityStatus, and
     * enabled only while isGuardianIdentityEditable holds true.
     */
    private final androidx.appcompat.widget.AppCompatSpinner mboundView38;
    private final android.widget.TextView mboundView39;
    private final android.widget.LinearLayout mboundView4;
    /**
     * Layout around the guardian identification number. It shows gaurdianidentificationNumberError
     * and the green check end icon while isValidPan is true.
     */
    private final com.google.android.material.textfield.TextInputLayout mboundView40;
    private final com.google.android.material.textfield.TextInputLayout mboundView42;
    private final com.google.android.material.textfield.TextInputLayout mboundView44;
    private final com.google.android.material.textfield.TextInputLayout mboundView46;
    private final android.widget.LinearLayout mboundView49;
    private final android.widget.TextView mboundView5;
    private final com.google.android.material.textfield.TextInputLayout mboundView50;
    /**
     * Button whose clicks go to callback id 6, which calls submitNomineeData on the current item.
     */
    private final com.google.android.material.button.MaterialButton mboundView52;
    private final android.widget.LinearLayout mboundView53;
    /**
     * Button whose clicks go to callback id 7, which calls finish on the current item.
     */
    private final com.google.android.material.button.MaterialButton mboundView54;
    private final com.google.android.material.textfield.TextInputLayout mboundView7;
    /**
     * Spinner listing the same relationship list as mboundView37. It is two-way bound to
     * relationStatus instead, and enabled by isEditable.
     */
    private final androidx.appcompat.widget.AppCompatSpinner mboundView9;
    // callbacks
    private final android.view.View.OnClickListener mCallback67;
    /**
     * Each callback object carries a source id equal to the last digit of its name, given in the
     * constructor, and the _internalCallback methods switch on that id. Id 1 is the add-more
     * TextView, 2 is cancel, 3 is the radio group, 4 and 5 are the two checkboxes, and 6 and 7 are
     * the two buttons.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback65;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback64;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback62;
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback63;
    private final android.view.View.OnClickListener mCallback61;
    // listeners
    private InverseBindingListener mOldEventItem;
    // Inverse Binding Event Handlers
    private InverseBindingListener editGaurdianIdentityNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Copies editGaurdianIdentityNumber's text into the guardian Nominee of the current
        // selectedNominee value. It writes through setIdentificationNumber on that object, not
        // through setValue on the LiveData. If item, selectedNominee, its value or its guardian is
        // null, the write is dropped.
        @Override
        public void onChange() {
            // getTextString reads the current text of the field that this listener was attached to
            // by setTextWatcher during the initial pass.
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(editGaurdianIdentityNumber);
            // localize variables for thread safety
            // item.selectedNominee.getValue().getGuardian()
            com.cynolin.uao.model.Nominee item$SelectedNominee$Guardian = null;
            // item.selectedNominee
            androidx.lifecycle.LiveData<com.cynolin.uao.model.NomineeDetail> itemSelectedNominee = null;
            // item.selectedNominee != null
            boolean itemSelectedNomineeJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item.selectedNominee.getValue().getGuardian() != null
            boolean itemSelectedNomineeGuardianJavaLangObjectNull = false;
            // item.selectedNominee.getValue()
            com.cynolin.uao.model.NomineeDetail itemSelectedNomineeValue = null;
            // item != null
            boolean itemJavaLangObjectNull = false;


            // Each step checks the previous link before following it, so the chain item,
            // selectedNominee, value, guardian stops at the first null without throwing.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSelectedNominee = item.selectedNominee;

                itemSelectedNomineeJavaLangObjectNull = (itemSelectedNominee) != (null);
                if (itemSelectedNomineeJavaLangObjectNull) {




                    // getValue returns the LiveData's current NomineeDetail, which is null while
                    // nothing has been set on it.
                    itemSelectedNomineeValue = itemSelectedNominee.getValue();

                    // This flag is reused. Here it records whether the NomineeDetail value is
                    // non-null, and the guardian check below overwrites it.
                    itemSelectedNomineeGuardianJavaLangObjectNull = (itemSelectedNomineeValue) != (null);
                    if (itemSelectedNomineeGuardianJavaLangObjectNull) {


                        item$SelectedNominee$Guardian = itemSelectedNomineeValue.getGuardian();

                        itemSelectedNomineeGuardianJavaLangObjectNull = (item$SelectedNominee$Guardian) != (null);
                        if (itemSelectedNomineeGuardianJavaLangObjectNull) {




                            // The setter receives the text exactly as read, with no trimming or
                            // checks in this listener.
                            item$SelectedNominee$Guardian.setIdentificationNumber(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Follows the same null-checked chain as the guardian listener above, but ends at getNominee()
     * and stores editIdentityNumber's text as the nominee's identification number.
     */
    private InverseBindingListener editIdentityNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(editIdentityNumber);
            // localize variables for thread safety
            // item.selectedNominee.getValue().getNominee()
            com.cynolin.uao.model.Nominee item$SelectedNominee$Nominee = null;
            // item.selectedNominee != null
            boolean itemSelectedNomineeJavaLangObjectNull = false;
            // item.selectedNominee
            androidx.lifecycle.LiveData<com.cynolin.uao.model.NomineeDetail> itemSelectedNominee = null;
            // item.selectedNominee.getValue().getNominee() != null
            boolean itemSelectedNomineeNomineeJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item.selectedNominee.getValue()
            com.cynolin.uao.model.NomineeDetail itemSelectedNomineeValue = null;
            // item != null
            boolean itemJavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSelectedNominee = item.selectedNominee;

                itemSelectedNomineeJavaLangObjectNull = (itemSelectedNominee) != (null);
                if (itemSelectedNomineeJavaLangObjectNull) {




                    itemSelectedNomineeValue = itemSelectedNominee.getValue();

                    itemSelectedNomineeNomineeJavaLangObjectNull = (itemSelectedNomineeValue) != (null);
                    if (itemSelectedNomineeNomineeJavaLangObjectNull) {


                        // This takes getNominee, not getGuardian. One NomineeDetail carries both
                        // people, and executeBindings fills this field from the nominee side.
                        item$SelectedNominee$Nominee = itemSelectedNomineeValue.getNominee();

                        itemSelectedNomineeNomineeJavaLangObjectNull = (item$SelectedNominee$Nominee) != (null);
                        if (itemSelectedNomineeNomineeJavaLangObjectNull) {




                            // The Nominee is changed in place and selectedNominee gets no
                            // setValue, so in the code here this write marks no dirty bit and
                            // schedules no pass.
                            item$SelectedNominee$Nominee.setIdentificationNumber(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * The guardian date of birth is kept in its own MutableLiveData, guardianDOB, not on the
     * selected NomineeDetail, so this listener updates it with setValue.
     */
    private InverseBindingListener edtGaurdianDobandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(edtGaurdianDob);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item.guardianDOB
            androidx.lifecycle.MutableLiveData<java.lang.String> itemGuardianDOB = null;
            // item.guardianDOB != null
            boolean itemGuardianDOBJavaLangObjectNull = false;
            // item != null
            boolean itemJavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemGuardianDOB = item.guardianDOB;

                // If the view model leaves guardianDOB null, the typed date is discarded.
                itemGuardianDOBJavaLangObjectNull = (itemGuardianDOB) != (null);
                if (itemGuardianDOBJavaLangObjectNull) {




                    // setValue notifies observers, this binding among them through field id 11.
                    // That sets bit 0x800 and schedules a pass that writes the stored value back
                    // into edtGaurdianDob. LiveData requires setValue on the main thread, which is
                    // where text changes are delivered.
                    itemGuardianDOB.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Stores edtGaurdianEmail's text as the guardian's email on the current NomineeDetail, through
     * the same null-checked chain as the other guardian fields.
     */
    private InverseBindingListener edtGaurdianEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(edtGaurdianEmail);
            // localize variables for thread safety
            // item.selectedNominee.getValue().getGuardian()
            com.cynolin.uao.model.Nominee item$SelectedNominee$Guardian = null;
            // item.selectedNominee != null
            boolean itemSelectedNomineeJavaLangObjectNull = false;
            // item.selectedNominee
            androidx.lifecycle.LiveData<com.cynolin.uao.model.NomineeDetail> itemSelectedNominee = null;
            // item.selectedNominee.getValue().getGuardian() != null
            boolean itemSelectedNomineeGuardianJavaLangObjectNull = false;
            // item.selectedNominee.getValue()
            com.cynolin.uao.model.NomineeDetail itemSelectedNomineeValue = null;
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSelectedNominee = item.selectedNominee;

                itemSelectedNomineeJavaLangObjectNull = (itemSelectedNominee) != (null);
                if (itemSelectedNomineeJavaLangObjectNull) {




                    itemSelectedNomineeValue = itemSelectedNominee.getValue();

                    itemSelectedNomineeGuardianJavaLangObjectNull = (itemSelectedNomineeValue) != (null);
                    if (itemSelectedNomineeGuardianJavaLangObjectNull) {


                        // Only the guardian object of the value is touched. The nominee half of
                        // the same NomineeDetail is left as it is.
                        item$SelectedNominee$Guardian = itemSelectedNomineeValue.getGuardian();

                        itemSelectedNomineeGuardianJavaLangObjectNull = (item$SelectedNominee$Guardian) != (null);
                        if (itemSelectedNomineeGuardianJavaLangObjectNull) {




                            item$SelectedNominee$Guardian.setEmail(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Stores edtGaurdianMobile's text as the guardian's mobile number. A null item,
     * selectedNominee, value or guardian drops the write.
     */
    private InverseBindingListener edtGaurdianMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(edtGaurdianMobile);
            // localize variables for thread safety
            // item.selectedNominee.getValue().getGuardian()
            com.cynolin.uao.model.Nominee item$SelectedNominee$Guardian = null;
            // item.selectedNominee
            androidx.lifecycle.LiveData<com.cynolin.uao.model.NomineeDetail> itemSelectedNominee = null;
            // item.selectedNominee.getValue().getGuardian() != null
            boolean itemSelectedNomineeGuardianJavaLangObjectNull = false;
            // item.selectedNominee != null
            boolean itemSelectedNomineeJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item.selectedNominee.getValue()
            com.cynolin.uao.model.NomineeDetail itemSelectedNomineeValue = null;
            // item != null
            boolean itemJavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSelectedNominee = item.selectedNominee;

                itemSelectedNomineeJavaLangObjectNull = (itemSelectedNominee) != (null);
                if (itemSelectedNomineeJavaLangObjectNull) {




                    itemSelectedNomineeValue = itemSelectedNominee.getValue();

                    itemSelectedNomineeGuardianJavaLangObjectNull = (itemSelectedNomineeValue) != (null);
                    if (itemSelectedNomineeGuardianJavaLangObjectNull) {


                        item$SelectedNominee$Guardian = itemSelectedNomineeValue.getGuardian();

                        itemSelectedNomineeGuardianJavaLangObjectNull = (item$SelectedNominee$Guardian) != (null);
                        if (itemSelectedNomineeGuardianJavaLangObjectNull) {




                            item$SelectedNominee$Guardian.setMobile(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Stores edtGaurdianName's text as the guardian's name, through the same chain that ends at
     * getGuardian().
     */
    private InverseBindingListener edtGaurdianNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(edtGaurdianName);
            // localize variables for thread safety
            // item.selectedNominee.getValue().getGuardian()
            com.cynolin.uao.model.Nominee item$SelectedNominee$Guardian = null;
            // item.selectedNominee
            androidx.lifecycle.LiveData<com.cynolin.uao.model.NomineeDetail> itemSelectedNominee = null;
            // item.selectedNominee.getValue().getGuardian() != null
            boolean itemSelectedNomineeGuardianJavaLangObjectNull = false;
            // item.selectedNominee != null
            boolean itemSelectedNomineeJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item.selectedNominee.getValue()
            com.cynolin.uao.model.NomineeDetail itemSelectedNomineeValue = null;
            // item != null
            boolean itemJavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSelectedNominee = item.selectedNominee;

                itemSelectedNomineeJavaLangObjectNull = (itemSelectedNominee) != (null);
                if (itemSelectedNomineeJavaLangObjectNull) {




                    itemSelectedNomineeValue = itemSelectedNominee.getValue();

                    itemSelectedNomineeGuardianJavaLangObjectNull = (itemSelectedNomineeValue) != (null);
                    if (itemSelectedNomineeGuardianJavaLangObjectNull) {


                        item$SelectedNominee$Guardian = itemSelectedNomineeValue.getGuardian();

                        itemSelectedNomineeGuardianJavaLangObjectNull = (item$SelectedNominee$Guardian) != (null);
                        if (itemSelectedNomineeGuardianJavaLangObjectNull) {




                            item$SelectedNominee$Guardian.setName(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Writes edtNomineeDob's text into the nomineeDOB LiveData with setValue, the same way the
     * guardian date listener works. Field id 9 then brings the value back to the field on the next
     * pass.
     */
    private InverseBindingListener edtNomineeDobandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(edtNomineeDob);
            // localize variables for thread safety
            // item.nomineeDOB
            androidx.lifecycle.MutableLiveData<java.lang.String> itemNomineeDOB = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item.nomineeDOB != null
            boolean itemNomineeDOBJavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemNomineeDOB = item.nomineeDOB;

                // If the view model leaves nomineeDOB null, the typed date is discarded.
                itemNomineeDOBJavaLangObjectNull = (itemNomineeDOB) != (null);
                if (itemNomineeDOBJavaLangObjectNull) {




                    itemNomineeDOB.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Stores edtNomineeName's text as the nominee's name on the selected NomineeDetail.
     * executeBindings fills the field back from getNominee().getName().
     */
    private InverseBindingListener edtNomineeNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(edtNomineeName);
            // localize variables for thread safety
            // item.selectedNominee
            androidx.lifecycle.LiveData<com.cynolin.uao.model.NomineeDetail> itemSelectedNominee = null;
            // item.selectedNominee.getValue().getNominee()
            com.cynolin.uao.model.Nominee item$SelectedNominee$Nominee = null;
            // item.selectedNominee.getValue().getNominee() != null
            boolean itemSelectedNomineeNomineeJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item.selectedNominee.getValue()
            com.cynolin.uao.model.NomineeDetail itemSelectedNomineeValue = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.selectedNominee != null
            boolean itemSelectedNomineeJavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSelectedNominee = item.selectedNominee;

                itemSelectedNomineeJavaLangObjectNull = (itemSelectedNominee) != (null);
                if (itemSelectedNomineeJavaLangObjectNull) {




                    itemSelectedNomineeValue = itemSelectedNominee.getValue();

                    itemSelectedNomineeNomineeJavaLangObjectNull = (itemSelectedNomineeValue) != (null);
                    if (itemSelectedNomineeNomineeJavaLangObjectNull) {


                        item$SelectedNominee$Nominee = itemSelectedNomineeValue.getNominee();

                        itemSelectedNomineeNomineeJavaLangObjectNull = (item$SelectedNominee$Nominee) != (null);
                        if (itemSelectedNomineeNomineeJavaLangObjectNull) {




                            item$SelectedNominee$Nominee.setName(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Writes edtPercentage's text into nomineePercentage1 as a String, with no number parsing in
     * this listener. Field id 46 carries later changes of that LiveData back into edtPercentage.
     */
    private InverseBindingListener edtPercentageandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(edtPercentage);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item.nomineePercentage1
            androidx.lifecycle.MutableLiveData<java.lang.String> itemNomineePercentage1 = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.nomineePercentage1 != null
            boolean itemNomineePercentage1JavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemNomineePercentage1 = item.nomineePercentage1;

                itemNomineePercentage1JavaLangObjectNull = (itemNomineePercentage1) != (null);
                if (itemNomineePercentage1JavaLangObjectNull) {




                    itemNomineePercentage1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes edtPercentage2's text into percentageShareNominee2, which field id 34 binds back to
     * the same field.
     */
    private InverseBindingListener edtPercentage2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(edtPercentage2);
            // localize variables for thread safety
            // item.percentageShareNominee2
            androidx.lifecycle.MutableLiveData<java.lang.String> itemPercentageShareNominee2 = null;
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.percentageShareNominee2 != null
            boolean itemPercentageShareNominee2JavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemPercentageShareNominee2 = item.percentageShareNominee2;

                itemPercentageShareNominee2JavaLangObjectNull = (itemPercentageShareNominee2) != (null);
                if (itemPercentageShareNominee2JavaLangObjectNull) {




                    itemPercentageShareNominee2.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes edtPercentage3's text into percentageShareNominee3, which field id 44 binds back to
     * the same field.
     */
    private InverseBindingListener edtPercentage3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(edtPercentage3);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.percentageShareNominee3
            androidx.lifecycle.MutableLiveData<java.lang.String> itemPercentageShareNominee3 = null;
            // item.percentageShareNominee3 != null
            boolean itemPercentageShareNominee3JavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemPercentageShareNominee3 = item.percentageShareNominee3;

                itemPercentageShareNominee3JavaLangObjectNull = (itemPercentageShareNominee3) != (null);
                if (itemPercentageShareNominee3JavaLangObjectNull) {




                    itemPercentageShareNominee3.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Whatever its name suggests, edtPercentageEmail's text is stored as the nominee's email.
     * executeBindings fills this field from getNominee().getEmail(), so both directions use the
     * same property.
     */
    private InverseBindingListener edtPercentageEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(edtPercentageEmail);
            // localize variables for thread safety
            // item.selectedNominee
            androidx.lifecycle.LiveData<com.cynolin.uao.model.NomineeDetail> itemSelectedNominee = null;
            // item.selectedNominee.getValue().getNominee() != null
            boolean itemSelectedNomineeNomineeJavaLangObjectNull = false;
            // item.selectedNominee.getValue().getNominee()
            com.cynolin.uao.model.Nominee item$SelectedNominee$Nominee = null;
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.selectedNominee.getValue()
            com.cynolin.uao.model.NomineeDetail itemSelectedNomineeValue = null;
            // item.selectedNominee != null
            boolean itemSelectedNomineeJavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSelectedNominee = item.selectedNominee;

                itemSelectedNomineeJavaLangObjectNull = (itemSelectedNominee) != (null);
                if (itemSelectedNomineeJavaLangObjectNull) {




                    itemSelectedNomineeValue = itemSelectedNominee.getValue();

                    itemSelectedNomineeNomineeJavaLangObjectNull = (itemSelectedNomineeValue) != (null);
                    if (itemSelectedNomineeNomineeJavaLangObjectNull) {


                        item$SelectedNominee$Nominee = itemSelectedNomineeValue.getNominee();

                        itemSelectedNomineeNomineeJavaLangObjectNull = (item$SelectedNominee$Nominee) != (null);
                        if (itemSelectedNomineeNomineeJavaLangObjectNull) {




                            item$SelectedNominee$Nominee.setEmail(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Stores edtPercentageMobile's text as the nominee's mobile number, the same property
     * executeBindings uses to fill this field.
     */
    private InverseBindingListener edtPercentageMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(edtPercentageMobile);
            // localize variables for thread safety
            // item.selectedNominee
            androidx.lifecycle.LiveData<com.cynolin.uao.model.NomineeDetail> itemSelectedNominee = null;
            // item.selectedNominee.getValue().getNominee() != null
            boolean itemSelectedNomineeNomineeJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item.selectedNominee.getValue().getNominee()
            com.cynolin.uao.model.Nominee item$SelectedNominee$Nominee = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.selectedNominee.getValue()
            com.cynolin.uao.model.NomineeDetail itemSelectedNomineeValue = null;
            // item.selectedNominee != null
            boolean itemSelectedNomineeJavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemSelectedNominee = item.selectedNominee;

                itemSelectedNomineeJavaLangObjectNull = (itemSelectedNominee) != (null);
                if (itemSelectedNomineeJavaLangObjectNull) {




                    itemSelectedNomineeValue = itemSelectedNominee.getValue();

                    itemSelectedNomineeNomineeJavaLangObjectNull = (itemSelectedNomineeValue) != (null);
                    if (itemSelectedNomineeNomineeJavaLangObjectNull) {


                        item$SelectedNominee$Nominee = itemSelectedNomineeValue.getNominee();

                        itemSelectedNomineeNomineeJavaLangObjectNull = (item$SelectedNominee$Nominee) != (null);
                        if (itemSelectedNomineeNomineeJavaLangObjectNull) {




                            item$SelectedNominee$Nominee.setMobile(((java.lang.String) (callbackArg_0)));
                        }
                    }
                }
            }
        }
    };
    /**
     * Reacts when the included nominee address binding reports a change of its BR.item property,
     * and copies that binding's current NomineeAddress into item.nomineeAddress. The initial pass
     * attaches it with setBindingInverseListener.
     */
    private ViewDataBinding.PropertyChangedInverseListener layoutNomineeAddressitem = new ViewDataBinding.PropertyChangedInverseListener(BR.item) {
        @Override
        public void onChange() {
            // Reads the address object from the included binding itself, not from any field in
            // this class.
            com.cynolin.uao.model.NomineeAddress callbackArg_0 = layoutNomineeAddress.getItem();
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item.nomineeAddress != null
            boolean itemNomineeAddressJavaLangObjectNull = false;
            // item.nomineeAddress
            androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.NomineeAddress> itemNomineeAddress = null;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemNomineeAddress = item.nomineeAddress;

                itemNomineeAddressJavaLangObjectNull = (itemNomineeAddress) != (null);
                // The identity comparison skips setValue when the LiveData already holds this very
                // object. That stops a new pass from starting when executeBindings has just handed
                // the same address to the include.
                if (itemNomineeAddressJavaLangObjectNull && itemNomineeAddress.getValue() != callbackArg_0) {




                    // setValue sets field id 33's bit through onChangeItemNomineeAddress. The next
                    // pass then calls layoutNomineeAddress.setItem with this value.
                    itemNomineeAddress.setValue(((com.cynolin.uao.model.NomineeAddress) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Carries a selection made in the mboundView10 spinner back into identityStatus.
     * executeBindings passes this listener to bindSpinnerData for that purpose.
     */
    private InverseBindingListener mboundView10selectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // captureSelectedValue reads the spinner's current selection as a TagData.
            com.cynolin.uao.model.TagData callbackArg_0 = Converter.captureSelectedValue(mboundView10);
            // localize variables for thread safety
            // item.identityStatus != null
            boolean itemIdentityStatusJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item.identityStatus
            androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData> itemIdentityStatus = null;
            // item != null
            boolean itemJavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemIdentityStatus = item.identityStatus;

                itemIdentityStatusJavaLangObjectNull = (itemIdentityStatus) != (null);
                if (itemIdentityStatusJavaLangObjectNull) {




                    // Storing the selection sets field id 38's bit, so the next pass re-applies it
                    // to the same spinner through bindSpinnerData.
                    itemIdentityStatus.setValue(((com.cynolin.uao.model.TagData) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * A text watcher sits on the TextView mboundView21 too. Any change to its text, including text
     * written from percentageShareNomineeLabel3, is stored back into that same LiveData.
     */
    private InverseBindingListener mboundView21androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(mboundView21);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item.percentageShareNomineeLabel3
            androidx.lifecycle.MutableLiveData<java.lang.String> itemPercentageShareNomineeLabel3 = null;
            // item.percentageShareNomineeLabel3 != null
            boolean itemPercentageShareNomineeLabel3JavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemPercentageShareNomineeLabel3 = item.percentageShareNomineeLabel3;

                itemPercentageShareNomineeLabel3JavaLangObjectNull = (itemPercentageShareNomineeLabel3) != (null);
                if (itemPercentageShareNomineeLabel3JavaLangObjectNull) {




                    itemPercentageShareNomineeLabel3.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the TextView mboundView24: changes to its text go back into
     * percentageShareNomineeLabelCurrent, the LiveData it displays.
     */
    private InverseBindingListener mboundView24androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = adapters.BindingAdapters.getTextString(mboundView24);
            // localize variables for thread safety
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item.percentageShareNomineeLabelCurrent
            androidx.lifecycle.MutableLiveData<java.lang.String> itemPercentageShareNomineeLabelCurrent = null;
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.percentageShareNomineeLabelCurrent != null
            boolean itemPercentageShareNomineeLabelCurrentJavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemPercentageShareNomineeLabelCurrent = item.percentageShareNomineeLabelCurrent;

                itemPercentageShareNomineeLabelCurrentJavaLangObjectNull = (itemPercentageShareNomineeLabelCurrent) != (null);
                if (itemPercentageShareNomineeLabelCurrentJavaLangObjectNull) {




                    itemPercentageShareNomineeLabelCurrent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Carries the mboundView37 spinner's selection back into gaudianRelationStatus. Field id 1
     * brings the stored value back to that spinner.
     */
    private InverseBindingListener mboundView37selectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            com.cynolin.uao.model.TagData callbackArg_0 = Converter.captureSelectedValue(mboundView37);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item.gaudianRelationStatus != null
            boolean itemGaudianRelationStatusJavaLangObjectNull = false;
            // item.gaudianRelationStatus
            androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData> itemGaudianRelationStatus = null;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemGaudianRelationStatus = item.gaudianRelationStatus;

                itemGaudianRelationStatusJavaLangObjectNull = (itemGaudianRelationStatus) != (null);
                if (itemGaudianRelationStatusJavaLangObjectNull) {




                    itemGaudianRelationStatus.setValue(((com.cynolin.uao.model.TagData) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Carries the mboundView38 spinner's selection back into gardianIdentityStatus. Field id 4
     * brings the stored value back to that spinner.
     */
    private InverseBindingListener mboundView38selectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            com.cynolin.uao.model.TagData callbackArg_0 = Converter.captureSelectedValue(mboundView38);
            // localize variables for thread safety
            // item.gardianIdentityStatus != null
            boolean itemGardianIdentityStatusJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item.gardianIdentityStatus
            androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData> itemGardianIdentityStatus = null;
            // item != null
            boolean itemJavaLangObjectNull = false;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemGardianIdentityStatus = item.gardianIdentityStatus;

                itemGardianIdentityStatusJavaLangObjectNull = (itemGardianIdentityStatus) != (null);
                if (itemGardianIdentityStatusJavaLangObjectNull) {




                    itemGardianIdentityStatus.setValue(((com.cynolin.uao.model.TagData) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Carries the mboundView9 spinner's selection back into relationStatus. Field id 8 brings the
     * stored value back to that spinner.
     */
    private InverseBindingListener mboundView9selectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            com.cynolin.uao.model.TagData callbackArg_0 = Converter.captureSelectedValue(mboundView9);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item.relationStatus != null
            boolean itemRelationStatusJavaLangObjectNull = false;
            // item
            com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;
            // item.relationStatus
            androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData> itemRelationStatus = null;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                itemRelationStatus = item.relationStatus;

                itemRelationStatusJavaLangObjectNull = (itemRelationStatus) != (null);
                if (itemRelationStatusJavaLangObjectNull) {




                    itemRelationStatus.setValue(((com.cynolin.uao.model.TagData) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both masks start with every bit set, but the constructor ends by calling invalidateAll,
     * which replaces them with bit 51 before any pass runs. In the code here mDirtyFlags_1 is only
     * zeroed by invalidateAll and executeBindings and tested by hasPendingBindings.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    static {
        // The array mapped from the layout has 59 slots, 0 to 58. Slots 0 to 54 are views, 55 to
        // 57 are included bindings, and 58 is the recycler view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(59);
        // An include inside the view at index 1 is inflated from layout_tool and stored at slot
        // 55. In the same way, index 32 holds the nominee address include at slot 56, and index 49
        // holds the guardian address include at slot 57.
        sIncludes.setIncludes(1,
                new String[]{"layout_tool"},
                new int[]{55},
                new int[]{R.layout.layout_tool});
        sIncludes.setIncludes(32,
                new String[]{"nominee_address_detail"},
                new int[]{56},
                new int[]{R.layout.nominee_address_detail});
        sIncludes.setIncludes(49,
                new String[]{"gaurdian_address_detail"},
                new int[]{57},
                new int[]{R.layout.gaurdian_address_detail});
        // The recycler view is looked up by id alone. It is passed to the superclass and touched
        // nowhere else in this binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nominee_recylerview, 58);
    }

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 59-slot array using the
     * include table and the id table, and the private constructor then picks views out of that
     * array by index.
     */
    public ActivityUaoNomineeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }

    private ActivityUaoNomineeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 49 is the number of local field ids this binding observes, matching cases 0 to 48 of
        // onFieldChange. The other arguments hand the id-bearing views and the two address
        // includes from the mapped array to the superclass fields.
        super(bindingComponent, root, 49
                , (android.widget.TextView) bindings[6]
                , (android.widget.CheckBox) bindings[31]
                , (android.widget.CheckBox) bindings[48]
                , (com.google.android.material.textfield.TextInputEditText) bindings[41]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[51]
                , (com.google.android.material.textfield.TextInputEditText) bindings[47]
                , (com.google.android.material.textfield.TextInputEditText) bindings[45]
                , (com.google.android.material.textfield.TextInputEditText) bindings[43]
                , (com.google.android.material.textfield.TextInputEditText) bindings[34]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[26]
                , (com.google.android.material.textfield.TextInputEditText) bindings[20]
                , (com.google.android.material.textfield.TextInputEditText) bindings[23]
                , (com.google.android.material.textfield.TextInputEditText) bindings[28]
                , (com.google.android.material.textfield.TextInputEditText) bindings[30]
                , (android.widget.LinearLayout) bindings[36]
                , (com.cynolin.uao.databinding.GaurdianAddressDetailBinding) bindings[57]
                , (com.cynolin.uao.databinding.NomineeAddressDetailBinding) bindings[56]
                , (androidx.recyclerview.widget.RecyclerView) bindings[58]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.RadioGroup) bindings[14]
                , (android.widget.TextView) bindings[35]
        );
        // Clears the tag that mapBindings used to find each bound view. Every view taken from the
        // array gets the same treatment below.
        this.cancel.setTag(null);
        this.checkboxAsAddress.setTag(null);
        this.chkboxSameAsNominee.setTag(null);
        this.editGaurdianIdentityNumber.setTag(null);
        this.editIdentityNumber.setTag(null);
        this.edtGaurdianDob.setTag(null);
        this.edtGaurdianEmail.setTag(null);
        this.edtGaurdianMobile.setTag(null);
        this.edtGaurdianName.setTag(null);
        this.edtNomineeDob.setTag(null);
        this.edtNomineeName.setTag(null);
        this.edtPercentage.setTag(null);
        this.edtPercentage2.setTag(null);
        this.edtPercentage3.setTag(null);
        this.edtPercentageEmail.setTag(null);
        this.edtPercentageMobile.setTag(null);
        this.gaurdianLayout.setTag(null);
        // Links each included binding to this one. Their change reports arrive as field ids 18 and
        // 40, and they take part in hasPendingBindings and executeBindings.
        setContainedBinding(this.layoutGaurdianAddress);
        setContainedBinding(this.layoutNomineeAddress);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatSpinner) bindings[10];
        this.mboundView10.setTag(null);
        // Slot 55 is the toolbar include from the static block, so it is linked as a contained
        // binding rather than tagged like a view.
        this.mboundView11 = (com.cynolin.uao.databinding.LayoutToolBinding) bindings[55];
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (android.widget.TextView) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView12 = (com.google.android.material.textfield.TextInputLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.google.android.material.textfield.TextInputLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.google.android.material.textfield.TextInputLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.google.android.material.textfield.TextInputLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (com.google.android.material.textfield.TextInputLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (com.google.android.material.textfield.TextInputLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (com.google.android.material.textfield.TextInputLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView37 = (androidx.appcompat.widget.AppCompatSpinner) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (androidx.appcompat.widget.AppCompatSpinner) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (com.google.android.material.textfield.TextInputLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView42 = (com.google.android.material.textfield.TextInputLayout) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView44 = (com.google.android.material.textfield.TextInputLayout) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView46 = (com.google.android.material.textfield.TextInputLayout) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView49 = (android.widget.LinearLayout) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (com.google.android.material.textfield.TextInputLayout) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView52 = (com.google.android.material.button.MaterialButton) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (android.widget.LinearLayout) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (com.google.android.material.button.MaterialButton) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatSpinner) bindings[9];
        this.mboundView9.setTag(null);
        // bindings[0] is the root ConstraintLayout, passed to the superclass as
        // parentConstraintLayout.
        this.parentConstraintLayout.setTag(null);
        this.radioDistibute.setTag(null);
        this.radioPercentage.setTag(null);
        this.radiogrppercetage.setTag(null);
        this.txtDobMinnormsg.setTag(null);
        // Associates this binding object with the root view.
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 7);
        // The callbacks are built once and pass this binding plus their id, so the
        // _internalCallback methods can route by source id. Because they read mItem and mEvent at
        // event time, replacing the item never requires attaching them again.
        mCallback65 = new OnCheckedChangeListener1(this, 5);
        mCallback64 = new OnCheckedChangeListener1(this, 4);
        mCallback66 = new OnClickListener(this, 6);
        mCallback62 = new OnClickListener(this, 2);
        mCallback63 = new OnCheckedChangeListener(this, 3);
        mCallback61 = new OnClickListener(this, 1);
        // Ends construction by marking the initial bit and scheduling the first pass, which
        // attaches every listener and fills every view.
        invalidateAll();
    }

    /**
     * Sets only bit 51. Every value block and every write step in executeBindings tests that bit,
     * so the next pass recomputes and rewrites everything and repeats the one-time listener setup.
     * The three included bindings are invalidated as well before a pass is requested.
     */
    @Override
    public void invalidateAll() {
        // The flags are replaced, not ORed, so bits already pending are folded into the full
        // refresh that bit 51 triggers.
        synchronized (this) {
            mDirtyFlags = 0x8000000000000L;
            mDirtyFlags_1 = 0x0L;
        }
        mboundView11.invalidateAll();
        layoutNomineeAddress.invalidateAll();
        layoutGaurdianAddress.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either mask has a bit set or any of the three included bindings has
     * pending work. The own masks are checked under the lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (layoutNomineeAddress.hasPendingBindings()) {
            return true;
        }
        if (layoutGaurdianAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the item, nomineeitem and event ids, casting the object to the expected type; a
     * wrong type throws ClassCastException. Any other id returns false so a caller can tell this
     * layout does not use that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.viewmodel.UAONomineeViewModel) variable);
        } else if (BR.nomineeitem == variableId) {
            setNomineeitem((com.cynolin.uao.model.Nominee) variable);
        } else if (BR.event == variableId) {
            setEvent((com.cynolin.uao.mvvm.UIEvent.ResidentialDetailsEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the view model and marks bit 0. Bit 0 is part of every value mask in
     * executeBindings, so the next pass re-reads and re-registers every LiveData from the new
     * item. A null item leaves views at null, false or GONE.
     */
    @Override
    public void setItem(@Nullable com.cynolin.uao.viewmodel.UAONomineeViewModel Item) {
        // Registers the view model under field id 0 so its own property notifications reach
        // onChangeItem. A previously registered item is dropped from that slot.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Only stores the Nominee. No dirty bit is set and no pass is requested, and executeBindings
     * reads nothing from mNomineeitem.
     */
    @Override
    public void setNomineeitem(@Nullable com.cynolin.uao.model.Nominee Nomineeitem) {
        this.mNomineeitem = Nomineeitem;
    }

    /**
     * Stores the checkbox event handler and sets bit 0x4000000000000 (bit 50). No block in
     * executeBindings tests that bit; mEvent is read only when a checkbox callback fires, so a new
     * handler takes effect at once.
     */
    @Override
    public void setEvent(@Nullable com.cynolin.uao.mvvm.UIEvent.ResidentialDetailsEvent Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x4000000000000L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    /**
     * LiveData registered through updateLiveDataRegistration is observed with this owner. Passing
     * it on lets the toolbar and the two address includes observe their own LiveData with the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        layoutNomineeAddress.setLifecycleOwner(lifecycleOwner);
        layoutGaurdianAddress.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from a registered observable to its handler by the local field id it was
     * registered under. Id 0 is the item, 18 and 40 are the included address bindings, and the
     * rest are the LiveData slots given to updateLiveDataRegistration in executeBindings. A true
     * return marks a bit and leads to a rebind; an id outside 0 to 48 returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((com.cynolin.uao.viewmodel.UAONomineeViewModel) object, fieldId);
            case 1:
                return onChangeItemGaudianRelationStatus((androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData>) object, fieldId);
            case 2:
                return onChangeItemIsEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeItemNomineeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeItemGardianIdentityStatus((androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData>) object, fieldId);
            case 5:
                return onChangeItemGaurdianAddress((androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.NomineeAddress>) object, fieldId);
            case 6:
                return onChangeItemNomineeNameError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeItemGuardianEmailError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeItemRelationStatus((androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData>) object, fieldId);
            case 9:
                return onChangeItemNomineeDOB((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10:
                return onChangeItemPercentageShareNomineeLabel3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11:
                return onChangeItemGuardianDOB((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12:
                return onChangeItemIsEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13:
                return onChangeItemNomineePercentageError2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14:
                return onChangeItemPercentageShareNomineeLabelCurrent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15:
                return onChangeItemSetErrorEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16:
                return onChangeItemNomineePercentageError3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17:
                return onChangeItemNomineeMobileError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18:
                return onChangeLayoutGaurdianAddress((com.cynolin.uao.databinding.GaurdianAddressDetailBinding) object, fieldId);
            case 19:
                return onChangeItemIsNomineePercentage1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 20:
                return onChangeItemGaurdianIdentificationNumberHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21:
                return onChangeItemNomineeDobError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22:
                return onChangeItemIsMinor((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 23:
                return onChangeItemIsCheckSameAddress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 24:
                return onChangeItemIdentificationNumberHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 25:
                return onChangeItemGuardianDobError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 26:
                return onChangeItemNomineePercentageError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 27:
                return onChangeItemIsNomineePercentage2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 28:
                return onChangeItemNomineeEmailError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 29:
                return onChangeItemAddMaxCountLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 30:
                return onChangeItemGaurdianidentificationNumberError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 31:
                return onChangeItemIsValidPanNominee((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 32:
                return onChangeItemIsNomineePercentage3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 33:
                return onChangeItemNomineeAddress((androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.NomineeAddress>) object, fieldId);
            case 34:
                return onChangeItemPercentageShareNominee2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 35:
                return onChangeItemShowAddMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 36:
                return onChangeItemIdentificationNumberError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 37:
                return onChangeItemSelectedNominee((androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.NomineeDetail>) object, fieldId);
            case 38:
                return onChangeItemIdentityStatus((androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData>) object, fieldId);
            case 39:
                return onChangeItemPercentageShareNomineeLabel2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 40:
                return onChangeLayoutNomineeAddress((com.cynolin.uao.databinding.NomineeAddressDetailBinding) object, fieldId);
            case 41:
                return onChangeItemIsValidPan((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 42:
                return onChangeItemGuardianNameError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 43:
                return onChangeItemIsGuardianIdentityEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 44:
                return onChangeItemPercentageShareNominee3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 45:
                return onChangeItemIsCheckSameNominee((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 46:
                return onChangeItemNomineePercentage1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 47:
                return onChangeItemGuardianMobileError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 48:
                return onChangeItemIsCheckPercentage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0: a change of the whole item sets bit 0x1, which every value block tests, so
     * everything bound to the item is recomputed on the next pass.
     */
    private boolean onChangeItem(com.cynolin.uao.viewmodel.UAONomineeViewModel Item, int fieldId) {
        // Only BR._all counts as a change. Notifications for a single property id fall through to
        // false and mark nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 1: a new gaudianRelationStatus value sets bit 0x2. The next pass finds 0x2 in mask
     * 0x8000000000003, re-reads the value and reapplies it to the mboundView37 spinner; any other
     * fieldId returns false.
     */
    private boolean onChangeItemGaudianRelationStatus(androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData> ItemGaudianRelationStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 2: a new isEditable value sets bit 0x4, so the next pass recomputes whether the
     * mboundView9 spinner is enabled.
     */
    private boolean onChangeItemIsEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 3: a new nomineeTitle sets bit 0x8, so the next pass rewrites the text of
     * mboundView5.
     */
    private boolean onChangeItemNomineeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ItemNomineeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 4: a new gardianIdentityStatus sets bit 0x10, so the next pass reapplies the
     * selection of the mboundView38 spinner.
     */
    private boolean onChangeItemGardianIdentityStatus(androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData> ItemGardianIdentityStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 5: a new gaurdianAddress sets bit 0x20, so the next pass hands the value to the
     * included guardian address binding through setItem.
     */
    private boolean onChangeItemGaurdianAddress(androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.NomineeAddress> ItemGaurdianAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 6: a new nomineeNameError sets bit 0x40, so the next pass passes the message to
     * CommonViewModel.setErrorMessage for mboundView7.
     */
    private boolean onChangeItemNomineeNameError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemNomineeNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 7: a new guardianEmailError sets bit 0x80, which refreshes the error shown on
     * mboundView46.
     */
    private boolean onChangeItemGuardianEmailError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemGuardianEmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 8: a new relationStatus sets bit 0x100, which reapplies the selection of the
     * mboundView9 spinner.
     */
    private boolean onChangeItemRelationStatus(androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData> ItemRelationStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 9: a new nomineeDOB sets bit 0x200. The next pass finds 0x200 & 0x8000000000201
     * non-zero, re-reads the date and writes it into edtNomineeDob.
     */
    private boolean onChangeItemNomineeDOB(androidx.lifecycle.MutableLiveData<java.lang.String> ItemNomineeDOB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 10: a new percentageShareNomineeLabel3 sets bit 0x400, which rewrites the text of
     * mboundView21.
     */
    private boolean onChangeItemPercentageShareNomineeLabel3(androidx.lifecycle.MutableLiveData<java.lang.String> ItemPercentageShareNomineeLabel3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 11: a new guardianDOB sets bit 0x800, which rewrites the text of edtGaurdianDob.
     */
    private boolean onChangeItemGuardianDOB(androidx.lifecycle.MutableLiveData<java.lang.String> ItemGuardianDOB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 12: a new isEditMode sets bit 0x1000. The next pass recomputes the visibility of
     * cancel, mboundView2, mboundView4 and mboundView53 together.
     */
    private boolean onChangeItemIsEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 13: a new nomineePercentageError2 sets bit 0x2000, which refreshes the error on
     * mboundView19.
     */
    private boolean onChangeItemNomineePercentageError2(androidx.lifecycle.MutableLiveData<java.lang.String> ItemNomineePercentageError2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 14: a new percentageShareNomineeLabelCurrent sets bit 0x4000, which rewrites the
     * text of mboundView24.
     */
    private boolean onChangeItemPercentageShareNomineeLabelCurrent(androidx.lifecycle.MutableLiveData<java.lang.String> ItemPercentageShareNomineeLabelCurrent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 15: a new setErrorEnable value sets bit 0x8000. The next pass turns error display
     * on or off for all 13 TextInputLayouts at once.
     */
    private boolean onChangeItemSetErrorEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemSetErrorEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 16: a new nomineePercentageError3 sets bit 0x10000, which refreshes the error on
     * mboundView22.
     */
    private boolean onChangeItemNomineePercentageError3(androidx.lifecycle.MutableLiveData<java.lang.String> ItemNomineePercentageError3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 17: a new nomineeMobileError sets bit 0x20000, which refreshes the error on
     * mboundView29.
     */
    private boolean onChangeItemNomineeMobileError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemNomineeMobileError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 18: a change reported by the included guardian address binding sets bit 0x40000. No
     * block in executeBindings tests that bit; returning true only makes a pass run, and that pass
     * ends with executeBindingsOn for the include.
     */
    private boolean onChangeLayoutGaurdianAddress(com.cynolin.uao.databinding.GaurdianAddressDetailBinding LayoutGaurdianAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 19: a new isNomineePercentage1 sets bit 0x80000, which recomputes the shared
     * visibility of mboundView24 and mboundView25.
     */
    private boolean onChangeItemIsNomineePercentage1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsNomineePercentage1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 20: a new gaurdianIdentificationNumberHint sets bit 0x100000. The next pass uses it
     * both as the hint of editGaurdianIdentityNumber and as the text of mboundView39.
     */
    private boolean onChangeItemGaurdianIdentificationNumberHint(androidx.lifecycle.MutableLiveData<java.lang.String> ItemGaurdianIdentificationNumberHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 21: a new nomineeDobError sets bit 0x200000, which refreshes the error on
     * mboundView33.
     */
    private boolean onChangeItemNomineeDobError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemNomineeDobError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 22: a new isMinor sets bit 0x400000, which shows or hides gaurdianLayout and
     * txtDobMinnormsg together.
     */
    private boolean onChangeItemIsMinor(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsMinor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 23: a new isCheckSameAddress sets bit 0x800000. The next pass updates
     * checkboxAsAddress and the visibility of the nominee address include.
     */
    private boolean onChangeItemIsCheckSameAddress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsCheckSameAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 24: a new identificationNumberHint sets bit 0x1000000, which becomes the hint of
     * editIdentityNumber and the text of mboundView111.
     */
    private boolean onChangeItemIdentificationNumberHint(androidx.lifecycle.MutableLiveData<java.lang.String> ItemIdentificationNumberHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 25: a new guardianDobError sets bit 0x2000000, which refreshes the error on
     * mboundView50.
     */
    private boolean onChangeItemGuardianDobError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemGuardianDobError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 26: a new nomineePercentageError sets bit 0x4000000, which refreshes the error on
     * mboundView25.
     */
    private boolean onChangeItemNomineePercentageError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemNomineePercentageError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 27: a new isNomineePercentage2 sets bit 0x8000000, which recomputes the visibility
     * of mboundView18 and mboundView19.
     */
    private boolean onChangeItemIsNomineePercentage2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsNomineePercentage2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 28: a new nomineeEmailError sets bit 0x10000000, which refreshes the error on
     * mboundView27.
     */
    private boolean onChangeItemNomineeEmailError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemNomineeEmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 29: a new addMaxCountLabel sets bit 0x20000000, which rewrites the text of
     * mboundView3.
     */
    private boolean onChangeItemAddMaxCountLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ItemAddMaxCountLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 30: a new gaurdianidentificationNumberError sets bit 0x40000000, which refreshes
     * the error on mboundView40.
     */
    private boolean onChangeItemGaurdianidentificationNumberError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemGaurdianidentificationNumberError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 31: a new isValidPanNominee sets bit 0x80000000. The next pass loads or clears the
     * end icon of mboundView12.
     */
    private boolean onChangeItemIsValidPanNominee(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsValidPanNominee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 32: a new isNomineePercentage3 sets bit 0x100000000, which recomputes the
     * visibility of mboundView21 and mboundView22.
     */
    private boolean onChangeItemIsNomineePercentage3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsNomineePercentage3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 33: a new nomineeAddress sets bit 0x200000000, which hands the value to the
     * included nominee address binding through setItem.
     */
    private boolean onChangeItemNomineeAddress(androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.NomineeAddress> ItemNomineeAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 34: a new percentageShareNominee2 sets bit 0x400000000, which rewrites the text of
     * edtPercentage2.
     */
    private boolean onChangeItemPercentageShareNominee2(androidx.lifecycle.MutableLiveData<java.lang.String> ItemPercentageShareNominee2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 35: a new showAddMore sets bit 0x800000000, which shows or hides mboundView3.
     */
    private boolean onChangeItemShowAddMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemShowAddMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 36: a new identificationNumberError sets bit 0x1000000000, which refreshes the
     * error on mboundView12.
     */
    private boolean onChangeItemIdentificationNumberError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemIdentificationNumberError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 37: a new selectedNominee value sets bit 0x2000000000. The next pass refills eight
     * text fields from the nominee and guardian objects and re-checks radioDistibute.
     */
    private boolean onChangeItemSelectedNominee(androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.NomineeDetail> ItemSelectedNominee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 38: a new identityStatus sets bit 0x4000000000, which reapplies the selection of
     * the mboundView10 spinner.
     */
    private boolean onChangeItemIdentityStatus(androidx.lifecycle.MutableLiveData<com.cynolin.uao.model.TagData> ItemIdentityStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 39: a new percentageShareNomineeLabel2 sets bit 0x8000000000, which rewrites the
     * text of mboundView18.
     */
    private boolean onChangeItemPercentageShareNomineeLabel2(androidx.lifecycle.MutableLiveData<java.lang.String> ItemPercentageShareNomineeLabel2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 40: a change from the included nominee address binding sets bit 0x10000000000. Like
     * id 18, no block tests it; it only makes a pass run, which reaches executeBindingsOn for the
     * include.
     */
    private boolean onChangeLayoutNomineeAddress(com.cynolin.uao.databinding.NomineeAddressDetailBinding LayoutNomineeAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 41: a new isValidPan sets bit 0x20000000000, which loads or clears the end icon of
     * mboundView40.
     */
    private boolean onChangeItemIsValidPan(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsValidPan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 42: a new guardianNameError sets bit 0x40000000000, which refreshes the error on
     * mboundView42.
     */
    private boolean onChangeItemGuardianNameError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemGuardianNameError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 43: a new isGuardianIdentityEditable sets bit 0x80000000000, which enables or
     * disables the mboundView38 spinner.
     */
    private boolean onChangeItemIsGuardianIdentityEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsGuardianIdentityEditable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 44: a new percentageShareNominee3 sets bit 0x100000000000, which rewrites the text
     * of edtPercentage3.
     */
    private boolean onChangeItemPercentageShareNominee3(androidx.lifecycle.MutableLiveData<java.lang.String> ItemPercentageShareNominee3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 45: a new isCheckSameNominee sets bit 0x200000000000. The next pass updates
     * chkboxSameAsNominee and the visibility of the guardian address include.
     */
    private boolean onChangeItemIsCheckSameNominee(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsCheckSameNominee, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 46: a new nomineePercentage1 sets bit 0x400000000000, which rewrites the text of
     * edtPercentage.
     */
    private boolean onChangeItemNomineePercentage1(androidx.lifecycle.MutableLiveData<java.lang.String> ItemNomineePercentage1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 47: a new guardianMobileError sets bit 0x800000000000, which refreshes the error on
     * mboundView44.
     */
    private boolean onChangeItemGuardianMobileError(androidx.lifecycle.MutableLiveData<java.lang.String> ItemGuardianMobileError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 48, the highest id and the last of the 49 counted in the constructor: a new
     * isCheckPercentage sets bit 0x1000000000000. The next pass updates mboundView17's visibility
     * and radioPercentage's checked state.
     */
    private boolean onChangeItemIsCheckPercentage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemIsCheckPercentage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass. It snapshots the mask, re-reads and re-registers each LiveData whose bit is
     * set, and on the initial pass attaches listeners and picks drawables. It then writes only the
     * views whose mask matches and finally executes the three included bindings.
     */
    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock the setters use, so a bit set while this
        // pass runs stays in mDirtyFlags for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // mItem is read once. Every block below works from this snapshot, so a setItem during the
        // pass takes effect in the pass it schedules.
        UAONomineeViewModel item = mItem;
        TagData itemGaudianRelationStatusGetValue = null;
        boolean itemIsEditableGetValue = false;
        String itemNomineeTitleGetValue = null;
        TagData itemGardianIdentityStatusGetValue = null;
        NomineeAddress itemGaurdianAddressGetValue = null;
        String itemNomineeNameErrorGetValue = null;
        String itemGuardianEmailErrorGetValue = null;
        TagData itemRelationStatusGetValue = null;
        String itemNomineeDOBGetValue = null;
        String itemPercentageShareNomineeLabel3GetValue = null;
        String itemGuardianDOBGetValue = null;
        int itemIsEditModeViewVISIBLEViewGONE = 0;
        int itemIsEditModeViewGONEViewVISIBLE = 0;
        String itemNomineePercentageError2GetValue = null;
        String itemPercentageShareNomineeLabelCurrentGetValue = null;
        boolean itemSetErrorEnableGetValue = false;
        String itemNomineePercentageError3GetValue = null;
        String itemNomineeMobileErrorGetValue = null;
        int itemIsNomineePercentage1ViewVISIBLEViewGONE = 0;
        List<TagData> itemIdentityProofList = null;
        List<TagData> itemGuardianIdentityProofList = null;
        List<TagData> itemRelationshipList = null;
        String itemGaurdianIdentificationNumberHintGetValue = null;
        String itemNomineeDobErrorGetValue = null;
        int itemIsMinorViewVISIBLEViewGONE = 0;
        boolean itemIsCheckSameAddressGetValue = false;
        int itemIsCheckSameAddressViewGONEViewVISIBLE = 0;
        String itemIdentificationNumberHintGetValue = null;
        String itemGuardianDobErrorGetValue = null;
        String itemNomineePercentageErrorGetValue = null;
        int itemIsNomineePercentage2ViewVISIBLEViewGONE = 0;
        String itemNomineeEmailErrorGetValue = null;
        String itemAddMaxCountLabelGetValue = null;
        String itemGaurdianidentificationNumberErrorGetValue = null;
        Drawable itemIsValidPanNomineeEndIconDrawable = null;
        int itemIsNomineePercentage3ViewVISIBLEViewGONE = 0;
        NomineeAddress itemNomineeAddressGetValue = null;
        String itemPercentageShareNominee2GetValue = null;
        int itemShowAddMoreViewVISIBLEViewGONE = 0;
        String itemIdentificationNumberErrorGetValue = null;
        boolean itemSelectedNomineeDistributeEqually = false;
        String itemSelectedNomineeGuardianMobile = null;
        String itemSelectedNomineeGuardianIdentificationNumber = null;
        String itemSelectedNomineeGuardianName = null;
        String itemSelectedNomineeGuardianEmail = null;
        String itemSelectedNomineeNomineeName = null;
        String itemSelectedNomineeNomineeIdentificationNumber = null;
        String itemSelectedNomineeNomineeMobile = null;
        String itemSelectedNomineeNomineeEmail = null;
        TagData itemIdentityStatusGetValue = null;
        String itemPercentageShareNomineeLabel2GetValue = null;
        Drawable itemIsValidPanEndIconDrawable = null;
        String itemGuardianNameErrorGetValue = null;
        boolean itemIsGuardianIdentityEditableGetValue = false;
        String itemPercentageShareNominee3GetValue = null;
        boolean itemIsCheckSameNomineeGetValue = false;
        int itemIsCheckSameNomineeViewGONEViewVISIBLE = 0;
        String itemNomineePercentage1GetValue = null;
        String itemGuardianMobileErrorGetValue = null;
        boolean itemIsCheckPercentageGetValue = false;
        int itemIsCheckPercentageViewVISIBLEViewGONE = 0;
        Drawable checkboxAsAddressDrawable = null;
        Drawable chkboxSameAsNomineeDrawable = null;
        Drawable radioDistibuteDrawable = null;
        Drawable radioPercentageDrawable = null;
        Drawable mboundView3Drawable = null;

        // The mask is every bit from 0 to 51 except 18 and 40 (the included bindings), 49, and 50
        // (setEvent). So a pass caused only by an include or by a new event handler skips all
        // value reads.
        if ((dirtyFlags & 0x9fefffffbffffL) != 0) {
            // Each block tests bit 51 (initial pass), bit 0 (item replaced) and the one bit of its
            // own LiveData. 0x8000000000003 is bits 51, 1 and 0, so gaudianRelationStatus is
            // re-read on the first pass, after setItem, or when field id 1 reports a change.
            if ((dirtyFlags & 0x8000000000003L) != 0) {
                LiveData<TagData> itemGaudianRelationStatus = null;
                if (item != null) {
                    itemGaudianRelationStatus = item.gaudianRelationStatus;
                }
                // The slot is re-registered on every run, even when item is null. A null argument
                // drops the observer of an earlier item's LiveData, and a non-null one is observed
                // under id 1, so its next change reaches onChangeItemGaudianRelationStatus.
                updateLiveDataRegistration(1, itemGaudianRelationStatus);
                if (itemGaudianRelationStatus != null) {
                    itemGaudianRelationStatusGetValue = itemGaudianRelationStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000000005L) != 0) {
                LiveData<Boolean> itemIsEditable = null;
                if (item != null) {
                    itemIsEditable = item.isEditable;
                }
                updateLiveDataRegistration(2, itemIsEditable);
                // safeUnbox turns a null LiveData or null value into false, so without an item the
                // mboundView9 spinner ends up disabled.
                itemIsEditableGetValue = ViewDataBinding.safeUnbox(itemIsEditable != null ? itemIsEditable.getValue() : null);
            }
            if ((dirtyFlags & 0x8000000000009L) != 0) {
                LiveData<String> itemNomineeTitle = null;
                if (item != null) {
                    itemNomineeTitle = item.nomineeTitle;
                }
                updateLiveDataRegistration(3, itemNomineeTitle);
                if (itemNomineeTitle != null) {
                    itemNomineeTitleGetValue = itemNomineeTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000000011L) != 0) {
                LiveData<TagData> itemGardianIdentityStatus = null;
                if (item != null) {
                    itemGardianIdentityStatus = item.gardianIdentityStatus;
                }
                updateLiveDataRegistration(4, itemGardianIdentityStatus);
                if (itemGardianIdentityStatus != null) {
                    itemGardianIdentityStatusGetValue = itemGardianIdentityStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000000021L) != 0) {
                LiveData<NomineeAddress> itemGaurdianAddress = null;
                if (item != null) {
                    itemGaurdianAddress = item.gaurdianAddress;
                }
                updateLiveDataRegistration(5, itemGaurdianAddress);
                if (itemGaurdianAddress != null) {
                    itemGaurdianAddressGetValue = itemGaurdianAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000000041L) != 0) {
                LiveData<String> itemNomineeNameError = null;
                if (item != null) {
                    itemNomineeNameError = item.nomineeNameError;
                }
                updateLiveDataRegistration(6, itemNomineeNameError);
                if (itemNomineeNameError != null) {
                    itemNomineeNameErrorGetValue = itemNomineeNameError.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000000081L) != 0) {
                LiveData<String> itemGuardianEmailError = null;
                if (item != null) {
                    itemGuardianEmailError = item.guardianEmailError;
                }
                updateLiveDataRegistration(7, itemGuardianEmailError);
                if (itemGuardianEmailError != null) {
                    itemGuardianEmailErrorGetValue = itemGuardianEmailError.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000000101L) != 0) {
                LiveData<TagData> itemRelationStatus = null;
                if (item != null) {
                    itemRelationStatus = item.relationStatus;
                }
                updateLiveDataRegistration(8, itemRelationStatus);
                if (itemRelationStatus != null) {
                    itemRelationStatusGetValue = itemRelationStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000000201L) != 0) {
                LiveData<String> itemNomineeDOB = null;
                if (item != null) {
                    itemNomineeDOB = item.nomineeDOB;
                }
                updateLiveDataRegistration(9, itemNomineeDOB);
                if (itemNomineeDOB != null) {
                    itemNomineeDOBGetValue = itemNomineeDOB.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000000401L) != 0) {
                LiveData<String> itemPercentageShareNomineeLabel3 = null;
                if (item != null) {
                    itemPercentageShareNomineeLabel3 = item.percentageShareNomineeLabel3;
                }
                updateLiveDataRegistration(10, itemPercentageShareNomineeLabel3);
                if (itemPercentageShareNomineeLabel3 != null) {
                    itemPercentageShareNomineeLabel3GetValue = itemPercentageShareNomineeLabel3.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000000801L) != 0) {
                LiveData<String> itemGuardianDOB = null;
                if (item != null) {
                    itemGuardianDOB = item.guardianDOB;
                }
                updateLiveDataRegistration(11, itemGuardianDOB);
                if (itemGuardianDOB != null) {
                    itemGuardianDOBGetValue = itemGuardianDOB.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000001001L) != 0) {
                LiveData<Boolean> itemIsEditMode = null;
                if (item != null) {
                    itemIsEditMode = item.isEditMode;
                }
                updateLiveDataRegistration(12, itemIsEditMode);
                boolean itemIsEditModeGetValue = ViewDataBinding.safeUnbox(itemIsEditMode != null ? itemIsEditMode.getValue() : null);
                // One value drives two opposite visibilities. For example, true gives cancel and
                // mboundView4 VISIBLE while mboundView2 and mboundView53 go GONE; false or no item
                // gives the reverse.
                itemIsEditModeViewVISIBLEViewGONE = itemIsEditModeGetValue ? View.VISIBLE : View.GONE;
                itemIsEditModeViewGONEViewVISIBLE = itemIsEditModeGetValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x8000000002001L) != 0) {
                LiveData<String> itemNomineePercentageError2 = null;
                if (item != null) {
                    itemNomineePercentageError2 = item.nomineePercentageError2;
                }
                updateLiveDataRegistration(13, itemNomineePercentageError2);
                if (itemNomineePercentageError2 != null) {
                    itemNomineePercentageError2GetValue = itemNomineePercentageError2.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000004001L) != 0) {
                LiveData<String> itemPercentageShareNomineeLabelCurrent = null;
                if (item != null) {
                    itemPercentageShareNomineeLabelCurrent = item.percentageShareNomineeLabelCurrent;
                }
                updateLiveDataRegistration(14, itemPercentageShareNomineeLabelCurrent);
                if (itemPercentageShareNomineeLabelCurrent != null) {
                    itemPercentageShareNomineeLabelCurrentGetValue = itemPercentageShareNomineeLabelCurrent.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000008001L) != 0) {
                LiveData<Boolean> itemSetErrorEnable = null;
                if (item != null) {
                    itemSetErrorEnable = item.setErrorEnable;
                }
                updateLiveDataRegistration(15, itemSetErrorEnable);
                itemSetErrorEnableGetValue = ViewDataBinding.safeUnbox(itemSetErrorEnable != null ? itemSetErrorEnable.getValue() : null);
            }
            if ((dirtyFlags & 0x8000000010001L) != 0) {
                LiveData<String> itemNomineePercentageError3 = null;
                if (item != null) {
                    itemNomineePercentageError3 = item.nomineePercentageError3;
                }
                updateLiveDataRegistration(16, itemNomineePercentageError3);
                if (itemNomineePercentageError3 != null) {
                    itemNomineePercentageError3GetValue = itemNomineePercentageError3.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000020001L) != 0) {
                LiveData<String> itemNomineeMobileError = null;
                if (item != null) {
                    itemNomineeMobileError = item.nomineeMobileError;
                }
                updateLiveDataRegistration(17, itemNomineeMobileError);
                if (itemNomineeMobileError != null) {
                    itemNomineeMobileErrorGetValue = itemNomineeMobileError.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000080001L) != 0) {
                LiveData<Boolean> itemIsNomineePercentage1 = null;
                if (item != null) {
                    itemIsNomineePercentage1 = item.isNomineePercentage1;
                }
                updateLiveDataRegistration(19, itemIsNomineePercentage1);
                boolean itemIsNomineePercentage1GetValue = ViewDataBinding.safeUnbox(itemIsNomineePercentage1 != null ? itemIsNomineePercentage1.getValue() : null);
                if ((dirtyFlags & 0x8000000080001L) != 0) {
                    if (itemIsNomineePercentage1GetValue) {
                        dirtyFlags |= 0x2000000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }
                // Drives mboundView24 and mboundView25 together, so the label and its input are
                // shown or hidden as a pair.
                itemIsNomineePercentage1ViewVISIBLEViewGONE = itemIsNomineePercentage1GetValue ? View.VISIBLE : View.GONE;
            }
            // These three lists are plain fields and a method result, not LiveData. They are read
            // only on the initial pass or after setItem, so changing their contents later does not
            // refresh the spinners by itself.
            if ((dirtyFlags & 0x8000000000001L) != 0 && item != null) {
                itemIdentityProofList = item.identityProofList;
                itemGuardianIdentityProofList = item.guardianIdentityProofList;
                itemRelationshipList = item.getRelationshipList();
            }
            if ((dirtyFlags & 0x8000000100001L) != 0) {
                LiveData<String> itemGaurdianIdentificationNumberHint = null;
                if (item != null) {
                    itemGaurdianIdentificationNumberHint = item.gaurdianIdentificationNumberHint;
                }
                updateLiveDataRegistration(20, itemGaurdianIdentificationNumberHint);
                if (itemGaurdianIdentificationNumberHint != null) {
                    itemGaurdianIdentificationNumberHintGetValue = itemGaurdianIdentificationNumberHint.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000200001L) != 0) {
                LiveData<String> itemNomineeDobError = null;
                if (item != null) {
                    itemNomineeDobError = item.nomineeDobError;
                }
                updateLiveDataRegistration(21, itemNomineeDobError);
                if (itemNomineeDobError != null) {
                    itemNomineeDobErrorGetValue = itemNomineeDobError.getValue();
                }
            }
            if ((dirtyFlags & 0x8000000400001L) != 0) {
                LiveData<Boolean> itemIsMinor = null;
                if (item != null) {
                    itemIsMinor = item.isMinor;
                }
                updateLiveDataRegistration(22, itemIsMinor);
                boolean itemIsMinorGetValue = ViewDataBinding.safeUnbox(itemIsMinor != null ? itemIsMinor.getValue() : null);
                if ((dirtyFlags & 0x8000000400001L) != 0) {
                    if (itemIsMinorGetValue) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                // When isMinor is false or missing, the guardian section and txtDobMinnormsg are
                // both GONE.
                itemIsMinorViewVISIBLEViewGONE = itemIsMinorGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8000000800001L) != 0) {
                LiveData<Boolean> itemIsCheckSameAddress = null;
                if (item != null) {
                    itemIsCheckSameAddress = item.isCheckSameAddress;
                }
                updateLiveDataRegistration(23, itemIsCheckSameAddress);
                itemIsCheckSameAddressGetValue = ViewDataBinding.safeUnbox(itemIsCheckSameAddress != null ? itemIsCheckSameAddress.getValue() : null);
                if ((dirtyFlags & 0x8000000800001L) != 0) {
                    if (itemIsCheckSameAddressGetValue) {
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                // Inverted on purpose: a checked same-address box hides the nominee address
                // include, and unchecked shows it.
                itemIsCheckSameAddressViewGONEViewVISIBLE = itemIsCheckSameAddressGetValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x8000001000001L) != 0) {
                LiveData<String> itemIdentificationNumberHint = null;
                if (item != null) {
                    itemIdentificationNumberHint = item.identificationNumberHint;
                }
                updateLiveDataRegistration(24, itemIdentificationNumberHint);
                if (itemIdentificationNumberHint != null) {
                    itemIdentificationNumberHintGetValue = itemIdentificationNumberHint.getValue();
                }
            }
            if ((dirtyFlags & 0x8000002000001L) != 0) {
                LiveData<String> itemGuardianDobError = null;
                if (item != null) {
                    itemGuardianDobError = item.guardianDobError;
                }
                updateLiveDataRegistration(25, itemGuardianDobError);
                if (itemGuardianDobError != null) {
                    itemGuardianDobErrorGetValue = itemGuardianDobError.getValue();
                }
            }
            if ((dirtyFlags & 0x8000004000001L) != 0) {
                LiveData<String> itemNomineePercentageError = null;
                if (item != null) {
                    itemNomineePercentageError = item.nomineePercentageError;
                }
                updateLiveDataRegistration(26, itemNomineePercentageError);
                if (itemNomineePercentageError != null) {
                    itemNomineePercentageErrorGetValue = itemNomineePercentageError.getValue();
                }
            }
            if ((dirtyFlags & 0x8000008000001L) != 0) {
                LiveData<Boolean> itemIsNomineePercentage2 = null;
                if (item != null) {
                    itemIsNomineePercentage2 = item.isNomineePercentage2;
                }
                updateLiveDataRegistration(27, itemIsNomineePercentage2);
                boolean itemIsNomineePercentage2GetValue = ViewDataBinding.safeUnbox(itemIsNomineePercentage2 != null ? itemIsNomineePercentage2.getValue() : null);
                if ((dirtyFlags & 0x8000008000001L) != 0) {
                    if (itemIsNomineePercentage2GetValue) {
                        dirtyFlags |= 0x800000000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
                itemIsNomineePercentage2ViewVISIBLEViewGONE = itemIsNomineePercentage2GetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8000010000001L) != 0) {
                LiveData<String> itemNomineeEmailError = null;
                if (item != null) {
                    itemNomineeEmailError = item.nomineeEmailError;
                }
                updateLiveDataRegistration(28, itemNomineeEmailError);
                if (itemNomineeEmailError != null) {
                    itemNomineeEmailErrorGetValue = itemNomineeEmailError.getValue();
                }
            }
            if ((dirtyFlags & 0x8000020000001L) != 0) {
                LiveData<String> itemAddMaxCountLabel = null;
                if (item != null) {
                    itemAddMaxCountLabel = item.addMaxCountLabel;
                }
                updateLiveDataRegistration(29, itemAddMaxCountLabel);
                if (itemAddMaxCountLabel != null) {
                    itemAddMaxCountLabelGetValue = itemAddMaxCountLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x8000040000001L) != 0) {
                LiveData<String> itemGaurdianidentificationNumberError = null;
                if (item != null) {
                    itemGaurdianidentificationNumberError = item.gaurdianidentificationNumberError;
                }
                updateLiveDataRegistration(30, itemGaurdianidentificationNumberError);
                if (itemGaurdianidentificationNumberError != null) {
                    itemGaurdianidentificationNumberErrorGetValue = itemGaurdianidentificationNumberError.getValue();
                }
            }
            if ((dirtyFlags & 0x8000080000001L) != 0) {
                LiveData<Boolean> itemIsValidPanNominee = null;
                if (item != null) {
                    itemIsValidPanNominee = item.isValidPanNominee;
                }
                updateLiveDataRegistration(31, itemIsValidPanNominee);
                // Only a true isValidPanNominee loads the green check drawable. False or null
                // leaves the local null, so the end-icon step below clears mboundView12's icon.
                if (ViewDataBinding.safeUnbox(itemIsValidPanNominee != null ? itemIsValidPanNominee.getValue() : null)) {
                    itemIsValidPanNomineeEndIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.ic_check_circle_green_24dp);
                }
            }
            if ((dirtyFlags & 0x8000100000001L) != 0) {
                LiveData<Boolean> itemIsNomineePercentage3 = null;
                if (item != null) {
                    itemIsNomineePercentage3 = item.isNomineePercentage3;
                }
                updateLiveDataRegistration(32, itemIsNomineePercentage3);
                // Computed in one expression because, unlike the other percentage flags, only the
                // visibility of mboundView21 and mboundView22 depends on it.
                itemIsNomineePercentage3ViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(itemIsNomineePercentage3 != null ? itemIsNomineePercentage3.getValue() : null) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8000200000001L) != 0) {
                LiveData<NomineeAddress> itemNomineeAddress = null;
                if (item != null) {
                    itemNomineeAddress = item.nomineeAddress;
                }
                updateLiveDataRegistration(33, itemNomineeAddress);
                if (itemNomineeAddress != null) {
                    itemNomineeAddressGetValue = itemNomineeAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x8000400000001L) != 0) {
                LiveData<String> itemPercentageShareNominee2 = null;
                if (item != null) {
                    itemPercentageShareNominee2 = item.percentageShareNominee2;
                }
                updateLiveDataRegistration(34, itemPercentageShareNominee2);
                if (itemPercentageShareNominee2 != null) {
                    itemPercentageShareNominee2GetValue = itemPercentageShareNominee2.getValue();
                }
            }
            if ((dirtyFlags & 0x8000800000001L) != 0) {
                LiveData<Boolean> itemShowAddMore = null;
                if (item != null) {
                    itemShowAddMore = item.showAddMore;
                }
                updateLiveDataRegistration(35, itemShowAddMore);
                itemShowAddMoreViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(itemShowAddMore != null ? itemShowAddMore.getValue() : null) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8001000000001L) != 0) {
                LiveData<String> itemIdentificationNumberError = null;
                if (item != null) {
                    itemIdentificationNumberError = item.identificationNumberError;
                }
                updateLiveDataRegistration(36, itemIdentificationNumberError);
                if (itemIdentificationNumberError != null) {
                    itemIdentificationNumberErrorGetValue = itemIdentificationNumberError.getValue();
                }
            }
            if ((dirtyFlags & 0x8002000000001L) != 0) {
                LiveData<NomineeDetail> itemSelectedNominee = null;
                if (item != null) {
                    itemSelectedNominee = item.selectedNominee;
                }
                // One registration covers all eight fields below. Replacing the NomineeDetail
                // through the LiveData refreshes them, but the in-place setter writes from the
                // text listeners do not go through this slot.
                updateLiveDataRegistration(37, itemSelectedNominee);
                NomineeDetail itemSelectedNomineeGetValue = null;
                if (itemSelectedNominee != null) {
                    itemSelectedNomineeGetValue = itemSelectedNominee.getValue();
                }
                Nominee itemSelectedNomineeGuardian = null;
                Nominee itemSelectedNomineeNominee = null;
                // With no current NomineeDetail, distributeEqually stays false and every person
                // field stays null. The write step then unchecks radioDistibute and sets all eight
                // fields to null.
                if (itemSelectedNomineeGetValue != null) {
                    itemSelectedNomineeDistributeEqually = itemSelectedNomineeGetValue.getDistributeEqually();
                    itemSelectedNomineeGuardian = itemSelectedNomineeGetValue.getGuardian();
                    itemSelectedNomineeNominee = itemSelectedNomineeGetValue.getNominee();
                }
                // Guardian and nominee are checked separately, so a detail with only a nominee
                // fills the nominee fields and sets the four guardian fields to null.
                if (itemSelectedNomineeGuardian != null) {
                    itemSelectedNomineeGuardianMobile = itemSelectedNomineeGuardian.getMobile();
                    itemSelectedNomineeGuardianIdentificationNumber = itemSelectedNomineeGuardian.getIdentificationNumber();
                    itemSelectedNomineeGuardianName = itemSelectedNomineeGuardian.getName();
                    itemSelectedNomineeGuardianEmail = itemSelectedNomineeGuardian.getEmail();
                }
                if (itemSelectedNomineeNominee != null) {
                    itemSelectedNomineeNomineeName = itemSelectedNomineeNominee.getName();
                    itemSelectedNomineeNomineeIdentificationNumber = itemSelectedNomineeNominee.getIdentificationNumber();
                    itemSelectedNomineeNomineeMobile = itemSelectedNomineeNominee.getMobile();
                    itemSelectedNomineeNomineeEmail = itemSelectedNomineeNominee.getEmail();
                }
            }
            if ((dirtyFlags & 0x8004000000001L) != 0) {
                LiveData<TagData> itemIdentityStatus = null;
                if (item != null) {
                    itemIdentityStatus = item.identityStatus;
                }
                updateLiveDataRegistration(38, itemIdentityStatus);
                if (itemIdentityStatus != null) {
                    itemIdentityStatusGetValue = itemIdentityStatus.getValue();
                }
            }
            if ((dirtyFlags & 0x8008000000001L) != 0) {
                LiveData<String> itemPercentageShareNomineeLabel2 = null;
                if (item != null) {
                    itemPercentageShareNomineeLabel2 = item.percentageShareNomineeLabel2;
                }
                updateLiveDataRegistration(39, itemPercentageShareNomineeLabel2);
                if (itemPercentageShareNomineeLabel2 != null) {
                    itemPercentageShareNomineeLabel2GetValue = itemPercentageShareNomineeLabel2.getValue();
                }
            }
            if ((dirtyFlags & 0x8020000000001L) != 0) {
                LiveData<Boolean> itemIsValidPan = null;
                if (item != null) {
                    itemIsValidPan = item.isValidPan;
                }
                updateLiveDataRegistration(41, itemIsValidPan);
                boolean itemIsValidPanGetValue = ViewDataBinding.safeUnbox(itemIsValidPan != null ? itemIsValidPan.getValue() : null);
                if ((dirtyFlags & 0x8020000000001L) != 0) {
                    if (itemIsValidPanGetValue) {
                        dirtyFlags |= 0x8000000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
                // Same rule as the nominee icon: the drawable is loaded with mboundView40's
                // context only when isValidPan is true, and left null otherwise.
                if (itemIsValidPanGetValue) {
                    itemIsValidPanEndIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView40.getContext(), R.drawable.ic_check_circle_green_24dp);
                }
            }
            if ((dirtyFlags & 0x8040000000001L) != 0) {
                LiveData<String> itemGuardianNameError = null;
                if (item != null) {
                    itemGuardianNameError = item.guardianNameError;
                }
                updateLiveDataRegistration(42, itemGuardianNameError);
                if (itemGuardianNameError != null) {
                    itemGuardianNameErrorGetValue = itemGuardianNameError.getValue();
                }
            }
            if ((dirtyFlags & 0x8080000000001L) != 0) {
                LiveData<Boolean> itemIsGuardianIdentityEditable = null;
                if (item != null) {
                    itemIsGuardianIdentityEditable = item.isGuardianIdentityEditable;
                }
                updateLiveDataRegistration(43, itemIsGuardianIdentityEditable);
                itemIsGuardianIdentityEditableGetValue = ViewDataBinding.safeUnbox(itemIsGuardianIdentityEditable != null ? itemIsGuardianIdentityEditable.getValue() : null);
            }
            if ((dirtyFlags & 0x8100000000001L) != 0) {
                LiveData<String> itemPercentageShareNominee3 = null;
                if (item != null) {
                    itemPercentageShareNominee3 = item.percentageShareNominee3;
                }
                updateLiveDataRegistration(44, itemPercentageShareNominee3);
                if (itemPercentageShareNominee3 != null) {
                    itemPercentageShareNominee3GetValue = itemPercentageShareNominee3.getValue();
                }
            }
            if ((dirtyFlags & 0x8200000000001L) != 0) {
                LiveData<Boolean> itemIsCheckSameNominee = null;
                if (item != null) {
                    itemIsCheckSameNominee = item.isCheckSameNominee;
                }
                updateLiveDataRegistration(45, itemIsCheckSameNominee);
                itemIsCheckSameNomineeGetValue = ViewDataBinding.safeUnbox(itemIsCheckSameNominee != null ? itemIsCheckSameNominee.getValue() : null);
                // Inverted as for the address box: a checked same-as-nominee box hides the
                // guardian address include.
                itemIsCheckSameNomineeViewGONEViewVISIBLE = itemIsCheckSameNomineeGetValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x8400000000001L) != 0) {
                LiveData<String> itemNomineePercentage1 = null;
                if (item != null) {
                    itemNomineePercentage1 = item.nomineePercentage1;
                }
                updateLiveDataRegistration(46, itemNomineePercentage1);
                if (itemNomineePercentage1 != null) {
                    itemNomineePercentage1GetValue = itemNomineePercentage1.getValue();
                }
            }
            if ((dirtyFlags & 0x8800000000001L) != 0) {
                LiveData<String> itemGuardianMobileError = null;
                if (item != null) {
                    itemGuardianMobileError = item.guardianMobileError;
                }
                updateLiveDataRegistration(47, itemGuardianMobileError);
                if (itemGuardianMobileError != null) {
                    itemGuardianMobileErrorGetValue = itemGuardianMobileError.getValue();
                }
            }
            if ((dirtyFlags & 0x9000000000001L) != 0) {
                LiveData<Boolean> itemIsCheckPercentage = null;
                if (item != null) {
                    itemIsCheckPercentage = item.isCheckPercentage;
                }
                updateLiveDataRegistration(48, itemIsCheckPercentage);
                itemIsCheckPercentageGetValue = ViewDataBinding.safeUnbox(itemIsCheckPercentage != null ? itemIsCheckPercentage.getValue() : null);
                // One flag both shows mboundView17 and checks radioPercentage, so the two stay in
                // step.
                itemIsCheckPercentageViewVISIBLEViewGONE = itemIsCheckPercentageGetValue ? View.VISIBLE : View.GONE;
            }
        }

        // flag 0x8000000000000L marks the first binding after invalidateAll()
        long initialBindingFlag = dirtyFlags & 0x8000000000000L;
        // The drawables below are chosen once per initial pass from
        // DIY.getInstance().isEspresso(). One set of resources is used when it returns true and
        // another when false, each loaded with the context of the view it is set on.
        if (initialBindingFlag != 0) {
            boolean isEspresso = DIY.getInstance().isEspresso();
            if (initialBindingFlag != 0) {
                if (isEspresso) {
                    dirtyFlags |= 0x200000000000000L;
                } else {
                    dirtyFlags |= 0x100000000000000L;
                }
            }
            checkboxAsAddressDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkboxAsAddress.getContext(), isEspresso ? R.drawable.espresso_check_uncheck : R.drawable.sk_check_uncheck);
            if (isEspresso) {
                radioDistibuteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(radioDistibute.getContext(), R.drawable.espresso_radio_check_uncheck);
            } else {
                radioDistibuteDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(radioDistibute.getContext(), R.drawable.sk_radio_check_uncheck);
            }
            if (isEspresso) {
                chkboxSameAsNomineeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(chkboxSameAsNominee.getContext(), R.drawable.espresso_check_uncheck);
            } else {
                chkboxSameAsNomineeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(chkboxSameAsNominee.getContext(), R.drawable.sk_check_uncheck);
            }
            if (isEspresso) {
                radioPercentageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(radioPercentage.getContext(), R.drawable.espresso_radio_check_uncheck);
            } else {
                radioPercentageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(radioPercentage.getContext(), R.drawable.sk_radio_check_uncheck);
            }
            if (isEspresso) {
                mboundView3Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.icon_add_nominee);
            } else {
                mboundView3Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.ic_sk_addmore);
            }
        }
        // The one-time setup runs only on a pass that carries bit 51, meaning the first pass and
        // the pass after each invalidateAll. Later passes reuse the listeners and drawables
        // attached here.
        if (initialBindingFlag != 0) {
            // Click and check listeners are the final callback objects built in the constructor.
            // They look up mItem or mEvent when fired, so they stay valid across setItem and
            // setEvent.
            this.cancel.setOnClickListener(this.mCallback62);
            adapters.BindingAdapters.setDrawable(this.checkboxAsAddress, checkboxAsAddressDrawable);
            // The checkbox gets the check-change callback with id 4, and chkboxSameAsNominee below
            // gets id 5. Both end in the event's onCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxAsAddress, this.mCallback64, null);
            adapters.BindingAdapters.setDrawable(this.chkboxSameAsNominee, chkboxSameAsNomineeDrawable);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkboxSameAsNominee, this.mCallback65, null);
            // Each text field gets its inverse listener here. From then on, typing reaches the
            // model through the listeners declared as fields of this class.
            adapters.BindingAdapters.setTextWatcher(this.editGaurdianIdentityNumber, null, editGaurdianIdentityNumberandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.editIdentityNumber, null, editIdentityNumberandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtGaurdianDob, null, edtGaurdianDobandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtGaurdianEmail, null, edtGaurdianEmailandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtGaurdianMobile, null, edtGaurdianMobileandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtGaurdianName, null, edtGaurdianNameandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtNomineeDob, null, edtNomineeDobandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtNomineeName, null, edtNomineeNameandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtPercentage, null, edtPercentageandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtPercentage2, null, edtPercentage2androidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtPercentage3, null, edtPercentage3androidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtPercentageEmail, null, edtPercentageEmailandroidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.edtPercentageMobile, null, edtPercentageMobileandroidTextAttrChanged);
            // The previous listener is passed as the old one. After the first pass mOldEventItem
            // already equals layoutNomineeAddressitem, so later initial passes do not add it to
            // the include a second time.
            ViewDataBinding.setBindingInverseListener(this.layoutNomineeAddress, mOldEventItem, layoutNomineeAddressitem);
            adapters.BindingAdapters.setTextWatcher(this.mboundView21, null, mboundView21androidTextAttrChanged);
            adapters.BindingAdapters.setTextWatcher(this.mboundView24, null, mboundView24androidTextAttrChanged);
            adapters.BindingAdapters.setDrawable(this.mboundView3, mboundView3Drawable);
            this.mboundView3.setOnClickListener(this.mCallback61);
            this.mboundView52.setOnClickListener(this.mCallback66);
            this.mboundView54.setOnClickListener(this.mCallback67);
            adapters.BindingAdapters.setDrawable(this.radioDistibute, radioDistibuteDrawable);
            adapters.BindingAdapters.setDrawable(this.radioPercentage, radioPercentageDrawable);
            // The radio group gets callback id 3, which forwards the checked id to
            // onRadioPercentageChange on the item.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radiogrppercetage, this.mCallback63, null);
        }
        // Every write below tests the same mask as the block that computed its value. A view is
        // therefore written only with a value read in this pass, never with a local still at its
        // default.
        if ((dirtyFlags & 0x8000000001001L) != 0) {
            this.cancel.setVisibility(itemIsEditModeViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(itemIsEditModeViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(itemIsEditModeViewVISIBLEViewGONE);
            this.mboundView53.setVisibility(itemIsEditModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8000000800001L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxAsAddress, itemIsCheckSameAddressGetValue);
            // The include is hidden through its root view. Its own bindings keep running through
            // executeBindingsOn at the end of the pass.
            this.layoutNomineeAddress.getRoot().setVisibility(itemIsCheckSameAddressViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8200000000001L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkboxSameAsNominee, itemIsCheckSameNomineeGetValue);
            this.layoutGaurdianAddress.getRoot().setVisibility(itemIsCheckSameNomineeViewGONEViewVISIBLE);
        }
        // The same hint string serves as the input's hint and as the text of mboundView39.
        if ((dirtyFlags & 0x8000000100001L) != 0) {
            this.editGaurdianIdentityNumber.setHint(itemGaurdianIdentificationNumberHintGetValue);
            adapters.BindingAdapters.setText(this.mboundView39, itemGaurdianIdentificationNumberHintGetValue);
        }
        // All eight person fields and radioDistibute are rewritten together whenever
        // selectedNominee changes, the item is replaced, or the initial pass runs.
        if ((dirtyFlags & 0x8002000000001L) != 0) {
            adapters.BindingAdapters.setText(this.editGaurdianIdentityNumber, itemSelectedNomineeGuardianIdentificationNumber);
            adapters.BindingAdapters.setText(this.editIdentityNumber, itemSelectedNomineeNomineeIdentificationNumber);
            adapters.BindingAdapters.setText(this.edtGaurdianEmail, itemSelectedNomineeGuardianEmail);
            adapters.BindingAdapters.setText(this.edtGaurdianMobile, itemSelectedNomineeGuardianMobile);
            adapters.BindingAdapters.setText(this.edtGaurdianName, itemSelectedNomineeGuardianName);
            adapters.BindingAdapters.setText(this.edtNomineeName, itemSelectedNomineeNomineeName);
            adapters.BindingAdapters.setText(this.edtPercentageEmail, itemSelectedNomineeNomineeEmail);
            adapters.BindingAdapters.setText(this.edtPercentageMobile, itemSelectedNomineeNomineeMobile);
            // radioDistibute follows distributeEqually from the detail, while radioPercentage
            // below follows the separate isCheckPercentage LiveData.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioDistibute, itemSelectedNomineeDistributeEqually);
        }
        if ((dirtyFlags & 0x8000001000001L) != 0) {
            this.editIdentityNumber.setHint(itemIdentificationNumberHintGetValue);
            adapters.BindingAdapters.setText(this.mboundView111, itemIdentificationNumberHintGetValue);
        }
        if ((dirtyFlags & 0x8000000000801L) != 0) {
            adapters.BindingAdapters.setText(this.edtGaurdianDob, itemGuardianDOBGetValue);
        }
        if ((dirtyFlags & 0x8000000000201L) != 0) {
            adapters.BindingAdapters.setText(this.edtNomineeDob, itemNomineeDOBGetValue);
        }
        if ((dirtyFlags & 0x8400000000001L) != 0) {
            adapters.BindingAdapters.setText(this.edtPercentage, itemNomineePercentage1GetValue);
        }
        if ((dirtyFlags & 0x8000400000001L) != 0) {
            adapters.BindingAdapters.setText(this.edtPercentage2, itemPercentageShareNominee2GetValue);
        }
        if ((dirtyFlags & 0x8100000000001L) != 0) {
            adapters.BindingAdapters.setText(this.edtPercentage3, itemPercentageShareNominee3GetValue);
        }
        if ((dirtyFlags & 0x8000000400001L) != 0) {
            this.gaurdianLayout.setVisibility(itemIsMinorViewVISIBLEViewGONE);
            this.txtDobMinnormsg.setVisibility(itemIsMinorViewVISIBLEViewGONE);
        }
        // Runs on the initial pass or after setItem. Both address includes get the same view model
        // through setVm, and the four spinners get their entry lists.
        if ((dirtyFlags & 0x8000000000001L) != 0) {
            this.layoutGaurdianAddress.setVm(item);
            this.layoutNomineeAddress.setVm(item);
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView10, itemIdentityProofList);
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView37, itemRelationshipList);
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView38, itemGuardianIdentityProofList);
            // mboundView9 and mboundView37 show the same relationship list but are bound to
            // different selections, relationStatus and gaudianRelationStatus.
            androidx.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.mboundView9, itemRelationshipList);
        }
        if ((dirtyFlags & 0x8000000000021L) != 0) {
            this.layoutGaurdianAddress.setItem(itemGaurdianAddressGetValue);
        }
        if ((dirtyFlags & 0x8000200000001L) != 0) {
            this.layoutNomineeAddress.setItem(itemNomineeAddressGetValue);
        }
        if ((dirtyFlags & 0x8004000000001L) != 0) {
            // The selection is pushed into the spinner, and the inverse listener is handed over
            // too, so later user selections flow back into identityStatus.
            Converter.bindSpinnerData(this.mboundView10, itemIdentityStatusGetValue, mboundView10selectedValueAttrChanged);
        }
        if ((dirtyFlags & 0x8001000000001L) != 0) {
            // The error message for each input layout goes through
            // CommonViewModel.setErrorMessage, so a null message is handled there.
            CommonViewModel.setErrorMessage(this.mboundView12, itemIdentificationNumberErrorGetValue);
        }
        if ((dirtyFlags & 0x8000080000001L) != 0) {
            // A null drawable removes the end icon, so the green check disappears once
            // isValidPanNominee turns false.
            this.mboundView12.setEndIconDrawable(itemIsValidPanNomineeEndIconDrawable);
        }
        // One flag switches error display for all 13 input layouts at once; none of them is
        // controlled separately.
        if ((dirtyFlags & 0x8000000008001L) != 0) {
            this.mboundView12.setErrorEnabled(itemSetErrorEnableGetValue);
            this.mboundView19.setErrorEnabled(itemSetErrorEnableGetValue);
            this.mboundView22.setErrorEnabled(itemSetErrorEnableGetValue);
            this.mboundView25.setErrorEnabled(itemSetErrorEnableGetValue);
            this.mboundView27.setErrorEnabled(itemSetErrorEnableGetValue);
            this.mboundView29.setErrorEnabled(itemSetErrorEnableGetValue);
            this.mboundView33.setErrorEnabled(itemSetErrorEnableGetValue);
            this.mboundView40.setErrorEnabled(itemSetErrorEnableGetValue);
            this.mboundView42.setErrorEnabled(itemSetErrorEnableGetValue);
            this.mboundView44.setErrorEnabled(itemSetErrorEnableGetValue);
            this.mboundView46.setErrorEnabled(itemSetErrorEnableGetValue);
            this.mboundView50.setErrorEnabled(itemSetErrorEnableGetValue);
            this.mboundView7.setErrorEnabled(itemSetErrorEnableGetValue);
        }
        if ((dirtyFlags & 0x9000000000001L) != 0) {
            this.mboundView17.setVisibility(itemIsCheckPercentageViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioPercentage, itemIsCheckPercentageGetValue);
        }
        // Both the label and the input for the second share are shown or hidden by
        // isNomineePercentage2.
        if ((dirtyFlags & 0x8000008000001L) != 0) {
            this.mboundView18.setVisibility(itemIsNomineePercentage2ViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(itemIsNomineePercentage2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8008000000001L) != 0) {
            adapters.BindingAdapters.setText(this.mboundView18, itemPercentageShareNomineeLabel2GetValue);
        }
        if ((dirtyFlags & 0x8000000002001L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView19, itemNomineePercentageError2GetValue);
        }
        // Both the label and the input for the third share are shown or hidden by
        // isNomineePercentage3.
        if ((dirtyFlags & 0x8000100000001L) != 0) {
            this.mboundView21.setVisibility(itemIsNomineePercentage3ViewVISIBLEViewGONE);
            this.mboundView22.setVisibility(itemIsNomineePercentage3ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8000000000401L) != 0) {
            adapters.BindingAdapters.setText(this.mboundView21, itemPercentageShareNomineeLabel3GetValue);
        }
        if ((dirtyFlags & 0x8000000010001L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView22, itemNomineePercentageError3GetValue);
        }
        // The current-share label and its input follow isNomineePercentage1.
        if ((dirtyFlags & 0x8000000080001L) != 0) {
            this.mboundView24.setVisibility(itemIsNomineePercentage1ViewVISIBLEViewGONE);
            this.mboundView25.setVisibility(itemIsNomineePercentage1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8000000004001L) != 0) {
            adapters.BindingAdapters.setText(this.mboundView24, itemPercentageShareNomineeLabelCurrentGetValue);
        }
        if ((dirtyFlags & 0x8000004000001L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView25, itemNomineePercentageErrorGetValue);
        }
        if ((dirtyFlags & 0x8000010000001L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView27, itemNomineeEmailErrorGetValue);
        }
        if ((dirtyFlags & 0x8000000020001L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView29, itemNomineeMobileErrorGetValue);
        }
        // mboundView3's visibility comes from showAddMore, and its text from addMaxCountLabel in
        // the next step.
        if ((dirtyFlags & 0x8000800000001L) != 0) {
            this.mboundView3.setVisibility(itemShowAddMoreViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8000020000001L) != 0) {
            adapters.BindingAdapters.setText(this.mboundView3, itemAddMaxCountLabelGetValue);
        }
        if ((dirtyFlags & 0x8000000200001L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView33, itemNomineeDobErrorGetValue);
        }
        if ((dirtyFlags & 0x8000000000003L) != 0) {
            // Like mboundView10, this spinner receives its stored selection and its inverse
            // listener, so a user selection is written back to gaudianRelationStatus.
            Converter.bindSpinnerData(this.mboundView37, itemGaudianRelationStatusGetValue, mboundView37selectedValueAttrChanged);
        }
        if ((dirtyFlags & 0x8080000000001L) != 0) {
            // The guardian identity spinner is enabled by isGuardianIdentityEditable. A null or
            // false value disables it.
            this.mboundView38.setEnabled(itemIsGuardianIdentityEditableGetValue);
        }
        if ((dirtyFlags & 0x8000000000011L) != 0) {
            Converter.bindSpinnerData(this.mboundView38, itemGardianIdentityStatusGetValue, mboundView38selectedValueAttrChanged);
        }
        if ((dirtyFlags & 0x8000040000001L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView40, itemGaurdianidentificationNumberErrorGetValue);
        }
        if ((dirtyFlags & 0x8020000000001L) != 0) {
            this.mboundView40.setEndIconDrawable(itemIsValidPanEndIconDrawable);
        }
        if ((dirtyFlags & 0x8040000000001L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView42, itemGuardianNameErrorGetValue);
        }
        if ((dirtyFlags & 0x8800000000001L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView44, itemGuardianMobileErrorGetValue);
        }
        if ((dirtyFlags & 0x8000000000081L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView46, itemGuardianEmailErrorGetValue);
        }
        if ((dirtyFlags & 0x8000000000009L) != 0) {
            adapters.BindingAdapters.setText(this.mboundView5, itemNomineeTitleGetValue);
        }
        if ((dirtyFlags & 0x8000002000001L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView50, itemGuardianDobErrorGetValue);
        }
        if ((dirtyFlags & 0x8000000000041L) != 0) {
            CommonViewModel.setErrorMessage(this.mboundView7, itemNomineeNameErrorGetValue);
        }
        // The nominee relation spinner is enabled by isEditable, independently of isEditMode.
        if ((dirtyFlags & 0x8000000000005L) != 0) {
            this.mboundView9.setEnabled(itemIsEditableGetValue);
        }
        if ((dirtyFlags & 0x8000000000101L) != 0) {
            Converter.bindSpinnerData(this.mboundView9, itemRelationStatusGetValue, mboundView9selectedValueAttrChanged);
        }
        // The listener just attached to the nominee address include is remembered, so the next
        // initial pass passes it as the old listener.
        if (initialBindingFlag != 0) {
            this.mOldEventItem = layoutNomineeAddressitem;
        }
        // The included bindings run at the end of every pass, whatever the mask held, so their own
        // pending changes are applied here.
        executeBindingsOn(mboundView11);
        executeBindingsOn(layoutNomineeAddress);
        executeBindingsOn(layoutGaurdianAddress);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;



        // Dispatches clicks by the source id given to each OnClickListener in the constructor: 1
        // is mboundView3, 2 is cancel, 6 is mboundView52 and 7 is mboundView54. mItem is read at
        // click time, so a click while no item is set does nothing, and no case handles ids 3 to
        // 5.
        switch(sourceId) {
            case 1: {
                // item.addMoreNominee()
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    // Calls addMoreNominee on the current item when the add-more TextView is
                    // clicked.
                    item.addMoreNominee();
                }
                break;
            }
            case 2: {
                // item.closeEditing()
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    // Calls closeEditing when the cancel view, which is visible only in edit mode,
                    // is clicked.
                    item.closeEditing();
                }
                break;
            }
            case 6: {
                // item.submitNomineeData()
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    // Calls submitNomineeData when mboundView52 is clicked. mboundView52 sits
                    // inside the area that isEditMode hides through mboundView53 or through its
                    // own layout.
                    item.submitNomineeData();
                }
                break;
            }
            case 7: {
                // item.finish()
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    // Calls finish on the item, not on an activity, when mboundView54 is clicked.
                    item.finish();
                }
                break;
            }
        }
    }
    /**
     * Handles the radio group callback, id 3, the only listener of this type. sourceId is not
     * checked, and the group and checked id are forwarded to onRadioPercentageChange unchanged.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.cynolin.uao.viewmodel.UAONomineeViewModel item = mItem;



        // Without an item the radio change is dropped. The button keeps its checked state until
        // the next pass writes isCheckPercentage or distributeEqually back.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onRadioPercentageChange(callbackArg_0, callbackArg_1);
        }
    }
    /**
     * Handles both checkbox callbacks. Id 4 is checkboxAsAddress and id 5 is chkboxSameAsNominee,
     * and both forward the button and its new state to onCheckedChanged on the event set through
     * setEvent.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged1(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // event
        com.cynolin.uao.mvvm.UIEvent.ResidentialDetailsEvent event = mEvent;



        // The two cases make the same call, so the handler must tell the boxes apart from the
        // CompoundButton it receives.
        switch(sourceId) {
            case 4: {
                // event != null
                boolean eventJavaLangObjectNull = false;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    // A null event drops the change, so checking a box before setEvent is called
                    // has no effect beyond the box itself.
                    event.onCheckedChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 5: {
                // event != null
                boolean eventJavaLangObjectNull = false;


                eventJavaLangObjectNull = (event) != (null);
                if (eventJavaLangObjectNull) {


                    event.onCheckedChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }
}
