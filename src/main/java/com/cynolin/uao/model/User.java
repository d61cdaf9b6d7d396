/*
 * Maps a user account both as an ORMLite table keyed by iD and as a Gson object. Each
 * @SerializedName writes the capitalised key and also accepts the camel-case key on read. Foreign
 * keys such as agencyID, companyID, partyPersonID and reportsToID are Integer, so they can be
 * null, while flags and counters are primitives that default to false or 0. The linked PartyPerson
 * object and the isPrimaryUser flag are kept apart from those mappings.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class User {
	/**
	 * Integer rather than int, so an absent link stays null instead of becoming 0.
	 */
	@DatabaseField
	@SerializedName(alternate = "agencyID", value = "AgencyID")
	private Integer agencyID;

	@DatabaseField
	@SerializedName(alternate = "allowMobileLogin", value = "AllowMobileLogin")
	private boolean allowMobileLogin;

	@DatabaseField
	@SerializedName(alternate = "allowWebLogin", value = "AllowWebLogin")
	private boolean allowWebLogin;

	@DatabaseField
	@SerializedName(alternate = "avatarUrl", value = "AvatarUrl")
	private String avatarUrl;

	@DatabaseField
	@SerializedName(alternate = "companyID", value = "CompanyID")
	private Integer companyID;

	@DatabaseField
	@SerializedName(alternate = "createdBy", value = "CreatedBy")
	private String createdBy;

	@DatabaseField
	@SerializedName(alternate = "createdOn", value = "CreatedOn")
	private Date createdOn;

	/**
	 * ORMLite primary key, so saving a User with an existing iD targets that row.
	 */
	@DatabaseField(id = true)
	@SerializedName(alternate = "iD", value = "ID")
	private int iD;

	@DatabaseField
	@SerializedName(alternate = "isAdministrator", value = "IsAdministrator")
	private boolean isAdministrator;

	@DatabaseField
	@SerializedName(alternate = "isDeleted", value = "IsDeleted")
	private boolean isDeleted;

	@DatabaseField
	private transient boolean isPrimaryUser;

	@DatabaseField
	@SerializedName(alternate = "modifiedBy", value = "ModifiedBy")
	private String modifiedBy;

	@DatabaseField
	@SerializedName(alternate = "modifiedOn", value = "ModifiedOn")
	private Date modifiedOn;

	/**
	 * Has no annotations, so ORMLite keeps no column for it and only partyPersonID is stored.
	 * After a database load it stays null until setPrimaryUser's sibling setPartyPerson assigns
	 * it.
	 */
	private PartyPerson PartyPerson;

	@DatabaseField
	@SerializedName(alternate = "partyPersonID", value = "PartyPersonID")
	private Integer partyPersonID;

	@DatabaseField
	@SerializedName(alternate = "refCode", value = "RefCode")
	private String refCode;

	@DatabaseField
	@SerializedName(alternate = "reportsToID", value = "ReportsToID")
	private Integer reportsToID;

	/**
	 * treeDepth, treeLeft and treeRight are stored as given, and no code here checks them against
	 * each other.
	 */
	@DatabaseField
	@SerializedName(alternate = "treeDepth", value = "TreeDepth")
	private int treeDepth;

	@DatabaseField
	@SerializedName(alternate = "treeLeft", value = "TreeLeft")
	private int treeLeft;

	@DatabaseField
	@SerializedName(alternate = "treeRight", value = "TreeRight")
	private int treeRight;

	@DatabaseField
	@SerializedName(alternate = "username", value = "Username")
	private String username;

	public Integer getAgencyID() {
		return this.agencyID;
	}

	public boolean getAllowMobileLogin() {
		return this.allowMobileLogin;
	}

	public boolean getAllowWebLogin() {
		return this.allowWebLogin;
	}

	public String getAvatarUrl() {
		return this.avatarUrl;
	}

	public Integer getCompanyID() {
		return this.companyID;
	}

	public String getCreatedBy() {
		return this.createdBy;
	}

	public Date getCreatedOn() {
		return this.createdOn;
	}

	public int getID() {
		return this.iD;
	}

	public boolean getIsAdministrator() {
		return this.isAdministrator;
	}

	public boolean getIsDeleted() {
		return this.isDeleted;
	}

	public String getModifiedBy() {
		return this.modifiedBy;
	}

	public Date getModifiedOn() {
		return this.modifiedOn;
	}

	public PartyPerson getPartyPerson() {
		return this.PartyPerson;
	}

	public Integer getPartyPersonID() {
		return this.partyPersonID;
	}

	public String getRefCode() {
		return this.refCode;
	}

	public Integer getReportsToID() {
		return this.reportsToID;
	}

	public int getTreeDepth() {
		return this.treeDepth;
	}

	public int getTreeLeft() {
		return this.treeLeft;
	}

	public int getTreeRight() {
		return this.treeRight;
	}

	public String getUsername() {
		return this.username;
	}

	public void setAgencyID(Integer value) {
		this.agencyID = value;
	}

	public void setAllowMobileLogin(boolean value) {
		this.allowMobileLogin = value;
	}

	public void setAllowWebLogin(boolean value) {
		this.allowWebLogin = value;
	}

	public void setAvatarUrl(String value) {
		this.avatarUrl = value;
	}

	public void setCompanyID(Integer value) {
		this.companyID = value;
	}

	public void setCreatedBy(String value) {
		this.createdBy = value;
	}

	public void setCreatedOn(Date value) {
		this.createdOn = value;
	}

	public void setID(int value) {
		this.iD = value;
	}

	public void setIsAdministrator(boolean value) {
		this.isAdministrator = value;
	}

	public void setIsDeleted(boolean value) {
		this.isDeleted = value;
	}

	public void setModifiedBy(String value) {
		this.modifiedBy = value;
	}

	public void setModifiedOn(Date value) {
		this.modifiedOn = value;
	}

	public void setPartyPerson(PartyPerson value) {
		this.PartyPerson = value;
	}

	public void setPartyPersonID(Integer value) {
		this.partyPersonID = value;
	}

	public void setRefCode(String value) {
		this.refCode = value;
	}

	public void setReportsToID(Integer value) {
		this.reportsToID = value;
	}

	public void setTreeDepth(int value) {
		this.treeDepth = value;
	}

	public void setTreeLeft(int value) {
		this.treeLeft = value;
	}

	public void setTreeRight(int value) {
		this.treeRight = value;
	}

	public void setUsername(String value) {
		this.username = value;
	}

	/**
	 * Object's default text, with no field values.
	 */
	public String toString() {
		return super.toString();
	}

	/**
	 * Only this method and the matching getter touch the flag, since neither Gson nor the JSON
	 * keys fill it.
	 */
	public void setPrimaryUser(boolean primaryUser) {
		this.isPrimaryUser = primaryUser;
	}

	public boolean isPrimaryUser() {
		return isPrimaryUser;
	}
}
