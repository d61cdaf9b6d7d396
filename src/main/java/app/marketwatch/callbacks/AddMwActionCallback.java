package app.marketwatch.callbacks;

import com.renbevel.espressomobile.marketwatch.ocr.AddMWActivity;

import app.dialog.DialogManager;

/**
 * After the "name already exists" alert, asks the scanner screen for another watchlist name; the
 * screen's onSubmit creates the watchlist with that name.
 */
public final class AddMwActionCallback implements DialogManager.DismissCallback {
    public final AddMWActivity activity;
    public final short requestType;

    public AddMwActionCallback(AddMWActivity activity, short requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    public void onComplete() {
        DialogManager.getInstance(activity).showCreateWatchlistDialog(activity, requestType, activity);
    }
}
