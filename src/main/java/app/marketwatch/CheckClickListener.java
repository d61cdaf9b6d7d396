/*
 * Forwards a click on one watchlist row to the adapter's callback, flagging whether the clicked
 * position is the extra row after the real watchlists.
 */
package app.marketwatch;

import android.view.View;


public final class CheckClickListener implements View.OnClickListener{
    public final int position;
    public final WatchlistAdapter2 owner;

    public CheckClickListener(WatchlistAdapter2 adapter, int position) {
      this.owner = adapter;
      this.position = position;
    }

    @Override
    public void onClick(View view)
    {
      int selection = position;
      // The position equal to watchlists.size() is the extra row after the list.
      if(selection == owner.watchlists.size()) {
        owner.callback.onItemClicked(selection, true);
        return;
      }
      // Any position below the list size reports false.
      owner.callback.onItemClicked(selection, false);
    }
  }
