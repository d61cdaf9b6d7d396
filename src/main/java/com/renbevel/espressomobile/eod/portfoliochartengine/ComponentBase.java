package com.renbevel.espressomobile.eod.portfoliochartengine;

/**
 * A part of a chart that can be switched off: axes, the description and the legend.
 */
public class ComponentBase {
    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
