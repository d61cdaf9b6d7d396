package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This class represents a setting row, which is used to store and display a
 * setting item.
 */
public final class SettingRow {
    // Fields that will be stored and used to display a setting item.
    @Expose
    @SerializedName(value = "identifier")
    public String identifier;
    /**
     * The serialized names come from FieldAlias; for checked the key is "isChecked", not the field
     * name.
     */
    @Expose
    @SerializedName(value = "type")
    public String type;
    @Expose
    @SerializedName(value = "value")
    public String value;
    @Expose
    @SerializedName(value = "colorValue")
    public String colorValue;
    /**
     * Boxed Boolean, so it may be null; RowUtils unboxes it for delete rows.
     */
    @Expose
    @SerializedName(value = "isChecked")
    public Boolean checked;

    /**
     * Constructor for this class which initializes the fields of SettingRow with
     * the passed in values.
     *
     * @param identifier the identifier of the setting row
     * @param type the type of the setting row
     * @param value the value of the setting row
     * @param checked the checked state of the setting row
     * @param colorValue the color value of the setting row
     */
    public SettingRow(String identifier, String type, String value, Boolean checked, String colorValue) {
        // The argument order is identifier, type, value, checked, colorValue, which differs from
        // the field order, so positional calls must follow this signature.
        this.identifier = identifier;
        this.type = type;
        this.value = value;
        this.checked = checked;
        this.colorValue = colorValue;
    }
}
