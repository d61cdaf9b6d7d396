/*
 * Handles a pick in the UPI handle suffix popup. It fills the handle field, closes the popup,
 * clears the error view and marks the row selected, then rewrites the generated UPI text with the
 * new suffix.
 */
package ipo.ui;

import android.view.View;
import android.widget.AdapterView;

import com.renbevel.espressomobile.ipo.controller.ipo.IpoApplicationFormActivity;

public final class EmailSuffixClickListener implements AdapterView.OnItemClickListener {

    public final IpoApplicationFormActivity activity;

    public EmailSuffixClickListener(IpoApplicationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        String suffix = (String) parent.getItemAtPosition(position);
        activity.upiHandlerField.setText(suffix);
        activity.upiHandlePopup.dismiss();
        activity.upiErrorView.setVisibility(View.GONE);
        activity.upiHandleAdapter.setSelectedPosition(position);
        String value = activity.generatedUpiView.getText().toString();

        // Keeps only the text before the first "@" and appends the suffix, so "abc@old" with the
        // suffix "@pay" becomes "abc@pay". Text with no "@" gets the suffix appended.
        if (value.contains("@")) {
            activity.generatedUpiView.setText("");
            String[] s = value.split("@");
            activity.generatedUpiView.append(s[0] + suffix);
        } else {
            activity.generatedUpiView.append(suffix);
        }

    }

}
