/*
 * Describes one group still filling up: who started it, its name, how many have joined and when it
 * ends. end_time is the only numeric field, a long, while join_num and is_end stay strings.
 */
package com.elvatra.threedistri.model.home;

/**
 * 正在拼的团 (getusergroupinfo.html)
 */
public class TuanEntity {

    private String key_id;
    private String group_id;
    private String head_pic;
    private String nickname;
    private String name;
    /**
     * Count kept as text, so it must be parsed before any arithmetic.
     */
    private String join_num;
    /**
     * 结束时间（秒）
     */
    private long end_time;
    private String is_end;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJoin_num() {
        return join_num;
    }

    public void setJoin_num(String join_num) {
        this.join_num = join_num;
    }

    /**
     * Returns seconds, not milliseconds; compare it with a millisecond clock only after
     * multiplying by 1000, e.g. 90 becomes 90000.
     */
    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getIs_end() {
        return is_end;
    }

    public void setIs_end(String is_end) {
        this.is_end = is_end;
    }
}
