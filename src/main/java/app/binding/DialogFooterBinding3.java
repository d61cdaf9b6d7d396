/*
 * Binds a footer menu of up to five entries to a list of LabeledCount items, giving each entry a
 * label and an indicator icon and hiding the entries the list does not reach. The constructor
 * hands views from the inflated layout to the superclass fields, then calls invalidateAll so that
 * a first pass runs. setItems stores the list and sets dirty bit 0x1. executeBindings takes and
 * clears the dirty bits under the object lock, works out size checks from the list, and reads an
 * item's count only when its index exists. It then passes the counts, visibilities and labels to
 * BindingUtils.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

import app.model.LabeledCount;
import app.util.BindingUtils;

import java.util.ArrayList;

public final class DialogFooterBinding3 extends DialogFooterBinding2 {
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 15 to 23 are views
     * found by id; the lower slots are views found through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linearlayout, 15);

        sViewsWithIds.put(R.id.llMenu0, 16);

        sViewsWithIds.put(R.id.ll_0, 17);

        sViewsWithIds.put(R.id.ll_1, 18);

        sViewsWithIds.put(R.id.ll_2, 19);

        sViewsWithIds.put(R.id.ll_3, 20);

        sViewsWithIds.put(R.id.ll_4, 21);

        sViewsWithIds.put(R.id.txtViewChart, 22);

        sViewsWithIds.put(R.id.footerDivider, 23);
    }

    /**
     * Pending-work bits used by setItems, invalidateAll, hasPendingBindings and executeBindings,
     * each of which touches them under the object lock.
     */
    public long dirtyFlags = -1;

    public DialogFooterBinding3(DataBindingComponent component, View root) {
        // 24 is the slot count, one more than the highest slot used (23); no included layouts are
        // passed.
        this(component, root, ViewDataBinding.mapBindings(component, root, 24, null, sViewsWithIds));
    }

    private DialogFooterBinding3(DataBindingComponent component, View root, Object[] raw) {
        // Arguments follow the superclass constructor order, not slot order: icons from slots 1,
        // 4, 7, 10 and 13; row layouts from 17 to 21; the container from 16; layouts from 3, 6, 9
        // and 12; labels from 2, 5, 8, 11 and 14; the chart text from 22.
        super(component, root,
                (ImageView) raw[1],
                (ImageView) raw[4],
                (ImageView) raw[7],
                (ImageView) raw[10],
                (ImageView) raw[13],
                (LinearLayout) raw[17],
                (LinearLayout) raw[18],
                (LinearLayout) raw[19],
                (LinearLayout) raw[20],
                (LinearLayout) raw[21],
                (LinearLayout) raw[16],
                (LinearLayout) raw[3],
                (LinearLayout) raw[6],
                (LinearLayout) raw[9],
                (LinearLayout) raw[12],
                (CustomTextView) raw[2],
                (CustomTextView) raw[5],
               (CustomTextView) raw[8],
                (CustomTextView) raw[11],
                (CustomTextView) raw[14],
                (CustomTextView) raw[22]);
        // Views found through binding tags have those tags cleared once they are captured; views
        // taken from the id map keep their tags.
        this.menuIcon0.setTag(null);
       this.menuIcon1.setTag(null);
        this.menuIcon2.setTag(null);
        this.menuIcon3.setTag(null);
        this.menuIcon4.setTag(null);
        this.menuLayout1.setTag(null);
        this.menuLayout2.setTag(null);
        this.menuLayout3.setTag(null);
        this.menuLayout4.setTag(null);
        ((LinearLayout) raw[0]).setTag(null);
        this.menuLabel0.setTag(null);
        this.menuLabel1.setTag(null);
        this.menuLabel2.setTag(null);
        this.menuLabel3.setTag(null);
        this.menuLabel4.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Sets bit 0x2 and schedules a rebind, so the first pass binds the null list: size 0,
        // layouts 1 to 4 GONE and every count -1.
        invalidateAll();
    }

    /**
     * Stores the list, sets bit 0x1 under the lock, notifies property id 9 (the id setVariable
     * accepts) and asks for a rebind; the views change later, in executeBindings.
     */
    @Override
    public final void setItems(ArrayList<LabeledCount> bean) {
        this.items = bean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int visSecondLayout = 0;
        int visFirstLayout = 0;
        int TextCountFive = 0;
        int TextCountTwo = 0;
        boolean sizeGreaterZero = false;
        ArrayList<LabeledCount> items = this.items;
        boolean sizeGreaterFive = false;
        boolean sizeGreaterThree = false;
        boolean sizeGreaterTwo = false;
        boolean sizeGreaterOne = false;
        int size = 0;

        // Copying and then zeroing the bits under the lock means a setItems call that arrives
        // during this pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Either 0x1 (new list) or 0x2 (full invalidation) recomputes everything; a null list
        // counts as size 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (items != null) {
                size = items.size();
            }
            // Each check asks whether an index exists: sizeGreaterFive holds size > 4 (a fifth
            // entry) and sizeGreaterThree holds size > 3 (a fourth entry).
            sizeGreaterTwo = size > 2;
            sizeGreaterOne = size > 1;
            sizeGreaterZero = size > 0;
            sizeGreaterFive = size > 4;
            sizeGreaterThree = size > 3;
            // These blocks set local bits that gate the item reads below: 0x80 for index 0, 0x2000
            // for index 1, 0x80000 for index 2, 0x8 for index 3 and 0x200 for index 4, each set
            // when that index is within the list.
            if ((dirtyFlags & 0x3L) != 0) {
                if (sizeGreaterTwo) {
                    dirtyFlags = dirtyFlags | 0x8000L;
                    dirtyFlags = dirtyFlags | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L;
                    dirtyFlags = dirtyFlags | 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (sizeGreaterOne) {
                    dirtyFlags = dirtyFlags | 0x2000L;
                    dirtyFlags = dirtyFlags | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000L;
                    dirtyFlags = dirtyFlags | 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (sizeGreaterZero) {
                    dirtyFlags = dirtyFlags | 0x80L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (sizeGreaterFive) {
                    dirtyFlags = dirtyFlags | 0x20L;
                    dirtyFlags = dirtyFlags | 0x200L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10L;
                    dirtyFlags = dirtyFlags | 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (sizeGreaterThree) {
                    dirtyFlags = dirtyFlags | 0x8L;
                    dirtyFlags = dirtyFlags | 0x800L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L;
                    dirtyFlags = dirtyFlags | 0x400L;
                }
            }
            // Entry n's layout becomes VISIBLE when index n exists and GONE otherwise, so a
            // missing entry takes no space.
            if (sizeGreaterTwo) {
                TextCountTwo = View.VISIBLE;
            } else {
                TextCountTwo = View.GONE;
            }
            if (sizeGreaterOne) {
                visFirstLayout = View.VISIBLE;
            } else {
                visFirstLayout = View.GONE;
            }
            if (sizeGreaterFive) {
                TextCountFive = View.VISIBLE;
            } else {
                TextCountFive = View.GONE;
            }
            if (sizeGreaterThree) {
                visSecondLayout = View.VISIBLE;
            } else {
                visSecondLayout = View.GONE;
            }
        }
        // obj0 is reused for every read. Each read is gated by its index bit, so get stays inside
        // the list, and a null item leaves its count at 0.
        LabeledCount obj0 = null;
        int count2 = 0;
        int count3 = 0;
        int count4 = 0;
        int count0 = 0;
        int count1 = 0;
        // Index 3 goes into count2 and index 2 into count3; the icon calls below pair them back,
        // so icon n still shows item n's count.
        if ((dirtyFlags & 0x8L) != 0) {
            if (items != null) {
                obj0 = items.get(3);
            }
            if (obj0 != null) {
                count2 = obj0.count;
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            if (items != null) {
                obj0 = items.get(2);
            }
            if (obj0 != null) {
                count3 = obj0.count;
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (items != null) {
                obj0 = items.get(4);
            }
            if (obj0 != null) {
                count4 = obj0.count;
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (items != null) {
                obj0 = items.get(0);
            }
            if (obj0 != null) {
                count0 = obj0.count;
            }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            if (items != null) {
                obj0 = items.get(1);
            }
            if (obj0 != null) {
                count1 = obj0.count;
            }
        }
        // For a list of 3 items, count2 and count4 become -1, while count0, count1 and count3 keep
        // the counts of items 0, 1 and 2.
        if ((dirtyFlags & 0x3L) != 0) {
            // Entries beyond the list size get a count of -1.
            if (!(sizeGreaterThree)) {
                count2 = -1;
            }
            if (!sizeGreaterZero) {
                count0 = -1;
            }
            if (!(sizeGreaterFive)) {
                count4 = -1;
            }
            if (!(sizeGreaterOne)) {
                count1 = -1;
            }
            if (!(sizeGreaterTwo)) {
                count3 = -1;
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingUtils.setIndicatorIcon(menuIcon0,count0);
            BindingUtils.setIndicatorIcon(menuIcon1,count1);
            BindingUtils.setIndicatorIcon(menuIcon2,count3);
            BindingUtils.setIndicatorIcon(menuIcon3,count2);
            BindingUtils.setIndicatorIcon(menuIcon4,count4);
            // menuLayout1 to menuLayout4 follow indices 1 to 4; the first entry's layout is not
            // toggled here.
            menuLayout1.setVisibility(visFirstLayout);
            menuLayout2.setVisibility(TextCountTwo);
            menuLayout3.setVisibility(visSecondLayout);
            menuLayout4.setVisibility(TextCountFive);
            // The list and index are passed as they are, even when the list is null or shorter
            // than the index.
            BindingUtils.setItemLabel(menuLabel0,items,0);
            BindingUtils.setItemLabel(menuLabel1,items,1);
            BindingUtils.setItemLabel(menuLabel2,items,2);
            BindingUtils.setItemLabel(menuLabel3,items,3);
            BindingUtils.setItemLabel(menuLabel4,items,4);
        }
    }

    /**
     * True from construction, setItems or invalidateAll until executeBindings clears the bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Replaces the pending bits with 0x2 instead of adding to them; executeBindings treats 0x2
     * like a list change and rebinds every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only variable id 9 is accepted, and the cast expects an ArrayList of LabeledCount; any other
     * id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setItems((ArrayList<LabeledCount>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Field changes never mark anything dirty in this binding.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
