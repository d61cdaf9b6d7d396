/*
 * Binds a ledger entry row whose fourteen identified views fill slots 1 to 14 behind the root
 * LinearLayout at slot 0. These are the date, the credit/debit text and icon, the balance, the
 * narration and the document number, along with their labels and layouts. The parent constructor
 * receives none of these views, and with no variables the binding only sets and clears one dirty
 * bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class LedgerEntryBinding extends BaseScreenBinding {

   public static final SparseIntArray ledgerIds = new SparseIntArray();
   public long dirtyFlags;


   public LedgerEntryBinding(DataBindingComponent _bindingComponent, View _root) {
      // Fifteen slots: the root plus the fourteen ids in ledgerIds, whose largest value is 14.
      this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 15, null, ledgerIds));
   }

   private LedgerEntryBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      super(_bindingComponent, _root, 0);
      this.dirtyFlags = -1L;
      View divider = (View)bindings[14];
      ImageView creditDebitIcon = (ImageView)bindings[4];
      CustomTextView balanceLabel = (CustomTextView)bindings[6];
      CustomTextView docNoLabel = (CustomTextView)bindings[12];
      CustomTextView narrationLabel = (CustomTextView)bindings[9];
      RelativeLayout creditDebitLayout = (RelativeLayout)bindings[1];
      RelativeLayout docNoLayout = (RelativeLayout)bindings[11];
      RelativeLayout narrationLayout = (RelativeLayout)bindings[8];
      RelativeLayout netBalanceLayout = (RelativeLayout)bindings[5];
      CustomTextView balanceText = (CustomTextView)bindings[7];
      CustomTextView creditDebitText = (CustomTextView)bindings[3];
      CustomTextView dateText = (CustomTextView)bindings[2];
      CustomTextView docNoText = (CustomTextView)bindings[13];
      CustomTextView narrationText = (CustomTextView)bindings[10];
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(_root);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // A single marker bit; hasPendingBindings stays true from here until executeBindings
         // runs.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   static {
      // Keys are view ids and values are array slots; each value must be unique and below 15, the
      // array length passed in the constructor.
      ledgerIds.put(R.id.layoutCreditDebit, 1);
      ledgerIds.put(R.id.tvDate, 2);
      ledgerIds.put(R.id.tvCreditDebit, 3);
      ledgerIds.put(R.id.ivCreditDebit, 4);
      ledgerIds.put(R.id.layoutNetBalance, 5);
      ledgerIds.put(R.id.labelBalance, 6);
      ledgerIds.put(R.id.tvBalance, 7);
      ledgerIds.put(R.id.layoutNarration, 8);
      ledgerIds.put(R.id.labelNarration, 9);
      ledgerIds.put(R.id.tvNarration, 10);
      ledgerIds.put(R.id.layoutDocNo, 11);
      ledgerIds.put(R.id.labelDocNo, 12);
      ledgerIds.put(R.id.tvDocNo, 13);
      ledgerIds.put(R.id.divider, 14);
   }
}
