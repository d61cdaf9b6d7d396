package app.settings.model;

import java.util.ArrayList;

/**
 * Utility class containing static methods for managing setting rows.
 */
public final class RowUtils {
    /**
     * Reorders the given list of setting rows by their type and returns it.
     * Rows of any other type are removed from the list.
     * 
     * @param rows The array list of setting rows.
     * @return The reordered list, or an empty list on error.
     */
    public static ArrayList sortRowsByType(ArrayList rows) {
        try {
            ArrayList title = new ArrayList(),
                    edittext_checkbox = new ArrayList(),
                    edittext = new ArrayList(),
                    colorpicker = new ArrayList(),
                    checkbox = new ArrayList();
            // Each row is cast to SettingRow, so a foreign element or a null type lands in the
            // catch and yields an empty list.
            for (int index = 0; index < rows.size(); index++) {
                if (((SettingRow) rows.get(index)).type.equals("TITLE")) {
                    title.add(((SettingRow) rows.get(index)));
                } else if (((SettingRow) rows.get(index)).type.equals("EDIT_DELETE_CHECKBOX")) {
                    edittext_checkbox.add(((SettingRow) rows.get(index)));
                } else if (((SettingRow) rows.get(index)).type.equals("BUTTON")) {
                    // BUTTON rows go into the bucket named edittext, between delete-checkbox rows
                    // and color pickers.
                    edittext.add(((SettingRow) rows.get(index)));
                } else if (((SettingRow) rows.get(index)).type.equals("COLOR_PICKER")) {
                    colorpicker.add(((SettingRow) rows.get(index)));
                } else if (((SettingRow) rows.get(index)).type.equals("CHECKBOX")) {
                    checkbox.add(((SettingRow) rows.get(index)));
                }
            }
            // The input list is rebuilt in place, so callers holding it see the new order, and
            // rows of other types are dropped. Order within each type is kept.
            rows.clear();
            rows.addAll(title);
            rows.addAll(edittext_checkbox);
            rows.addAll(edittext);
            rows.addAll(colorpicker);
            rows.addAll(checkbox);
            return rows;
        } catch (Exception ex) {
            // On failure the caller gets a new empty list, but the input may already have been
            // cleared.
            return new ArrayList();
        }
    }

    /**
     * Counts the number of checked delete rows in the given array list of setting
     * rows.
     * 
     * @param settingRows The array list of setting rows.
     * @return The number of checked delete rows.
     */
    public static byte countCheckedDeleteRows(ArrayList settingRows) {
        int count = 0;
        try {
            for (int i = 0; i < settingRows.size(); i++) {
                // A null checked value on a delete row counts as unchecked.
                if (((SettingRow) settingRows.get(i)).type.equals("EDIT_DELETE_CHECKBOX") && Boolean.TRUE.equals(((SettingRow) settingRows.get(i)).checked)) {
                    count++;
                }
            }

        } catch (Exception e) {
        }
        // The cast wraps above 127, so 130 checked rows come back as -126.
        return (byte) count;
    }
}
