/*
 * Mutable record for one message: image, title, content, read flag, time text and a goods_id, all
 * stored as Strings with plain accessors.
 */
package com.elvatra.threedistri.model;

/**
 * 消息
 */
public class MessageEntity {

    private String img;
    private String title;
    private String content;
    /**
     * The read state is text, not a boolean, so test it with equals against the expected value;
     * null means it was never set.
     */
    private String is_read;
    /**
     * The time is kept as text, so messages cannot be ordered by it numerically without parsing.
     */
    private String add_time_format;
    private String goods_id;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
