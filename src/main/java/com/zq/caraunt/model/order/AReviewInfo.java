/*
 * Holds one review entry for an order detail, made of the detail ID, a float rating and the review
 * text, with plain accessors; it is Serializable so the whole entry can be passed along as one
 * object.
 */
package com.zq.caraunt.model.order;

import java.io.Serializable;

/**
 *         提交订单评价ArrayList
 *         <p>
 *         OrderDetailID		int			//详单ID
 *         RevLevel				Float		//用户评价
 *         RevContent			String		//用户评价内容
 */

public class AReviewInfo implements Serializable {
    private int OrderDetailID;
    private String RevContent;
    /**
     * Kept as a float, so a rating such as 4.5 keeps its fraction; it reads 0.0f when never set.
     */
    private float RevLevel;

    public int getOrderDetailID() {
        return OrderDetailID;
    }

    public void setOrderDetailID(int orderDetailID) {
        OrderDetailID = orderDetailID;
    }

    public float getRevLevel() {
        return RevLevel;
    }

    public void setRevLevel(float revLevel) {
        RevLevel = revLevel;
    }

    public String getRevContent() {
        return RevContent;
    }

    public void setRevContent(String revContent) {
        RevContent = revContent;
    }
}
