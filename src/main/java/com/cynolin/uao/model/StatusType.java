/*
 * Record categories a Status row belongs to; queries filter on Application.
 */
package com.cynolin.uao.model;

public enum StatusType {

    Application,
    Account,
    ServiceRequest,
}
