/*
 * Empty marker interface with no members, implemented by NotificationInfo.
 */
package com.renbevel.espressomobile.pushnotification.model;

public interface NotificationMarker
{
}
