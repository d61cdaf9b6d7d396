/*
 * Binds a CustomerSession to a navigation drawer header, showing the customer's full name and a
 * customer id line. Views are located once by mapBindings into a 21-slot array and handed to the
 * DetailCardBinding constructor, and the settings image is kept in settingsIcon. setModel and
 * invalidateAll set bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits and, if either is set, recomputes and writes
 * both texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import account.CustomerSession;
import adapters.BindingAdapters;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;
import ipo.ui.StringHelper;
import util.ParamReader;

public final class DrawerMenuBinding extends DetailCardBinding {

    /**
     * Maps layout view ids to the fixed slots 3 to 20 of the bindings array; slots 0 to 2 hold
     * views that the layout marks with binding tags, which the constructor casts as the root
     * RelativeLayout and two text views.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation; starting at -1 sets every bit until
     * the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray viewIdMap = new SparseIntArray();
        sViewsWithIds = viewIdMap;
        viewIdMap.put(R.id.buttonContainer, 3);
        viewIdMap.put(R.id.logoutContainer, 4);
        viewIdMap.put(R.id.imgLogout, 5);
        viewIdMap.put(R.id.txtLogout, 6);
        viewIdMap.put(R.id.divider, 7);
        viewIdMap.put(R.id.settingsContainer, 8);
        viewIdMap.put(R.id.imgSettings, 9);
        viewIdMap.put(R.id.txtSettings, 10);
        viewIdMap.put(R.id.drawerMenuELV, 11);
        viewIdMap.put(R.id.headerImage, 12);
        viewIdMap.put(R.id.profileDetails, 13);
        viewIdMap.put(R.id.themeChangeIV, 14);
        viewIdMap.put(R.id.logoIV, 15);
        viewIdMap.put(R.id.rlProfileContainer, 16);
        viewIdMap.put(R.id.profileIV, 17);
        viewIdMap.put(R.id.imgModifyProfile, 18);
        viewIdMap.put(R.id.appVersionTV, 19);
        viewIdMap.put(R.id.emptyView, 20);
    }

    public DrawerMenuBinding(DataBindingComponent component, View rootView) {
        // 21 is the array size, one slot for each index 0 to 20 read below.
        this(component, rootView, mapBindings(component, rootView, 21, null, sViewsWithIds));
    }

    private DrawerMenuBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView,
                (CustomTextView) bindings[19],
                (CustomTextView) bindings[2],
                (CustomTextView) bindings[1],
                (ImageView) bindings[5],
                (ImageView) bindings[15],
                (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[8],
                (ImageView) bindings[14]);

        CustomTextView appVersionTV = (CustomTextView) bindings[19];
        RelativeLayout buttonContainer = (RelativeLayout) bindings[3];
        CustomTextView customerIdTV = (CustomTextView) bindings[2];
        View divider = (View) bindings[7];
        ExpandableListView drawerMenuELV = (ExpandableListView) bindings[11];
        View emptyView = (View) bindings[20];
        CustomTextView customerNameTV = (CustomTextView) bindings[1];
        RelativeLayout headerImage = (RelativeLayout) bindings[12];
        ImageView imgLogout = (ImageView) bindings[5];
        ImageView imgModifyProfile = (ImageView) bindings[18];
        ImageView imgSettings = (ImageView) bindings[9];
        ImageView logoIV = (ImageView) bindings[15];
        RelativeLayout logoutContainer = (RelativeLayout) bindings[4];
        LinearLayout profileDetails = (LinearLayout) bindings[13];
        CustomTextView profileIV = (CustomTextView) bindings[17];
        RelativeLayout rlProfileContainer = (RelativeLayout) bindings[16];
        RelativeLayout settingsContainer = (RelativeLayout) bindings[8];
        ImageView themeChangeIV = (ImageView) bindings[14];
        CustomTextView txtLogout = (CustomTextView) bindings[6];
        CustomTextView txtSettings = (CustomTextView) bindings[10];
        // Exposes the settings image through the inherited settingsIcon field, the only view
        // beyond the superclass arguments that this constructor stores.
        this.settingsIcon = imgSettings;

        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(rootView);
        // Schedules the first binding pass so the header texts are written even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is harmless here because executeBindings treats bits 1
            // and 2 alike through the mask 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 31 is the model's variable id; any other id returns false so the caller knows the value
        // was not consumed.
        if (31 == variableId) {
            setModel((CustomerSession) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setModel(CustomerSession model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Listeners of this binding learn that variable 31 changed before the rebind is requested.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no fields are observed, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and zeroed under the lock; a setModel call after this point sets a
            // fresh bit and triggers another pass, so no change is lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        CustomerSession session = this.mModel;
        String customerIdText = null;
        long dirtyModel = flags & 3L;
        String combinedName;

        if (dirtyModel != 0L) {
            String firstName = null;
            String lastName;
            String customerId;
            if (session != null) {
                firstName = session.firstName;
                lastName = session.lastName;
                customerId = session.customerId;
            } else {
                lastName = null;
                customerId = null;
            }
            String firstNameWithSpace = ParamReader.append(firstName, ' ');
            // For customerId "C123" this gives the customer_id string followed by " : C123"; with
            // a null session or null id, Java string concatenation gives " : null".
            customerIdText = subtitleText.getResources().getString(R.string.customer_id) + " : " + customerId;
            combinedName = StringHelper.concat(firstNameWithSpace, lastName);
        } else {
            combinedName = null;
        }

        // Texts are written only when bit 1 or 2 was set, so a pass without a pending change
        // leaves both views untouched.
        if (dirtyModel != 0L) {
            BindingAdapters.setText(subtitleText, customerIdText);
            BindingAdapters.setText(valueText, combinedName);
        }
    }
}
