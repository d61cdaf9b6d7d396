package com.cynolin.uao.okyc;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the photo in a UID record, its Base64 JPEG as the value; each field accepts either a capitalised or a camel-case JSON key.
 */
public class Photo {
    @SerializedName(alternate = "value", value = "Value")
    private String value;

    public String getValue() {
        return value;
    }
}
