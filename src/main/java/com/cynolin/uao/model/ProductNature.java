/*
 * Five kinds of product; Product keeps one in a column.
 */
package com.cynolin.uao.model;

public enum ProductNature {
    Loan, Savings, Deposit,Insurance, Account
}
