/*
 * Binds a Product to a plan card. The card shows its name, a checkbox that mirrors its selected
 * flag, the cash brokerage's market label, and a title plus a rate line for each of four groups
 * taken from the product's first two brokerages. setItem and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes those bits, expands them into derived bits that
 * record which text form each rate view needs, builds only the strings those bits ask for, and
 * writes the bound views. The espresso flag from DIY.getInstance() chooses per-order texts keyed
 * on group titles; otherwise group types choose a percent or per-lot form, and colors follow the
 * selected flag.
 */
package com.cynolin.uao.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.cynolin.uao.BR;
import com.cynolin.uao.DIY;
import com.cynolin.uao.R;
import com.cynolin.uao.model.Brokerage;
import com.cynolin.uao.model.Product;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import compat.BindingUtils;
import ipo.ui.StringHelper;

import java.util.List;

/**
 * The view fields it writes through `this.` come from LayoutBrokeragePlanItemBinding via the super
 * constructor. This subclass adds the expression logic and keeps mboundView1, which the base does
 * not receive.
 */
public class LayoutBrokeragePlanItemBindingImpl extends LayoutBrokeragePlanItemBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These two views have an id but no expression. Registering them puts them in slots 16 and
        // 17 of the bindings array, so they reach the super constructor as its two LinearLayout
        // arguments.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.product_layout, 16);
        sViewsWithIds.put(R.id.header_layout, 17);
    }

    // views
    private final android.widget.TextView mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener productCheckCheckedChanged = new InverseBindingListener() {
        // Runs from the checkbox's checked-changed hook, which is installed at the end of
        // executeBindings. It copies the new checked state into the current item and does nothing
        // when no item is bound. No dirty bit is set here, so this alone causes no rebind.
        @Override
        public void onChange() {
            // Inverse of item.selected
            boolean itemSelected = productCheck.isChecked();
            // Reads mItem once so the null check and the write use the same reference.
            Product item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setSelected(itemSelected);
            }
        }
    };
    /**
     * Pending-change bits: 0x1 means the item was replaced and 0x2 means a full invalidate.
     * executeBindings ORs higher derived bits only into its local copy. The field starts at -1, so
     * everything reads as pending until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutBrokeragePlanItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 18 slots: indices 0 to 15 hold the tagged views that have expressions,
        // and 16 and 17 hold the id-only layouts from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private LayoutBrokeragePlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base that no observable local fields are tracked, which is why
        // onFieldChange has nothing to do. The casts follow the base constructor's parameter
        // order, not slot order.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[2]
        );
        // Removes the placeholder tags that mapBindings read to locate each view.
        this.bodyLayout.setTag(null);
        this.cashDelivery.setTag(null);
        this.cashDeliveryPer.setTag(null);
        this.cashIntraday.setTag(null);
        this.cashIntradayPer.setTag(null);
        this.cashText.setTag(null);
        this.fnoFuture.setTag(null);
        this.fnoFuturePer.setTag(null);
        this.fnoOption.setTag(null);
        this.fnoOptionAmount.setTag(null);
        this.fnoText.setTag(null);
        this.learnMore.setTag(null);
        // mboundView1 shows the product name and is held only in this class.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.permonthText.setTag(null);
        this.productCheck.setTag(null);
        this.segmentAmount.setTag(null);
        // Stores this binding on the root view, then schedules the first full bind with
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites instead of ORing, so a pending 0x1 is dropped. That loses nothing: 0x2 alone
     * makes executeBindings recompute everything that 0x1 would, and it also reinstalls the
     * checkbox listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits are checked, since the layout has no included child
        // bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point. Only BR.item is accepted; any other id returns false and leaves state
     * untouched. A non-Product value for BR.item fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.cynolin.uao.model.Product) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(com.cynolin.uao.model.Product item) {
        // The item is stored before the bit is set under the lock, so executeBindings, which reads
        // mItem after taking the same lock, sees the new item.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that BR.item changed, then schedules executeBindings. A
        // null item binds null texts and an unchecked box.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock. A change that arrives during the bind sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Product item = mItem;
        // Either 0x1 (item set) or 0x2 (full invalidate) means every item-derived value must be
        // recomputed.
        long itemDirty = 0x3L & dirtyFlags;
        int learnMoreColor;
        Drawable learnMoreBackground;
        Brokerage cashBrokerage;
        Brokerage.Group intradayGroup;
        Brokerage.Group deliveryGroup;
        int segmentAmountColor;
        int titleColor;
        int permonthTextColor;
        int fnoTextColor;
        boolean espresso;
        boolean selected;
        int fnoOptionColor;
        Brokerage.Group optionGroup;
        int cashDeliveryColor;
        int fnoOptionAmountColor;
        String name;
        String deliveryTitle;
        Brokerage fnoBrokerage;
        int fnoFuturePerColor;
        List<Brokerage> brokerages;
        int fnoFutureColor;
        List<Brokerage.Group> cashGroups;
        int cashTextColor;
        String market;
        Brokerage.Group futureGroup;
        List<Brokerage.Group> fnoGroups;
        int cashIntradayPerColor;
        String optionTitle;
        int cashIntradayColor;
        String futureTitle;
        String intradayTitle;
        int cashDeliveryPerColor;
        if (itemDirty != 0) {
            // Espresso mode is read on each item-level rebind, not observed. A later change to it
            // shows only after the next setItem or invalidateAll.
            espresso = DIY.getInstance().isEspresso();
            if (itemDirty != 0) {
                // In espresso mode the four title bits are set: future 0x20, delivery 0x2000,
                // intraday 0x2000000000 and option 0x20000000000; these lead to per-order texts.
                // Otherwise the four type bits 0x10, 0x1000, 0x1000000000 and 0x10000000000 lead
                // to percent or per-lot texts. Only one of the two sets is on in any pass.
                if (espresso) {
                    dirtyFlags |= 0x20L | 0x2000L | 0x2000000000L | 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10L | 0x1000L | 0x1000000000L | 0x10000000000L;
                }
            }
            if (item != null) {
                brokerages = item.getBrokerages();
                selected = item.isSelected();
                name = item.getName();
            } else {
                brokerages = null;
                selected = false;
                name = null;
            }
            if ((0x3L & dirtyFlags) != 0) {
                if (selected) {
                    dirtyFlags |= 0x80L | 0x800L | 0x8000L | 0x80000L | 0x800000L | 0x2000000L | 0x20000000L
                            | 0x200000000L | 0x800000000L | 0x8000000000L | 0x80000000000L | 0x200000000000L
                            | 0x2000000000000L | 0x8000000000000L | 36028797018963968L;
                } else {
                    dirtyFlags |= 0x40L | 0x400L | 0x4000L | 0x40000L | 0x400000L | 0x1000000L | 0x10000000L
                            | 0x100000000L | 0x400000000L | 0x4000000000L | 0x40000000000L | 0x100000000000L
                            | 0x1000000000000L | 0x4000000000000L | 18014398509481984L;
                }
            }
            // Entry 0 is used as cashBrokerage and entry 1 as fnoBrokerage, so a non-null list
            // needs at least two entries; get on a shorter list throws before any view is written.
            if (brokerages != null) {
                cashBrokerage = brokerages.get(0);
                fnoBrokerage = brokerages.get(1);
            } else {
                cashBrokerage = null;
                fnoBrokerage = null;
            }
            // Each color is resolved with getColorFromResource against that view's context. When
            // selected, headings (name, permonthText, fnoText, cashText, learnMore) use white and
            // group titles and rates use uao_product_unselected_top. When not selected they use
            // uao_edit_text_color, except the name (uao_textinput_title) and segmentAmount
            // (uao_green).
            cashIntradayColor = getColorFromResource(cashIntraday,
                    selected ? R.color.uao_product_unselected_top : R.color.uao_edit_text_color);
            segmentAmountColor = getColorFromResource(segmentAmount,
                    selected ? R.color.uao_product_unselected_top : R.color.uao_green);
            titleColor = getColorFromResource(mboundView1,
                    selected ? R.color.white : R.color.uao_textinput_title);
            permonthTextColor = getColorFromResource(permonthText,
                    selected ? R.color.white : R.color.uao_edit_text_color);
            cashIntradayPerColor = getColorFromResource(cashIntradayPer,
                    selected ? R.color.uao_product_unselected_top : R.color.uao_edit_text_color);
            cashDeliveryPerColor = getColorFromResource(cashDeliveryPer,
                    selected ? R.color.uao_product_unselected_top : R.color.uao_edit_text_color);
            fnoFuturePerColor = getColorFromResource(fnoFuturePer,
                    selected ? R.color.uao_product_unselected_top : R.color.uao_edit_text_color);
            fnoTextColor = getColorFromResource(fnoText,
                    selected ? R.color.white : R.color.uao_edit_text_color);
            cashDeliveryColor = getColorFromResource(cashDelivery,
                    selected ? R.color.uao_product_unselected_top : R.color.uao_edit_text_color);
            fnoOptionAmountColor = getColorFromResource(fnoOptionAmount,
                    selected ? R.color.uao_product_unselected_top : R.color.uao_edit_text_color);
            cashTextColor = getColorFromResource(cashText,
                    selected ? R.color.white : R.color.uao_edit_text_color);
            fnoOptionColor = getColorFromResource(fnoOption,
                    selected ? R.color.uao_product_unselected_top : R.color.uao_edit_text_color);
            fnoFutureColor = getColorFromResource(fnoFuture,
                    selected ? R.color.uao_product_unselected_top : R.color.uao_edit_text_color);
            learnMoreColor = getColorFromResource(learnMore,
                    selected ? R.color.white : R.color.uao_edit_text_color);
            // The dotted underline drawable switches between white and black on the same flag as
            // learnMore's text color.
            learnMoreBackground = BindingUtils.getDrawable(learnMore.getContext(),
                    selected ? R.drawable.doted_white_underline : R.drawable.doted_black_underline);
            if (cashBrokerage != null) {
                market = cashBrokerage.getMarket();
                cashGroups = cashBrokerage.getGroups();
            } else {
                cashGroups = null;
                market = null;
            }
            fnoGroups = fnoBrokerage != null ? fnoBrokerage.getGroups() : null;
            // Among cash groups, index 1 is used as intradayGroup and index 0 as deliveryGroup.
            // Among fno groups, 0 is futureGroup and 1 is optionGroup. Each non-null groups list
            // therefore needs two entries.
            if (cashGroups != null) {
                intradayGroup = cashGroups.get(1);
                deliveryGroup = cashGroups.get(0);
            } else {
                intradayGroup = null;
                deliveryGroup = null;
            }
            if (fnoGroups != null) {
                futureGroup = fnoGroups.get(0);
                optionGroup = fnoGroups.get(1);
            } else {
                futureGroup = null;
                optionGroup = null;
            }
            // The titles are shown as group labels and, in espresso mode, also feed the "Options"
            // checks below.
            intradayTitle = intradayGroup != null ? intradayGroup.getTitle() : null;
            deliveryTitle = deliveryGroup != null ? deliveryGroup.getTitle() : null;
            futureTitle = futureGroup != null ? futureGroup.getTitle() : null;
            optionTitle = optionGroup != null ? optionGroup.getTitle() : null;
        } else {
            // With neither 0x1 nor 0x2 set, no derived bit gets set, every later guard fails, and
            // no view is touched.
            fnoFutureColor = 0;
            cashDeliveryPerColor = 0;
            cashTextColor = 0;
            cashDeliveryColor = 0;
            fnoBrokerage = null;
            optionGroup = null;
            intradayGroup = null;
            deliveryGroup = null;
            cashGroups = null;
            futureGroup = null;
            market = null;
            learnMoreBackground = null;
            cashBrokerage = null;
            name = null;
            intradayTitle = null;
            futureTitle = null;
            fnoFuturePerColor = 0;
            cashIntradayColor = 0;
            cashIntradayPerColor = 0;
            espresso = false;
            selected = false;
            learnMoreColor = 0;
            fnoTextColor = 0;
            fnoOptionAmountColor = 0;
            fnoOptionColor = 0;
            segmentAmountColor = 0;
            titleColor = 0;
            permonthTextColor = 0;
            fnoGroups = null;
            brokerages = null;
            deliveryTitle = null;
            optionTitle = null;
        }
        boolean intradayIsAmount;
        boolean deliveryIsAmount;
        boolean futureIsAmount;
        boolean optionIsAmount;
        // This is the type path; its mask is the union of the four type bits, so it runs only
        // outside espresso mode. It re-reads brokerages and groups because each inner mask can be
        // reached on its own. When item is null, the null values from the first pass stay.
        if ((dirtyFlags & 0x11000001010L) != 0) {
            if (item != null) {
                brokerages = item.getBrokerages();
            }
            if ((dirtyFlags & 0x1000001000L) != 0) {
                if (brokerages != null) {
                    cashBrokerage = brokerages.get(0);
                }
                if (cashBrokerage != null) {
                    cashGroups = cashBrokerage.getGroups();
                }
                long intradayTypeDirty = dirtyFlags & 0x1000000000L;
                if (intradayTypeDirty != 0) {
                    if (cashGroups != null) {
                        intradayGroup = cashGroups.get(1);
                    }
                    String type = intradayGroup != null ? intradayGroup.getType() : null;
                    // A group counts as per-lot only when its type equals "amount" exactly; null
                    // or any other type takes the percent form. For example, type "amount" sets
                    // 0x8 so the per-lot text is built, and anything else sets 0x4 so the percent
                    // text is built.
                    intradayIsAmount = type != null && type.equals("amount");
                    if (intradayTypeDirty != 0) {
                        dirtyFlags |= intradayIsAmount ? 0x8L : 0x4L;
                    }
                } else {
                    intradayIsAmount = false;
                }
                long deliveryTypeDirty = dirtyFlags & 0x1000L;
                if (deliveryTypeDirty != 0) {
                    if (cashGroups != null) {
                        deliveryGroup = cashGroups.get(0);
                    }
                    String type = deliveryGroup != null ? deliveryGroup.getType() : null;
                    deliveryIsAmount = type != null && type.equals("amount");
                    if (deliveryTypeDirty != 0) {
                        // For delivery, the bit 0x800000000000 asks for the per-lot text and
                        // 0x400000000000 for the percent text.
                        dirtyFlags |= deliveryIsAmount ? 140737488355328L : 70368744177664L;
                    }
                } else {
                    deliveryIsAmount = false;
                }
            } else {
                deliveryIsAmount = false;
                intradayIsAmount = false;
            }
            if ((dirtyFlags & 0x10000000010L) != 0) {
                if (brokerages != null) {
                    fnoBrokerage = brokerages.get(1);
                }
                if (fnoBrokerage != null) {
                    fnoGroups = fnoBrokerage.getGroups();
                }
                long futureTypeDirty = dirtyFlags & 0x10L;
                if (futureTypeDirty != 0) {
                    if (fnoGroups != null) {
                        futureGroup = fnoGroups.get(0);
                    }
                    String type = futureGroup != null ? futureGroup.getType() : null;
                    futureIsAmount = type != null && type.equals("amount");
                    if (futureTypeDirty != 0) {
                        // For future, 0x80000000 asks for the per-lot text and 0x40000000 for the
                        // percent text.
                        dirtyFlags |= futureIsAmount ? 2147483648L : 1073741824L;
                    }
                } else {
                    futureIsAmount = false;
                }
                long optionTypeDirty = dirtyFlags & 0x10000000000L;
                if (optionTypeDirty != 0) {
                    if (fnoGroups != null) {
                        optionGroup = fnoGroups.get(1);
                    }
                    String type = optionGroup != null ? optionGroup.getType() : null;
                    optionIsAmount = type != null && type.equals("amount");
                    if (optionTypeDirty != 0) {
                        // For option, 0x200000 asks for the per-lot text and 0x100000 for the
                        // percent text.
                        dirtyFlags |= optionIsAmount ? 2097152L : 1048576L;
                    }
                } else {
                    optionIsAmount = false;
                }
            } else {
                optionIsAmount = false;
                futureIsAmount = false;
            }
        } else {
            deliveryIsAmount = false;
            optionIsAmount = false;
            futureIsAmount = false;
            intradayIsAmount = false;
        }
        // This is the title path, reached only in espresso mode. A title equal to "Options" asks
        // for the " per order" text (0x200 for intraday); any other title, including null, asks
        // for the " per order*" text (0x100).
        long intradayTitleDirty = dirtyFlags & 0x2000000000L;
        boolean intradayIsOptions;
        if (intradayTitleDirty != 0) {
            intradayIsOptions = intradayTitle != null && intradayTitle.equals("Options");
            if (intradayTitleDirty != 0) {
                dirtyFlags |= intradayIsOptions ? 0x200L : 0x100L;
            }
        } else {
            intradayIsOptions = false;
        }
        // For option, 0x8000000 asks for " per order" and 0x4000000 for " per order*".
        long optionTitleDirty = dirtyFlags & 0x20000000000L;
        boolean optionIsOptions;
        if (optionTitleDirty != 0) {
            optionIsOptions = optionTitle != null && optionTitle.equals("Options");
            if (optionTitleDirty != 0) {
                dirtyFlags |= optionIsOptions ? 0x8000000L : 0x4000000L;
            }
        } else {
            optionIsOptions = false;
        }
        // For delivery, 0x20000000000000 asks for " per order" and 0x10000000000000 for " per
        // order*".
        long deliveryTitleDirty = dirtyFlags & 0x2000L;
        boolean deliveryIsOptions;
        if (deliveryTitleDirty != 0) {
            deliveryIsOptions = deliveryTitle != null && deliveryTitle.equals("Options");
            if (deliveryTitleDirty != 0) {
                dirtyFlags |= deliveryIsOptions ? 0x20000000000000L : 0x10000000000000L;
            }
        } else {
            deliveryIsOptions = false;
        }
        // For future, 0x20000 asks for " per order" and 0x10000 for " per order*".
        long futureTitleDirty = dirtyFlags & 0x20L;
        boolean futureIsOptions;
        if (futureTitleDirty != 0) {
            futureIsOptions = futureTitle != null && futureTitle.equals("Options");
            if (futureTitleDirty != 0) {
                dirtyFlags |= futureIsOptions ? 0x20000L : 0x10000L;
            }
        } else {
            futureIsOptions = false;
        }
        String intradayPerOrderStar;
        String deliveryPerLot;
        String intradayOrderText;
        String intradayPercent;
        String deliveryPerOrderStar;
        String deliveryOrderText;
        String futurePerOrderStar;
        String optionRate;
        String optionPerLot;
        String futurePercent;
        String optionPerOrderStar;
        String futureAmount;
        String optionOrderText;
        String deliveryRate;
        String intradayRate;
        String futureRate;
        // Builds only the candidate strings whose bits were set above and leaves the rest null;
        // each mask is the union of the bits of one brokerage or group. Once the fno part is
        // entered it always exits through break valueTexts, so the trailing null assignments run
        // only when that part is skipped.
        valueTexts:
        {
            if ((dirtyFlags & 0x30c000cc33030cL) != 0) {
                // The fallback to brokerages matters only when item is null, and then it is null
                // too.
                List<Brokerage> itemBrokerages = item != null ? item.getBrokerages() : brokerages;
                if ((dirtyFlags & 0x30c0000000030cL) != 0) {
                    if (itemBrokerages != null) {
                        cashBrokerage = itemBrokerages.get(0);
                    }
                    List<Brokerage.Group> cashBrokerageGroups = cashBrokerage != null ? cashBrokerage.getGroups() : cashGroups;
                    // 0x30c covers intraday's four forms: 0x100 and 0x200 for the order texts, 0x4
                    // for percent and 0x8 for per-lot.
                    if ((dirtyFlags & 0x30cL) != 0) {
                        if (cashBrokerageGroups != null) {
                            intradayGroup = cashBrokerageGroups.get(1);
                        }
                        String value = intradayGroup != null ? intradayGroup.getValue() : null;
                        if ((dirtyFlags & 0x300L) != 0) {
                            // For example, value "20" gives the pieces "Rs ", "20", " per order"
                            // or " per order*" for the order texts. The percent text is built from
                            // "20" and "%", and the per-lot text from the currency sign, "20" and
                            // "/Lot", each through StringHelper.concat.
                            String rupees = StringHelper.concat("Rs ", value);
                            intradayOrderText = (dirtyFlags & 0x200L) != 0 ? StringHelper.concat(rupees, " per order") : null;
                            intradayPerOrderStar = (dirtyFlags & 0x100L) != 0 ? StringHelper.concat(rupees, " per order*") : null;
                        } else {
                            intradayPerOrderStar = null;
                            intradayOrderText = null;
                        }
                        intradayPercent = (dirtyFlags & 0x4L) != 0 ? StringHelper.concat(value, "%") : null;
                        intradayRate = (dirtyFlags & 0x8L) != 0
                                ? StringHelper.concat(StringHelper.concat("\u20b9", value), "/Lot") : null;
                    } else {
                        intradayPerOrderStar = null;
                        intradayRate = null;
                        intradayOrderText = null;
                        intradayPercent = null;
                    }
                    if ((dirtyFlags & 0x30c00000000000L) != 0) {
                        if (cashBrokerageGroups != null) {
                            deliveryGroup = cashBrokerageGroups.get(0);
                        }
                        String value = deliveryGroup != null ? deliveryGroup.getValue() : null;
                        // The percent text goes into deliveryRate and the per-lot text into
                        // deliveryPerLot. The selection step swaps in deliveryPerLot only when the
                        // type is "amount".
                        deliveryRate = (dirtyFlags & 0x400000000000L) != 0 ? StringHelper.concat(value, "%") : null;
                        deliveryPerLot = (dirtyFlags & 0x800000000000L) != 0
                                ? StringHelper.concat(StringHelper.concat("\u20b9", value), "/Lot") : null;
                        if ((dirtyFlags & 0x30000000000000L) != 0) {
                            String rupees = StringHelper.concat("Rs ", value);
                            deliveryPerOrderStar = (dirtyFlags & 0x10000000000000L) != 0 ? StringHelper.concat(rupees, " per order*") : null;
                            deliveryOrderText = (dirtyFlags & 0x20000000000000L) != 0 ? StringHelper.concat(rupees, " per order") : null;
                        } else {
                            deliveryPerOrderStar = null;
                            deliveryOrderText = null;
                        }
                    } else {
                        deliveryRate = null;
                        deliveryPerOrderStar = null;
                        deliveryPerLot = null;
                        deliveryOrderText = null;
                    }
                } else {
                    deliveryRate = null;
                    deliveryOrderText = null;
                    intradayRate = null;
                    deliveryPerOrderStar = null;
                    deliveryPerLot = null;
                    intradayOrderText = null;
                    intradayPercent = null;
                    intradayPerOrderStar = null;
                }
                if ((dirtyFlags & 0xcc330000L) != 0) {
                    if (itemBrokerages != null) {
                        fnoBrokerage = itemBrokerages.get(1);
                    }
                    List<Brokerage.Group> fnoBrokerageGroups = fnoBrokerage != null ? fnoBrokerage.getGroups() : fnoGroups;
                    if ((dirtyFlags & 0xc0030000L) != 0) {
                        if (fnoBrokerageGroups != null) {
                            futureGroup = fnoBrokerageGroups.get(0);
                        }
                        String value = futureGroup != null ? futureGroup.getValue() : null;
                        // For future, the percent text goes into futurePercent, the per-lot text
                        // into futureAmount, the starred order text into futurePerOrderStar and
                        // the unstarred one into futureRate.
                        futurePercent = (dirtyFlags & 0x40000000L) != 0 ? StringHelper.concat(value, "%") : null;
                        futureAmount = (dirtyFlags & 0x80000000L) != 0
                                ? StringHelper.concat(StringHelper.concat("\u20b9", value), "/Lot") : null;
                        if ((dirtyFlags & 0x30000L) != 0) {
                            String rupees = StringHelper.concat("Rs ", value);
                            futurePerOrderStar = (dirtyFlags & 0x10000L) != 0 ? StringHelper.concat(rupees, " per order*") : null;
                            futureRate = (dirtyFlags & 0x20000L) != 0 ? StringHelper.concat(rupees, " per order") : null;
                        } else {
                            futureRate = null;
                            futurePerOrderStar = null;
                        }
                    } else {
                        futureRate = null;
                        futurePerOrderStar = null;
                        futurePercent = null;
                        futureAmount = null;
                    }
                    if ((dirtyFlags & 0xc300000L) != 0) {
                        if (fnoBrokerageGroups != null) {
                            optionGroup = fnoBrokerageGroups.get(1);
                        }
                        String value = optionGroup != null ? optionGroup.getValue() : null;
                        // For option, the per-lot text goes into optionPerLot and the percent text
                        // into optionRate; the order texts are split by their two title bits.
                        optionPerLot = (dirtyFlags & 0x200000L) != 0
                                ? StringHelper.concat(StringHelper.concat("\u20b9", value), "/Lot") : null;
                        if ((dirtyFlags & 0xc000000L) != 0) {
                            String rupees = StringHelper.concat("Rs ", value);
                            optionOrderText = (dirtyFlags & 0x8000000L) != 0 ? StringHelper.concat(rupees, " per order") : null;
                            optionPerOrderStar = (dirtyFlags & 0x4000000L) != 0 ? StringHelper.concat(rupees, " per order*") : null;
                        } else {
                            optionPerOrderStar = null;
                            optionOrderText = null;
                        }
                        optionRate = (dirtyFlags & 0x100000L) != 0 ? StringHelper.concat(value, "%") : null;
                        // Jumps past the shared null assignments below, which would otherwise wipe
                        // the fno strings just built.
                        break valueTexts;
                    }
                    optionRate = null;
                    optionPerLot = null;
                    optionPerOrderStar = null;
                    optionOrderText = null;
                    break valueTexts;
                }
            } else {
                deliveryRate = null;
                deliveryOrderText = null;
                intradayRate = null;
                intradayOrderText = null;
                deliveryPerOrderStar = null;
                intradayPerOrderStar = null;
                intradayPercent = null;
                deliveryPerLot = null;
            }
            // Reached only when the fno masks were not hit, including after the outer else, so the
            // fno strings get their defaults here.
            optionRate = null;
            optionPerOrderStar = null;
            optionOrderText = null;
            futurePercent = null;
            futureRate = null;
            optionPerLot = null;
            futureAmount = null;
            futurePerOrderStar = null;
        }
        // Selection step: each of the eight blocks runs only under its path bit and picks one
        // candidate into the variable bound later; outside that path the variable is nulled. For
        // example, a non-espresso intraday group of type "percent" with value "0.5" makes
        // intradayIsAmount false, so intradayRate takes the percent text. With type "amount", the
        // per-lot text already in intradayRate stays.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            if (!intradayIsAmount) {
                intradayRate = intradayPercent;
            }
        } else {
            intradayRate = null;
        }
        // For espresso intraday, a title other than "Options" swaps in the starred text. For
        // "Options", the unstarred text already in intradayOrderText stays.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (!intradayIsOptions) {
                intradayOrderText = intradayPerOrderStar;
            }
        } else {
            intradayOrderText = null;
        }
        // The future espresso result lands directly in futureRate; the other three groups go
        // through their order-text variables.
        if ((dirtyFlags & 0x20L) != 0) {
            if (!futureIsOptions) {
                futureRate = futurePerOrderStar;
            }
        } else {
            futureRate = null;
        }
        // For option, the per-lot text replaces the percent text only when the type is "amount".
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (optionIsAmount) {
                optionRate = optionPerLot;
            }
        } else {
            optionRate = null;
        }
        if ((dirtyFlags & 0x20000000000L) != 0) {
            if (!optionIsOptions) {
                optionOrderText = optionPerOrderStar;
            }
        } else {
            optionOrderText = null;
        }
        // The non-espresso future result ends in futureAmount and is copied into futureRate at the
        // espresso switch below.
        if ((dirtyFlags & 0x10L) != 0) {
            if (!futureIsAmount) {
                futureAmount = futurePercent;
            }
        } else {
            futureAmount = null;
        }
        // Delivery keeps its percent text unless the type is "amount".
        if ((dirtyFlags & 0x1000L) != 0) {
            if (deliveryIsAmount) {
                deliveryRate = deliveryPerLot;
            }
        } else {
            deliveryRate = null;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            if (!deliveryIsOptions) {
                deliveryOrderText = deliveryPerOrderStar;
            }
        } else {
            deliveryOrderText = null;
        }
        // This is the same 0x1/0x2 test as the first pass; espresso holds a real value only when
        // that pass ran.
        long bindDirty = 0x3L & dirtyFlags;
        if (bindDirty != 0) {
            // Espresso plans show the per-order rates, the others the percentage or per-lot amounts
            if (!espresso) {
                futureRate = futureAmount;
            }
            if (espresso) {
                deliveryRate = deliveryOrderText;
            }
            if (espresso) {
                intradayRate = intradayOrderText;
            }
            if (espresso) {
                optionRate = optionOrderText;
            }
        } else {
            optionRate = null;
            futureRate = null;
            intradayRate = null;
            deliveryRate = null;
        }
        // Every bound view is written on any item-level rebind. TextViewBindingAdapter.setText
        // leaves a view alone when its text is unchanged.
        if (bindDirty != 0) {
            TextViewBindingAdapter.setText(this.cashDelivery, deliveryTitle);
            this.cashDelivery.setTextColor(cashDeliveryColor);
            TextViewBindingAdapter.setText(this.cashDeliveryPer, deliveryRate);
            this.cashDeliveryPer.setTextColor(cashDeliveryPerColor);
            TextViewBindingAdapter.setText(this.cashIntraday, intradayTitle);
            this.cashIntraday.setTextColor(cashIntradayColor);
            TextViewBindingAdapter.setText(this.cashIntradayPer, intradayRate);
            this.cashIntradayPer.setTextColor(cashIntradayPerColor);
            TextViewBindingAdapter.setText(this.cashText, market);
            this.cashText.setTextColor(cashTextColor);
            TextViewBindingAdapter.setText(this.fnoFuture, futureTitle);
            this.fnoFuture.setTextColor(fnoFutureColor);
            TextViewBindingAdapter.setText(this.fnoFuturePer, futureRate);
            this.fnoFuturePer.setTextColor(fnoFuturePerColor);
            TextViewBindingAdapter.setText(this.fnoOption, optionTitle);
            this.fnoOption.setTextColor(fnoOptionColor);
            TextViewBindingAdapter.setText(this.fnoOptionAmount, optionRate);
            this.fnoOptionAmount.setTextColor(fnoOptionAmountColor);
            // Only fnoText's color is bound here.
            this.fnoText.setTextColor(fnoTextColor);
            this.learnMore.setBackground(learnMoreBackground);
            this.learnMore.setTextColor(learnMoreColor);
            TextViewBindingAdapter.setText(this.mboundView1, name);
            this.mboundView1.setTextColor(titleColor);
            this.permonthText.setTextColor(permonthTextColor);
            // setChecked changes the box only when its state differs. On the first pass the
            // inverse listener is not attached yet, because it is installed after this call; on
            // later passes a change writes the same value back into the item.
            CompoundButtonBindingAdapter.setChecked(this.productCheck, selected);
            this.segmentAmount.setTextColor(segmentAmountColor);
        }
        // 0x2 comes only from invalidateAll, so the inverse listener is installed on the first
        // bind and on any full invalidate, not on every setItem.
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.productCheck, null, productCheckCheckedChanged);
        }
    }
}
