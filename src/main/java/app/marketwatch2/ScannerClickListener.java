/*
 * Starts ScannerActivity from the market watch, passing "LOADMARKETWATCH" as true and the
 * fragment's current watchlist under "MARKETWATCH".
 */
package app.marketwatch2;

import android.content.Intent;
import android.view.View;

import com.renbevel.espressomobile.marketwatch.ocr.ScannerActivity;

public final class ScannerClickListener implements View.OnClickListener {
    public final MarketWatchFragment fragment;

    public ScannerClickListener(MarketWatchFragment marketWatchFragment) {
        this.fragment = marketWatchFragment;}

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ScannerActivity.class);
        intent.putExtra("LOADMARKETWATCH", true);
        // currentWatchlist is read at tap time, so the scanner gets whichever watchlist is showing
        // then.
        intent.putExtra("MARKETWATCH", fragment.currentWatchlist);
        fragment.startActivity(intent);}
}
