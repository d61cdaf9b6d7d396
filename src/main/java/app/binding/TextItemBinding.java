/*
 * Binds a single text view inside a LinearLayout root and sets no data. mapBindings fills two
 * slots, the root in 0 and the text view in 1, and the text view goes to CustomTextBinding; the
 * flag methods only track a pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.cynolin.uao.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class TextItemBinding extends CustomTextBinding {
    
    /**
     * The one id maps the text view to slot 1, so the array needs 2 slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
    }
    
    public long dirtyFlags = -1L;
    
    public TextItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private TextItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (CustomTextView)bindings[1]); 
        ((LinearLayout)bindings[0]).setTag(null);    
        // Stores the binding on the root under its own tag key, so it can be fetched back from the
        // view.
        setRootTag(root);
        // Starts dirty and schedules the first pass, which only clears the flags.
        invalidateAll();    
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;    
        }
    }    

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags!= 0) {
                return true;    
            }   
        }   
        return false;    
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;    
        }   
        requestRebind();    
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;    
    }

    @Override  
    public final boolean setVariable(int variableId, Object boundField) {   
        return true;    
    }
}
