package com.cynolin.uao.model;

/**
 * One filter of the dashboard payload; nothing reads its content.
 */
public class FilterModel {
}
