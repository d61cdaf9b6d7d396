/*
 * Handles three kinds of clicks, picked by activityId. Id 0 moves an HVQuaroLiaActivity's page
 * view one page forward. Any other id closes a DialogManager dialog after an optional callback: id
 * 1 calls onNegativeButtonClicked, and the rest call onComplete. The Object fields are cast per
 * case, so they must match the id.
 */
package app.actions;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import app.dialog.DialogManager;
import app.resources.StringIds;

import co.belrabex.hypersnapsdk.activities.HVQuaroLiaActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PagerAndDialogClickListener implements View.OnClickListener {
    public final int activityId;
    public final Object target;
    public final Object extra;
    public final Object extraTwo;

    public PagerAndDialogClickListener(int activityId, Object target, Object extra, Object extraTwo) {
        this.activityId = activityId;
        this.target = target;
        this.extra = extra;
        this.extraTwo = extraTwo;
    }

    @Override
    public final void onClick(View v) {
        switch (activityId) {
            case 0: {
                HVQuaroLiaActivity activity = (HVQuaroLiaActivity) target;
                AtomicInteger pageNum = (AtomicInteger) extra;
                List<Bitmap> pages = (List<Bitmap>) extraTwo;
                int i = HVQuaroLiaActivity.D;
                int currentPage = pageNum.get();
                // Paging stops at the last index, pages.size() - 1. For 3 pages at index 1, the
                // click moves to index 2, shows that bitmap and formats the page text with 3 and
                // 3; at index 2, nothing advances.
                if (currentPage < pages.size() - 1) {
                    int incrementAndGet = pageNum.incrementAndGet();
                    Bitmap bitmap = pages.get(incrementAndGet);
                    // A null bitmap leaves the previous image in place, though the counter and
                    // page text still advance.
                    if (bitmap != null) {
                        activity.h.setImageBitmap(bitmap);
                    }
                    activity.w.setText(String.format(activity.getString(StringIds.hv_pdf_page_count), incrementAndGet + 1, pages.size()));
                    currentPage = incrementAndGet;
                }
                // These checks run on every click, even one that did not move. On index 2 of 3,
                // activity.i is enabled and activity.k is disabled; with one page or none, both
                // are disabled.
                activity.i.setEnabled((currentPage == 0 || pages.size() <= 1) ? false : true);
                activity.k.setEnabled((currentPage == pages.size() + (-1) || pages.size() <= 1) ? false : true);
                break;
            }
            case 1: {
                DialogManager dialogManager = (DialogManager) target;
                DialogManager.ConfirmDialogCallback confirmDialogCallback = (DialogManager.ConfirmDialogCallback) extra;
                Dialog dialog = (Dialog) extraTwo;
                if (confirmDialogCallback != null) {
                    confirmDialogCallback.onNegativeButtonClicked();
                }
                // The callback runs first, and the dialog is dismissed only when contextRef.get()
                // still returns non-null.
                if (dialogManager.contextRef.get() != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            }
            default: {
                DialogManager dialogManager = (DialogManager) target;
                DialogManager.DismissCallback dismissCallback = (DialogManager.DismissCallback) extra;
                Dialog dialog = (Dialog) extraTwo;
                if (dismissCallback != null) {
                    dismissCallback.onComplete();
                }
                if (dialogManager.contextRef.get() != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            }
        }
    }
}
