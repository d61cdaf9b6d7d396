/*
 * Binds a notification row. The constructor maps six view slots and passes all six to
 * RowNotificationListBinding, which stores them in its fields. It then registers on the root and
 * marks itself dirty. dirtyFlags goes to 1 on invalidateAll and back to 0 in executeBindings,
 * which writes nothing to the views, and no variable or field change is acted on.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.customViews.FontTextView;

public final class NotificationItemBinding extends RowNotificationListBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.tvMessage, 1);
        viewIdMap.put(R.id.tvDate, 2);
        viewIdMap.put(R.id.txtNotificationType, 3);
        viewIdMap.put(R.id.ibDelete, 4);
        viewIdMap.put(R.id.viewDivider, 5);
    }

    public NotificationItemBinding(final DataBindingComponent bindingComponent,
                                   final View root) {
        // Six slots: slot 0 plus the five ids in viewIdMap, numbered 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    // Views are mapped once and handed to the super constructor
    private NotificationItemBinding(final DataBindingComponent bindingComponent,
                                    final View root,
                                    final Object[] bindings) {
        // The order follows the parent constructor's parameters, not the slot numbers. ibDelete
        // (slot 4) comes before the container in slot 0, and tvDate (slot 2) comes before
        // tvMessage (slot 1). Each cast must match the view type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, (ImageButton) bindings[4], (LinearLayout) bindings[0]
        , (FontTextView) bindings[2], (FontTextView) bindings[1]
        , (CustomTextView) bindings[3],
                (View) bindings[5]);
        // rowContainer is slot 0 assigned by the super constructor, so it is only valid after super
        // returns.
        rowContainer.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        // Asks the framework to run executeBindings later; until that happens, hasPendingBindings
        // returns true.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Accepts every variable id without storing anything, so a caller cannot tell an unknown
        // id from a handled one.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
