/*
 * Maps this module's data-binding layouts to their generated binding classes. A static table turns
 * a layout resource id into an index from 1 to 12. The view's root tag then picks the binding
 * class, and for dialog_2fa_new the tag also tells the landscape variant from the portrait one.
 * LayoutTags gives the reverse lookup from tag to layout id, BrIds names the binding variable ids,
 * and collectDependencies adds the base-adapters mapper for layouts this class does not know.
 */
package com.renbevel.genericmodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ConfirmDialogBinding;
import app.binding2.DateRangeReportBinding;
import app.binding2.FingerprintLockoutBinding;
import app.binding2.CardEntryBinding;
import app.binding2.OtpVerifyBinding;
import app.binding2.TotpBinding;
import app.binding2.LimitsTileBinding;
import app.binding2.LoginOptionsBinding;
import app.binding2.MarketStatusBinding;
import app.binding2.IndexTileBinding;
import app.binding2.TwoFaCloseBinding;
import app.binding2.TwoFaLoginBinding;
import app.binding2.ProgressDialogBinding;
import util.ParamReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The initial capacity of 12 matches the number of entries. SparseIntArray.get returns 0 for a
     * missing key, so 0 means the layout does not belong to this module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        layoutIds.put(app.resources2.LayoutRes2.dialog_2fa_new, 1);
        layoutIds.put(app.resources2.LayoutRes2.dialog_download, 2);
        layoutIds.put(app.resources2.LayoutRes2.dialog_split_order_message, 3);
        layoutIds.put(app.resources2.LayoutRes2.dialog_split_order_progress_view, 4);
        layoutIds.put(app.resources2.LayoutRes2.fragment_fingerprint, 5);
        layoutIds.put(app.resources2.LayoutRes2.fragment_otp_activation, 6);
        layoutIds.put(app.resources2.LayoutRes2.fragment_otpverification, 7);
        layoutIds.put(app.resources2.LayoutRes2.fragment_totp, 8);
        layoutIds.put(app.resources2.LayoutRes2.horiz_recycler_limit_st, 9);
        layoutIds.put(app.resources2.LayoutRes2.layout_twofa_other_options, 10);
        layoutIds.put(app.resources2.LayoutRes2.market_status, 11);
        layoutIds.put(app.resources2.LayoutRes2.row_market_status, 12);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Holds the single base-adapters mapper that serves layouts this class returns null for.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Only id 0 is registered, as "_all"; SparseArray.get returns null for any other id.
        return BrIds.names.get(localId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layout) {
        // Example: LayoutRes2.market_status gives 11, and the tag "layout/market_status_0" then
        // selects MarketStatusBinding.
        int layoutId = layoutIds.get(layout);
        if (layoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag fails here with RuntimeException, before any
            // tag is compared.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (layoutId) {
                    case 1: {
                        // The landscape and portrait variants of this layout have different tags
                        // and bind to different classes: layout-land gives TwoFaCloseBinding and
                        // layout gives TwoFaLoginBinding.
                        if ("layout-land/dialog_2fa_new_0".equals(tag)) {
                            return new TwoFaCloseBinding(component, view);
                        }
                        if ("layout/dialog_2fa_new_0".equals(tag)) {
                            return new TwoFaLoginBinding(component, view);
                        }
                        // A tagged view whose tag matches neither variant throws
                        // IllegalArgumentException instead of returning null.
                        throw new IllegalArgumentException(ParamReader.buildMessage("The tag for dialog_2fa_new is invalid. Received: ", tag));
                    }
                    // Each remaining layout has a single tag, "layout/<name>_0"; any other tag
                    // throws IllegalArgumentException.
                    case  2: {
                        if ("layout/dialog_download_0".equals(tag)) {
                            return new DateRangeReportBinding(component, view);
                        }
                        throw new IllegalArgumentException(ParamReader.buildMessage("The tag for dialog_download is invalid. Received: ", tag));
                    }
                    case  3: {
                        if ("layout/dialog_split_order_message_0".equals(tag)) {
                            return new ConfirmDialogBinding(component, view);
                        }
                        throw new IllegalArgumentException(ParamReader.buildMessage("The tag for dialog_split_order_message is invalid. Received: ", tag));
                    }
                    case  4: {
                        if ("layout/dialog_split_order_progress_view_0".equals(tag)) {
                            return new ProgressDialogBinding(component, view);
                        }
                        throw new IllegalArgumentException(ParamReader.buildMessage("The tag for dialog_split_order_progress_view is invalid. Received: ", tag));
                    }
                    case  5: {
                        if ("layout/fragment_fingerprint_0".equals(tag)) {
                            return new FingerprintLockoutBinding(component, view);
                        }
                        throw new IllegalArgumentException(ParamReader.buildMessage("The tag for fragment_fingerprint is invalid. Received: ", tag));
                    }
                    case  6: {
                        if ("layout/fragment_otp_activation_0".equals(tag)) {
                            return new CardEntryBinding(component, view);
                        }
                        throw new IllegalArgumentException(ParamReader.buildMessage("The tag for fragment_otp_activation is invalid. Received: ", tag));
                    }
                    case  7: {
                        if ("layout/fragment_otpverification_0".equals(tag)) {
                            return new OtpVerifyBinding(component, view);
                        }
                        throw new IllegalArgumentException(ParamReader.buildMessage("The tag for fragment_otpverification is invalid. Received: ", tag));
                    }
                    case  8: {
                        if ("layout/fragment_totp_0".equals(tag)) {
                            return new TotpBinding(component, view);
                        }
                        throw new IllegalArgumentException(ParamReader.buildMessage("The tag for fragment_totp is invalid. Received: ", tag));
                    }
                    case  9: {
                        if ("layout/horiz_recycler_limit_st_0".equals(tag)) {
                            return new LimitsTileBinding(component, view);
                        }
                        throw new IllegalArgumentException(ParamReader.buildMessage("The tag for horiz_recycler_limit_st is invalid. Received: ", tag));
                    }
                    case  10: {
                        if ("layout/layout_twofa_other_options_0".equals(tag)) {
                            return new LoginOptionsBinding(component, view);
                        }
                        throw new IllegalArgumentException(ParamReader.buildMessage("The tag for layout_twofa_other_options is invalid. Received: ", tag));
                    }
                    case  11: {
                        if ("layout/market_status_0".equals(tag)) {
                            return new MarketStatusBinding(component, view);
                        }
                        throw new IllegalArgumentException(ParamReader.buildMessage("The tag for market_status is invalid. Received: ", tag));
                    }
                    case  12: {
                        if ("layout/row_market_status_0".equals(tag)) {
                            return new IndexTileBinding(component, view);
                        }
                        throw new IllegalArgumentException(ParamReader.buildMessage("The tag for row_market_status is invalid. Received: ", tag));
                    }
                }
            }
        }
        // Unknown layouts reach here and return null, so they are left to the mapper from
        // collectDependencies.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag returns 0 instead of being used as a key.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutTags.ids.get(tag);
        // Unknown tags return 0 as well; both dialog_2fa_new tags give the same layout id.
        return (tmpVal == null) ? 0 : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layout) {
        // None of this module's layouts binds to several root views. An untagged first view of a
        // known layout still throws, and every other case returns null, including an empty or null
        // array.
        if (views != null && views.length != 0 && layoutIds.get(layout) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public static final class LayoutTags {
        /**
         * Holds 13 tags for 12 layouts because dialog_2fa_new has both a landscape tag and a
         * portrait tag.
         */
        public static final HashMap<String, Integer> ids = new HashMap<>(13);

        static {
            ids.put("layout-land/dialog_2fa_new_0", app.resources2.LayoutRes2.dialog_2fa_new);
            ids.put("layout/dialog_2fa_new_0", app.resources2.LayoutRes2.dialog_2fa_new);
            ids.put("layout/dialog_download_0", app.resources2.LayoutRes2.dialog_download);
            ids.put("layout/dialog_split_order_message_0", app.resources2.LayoutRes2.dialog_split_order_message);
            ids.put("layout/dialog_split_order_progress_view_0", app.resources2.LayoutRes2.dialog_split_order_progress_view);
            ids.put("layout/fragment_fingerprint_0", app.resources2.LayoutRes2.fragment_fingerprint);
            ids.put("layout/fragment_otp_activation_0", app.resources2.LayoutRes2.fragment_otp_activation);
            ids.put("layout/fragment_otpverification_0", app.resources2.LayoutRes2.fragment_otpverification);
            ids.put("layout/fragment_totp_0", app.resources2.LayoutRes2.fragment_totp);
            ids.put("layout/horiz_recycler_limit_st_0", app.resources2.LayoutRes2.horiz_recycler_limit_st);
            ids.put("layout/layout_twofa_other_options_0", app.resources2.LayoutRes2.layout_twofa_other_options);
            ids.put("layout/market_status_0", app.resources2.LayoutRes2.market_status);
            ids.put("layout/row_market_status_0", app.resources2.LayoutRes2.row_market_status);
        }
    }

    public static final class BrIds {
        /**
         * Holds one entry, so convertBrIdToString can name only id 0.
         */
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, "_all");
        }
    }
}
