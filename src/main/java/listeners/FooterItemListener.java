package listeners;

import androidx.fragment.app.Fragment;

import app.reports.EmfHoldingReportFragment;
import footer.FooterAdapter;

/**
 * Footer tab listener of a report; the type given with the owner picks what it does: 9 reloads the
 * EMF holding report when a footer entry is picked.
 */
public final class FooterItemListener implements FooterAdapter.OnItemSelectedListener {

    public final Fragment owner;
    public final int type;

    public FooterItemListener(Fragment owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onItemSelected(int position) {
        if (type == 9) {
            ((EmfHoldingReportFragment) owner).fetchReport();
        }
    }
}
