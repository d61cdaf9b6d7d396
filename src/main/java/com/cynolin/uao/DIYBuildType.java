package com.cynolin.uao;

/**
 * The back-end environment the account-opening module talks to; DIYConfig picks its URLs by it.
 */
public enum DIYBuildType {
    PROD,
    UAT,
    DEV,
    PRE_UAT
}
