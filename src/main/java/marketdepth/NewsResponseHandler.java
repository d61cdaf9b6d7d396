/*
 * Parses a binary news reply, appends each item to the owning NewsFragment's list, then updates
 * its views. The payload is a count followed by records of int, short, title string,
 * length-prefixed description, short, long timestamp and short; only title, description and
 * timestamp are kept. Afterwards the spinner and load-more footer are cleared and the adapter is
 * pointed at the list. For a non-refresh load with no items, the empty-state title is shown
 * instead.
 */
package marketdepth;

import android.view.View;

import app.core.SkRequestSender;
import app.io.ByteReader;
import news2.NewsItem;

public final class NewsResponseHandler implements SkRequestSender.ResponseListener {
  public final NewsFragment owner;
  public final String pageKey;
  public final String refreshFlag;

  public NewsResponseHandler(NewsFragment owner, String refresh) {
    this.owner = owner;
    // pageKey is fixed at "0", so a non-empty result always takes the refresh branch below.
    pageKey = "0";
    this.refreshFlag = refresh;
  }

  @Override
  public void onError(String response) {
  }

  @Override
  public void onData(int statusCode, byte[] responseBytes) {
    try {
      ByteReader skByteReader = new ByteReader(responseBytes);
      final int size = skByteReader.readInt();
      // Reads must follow the record layout exactly; skipping one shifts every later field.
      for (int i = 0; i < size; i++) {
        skByteReader.readInt();
        NewsItem item = new NewsItem();
        skByteReader.readShort();
        item.title = skByteReader.readString();
        item.description = skByteReader.readString(skByteReader.readInt());
        skByteReader.readShort();
        item.timestamp = skByteReader.readLong();
        skByteReader.readShort();
        owner.newsItems.add(item);
      }


      // This holds only while the list is still empty; refresh "true" keeps the title hidden.
      if (owner.newsItems.size() == 0 && refreshFlag.equalsIgnoreCase("false")) {
        owner.binding.titleView.setVisibility(View.VISIBLE);
      }

      if (owner.newsItems.size() > 0) {
        if (pageKey.equals("0")) {
          // Refresh Case
          if (owner.binding.refreshLayout != null) {
            if (owner.binding.refreshLayout.isRefreshing()) {
              owner.binding.refreshLayout.setRefreshing(false);
            }

          }
          owner.binding.listView.removeFooterView(owner.footerView);

          if (owner.newsItems != null) {
            if (owner.newsItems.size() == 0) {
              owner.binding.titleView.setVisibility(View.VISIBLE);
            }
          }
          if (owner.newsItems != null) {
            if (owner.adapter != null) {
              owner.adapter.items = owner.newsItems;
              owner.adapter.notifyDataSetChanged();
              owner.adapter.notifyDataSetChanged();
            }

          }

        } else {
          //LoadMore Case
          if (owner.binding.refreshLayout != null) {
            if (owner.binding.refreshLayout.isRefreshing()) {
              owner.binding.refreshLayout.setRefreshing(false);
            }

          }
        }

      } else {
        if (owner.binding.refreshLayout != null) {
          if (owner.binding.refreshLayout.isRefreshing()) {
            owner.binding.refreshLayout.setRefreshing(false);
          }
        }
        owner.isAdded();
        if (owner.footerView != null) {
          owner.binding.listView.removeFooterView(owner.footerView);
        }
        if (!refreshFlag.isEmpty()) {
          if (refreshFlag.equalsIgnoreCase("false")) {
            if (owner.getActivity() != null) {
              owner.binding.titleView.setVisibility(View.VISIBLE);
            }
          }
        }
      }

    } catch (Exception exe) {
      // After a parse failure, items read so far stay in the list; the spinner and footer are
      // cleared and the adapter refreshed to show them.
      if (owner.binding.refreshLayout != null) {
        owner.binding.refreshLayout.setRefreshing(false);
      }
      if (owner.footerView != null) {
        owner.binding.listView.removeFooterView(owner.footerView);
      }
      if (owner.adapter != null) {
        owner.adapter.notifyDataSetChanged();
      }
    }
  }

}
