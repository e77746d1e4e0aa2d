package com.zq.caraunt.chat.socket;

import java.io.Serializable;

/** A "result" message from the socket server. */
public class Result implements Serializable {
    private String id;
    private String receiveid;
    private String result;
    private String type;

    public void setId(String id) {
        this.id = id;
    }

    public void setReceiveid(String receiveid) {
        this.receiveid = receiveid;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setType(String type) {
        this.type = type;
    }
}
