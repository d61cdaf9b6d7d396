/*
 * Turns a download started inside the WebView into a DownloadManager job. It records the URL, MIME
 * type, user agent and content disposition on the fragment, and builds a request carrying the
 * WebView's cookies and user agent so the server sees the same session. It then derives a file
 * name, chooses a destination, enqueues the job and shows a toast. The chosen name and destination
 * are left in AppUtils.name and AppUtils.code for other code to read.
 */
package app.eod;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import app.core.AppUtils;

import java.io.File;

public final class WebDownloadListener implements DownloadListener {
    public final EodDownloadFragment fragment;

    public WebDownloadListener(EodDownloadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        fragment.downloadUrl = url;
        fragment.mimeType = mimeType;
        fragment.userAgent = userAgent;
        fragment.contentDisposition = contentDisposition;

        // Prepare download request
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fragment.downloadUrl));
        request.setMimeType(fragment.mimeType);

        // Extract and set cookies
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies come from the WebView's CookieManager for this exact URL, so the download
        // request carries the same session as the page that started it.
        String cookie = cookieManager.getCookie(fragment.downloadUrl);
        request.addRequestHeader("cookie", cookie);
        request.addRequestHeader("User-Agent", fragment.userAgent);
        request.setDescription("Downloading file...");
        request.setTitle(URLUtil.guessFileName(fragment.downloadUrl, fragment.contentDisposition, fragment.mimeType));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        // Generate a name for the file
        String name = URLUtil.guessFileName(fragment.downloadUrl, fragment.contentDisposition, fragment.mimeType);
        if (!isPlainFileName(name)) {
            AppUtils.getInstance().dismissProgress();
            return;
        }

        // Save the file to the appropriate directory
        AppUtils utils = AppUtils.getInstance();
        // The name is stored only after it passes isPlainFileName; a rejected name returns earlier
        // and leaves the previous values in place.
        utils.name = name;

        if (fragment.getActivity() != null) {
            File[] mediaDirs = fragment.getActivity().getExternalMediaDirs();
            if (mediaDirs.length > 0) {
                // If available, use the first external media directory
                File destinationFile = new File(mediaDirs[0].getPath() + "/" + name);
                // The first external media directory is preferred when the activity supplies at
                // least one; otherwise the public Downloads directory is used.
                request.setDestinationUri(Uri.fromFile(destinationFile));
                utils.code = mediaDirs[0].getPath() + "/" + name;
            } else {
                // Fallback to the public downloads directory
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + name);
                // In this fallback, code holds the Downloads directory name followed by the file
                // name, not an absolute path as in the media-directory branch.
                utils.code = Environment.DIRECTORY_DOWNLOADS + "/" + name;
            }
        } else {
            // If activity is null, fallback to public downloads directory
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/" + name);
            utils.code = Environment.DIRECTORY_DOWNLOADS + "/" + name;
        }

        // Enqueue the download
        Context context = fragment.getActivity();
        // Without an activity, no DownloadManager is obtained and nothing is enqueued.
        DownloadManager downloadManager = context != null ? (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE) : null;
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }

        // Show a toast to indicate the download has started
        AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT, "Downloading started");

        // Dismiss any ongoing progress indicators
        AppUtils.getInstance().dismissProgress();
    }

    /**
     * Accepts only a bare file name. It rejects null, empty, "." and "..", any backslash, and any
     * path separator, because File.getName drops directory parts: "a/b.pdf" becomes "b.pdf", which
     * differs from the input. This keeps the file inside the chosen directory.
     */
    private static boolean isPlainFileName(String name) {
        return name != null && !name.isEmpty() && !name.equals(".") && !name.equals("..")
                && name.indexOf('\\') < 0 && name.equals(new File(name).getName());
    }
}
