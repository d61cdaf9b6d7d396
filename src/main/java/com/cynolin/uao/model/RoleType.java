/*
 * Four role kinds; Role stores one in its roleType column.
 */
package com.cynolin.uao.model;

public enum RoleType {
    System,Company,Agency,Customer
}
