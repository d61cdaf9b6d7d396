/*
 * Gson model of one alert script: a type string plus toggle, spinner and checkbox lists.
 */
package app.alert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class AlertScript {
    @Expose @SerializedName("type")
    public String type;

    /**
     * Gson reads these untyped elements as generic maps, lists, strings, numbers or booleans.
     */
    @Expose @SerializedName("toggle")
    public List<Object> toggles = new ArrayList<>();

    @Expose @SerializedName("spinner_list")
    public List<AlertSpinnerItem> spinnerList = new ArrayList<>();

    @Expose @SerializedName("checkbox_list")
    public List<AlertCheckbox> checkboxList = new ArrayList<>();
}
