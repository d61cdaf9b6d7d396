/*
 * Dialog for picking or typing the message of a price alert. Its arguments supply the direction
 * (above or below), a preselected position, the list of messages and the current text. A
 * ListPopupWindow anchored to the spinner view lists the messages, and PriceAlertItemClickListener
 * handles the picks. Save passes the position, the direction and the trimmed text to the
 * MessageSaveListener and then dismisses the dialog.
 */
package com.renbevel.espressomobile.pricealert;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.renbevel.espressomobile.R;

import app.ui.PopupListAdapter;

import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;

import app.binding.SelectMessageBase;

import app.dialog.DialogManager;

import app.pricealert.ui.PriceAlertItemClickListener;

import java.util.ArrayList;

public class PriceAlertMessageDialog extends DialogFragment implements View.OnClickListener {

    public SelectMessageBase binding;
    public boolean above;
    /**
     * -1 means no preselection; any other value must be a valid index into messages.
     */
    public int position;
    public ListPopupWindow messagePopup;
    public PopupListAdapter messageAdapter;
    public ArrayList<String> messages = new ArrayList<>();
    /**
     * When null, Save only dismisses the dialog.
     */
    public MessageSaveListener listener = null;

    public boolean dropdownOpen = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Touches outside do not close the dialog, so it closes only through its buttons or back
        // navigation.
        dialog.setCanceledOnTouchOutside(false);
        // The transparent window background lets the layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(android.R.color.transparent)));

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (SelectMessageBase) DataBindingUtil.inflate(inflater, R.layout.dialog_price_alert_message, container, false, null);

        Bundle b = getArguments();
        if (b != null) {
            above = b.getBoolean("above");
            position = b.getInt("position");
            binding.labelText.setText(getString(above ? R.string.txt_price_above : R.string.txt_price_below));

            messages = b.getStringArrayList("spinner");
            binding.messageInput.setText(b.getString("message"));
        }

        int outerRipple = AppUtils.getInstance().dpToPx(getResources(), 20);
        ShapeDrawableBuilder spinnerBackground = new ShapeDrawableBuilder(getActivity());
        spinnerBackground.fillColor = AppUtils.getInstance().getThemeColor(getActivity(), R.attr.dropDownBgStyle);
        spinnerBackground.strokeColor = AppUtils.getInstance().getThemeColor(getActivity(), R.attr.fortyPercentStyle);
        // All four corner radii are 20 dp converted to pixels.
        spinnerBackground.cornerRadii = new float[]{outerRipple, outerRipple, outerRipple, outerRipple};
        spinnerBackground.applyDrawable(binding.messageSpinner);
        binding.messageSpinner.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_drop_down_arrow, 0);

        messagePopup = new ListPopupWindow(getActivity());
        messagePopup.setAnchorView(binding.messageSpinner);
        // ListPopupWindow takes its height in pixels, so this is 400 px whatever the density.
        messagePopup.setHeight(400);
        messageAdapter = new PopupListAdapter(getActivity(), messages);
        messagePopup.setAdapter(messageAdapter);

        // The preselected message is marked in the list and shown as the spinner text.
        if(position != -1){
            messageAdapter.setSelectedPosition(position);
            binding.messageSpinner.setText(messages.get(position));
        }

        messagePopup.setOnItemClickListener(new PriceAlertItemClickListener(this));

        binding.messageSpinner.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messagePopup != null) {
            // The popup is its own window anchored to the dialog's view, so it is dismissed here
            // with the dialog.
            messagePopup.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.spSelectMessage: {
                // The popup's own state decides, so repeated taps on the spinner toggle it open
                // and closed even after an outside touch closed it.
                if (!messagePopup.isShowing()) {
                    dropdownOpen = true;
                    // The popup is handed to the DialogManager instance before it is shown.
                    DialogManager.getInstance(getActivity()).listPopup = messagePopup;
                    messagePopup.show();

                } else {
                    dropdownOpen = false;
                    messagePopup.dismiss();
                }
            }
            break;

            case R.id.btnSave: {
                if (listener != null) {
                    // A null input gives an empty message; otherwise the text is trimmed before it
                    // is saved.
                    String message = "";
                    if (binding.messageInput.getText() != null) {
                        message = binding.messageInput.getText().toString().trim();
                    }
                    listener.save(position, above, message);
                }
                dropdownOpen = false;
                dismiss();
            }
            break;

            case R.id.imgBack: {
                // Back dismisses without calling the listener and leaves dropdownOpen as it is.
                dismiss();
            }
            break;
        }
    }

    /**
     * An activity that wants to receive the new message update should implement this interface.
     */
    public interface MessageSaveListener {
        /**
         * Receives the current position field, the direction from the arguments and the trimmed
         * message text.
         */
        void save(int position, boolean above, String message);
    }
}
