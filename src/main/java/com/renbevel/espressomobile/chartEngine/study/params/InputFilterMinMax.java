/*
 * Rejects any edit that leaves text which would not parse as a number between the two bounds,
 * given in either order.
 */
package com.renbevel.espressomobile.chartEngine.study.params;

import android.text.InputFilter;
import android.text.Spanned;

class InputFilterMinMax implements InputFilter {

private double minDouble,maxDouble;

    public InputFilterMinMax(String min, String max) {
        this.minDouble = Float.parseFloat(min);
        this.maxDouble = Float.parseFloat(max);
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // The candidate is the old text with the new text spliced in at dstart..dend.
            String prefix = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            // A lone minus is checked as the minimum when that is negative, so it can be typed
            // first. Otherwise the empty string fails to parse and the edit is rejected.
            if(prefix.trim().equalsIgnoreCase("-")){
                if(minDouble<0){
                    prefix = ""+minDouble;
                }else{
                    prefix="";
                }
            }
            double input = Double.parseDouble(prefix);
            if (isInRange(minDouble,maxDouble,input))
                return null;
        } catch (Exception nfe) {
            // When parsing fails and the old text or the typed text is a lone dot, "0." is
            // inserted in place of the typed text.
            if(dest.toString().equalsIgnoreCase(".")||source.toString().equalsIgnoreCase("."))
                return "0.";
        }
        return "";
        }

    private boolean isInRange(double min, double max, double input) {
        return max > min ? input >= min && input <= max : input >= max && input <= min;
    }
}
