/*
 * Holds three integer reputation counts, good, ordinary and bad, each with a plain getter and
 * setter.
 */
package com.elvatra.threedistri.model;

public class GradeEntity {

    /**
     * Unset counts read as 0. Nothing checks for negatives or for totals across the three.
     */
    private int good_reputation;
    private int ordinary_reputation;
    private int bad_reputation;

    public int getGood_reputation() {
        return good_reputation;
    }

    public void setGood_reputation(int good_reputation) {
        this.good_reputation = good_reputation;
    }

    public int getOrdinary_reputation() {
        return ordinary_reputation;
    }

    public void setOrdinary_reputation(int ordinary_reputation) {
        this.ordinary_reputation = ordinary_reputation;
    }

    public int getBad_reputation() {
        return bad_reputation;
    }

    public void setBad_reputation(int bad_reputation) {
        this.bad_reputation = bad_reputation;
    }
}
