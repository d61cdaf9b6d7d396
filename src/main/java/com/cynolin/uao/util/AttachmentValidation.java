package com.cynolin.uao.util;

import com.cynolin.uao.model.EOtherAttachmentType;

/**
 * Rules of the other-attachments screen for each kind of document.
 */
public class AttachmentValidation {

    /**
     * Whether a section of this kind must hold a file before the attachments can be uploaded:
     * every kind but the free "other documents" section.
     */
    public static boolean isOptionalDocument(EOtherAttachmentType type) {
        return type != null && type != EOtherAttachmentType.OtherDocuments;
    }

    /**
     * Whether the section needs its full number of files (the last three salary slips) before the
     * upload.
     */
    public static boolean isSizeCheckValid(EOtherAttachmentType type) {
        return type == EOtherAttachmentType.SalarySlip;
    }

    /**
     * The section's hint: its description, and how many of the files it takes are added, e.g.
     * "Last 3 months (1/3)".
     */
    public static String getHint(EOtherAttachmentType type, int count) {
        if (type == null) {
            return "";
        }
        return type.getDescription() + " (" + count + "/" + type.getValidSize() + ")";
    }
}
