/*
 * Lists the status values shared by observations and their detail entries; Gson matches them by
 * constant name.
 */
package com.cynolin.uao.model;

public enum ApplicationObservationStatus {
	Draft, Submitted, Resolved, Approved, Rejected;
}
