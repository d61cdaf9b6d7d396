/*
 * Pairs an applicant with that applicant's list of identifications for JSON exchange through Gson.
 * It has no database mapping, and each key is accepted in either capitalisation.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplicationIdentificationModel {
	@SerializedName(value = "Applicant", alternate = "applicant")
	private ApplicantModel Applicant;

	@SerializedName(value = "Identifications", alternate = "identifications")
	private List<IdentificationModel> identifications;

	public ApplicantModel getApplicant() {
		return Applicant;
	}

	public List<IdentificationModel> getIdentifications() {
		return identifications;
	}

	public void setApplicant(ApplicantModel applicant) {
		Applicant = applicant;
	}

	public void setIdentifications(List<IdentificationModel> identifications) {
		this.identifications = identifications;
	}
}
