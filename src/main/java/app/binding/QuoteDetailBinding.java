/*
 * Binds a quote detail screen, and it is the only binding in this package that keeps data:
 * setVariable and setScrip store an IScrip in the inherited scrip field. The constructor maps
 * twenty-one slots, passes sixteen views to DetailQuoteBinding, clears the tag on the
 * RelativeLayout in slot 0, registers on the root and marks itself dirty with 0x4. executeBindings
 * only clears the flags, so this class never writes a stored scrip to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import feed.FeedItem;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

public final class QuoteDetailBinding extends DetailQuoteBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.scripNameLayout, 1);
        viewIdMap.put(R.id.tvScripName, 2);
        viewIdMap.put(R.id.imgDropDown, 3);
        viewIdMap.put(R.id.tvExchange, 4);
        viewIdMap.put(R.id.tvContractDate, 5);
        viewIdMap.put(R.id.layoutPrice, 6);
        viewIdMap.put(R.id.tvPrice, 7);
        viewIdMap.put(R.id.tvPriceChange, 8);
        viewIdMap.put(R.id.InCashLayout, 9);
        viewIdMap.put(R.id.labelInCash, 10);
        viewIdMap.put(R.id.inCashLTP, 11);
        viewIdMap.put(R.id.inCashPriceChange, 12);
        viewIdMap.put(R.id.lastTimeTxtView, 13);
        viewIdMap.put(R.id.layoutActionButtons, 14);
        viewIdMap.put(R.id.btnBuy, 15);
        viewIdMap.put(R.id.btnSell, 16);
        viewIdMap.put(R.id.btnAddMW, 17);
        viewIdMap.put(R.id.btnPriceAlert, 18);
        viewIdMap.put(R.id.detailQuoteContainer, 19);
        viewIdMap.put(R.id.rvDqTabs, 20);
    }

    public QuoteDetailBinding(final DataBindingComponent bindingComponent,
                              final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, viewIdMap));
    }

    // Views are mapped once and handed to the super constructor
    private QuoteDetailBinding(final DataBindingComponent bindingComponent,
                               final View root,
                               final Object[] bindings) {
        // Slots 1, 6, 10 and 19 are mapped but not passed on. The other slots are ordered by the
        // parent's parameters, starting with the RelativeLayout in slot 9.
        super(bindingComponent, root, (RelativeLayout) bindings[9],
                (ImageView) bindings[17], (ImageView) bindings[15]
                , (ImageView) bindings[18], (ImageView) bindings[16]
                , (ImageView) bindings[3], (CustomTextView) bindings[11]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[13], (LinearLayout) bindings[14]
                , (RecyclerView) bindings[20]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[4], (CustomTextView) bindings[7]
                , (CustomTextView) bindings[8], (CustomTextView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work. This is 0x4 rather than the 1 used
                // elsewhere, but hasPendingBindings only checks for nonzero.
                dirtyFlags = 0x4L;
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
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Variable 8 holds the scrip; variable 6 is accepted as a feed item but not stored
        if (8 == variableId) {
            // An object of the wrong type throws ClassCastException, while null is stored as it
            // is. For example, setVariable(8, s) stores s and returns true, and setVariable(3, x)
            // returns false.
            scrip = (IScrip) variable;
        }
        else if (6 == variableId) {
            // The cast still checks the type, so a non-FeedItem object throws even though the
            // value is then dropped.
            FeedItem feedItem = (FeedItem) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setScrip(final IScrip scrip) {
        // Stores the scrip without calling invalidateAll, so this call does not request a rebind.
        this.scrip = scrip;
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
