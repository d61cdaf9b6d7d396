/*
 * Click listener that dismisses the quote detail dialog it was built with, whichever view was
 * clicked.
 */
package marketdepth;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final QuoteDetailDialog owner;

    public DismissClickListener(QuoteDetailDialog qoute) {
        this.owner = qoute;
    }

    @Override
    public void onClick(View v) {
        this.owner.dismiss();
    }
}
