/*
 * Declares an empty public class with no fields or methods.
 */
package com.zq.caraunt.model.product;

public class PropertyInfo {
}
