package com.renbevel.espressomobile.chartEngine.study.params;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that reports when its dropdown opens and closes and fires the selection listener even
 * when the same item is reselected.
 */
public class MySpinner extends AppCompatSpinner {
    /**
     * Listener interface for the spinner dialogue opened and closed events.
     */
    public interface OnSpinnerEventsListener {

        /**
         * Callback triggered when the spinner dialogue is opened.
         */
        void onSpinnerOpened(Spinner spinner);

        /**
         * Callback triggered when the spinner dialogue is closed.
         */
        void onSpinnerClosed(Spinner spinner);

    }

    private OnSpinnerEventsListener mListener;
    /**
     * Set on click and cleared on close, so the close event fires only after an open.
     */
    private boolean mOpenInitiated = false;

    public MySpinner(Context context) {
        super(context);
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean hasBeenOpened() {
        return mOpenInitiated;
    }

    private void performClosedEvent() {
        mOpenInitiated = false;
        if (mListener != null) {
            mListener.onSpinnerClosed(this);
        }
    }

    public void closeSpinner(){
        // Closing is done by calling the detach hook directly.
        onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasBeenOpened) {
        super.onWindowFocusChanged(hasBeenOpened);
        // The spinner's window regaining focus after an open is taken to mean the dropdown closed.
        if (hasBeenOpened() && hasBeenOpened) {
            performClosedEvent();
        }
    }

    @Override
    public boolean performClick() {
        // The flag and the open callback come before super, which shows the dropdown.
        mOpenInitiated = true;
        if (mListener != null) {
            mListener.onSpinnerOpened(this);
        }
        return super.performClick();
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Checked before super, because afterwards the position is always the selected one.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        // The listener is only called manually when one is set.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && getOnItemSelectedListener() != null) {
            // Spinner does not call the OnItemSelectedListener if the same item is selected, so do it manually now
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    /**
     * Register the listener which will listen for events.
     */
    public void setSpinnerEventsListener(OnSpinnerEventsListener onSpinnerEventsListener) {
        mListener = onSpinnerEventsListener;
    }
}
