/*
 * Enumerates tag schemas by display label and looks up their tag data rows in the local database.
 * Each lookup builds a raw SQL string in two parts. A scalar subquery finds the tagschema ID whose
 * name equals this constant's label and whose SchemaType equals the given TagSchemaType's constant
 * name, and names that column schemeID. The outer query then selects the tagdata rows that carry
 * that schema ID. The SQL runs through the DatabaseHelper held by DIY.getInstance(), and
 * AppHelper.getItems maps the rows to TagData objects.
 */
package com.cynolin.uao.model;

import com.cynolin.uao.AppHelper;
import com.cynolin.uao.DIY;

import database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public enum TagDataType {
	AddressType("Address Type"), ContactDetailType("Contact Detail Type"), IdentificationType(
			"Identification Type"), DocumentType("Document Type"), Fields("Fields"), Salutation("Salutation"), Relation("Relation"), ApplicantType("Applicant Type"), EmploymentType(
					"Employment Type"), EstablishmentType("Establishment Type"), PropertyOwnershipType(
							"Property Ownership Type"), PropertyType("Property Type"), ReferenceRelation("Reference Relation"),ApplicationStages("Application Stages"), AnnualSalaryRange(
									"Annual Salary Range"), Education("Education"), ProposedInvestmentWithSharekhan("ProposedInvestmentWithSharekhan"),
	TradingExperience("Trading Experience"),SourceOfIncome("Source Of Income"),Designation("Designation"),
	PaymentMethods("Payment Methods"),PremiumRenewalPreferences("Premium Renewal Preferences"),MaritalStatus("Marital Status"),DocumentSection("Document Section"),
	DpTariff("DpTariff"),
	NomineeDocument("NomineeDocument"),
NomineeRelation("NomineeRelation"),
SegmentList("Segment List");
	/**
	 * Label matched against tagschema.name. It differs from the constant name: AddressType carries
	 * "Address Type". Renaming a constant leaves the queries unchanged, but editing a label
	 * changes which schema row they match.
	 */
	private String name;

	TagDataType(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Returns the first tagdata row of this schema whose name equals dataname.getName(), or null
	 * when the result is null or empty. No ORDER BY is given, so if names repeat, the row returned
	 * is whichever comes first. Example: AddressType with Person searches the schema named
	 * 'Address Type' whose SchemaType is 'Person'.
	 */
	public TagData getTagDataID(TagSchemaType tst, TagDataEnum dataname) {

		List<TagData> items = new ArrayList<TagData>();

		String tagquery = new StringBuilder().append("(SELECT TS.ID FROM tagschema AS TS WHERE TS.name = '")
				.append(getName()).append("' AND TS.SchemaType = '").append(tst.name()).append("')schemeID ")
				.toString();

		String tagname = "AND TD.name = '" + dataname.getName() + "'";
		String apiQuery = "SELECT TD.*, " + tagquery + "FROM tagdata AS TD WHERE TD.tagSchemaID = schemeID "
				+ tagname;
		items = AppHelper.getItems(TagData.class, ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).rawQuery(apiQuery));

		if (items != null && items.size() > 0)
			return items.get(0);
		else

			return null;
	}

	/**
	 * Same single-row lookup as the TagDataEnum overload, but the name arrives as a raw string
	 * instead of an enum's getName().
	 */
	public TagData getTagDataID(TagSchemaType tst, String dataname) {

		List<TagData> items = new ArrayList<TagData>();

		String tagquery = new StringBuilder().append("(SELECT TS.ID FROM tagschema AS TS WHERE TS.name = '")
				.append(getName()).append("' AND TS.SchemaType = '").append(tst.name()).append("')schemeID ")
				.toString();

		// quotes are doubled so the name cannot break out of the SQL literal
		String tagname = "AND TD.name = '" + (dataname == null ? null : dataname.replace("'", "''")) + "'";
		String apiQuery = "SELECT TD.*, " + tagquery + "FROM tagdata AS TD WHERE TD.tagSchemaID = schemeID "
				+ tagname;
		items = AppHelper.getItems(TagData.class, ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).rawQuery(apiQuery));

		if (items != null && items.size() > 0)
			return items.get(0);
		else

			return null;
	}

	/**
	 * Lists every tagdata row of this schema ordered by TD.sequence. The list from
	 * AppHelper.getItems is returned as is, with no null check, unlike the single-row lookups.
	 */
	public List<TagData> getTagDatas(TagSchemaType tst) {

		List<TagData> items = new ArrayList<TagData>();

		String tagquery = new StringBuilder().append("(SELECT TS.ID FROM tagschema AS TS WHERE TS.name = '")
				.append(getName()).append("' AND TS.schemaType = '").append(tst.name()).append("')schemeID\n")
				.toString();

		String apiQuery = "SELECT TD.*,\n" + tagquery + "FROM tagdata AS TD\nWHERE TD.tagSchemaID = schemeID\n order by TD.sequence";
		items = AppHelper.getItems(TagData.class, ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).rawQuery(apiQuery));

		return items;
	}

	/**
	 * Lists the rows of this schema whose ParentID equals parentId, ordered by sequence. The int
	 * is written as a quoted literal, so 7 becomes TD.ParentID = '7'.
	 */
	public List<TagData> getTagDataWithParentID(TagSchemaType tst, int parentId) {

		List<TagData> items = new ArrayList<TagData>();

		String tagquery = new StringBuilder().append("(SELECT TS.ID FROM tagschema AS TS WHERE TS.name = '")
				.append(getName()).append("' AND TS.SchemaType = '").append(tst.name()).append("')schemeID ")
				.toString();

		String tagname = "AND TD.ParentID = '" + parentId + "'\n order by TD.sequence";
		String apiQuery = "SELECT TD.*, " + tagquery + "FROM tagdata AS TD WHERE TD.tagSchemaID = schemeID "
				+ tagname;
		items = AppHelper.getItems(TagData.class, ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).rawQuery(apiQuery));

		return items;
	}
}
