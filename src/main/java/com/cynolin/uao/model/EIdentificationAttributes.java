package com.cynolin.uao.model;

/**
 * A subset of names, each also present in EIdentificationAttributeKey.
 */
public enum EIdentificationAttributes {
    Father, Name, DateOfBirth, DateOfIssue, Gender, YearOfBirth, Address, AddressSplit, Postalcode
}
