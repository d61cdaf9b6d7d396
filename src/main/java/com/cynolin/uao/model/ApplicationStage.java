/*
 * Describes one step of an application workflow as an ORMLite-mapped table row keyed by ID, with
 * display data, outcome flags and a Sequence used for ordering. Two static loaders read rows
 * through the DatabaseHelper obtained from DIY. One returns the whole table sorted by Sequence;
 * the other resolves a list of ApplicationStageMapping entries to their stages, one lookup at a
 * time. The string constants are the Key values that identify a stage, and they match the toString
 * text of ApplicationStageEnum.
 */
package com.cynolin.uao.model;

import android.util.Log;

import com.cynolin.uao.DIY;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;

import database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

@DatabaseTable
public class ApplicationStage implements Comparator<ApplicationStage> {
	/**
	 * Each constant equals the toString of the like-named ApplicationStageEnum constant, for
	 * example IPV and "ipv", so the two must change together.
	 */
	public static final String AddressProof = "address-proof";
	public static final String BankProof = "bank-proof";
	public static final String CustomerVerification = "customer-verification";
	public static final String ESign = "esign";
	public static final String IPV = "ipv";
	public static final String IdentityProof = "identity-proof";
	public static final String IncomeProof = "income-proof";
	public static final String InsurancePremiumDetails = "insurance-premium-details";
	public static final String JointAccounts = "joint-accounts";
	public static final String OfficerVerification = "officer-verification";
	public static final String OtherInfo = "other-info";
	public static final String PanAndBank = "pan-bank";
	public static final String PaymentAndBrokerage = "payment-brokerage";
	public static final String PersonalInfo = "personal-info";
	public static final String ProductSelection = "product-selection";
	public static final String ReviewApplication = "review-application";
	public static final String Upload = "upload";
	@DatabaseField
	private String Color;
	@DatabaseField
	private String CreatedBy;
	@DatabaseField
	private Date CreatedOn;
	@DatabaseField
	private String Description;
	/**
	 * ORMLite treats ID as this table's identifier column, which the queryForId lookups below rely
	 * on.
	 */
	@DatabaseField(id = true)
	private int ID;
	@DatabaseField
	private String Icon;
	@DatabaseField
	private boolean IsClosed;
	@DatabaseField
	private boolean IsRejected;
	@DatabaseField
	private boolean IsSuccess;
	@DatabaseField
	private String Key;
	@DatabaseField
	private String ModifiedBy;
	@DatabaseField
	private Date ModifiedOn;
	@DatabaseField
	private String Name;
	@DatabaseField
	private int Sequence;

	/**
	 * Reads every stored stage in ascending Sequence order; the orderBy column name relies on
	 * ORMLite naming the column after the Sequence field. Any exception, including a failed cast
	 * of the repository or a query error, is logged, and the empty list created first is returned.
	 * Callers therefore get an empty list rather than an exception.
	 */
	public static List<ApplicationStage> getApplicationStages() {
		List<ApplicationStage> applicationStages = new ArrayList<>();
		try {
			DatabaseHelper databaseHelper  = (DatabaseHelper)
					DIY.getInstance().getDatabaseRepository();
			QueryBuilder<ApplicationStage, ?> queryBuilder =
					databaseHelper.getDao(ApplicationStage.class).queryBuilder();
			queryBuilder.orderBy("Sequence",true);
			applicationStages = queryBuilder.query();
		} catch (Exception e) {
			Log.e("",e.toString());
		}
		return applicationStages;
	}

	public String getColor() {
		return Color;
	}

	public String getCreatedBy() {
		return CreatedBy;
	}

	public Date getCreatedOn() {
		return CreatedOn;
	}

	public String getDescription() {
		return Description;
	}

	public int getID() {
		return ID;
	}

	public String getIcon() {
		return Icon;
	}

	public String getKey() {
		return Key;
	}

	public String getModifiedBy() {
		return ModifiedBy;
	}

	public Date getModifiedOn() {
		return ModifiedOn;
	}

	public String getName() {
		return Name;
	}

	public int getSequence() {
		return Sequence;
	}

	public boolean isClosed() {
		return IsClosed;
	}

	public boolean isRejected() {
		return IsRejected;
	}

	public boolean isSuccess() {
		return IsSuccess;
	}

	public void setClosed(boolean value) {
		IsClosed = value;
	}

	public void setColor(String value) {
		Color = value;
	}

	public void setCreatedBy(String value) {
		CreatedBy = value;
	}

	public void setCreatedOn(Date value) {
		CreatedOn = value;
	}

	public void setDescription(String value) {
		Description = value;
	}

	public void setID(int value) {
		ID = value;
	}

	public void setIcon(String value) {
		Icon = value;
	}

	public void setKey(String value) {
		Key = value;
	}

	public void setModifiedBy(String value) {
		ModifiedBy = value;
	}

	public void setModifiedOn(Date value) {
		ModifiedOn = value;
	}

	public void setName(String value) {
		Name = value;
	}

	public void setRejected(boolean value) {
		IsRejected = value;
	}

	public void setSequence(int value) {
		Sequence = value;
	}

	public void setSuccess(boolean value) {
		IsSuccess = value;
	}

	/**
	 * Orders two stages by Sequence and ignores the instance it is called on. For sequences 2 and
	 * 5 it returns 2 - 5 = -3, which puts the first stage ahead.
	 */
	@Override
	public int compare(ApplicationStage applicationStageMapping, ApplicationStage applicationStageMapping2) {
		return applicationStageMapping.getSequence() - applicationStageMapping2.getSequence();
	}

	/**
	 * Looks up the stage for each mapping's StageID with one query per mapping, keeping the
	 * mappings' order and count. It neither sorts nor drops repeated stages, so two mappings to
	 * the same StageID yield two entries.
	 */
	public static List<ApplicationStage> getApplicationStages(List<ApplicationStageMapping> applicationStageMappings) {
		List<ApplicationStage> applicationStages = new ArrayList<>();
		for (ApplicationStageMapping applicationStageMap : applicationStageMappings) {
			ApplicationStage applicationStage = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryForId(ApplicationStage.class, applicationStageMap.getStageID());
			applicationStages.add(applicationStage);
		}
		return applicationStages;
	}
}
