/*
 * Binds a dialog frame that embeds a dialog_header layout and a dialog_footer layout as child
 * bindings, which are passed to ToolbarBinding. Invalidation, pending-binding checks, the
 * lifecycle owner and execution are all forwarded to the toolbar and content bindings. A change
 * reported by either child sets bit 0x1 or 0x2 in dirtyFlags, and invalidateAll sets 0x4. The
 * frame binds no values of its own: executeBindings clears its flags and runs the children's
 * bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renbevel.espressomobile.R;

public final class DialogWithHeaderFooterBinding extends ToolbarBinding  {

    // Included layouts and IDs of views without any bindings, mapped to an index within the data
    public static final ViewDataBinding.IncludedLayouts includes;

public static final SparseIntArray viewIds;

static {
        // There are five slots. Slots 0 and 1 come from binding tags and slot 2 from viewIds. The
        // two layouts included inside the view at slot 1 fill slots 3 and 4 as bindings of their
        // own.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(1, new String[] {"dialog_header", "dialog_footer"}, new int[] {3, 4}, new int[] {R.layout.dialog_header, R.layout.dialog_footer});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.dragaableView, 2);
    }

    public long dirtyFlags = -1L;

public DialogWithHeaderFooterBinding(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root,
        5, includes, viewIds));
}

private DialogWithHeaderFooterBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
  // Slot 3 is cast to BaseQuoteBinding and slot 4 to DialogFooterBinding2, so the included
  // layouts' bindings must be of those types.
  super(bindingComponent, root, (BaseQuoteBinding) binds[3], (DialogFooterBinding2) binds[4]);

        final View dragaableView = (View) binds[2]; // View id = R.id.dragaableView

    // Registers both children as contained bindings, so their rebind requests are routed through
    // this binding.
    setContainedBinding(toolbar);
    setContainedBinding(content);
    ((RelativeLayout) binds[0]).setTag(null);
    ((LinearLayout) binds[1]).setTag(null);
    setRootTag(root);
    invalidateAll();
}

public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer and local field 1 is the toolbar; any other id returns
        // false.
        switch(localFieldId) {
        case 0 :
                    return onChangeFooter((DialogFooterBinding2) object, fieldId);
        case 1 :
                    return onChangeToolbar((BaseQuoteBinding) object, fieldId);
        }
        return false;
}
private boolean onChangeFooter(DialogFooterBinding2 FooterObj, int fieldId) {

                // Only field id 0, the whole-object change, marks this binding dirty;
                // property-specific changes return false.
                if (fieldId == 0) {
        synchronized(this) {
                    dirtyFlags |= 0x1L;
        }
        return true;
        }
        return false;
}
private boolean onChangeToolbar(BaseQuoteBinding ToolbarObj, int fieldId) {

                if (fieldId == 0) {
        synchronized(this) {
                    dirtyFlags |= 0x2L;
        }
        return true;
        }
        return false;
}

@Override
public void invalidateAll() {
        synchronized(this) {
        // This is an assignment, not an OR, so any earlier child-change bits are replaced; the
        // children are invalidated directly below.
        dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        content.invalidateAll();
        requestRebind();
}

@Override
public boolean hasPendingBindings() {
        synchronized(this) {
        if (dirtyFlags != 0) {
        return true;
        }
        }
        // Pending work in either child also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
}

@Override
public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

@Override
public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so their rebinds follow the same lifecycle as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

@Override
public void executeBindings() {
        // The flags are read and cleared under the lock, then both child bindings are executed in
        // order.
        long dirtyFlags = 0;
        synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(content);
        }
        }
