/*
 * Binds a carousel layout's RecyclerView, layoutDots LinearLayout and ivClose ImageView to the
 * fields of RecyclerListBinding. mapBindings fills a 4-slot array from the root, with the root
 * RelativeLayout in slot 0 and the viewIds entries in slots 1 to 3, and the private constructor
 * hands these to the superclass. dirtyFlags is set to 1 by invalidateAll, cleared by
 * executeBindings and read under the lock by hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;

public final class CarouselBinding extends RecyclerListBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.recyclerView, 1);
        // This id comes from a different R class than the other two, but slot 2 must still hold an
        // ImageView for the cast in the private constructor.
        viewIds.put(com.cynolin.uao.R.id.ivClose, 2);
        viewIds.put(R.id.layoutDots, 3);
    }

    public long dirtyFlags = -1L;

    public CarouselBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is slot 3 plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private CarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super (bindingComponent, root
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[1]
          );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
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
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
