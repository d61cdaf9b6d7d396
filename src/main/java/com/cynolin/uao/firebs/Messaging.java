/*
 * Three constants name a messaging choice: None, APN and FCM.
 */
package com.cynolin.uao.firebs;

public enum Messaging {
    None,
    APN,
    FCM
}
