/*
 * Holds typed references to the views of one detail layout on top of ViewDataBinding: twenty-three
 * custom text views, two relative layouts, nine linear layouts and one image view. A concrete
 * subclass resolves these views and hands them to the single constructor. The constructor forwards
 * the binding component and root view to the library, then stores each view in a public final
 * field. Nothing here binds data; the subclass decides when and how values reach the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Abstract because ViewDataBinding leaves executeBindings, setVariable and the dirty-flag methods
 * to subclasses; this layer only fixes which views exist and what their types are.
 */
public abstract class BaseDetailBinding extends ViewDataBinding {
    /**
     * Fields are numbered by type, in the order the constructor receives them, not by position on
     * screen; match a field to its view through the code that constructs the binding.
     */
    public final CustomTextView textView1;
    public final RelativeLayout relativeLayout1;
    public final CustomTextView textView2;
    public final CustomTextView textView3;
    public final CustomTextView textView4;
    public final CustomTextView textView5;
    public final ImageView imageView;
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final RelativeLayout relativeLayout2;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final LinearLayout linearLayout8;
    public final LinearLayout linearLayout9;
    public final CustomTextView textView6;
    public final CustomTextView textView7;
    public final CustomTextView textView8;
    public final CustomTextView textView9;
    public final CustomTextView textView10;
    public final CustomTextView textView11;
    public final CustomTextView textView12;
    public final CustomTextView textView13;
    public final CustomTextView textView14;
    public final CustomTextView textView15;
    public final CustomTextView textView16;
    public final CustomTextView textView17;
    public final CustomTextView textView18;
    public final CustomTextView textView19;
    public final CustomTextView textView20;
    public final CustomTextView textView21;
    public final CustomTextView textView22;
    public final CustomTextView textView23;

    /**
     * Arguments are positional and many share a type, so swapping two text views still compiles
     * and puts values into the wrong view; keep the argument order identical to the field order
     * callers rely on.
     */
    public BaseDetailBinding(Object object, View view, CustomTextView textView1,
                             RelativeLayout relativeLayout1, CustomTextView textView2, CustomTextView textView3,
                             CustomTextView textView4, CustomTextView textView5, ImageView imageView,
                             LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
                             LinearLayout linearLayout4, RelativeLayout relativeLayout2, LinearLayout linearLayout5,
                             LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8,
                             LinearLayout linearLayout9, CustomTextView textView6, CustomTextView textView7,
                             CustomTextView textView8, CustomTextView textView9, CustomTextView textView10,
                             CustomTextView textView11, CustomTextView textView12, CustomTextView textView13,
                             CustomTextView textView14, CustomTextView textView15, CustomTextView textView16,
                             CustomTextView textView17, CustomTextView textView18, CustomTextView textView19,
                             CustomTextView textView20, CustomTextView textView21, CustomTextView textView22,
                             CustomTextView textView23) {
        // The third argument is the count of observable local fields; 0 means the binding
        // registers no field listeners, so the library has no field changes to report.
        super(object, view, 0);

        // Each view is stored exactly as given, null included, and the fields are final, so a
        // different view requires a new binding instance.
        this.textView1 = textView1;
        this.relativeLayout1 = relativeLayout1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.imageView = imageView;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.relativeLayout2 = relativeLayout2;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
    }
}
