/*
 * A dialog edits saved chart order settings: equity and derivative quantities, a product type for
 * each picked from a popup list, and bracket stoploss and book-profit values in percentage or
 * absolute mode. onCreateView inflates the binding, wires listeners and input watchers, builds
 * both popups, then restores any saved settings from a JSON string in shared preferences. The
 * Update button validates both quantities, writes the settings back as JSON under the same keys,
 * and dismisses. setBracketMode keeps bracketValueType in step with the toggle buttons and zeroes
 * both bracket inputs, so it must run before saved bracket values are restored.
 */
package app.order.chart;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.ui.PopupListAdapter;
import compat.ColorResolver;
import app.binding.FragmentEditChartOrderDialogBinding;
import app.core.DecimalInputWatcher;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import java.util.ArrayList;

import org.json.JSONObject;

public class EditChartOrderDialog extends DialogFragment implements View.OnClickListener {

    public ListPopupWindow eqProductPopup;
    public ListPopupWindow derProductPopup;

    /**
     * Indexes into eqProducts and eqAdapter; Update reads the product name at this index, and
     * restore sets it from the saved name via indexOf.
     */
    public int eqSelection = 0;
    /**
     * Same role as eqSelection, but for derProducts and derAdapter.
     */
    public int derSelection = 0;
    public PopupListAdapter eqAdapter;
    public PopupListAdapter derAdapter;
    public ArrayList<String> eqProducts;
    public ArrayList<String> derProducts;


    /**
     * Saved under the "bracketValueType" key; setBracketMode sets it to "bktPercentage" or
     * "bktAbs". On restore, any value other than "bktPercentage" (ignoring case) selects absolute
     * mode.
     */
    public String bracketValueType = "bktPercentage";
    /**
     * Tracks which bracket toggle is active, so tapping the already-active toggle does nothing.
     */
    public boolean percentageMode = true;

    public FragmentEditChartOrderDialogBinding binding;
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The feature must be requested before the dialog content
        // is set, which is why it happens here and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own backgrounds
        // visible around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container; the root is returned at the end of this
        // method.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_chart_order_dialog, container, false, null);

