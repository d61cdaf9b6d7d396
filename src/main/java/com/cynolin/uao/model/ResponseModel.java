/*
 * Wraps a response carrying a request ID, a status string and a list of AadharModel results; it
 * only holds these values, with no parsing or checks of its own.
 */
package com.cynolin.uao.model;

import java.util.List;

public class ResponseModel {

    private String request_id;

    private List<AadharModel> result;

    private String status;

    public String getRequest_id() {
        return request_id;
    }

    public List<AadharModel> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setResult(List<AadharModel> result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
