/*
 * Abstract binding for a fingerprint screen that holds its root layout, icon and status text in
 * final fields, which a concrete subclass fills through this constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class BaseFingerprintBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public final ImageView fingerprintIcon;

    public final CustomTextView fingerprintStatus;

    public BaseFingerprintBinding(Object _bindingComponent, View _root,
            RelativeLayout rootLayout, ImageView fingerprintIcon, CustomTextView fingerprintStatus) {
        // Zero local fields, so the data-binding base class watches nothing observable for this
        // layout.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.fingerprintIcon = fingerprintIcon;
        this.fingerprintStatus = fingerprintStatus;
    }

}
