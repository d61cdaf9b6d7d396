package com.cynolin.uao.model;

/**
 * Two financing types, Syndicate and Self, used by their constant names.
 */
public enum FinancingTypeEnum {

    Syndicate,
    Self

}
