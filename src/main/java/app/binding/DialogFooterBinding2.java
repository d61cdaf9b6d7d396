/*
 * Holds the view references of the report dialog footer for a subclass to bind. There are five
 * action positions, each with an icon, a label and a layout, plus five outer action containers and
 * the chart link. The constructor only stores the views it is given and observes nothing. The
 * items field starts null, and setItems is left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.LabeledCount;

import com.renbevel.genericmodule.customViews.CustomTextView;

import java.util.ArrayList;

/**
 * Views of the report dialog footer: up to five actions, each an icon with a count and a label in a
 * layout that is hidden when the list is too short, and the chart link.
 */
public abstract class DialogFooterBinding2 extends ViewDataBinding {

    /**
     * The icon, layout and label fields are indexed 0 to 4, while the outer containers are named
     * first to fifth.
     */
    public final ImageView menuIcon0;

    public final ImageView menuIcon1;

    public final ImageView menuIcon2;

    public final ImageView menuIcon3;

    public final ImageView menuIcon4;

    /**
     * These five containers are fields separate from the menuLayout fields. This class does not
     * link either set to an index of items.
     */
    public final LinearLayout firstAction;

    public final LinearLayout secondAction;

    public final LinearLayout thirdAction;

    public final LinearLayout fourthAction;

    public final LinearLayout fifthAction;

    public final LinearLayout menuLayout0;

    public final LinearLayout menuLayout1;

    public final LinearLayout menuLayout2;

    public final LinearLayout menuLayout3;

    public final LinearLayout menuLayout4;

    public final CustomTextView menuLabel0;

    public final CustomTextView menuLabel1;

    public final CustomTextView menuLabel2;

    public final CustomTextView menuLabel3;

    public final CustomTextView menuLabel4;

    /**
     * The chart link is a separate field and is not one of the five action positions.
     */
    public final CustomTextView chartLink;

    public DialogFooterBinding2(Object bindingComponent, View root, ImageView menuIcon0,
            ImageView menuIcon1, ImageView menuIcon2, ImageView menuIcon3, ImageView menuIcon4,
            LinearLayout firstAction, LinearLayout secondAction, LinearLayout thirdAction,
            LinearLayout fourthAction, LinearLayout fifthAction, LinearLayout menuLayout0,
            LinearLayout menuLayout1, LinearLayout menuLayout2, LinearLayout menuLayout3,
            LinearLayout menuLayout4, CustomTextView menuLabel0, CustomTextView menuLabel1,
            CustomTextView menuLabel2, CustomTextView menuLabel3, CustomTextView menuLabel4,
            CustomTextView chartLink) {
        // Zero observed local fields: this footer registers no observable variables or included
        // bindings of its own.
        super(bindingComponent, root, 0);
        this.menuIcon0 = menuIcon0;
        this.menuIcon1 = menuIcon1;
        this.menuIcon2 = menuIcon2;
        this.menuIcon3 = menuIcon3;
        this.menuIcon4 = menuIcon4;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.menuLayout0 = menuLayout0;
        this.menuLayout1 = menuLayout1;
        this.menuLayout2 = menuLayout2;
        this.menuLayout3 = menuLayout3;
        this.menuLayout4 = menuLayout4;
        this.menuLabel0 = menuLabel0;
        this.menuLabel1 = menuLabel1;
        this.menuLabel2 = menuLabel2;
        this.menuLabel3 = menuLabel3;
        this.menuLabel4 = menuLabel4;
        this.chartLink = chartLink;
    }

    /** The actions shown, each a label with a count. */
    public ArrayList<LabeledCount> items;

    /**
     * The base class only declares the setter. How the list maps onto the five positions is up to
     * the subclass.
     */
    public abstract void setItems(ArrayList<LabeledCount> items);
}
