/*
 * Three constants, Camera, Gallery and Both, with no fields or behaviour.
 */
package com.cynolin.uao.perms;

public enum ERequestImage {
    Camera, Gallery, Both
}
