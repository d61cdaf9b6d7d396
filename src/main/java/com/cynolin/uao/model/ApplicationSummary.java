/*
 * Holds the JSON summary of one application as read by Gson: the application itself, its
 * observation details, the timeline entries for display, a KYC PDF object and several flags.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApplicationSummary {
	/**
	 * No alternate name is given, so only the exact key "Application" is read.
	 */
	@SerializedName(value = "Application")
	private Application application;

	/**
	 * Left null, not empty, when the key is missing, so callers that iterate it need a null check.
	 */
	@SerializedName(value = "ApplicationObservationDetails", alternate = "applicationObservationDetails")
	private List<ApplicationObservationDetail> applicationObservationDetails;

	@SerializedName(value = "ApplicationTimelinesMobile", alternate = "applicationTimelinesMobile")
	private List<ApplicationTimeline> applicationTimelinesMobile;

	/**
	 * Boolean fields here default to false when their key is absent, since Gson leaves unmatched
	 * fields at their Java defaults.
	 */
	@SerializedName(value = "IsAadhaarPanLinked", alternate = "isAadhaarPanLinked")
	private boolean isAadhaarPanLinked;

	@SerializedName(value = "IsObjected", alternate = "isObjected")
	private boolean isObjected;

	@SerializedName(value = "IsPersonaCaptured", alternate = "isPersonaCaptured")
	private boolean isPersonaCaptured;

	/**
	 * Read only from the exact key "KYCPDF". The showKycPdf flag is a separate value and does not
	 * depend on whether this object is present.
	 */
	@SerializedName(value = "KYCPDF")
	private Kycpdf kycpdf;

	@SerializedName(value = "ShowKycPdf", alternate = "showKycPdf")
	private boolean showKycPdf;

	public ApplicationSummary() {
	}

	public Application getApplication() {
		return application;
	}

	public List<ApplicationObservationDetail> getApplicationObservationDetails() {
		return applicationObservationDetails;
	}

	public List<ApplicationTimeline> getApplicationTimelinesMobile() {
		return applicationTimelinesMobile;
	}

	public Kycpdf getKycpdf() {
		return kycpdf;
	}

	public boolean isAadhaarPanLinked() {
		return isAadhaarPanLinked;
	}

	public boolean isObjected() {
		return isObjected;
	}

	public boolean isPersonaCaptured() {
		return isPersonaCaptured;
	}

	public boolean isShowKycPdf() {
		return showKycPdf;
	}

	public void setAadhaarPanLinked(boolean value) {
		isAadhaarPanLinked = value;
	}

	public void setApplication(Application value) {
		application = value;
	}

	public void setApplicationObservationDetails(List<ApplicationObservationDetail> value) {
		applicationObservationDetails = value;
	}

	public void setApplicationTimelinesMobile(List<ApplicationTimeline> value) {
		applicationTimelinesMobile = value;
	}

	public void setKycpdf(Kycpdf value) {
		kycpdf = value;
	}

	public void setObjected(boolean value) {
		isObjected = value;
	}

	public void setPersonaCaptured(boolean value) {
		isPersonaCaptured = value;
	}

	public void setShowKycPdf(boolean value) {
		showKycPdf = value;
	}
}
