/*
 * Holds shipping tracking data. The outer class has no fields of its own and only nests
 * TracesBean, which is one time-and-place step of the trace.
 */
package com.elvatra.threedistri.model;

/**
 * 物流信息
 */
public class WlEntity {

    /**
     * 物流轨迹
     */
    public static class TracesBean {

        /**
         * Time stays a String. This class neither parses nor orders the steps.
         */
        private String acceptTime;
        private String acceptStation;

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }
    }
}
