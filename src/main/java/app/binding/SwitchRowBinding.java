/*
 * Abstract binding base for a row with a container, a SwitchCompat toggle and title and subtitle
 * text views, all exposed as public final fields. The zero passed to the superclass means no
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class SwitchRowBinding extends ViewDataBinding {

    public final RelativeLayout container;
    public final SwitchCompat toggle;
    public final CustomTextView titleText;
    public final CustomTextView subtitleText;

    public SwitchRowBinding(Object _bindingComponent, View _root, RelativeLayout container, SwitchCompat toggle, CustomTextView titleText, CustomTextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.toggle = toggle;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
