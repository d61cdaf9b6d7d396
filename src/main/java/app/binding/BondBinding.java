/*
 * Binds one bond row. A BondModel comes in through setBondModel or setVariable. The bond name,
 * face value, formatted timestamp and display date-time are turned into strings and written to
 * four text views. Setters only store the model, set a dirty bit and ask for a rebind.
 * executeBindings later takes and clears the bits under the instance lock and then does the view
 * work. Both the model bit (1) and the full-refresh bit (2) lead to the same full update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;
import app.core.AppUtils;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.model.BondModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class BondBinding extends RowBondDashboardBinding {

  /**
   * Maps the apply button's id to slot 5, so mapBindings finds it by id rather than by a binding
   * tag.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.btnApply, 5);
  }

  /**
   * Pending-update bits: 1 means the model changed and 2 means everything must be redrawn. It
   * starts with every bit set until the constructor's invalidateAll replaces it with 2.
   */
  public long dirtyFlags = -1L;

  public BondBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are six slots: index 0 is the card, 1 to 4 are the tagged text views, and 5 is the
    // apply button from viewIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
  }

  private BondBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CustomTextView) bindings[5], (CardView) bindings[0],
        (CustomTextView) bindings[1], (CustomTextView) bindings[4], (CustomTextView) bindings[3],
        (CustomTextView) bindings[2]);
    // Clears the tags that mapBindings matched on, now that these views are held in fields.
    this.cardView.setTag(null);
    this.textSecond.setTag(null);
    this.textThird.setTag(null);
    this.textFourth.setTag(null);
    this.textFifth.setTag(null);
    setRootTag(root);
    // Marks the whole row dirty, so the first pass writes every text view even if no model is ever
    // set; with no model, all four receive null.
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from construction, or from any setter, until executeBindings has run and zeroed
      // the bits.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the model's variable id is accepted; any other id returns false, so the caller knows
    // this layout has no such variable.
    if (2 == variableId) {
      setBondModel(
          (BondModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setBondModel(@Nullable BondModel bondModel) {
    this.bondModel = bondModel;
    synchronized (this) {
      // OR-ing keeps a pending full-refresh bit instead of overwriting it.
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(2);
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
      // Copying and zeroing inside the lock means a setter that runs during the view updates sets
      // a fresh bit and schedules another pass rather than being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BondModel bondModel = this.bondModel;
    String bondModelFaceValue = null;
    String androidxDatabindingViewDataBindingSafeUnboxBondModelGetFormattedTimestamp = null;
    String bondModelBondName = null;
    String bondModelGetDisplayDateTime = null;

    // A null model skips every read, so all four text views are handed null on this pass.
    if ((dirtyFlags & 0x3L) != 0 && bondModel != null) {
      // read AppUtils.getInstance().formatFloatDigits(bondModel.faceValue / 100, 2)
      bondModelFaceValue = AppUtils.getInstance()
              .formatFloatDigits(bondModel.faceValue / 100L, 2);
      // read bondModel.getDisplayDateTime()
      bondModelGetDisplayDateTime = bondModel.getDisplayDateTime();
      // read bondModel.bondName
      bondModelBondName = bondModel.bondName;
      // read bondModel.getFormattedTimestamp()
      androidxDatabindingViewDataBindingSafeUnboxBondModelGetFormattedTimestamp = bondModel.getFormattedTimestamp();
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setText(this.textSecond, bondModelBondName);
      BindingAdapters.setText(this.textThird, bondModelFaceValue);
      BindingAdapters.setText(this.textFourth, androidxDatabindingViewDataBindingSafeUnboxBondModelGetFormattedTimestamp);
      BindingAdapters.setText(this.textFifth, bondModelGetDisplayDateTime);
    }
  }
}
