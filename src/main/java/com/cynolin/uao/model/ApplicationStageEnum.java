/*
 * Names the workflow steps as enum constants whose toString gives the stage key text, and fetches
 * the matching ApplicationStage row from the database. The key text mirrors the string constants
 * in ApplicationStage.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.DIY;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.Where;

import database.DatabaseHelper;

import java.sql.SQLException;

public enum ApplicationStageEnum {
	IdentityProof {
		@Override
		public String toString() {
			return "identity-proof";
		}
	},AddressProof {
		@Override
		public String toString() {
			return "address-proof";
		}
	},PersonalInfo {
		@Override
		public String toString() {
			return "personal-info";
		}
	},BankProof {
		@Override
		public String toString() {
			return "bank-proof";
		}
	},ProductSelection {
		@Override
		public String toString() {
			return "product-selection";
		}
	},IncomeProof {
		@Override
		public String toString() {
			return "income-proof";
		}
	},IPV {
		@Override
		public String toString() {
			return "ipv";
		}
	},JointAccounts {
		@Override
		public String toString() {
			return "joint-accounts";
		}
	},ReviewApplication {
		@Override
		public String toString() {
			return "review-application";
		}
	},CustomerVerification {
		@Override
		public String toString() {
			return "customer-verification";
		}
	},OfficerVerification {
		@Override
		public String toString() {
			return "officer-verification";
		}
	},InsurancePremiumDetails {
		@Override
		public String toString() {
			return "insurance-premium-details";
		}
	},PanAndBank {
		@Override
		public String toString() {
			return "pan-bank";
		}
	},Upload {
		@Override
		public String toString() {
			return "upload";
		}
	},OtherInfo {
		@Override
		public String toString() {
			return "other-info";
		}
	},ESign {
		@Override
		public String toString() {
			return "esign";
		}
	},PaymentAndBrokerage {
		@Override
		public String toString() {
			return "payment-brokerage";
		}
	};

	/**
	 * Queries ApplicationStage for rows whose Key column equals this constant's toString, such as
	 * "pan-bank" for PanAndBank, and returns the first match through queryForFirst. The lookup
	 * therefore depends on each override spelling the stored Key exactly. Renaming a constant
	 * leaves the lookup unchanged, but editing its returned text changes which row is found.
	 */
	public ApplicationStage getStage() {
		PreparedQuery query = null;
		try {
			Where where = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).getQueryBuilder(ApplicationStage.class).where();
			where.eq("Key", toString());
			query = where.prepare();
		} catch (SQLException e) {
		}
		return ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryForFirst(ApplicationStage.class, query);
	}
}
