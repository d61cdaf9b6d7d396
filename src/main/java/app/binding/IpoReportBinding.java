/*
 * Binds a report card. setReport or setVariable stores a report model and sets bit 1;
 * invalidateAll sets bit 2. Either bit makes executeBindings recompute all ten texts: price, ratio
 * and margin to two digits, quantity and lot size as plain numbers, update time through a date
 * pattern held in string resources, and a value equal to price times filled quantity. Edit, delete
 * and view-more views are only located by id here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import adapters.BindingAdapters;
import app.core.AppUtils;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.ipo.model.IpoReportModel;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class IpoReportBinding extends IpoReportBaseBinding {

  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // Slots 11 to 18 are looked up by id; slots 0 to 10 are the card and the ten bound text views,
    // found by tag.
    viewIds.put(R.id.label, 11);
    viewIds.put(R.id.ibEdit, 12);
    viewIds.put(R.id.ibDelete, 13);
    viewIds.put(R.id.llViewMoreLayout, 14);
    viewIds.put(R.id.tvExchange, 15);
    viewIds.put(R.id.llViewMore, 16);
    viewIds.put(R.id.tvViewMore, 17);
    viewIds.put(R.id.ivArrow, 18);
  }

  public long dirtyFlags = -1L;

  public IpoReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There are nineteen slots, 0 to 18, and the constructor below casts each one to the type the
    // base class expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewIds));
  }

  private IpoReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (CardView) bindings[0], (ImageButton) bindings[13],
            (ImageButton) bindings[12], (ImageView) bindings[18], (LinearLayout) bindings[16],
            (LinearLayout) bindings[14], (CustomTextView) bindings[5], (CustomTextView) bindings[6],
            (CustomTextView) bindings[4], (CustomTextView) bindings[1], (CustomTextView) bindings[3],
            (CustomTextView) bindings[2], (CustomTextView) bindings[9], (CustomTextView) bindings[8],
            (CustomTextView) bindings[10], (CustomTextView) bindings[7], (CustomTextView) bindings[17]);
    this.cardView.setTag(null);
    this.referenceNoView.setTag(null);
    this.priceView.setTag(null);
    this.updatedTimeView.setTag(null);
    this.noteView.setTag(null);
    this.marginView.setTag(null);
    this.ratioView.setTag(null);
    this.filledQuantityView.setTag(null);
    this.lotSizeView.setTag(null);
    this.productView.setTag(null);
    this.valueView.setTag(null);
    setRootTag(root);
    // Bit 2 stays set, so the first pass writes every view, showing zeros and nulls if no report
    // ever arrives.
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the report's variable id is accepted; any other id returns false.
    if (11 == variableId) {
      setReport(
          (IpoReportModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setReport(@Nullable IpoReportModel report) {
    this.report = report;
    synchronized (this) {
      // OR-ing keeps a pending full-refresh bit.
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(11);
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
      dirtyFlags = this.dirtyFlags;
      // Copying and clearing under the lock means a setReport during the pass schedules another
      // pass instead of being dropped.
      this.dirtyFlags = 0;
    }
    IpoReportModel report = this.report;
    String reportNote = null;
    String reportReferenceNo = null;
    String reportProduct = null;
    String filledQuantityText = null;
    String lotSizeText = null;
    String priceText = null;
    String ratioText = null;
    String updatedTimeText = null;
    String marginText = null;
    String valueText = null;

    if ((dirtyFlags & 0x3L) != 0) {
      long reportFilledQuantity = 0;
      long reportLotSize = 0;
      long reportUpdatedTime = 0;
      float reportPrice = 0;
      float reportRatio = 0;
      float reportMargin = 0;

      // With a null report the numbers stay 0 and the strings stay null, so quantity and lot size
      // show "0" and the formatted fields are built from 0.
      if (report != null) {
        reportFilledQuantity = report.filledQuantity;
        reportReferenceNo = report.referenceNo;
        reportNote = report.note;
        reportLotSize = report.lotSize;
        reportPrice = report.price;
        reportRatio = report.ratio;
        reportUpdatedTime = report.updatedTime;
        reportMargin = report.margin;
        reportProduct = report.product;
      }

      // String.valueOf on a long gives plain digits; for example, a lot size of 150 becomes "150".
      filledQuantityText = String.valueOf(reportFilledQuantity);
      lotSizeText = String.valueOf(reportLotSize);
      // Price and ratio are formatted to two digits. The update-time pattern is read from a string
      // resource through the time view's Resources on each pass.
      priceText = AppUtils.formatFloatDigits(reportPrice, 2);
      ratioText = AppUtils.formatFloatDigits(reportRatio, 2);
      // read AppUtils.getInstance().formatTimestamp(report.updatedTime, ipoDateTimeFormat)
      updatedTimeText = AppUtils.getInstance()
              .formatTimestamp(reportUpdatedTime, this.updatedTimeView.getResources().getString(R.string.ipoDateTimeFormat));
      // The value below multiplies the float price by the long quantity in float arithmetic. For
      // example, 12.5 × 40 gives 500.0, and its string "500.0" is passed to formatStringDigits
      // with 2.
      marginText = AppUtils.formatFloatDigits(reportMargin, 2);
      // read AppUtils.getInstance().formatStringDigits(2, String.valueOf(report.price * report.filledQuantity))
      valueText = AppUtils.getInstance()
              .formatStringDigits(2, String.valueOf(reportPrice * reportFilledQuantity));
    }
    // The mask matches the one above, so views are written only on passes where the texts were
    // computed.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setText(this.referenceNoView, reportReferenceNo);
      BindingAdapters.setText(this.priceView, priceText);
      BindingAdapters.setText(this.updatedTimeView, updatedTimeText);
      BindingAdapters.setText(this.noteView, reportNote);
      BindingAdapters.setText(this.marginView, marginText);
      BindingAdapters.setText(this.ratioView, ratioText);
      BindingAdapters.setText(this.filledQuantityView, filledQuantityText);
      BindingAdapters.setText(this.lotSizeView, lotSizeText);
      BindingAdapters.setText(this.productView, reportProduct);
      BindingAdapters.setText(this.valueView, valueText);
    }
  }
}
