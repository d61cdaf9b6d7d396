/*
 * Holds a row layout's icon and two report-styled text views as final fields, set once by the
 * constructor so callers reach them without looking views up.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.FontTextViewReport;

public abstract class ReportRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FontTextViewReport primaryText;
    @NonNull
    public final FontTextViewReport secondaryText;

    public ReportRowBinding(Object _bindingComponent, View _root,
        ImageView icon, FontTextViewReport primaryText, FontTextViewReport secondaryText) {
        // Zero observable fields means no property change triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
