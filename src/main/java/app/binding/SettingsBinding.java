/*
 * Gives GeneralSettingsBinding the settings screen's views without binding any data. mapBindings
 * fills 58 slots from the id map once. The private constructor casts 23 of them into the
 * superclass fields: buttons, switches, seek bars, the session time field and the demo text rows.
 * No variables are stored and executeBindings writes nothing, so the views keep whatever values
 * other code sets on them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class SettingsBinding extends GeneralSettingsBinding {
    
    /**
     * The 57 ids fill slots 1 to 57, and slot 0 is the root LinearLayout, which gives the 58
     * passed to mapBindings. A new view needs a new slot here and the count raised to match.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.streamlayout, 1);
        sViewsWithIds.put(R.id.txtDataStream, 2);
        sViewsWithIds.put(R.id.spnrDataStrm, 3);
        sViewsWithIds.put(R.id.viewLayout, 4);
        sViewsWithIds.put(R.id.txtDfltView, 5);
        sViewsWithIds.put(R.id.spnrDfltView, 6);
        sViewsWithIds.put(R.id.themeViewLayout, 7);
        sViewsWithIds.put(R.id.txtthemeNameTitle, 8);
        sViewsWithIds.put(R.id.spinnerTheme, 9);
        sViewsWithIds.put(R.id.seesionlayout, 10);
        sViewsWithIds.put(R.id.txtSession, 11);
        sViewsWithIds.put(R.id.validationTime, 12);
        sViewsWithIds.put(R.id.timePeriod, 13);
        sViewsWithIds.put(R.id.notificationLayout, 14);
        sViewsWithIds.put(R.id.notification, 15);
        sViewsWithIds.put(R.id.notification_switch, 16);
        sViewsWithIds.put(R.id.dnd_notificationLayout, 17);
        sViewsWithIds.put(R.id.dnd_notification, 18);
        sViewsWithIds.put(R.id.dnd_notification_switch, 19);
        sViewsWithIds.put(R.id.orderConfirmationLayout, 20);
        sViewsWithIds.put(R.id.orderConfirmation, 21);
        sViewsWithIds.put(R.id.orderConfirmation_switch, 22);
        sViewsWithIds.put(R.id.chartLayout, 23);
        sViewsWithIds.put(R.id.tradingViewswitch, 24);
        sViewsWithIds.put(R.id.trading_view_switch, 25);
        sViewsWithIds.put(R.id.fontLayout, 26);
        sViewsWithIds.put(R.id.txtFontSize, 27);
        sViewsWithIds.put(R.id.textViewSmallFont, 28);
        sViewsWithIds.put(R.id.seekBarAppFontSize, 29);
        sViewsWithIds.put(R.id.textViewLargeFont, 30);
        sViewsWithIds.put(R.id.demo_layout, 31);
        sViewsWithIds.put(R.id.txtScripName, 32);
        sViewsWithIds.put(R.id.txtCallPut, 33);
        sViewsWithIds.put(R.id.txtLastUpdated, 34);
        sViewsWithIds.put(R.id.txtLTPValue, 35);
        sViewsWithIds.put(R.id.txtChangeValue, 36);
        sViewsWithIds.put(R.id.view, 37);
        sViewsWithIds.put(R.id.fontLayoutReport, 38);
        sViewsWithIds.put(R.id.txtFontSizeReport, 39);
        sViewsWithIds.put(R.id.tvSmallFont, 40);
        sViewsWithIds.put(R.id.tvLargeFont, 41);
        sViewsWithIds.put(R.id.seekBarAppFontSizeReport, 42);
        sViewsWithIds.put(R.id.demo_layoutReport, 43);
        sViewsWithIds.put(R.id.tvScripName, 44);
        sViewsWithIds.put(R.id.tvQty, 45);
        sViewsWithIds.put(R.id.tvAvgRate, 46);
        sViewsWithIds.put(R.id.tvLTP, 47);
        sViewsWithIds.put(R.id.tvHoldValue, 48);
        sViewsWithIds.put(R.id.tvMarketValue, 49);
        sViewsWithIds.put(R.id.tvProfitLoss, 50);
        sViewsWithIds.put(R.id.tvProfitLossPer, 51);
        sViewsWithIds.put(R.id.view1, 52);
        sViewsWithIds.put(R.id.passwordSetting, 53);
        sViewsWithIds.put(R.id.chg_Pwd, 54);
        sViewsWithIds.put(R.id.modify, 55);
        sViewsWithIds.put(R.id.btnCancel, 56);
        sViewsWithIds.put(R.id.btnApply, 57);
    }
    
    /**
     * Every bit is set at first, so a pending rebind is reported until the first executeBindings
     * pass.
     */
    public long dirtyFlags = -1L;
    
    public SettingsBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, null, sViewsWithIds));
    }

    // Receives the views mapped once from the layout
    private SettingsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The other 34 mapped slots (for example 1, 2 and 4 to 11) are found but not passed on, so
        // no field of this binding refers to them. The casts must match the view types in the
        // layout, or the constructor throws ClassCastException.
        super(bindingComponent, root,
                (CustomTextView)bindings[57],    
                (CustomTextView)bindings[56],    
                (CustomTextView)bindings[54],    
                (SwitchCompat)bindings[19],    
                (SwitchCompat)bindings[16],    
                (SwitchCompat)bindings[22],    
                (AppCompatSeekBar)bindings[29],    
                (AppCompatSeekBar)bindings[42],    
                (CustomTextView)bindings[3],    
                (SwitchCompat)bindings[25],    
                (CustomTextView)bindings[46],    
                (CustomTextView)bindings[48],    
                (CustomTextView)bindings[47],    
                (CustomTextView)bindings[49],    
                (CustomTextView)bindings[50],    
                (CustomTextView)bindings[51],    
                (CustomTextView)bindings[45],    
                (CustomTextView)bindings[44],    
                (CustomTextView)bindings[36],    
                (CustomTextView)bindings[35],    
                (CustomTextView)bindings[34],    
                (CustomTextView)bindings[32],    
                (CustomEdittext)bindings[12]); 
        ((LinearLayout)bindings[0]).setTag(null);    
        // Stores the binding on the root under its own tag key, after the root's layout tag was
        // cleared above.
        setRootTag(root);
        // Starts in the dirty state and schedules the first pass, which only clears the flags.
        invalidateAll();    
    }

    @Override
    public final void executeBindings() {
        // Just clears the flags; with no bound expressions, a pass does nothing else.
        synchronized(this) {
            this.dirtyFlags = 0;    
        }
    }    

    @Override
    public final boolean hasPendingBindings() {
        // Reports only this binding's own flags; no child bindings are checked.
        synchronized (this) {
            if (dirtyFlags!= 0) {
                return true;    
            }   
        }   
        return false;    
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs, since 1 is the only flag value this binding uses.
                dirtyFlags = 1;    
        }   
        requestRebind();    
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;    
    }

    @Override  
    public final boolean setVariable(int variableId, Object boundField) {   
        return true;    
    }
}
