/*
 * Runs one of several deferred tasks, chosen by an integer action code, with two untyped arguments
 * that each case casts to the types it expects. The tasks are: rendering a PDF into page bitmaps
 * for an activity on its UI thread; showing a bitmap; passing arguments or a segment to report
 * screens; adding a provider to a lazily resolved set under its lock; and delivering an event to a
 * handler. The code and argument types must match, or the run throws ClassCastException.
 */
package app.actions;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import co.belrabex.hypersnapsdk.activities.HVQuaroLiaActivity;

import app.reports.ReportFragment;
import app.reports.TabSelectCallback;
import app.eod.EodFragment;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import inject.LazyValueSet;
import com.google.firebase.inject.Provider;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 4 have their own cases; any other value is treated as an event delivery.
     */
    public final int action;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0: {
                HVQuaroLiaActivity activity = (HVQuaroLiaActivity) this.first;
                File pdfFile = (File) this.second;
                // Render every page of the PDF into its own bitmap
                ArrayList<Bitmap> pages = new ArrayList<>();
                try {
                    // The descriptor and renderer both close when the block ends. Each page closes
                    // before the next one opens, since PdfRenderer allows only one open page at a
                    // time.
                    try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
                         PdfRenderer renderer = new PdfRenderer(descriptor)) {
                        int pageCount = renderer.getPageCount();
                        for (int i = 0; i < pageCount; i++) {
                            try (PdfRenderer.Page page = renderer.openPage(i)) {
                                // Each bitmap takes its page's size in points, so a 612 by 792
                                // page gives a 612 by 792 bitmap.
                                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                                pages.add(bitmap);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("co.belrabex.hypersnapsdk.f.d", "asBitmaps: ex", e);
                }
                // Pages are handed over even after a failure, so the activity may get a partial or
                // empty list. They are posted to the UI thread because this task may run on
                // another thread.
                activity.runOnUiThread(() -> activity.showPages(pages));
                return;
            }
            case 1: {
                HVQuaroLiaActivity activity = (HVQuaroLiaActivity) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                activity.F(false);
                // A null bitmap leaves the image view unchanged, though F(false) has still run.
                if (bitmap != null) {
                    activity.h.setImageBitmap(bitmap);
                }
                return;
            }
            case 2: {
                EodFragment fragment = (EodFragment) this.first;
                fragment.applyArguments((Bundle) this.second);
                return;
            }
            case 3: {
                TabSelectCallback callback = (TabSelectCallback) this.first;
                ReportFragment.setLimitSegment(callback.fragment, (String) this.second);
                return;
            }
            case 4: {
                LazyValueSet set = (LazyValueSet) this.first;
                Provider provider = (Provider) this.second;
                // Keep the provider until the set is resolved, then add its value directly
                synchronized (set) {
                    if (set.values == null) {
                        set.pendingProviders.add(provider);
                    } else {
                        set.values.add(provider.get());
                    }
                }
                return;
            }
            default: {
                // The entry's key must be an EventHandler; the entry's value is not used.
                Map.Entry entry = (Map.Entry) this.first;
                Event event = (Event) this.second;
                ((EventHandler) entry.getKey()).handle(event);
                return;
            }
        }
    }
}
