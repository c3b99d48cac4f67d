/*
 * Wraps a group's member list: the outer object holds only user_info, and each UserInfoBean gives
 * one member's avatar, nickname and a preformatted join-time string. The list stays null until
 * setUser_info is called, so callers must check before iterating.
 */
package com.elvatra.threedistri.model.home;

import java.util.List;

/**
 * 团信息 (addgroup.html / joingroup.html)
 */
public class TeamInfoEntity {

    private List<UserInfoBean> user_info;

    public List<UserInfoBean> getUser_info() {
        return user_info;
    }

    public void setUser_info(List<UserInfoBean> user_info) {
        this.user_info = user_info;
    }

    /**
     * 团成员
     */
    public static class UserInfoBean {

        private String head_pic;
        private String nickname;
        /**
         * Already formatted text; no timestamp is kept from which to reformat it.
         */
        private String add_time_format;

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

        public String getAdd_time_format() {
            return add_time_format;
        }

        public void setAdd_time_format(String add_time_format) {
            this.add_time_format = add_time_format;
        }
    }
}
