/*
 * Describes a user role, stored locally with ORMLite keyed on id and read from JSON by Gson,
 * carrying its role type and its list of permissions. Every field but permissions is a column and
 * accepts a capitalised or lower-camel key.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.List;

@DatabaseTable
public class Role {

    @DatabaseField
    @SerializedName(value = "CreatedBy",alternate = "createdBy")
    private String createdBy;

    @DatabaseField
    @SerializedName(value = "CreatedOn",alternate = "createdOn")
    private Date createdOn;

    /**
     * Primary key; the JSON key is "Id" or "id", not "ID" as in the other models.
     */
    @DatabaseField(id = true)
    @SerializedName(value = "Id",alternate = "id")
    private int id;

    @DatabaseField
    @SerializedName(value = "ModifiedBy",alternate = "modifiedBy")
    private String modifiedBy;

    @DatabaseField
    @SerializedName(value = "ModifiedOn",alternate = "modifiedOn")
    private Date modifiedOn;

    @DatabaseField
    @SerializedName(value = "Name",alternate = "name")
    private String name;

    @Expose
    @SerializedName("Permissions")
    private List<Permission> permissions;

    @DatabaseField
    @SerializedName(value = "RoleType",alternate = "roleType")
    private RoleType roleType;

    public String getCreatedBy() {
        return createdBy;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public int getId() {
        return id;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public String getName() {
        return name;
    }

    public List<Permission> getPermissions() {
        return permissions;
    }

    public RoleType getRoleType() {
        return roleType;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }

    public void setRoleType(RoleType roleType) {
        this.roleType = roleType;
    }
}
