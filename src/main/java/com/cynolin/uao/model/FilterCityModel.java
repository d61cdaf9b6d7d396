package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

/**
 * One city of the SearchCity reply. The dropdown shows, and the field takes, the id.
 */
public class FilterCityModel {
    @SerializedName(value = "id", alternate = "ID")
    private String id;

    @SerializedName(value = "text", alternate = "Text")
    private String text;

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return id;
    }
}
