/*
 * Extends Party with the personal details of an individual and a list of related people, mapped to
 * JSON by Gson; only some of these fields are also ORMLite columns.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

@DatabaseTable
public class PartyPerson extends Party {

    /**
     * Only dateOfBirth and salutationID carry DatabaseField. The other person fields and relations
     * therefore exist only in the JSON form and are not stored in the local table.
     */
    @DatabaseField
    @SerializedName(value = "DateOfBirth",alternate = "dateOfBirth")
    private Date dateOfBirth;

    /**
     * Integer, like salutationID, so an ID absent from the JSON stays null rather than 0.
     */
    @SerializedName(value = "MaritalStatusID",alternate = "maritalStatusID")
    private Integer maritalStatusID;

    @SerializedName(value = "PlaceOfBirth",alternate = "placeOfBirth")
    private String placeOfBirth;

    @DatabaseField
    @SerializedName(value = "SalutationID",alternate = "salutationID")
    private Integer salutationID;

    @SerializedName(value = "Gender",alternate = "gender")
    private String gender;

    @SerializedName(value = "MaidenName",alternate = "maidenName")
    private String maidenName;

    /**
     * Nested list from the JSON. Each PartyRelation is its own ORMLite entity with its own partyID
     * and sync hooks, so this list is not a column here.
     */
    @SerializedName(value = "Relations",alternate = "relations")
    private List<PartyRelation> relations;

    public Date getDateOfBirth() {
        return dateOfBirth;
    }


    public String getGender() {
        return gender;
    }

    public String getMaidenName() {
        return maidenName;
    }

    public Integer getMaritalStatusID() {
        return maritalStatusID;
    }

    /**
     * Only delegates to Party, so the name is still stored in the superclass; setName below does
     * the same.
     */
    @Override
    public String getName() {
        return super.getName();
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public List<PartyRelation> getRelations() {
        return relations;
    }

    public Integer getSalutationID() {
        return salutationID;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMaidenName(String maidenName) {
        this.maidenName = maidenName;
    }

    public void setMaritalStatusID(Integer maritalStatusID) {
        this.maritalStatusID = maritalStatusID;
    }

    @Override
    public void setName(String name) {
        super.setName(name);
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public void setRelations(List<PartyRelation> relations) {
        this.relations = relations;
    }

    public void setSalutationID(Integer salutationID) {
        this.salutationID = salutationID;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
