package com.cynolin.uao.model;

/**
 * Party information types: PAN and Aadhaar.
 */
public enum EPartyInfoEnum {
    PAN, Aadhaar
}
