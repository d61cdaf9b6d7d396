/*
 * Stand-in for the identity-capture SDK's document (PDF) viewer screen, which is not served from
 * Maven: only the members the app's page buttons use (PagerAndDialogClickListener and
 * ReportAndDialogClickListener): the page image, the page label and the previous/next buttons;
 * and those the confirm/retake buttons and the PDF renderer (DispatchClickListener,
 * MultiActionClickListener, DispatchRunnable) use.
 */
package co.belrabex.hypersnapsdk.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import app.actions.PagerAndDialogClickListener;
import app.actions.ReportAndDialogClickListener;
import app.resources.StringIds;
import co.belrabex.hypersnapsdk.utils.ElapsedTimer;
import models.DocumentCaptureResult;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class HVQuaroLiaActivity extends Activity {
    /** Request code the viewer is started with. */
    public static int D;
    /** The shown page. */
    public ImageView h;
    /** "Page n of m". */
    public TextView w;
    /** Previous page. */
    public View i;
    /** Next page. */
    public View k;
    /** The confirmed image, and the QR code cropped from it when QR reading is on. */
    public String x;
    public String y;
    /** The capture's settings. */
    public DocumentCaptureResult B = new DocumentCaptureResult();
    /** Runs from the screen's start; read when a button is clicked. */
    public final ElapsedTimer e = new ElapsedTimer();
    /** Whether the screen is waiting for a page to be rendered. */
    public boolean loading;

    public void F(boolean loading) {
        this.loading = loading;
    }

    /** Shows the first rendered page; the previous/next buttons page through the rest. */
    public void showPages(List<Bitmap> pages) {
        AtomicInteger pageNum = new AtomicInteger(0);
        if (!pages.isEmpty() && pages.get(0) != null) {
            h.setImageBitmap(pages.get(0));
        }
        w.setText(String.format(getString(StringIds.hv_pdf_page_count), 1, pages.size()));
        i.setEnabled(false);
        k.setEnabled(pages.size() > 1);
        i.setOnClickListener(new ReportAndDialogClickListener(0, this, pageNum, pages));
        k.setOnClickListener(new PagerAndDialogClickListener(0, this, pageNum, pages));
    }
}
