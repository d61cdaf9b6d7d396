/*
 * Shows news for one scrip in a list with swipe-to-refresh and load-more paging. loadNews posts a
 * request built from symbol, timestamp and limit. NewsResponseHandler parses the reply into the
 * shared newsItems list that the adapter shows. NewsScrollListener calls loadNews again from the
 * last item's timestamp when the end of the list is reached. The scrip must be set through the
 * one-argument constructor before the view is created, since onCreateView reads its symbol.
 */
package marketdepth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.BundleCallback;
import app.core.SkRequestSender;
import app.dialog.DialogManager;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.binding.ListRefreshBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.core2.ErrorLogger;
import news.NewsAdapter;
import news.NewsShareListener;
import news2.NewsItem;
import network.NetworkUtils;

public class NewsFragment extends Fragment implements BundleCallback, NewsShareListener, SwipeRefreshLayout.OnRefreshListener {

  public ListRefreshBinding binding;
  public NewsAdapter adapter;

  /**
   * The adapter is built over this same list, and NewsResponseHandler appends to it.
   */
  public ArrayList<NewsItem> newsItems = new ArrayList<NewsItem>();
  public View footerView;
  public IScrip scrip;

  public NewsFragment(IScrip scrip) {
    this.scrip = scrip;
  }

  public NewsFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_quote_news, container, false, null);
    binding.refreshLayout.setOnRefreshListener(this);
    // The load-more footer is inflated once; the scroll listener adds it and the response handler
    // removes it.
    footerView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.loadmore, null, false);
    adapter = new NewsAdapter(getActivity(), this, newsItems);
    binding.listView.setAdapter(adapter);
    
    // The first page uses timestamp 0, a limit of ten and refresh "false".
    loadNews(scrip.getTradingSymbol(), "0", "10", "false");
    binding.listView.setOnScrollListener(new NewsScrollListener(this));
    return binding.getRoot();
  }

  @Override
  public void onResult(Bundle bundle) {

  }


  /**
   * All arguments are strings. newsTimeStamp and limit must parse as long and int, or a
   * NumberFormatException reaches the caller.
   */
  void loadNews(String symbol, String newsTimeStamp, String limit, String refresh) {
    if (NetworkUtils.isNetworkAvailable(getContext())) {
      LinkedHashMap<String, Object> params = new LinkedHashMap<String, Object>();
      params.put("scripSymbol", symbol);
      Long newsTime = Long.parseLong(newsTimeStamp);
      params.put("mapTime", newsTime);
      Short id = Short.parseShort("0");
      params.put("Category", id);
      Short subId = Short.parseShort("0");
      params.put("SubCategoryId", subId);
      int limits = Integer.parseInt(limit);
      params.put("limit", limits);

      String filteredRequestBits = "";

      // Six '1' characters parsed in base 2 give a req value of 63.
      for (int i = 0; i < 6; i++) {
        filteredRequestBits += "1";
      }

      Long requestBits = Long.parseLong(filteredRequestBits, 2);

      params.put("req", requestBits);
      params.put("digits", 6);

      params.put("Compress Type", 0);

      SkRequestSender skRequest = new SkRequestSender(getActivity(), params, 3016, "https://mobile.example/service/news/getNews", new NewsResponseHandler(this, refresh));
      skRequest.sendPostRequest(2);
    } else {
      DialogManager.getInstance(getActivity()).showNoNetworkAlert();
      // Offline: a running spinner is stopped here because no response will arrive to clear it.
      if (binding.refreshLayout != null) {
        if (binding.refreshLayout.isRefreshing()) {
          binding.refreshLayout.setRefreshing(false);
        }
      }
    }
  }

  @Override
  public void onRefresh() {
    try {
      if (newsItems.size() > 0) {
        // A refresh starts from the newest item's timestamp (index 0) with limit 0 and refresh
        // "true", which keeps the handler from showing the empty-state title.
        loadNews(scrip.getTradingSymbol(), String.valueOf(newsItems.get(0).timestamp), "0", "true");
      } else {
        loadNews(scrip.getTradingSymbol(), "0", "0", "true");
      }
    } catch (Exception exe) {
      new ErrorLogger(getActivity()).logError("onRefresh", "Error", exe.getMessage(), "DetailQuoteNews", null);
    }

  }

}
