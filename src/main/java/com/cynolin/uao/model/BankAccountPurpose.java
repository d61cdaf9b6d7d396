/*
 * Enumerates three named account purposes; ordinal() follows declaration order.
 */
package com.cynolin.uao.model;

public enum BankAccountPurpose {
    Disbursement,
    Trading,
    PolicyPayout,
}
