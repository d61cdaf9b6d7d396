package app.reports;

import android.view.KeyEvent;
import android.widget.TextView;

import app.core.AppUtils;

/**
 * Listener for the editor action key of the search field. Any editor action hides the soft
 * keyboard and the event is consumed.
 */
public final class SearchEditorActionListener2 implements android.widget.TextView.OnEditorActionListener {

    public final OrderReportFragment fragment;

    /**
     * Constructs a search-editor-action listener bound to the given {@link OrderReportFragment}.
     *
     * @param fragment the fragment whose search field this listener observes
     */
    public SearchEditorActionListener2(OrderReportFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Hides the soft keyboard via {@link AppUtils#hideKeyboard} and consumes the event.
     *
     * @param view      the view that fired the action
     * @param actionId  the IME action code
     * @param keyEvent  the key event, may be {@code null}
     * @return always {@code true}
     */
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        AppUtils.getInstance().hideKeyboard(fragment.activity);
        return true;
    }
}
