/*
 * Holds one team member row: nickname, real name, commission amount and an is_ok flag, all as
 * Strings with no checks.
 */
package com.elvatra.threedistri.model;

/**
 * 我的团队成员 (getmyteam.html)
 */
public class TeamEntity {

    private String nickname;
    private String real_name;
    /**
     * Commission is text, so parse it before summing across members.
     */
    private String commission_money;
    /**
     * Flag stored as text, so compare it with equals, not ==.
     */
    private String is_ok;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getCommission_money() {
        return commission_money;
    }

    public void setCommission_money(String commission_money) {
        this.commission_money = commission_money;
    }

    public String getIs_ok() {
        return is_ok;
    }

    public void setIs_ok(String is_ok) {
        this.is_ok = is_ok;
    }
}
