/*
 * Bundles an identification type with the files and AadharModel entries gathered for it, all three
 * set together by the constructor. The fields are public, so callers can change them directly as
 * well as through the setters.
 */
package com.cynolin.uao.model;

import java.io.File;
import java.util.List;

public class CoApplicantDocument {
    public EIdentification type;
    public List<File> fileList;
    public List<AadharModel> list;

    /**
     * Keeps the given lists as they are, with no null check, so later changes to those lists show
     * up here.
     */
    public CoApplicantDocument(EIdentification type, List<File> fileList, List<AadharModel> list) {
        this.type = type;
        this.fileList = fileList;
        this.list = list;
    }

    public List<File> getFileList() {
        return fileList;
    }

    public List<AadharModel> getList() {
        return list;
    }

    public EIdentification getType() {
        return type;
    }

    public void setFileList(List<File> fileList) {
        this.fileList = fileList;
    }

    public void setList(List<AadharModel> list) {
        this.list = list;
    }

    public void setType(EIdentification type) {
        this.type = type;
    }
}
