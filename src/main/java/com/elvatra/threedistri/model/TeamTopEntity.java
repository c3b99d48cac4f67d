/*
 * Holds two counts, second_num and third_num, as Strings with plain getters and setters.
 */
package com.elvatra.threedistri.model;

public class TeamTopEntity {

    /**
     * Both stay null until set, so parse them before doing arithmetic.
     */
    private String second_num;
    private String third_num;

    public String getSecond_num() {
        return second_num;
    }

    public void setSecond_num(String second_num) {
        this.second_num = second_num;
    }

    public String getThird_num() {
        return third_num;
    }

    public void setThird_num(String third_num) {
        this.third_num = third_num;
    }
}
