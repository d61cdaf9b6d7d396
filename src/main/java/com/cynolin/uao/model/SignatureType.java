/*
 * Two ways a signature can be given: ESign or Physical.
 */
package com.cynolin.uao.model;

public enum SignatureType {

    ESign, Physical;
}
