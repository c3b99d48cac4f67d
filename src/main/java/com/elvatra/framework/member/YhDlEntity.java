/*
 * Serializable container written by MemberManagerImpl.bc to shared preferences. Its list of Info
 * entries is keyed by uid, and each entry has three string flags, which bc sets for types 1, 2 and
 * 3 and treats as set when non-empty.
 */
package com.elvatra.framework.member;

import java.io.Serializable;
import java.util.List;

public class YhDlEntity implements Serializable {
    /**
     * Null when created directly; bc always assigns a list before saving.
     */
    private List<Info> userList;

    public List<Info> getUserList() {
        return userList;
    }

    public void setUserList(List<Info> userList) {
        this.userList = userList;
    }
    public static class Info implements Serializable {
        private String uid;
        private String kj;
        private String jej_bj;
        private String pt;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getKj() {
            return kj;
        }

        public void setKj(String kj) {
            this.kj = kj;
        }

        public String getJej_bj() {
            return jej_bj;
        }

        public void setJej_bj(String jej_bj) {
            this.jej_bj = jej_bj;
        }

        public String getPt() {
            return pt;
        }

        public void setPt(String pt) {
            this.pt = pt;
        }
    }
}
