/*
 * Binds a market depth layout with five levels. Each level n from 1 to 5 has six text views
 * (buyers, bQty, bidPrice, offerPrice, sQty, sellers), and the layout adds totalBuyQty,
 * totalSellQty and tvLastUpdatedTime; all of them go into ReportTextBinding fields. mapBindings
 * fills a 34-slot array from the root. Slot 0 is the root LinearLayout, viewIds puts level n's
 * views in slots 6(n-1)+1 to 6(n-1)+6, and the totals and time take slots 31 to 33. The dirtyFlags
 * cycle follows, with nothing written to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class MarketDepthBinding extends ReportTextBinding {

    /**
     * Slots use a stride of six per level. For example, level 3's bidPrice is 6*2 + 3 = 15, and
     * the constructor must read that same index.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.buyers1, 1);
        viewIds.put(R.id.bQty1, 2);
        viewIds.put(R.id.bidPrice1, 3);
        viewIds.put(R.id.offerPrice1, 4);
        viewIds.put(R.id.sQty1, 5);
        viewIds.put(R.id.sellers1, 6);
        viewIds.put(R.id.buyers2, 7);
        viewIds.put(R.id.bQty2, 8);
        viewIds.put(R.id.bidPrice2, 9);
        viewIds.put(R.id.offerPrice2, 10);
        viewIds.put(R.id.sQty2, 11);
        viewIds.put(R.id.sellers2, 12);
        viewIds.put(R.id.buyers3, 13);
        viewIds.put(R.id.bQty3, 14);
        viewIds.put(R.id.bidPrice3, 15);
        viewIds.put(R.id.offerPrice3, 16);
        viewIds.put(R.id.sQty3, 17);
        viewIds.put(R.id.sellers3, 18);
        viewIds.put(R.id.buyers4, 19);
        viewIds.put(R.id.bQty4, 20);
        viewIds.put(R.id.bidPrice4, 21);
        viewIds.put(R.id.offerPrice4, 22);
        viewIds.put(R.id.sQty4, 23);
        viewIds.put(R.id.sellers4, 24);
        viewIds.put(R.id.buyers5, 25);
        viewIds.put(R.id.bQty5, 26);
        viewIds.put(R.id.bidPrice5, 27);
        viewIds.put(R.id.offerPrice5, 28);
        viewIds.put(R.id.sQty5, 29);
        viewIds.put(R.id.sellers5, 30);
        viewIds.put(R.id.totalBuyQty, 31);
        viewIds.put(R.id.totalSellQty, 32);
        viewIds.put(R.id.tvLastUpdatedTime, 33);
    }

    public long dirtyFlags = -1L;

    public MarketDepthBinding(DataBindingComponent bindingComponent, View root) {
        // 34 is the highest slot, 33, plus one for the root; adding a view needs a new viewIds
        // entry and a higher count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, viewIds));
    }

    private MarketDepthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by column across levels, not by slot. bQty for levels 1 to 5 comes
        // from slots 2, 8, 14, 20 and 26, then bidPrice from 3, 9, 15, 21, 27, then buyers from 1,
        // 7, 13, 19, 25. The root LinearLayout follows, then offerPrice, sQty and sellers, then
        // slots 31 to 33. This order must match the superclass parameters one for one.
        super (bindingComponent, root
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[20]
            , (CustomTextView) bindings[26]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[21]
            , (CustomTextView) bindings[27]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[13]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[25]
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[16]
            , (CustomTextView) bindings[22]
            , (CustomTextView) bindings[28]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[17]
            , (CustomTextView) bindings[23]
            , (CustomTextView) bindings[29]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[18]
            , (CustomTextView) bindings[24]
            , (CustomTextView) bindings[30]
            , (CustomTextView) bindings[31]
            , (CustomTextView) bindings[32]
            , (CustomTextView) bindings[33]
          );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind, so the constructor ends with one pending
        // pass.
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
        // Returns true for any id, although no variable is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag under the lock; no view text is set here.
            dirtyFlags = 0;
        }
    }
}
