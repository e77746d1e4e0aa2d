/*
 * Declares an empty public class with no fields or methods.
 */
package com.zq.caraunt.model.order;

public class ProductReviewListResult {
}
