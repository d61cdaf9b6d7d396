/*
 * Holds the horizontal axis settings as public fields that each setter writes directly, with no
 * checks. By default the labels sit at the top, one unit apart, and granularity is off.
 */
package com.renbevel.espressomobile.eod.portfoliochartengine;

/**
 * The horizontal axis: where its labels sit and the step between them.
 */
public class XAxis extends AxisBase {

    public enum Position {
        TOP, BOTTOM
    }

    public Position position = Position.TOP;
    public boolean avoidFirstLastClipping;
    public float granularity = 1F;
    public boolean granularityEnabled;

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setAvoidFirstLastClipping(boolean avoid) {
        this.avoidFirstLastClipping = avoid;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        this.granularityEnabled = enabled;
    }
}