        //underline tv_note
        binding.tvNote.setPaintFlags(binding.tvNote.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.tvNote.setTextColor(ColorResolver.getColor(getActivity(), R.color.dodgerBlue));

        // The four note strings are joined with a blank line between each, with no separator after
        // the last.
        StringBuilder noteBuilder = new StringBuilder();
        noteBuilder.append(getString(R.string.chart_order_note_1)).append("\n\n");
        noteBuilder.append(getString(R.string.chart_order_note_2)).append("\n\n");
        noteBuilder.append(getString(R.string.chart_order_note_3)).append("\n\n");
        noteBuilder.append(getString(R.string.chart_order_note_4));
        binding.noteText.setText(noteBuilder.toString());


        final View rootView = binding.layoutRoot;
        // Posting defers LayoutSyncRunnable to the root view's message queue, so it runs after
        // inflation rather than during this method.
        rootView.post(new LayoutSyncRunnable(this));


        binding.spinnerEqProduct.setOnClickListener(this);
        binding.spinnerDerProduct.setOnClickListener(this);

        binding.btnCancel.setOnClickListener(this);
        binding.btnUpdate.setOnClickListener(this);

        binding.percentageBT.setOnClickListener(this);
        binding.absBT.setOnClickListener(this);
        binding.tvNote.setOnClickListener(this);
        binding.imvClose.setOnClickListener(this);

        binding.eqQtyInput.addTextChangedListener(new DecimalInputWatcher(binding.eqQtyInput,10,0));
        binding.derQtyInput.addTextChangedListener(new DecimalInputWatcher(binding.derQtyInput,9,0));
        binding.stoplossInput.addTextChangedListener(new DecimalInputWatcher(binding.stoplossInput,9,2));
        binding.bookProfitInput.addTextChangedListener(new DecimalInputWatcher(binding.bookProfitInput,9,0));

        // Applies the percentage default and zeroes the bracket inputs before any saved settings
        // are read.
        setBracketMode(true);

        try {
            eqProductPopup = new ListPopupWindow(getActivity());
            eqProducts = new ArrayList();

            // Fixed choices; index 0 is the default, matching eqSelection's initial value.
            eqProducts.add("CNC");
            eqProducts.add("MIS");
            eqProducts.add("MIS+");

            eqAdapter = new PopupListAdapter(getActivity(), eqProducts);

            eqProductPopup.setAdapter(eqAdapter);
            eqProductPopup.setAnchorView(binding.spinnerEqProduct);
            eqProductPopup.setModal(true);

            eqAdapter.setSelectedPosition(0);
            eqProductPopup.setSelection(0);

            // eqSelection is still 0 here, so the spinner first shows "CNC"; the + "" turns the
            // item into a String.
            binding.spinnerEqProduct.setText(eqProducts.get(eqSelection) + "");
            eqProductPopup.setOnItemClickListener(new FirstItemClickListener(this));


        } catch (Exception e) {
        }

        try {
            derProductPopup = new ListPopupWindow(getActivity());
            derProducts = new ArrayList();

            // The derivative list differs from the equity list only in its first entry.
            derProducts.add("CNF");
            derProducts.add("MIS");
            derProducts.add("MIS+");

            derAdapter = new PopupListAdapter(getActivity(), derProducts);

            derProductPopup.setAdapter(derAdapter);
            derProductPopup.setAnchorView(binding.spinnerDerProduct);
            derProductPopup.setModal(true);

            derAdapter.setSelectedPosition(0);
            derProductPopup.setSelection(0);

            binding.spinnerDerProduct.setText(derProducts.get(derSelection) + "");
            derProductPopup.setOnItemClickListener(new SecondItemClickListener(this));
        } catch (Exception e) {
        }


        // An empty string means nothing has been saved, so the defaults set above stay.
        String orderSettingData = CommonSharedPrefs.getInstance(getActivity()).getOrderSettings();

        if (!orderSettingData.isEmpty()) {
            try {
                // getString throws if a key is missing; the catch then stops restoring, so every
                // field after the missing key keeps its default.
                JSONObject jsonObject = new JSONObject(orderSettingData);

                binding.eqQtyInput.setText(jsonObject.getString("eqQty"));
                binding.derQtyInput.setText(jsonObject.getString("derQty"));

                eqSelection = eqProducts.indexOf(jsonObject.getString("eqProductType"));
                eqAdapter.setSelectedPosition(eqSelection);
                binding.spinnerEqProduct.setText(jsonObject.getString("eqProductType"));

                derSelection = derProducts.indexOf(jsonObject.getString("derProductType"));
                derAdapter.setSelectedPosition(derSelection);
                binding.spinnerDerProduct.setText(jsonObject.getString("derProductType"));

                // setBracketMode resets stoploss and book profit to "0", so it has to run before
                // those two values are restored below, or the saved values would be wiped.
                percentageMode = jsonObject.getString("bracketValueType").equalsIgnoreCase("bktPercentage");
                setBracketMode(percentageMode);

                binding.stoplossInput.setText(jsonObject.getString("stoplossValue"));
                binding.bookProfitInput.setText(jsonObject.getString("bookProfitValue"));

            } catch (Exception e) {
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not listed fall through with no effect.
        switch (v.getId()) {
            case R.id.spinnerEqProduct:

                eqProductPopup.show();
                break;

            case R.id.spinnerDerProduct:

                derProductPopup.show();
                break;

            case R.id.btnCancel:
                dismiss();
                break;

            case R.id.btnUpdate:

                // Only the first failing check sets an error and takes focus. Example: equity "0"
                // with derivative empty reports the empty derivative field, and the equity zero is
                // reported only once the derivative field is filled.
                boolean canUpdate = true;
                if (binding.eqQtyInput.getText().toString().trim().isEmpty()) {
                    canUpdate = false;
                    binding.eqQtyInput.setError("Quantity Can not be Empty");
                    binding.eqQtyInput.requestFocus();
                } else if (binding.derQtyInput.getText().toString().trim().isEmpty()) {
                    canUpdate = false;
                    binding.derQtyInput.setError("Quantity Can not be Empty");
                    binding.derQtyInput.requestFocus();
                } else {
                    long currentEqLots = Long.parseLong(binding.eqQtyInput.getText().toString().trim());
                    long currentDerQty = Long.parseLong(binding.derQtyInput.getText().toString().trim());

                    if (currentEqLots < 1) {
                        canUpdate = false;
                        binding.eqQtyInput.setError("Quantity should be greater than 0");
                        binding.eqQtyInput.requestFocus();
                    } else if (currentDerQty < 1) {
                        canUpdate = false;
                        binding.derQtyInput.setError("Quantity should be greater than 0");
                        binding.derQtyInput.requestFocus();
                    }
                }

                if (canUpdate) {
                    // Both quantities are non-empty at this point, so the "0" fallback matters
                    // only for stoploss and book profit; non-empty values are stored untrimmed.
                    String eqQty = binding.eqQtyInput.getText().toString().trim().isEmpty() ? "0" : binding.eqQtyInput.getText().toString();
                    String derQty = binding.derQtyInput.getText().toString().trim().isEmpty() ? "0" : binding.derQtyInput.getText().toString();
                    // The product names come from the adapters at the current selection indices,
                    // not from the spinner text.
                    String eqProductType = eqAdapter.getItem(eqSelection).toString();
                    String derProductType = derAdapter.getItem(derSelection).toString();
                    String stoplossValue = binding.stoplossInput.getText().toString().trim().isEmpty() ? "0" : binding.stoplossInput.getText().toString();
                    String bookProfitValue = binding.bookProfitInput.getText().toString().trim().isEmpty() ? "0" : binding.bookProfitInput.getText().toString();

                    // These keys must match the ones read in onCreateView, or the next restore
                    // throws and stops partway.
                    JSONObject orderSetting = new JSONObject();
                    try {
                        orderSetting.put("eqQty", eqQty);
                        orderSetting.put("derQty", derQty);
                        orderSetting.put("eqProductType", eqProductType);
                        orderSetting.put("derProductType", derProductType);
                        orderSetting.put("bracketValueType", bracketValueType);
                        orderSetting.put("stoplossValue", stoplossValue);
                        orderSetting.put("bookProfitValue", bookProfitValue);
                    } catch (Exception e) {
                    }

                    // The stored string is what onCreateView parses the next time the dialog
                    // opens.
                    CommonSharedPrefs.getInstance(getActivity()).putOrderSettings(orderSetting.toString());

                    dismiss();
                }
                break;

            case R.id.percentageBT:
                // The mode only changes on a real switch, because setBracketMode would otherwise
                // zero the bracket inputs on every tap.
                if (!percentageMode) {
                    percentageMode = true;
                    setBracketMode(true);
                }
                break;

            case R.id.absBT:
                if (percentageMode) {
                    percentageMode = false;
                    setBracketMode(false);
                }
                break;

            case R.id.tvNote:
                // Any open product popup is closed first so it does not sit over the note panel.
                if (eqProductPopup.isShowing()) eqProductPopup.dismiss();
                if (derProductPopup.isShowing()) derProductPopup.dismiss();
                binding.noteLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.imvClose:
                // Hides the note panel shown by tvNote; the rest of the form is left as it is.
                binding.noteLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Restyles the two half-round toggles so exactly one looks selected, sets the unit labels to
     * "%" or the rupee symbol, updates bracketValueType, and resets both bracket inputs to "0".
     * Called once at startup, on restore and from each toggle.
     */
    public final void setBracketMode(boolean inPercentage) {
        binding.percentageBT.setBackground(inPercentage ? getActivity().getDrawable(R.drawable.button_select__half_round_left_appcolor) : getActivity().getDrawable(R.drawable.button_unselect_half_round_left));
        binding.absBT.setBackground(inPercentage ? getActivity().getDrawable(R.drawable.button_unselect_half_round_right) : getActivity().getDrawable(R.drawable.button_select_half_round_right_appcolor));
        binding.absBT.setTextColor(getResources().getColor(inPercentage ? R.color.gray1 : com.cynolin.uao.R.color.black));
        binding.percentageBT.setTextColor(getResources().getColor(inPercentage ? com.cynolin.uao.R.color.black : R.color.gray1));
        bracketValueType = inPercentage ? "bktPercentage" : "bktAbs";
        binding.stoplossUnit.setText(inPercentage ? "%" : getString(R.string.rupees_symbol));
        binding.bookProfitUnit.setText(inPercentage ? "%" : getString(R.string.rupees_symbol));
        // Values typed in the other mode would mean something different, so both fields are
        // cleared to "0".
        binding.stoplossInput.setText("0");
        binding.bookProfitInput.setText("0");

    }

}
