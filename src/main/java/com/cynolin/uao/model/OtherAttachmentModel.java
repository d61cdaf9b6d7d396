/*
 * Adds a nested Document record, a local File and an upload flag to ApplicationDocument. The flag
 * starts true, so a new instance counts as uploaded until setUploaded(false) is called.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.io.File;

public class OtherAttachmentModel extends ApplicationDocument {

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    private boolean isUploaded = true;

    @SerializedName("Document")
    private Document document;

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }

    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
