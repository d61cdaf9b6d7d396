/*
 * Marker styles for a tool end; SlopeAngleLine paints a circle for CIRCLE.
 */
package com.renbevel.espressomobile.chartEngine.tools;

public enum ToolEndStyle{
	NONE, CIRCLE, SQUARE
}
