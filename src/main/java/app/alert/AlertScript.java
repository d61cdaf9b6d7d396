package app.alert;

import app.json.Expose;
import app.json.FieldAlias;

import java.util.ArrayList;
import java.util.List;

/**
 * One alert script type with its toggles, spinner items and checkboxes.
 */
public final class AlertScript {
    @Expose @FieldAlias("type")
    public String type;

    @Expose @FieldAlias("toggle")
    public List<Object> toggles = new ArrayList<>();

    @Expose @FieldAlias("spinner_list")
    public List<AlertSpinnerItem> spinnerList = new ArrayList<>();

    @Expose @FieldAlias("checkbox_list")
    public List<AlertCheckbox> checkboxList = new ArrayList<>();
}
