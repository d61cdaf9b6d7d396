package app.pricealert.ui;

import android.view.View;
import android.widget.AdapterView;

import com.renbevel.espressomobile.pricealert.PriceAlertMessageDialog;

/**
 *
 * This class implements the OnItemClickListener interface to handle click events on items in the message list.
 */
public final class PriceAlertItemClickListener implements AdapterView.OnItemClickListener {
    // Reference to the panel associated with the message list
    public final PriceAlertMessageDialog panel;

    /**
     * Constructor for the PriceAlertItemClickListener class.
     *
     * @param panel reference to the panel associated with the message list.
     */
    public PriceAlertItemClickListener(PriceAlertMessageDialog panel) {
        // Holds the dialog strongly while the list keeps this listener.
        this.panel = panel;
    }

    /**
     * Handle the click event on an item in the list.
     *
     * @param parent   the AdapterView where the click happened.
     * @param view     the view within the AdapterView that was clicked (this will be a view provided by the adapter)
     * @param position the position of the view in the adapter.
     * @param id       the row id of the item that was clicked.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         // Get the clicked item's text
        String text = parent.getItemAtPosition(position).toString();
        // Mark the clicked item as selected in the adapter
        this.panel.messageAdapter.setSelectedPosition(position);
        // Show the clicked item's text
        this.panel.binding.messageSpinner.setText(text);
        // Put the text into the edit text and move the cursor to its end
        this.panel.binding.messageInput.setText(text);
        // The cursor goes to the end of the text just set.
        this.panel.binding.messageInput.setSelection(this.panel.binding.messageInput.getText().length());
        // Set the position variable to the clicked item's position
        this.panel.position = position;
        // Mark the dropdown as closed
        this.panel.dropdownOpen = false;
        // The popup closes last, after the position and flags are updated.
        this.panel.messagePopup.dismiss();
    }
}
