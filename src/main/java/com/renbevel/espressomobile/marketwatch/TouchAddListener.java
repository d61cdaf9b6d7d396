/*
 * Touch handler tied to one row's view holder. On ACTION_DOWN only, it reports that holder to the
 * adapter's callback through onItemSwiped. It returns false, so the view still receives the event.
 */
package com.renbevel.espressomobile.marketwatch;

import android.view.MotionEvent;
import android.view.View;

public final class TouchAddListener implements View.OnTouchListener
{
	public final EditWatchlistActivity.ScripAdapter scripListener;
	public final EditWatchlistActivity.ScripViewHolder touchTarget;
    public TouchAddListener(EditWatchlistActivity.ScripAdapter scripAdapter, EditWatchlistActivity.ScripViewHolder mHolder) {
		scripListener = scripAdapter;
		touchTarget = mHolder;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
			scripListener.callback.onItemSwiped(touchTarget);
		}

        return false;
    }
}
