/*
 * Holds the data for one entry in an application listing: code, description, an Android Drawable
 * icon, loan type, and amount and tenure limits. It has no Gson or ORMLite annotations, so code
 * builds it either through the empty constructor and setters or through the three-argument
 * constructor.
 */
package com.cynolin.uao.model;

import android.graphics.drawable.Drawable;

public class ApplicationListingModel {
	private String Code;

	private String description;

	private Drawable drawable;

	/**
	 * tenureAmount is display text, unlike the numeric minAmount and maxAmount.
	 */
	private String loanType, tenureAmount;

	private String tenurePeriod;

	/**
	 * These limits default to 0.0, and the tenure limits to 0, until set. Nothing here checks that
	 * min does not exceed max.
	 */
	private double minAmount, maxAmount;

	private int minTenure, maxTenure;

	public ApplicationListingModel() {

	}

	/**
	 * Leaves code, description and tenurePeriod null and all four limits zero.
	 */
	public ApplicationListingModel(String loanType, String tenureAmount, Drawable drawable) {
		this.loanType = loanType;
		this.tenureAmount = tenureAmount;
		this.drawable = drawable;
	}

	public String getCode() {
		return Code;
	}

	public String getDescription() {
		return description;
	}

	public Drawable getDrawable() {
		return drawable;
	}

	public String getLoanType() {
		return loanType;
	}

	public double getMaxAmount() {
		return maxAmount;
	}

	public int getMaxTenure() {
		return maxTenure;
	}

	public double getMinAmount() {
		return minAmount;
	}

	public int getMinTenure() {
		return minTenure;
	}

	public String getTenureAmount() {
		return tenureAmount;
	}

	public String getTenurePeriod() {
		return tenurePeriod;
	}

	public void setCode(String code) {
		Code = code;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public void setMaxAmount(double maxAmount) {
		this.maxAmount = maxAmount;
	}

	public void setMaxTenure(int maxTenure) {
		this.maxTenure = maxTenure;
	}

	public void setMinAmount(double minAmount) {
		this.minAmount = minAmount;
	}

	public void setMinTenure(int minTenure) {
		this.minTenure = minTenure;
	}

	public void setTenureAmount(String tenureAmount) {
		this.tenureAmount = tenureAmount;
	}

	public void setTenurePeriod(String tenurePeriod) {
		this.tenurePeriod = tenurePeriod;
	}
}
