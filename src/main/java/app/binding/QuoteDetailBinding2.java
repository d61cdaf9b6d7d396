/*
 * Shows nine price statistics of a FeedItem quote in text views: open, high, low, previous close,
 * year high and low, advance, decline and stable. When no quote is set, each shows "N/A".
 * setQuote, or setVariable with id 6, stores the quote, sets dirty bit 1 and requests a rebind;
 * invalidateAll sets bit 2. executeBindings snapshots and clears the flags; if either bit is set,
 * it reads the quote's getters and pushes all nine strings through BindingAdapters.setText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

import adapters.BindingAdapters;
import feed.FeedItem;

public final class QuoteDetailBinding2 extends BaseQuoteDetailBinding {
    /**
     * Indexes start at 11 because slots 0–10 are views with binding expressions, which mapBindings
     * finds by their binding tags rather than by id; the array size of 34 covers index 33.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dragaableView, 11);
        sViewsWithIds.put(R.id.frame_ltp, 12);
        sViewsWithIds.put(R.id.detailsLayout, 13);
        sViewsWithIds.put(R.id.openLayout, 14);
        sViewsWithIds.put(R.id.highLayout, 15);
        sViewsWithIds.put(R.id.layoutYearHigh, 16);
        sViewsWithIds.put(R.id.layoutAdvance, 17);
        sViewsWithIds.put(R.id.layoutStable, 18);
        sViewsWithIds.put(R.id.prevCloseLayout, 19);
        sViewsWithIds.put(R.id.lowLayout, 20);
        sViewsWithIds.put(R.id.layoutYearLow, 21);
        sViewsWithIds.put(R.id.layoutDecline, 22);
        sViewsWithIds.put(R.id.layoutIcons, 23);
        sViewsWithIds.put(R.id.detailQuoteContainer, 24);
        sViewsWithIds.put(R.id.imgDetailQuote, 25);
        sViewsWithIds.put(R.id.chartContainer, 26);
        sViewsWithIds.put(R.id.imgChart, 27);
        sViewsWithIds.put(R.id.alertContainer, 28);
        sViewsWithIds.put(R.id.imgAlert, 29);
        sViewsWithIds.put(R.id.optionChainContainer, 30);
        sViewsWithIds.put(R.id.imgOptionChain, 31);
        sViewsWithIds.put(R.id.moreContainer, 32);
        sViewsWithIds.put(R.id.imgMore, 33);
    }

    /**
     * Bit 1 means the quote changed and bit 2 means a full invalidation; the higher bits are added
     * only inside executeBindings, to choose between quote values and the "N/A" fallback.
     */
    public long mDirtyFlags = -1L;

    public QuoteDetailBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 34, null, sViewsWithIds));
    }

    private QuoteDetailBinding2(DataBindingComponent dataBindingComponent, View view, Object[] allBindings) {
        super(dataBindingComponent, view,
                (LinearLayout) allBindings[28],
                (RelativeLayout) allBindings[0],
                (LinearLayout) allBindings[26],
                (LinearLayout) allBindings[24],
                (ImageView) allBindings[29],
                (ImageView) allBindings[25],
                (ImageView) allBindings[33],
                (ImageView) allBindings[31],
                (LinearLayout) allBindings[32],
                (LinearLayout) allBindings[30],
                (CustomTextView) allBindings[5],
                (CustomTextView) allBindings[10],
                (CustomTextView) allBindings[3],
                (CustomTextView) allBindings[8],
                (CustomTextView) allBindings[2],
                (CustomTextView) allBindings[7],
                (CustomTextView) allBindings[6],
                (CustomTextView) allBindings[4],
                (CustomTextView) allBindings[9]);

        // The root, slot 1 and the nine value views carried binding tags used only for lookup;
        // each tag is cleared to null once the view is held.
        this.rootLayout.setTag(null);

        ((RelativeLayout) allBindings[1]).setTag(null);

        this.tvAdvance.setTag(null);

        this.tvDecline.setTag(null);

        this.tvHigh.setTag(null);

        this.tvLow.setTag(null);

        this.tvOpen.setTag(null);

        this.tvPrevClose.setTag(null);

        this.tvStable.setTag(null);

        this.tvYearHigh.setTag(null);

        this.tvYearLow.setTag(null);

        this.setRootTag(view);

        // The initial -1 is replaced by 2 here, so the first executeBindings sees bit 2 and fills
        // every view, showing "N/A" until a quote is set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if ((this.mDirtyFlags != 0L)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int object, Object localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean varSet = true;

        // Id 6 is the only variable; any other id returns false, and a value that is not a
        // FeedItem throws ClassCastException.
        if ((6 == variableId)) {
            setQuote(((FeedItem) variable));
        } else {
            varSet = false;
        }

        return varSet;
    }

    @Override
    public final void executeBindings() {

        long oldDirtyFlags;

        synchronized (this) {
            oldDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Reading the field once keeps the whole pass on a single quote even if setQuote replaces
        // it while this method runs.
        final FeedItem quote = this.quote;

        boolean hasQuote = false;

        // Without a quote every value falls back to "N/A"
        if ((oldDirtyFlags & 3L) != 0) {
            hasQuote = quote != null;

            if (hasQuote) {
                // With a quote, one branch bit per statistic is added so the getter reads below
                // run; without one, the alternate bits are added instead and no getter is called.
                // For example, after setQuote(item) the flags include 1, so hasQuote is true, and
                // 0x200 makes getYearHigh run.
                oldDirtyFlags = oldDirtyFlags | 8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x80000L;
            } else {
                oldDirtyFlags = oldDirtyFlags | 4L | 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L;
            }
        }

        String yearHigh = null;

        String stable = null;

        String high = null;

        String prevClose = null;

        String low = null;

        String open = null;

        String decline = null;

        String advance = null;

        String yearLow = null;

        // Each read also checks quote for null, so a null quote never reaches a getter.
        if ((oldDirtyFlags & 0x200L) != 0 && quote != null) {
            yearHigh = quote.getYearHigh();
        }

        if ((oldDirtyFlags & 0x20000L) != 0 && quote != null) {
            stable = quote.getStable();
        }

        if ((oldDirtyFlags & 0x800L) != 0 && quote != null) {
            high = quote.getHigh();
        }

        if ((oldDirtyFlags & 0x80000L) != 0 && quote != null) {
            prevClose = quote.getPrevClose();
        }

        if ((oldDirtyFlags & 8L) != 0 && quote != null) {
            low = quote.getLow();
        }

        if ((oldDirtyFlags & 0x2000L) != 0 && quote != null) {
            open = quote.getOpen();
        }

        if ((oldDirtyFlags & 0x80L) != 0 && quote != null) {
            decline = quote.getDecline();
        }

        if ((oldDirtyFlags & 0x8000L) != 0 && quote != null) {
            advance = quote.getAdvance();
        }

        if ((oldDirtyFlags & 0x20L) != 0 && quote != null) {
            yearLow = quote.getYearLow();
        }

        String lowText = null;

        String yearLowText = null;

        String declineText = null;

        String yearHighText = null;

        String highText = null;

        String openText = null;

        String advanceText = null;

        String stableText = null;

        String prevCloseText = null;

        // A missing quote yields "N/A"; a present quote whose getter returns null yields the text
        // "null" through String.valueOf. Example: a quote with high "125.40" gives highText
        // "125.40", while setQuote(null) makes all nine texts "N/A".
        if ((oldDirtyFlags & 3L) != 0) {
            lowText = String.valueOf(hasQuote ? low : "N/A");

            yearLowText = String.valueOf(hasQuote ? yearLow : "N/A");

            declineText = String.valueOf(hasQuote ? decline : "N/A");

            yearHighText = String.valueOf(hasQuote ? yearHigh : "N/A");

            highText = String.valueOf(hasQuote ? high : "N/A");

            openText = String.valueOf(hasQuote ? open : "N/A");

            advanceText = String.valueOf(hasQuote ? advance : "N/A");

            stableText = String.valueOf(hasQuote ? stable : "N/A");

            prevCloseText = String.valueOf(hasQuote ? prevClose : "N/A");
        }

        // Setting data to appropriate view
        if ((oldDirtyFlags & 3L) != 0) {
            BindingAdapters.setText(tvAdvance, advanceText);
            BindingAdapters.setText(tvDecline, declineText);
            BindingAdapters.setText(this.tvHigh, highText);
            BindingAdapters.setText(tvLow, lowText);
            BindingAdapters.setText(tvOpen, openText);
            BindingAdapters.setText(tvPrevClose, prevCloseText);
            BindingAdapters.setText(tvStable, stableText);
            BindingAdapters.setText(tvYearHigh, yearHighText);
            BindingAdapters.setText(tvYearLow, yearLowText);
        }
    }

    @Override
    public final void setQuote(FeedItem quote) {
        this.quote = quote;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(6);

        super.requestRebind();
    }
}
