/*
 * Three units of time in which a tenure can be expressed.
 */
package com.cynolin.uao.model;

public enum TenurePeriod {
	Days, Months, Years
}
