/*
 * Binds a row of up to four menu entries from a list of LabeledCount. setItems or setVariable
 * stores the list and sets bit 1. executeBindings uses the list size to decide which entries
 * exist, then sets each entry's icon from its count and its label through BindingUtils. It also
 * shows or hides the layouts of entries 1 to 3. The size tests add extra bits to the local flag
 * copy so that get(i) runs only when the list holds more than i items. Positions past the end get
 * icon -1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.model.LabeledCount;
import app.util.BindingUtils;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

import java.util.ArrayList;

public final class MenuBinding extends DialogFooterBasketBinding {

  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // Slots 12 to 20 are found by id; the twelve views whose tags are cleared below fill slots 0
    // to 11.
    viewIds.put(R.id.linearlayout, 12);
    viewIds.put(R.id.llMenu0, 13);
    viewIds.put(R.id.ll_0, 14);
    viewIds.put(R.id.ll_1, 15);
    viewIds.put(R.id.ll_2, 16);
    viewIds.put(R.id.ll_3, 17);
    viewIds.put(R.id.llMore, 18);
    viewIds.put(R.id.imgMore, 19);
    viewIds.put(R.id.footerDivider, 20);
  }

  public long dirtyFlags = -1L;

  public MenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 21 slots: icons at 1, 4, 7 and 10, labels at 2, 5, 8 and 11, and entry layouts at
    // 3, 6 and 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, viewIds));
  }

  private MenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[4],
            (ImageView) bindings[7], (ImageView) bindings[10], (LinearLayout) bindings[14],
            (LinearLayout) bindings[15], (LinearLayout) bindings[16], (LinearLayout) bindings[17],
            (LinearLayout) bindings[3], (LinearLayout) bindings[6], (LinearLayout) bindings[9],
            (LinearLayout) bindings[18], (CustomTextView) bindings[2], (CustomTextView) bindings[5],
            (CustomTextView) bindings[8], (CustomTextView) bindings[11]);
    this.icon0.setTag(null);
    this.icon1.setTag(null);
    this.icon2.setTag(null);
    this.icon3.setTag(null);
    this.layout1.setTag(null);
    this.layout2.setTag(null);
    this.layout3.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.label0.setTag(null);
    this.label1.setTag(null);
    this.label2.setTag(null);
    this.label3.setTag(null);
    super.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 2 forces a full pass and bit 1 is set by setItems; mask 0x3 covers both.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The cast is unchecked: any ArrayList is accepted as is, null passes, and a value that is not
    // an ArrayList throws ClassCastException.
    if (9 == variableId) {
      setItems(
          (ArrayList<LabeledCount>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItems(@Nullable ArrayList<LabeledCount> items) {
    this.items = items;
    synchronized (this) {
      // OR-ing keeps a pending full-refresh bit.
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a setItems during the pass schedules another
      // pass rather than being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ArrayList<LabeledCount> items = this.items;
    boolean itemsSizeGreaterThan2 = false;
    boolean itemsSizeGreaterThan1 = false;
    boolean itemsSizeGreaterThan0 = false;
    boolean itemsSizeGreaterThan3 = false;
    int layout1Visibility = 0;
    int layout2Visibility = 0;
    int layout3Visibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      int itemsSize = 0;
      // A null list counts as size 0, so every entry is treated as absent.
      if (items != null) {
        // read items.size()
        itemsSize = items.size();
      }
      // With three items, size > 0, > 1 and > 2 are true and > 3 is false. So 0x20, 0x200 and
      // 0x8000 get set and items 0 to 2 are read. Entry 3's icon becomes -1, layouts 1 and 2 are
      // visible and layout 3 is gone.
      itemsSizeGreaterThan2 = itemsSize > 2;
      itemsSizeGreaterThan1 = itemsSize > 1;
      itemsSizeGreaterThan0 = itemsSize > 0;
      itemsSizeGreaterThan3 = itemsSize > 3;

      // These bits exist only in the local copy: 0x800/0x8000 mean more than two items,
      // 0x200/0x2000 more than one, 0x20 more than zero and 0x8/0x80 more than three. The
      // remaining bits mark the opposite cases, and each read below tests one of them.
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemsSizeGreaterThan2) {
          dirtyFlags |= 0x800L;
          dirtyFlags |= 0x8000L;
        } else {
          dirtyFlags |= 0x400L;
          dirtyFlags |= 0x4000L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemsSizeGreaterThan1) {
          dirtyFlags |= 0x200L;
          dirtyFlags |= 0x2000L;
        } else {
          dirtyFlags |= 0x100L;
          dirtyFlags |= 0x1000L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemsSizeGreaterThan0) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (itemsSizeGreaterThan3) {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x4L;
          dirtyFlags |= 0x40L;
        }
      }
      // read items.size() > 3 ? View.VISIBLE : View.GONE
      layout3Visibility = itemsSizeGreaterThan3 ? View.VISIBLE : View.GONE;
      // read items.size() > 2 ? View.VISIBLE : View.GONE
      layout2Visibility = itemsSizeGreaterThan2 ? View.VISIBLE : View.GONE;
      // read items.size() > 1 ? View.VISIBLE : View.GONE
      layout1Visibility = itemsSizeGreaterThan1 ? View.VISIBLE : View.GONE;
    }
    int item3Icon = 0;
    // Guarded by the more-than-three bit, so get(3) is reached only when index 3 exists.
    if ((dirtyFlags & 0x8L) != 0) {
      // read items.get(3)
      LabeledCount item3 = (items != null) ? items.get(3) : null;
      if (item3 != null) {
        item3Icon = item3.count;
      }
    }
    int item2Icon = 0;
    // 0x8000 is set only when the list has more than two items, which keeps get(2) in range.
    if ((dirtyFlags & 0x8000L) != 0) {
      // read items.get(2)
      LabeledCount item2 = (items != null) ? items.get(2) : null;
      if (item2 != null) {
        item2Icon = item2.count;
      }
    }
    int item0Icon = 0;
    if ((dirtyFlags & 0x20L) != 0) {
      // read items.get(0)
      LabeledCount item0 = (items != null) ? items.get(0) : null;
      if (item0 != null) {
        item0Icon = item0.count;
      }
    }
    int item1Icon = 0;
    if ((dirtyFlags & 0x200L) != 0) {
      // read items.get(1)
      LabeledCount item1 = (items != null) ? items.get(1) : null;
      if (item1 != null) {
        item1Icon = item1.count;
      }
    }
    // Absent positions are forced to -1. The else branch gives 0 on passes with no change, but
    // those passes write no views.
    if ((dirtyFlags & 0x3L) != 0) {
      // positions past the end of the list get no icon
      if (!itemsSizeGreaterThan3) {
        item3Icon = -1;
      }
      if (!itemsSizeGreaterThan0) {
        item0Icon = -1;
      }
      if (!itemsSizeGreaterThan1) {
        item1Icon = -1;
      }
      if (!itemsSizeGreaterThan2) {
        item2Icon = -1;
      }
    } else {
      item2Icon = 0;
      item0Icon = 0;
      item1Icon = 0;
      item3Icon = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingUtils.setIconResource(icon0, item0Icon);
      BindingUtils.setIconResource(icon1, item1Icon);
      BindingUtils.setIconResource(icon2, item2Icon);
      BindingUtils.setIconResource(icon3, item3Icon);
      // Only entries 1 to 3 have their layouts shown or hidden; entry 0's visibility is not
      // changed here.
      layout1.setVisibility(layout1Visibility);
      layout2.setVisibility(layout2Visibility);
      layout3.setVisibility(layout3Visibility);
      // Each label call receives the list, which may be null, and an index rather than a
      // precomputed string.
      BindingUtils.setItemLabel(label0, items, 0);
      BindingUtils.setItemLabel(label1, items, 1);
      BindingUtils.setItemLabel(label2, items, 2);
      BindingUtils.setItemLabel(label3, items, 3);
    }
  }
}
