/*
 * Links a document to an identification through two id fields plus the document object itself,
 * read from JSON keys in either case style. It carries DatabaseField marks but has no
 * DatabaseTable annotation and no id field.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;

import com.google.gson.annotations.SerializedName;

/*-----------------------------------------------------------------------------
 * ORMLite entity class for Odata entity IdentificationDocument
 *-----------------------------------------------------------------------------
 */
public class IdentificationDocument
{
    @DatabaseField
	@SerializedName(value = "DocumentID", alternate = "documentID")
    private Integer documentID;

    /**
     * Primitive int, so a missing JSON key gives 0, while documentID is an Integer that stays
     * null.
     */
    @DatabaseField
	@SerializedName(value = "IdentificationID", alternate = "identificationID")
    private int identificationID;

    /**
     * Holds the nested Document object as given in JSON alongside documentID; no code here keeps
     * the two in step.
     */
    @DatabaseField
	@SerializedName(value = "Document", alternate = "document")
    private Document document;


    public IdentificationDocument(){
    }

    public Document getDocument()
    {
        return document;
    }

    public Integer getDocumentID()
    {
        return documentID;
    }

    public int getIdentificationID()
    {
        return identificationID;
    }

    public void setDocument(Document document)
    {
        this.document = document;
    }

    public void setDocumentID(Integer documentID)
    {
        this.documentID = documentID;
    }

    public void setIdentificationID(int identificationID)
    {
        this.identificationID = identificationID;
    }
}
