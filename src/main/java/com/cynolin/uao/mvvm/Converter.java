package com.cynolin.uao.mvvm;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.InverseBindingListener;

import com.cynolin.uao.model.ObjectionMessage;
import com.cynolin.uao.model.TagData;

import java.util.List;

/**
 * Two-way converters between a spinner's position and the chosen item of a list (toInt and
 * toItem undo each other), and the binding adapters the layouts use for spinners and objection
 * messages.
 */
public class Converter {

    /**
     * Position of the value in the list; 0, the first entry, when the value is not in it.
     */
    public static <T> int toInt(List<T> list, T value) {
        if (list == null || value == null) {
            return 0;
        }
        int index = list.indexOf(value);
        return index < 0 ? 0 : index;
    }

    /**
     * The item at the position; the bindings pass raw lists and take the item as the type they
     * store.
     */
    @SuppressWarnings("unchecked")
    public static <T> T toItem(List<?> list, int position) {
        if (list == null || position < 0 || position >= list.size()) {
            return null;
        }
        return (T) list.get(position);
    }

    /**
     * Position of the tag with the same id as the value; 0 when none has it.
     */
    public static int toTagDataInt(List<TagData> list, TagData value) {
        if (list != null && value != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null && list.get(i).getID() == value.getID()) {
                    return i;
                }
            }
        }
        return 0;
    }

    public static TagData toTagData(List<TagData> list, int position) {
        return toItem(list, position);
    }

    /**
     * Selects the tag with the value's id and reports every later choice to the binding.
     */
    public static void bindSpinnerData(AppCompatSpinner spinner, TagData value, InverseBindingListener listener) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onChange();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (value != null && spinner.getAdapter() != null) {
            for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
                Object item = spinner.getAdapter().getItem(i);
                if (item instanceof TagData && ((TagData) item).getID() == value.getID()) {
                    if (spinner.getSelectedItemPosition() != i) {
                        spinner.setSelection(i);
                    }
                    break;
                }
            }
        }
    }

    public static TagData captureSelectedValue(AppCompatSpinner spinner) {
        Object item = spinner.getSelectedItem();
        return item instanceof TagData ? (TagData) item : null;
    }

    /**
     * One line of text per objection message; the layout is emptied when there are none.
     */
    public static void inflateData(LinearLayout layout, List<ObjectionMessage> messages) {
        layout.removeAllViews();
        if (messages == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(layout.getContext());
        for (ObjectionMessage message : messages) {
            TextView text = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, layout, false);
            text.setText(message.getMessage());
            layout.addView(text);
        }
    }
}
