/*
 * Two constants, Random and Incremental, with ordinals 0 and 1.
 */
package com.cynolin.uao.model;

public enum IdentityType {
    Random,
    Incremental;
}
