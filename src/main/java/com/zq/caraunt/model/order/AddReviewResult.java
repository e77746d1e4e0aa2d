package com.zq.caraunt.model.order;

import java.io.Serializable;

/**
 * 提交订单评价result
 */

public class AddReviewResult implements Serializable{
}
