/*
 * Holds one document's e-sign state for Gson. Each field accepts a PascalCase or camelCase JSON
 * key and is written back with the PascalCase key.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

public class EsignStatus {
    @SerializedName(alternate = "documentId" , value = "DocumentId")
    public int documentId;

    @SerializedName(alternate = "isEsigned" , value = "IsEsigned")
    public boolean isEsigned;

    public int getDocumentId() {
        return documentId;
    }

    public boolean isEsigned() {
        return isEsigned;
    }

    public void setDocumentId(int documentId) {
        this.documentId = documentId;
    }

    public void setEsigned(boolean esigned) {
        isEsigned = esigned;
    }
}
