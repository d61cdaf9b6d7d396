package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.LabeledCount;

import com.renbevel.genericmodule.customViews.CustomTextView;

import java.util.ArrayList;

/**
 * Views of the basket report footer: up to four actions, each an icon with a count and a label in a
 * layout that is hidden when the list is too short, and the more button.
 */
public abstract class DialogFooterBasketBinding extends ViewDataBinding {

    public final ImageView icon0;

    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final LinearLayout firstAction;

    public final LinearLayout secondAction;

    public final LinearLayout thirdAction;

    public final LinearLayout fourthAction;

    public final LinearLayout layout1;

    public final LinearLayout layout2;

    public final LinearLayout layout3;

    public final LinearLayout moreAction;

    public final CustomTextView label0;

    public final CustomTextView label1;

    public final CustomTextView label2;

    public final CustomTextView label3;

    public DialogFooterBasketBinding(Object bindingComponent, View root, ImageView icon0,
            ImageView icon1, ImageView icon2, ImageView icon3, LinearLayout firstAction,
            LinearLayout secondAction, LinearLayout thirdAction, LinearLayout fourthAction,
            LinearLayout layout1, LinearLayout layout2, LinearLayout layout3,
            LinearLayout moreAction, CustomTextView label0, CustomTextView label1,
            CustomTextView label2, CustomTextView label3) {
        super(bindingComponent, root, 0);
        this.icon0 = icon0;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.moreAction = moreAction;
        this.label0 = label0;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    /** The actions shown, each a label with a count. */
    public ArrayList<LabeledCount> items;

    public abstract void setItems(ArrayList<LabeledCount> items);
}
