/*
 * Abstract binding for a bond list row. It holds a card view and five text views, set once in the
 * constructor, plus a bondModel field that subclasses fill through setBondModel.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.ipo.model.BondModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class RowBondDashboardBinding extends ViewDataBinding {
    public final CardView cardView;
    public final CustomTextView textFifth;
    public final CustomTextView textFirst;
    public final CustomTextView textFourth;
    public final CustomTextView textSecond;
    public final CustomTextView textThird;
    public BondModel bondModel;

    /**
     * Parameters come as textFirst, cardView, then textSecond to textFifth; callers must pass them
     * in that order, which differs from the field declarations.
     */
    public RowBondDashboardBinding(Object bindingComponent, View root, CustomTextView textFirst, CardView cardView, CustomTextView textSecond, CustomTextView textThird, CustomTextView textFourth, CustomTextView textFifth) {
        super(bindingComponent, root, 0);
        this.textFirst = textFirst;
        this.cardView = cardView;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
    }

    public abstract void setBondModel(BondModel bondModel);
}
