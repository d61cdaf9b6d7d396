/*
 * Holds final references to the set-alert screen views, each stored once by the constructor from a
 * subclass that builds the layout. The base class gets zero observable fields, so nothing here
 * rebinds when data changes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomRadioButton;
import com.renbevel.genericmodule.customViews.CustomTextView;

/**
 * Views of the set-alert screen: the scrip and its exchange, the price above and below with their
 * messages, the events to alert on, the channels, and the save button.
 */
public abstract class FragmentSetAlertBinding extends ViewDataBinding {

    public final CustomTextView btnAddScrip;

    public final ImageView btnEditGreaterMssg;

    public final ImageView btnEditLesserMssg;

    public final CustomTextView btnSave;

    public final CustomCheckbox chb52weekHigh;

    public final CustomCheckbox chb52weekLow;

    public final CustomCheckbox chbBoardMeetings;

    public final CustomCheckbox chbCorporateAnnouncement;

    public final CustomCheckbox chbEmail;

    /**
     * Typed as a checkbox despite its layout-style name, so only checkbox and View methods are
     * available on it.
     */
    public final CustomCheckbox optionLayout;

    public final CustomCheckbox chbResults;

    public final CustomCheckbox chbSms;

    /**
     * Below comes before above in the parameter order, the reverse of the greater-then-lesser
     * order used for the message buttons and price layouts. Passing the two price inputs in that
     * order would bind them backwards.
     */
    public final CustomEdittext edtPriceBelow;

    public final CustomEdittext edtPriceAbove;

    public final CustomTextView labelSetNotification;

    public final RelativeLayout llGreaterPrice;

    public final RelativeLayout llLesserPrice;

    public final RelativeLayout layoutConditions;

    public final RelativeLayout llNotification2;

    public final RelativeLayout layoutAlert;

    /**
     * Both this field and headerLayout are typed as radio buttons, not layouts.
     */
    public final CustomRadioButton footerLayout;

    public final CustomRadioButton headerLayout;

    /**
     * Twenty-two views follow the root, among them eight checkboxes and five relative layouts that
     * share a type. Position alone ties each argument to its field, so a swap between same-typed
     * views compiles and binds the wrong one.
     */
    public FragmentSetAlertBinding(Object bindingComponent, View root, CustomTextView btnAddScrip,
            ImageView btnEditGreaterMssg, ImageView btnEditLesserMssg, CustomTextView btnSave,
            CustomCheckbox chb52weekHigh, CustomCheckbox chb52weekLow,
            CustomCheckbox chbBoardMeetings, CustomCheckbox chbCorporateAnnouncement,
            CustomCheckbox chbEmail, CustomCheckbox optionLayout, CustomCheckbox chbResults,
            CustomCheckbox chbSms, CustomEdittext edtPriceBelow, CustomEdittext edtPriceAbove,
            CustomTextView labelSetNotification, RelativeLayout llGreaterPrice,
            RelativeLayout llLesserPrice, RelativeLayout layoutConditions,
            RelativeLayout llNotification2, RelativeLayout layoutAlert,
            CustomRadioButton footerLayout, CustomRadioButton headerLayout) {
        super(bindingComponent, root, 0);
        this.btnAddScrip = btnAddScrip;
        this.btnEditGreaterMssg = btnEditGreaterMssg;
        this.btnEditLesserMssg = btnEditLesserMssg;
        this.btnSave = btnSave;
        this.chb52weekHigh = chb52weekHigh;
        this.chb52weekLow = chb52weekLow;
        this.chbBoardMeetings = chbBoardMeetings;
        this.chbCorporateAnnouncement = chbCorporateAnnouncement;
        this.chbEmail = chbEmail;
        this.optionLayout = optionLayout;
        this.chbResults = chbResults;
        this.chbSms = chbSms;
        this.edtPriceBelow = edtPriceBelow;
        this.edtPriceAbove = edtPriceAbove;
        this.labelSetNotification = labelSetNotification;
        this.llGreaterPrice = llGreaterPrice;
        this.llLesserPrice = llLesserPrice;
        this.layoutConditions = layoutConditions;
        this.llNotification2 = llNotification2;
        this.layoutAlert = layoutAlert;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
    }
}
