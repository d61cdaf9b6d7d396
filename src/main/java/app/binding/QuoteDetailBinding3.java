/*
 * Binds a quote detail screen: an OHLC row, buy and sell buttons, a bar of icon containers, and
 * drag, LTP, buyers-sellers and fragment areas. The constructor maps 27 slots, hands twenty of the
 * views to QuoteDetailBindingBase and reads six more into locals. With no variables or
 * expressions, invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * dirty bit.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.genericmodule.customViews.CustomTextView;

public final class QuoteDetailBinding3 extends QuoteDetailBindingBase  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id map starts at slot 2. Slot 0 is the root, and slot 1 has no id entry, so
        // mapBindings fills it from the view's layout tag instead.
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.dragaableView, 2);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.frame_ltp, 3);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutBuyersSellers, 4);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.fragmentContainer, 5);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutOHLC, 6);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvOpen, 7);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvHigh, 8);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvLow, 9);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.tvClose, 10);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutBuySellButtons, 11);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.btnBuy, 12);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.btnSell, 13);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.layoutIcons, 14);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.detailQuoteContainer, 15);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.imgDetailQuote, 16);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.chartContainer, 17);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.imgChart, 18);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.alertContainer, 19);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.imgAlert, 20);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.optionChainContainer, 21);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.imgOptionChain, 22);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.watchlistContainer, 23);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.imgWatchlist, 24);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.moreContainer, 25);
        sViewsWithIds.put(com.renbevel.espressomobile.R.id.imgMore, 26);
    }

    public QuoteDetailBinding3(DataBindingComponent bindingComponent, View root) {
        // 27 slots in all: slots 0 and 1 come from the layout's tags, and slots 2 to 26 come from
        // the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private QuoteDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order, and many share a type (LinearLayout, ImageView,
        // CustomTextView), so swapping two compiles but wires the wrong view. For example, the
        // OHLC texts go in as slots 10, 8, 9 and 7, that is close, high, low and open.
        super(bindingComponent, root
            , (LinearLayout) bindings[19]
            , (RelativeLayout) bindings[0]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[13]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[15]
            , (ImageView) bindings[20]
            , (ImageView) bindings[16]
            , (ImageView) bindings[26]
            , (ImageView) bindings[22]
            , (ImageView) bindings[24]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[21]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[7]
            , (LinearLayout) bindings[23]
            );
        View dragaableView = (View) bindings[2];
        FrameLayout fragmentContainer = (FrameLayout) bindings[5];
        FrameLayout frameLtp = (FrameLayout) bindings[3];
        ImageView imgChart = (ImageView) bindings[18];
        LinearLayout layoutBuyersSellers = (LinearLayout) bindings[4];
        LinearLayout layoutOHLC = (LinearLayout) bindings[6];
        // The layout tags that let mapBindings find these two views are no longer needed once the
        // array is filled, so they are reset to null.
        this.rootLayout.setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        setRootTag(root);
        // Sets only bit 0, replacing the all-ones value from the field initializer, and asks for a
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist, so the id is not checked and true comes back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to run; the pass just clears the flag so hasPendingBindings
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
