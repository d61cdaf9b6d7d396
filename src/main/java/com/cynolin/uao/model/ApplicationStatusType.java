/*
 * Lists application statuses and maps each one to its stored Status row by display text.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.DIY;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.Where;

import database.DatabaseHelper;

import java.sql.SQLException;

public enum ApplicationStatusType {
	New,
	Draft,
	Submitted,
	Resolved,
	Closed,
	Disbursed,
	Rejected,
	Approved,
	/**
	 * From here on, constants override toString to return spaced text, which is what getStatus
	 * matches. The plain constants above use their declared names, such as "Draft".
	 */
	ObjectionRaised {
		@Override
		public String toString() {
			return "Objection Raised";
		}
	},
	UnderReview {
		@Override
		public String toString() {
			return "Under Review";
		}
	},
	ReviewerObjected {
		@Override
		public String toString() {
			return "Reviewer Objected";
		}
	},
	ReviewerAssigned {
		@Override
		public String toString() {
			return "Reviewer Assigned";
		}
	},
	VerifiedObjected {
		@Override
		public String toString() {
			return "Verified Objected";
		}
	},
	VerifierAssigned {
		@Override
		public String toString() {
			return "Verifier Assigned";
		}
	},
	Reviewed {
		@Override
		public String toString() {
			return "Reviewed";
		}
	},
	InProgress {
		@Override
		public String toString() {
			return "In Progress";
		}
	},
	AccountOpened {
		@Override
		public String toString() {
			return "Account Opened";
		}
	};

	/**
	 * Matches the InternalName column against toString, for example "Under Review" for
	 * UnderReview, and returns the first hit. If preparing the query throws SQLException, the
	 * stack trace is printed and null is returned without querying.
	 */
	public Status getStatus() {
		PreparedQuery query = null;
		try {
			Where where = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).getQueryBuilder(Status.class).where();
			where.eq("InternalName", toString());
			query = where.prepare();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
		return ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryForFirst(Status.class, query);

	}
}
