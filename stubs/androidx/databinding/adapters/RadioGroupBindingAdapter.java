// Stand-in for the data-binding runtime (androidx.databinding.adapters, not served by Maven): how
// generated bindings hear of the checked button of a radio group.
package androidx.databinding.adapters;

import android.widget.RadioGroup;

import androidx.databinding.InverseBindingListener;

public class RadioGroupBindingAdapter {

    private RadioGroupBindingAdapter() {
    }

    /** Puts the listener on the group; attrChanged hears each change of the checked button. */
    public static void setListeners(RadioGroup view, RadioGroup.OnCheckedChangeListener listener,
            InverseBindingListener attrChanged) {
        if (attrChanged == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener((group, checkedId) -> {
            if (listener != null) {
                listener.onCheckedChanged(group, checkedId);
            }
            attrChanged.onChange();
        });
    }
}
