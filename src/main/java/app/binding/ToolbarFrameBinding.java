/*
 * Binds a layout whose root RelativeLayout holds an appBar view, a frame_container FrameLayout and
 * an included fragment_set_alert layout, and passes the included binding and appBar to
 * ItemHeaderBinding2. The included binding is registered with setContainedBinding, so
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on header as
 * well as on this binding. onFieldChange reacts only to local field 0 with field id 0 and sets bit
 * 1 of dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.renbevel.espressomobile.R;

public final class ToolbarFrameBinding extends ItemHeaderBinding2 {

    /**
     * Records one include under parent slot 0: the tag fragment_set_alert goes to slot 2 with
     * layout fragment_set_alert, so mapBindings builds that child binding there. The 4 is the
     * total slot count, matching the count given to mapBindings.
     */
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        includedLayouts =
            new IncludedLayouts(4);
        includedLayouts.setIncludes(0
            , new String[]{"fragment_set_alert"}
            , new int[]{2}
            , new int[]{R.layout.fragment_set_alert});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appBar, 1);
        // Slot 2 is taken by the include, so frame_container gets slot 3.
        viewIds.put(R.id.frame_container, 3);
    }

    public long dirtyFlags = -1L;

    public ToolbarFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private ToolbarFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FragmentSetAlertBinding) bindings[2], (View) bindings[1]);
        FrameLayout frameContainer = (FrameLayout) bindings[3];
        // Registers header as a child, so its changes reach this binding's onFieldChange.
        setContainedBinding(this.header);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Uses bit value 2 here and leaves bit value 1 for a change reported from header in
            // onFieldChange; hasPendingBindings only tests for nonzero, so either bit counts.
            dirtyFlags = 2;
        }
        // Invalidates the included binding too, so both are rebound.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in header also counts, so this returns true even when dirtyFlags is 0.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is tracked; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        FragmentSetAlertBinding changedBinding = (FragmentSetAlertBinding) object;
        // For example, localFieldId 0 with fieldId 0 takes dirtyFlags from 0 to 1 and returns
        // true, while fieldId 5 leaves it at 0 and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes with the same lifecycle as this one.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Clears this binding's flags before running the included binding's pass.
        executeBindingsOn(header);
    }
}
