/*
 * Plain holder that links a product to an application through their IDs and has its own ID; each
 * field stays zero until it is set.
 */
package com.cynolin.uao.model;

public class ApplicationProduct {
	private int ApplicationID;
	private int ID;
	private int ProductID;
	public ApplicationProduct() { }
	public int getApplicationID() { return ApplicationID; }
	public int getID() { return ID; }
	public int getProductID() { return ProductID; }
	public void setApplicationID(int value) { ApplicationID = value; }
	public void setID(int value) { ID = value; }
	public void setProductID(int value) { ProductID = value; }
}
