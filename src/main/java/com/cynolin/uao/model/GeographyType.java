package com.cynolin.uao.model;

/**
 * Geography levels, declared from Continent down to PostalCode, so ordinal grows as areas narrow.
 */
public enum GeographyType {

    Continent,
    Country,
    State,
    City,
    PostalCode

}
