/*
 * Holds a user id, a text content and a data id, and exposes them through getters only.
 */
package com.zq.caraunt.model.index;

public class ReviewRequestParam {
    private int UserID;
    private String Content;
    private int DataID;

    public int getUserID() {
        return UserID;
    }

    public String getContent() {
        return Content;
    }

    public int getDataID() {
        return DataID;
    }
}
