/*
 * Holds one payment record read from or written to JSON with Gson. Each field's SerializedName
 * gives a PascalCase key plus a camelCase alternate: Gson accepts either spelling when reading and
 * writes the PascalCase key. Because of this, the Java field names, including the capitalised
 * Captured and CustomerPhone, never appear in the JSON. The two nested enums carry the payment
 * channel and its state, and getStatusText turns that state into display text.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

public class ApplicationPayment {

	@SerializedName(value = "Amount", alternate = "amount")
	private double amount;
	@SerializedName(value = "ApplicationFee", alternate = "applicationFee")
	private double applicationFee;
	@SerializedName(value = "ApplicationID", alternate = "applicationID")
	private int applicationID;
	@SerializedName(value = "Captured", alternate = "captured")
	private boolean Captured;
	@SerializedName(value = "CustomerEmail", alternate = "customerEmail")
	private String customerEmail;

	@SerializedName(value = "CustomerPhone", alternate = "customerPhone")
	private String CustomerPhone;
	@SerializedName(value = "ID", alternate = "iD")
	private int iD;
	@SerializedName(value = "Mode", alternate = "mode")
	private PaymentMode mode;
	@SerializedName(value = "ProductFee", alternate = "productFee")
	private double productFee;
	@SerializedName(value = "Status", alternate = "status")
	private PaymentStatus status;
	@SerializedName(value = "TransactionID", alternate = "transactionID")
	private String transactionID;

	public double getAmount() {
		return amount;
	}

	public double getApplicationFee() {
		return applicationFee;
	}

	public int getApplicationID() {
		return applicationID;
	}

	public String getCustomerEmail() {
		return customerEmail;
	}

	public String getCustomerPhone() {
		return CustomerPhone;
	}

	public int getID() {
		return iD;
	}

	public PaymentMode getMode() {
		return mode;
	}

	public double getProductFee() {
		return productFee;
	}

	public PaymentStatus getStatus() {
		return status;
	}

	/**
	 * Returns the enum constant's name, such as "RefundInProcess". When no status was set, or the
	 * JSON had none, it returns an empty string, so callers can show the result without a null
	 * check.
	 */
	public String getStatusText() {
		if (status == null) {
			return "";
		} else {
			return status.toString();
		}
	}

	public String getTransactionID() {
		return transactionID;
	}

	public boolean isCaptured() {
		return Captured;
	}

	public void setAmount(double value) {
		amount = value;
	}

	public void setApplicationFee(double value) {
		applicationFee = value;
	}

	public void setApplicationID(int value) {
		applicationID = value;
	}

	public void setCaptured(boolean value) {
		Captured = value;
	}

	public void setCustomerEmail(String value) {
		customerEmail = value;
	}

	public void setCustomerPhone(String value) {
		CustomerPhone = value;
	}

	public void setID(int value) {
		iD = value;
	}

	public void setMode(PaymentMode value) {
		mode = value;
	}

	public void setProductFee(double value) {
		productFee = value;
	}

	public void setStatus(PaymentStatus value) {
		status = value;
	}

	public void setTransactionID(String value) {
		transactionID = value;
	}

	/**
	 * Gson maps these by constant name, so the JSON value must be spelled exactly "Online",
	 * "Voucher" or "Offline"; the same rule applies to PaymentStatus below.
	 */
	public enum PaymentMode {
		Online,
		Voucher,
		Offline
	}

	public enum PaymentStatus {
		Verified,
		Pending,
		Rejected,
		RefundInProcess,
		Refunded
	}

}
