/*
 * Holds one step of an account-status stepper: its name, description, sequence and flags for
 * completed, current and last. It also picks the step's icon from those flags. getDrawableSrc
 * reads the app context through DIY.getInstance(), so that context must be available before the
 * icon is requested.
 */
package com.cynolin.uao.model;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.cynolin.uao.DIY;
import com.cynolin.uao.R;

public class AccountStatusModel {
    private String Description;
    private String Name;
    private Integer Sequence;
    public boolean IsCompleted;
    public Drawable drawableSrc;
    public boolean isCurrent,isLast;

    public String getDescription() {
        return Description;
    }

    /**
     * Recomputes the icon on every call and stores it through setDrawableSrc, so any icon set
     * earlier is overwritten. A current step gets the not-filled icon even when it is also
     * completed. Only a completed step that is not current gets the filled one, and every other
     * step falls back to not-filled.
     */
    public Drawable getDrawableSrc() {
        if (isCurrent())
            setDrawableSrc(ContextCompat.getDrawable(DIY.getInstance().getContext(),R.drawable.ic_stepper_not_filled));
        else if (isCompleted())
            setDrawableSrc(ContextCompat.getDrawable(DIY.getInstance().getContext(),R.drawable.ic_stepper_filled));
        else
            setDrawableSrc(ContextCompat.getDrawable(DIY.getInstance().getContext(),R.drawable.ic_stepper_not_filled));
        return drawableSrc;
    }

    public String getName() {
        return Name;
    }

    public Integer getSequence() {
        return Sequence;
    }

    public boolean isCompleted() {
        return IsCompleted;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setCompleted(boolean completed) {
        IsCompleted = completed;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDrawableSrc(Drawable drawableSrc) {
        this.drawableSrc = drawableSrc;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSequence(Integer sequence) {
        Sequence = sequence;
    }
}
