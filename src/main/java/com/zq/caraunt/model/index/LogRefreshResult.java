/*
 * Carries a single int DataType through a getter and setter; it reads 0 until something sets it.
 */
package com.zq.caraunt.model.index;

public class LogRefreshResult {
    private int DataType;

    public int getDataType() {
        return DataType;
    }

    public void setDataType(int dataType) {
        DataType = dataType;
    }
}
