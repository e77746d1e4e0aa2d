/*
 * Collects the values of one attention log request: a data type string, a log type, a data id, a
 * visit mode and a user id.
 */
package com.zq.caraunt.model.index;

public class AttentionRequestParam {
    private String DataType;
    /**
     * The int fields read as 0 and the strings as null when their setters are never called.
     */
    private int LogType;
    private int DataID;
    private int VisitMode;
    private String UserID;

    public void setDataType(String dataType) {
        DataType = dataType;
    }

    public void setLogType(int logType) {
        LogType = logType;
    }

    public void setDataID(int dataID) {
        DataID = dataID;
    }

    public void setVisitMode(int visitMode) {
        VisitMode = visitMode;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getDataType() {
        return DataType;
    }

    public int getLogType() {
        return LogType;
    }

    public int getDataID() {
        return DataID;
    }

    public int getVisitMode() {
        return VisitMode;
    }

    public String getUserID() {
        return UserID;
    }
}
