/*
 * A numeric keypad fragment edits a string buffer for one labelled order field and reports each
 * change through a KeyboardListener. onCreateView sets up the KeyboardView, registers a listener
 * on the parent ChartOrderFragment, and seeds the buffer from the "label" and "fieldValue"
 * arguments. The key handler maps codes 0 to 9 to digits gated by canAppendDigit, -1 to backspace
 * and -2 to a decimal point, then forwards the code and the buffer. The close button reports code
 * 100, and teardown reports -1 with the flag set to true.
 */
package app.order.chart;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import keyboard.KeyboardListener;

import app.core.AppUtils;

public class KeyboardFragment extends Fragment implements View.OnClickListener {

    /**
     * Selects the digit limits in canAppendDigit, where it is matched case-sensitively, and
     * decides whether a decimal point is allowed.
     */
    public String label = "";
    public View rootView;
    /**
     * Holds the field's current text; every key edits it and every report sends it whole.
     */
    public StringBuilder inputBuffer;
    /**
     * Taken from the parent's scrip; canAppendDigit uses it to pick the number of decimal places.
     */
    public Exchanges exchange;

    /**
     * Checked for null before each report, so the keypad still edits its buffer when no listener
     * is set.
     */
    public KeyboardListener keyListener;
    public final KeyboardView.OnKeyboardActionListener keyActionListener = new KeyboardView.OnKeyboardActionListener() {

        @Override
        public final void onKey(int primaryCode, int[] keyCodes) {
            switch (primaryCode) {
                // Each code from 0 to 9 appends that same digit, but only if canAppendDigit allows
                // it for the current label and buffer.
                case 0:
                    if (canAppendDigit(KeyboardFragment.this))
                        inputBuffer.append("0");
                    break;
                case 1:
                    if (canAppendDigit(KeyboardFragment.this))
                        inputBuffer.append("1");
                    break;
                case 2:
                    if (canAppendDigit(KeyboardFragment.this))
                        inputBuffer.append("2");
                    break;
                case 3:
                    if (canAppendDigit(KeyboardFragment.this))
                        inputBuffer.append("3");
                    break;
                case 4:
                    if (canAppendDigit(KeyboardFragment.this))
                        inputBuffer.append("4");
                    break;
                case 5:
                    if (canAppendDigit(KeyboardFragment.this))
                        inputBuffer.append("5");
                    break;
                case 6:
                    if (canAppendDigit(KeyboardFragment.this))
                        inputBuffer.append("6");
                    break;
                case 7:
                    if (canAppendDigit(KeyboardFragment.this))
                        inputBuffer.append("7");
                    break;
                case 8:
                    if (canAppendDigit(KeyboardFragment.this))
                        inputBuffer.append("8");
                    break;
                case 9:
                    if (canAppendDigit(KeyboardFragment.this))
                        inputBuffer.append("9");
                    break;
                // Backspace removes the last character and does nothing on an empty buffer.
                case -1:
                    if (inputBuffer.length() >= 1)
                        inputBuffer.deleteCharAt(inputBuffer.length() - 1);
                    break;
                case -2:
                    // A decimal point is never added for Qty or Lot and is added at most once
                    // otherwise.
                    if(!label.equalsIgnoreCase("Qty") && !label.equalsIgnoreCase("Lot")&&  !inputBuffer.toString().contains("."))
                        inputBuffer.append(".");
                    break;
            }
            // Notify listener of the key press
            if (keyListener != null)
                keyListener.onKeyboardInput(primaryCode, false, inputBuffer.toString());

        }

        // The remaining listener callbacks are empty; only onKey changes the buffer.
        @Override
        public final void onPress(int primaryCode) {
        }

        @Override
        public final void onRelease(int primaryCode) {
        }

        @Override
        public final void onText(CharSequence text) {
        }

        @Override
        public final void swipeLeft() {
        }

        @Override
        public final void swipeRight() {
        }

        @Override
        public final void swipeDown() {
        }

        @Override
        public final void swipeUp() {
        }
    };

