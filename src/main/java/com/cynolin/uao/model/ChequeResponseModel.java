package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

/**
 * Cheque model.
 */
public class ChequeResponseModel {
    /**
     * Status is held as a string, so compare against this constant as text, not a number.
     */
    public static final String STATUS_CODE_SUCCESS = "101";

    /**
     * Without an annotation, the field name request_id is itself the JSON key, so it must not be
     * renamed.
     */
    private String request_id;
    private ChequeModel result;
    /**
     * The JSON key contains a hyphen, which cannot be a Java identifier, so the annotation maps it
     * here.
     */
    @SerializedName(value = "status-code")
    private String status;

    /**
     * @return The request_id
     */
    public String getRequest_id() {
        return request_id;
    }

    /**
     * @param request_id The request_id
     */
    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    /**
     * @return The result
     */
    public ChequeModel getResult() {
        return result;
    }

    /**
     * @param result The result
     */
    public void setResult(ChequeModel result) {
        this.result = result;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
