package marketdepth;

import android.view.View;

/**
 * Click listener that keeps the index it was built with and switches on it in onClick.
 */
public final class IndexClickListener implements View.OnClickListener {

    /**
     * Fixed at construction.
     */
    public final int index;

    public IndexClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(final View v) {
        // Neither handler performs any action on click
        switch (this.index) {
            case 0:
                break;
            default:
                break;
        }
    }
}
