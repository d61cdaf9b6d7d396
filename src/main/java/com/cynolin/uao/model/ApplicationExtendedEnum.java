/*
 * Names the extended properties an account application can carry, and resolves each one in two
 * steps. getExtendedPropertySchema looks up the local schema row whose Name matches the constant's
 * stored name and whose SchemaType matches the given type. getExtendedPropertyValue then finds
 * that schema's ID in the property list of DIYGlobals.accountApplication and returns its text. The
 * global application and the database repository must both be ready before any lookup runs.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYGlobals;
import com.j256.ormlite.stmt.PreparedQuery;

import database.DatabaseHelper;

import java.sql.SQLException;

public enum ApplicationExtendedEnum {
	NotUBO("notUBO"), NotSMO("notSMP"), IPVCODE("IPVCode"), FatherNameEditByCust("FatherNameEditByCust"), Designation("Designation"), NatureOfBusiness(
			"NatureOfBusiness"), AddressSource("AddressSource"), ProposedInvestmentWithSharekhan(
					"ProposedInvestmentWithSharekhan"), SourceOfWealth("SourceOfWealth"), SourceOfIncomeIfOther(
							"SourceOfIncomeIfOther"), UserActionPanAadhaarLink(
									"UserActionPanAadhaarLink"), NetWorthAsOnDate("NetWorthAsOnDate"), NetWorth(
											"NetWorth"), IncomeProofAcknowledge(
													"IncomeProofAcknowledge"), Mother("Mother"), IsOnlinePanVerify(
															"IsOnlinePanVerify"), TnCESign(
																	"TnCESign"), MITC("MITC");

	/**
	 * This string, not the constant's identifier, is matched against the schema's Name column, and
	 * the two can differ.
	 */
	private String name;

	ApplicationExtendedEnum(String name) {
		this.name = name;
	}

	/**
	 * Scans the current application's properties in order and returns the first match. It returns
	 * null both when no property has this schema ID and when the matching property's value is
	 * itself null.
	 */
	public static String getExtendedPropertyValue(int extendedPropertySchemaID) {
		for (ApplicationExtendedProperty applicationExtendedProperty : DIYGlobals.accountApplication
				.getExtendedProperties()) {

			if (applicationExtendedProperty.getExtendedPropertySchemaID() == extendedPropertySchemaID) {

				return applicationExtendedProperty.getValue();
			}
		}
		return null;
	}

	public static boolean isOnlinePanVerify() {

		String value = getExtendedPropertyValue(
				IsOnlinePanVerify.getExtendedPropertySchema(TagSchemaType.Person).getID());
		boolean isOnlinePanVerify;

		// Only the text "true" counts, in any case: "TRUE" gives true, while "yes", "1" or a
		// missing property give false.
		if (value != null)
			isOnlinePanVerify = value.equalsIgnoreCase("true");
		else
			isOnlinePanVerify = false;

		return isOnlinePanVerify;
	}

	public ExtendedPropertySchema getExtendedPropertySchema(TagSchemaType propertyType) {
		PreparedQuery<ExtendedPropertySchema> query = null;
		try {
			// If building the query throws SQLException, query stays null and that null is passed
			// on to queryForFirst.
			query = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).getQueryBuilder(ExtendedPropertySchema.class).where().eq("Name",
					getName()).and().eq("SchemaType", propertyType).prepare();
		} catch (SQLException e) {
		}
		return ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).queryForFirst(ExtendedPropertySchema.class, query);
	}

	public String getName() {
		return name;
	}
}
