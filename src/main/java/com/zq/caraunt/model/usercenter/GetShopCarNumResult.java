/*
 * Holds num as a string, so callers parse it before counting.
 */
package com.zq.caraunt.model.usercenter;

public class GetShopCarNumResult {
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
