package com.cynolin.uao.mvvm;

import android.widget.CompoundButton;
import android.widget.RadioGroup;

/**
 * Event handlers that layouts hand their views' events to.
 */
public interface UIEvent {

    /**
     * Check boxes and radio groups of the address and nominee forms.
     */
    interface ResidentialDetailsEvent extends CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {
    }
}
