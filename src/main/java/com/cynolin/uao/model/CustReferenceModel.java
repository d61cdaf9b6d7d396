/*
 * Holds one reference contact (name, email, contact number and relation), the hint texts shown
 * with it, and a combined validity flag. Each of setName, setEmail and setContact checks its own
 * value through Utils, stores the result in a per-field flag, then calls setValid to AND the three
 * flags into isValid. Setting a relation, or an other relation, also resets the three hint texts.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.util.Utils;

public class CustReferenceModel {
    /**
     * Starts false and changes only in setValid. The three per-field flags also start false, so
     * the model stays invalid until name, email and contact have all been set to passing values.
     */
    private boolean isValid;
    private boolean isEmailValid;
    private boolean isNameValid;
    private boolean isContactValid;

    public boolean isOther() {
        return isOther;
    }

    public void setOther(boolean other) {
        isOther = other;
    }

    /**
     * Only stored and read back; it plays no part in validation.
     */
    private boolean isOther;
    private int ID;
    private int relationID;
    private String relationName;
    private String relation;
    private String nameHint;
    private String emailHint;
    private String contactHint;
    private String name;
    private String email;
    private String contact;
    private String otherRelation;
    private String relationHint;



    public String getContact() {
        return contact;
    }

    public String getContactHint() {
        return contactHint;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailHint() {
        return emailHint;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getNameHint() {
        return nameHint;
    }

    public String getOtherRelation() {
        return otherRelation;
    }

    public String getRelation() {
        return relation;
    }

    public String getRelationHint() {
        return relationHint;
    }

    public int getRelationID() {
        return relationID;
    }

    public String getRelationName() {
        return relationName;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setContact(String contact) {
        this.contact = contact;
        // Only a value that Utils.isValid10DigitMobile accepts counts as valid here. Any other
        // value clears the flag and so also clears isValid.
        isContactValid = Utils.isValid10DigitMobile(contact);
        setValid();
    }

    public void setContactHint(String contactHint) {
        this.contactHint = contactHint;
    }

    public void setEmail(String email) {
        this.email = email;
        isEmailValid = Utils.isValidEmail(email);
        setValid();
    }

    public void setEmailHint(String emailHint) {
        this.emailHint = emailHint;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.name = name;
        // A name counts as valid whenever Utils.isEmpty reports it as not empty.
        isNameValid = !Utils.isEmpty(name);
        setValid();
    }

    public void setNameHint(String nameHint) {
        this.nameHint = nameHint;
    }

    public void setOtherRelation(String otherRelation) {
        this.otherRelation = otherRelation;
        // Puts the three field hints back to fixed labels, much as setRelationName does.
        setNameHint("Full Name");
        setEmailHint("Email");
        setContactHint("Contact");
    }

    public void setRelation(String relation) {
        this.relation = relation;
        // Copies the same value into relationName, and that call also resets the three hint texts.
        setRelationName(relation);
    }

    public void setRelationHint(String relationHint) {
        this.relationHint = relationHint;
    }

    public void setRelationID(int relationID) {
        this.relationID = relationID;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
        setNameHint("Full name");
        setEmailHint("Email");
        setContactHint("Contact");
    }

    /**
     * Public, so callers can recompute the flag. For example, a valid name and email with an
     * invalid contact gives true, true and false, so isValid is false.
     */
    public void setValid() {
        this.isValid = isEmailValid&&isNameValid&&isContactValid;
    }
}
