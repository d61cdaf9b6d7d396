package com.cynolin.uao.model;

/**
 * Attribute keys for identification documents, covering personal details, dates, address parts and
 * passport fields.
 */
public enum EIdentificationAttributeKey {
    Name, Father, DateOfBirth, DateOfIssue, Gender, YearOfBirth, Address, AddressSplit, Postalcode,
    CountryCode, DateOfExpiry, Nationality, PassportNum, PlaceOfBirth, PlaceOfIssue, Mother, Spouse, FileNum,
    Type, Surname
}
