/*
 * Plain in-memory holder of a document's name, a subtitle and an uploaded flag, with no database
 * or JSON annotations. Callers must note that the constructor takes the flag before the subtitle.
 */
package com.cynolin.uao.model;

public class UploadDocModel {
    private String docName;
    private String subTitle;
    private boolean isdocUploaded;

    public UploadDocModel(String docName, boolean isdocUploaded, String subTitle) {
        this.docName = docName;
        this.isdocUploaded = isdocUploaded;
        this.subTitle = subTitle;
    }

    public String getDocName() {
        return docName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isIsdocUploaded() {
        return isdocUploaded;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setIsdocUploaded(boolean flg) {
        this.isdocUploaded = flg;
    }
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
