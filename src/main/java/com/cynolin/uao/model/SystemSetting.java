/*
 * Persists named settings as ORMLite rows, and reads them from JSON under either PascalCase or
 * camelCase keys. get fetches the first row that matches both a name and a setting type, while
 * deleteSetting removes the first row found by name alone. Both reach the database through the
 * repository held by DIY, cast to DatabaseHelper. SQLExceptions from building the queries are
 * caught inside these methods, so callers get null or a normal return rather than a thrown
 * exception.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.DIY;
import com.j256.ormlite.cipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.table.DatabaseTable;

import database.DatabaseHelper;

import com.google.gson.annotations.SerializedName;

import java.sql.SQLException;

@DatabaseTable
public class SystemSetting {

    @DatabaseField
    @SerializedName(value = "Comments", alternate = "comments")
    private String comments;

    @DatabaseField
    @SerializedName(value = "CreatedBy", alternate = "createdBy")
    private String createdBy;

    @DatabaseField
    @SerializedName(value = "CreatedOn", alternate = "createdOn")
    private java.util.Date createdOn;

    /**
     * Primary key, supplied rather than generated; the DAO delete in deleteSetting finds the row
     * by this id.
     */
    @DatabaseField(id = true)
    @SerializedName(value = "Id", alternate = "id")
    private int id;

    @DatabaseField
    @SerializedName(value = "IsDeleted", alternate = "isDeleted")
    private boolean isDeleted;

    /**
     * Boxed so a missing key can be stored and parsed as null, unlike the primitive id.
     */
    @DatabaseField
    @SerializedName(value = "Key", alternate = "key")
    private Integer key;

    @DatabaseField
    @SerializedName(value = "ModifiedBy", alternate = "modifiedBy")
    private String modifiedBy;

    @DatabaseField
    @SerializedName(value = "ModifiedOn", alternate = "modifiedOn")
    private java.util.Date modifiedOn;

    @DatabaseField
    @SerializedName(value = "Name", alternate = "name")
    private String name;

    @DatabaseField
    @SerializedName(value = "SettingType", alternate = "settingType")
    private SettingType settingType;

    /**
     * Held as text for every setting type.
     */
    @DatabaseField
    @SerializedName(value = "Value", alternate = "value")
    private String value;

    public String getComments() { return comments; }

    public String getCreatedBy() { return createdBy; }

    public java.util.Date getCreatedOn() { return createdOn; }

    public int getId() { return id; }

    public boolean getIsDeleted() { return isDeleted; }

    public Integer getKey() { return key; }

    public String getModifiedBy() { return modifiedBy; }

    public java.util.Date getModifiedOn() { return modifiedOn; }

    public String getName() { return name; }

    public SettingType getSettingType() { return settingType; }

    public String getValue() { return value; }

    public void setComments(String comments) { this.comments = comments; }

    public void setCreatedBy(String createdBy) { this.createdBy = createdBy; }

    public void setCreatedOn(java.util.Date createdOn) { this.createdOn = createdOn; }

    public void setId(int id) { this.id = id; }

    public void setIsDeleted(boolean isDeleted) { this.isDeleted = isDeleted; }

    public void setKey(Integer key) { this.key = key; }

    public void setModifiedBy(String modifiedBy) { this.modifiedBy = modifiedBy; }

    public void setModifiedOn(java.util.Date modifiedOn) { this.modifiedOn = modifiedOn; }

    public void setName(String name) { this.name = name; }

    public void setSettingType(SettingType settingType) { this.settingType = settingType; }

    public void setValue(String value) { this.value = value; }

    @Override
    public String toString() { return super.toString(); }

    /**
     * Looks up the first setting whose name column equals the argument, then deletes that object
     * through the SystemSetting DAO. A SQLException from the delete is printed and not rethrown.
     * One from preparing the query is caught by the outer block, whose only action reads the error
     * code. The method therefore returns normally in both cases.
     */
    public static void deleteSetting(String name) {

        PreparedQuery<SystemSetting> allSQ = null;

        try {
            allSQ = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).getQueryBuilder(SystemSetting.class).where().eq("name", name).prepare();

            SystemSetting systemSetting = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryForFirst(SystemSetting.class, allSQ);
            OrmLiteSqliteOpenHelper databaseRepository = (DatabaseHelper) DIY.getInstance().getDatabaseRepository();
            try {
                databaseRepository.getDao(SystemSetting.class).delete(systemSetting);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } catch (SQLException e) {
            e.getErrorCode();
        }
    }

    /**
     * Matches on both Name and SettingType, so one name can hold a separate row for each type.
     * Returns the first match, or null when preparing or running the query throws SQLException.
     */
    public static SystemSetting get(String name, SettingType settingType) {

        SystemSetting systemSetting = null;

        try {
            PreparedQuery<SystemSetting> querySystemSetting = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).getQueryBuilder(SystemSetting.class).where().eq("Name", name).and().eq("SettingType", settingType).prepare();
            systemSetting = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryForFirst(SystemSetting.class, querySystemSetting);
        } catch (SQLException ignored) { }

        return systemSetting;
    }
}
