/*
 * Holds display settings for one attachment section: an id, title, description, hint, a size limit
 * and two flags for showing attachments and allowing additions. The constructor sets the id, text
 * and size and starts the hint empty, while both flags stay false until their setters are called.
 */
package com.cynolin.uao.model;

public class AttachmentSectionModel {
    /**
     * id for which this section is saved.
     */
    private int typeID;
    /**
     * False by default, since the constructor never sets it; only setShowAttachment changes it.
     */
    private boolean showAttachment;

    /**
     * Title for the section
     */
    private String title;
    /**
     * Small description for the section it self.
     */
    private String description;
    private String hint;
    /**
     * Stored exactly as given with no range check; this class only carries the value.
     */
    private int validSize;
    private boolean allowAdd;

    public AttachmentSectionModel(int id, String title, String description, int validSize) {
        this.typeID = id;
        this.title = title;
        this.description = description;
        this.validSize = validSize;
        // Starts empty rather than null, so getHint returns an empty string until setHint is
        // called.
        hint = "";
    }

    public String getDescription() {
        return description;
    }

    public String getHint() {
        return hint;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeID() {
        return typeID;
    }

    public int getValidSize() {
        return validSize;
    }

    public boolean isAllowAdd() {
        return allowAdd;
    }

    public boolean isShowAttachment() {
        return showAttachment;
    }

    public void setAllowAdd(boolean allowAdd) {
        this.allowAdd = allowAdd;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setShowAttachment(boolean showAttachment) {
        this.showAttachment = showAttachment;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public void setValidSize(int validSize) {
        this.validSize = validSize;
    }
}
