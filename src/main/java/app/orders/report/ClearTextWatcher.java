/*
 * A TextWatcher for the convert dialog's quantity input that acts only after each edit. It resets
 * the error text held in the shared ConvertDialogBinding, so a message shown for one value never
 * stays on screen once the user edits it.
 */
package app.orders.report;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.binding.ConvertDialogBinding;

// Clears and hides the error message whenever the quantity input changes.
public final class ClearTextWatcher implements TextWatcher {

    private final ConvertDialogBinding binding;
    public ClearTextWatcher(ConvertDialogBinding binding) {
        this.binding = binding;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        binding.errorText.setText("");
        // INVISIBLE rather than GONE keeps the error line's space in the layout, so the dialog
        // does not change height as errors appear and clear.
        binding.errorText.setVisibility(View.INVISIBLE);
    }
}
