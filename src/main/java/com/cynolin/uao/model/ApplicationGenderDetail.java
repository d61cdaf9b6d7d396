/*
 * Holds an applicant's gender, whether it may be edited, and the application's employment detail
 * links. Gender and the editable flag are ORMLite columns. The employment list has no
 * DatabaseField, so only Gson or the setter fills it.
 */
package com.cynolin.uao.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@DatabaseTable
public class ApplicationGenderDetail {
	@SerializedName(value = "ApplicationEmploymentDetail", alternate = "applicationEmploymentDetail")
	private List<ApplicationEmploymentDetail> applicationEmploymentDetail;

	@DatabaseField
	@SerializedName(value = "Gender", alternate = "gender")
	private String gender;

	@DatabaseField
	@SerializedName(value = "IsGenderEditable", alternate = "isGenderEditable")
	private boolean isGenderEditable;

	public List<ApplicationEmploymentDetail> getApplicationEmploymentDetail() {
		return applicationEmploymentDetail;
	}

	public String getGender() {
		return gender;
	}

	/**
	 * The getter and setter follow the boolean bean naming, but Gson maps the JSON through the
	 * field itself, not through these methods.
	 */
	public boolean isGenderEditable() {
		return isGenderEditable;
	}

	public void setApplicationEmploymentDetail(List<ApplicationEmploymentDetail> applicationEmploymentDetail) {
		this.applicationEmploymentDetail = applicationEmploymentDetail;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setGenderEditable(boolean isGenderEditable) {
		this.isGenderEditable = isGenderEditable;
	}
}
