/*
 * Carries the points rule text in a single content field.
 */
package com.elvatra.threedistri.model;

/**
 * 积分规则
 */
public class JifenEntity {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
