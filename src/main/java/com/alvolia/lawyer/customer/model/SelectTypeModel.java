/*
 * Declares no fields or methods, so instances carry no data of their own.
 */
package com.alvolia.lawyer.customer.model;

public class SelectTypeModel {
}
