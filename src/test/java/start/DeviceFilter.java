package start;

import android.widget.Filter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowFilter;

/**
 * The host's filtering as a device does it: Android's Filter hands performFiltering an immutable
 * String copy of what was typed, where Robolectric's filter shadow hands on the field's own
 * Editable. Registered for every run in robolectric.properties; it filters at once, as
 * Robolectric's shadow does.
 */
@Implements(Filter.class)
public class DeviceFilter extends ShadowFilter {
    @Implementation
    @Override
    protected void filter(CharSequence constraint, Filter.FilterListener listener) {
        super.filter(constraint == null ? null : constraint.toString(), listener);
    }
}
