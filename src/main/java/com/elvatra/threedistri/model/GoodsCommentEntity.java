/*
 * Mutable record for one product review: the reviewer's avatar and nickname, the text, a time
 * string, the chosen spec name, images and replies. Replies reuse MyCommentEntity.ReplyBean, so a
 * change to that class changes this shape as well.
 */
package com.elvatra.threedistri.model;

import com.elvatra.threedistri.model.common.MyCommentEntity;

import java.util.List;

/**
 * 商品评价 (getgoodscomment.html)
 */
public class GoodsCommentEntity {

    private String head_pic;
    private String nickname;
    private String content;
    /**
     * The time is stored as text, so ordering reviews by it needs parsing rather than String
     * comparison.
     */
    private String add_time_format;
    private String key_name;
    /**
     * 评价图片，逗号分隔
     */
    private String img;
    private List<MyCommentEntity.ReplyBean> reply_list;

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getKey_name() {
        return key_name;
    }

    public void setKey_name(String key_name) {
        this.key_name = key_name;
    }

    /**
     * Splitting on commas yields the image list, so "a.jpg,b.jpg" gives two entries; null means
     * the field was never set.
     */
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<MyCommentEntity.ReplyBean> getReply_list() {
        return reply_list;
    }

    public void setReply_list(List<MyCommentEntity.ReplyBean> reply_list) {
        this.reply_list = reply_list;
    }
}
