/*
 * Fills a plan-detail row from a Brokerage: the market name, plus a title and a value text for
 * each of its first two groups. setItem and invalidateAll set a bit in mDirtyFlags and request a
 * rebind, and executeBindings later takes and clears the flags under the lock and recomputes every
 * text. The value text depends on DIY.getInstance().isEspresso(). When it is true, a title equal
 * to "Options" picks a per-order text and any other title a starred per-order text; when it is
 * false, a group of type "amount" picks a per-lot text and any other group a percent text. Extra
 * bits added to a local copy of the flags decide which strings get built.
 */
package com.cynolin.uao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynolin.uao.BR;
import com.cynolin.uao.DIY;
import com.cynolin.uao.model.Brokerage;

import java.util.List;

import adapters.BindingAdapters;
import ipo.ui.StringHelper;

public class LayoutPlanDetailItemBindingImpl extends LayoutPlanDetailItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Bit 0x1 marks a changed item and 0x2 a full invalidation; bits above 0x2 appear only in the
     * local copy used inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private LayoutPlanDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots 2 to 5 hold the two name/value pairs; slot 0 is the root LinearLayout and slot 1
        // the market text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.firstPlanName.setTag(null);
        this.firstPlanValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.secondPlanName.setTag(null);
        this.secondPlanValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public LayoutPlanDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 and leaves 0x1 for item changes; executeBindings tests the mask 0x3, so
                // either bit starts the full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id leaves variableSet false, so the caller learns that this binding has no
        // such variable.
        if (BR.item == variableId) {
            setItem((Brokerage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Brokerage Item) {
        // The field is written before the bit is set under the lock, so a pass that picks up the
        // bit also reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that arrives mid-pass sets
            // fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Brokerage item = mItem;
        String itemMarket = null;
        List<Brokerage.Group> itemGroups = null;
        Brokerage.Group itemGroups0 = null;
        Brokerage.Group itemGroups1 = null;
        String itemGroups0Title = null;
        String itemGroups1Title = null;
        String itemGroups0Type = null;
        String itemGroups1Type = null;
        String itemGroups0Value = null;
        String itemGroups1Value = null;
        boolean espresso = false;
        boolean itemGroups0TypeEqualsAmount = false;
        boolean itemGroups1TypeEqualsAmount = false;
        boolean itemGroups0TitleEqualsOptions = false;
        boolean itemGroups1TitleEqualsOptions = false;
        String itemGroups0ValuePercent = null;
        String itemGroups0ValuePerLot = null;
        String itemGroups0ValuePerOrder = null;
        String itemGroups0ValuePerOrderStar = null;
        String itemGroups1ValuePercent = null;
        String itemGroups1ValuePerLot = null;
        String itemGroups1ValuePerOrder = null;
        String itemGroups1ValuePerOrderStar = null;
        String firstPlanValueDefault = null;
        String firstPlanValueEspresso = null;
        String secondPlanValueDefault = null;
        String secondPlanValueEspresso = null;
        String firstPlanValueText = null;
        String secondPlanValueText = null;

        // Runs on either 0x1 or 0x2. Every later branch bit is added only inside this block, so
        // with no dirty bit nothing below changes a view.
        if ((dirtyFlags & 0x3L) != 0) {
            // 0x20/0x80 select the per-order texts, 0x10/0x40 the amount/percent texts
            espresso = DIY.getInstance().isEspresso();
            if (espresso) {
                dirtyFlags |= 0x20L | 0x80L;
            }
            else {
                dirtyFlags |= 0x10L | 0x40L;
            }

            // A null item leaves the market, the groups and the titles null. A non-null groups
            // list must hold at least two entries, because get(0) and get(1) are both called on
            // it.
            if (item != null) {
                itemMarket = item.getMarket();
                itemGroups = item.getGroups();
            }
            if (itemGroups != null) {
                itemGroups0 = itemGroups.get(0);
                itemGroups1 = itemGroups.get(1);
            }
            if (itemGroups0 != null) {
                itemGroups0Title = itemGroups0.getTitle();
            }
            if (itemGroups1 != null) {
                itemGroups1Title = itemGroups1.getTitle();
            }
        }
        // Reached only in the non-espresso case through bits 0x10 and 0x40. It re-reads the groups
        // from the item instead of reusing the earlier locals.
        if ((dirtyFlags & 0x50L) != 0) {
            if (item != null) {
                itemGroups = item.getGroups();
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (itemGroups != null) {
                    itemGroups0 = itemGroups.get(0);
                }
                if (itemGroups0 != null) {
                    itemGroups0Type = itemGroups0.getType();
                }
                // The match is exact and case-sensitive. A null type counts as not "amount" and so
                // requests the percent text through bit 0x4.
                itemGroups0TypeEqualsAmount = (itemGroups0Type != null) ? itemGroups0Type.equals("amount") : false;
                if (itemGroups0TypeEqualsAmount) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (itemGroups != null) {
                    itemGroups1 = itemGroups.get(1);
                }
                if (itemGroups1 != null) {
                    itemGroups1Type = itemGroups1.getType();
                }
                itemGroups1TypeEqualsAmount = (itemGroups1Type != null) ? itemGroups1Type.equals("amount") : false;
                if (itemGroups1TypeEqualsAmount) {
                    // Bit 0x800 requests the second group's per-lot text, and 0x400 its percent
                    // text.
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // Espresso case for the second group: the title "Options" sets 0x2000 for the per-order
        // text, and any other or null title sets 0x1000 for the starred text.
        if ((dirtyFlags & 0x80L) != 0) {
            itemGroups1TitleEqualsOptions = (itemGroups1Title != null) ? itemGroups1Title.equals("Options") : false;
            if (itemGroups1TitleEqualsOptions) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }
        // The same choice for the first group, with 0x200 for "Options" and 0x100 otherwise.
        if ((dirtyFlags & 0x20L) != 0) {
            itemGroups0TitleEqualsOptions = (itemGroups0Title != null) ? itemGroups0Title.equals("Options") : false;
            if (itemGroups0TitleEqualsOptions) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
        // 0x3f0c gathers every value-text request bit for both groups, so group values are fetched
        // only when some text needs them.
        if ((dirtyFlags & 0x3f0cL) != 0) {
            if (item != null) {
                itemGroups = item.getGroups();
            }
            if ((dirtyFlags & 0x30cL) != 0) {
                if (itemGroups != null) {
                    itemGroups0 = itemGroups.get(0);
                }
                if (itemGroups0 != null) {
                    itemGroups0Value = itemGroups0.getValue();
                }
                if ((dirtyFlags & 0x4L) != 0) {
                    itemGroups0ValuePercent = StringHelper.concat(itemGroups0Value, "%");
                }
                // The "Rs " prefix is shared by both per-order variants, so it is built once when
                // either 0x100 or 0x200 is set.
                if ((dirtyFlags & 0x300L) != 0) {
                    String rupeesValue = StringHelper.concat("Rs ", itemGroups0Value);
                    if ((dirtyFlags & 0x200L) != 0) {
                        itemGroups0ValuePerOrder = StringHelper.concat(rupeesValue, " per order");
                    }
                    if ((dirtyFlags & 0x100L) != 0) {
                        itemGroups0ValuePerOrderStar = StringHelper.concat(rupeesValue, " per order*");
                    }
                }
                if ((dirtyFlags & 0x8L) != 0) {
                    itemGroups0ValuePerLot = StringHelper.concat(StringHelper.concat("\u20b9", itemGroups0Value), "/Lot");
                }
            }
            // 0x3c00 covers the second group's four request bits: 0x400, 0x800, 0x1000 and 0x2000.
            if ((dirtyFlags & 0x3c00L) != 0) {
                if (itemGroups != null) {
                    itemGroups1 = itemGroups.get(1);
                }
                if (itemGroups1 != null) {
                    itemGroups1Value = itemGroups1.getValue();
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    itemGroups1ValuePerLot = StringHelper.concat(StringHelper.concat("\u20b9", itemGroups1Value), "/Lot");
                }
                if ((dirtyFlags & 0x3000L) != 0) {
                    String rupeesValue = StringHelper.concat("Rs ", itemGroups1Value);
                    if ((dirtyFlags & 0x1000L) != 0) {
                        itemGroups1ValuePerOrderStar = StringHelper.concat(rupeesValue, " per order*");
                    }
                    if ((dirtyFlags & 0x2000L) != 0) {
                        itemGroups1ValuePerOrder = StringHelper.concat(rupeesValue, " per order");
                    }
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    itemGroups1ValuePercent = StringHelper.concat(itemGroups1Value, "%");
                }
            }
        }
        // Each pick reads only the string that its own flag caused to be built; the other
        // candidate stays null and is not chosen.
        if ((dirtyFlags & 0x10L) != 0) {
            firstPlanValueDefault = itemGroups0TypeEqualsAmount ? itemGroups0ValuePerLot : itemGroups0ValuePercent;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            firstPlanValueEspresso = itemGroups0TitleEqualsOptions ? itemGroups0ValuePerOrder : itemGroups0ValuePerOrderStar;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            secondPlanValueDefault = itemGroups1TypeEqualsAmount ? itemGroups1ValuePerLot : itemGroups1ValuePercent;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            secondPlanValueEspresso = itemGroups1TitleEqualsOptions ? itemGroups1ValuePerOrder : itemGroups1ValuePerOrderStar;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Trace: with espresso true and a first group titled "Options" with value "20", bits
            // 0x20 and 0x200 are set, so firstPlanValueText is the text built from "Rs ", "20" and
            // " per order".
            firstPlanValueText = espresso ? firstPlanValueEspresso : firstPlanValueDefault;
            secondPlanValueText = espresso ? secondPlanValueEspresso : secondPlanValueDefault;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Titles and the market go to the views as read, so a null item or group passes null
            // to BindingAdapters.setText.
            BindingAdapters.setText(this.firstPlanName, itemGroups0Title);
            BindingAdapters.setText(this.firstPlanValue, firstPlanValueText);
            BindingAdapters.setText(this.mboundView1, itemMarket);
            BindingAdapters.setText(this.secondPlanName, itemGroups1Title);
            BindingAdapters.setText(this.secondPlanValue, secondPlanValueText);
        }
    }
}
