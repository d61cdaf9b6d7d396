/*
 * A Gson-only shape for an identification, with no ORMLite annotations, primitive ids, and
 * documents described by the nested Document class. Every JSON key is accepted in capitalised or
 * camel-case form, and all members are plain accessors.
 */
package com.cynolin.uao.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IdentificationModel {
	@SerializedName(value="ApplicationID", alternate="applicationID")
	private int applicationID;

	@SerializedName(value="Attributes", alternate="attributes")
	private ArrayList<IdentificationAttribute> attributes;

	/**
	 * Document here resolves to the nested IdentificationModel.Document, which shadows any
	 * same-package Document type, so each entry carries a type id, coordinates, a name and a path.
	 */
	@SerializedName(value="Documents", alternate="documents")
	private ArrayList<Document> documents;

	/**
	 * Primitive int, unlike the Integer in Identification, so an absent key becomes 0 and null
	 * cannot be expressed.
	 */
	@SerializedName(value="IdentificationTypeID", alternate="identificationTypeID")
	private int identificationTypeID;

	@SerializedName(value="Number", alternate="number")
	private String number;

	@SerializedName(value="PartyID", alternate="partyID")
	private int partyID;


	public int getApplicationID () {
		return applicationID;
	}

	public ArrayList<IdentificationAttribute> getAttributes () {
		return attributes;
	}

	public ArrayList<Document> getDocuments () {
		return documents;
	}

	public int getIdentificationTypeID () {
		return identificationTypeID;
	}

	public String getNumber () {
		return number;
	}

	public int getPartyID () {
		return partyID;
	}

	public void setApplicationID (int applicationID) {
		this.applicationID = applicationID;
	}

	public void setAttributes (ArrayList<IdentificationAttribute> attributes) {
		this.attributes = attributes;
	}

	public void setDocuments (ArrayList<Document> documents) {
		this.documents = documents;
	}

	public void setIdentificationTypeID (int identificationTypeID) {
		this.identificationTypeID = identificationTypeID;
	}

	public void setNumber (String number) {
		this.number = number;
	}

	public void setPartyID (int partyID) {
		this.partyID = partyID;
	}

	/**
	 * Static, so Gson and callers can create it without an enclosing IdentificationModel instance.
	 */
	public static class Document {
		@SerializedName(value = "DocumentTypeID", alternate = "documentTypeID")
		private int documentTypeID;

		/**
		 * Latitude and longitude are doubles that default to 0.0 when the JSON omits them, which
		 * cannot be told apart from a real 0.0 value.
		 */
		@SerializedName(value = "Latitude", alternate = "latitude")
		private double latitude;

		@SerializedName(value = "Longitude", alternate = "longitude")
		private double longitude;

		@SerializedName(value = "Name", alternate = "name")
		private String name;

		@SerializedName(value = "Path", alternate = "path")
		private String path;


		public int getDocumentTypeID () {
			return documentTypeID;
		}

		public double getLatitude () {
			return latitude;
		}

		public double getLongitude () {
			return longitude;
		}

		public String getName () {
			return name;
		}

		public String getPath () {
			return path;
		}

		public void setDocumentTypeID (int documentTypeID) {
			this.documentTypeID = documentTypeID;
		}

		public void setLatitude (double latitude) {
			this.latitude = latitude;
		}

		public void setLongitude (double longitude) {
			this.longitude = longitude;
		}

		public void setName (String name) {
			this.name = name;
		}

		public void setPath (String path) {
			this.path = path;
		}

	}
}
