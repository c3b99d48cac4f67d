/*
 * Bundles the three strings for an input page into one object so they travel together; nothing is
 * checked, so null or empty values pass through unchanged.
 */
package com.elvatra.threedistri.model.input;

/**
 * 输入页参数：标题、提示和内容
 */
public class InputTextEntity {

    private String title;
    private String hint;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
