/*
 * Wraps one IFSCModel in a public result field with accessors.
 */
package com.cynolin.uao.model;

public class VerifyIfscResponse {
    public IFSCModel result;

    public IFSCModel getResult() {
        return result;
    }

    public void setResult(IFSCModel result) {
        this.result = result;
    }
}
