/*
 * Declares cart calls to add, list and delete items. Listing and deleting are keyed by product id,
 * and the amount is an int when adding but a string when deleting.
 */
package com.zq.caraunt.interfaces;

import com.zq.caraunt.model.UserResult;
import com.zq.caraunt.model.product.CartResult;

public interface ICart {

    // 增加购物车
    UserResult AddCar(String productId, int userId, int channelName, int amount);

    // 获取购物车列表
    CartResult GetShopCarList(String productId, int pageIndex, int pageSize);

    // 删除购物车
    UserResult DeleteShopCar(String productId, String amount);
}
