/*
 * Holds a commission amount as a String plus a nested NumBean with two integer counts, with plain
 * getters and setters and no logic.
 */
package com.elvatra.threedistri.model;

public class FxEntity {

    private String commission_money;
    /**
     * Null until setNum is called, so callers reading the counts must check it first.
     */
    private NumBean num;

    public String getCommission_money() {
        return commission_money;
    }

    public void setCommission_money(String commission_money) {
        this.commission_money = commission_money;
    }

    public NumBean getNum() {
        return num;
    }

    public void setNum(NumBean num) {
        this.num = num;
    }

    public static class NumBean {

        /**
         * Both counts default to 0 when never set.
         */
        private int second_leader_num;
        private int third_leader_num;

        public int getSecond_leader_num() {
            return second_leader_num;
        }

        public void setSecond_leader_num(int second_leader_num) {
            this.second_leader_num = second_leader_num;
        }

        public int getThird_leader_num() {
            return third_leader_num;
        }

        public void setThird_leader_num(int third_leader_num) {
            this.third_leader_num = third_leader_num;
        }
    }
}
