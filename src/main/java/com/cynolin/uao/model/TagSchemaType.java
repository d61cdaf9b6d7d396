/*
 * Schema categories whose constant names TagDataType's queries match as text.
 */
package com.cynolin.uao.model;

public enum TagSchemaType {
	Product, Person, Company, Application
}
