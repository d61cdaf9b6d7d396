/*
 * Applies a choice from the fcp popup. It shows the chosen text in the selector, marks that
 * position in fcpAdapter, and then closes the popup. position must index fcpOptions.
 */
package app.marketmovers;

public final class SelectItemTask implements Runnable {

    public final MarketMoversFragment host;
    public final int position;

    public SelectItemTask(MarketMoversFragment host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void run() {
        // Setting header text
        host.binding.fcpSelector.setText(host.fcpOptions[position]);

        // Setting selected position
        host.fcpAdapter.setSelectedPosition(position);

        // Hiding popup window
        host.fcpPopup.dismiss();
    }

}
