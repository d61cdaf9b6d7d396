/*
 * Gesture callbacks for stock rows in StocksAdapter. Only a single tap does anything. It reads the
 * row index that the adapter's touch listener stored in selectedPosition and shows the order
 * dialog for that scrip. The dialog is opened through the fragment held by the
 * MarketDepthTapListener, with an empty watchlist string and a BackClickListener callback. Every
 * callback returns false, so no event is consumed.
 */
package app.stockrow;

import android.view.GestureDetector;
import android.view.MotionEvent;

import marketdepth.BackClickListener;
import marketdepth.MarketDepthTapListener;

import app.trading.dialog.OrderDialogLauncher;

public final class RowGestureListener implements GestureDetector.OnGestureListener {
    public final StocksAdapter adapter;

    public RowGestureListener(StocksAdapter stocksAdapter) {
        this.adapter = stocksAdapter;}

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        StocksAdapter.ScripTapListener listener = adapter.tapListener;
        if (listener != null) {
            // selectedPosition is valid here only because StocksAdapter writes it from the touched
            // view's tag before passing the event to the detector.
            int i = adapter.selectedPosition;
            // ScripTapListener declares no methods, so the listener is cast to reach its fragment.
            // The adapter constructor accepts only a MarketDepthTapListener, so the cast holds
            // while the field is not reassigned.
            MarketDepthTapListener marketDepthTapListener = (MarketDepthTapListener) listener;
            OrderDialogLauncher.getInstance().showOrderDialog(marketDepthTapListener.fragment.getActivity(),
                    marketDepthTapListener.fragment.getActivity().getSupportFragmentManager(), marketDepthTapListener.fragment.scrips.get(i).scrip, "", new BackClickListener(), null);
        }
        return false;
    }
    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return false;
    }
    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }
    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2
            , float f, float f2) {
        return false;
    }
    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }
    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return false;
    }
}
