/*
 * Returns false for every generic motion event, so the view never consumes one and normal handling
 * continues.
 */
package app.marketwatch2;

import android.view.MotionEvent;
import android.view.View;

public final class GenericMotionIgnorer implements View.OnGenericMotionListener {
    @Override
    public final boolean onGenericMotion(View view, MotionEvent motionEvent) {
        return false;}
}
