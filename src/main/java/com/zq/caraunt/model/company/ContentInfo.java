/*
 * Wraps a single content string with a plain getter and setter.
 */
package com.zq.caraunt.model.company;

public class ContentInfo {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
