/*
 * Links an application to one of its stages and to that stage's status by their IDs, and carries
 * an editable flag.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.DIY;

import database.DatabaseHelper;

public class ApplicationStageMapping {
	private int ApplicationID;
	private int ID;
	private int StageID;
	private int StatusID;
	private boolean isEditable;
	public ApplicationStageMapping() { }
	public int getApplicationID() { return ApplicationID; }
	/**
	 * Each call runs a fresh queryForId on the stored StageID. Nothing is cached, so repeated
	 * calls repeat the query.
	 */
	public ApplicationStage getApplicationStage() { return ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryForId(ApplicationStage.class, StageID); }
	/**
	 * Uses the same lookup pattern as the stage getter, but against ApplicationStageStatus with
	 * StatusID.
	 */
	public ApplicationStageStatus getApplicationStageStatus() { return ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryForId(ApplicationStageStatus.class, StatusID); }
	public int getID() { return ID; }
	public int getStageID() { return StageID; }
	public int getStatusID() { return StatusID; }
	public boolean isEditable() { return isEditable; }
	public void setApplicationID(int value) { ApplicationID = value; }
	public void setEditable(boolean value) { isEditable = value; }
	public void setID(int value) { ID = value; }
	public void setStageID(int value) { StageID = value; }
	public void setStatusID(int value) { StatusID = value; }
}
