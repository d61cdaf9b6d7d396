/*
 * Shows a statement-download page in a WebView. loadDownloadUrl builds a pipe-separated key=value
 * string from the session's login and customer ids, a fixed channel and action, and AppUtils'
 * timestamp. It encrypts that string with ApiClient and loads a URL carrying the result as a query
 * parameter. Refresh, back-key and download events go to DownloadRefreshListener,
 * WebViewBackKeyListener and WebDownloadListener, and the last of these writes the download
 * details into this fragment's public fields. The inner client hides the progress bar when a page
 * finishes and shows a dialog on certificate errors.
 */
package app.eod;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renbevel.espressomobile.R;

import account.CustomerSession;

import app.binding.WebViewBinding3;

import app.core.AppConstants;
import app.core.AppUtils;

import api.ApiClient;

public class EodDownloadFragment extends Fragment {

	public WebViewBinding3 binding ;
	/**
	 * Filled in by WebDownloadListener each time the page starts a download, then read back from
	 * there to build the DownloadManager request.
	 */
	public String downloadUrl, contentDisposition, mimeType, userAgent;
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_eod_download, container, false, null);
		
		binding.webView.getSettings().setJavaScriptEnabled(true);
		binding.webView.setWebViewClient(new EodWebViewClient());
		binding.webView.setWebChromeClient(new WebChromeClient());

		binding.webView.setHorizontalScrollBarEnabled(false);
		binding.webView.setVerticalScrollBarEnabled(true);
		
		binding.webView.setHorizontalScrollBarEnabled(true);
		binding.webView.setScrollbarFadingEnabled( false );
		binding.webView.getSettings().setAllowFileAccess(true);
		binding.webView.getSettings().setDomStorageEnabled(true);
		// Cached resources are used whenever present, even if expired, and the network is used
		// only when nothing is cached.
		binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

		binding.swipeRefresh.setOnRefreshListener(new DownloadRefreshListener(this));

		binding.webView.setOnKeyListener(new WebViewBackKeyListener(this));
		binding.webView.setDownloadListener(new WebDownloadListener(this));

		// Loaded once when the view is created; pull-to-refresh calls this again to fetch a new
		// encrypted URL.
		loadDownloadUrl();

		return binding.getRoot();
	}

	public final class EodWebViewClient extends WebViewClient{

		@Override
		public final void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			binding.progressBar.setVisibility(View.GONE);
		}

		@Override
		public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error){
			try{
				if (isAdded()) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							getActivity());
					alertDialogBuilder.setTitle("Invalid certificate");

					alertDialogBuilder.setNegativeButton("Cancel", new SslCancelListener(handler));

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
				} else {
					handler.cancel();
				}
			}catch(Exception e){
			}
		}

		private class SslProceedListener implements DialogInterface.OnClickListener {
			private final SslErrorHandler handler;
			public SslProceedListener(SslErrorHandler handler) {
				this.handler = handler;
			}

			@Override
			public void onClick(DialogInterface dialog, int which) {
				handler.proceed();
			}
		}

		private class SslCancelListener implements DialogInterface.OnClickListener {
			private final SslErrorHandler handler;
			public SslCancelListener(SslErrorHandler handler) {
				this.handler = handler;
			}

			@Override
			public void onClick(DialogInterface dialog, int which) {
				handler.cancel();
			}
		}
	}

	public final void loadDownloadUrl() {
		// The progress bar stays visible until onPageFinished hides it.
		binding.progressBar.setVisibility(View.VISIBLE);
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("LOGINID=").append(CustomerSession.getInstance().loginId) ;
		stringBuilder.append("|CUSTOMERID=").append(CustomerSession.getInstance().customerId ) ;
		stringBuilder.append("|CHANNEL=").append("MOBILE");
		stringBuilder.append("|ACTION=").append("DOWNLOADSTATEMENTS");
		stringBuilder.append("|TIMEDIFF=") ;
		stringBuilder.append(AppUtils.getInstance().timestamp);
		// The plain string takes the form
		// LOGINID=id|CUSTOMERID=id|CHANNEL=MOBILE|ACTION=DOWNLOADSTATEMENTS|TIMEDIFF=timestamp,
		// and it is encrypted before it goes into the URL.
		String request = stringBuilder.toString() ;
		ApiClient client = new ApiClient(AppConstants.ENCRYPTION_KEY) ;
		String encryptedKey = client.encrypt(request) ;
		String url = "https://trade.example/ecs.sk?e=300&appLogin_Info="+encryptedKey ;
		binding.webView.loadUrl(url);
	}

}