    /**
     * A public no-argument constructor is needed for the framework to recreate the fragment.
     */
    public KeyboardFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.getInstance().hideKeyboard(getActivity());

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.layout_order_keyboard, container, false);
        try {

            TextView tvClose = rootView.findViewById(R.id.tvClose);
            tvClose.setOnClickListener(this);

            // The key layout comes from R.xml.keyboard; key previews are turned off.
            Keyboard keyboard = new Keyboard(getActivity(), R.xml.keyboard);
            KeyboardView keyboardView = (KeyboardView) rootView.findViewById(R.id.keyboardview);

            keyboardView.setKeyboard(keyboard);
            keyboardView.setPreviewEnabled(false);
            keyboardView.setVisibility(View.VISIBLE);
            keyboardView.setEnabled(true);

            keyboardView.setOnKeyboardActionListener(keyActionListener);

            // The cast assumes the parent is a ChartOrderFragment; any exception in this block is
            // swallowed by the empty catch.
            if (getParentFragment() != null)
                ((ChartOrderFragment) getParentFragment()).keypadCallback = new KeyboardListener(this, 3);

        } catch (Exception e) {
        }

        try {

            // The buffer is created first, so it exists even if the exchange lookup or argument
            // reading throws. In that case label stays "", which makes canAppendDigit refuse every
            // digit.
            inputBuffer = new StringBuilder();

            if (getParentFragment() != null)
                exchange = ((ChartOrderFragment) getParentFragment()).scrip.getExchange();

            Bundle bundle = getArguments();
            if (bundle != null) {
                // A missing "label" argument makes toString throw, and the catch leaves the buffer
                // empty.
                label = bundle.get("label").toString();
                inputBuffer.append(bundle.getString("fieldValue"));
            }
        } catch (Exception e) {
        }

        // The root view takes focus so it receives hardware key events.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public final boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down Back press is consumed, and it pops this fragment off the back
                // stack; other keys return false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (getFragmentManager() != null) {
                            getFragmentManager().popBackStack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvClose:
                // Code 100 reports the current buffer on close; this handler does not remove the
                // fragment itself.
                if (keyListener != null)
                    keyListener.onKeyboardInput(100, false, inputBuffer.toString());
                break;
        }
    }

    @Override
    public final void onDestroyView() {
        // The true flag and empty text tell this teardown report apart from the backspace report,
        // which also uses -1 but with false.
        if (keyListener != null)
            keyListener.onKeyboardInput(-1, true, "");

        super.onDestroyView();
    }

    /**
     * Returns false for any label not listed. Qty and Lot allow up to 10 characters. The price
     * labels allow 9 integer characters without a point; once a point is present, the decimal part
     * is capped. Example: "12.34" with 2 decimal places refuses a digit, but with 4 allows one.
     */
    public static boolean canAppendDigit(KeyboardFragment fragment) {
        boolean canAddDigit = false;

        switch (fragment.label) {
            case "Qty":
            case "Lot":
                if (!(fragment.inputBuffer.length() >= 10))
                    canAddDigit = true;
                break;
            case "Price":
            case "Limit Price":
            case "SL Trigger":
            case "BP Trigger": {
                if (fragment.inputBuffer.toString().contains(".")) {
                    String number = fragment.inputBuffer.substring(0, fragment.inputBuffer.indexOf("."));
                    String decimal = fragment.inputBuffer.substring(fragment.inputBuffer.indexOf(".") + 1, fragment.inputBuffer.length());
                    // An exchange value ending in 3 allows 4 decimal places; any other value
                    // allows 2.
                    int decimalLength = fragment.exchange.getValue() % 10 == 3 ? 4 : 2;
                    if ((number.length() - 1) >= 9 || decimal.length() >= decimalLength)
                        canAddDigit = false;
                    else
                        canAddDigit = true;
                } else {
                    if (!(fragment.inputBuffer.toString().length() >= 9))
                        canAddDigit = true;
                }
            }
            break;
        }

        return canAddDigit;
    }

}
