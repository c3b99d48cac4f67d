/*
 * Holds one of the user's reviews: goods name and image, a score, the text, a time, an image list
 * packed into one String, and replies as ReplyBean rows. Values are Strings with no checks, so
 * unset fields and the reply list stay null. For the images, "a.jpg,b.jpg".split(",") yields two
 * names, and calling split on a null value throws NullPointerException.
 */
package com.elvatra.threedistri.model.common;

import java.util.List;

/**
 * 我的评价 (getmycomment.html)
 */
public class MyCommentEntity {

    private String goods_name;
    private String original_img;
    /**
     * Score kept as text, so parse it before comparing. For example, "5" becomes 5 through
     * Integer.parseInt, which throws on null.
     */
    private String evaluate;
    private String content;
    private String add_time_format;
    /**
     * 评价图片，逗号分隔
     */
    private String img;
    /**
     * Replies to the review. The list is null when never set, so check it before iterating.
     */
    private List<ReplyBean> reply;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    public void setReply(List<ReplyBean> reply) {
        this.reply = reply;
    }

    /**
     * 回复
     */
    public static class ReplyBean {

        private String content;
        private String add_time_format;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAdd_time_format() {
            return add_time_format;
        }

        public void setAdd_time_format(String add_time_format) {
            this.add_time_format = add_time_format;
        }
    }
}
