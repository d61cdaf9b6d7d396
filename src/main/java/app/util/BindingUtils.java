package app.util;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.model.LabeledCount;

/**
 * Binding helpers of the action menus: each slot shows an entry's icon and name.
 */
public final class BindingUtils {
    /**
     * A slot past the end of the list gets -1, and shows no icon.
     */
    public static void setIconResource(ImageView view, int drawableRes) {
        if (drawableRes > 0) {
            view.setImageResource(drawableRes);
        } else {
            view.setImageDrawable(null);
        }
    }

    public static void setIndicatorIcon(ImageView view, int drawableRes) {
        setIconResource(view, drawableRes);
    }

    /**
     * Shows the name of the entry at index; a slot past the end of the list is left empty.
     */
    public static void setItemLabel(TextView view, List<LabeledCount> items, int index) {
        view.setText(items != null && index < items.size() ? items.get(index).name : "");
    }
}
