/*
 * Groups a text input with its checkbox so both can be passed around as one form row.
 */
package app.model;

import android.widget.EditText;

import com.renbevel.genericmodule.customViews.CustomCheckbox;
import com.renbevel.genericmodule.customViews.CustomEdittext;

public final class FormInputPair {
    public EditText input;
    public CustomCheckbox checkbox;

    public FormInputPair(CustomEdittext input, CustomCheckbox checkbox) {
        this.input = input;
        this.checkbox = checkbox;
    }

    /** The input under the name the transfer reply handler reads. */
    public EditText getQuantityInput() {
        return input;
    }
}
