/*
 * Stores one status that a workflow stage can be in, as an ORMLite table row keyed by ID. The row
 * is tied to a stage through ApplicationStageID and carries display and outcome fields. The nested
 * enum names three statuses and looks up the stored row whose Name matches.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.DIY;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.DatabaseTable;

import database.DatabaseHelper;

import java.sql.SQLException;

@DatabaseTable
public class ApplicationStageStatus {
	@DatabaseField
	private int ApplicationStageID;
	@DatabaseField
	private String Color;
	@DatabaseField
	private String Description;
	@DatabaseField(id = true)
	private int ID;
	@DatabaseField
	private boolean IsClosed;
	@DatabaseField
	private boolean IsRejected;
	@DatabaseField
	private boolean IsSuccess;
	@DatabaseField
	private String Key;
	@DatabaseField
	private String Name;
	@DatabaseField
	private int Sequence;

	public int getApplicationStageID() {
		return ApplicationStageID;
	}

	public String getColor() {
		return Color;
	}

	public String getDescription() {
		return Description;
	}

	public int getID() {
		return ID;
	}

	public String getKey() {
		return Key;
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

	public void setApplicationStageID(int value) {
		ApplicationStageID = value;
	}

	public void setClosed(boolean value) {
		IsClosed = value;
	}

	public void setColor(String value) {
		Color = value;
	}

	public void setDescription(String value) {
		Description = value;
	}

	public void setID(int value) {
		ID = value;
	}

	public void setKey(String value) {
		Key = value;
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
	 * Returns the Name column, so anything that prints this object shows the status name.
	 */
	@Override
	public String toString() {
		return Name;
	}


	public enum ApplicationStageStatusEnum {

		Pending,
		Completed,
		Error;

		/**
		 * Builds a where clause matching Name to the constant's default name, for example
		 * "Completed", and returns the first matching row through queryForFirst. Rows are matched
		 * by Name, not by Key or ID, so the stored Name must carry that exact spelling.
		 */
		public ApplicationStageStatus get() {
			PreparedQuery query = null;
			try {
				Where where = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).getQueryBuilder(ApplicationStageStatus.class).where();
				where.eq("Name", toString());
				query = where.prepare();
			} catch (SQLException e) {
			}
			return ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryForFirst(ApplicationStageStatus.class, query);
		}
	}
}
