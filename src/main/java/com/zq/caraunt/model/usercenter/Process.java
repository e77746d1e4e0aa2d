/*
 * Pairs an exectype string with a data string through plain getters and setters; both stay null
 * until set, and nothing here reads data according to exectype.
 */
package com.zq.caraunt.model.usercenter;

import java.io.Serializable;

public class Process implements Serializable {
    private String exectype;
    private String data;

    public String getExectype() {
        return exectype;
    }

    public void setExectype(String exectype) {
        this.exectype = exectype;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
